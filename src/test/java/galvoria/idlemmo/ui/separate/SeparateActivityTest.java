/*
 * Drives SeparateActivity under Robolectric to check how it routes links, walks back through
 * history and reloads after a child screen returns. Each test builds the activity through its
 * start intent on the shop page with a new_page flag, then acts on its WebView and reads the
 * outcome from Robolectric shadows. Game-host links stay in the WebView, and any other host goes
 * to an ACTION_VIEW intent whatever its flags. A game link flagged new_page_refresh starts a child
 * for result, and the result coming back reloads the page.
 */
package galvoria.idlemmo.ui.separate;

import static galvoria.idlemmo.Pages.HOST;
import static galvoria.idlemmo.Pages.follow;
import static galvoria.idlemmo.Pages.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import galvoria.idlemmo.R;
import galvoria.idlemmo.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class SeparateActivityTest {

    /**
     * Setup runs the activity through create, start and resume. The idle afterwards drains posted
     * work, so the first page load has been recorded before a test reads it.
     */
    private SeparateActivity start() {
        SeparateActivity activity = Robolectric.buildActivity(SeparateActivity.class,
                SeparateActivity.getStartIntent(RuntimeEnvironment.getApplication(), HOST + "/shop?new_page=true")).setup().get();
        idle();
        return activity;
    }

    @Test
    public void routesLinksAndReloadsWhenARefreshChildReturns() {
        SeparateActivity activity = start();
        WebView web = activity.findViewById(R.id.webview);
        ShadowActivity shadow = shadowOf(activity);
        // The start URL reaches the WebView as given, with its flag still on it.
        assertEquals(HOST + "/shop?new_page=true", shadowOf(web).getLastLoadedUrl());

        assertFalse("an in-game link stays in the WebView", follow(web, HOST + "/market"));
        // A false return from follow with no started activity means the link was left to the
        // WebView.
        assertNull(shadow.getNextStartedActivity());

        // Each getNextStartedActivity call takes the intent off the queue, so each check reads
        // only the intent from the follow just before it.
        assertTrue(follow(web, "https://wiki.example/page"));
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
        assertTrue(follow(web, "https://wiki.example/page?new_page=true"));
        assertEquals("a flag keeps no other host in the app", Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
        assertTrue(follow(web, "https://wiki.example/user/view/42"));
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());

        // The child is started with request code 4433, and handing that result back must reload
        // the WebView exactly once.
        assertTrue(follow(web, HOST + "/quests?new_page_refresh=true"));
        ShadowActivity.IntentForResult child = shadow.getNextStartedActivityForResult();
        assertEquals(4433, child.requestCode);
        shadow.receiveResult(child.intent, 4433, new Intent());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void backWalksHistoryThenClosesAndALongPressOpensTheTabs() {
        SeparateActivity activity = start();
        WebView web = activity.findViewById(R.id.webview);

        activity.onKeyLongPress(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The main looper is advanced three seconds, so a start posted with a delay inside that
        // window is counted.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The shadow's canGoBack flag picks the branch: with history, back goes back once and
        // leaves the activity open.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(web).setCanGoBack(false);
        // With no history, back finishes the activity and sets result code 4433.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(4433, shadowOf(activity).getResultCode());
    }

    @Test
    public void backButtonCloses() {
        SeparateActivity activity = start();
        // The on-screen back button finishes the activity directly, without consulting history.
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
