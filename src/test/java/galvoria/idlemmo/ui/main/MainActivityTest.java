/*
 * Robolectric tests of the main screen as a user meets it. They cover the five bottom tabs loading
 * the game host plus each tab's path, reloads on reselecting a tab, the exit prompt on back,
 * opening a notification URL, and the data manager keeping its values across a new component. The
 * helpers start the activity, read a tab's WebView shadow by pager position and select a tab by
 * menu id. Each helper drains the main looper so that fragment and load work has run before
 * anything is asserted.
 */
package galvoria.idlemmo.ui.main;

import static galvoria.idlemmo.Pages.HOST;
import static galvoria.idlemmo.Pages.finished;
import static galvoria.idlemmo.Pages.follow;
import static galvoria.idlemmo.Pages.idle;
import static galvoria.idlemmo.Pages.page;
import static galvoria.idlemmo.Pages.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import galvoria.idlemmo.MvpApp;
import galvoria.idlemmo.R;
import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.di.component.DaggerApplicationComponent;
import galvoria.idlemmo.di.module.ApplicationModule;
import galvoria.idlemmo.ui.main.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept in bottom-menu order, so index i pairs LINKS[i] with ITEMS[i] and with pager page i.
     */
    private static final String[] LINKS = {"/character", "/skills", "/battle", "/pets", "/menu"};
    private static final int[] ITEMS = {R.id.action_character, R.id.action_skills, R.id.action_battle,
            R.id.action_pets, R.id.action_menu};

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static ShadowWebView tab(MainActivity activity, int i) {
        return shadowOf(webView(page(activity, i)));
    }

    private static void select(MainActivity activity, int i) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(ITEMS[i]);
        idle();
    }

    @Test
    public void startShowsFiveTabsEachLoadingTheGameHostPlusItsLink() {
        MainActivity activity = start();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);

        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.action_character, navigation.getSelectedItemId());
        // Only the first tab has loaded at start. The other tabs load when they are selected, so
        // the loop checks each tab right after selecting it.
        assertEquals(HOST + "/character", tab(activity, 0).getLastLoadedUrl());
        for (int i = 4; i >= 0; i--) {
            select(activity, i);
            assertEquals(HOST + LINKS[i], tab(activity, i).getLastLoadedUrl());
        }
    }

    @Test
    public void tabSwitchReloadsCharacterAlwaysAndAFlaggedPageOnce() {
        MainActivity activity = start();
        select(activity, 1);
        WebView character = webView(page(activity, 0));
        WebView skills = webView(page(activity, 1));
        finished(character);
        finished(skills);

        // Skills is moved to a sub-page and then left and reselected, which must send it back to
        // its own link. Character is checked the same way after a sub-page.
        skills.loadUrl(HOST + "/skills/woodcutting");
        select(activity, 0);
        character.loadUrl(HOST + "/character/stats");
        select(activity, 1);
        assertEquals("a tab showing another page goes back to its own", HOST + "/skills", shadowOf(skills).getLastLoadedUrl());
        select(activity, 0);
        assertEquals("character always reloads", HOST + "/character", shadowOf(character).getLastLoadedUrl());

        // Each tab is flagged for one reload. Loading about:blank first makes that reload show in
        // the last loaded URL. The second round, where skills keeps about:blank, proves the flag
        // is cleared after one use.
        activity.forceAppPageReload();
        skills.loadUrl("about:blank");
        select(activity, 1);
        assertEquals(HOST + "/skills", shadowOf(skills).getLastLoadedUrl());
        skills.loadUrl("about:blank");
        select(activity, 0);
        select(activity, 1);
        assertEquals("the flag is spent", "about:blank", shadowOf(skills).getLastLoadedUrl());

        // Two same_window links push two child pages into the skills tab. Leaving and reselecting
        // the tab must pop only one of them.
        follow(skills, HOST + "/guild?same_window=true");
        follow(skills, HOST + "/guild/members?same_window=true");
        idle();
        select(activity, 0);
        select(activity, 1);
        assertEquals("a tap pops one child page", 1, page(activity, 1).getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backWithNoChildPageAsksToExitAndYesCloses() {
        MainActivity activity = start();

        // With no child page to pop, back shows a confirm dialog instead of finishing. The
        // negative button keeps the activity running, and only the positive button finishes it.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationUrlOpensInTheCurrentTabAtStartAndOnNewIntent() {
        // The URL arrives in the NOTIFICATION_URL extra and is loaded in place of the first tab's
        // own link at start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.NOTIFICATION_URL, HOST + "/inbox");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        assertEquals(HOST + "/inbox", tab(controller.get(), 0).getLastLoadedUrl());

        select(controller.get(), 2);
        // pause, newIntent and resume follow what a running activity goes through on a new intent.
        // The URL must open in the tab selected then (tab 2), not in the first tab.
        controller.pause();
        controller.newIntent(new Intent().putExtra(MainActivity.NOTIFICATION_URL, HOST + "/market"));
        controller.resume();
        idle();
        assertEquals(HOST + "/market", tab(controller.get(), 2).getLastLoadedUrl());
    }

    @Test
    public void firstRunFlagAndSessionCookieSurviveThroughTheDataManager() {
        MvpApp app = (MvpApp) RuntimeEnvironment.getApplication();
        DataManager dataManager = app.getComponent().getDataManager();
        assertTrue(dataManager.getFirstRun());
        dataManager.setFirstRun(false);
        dataManager.setSessionCookie("session=abc");

        // A second component built on the same app must return what the first one stored, so the
        // flag and cookie cannot live only in the first DataManager instance.
        DataManager later = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(app)).build().getDataManager();
        assertFalse(later.getFirstRun());
        assertEquals("session=abc", later.getSessionCookie());
    }
}
