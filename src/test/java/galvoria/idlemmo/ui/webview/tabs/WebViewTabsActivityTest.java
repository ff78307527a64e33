/*
 * Checks that WebViewTabsActivity builds its tabs from the Type, URL and optional path list in its
 * start intent, picks the starting tab, and reloads only the tab that opened a refresh page. A
 * Profile or Collections start gives four tabs on the user's base URL and differs only in the
 * selected index. A Custom start joins each path to the base URL, titles each tab with the path
 * minus its slash, uses a scrollable strip and shows the given title. Each check reads WebView
 * state through Robolectric shadows after looper idling.
 */
package galvoria.idlemmo.ui.webview.tabs;

import static galvoria.idlemmo.Pages.HOST;
import static galvoria.idlemmo.Pages.follow;
import static galvoria.idlemmo.Pages.idle;
import static galvoria.idlemmo.Pages.page;
import static galvoria.idlemmo.Pages.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import galvoria.idlemmo.R;
import galvoria.idlemmo.data.enums.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebViewTabsActivityTest {

    /**
     * The built-in types pass null tabs and title, and only Custom supplies them.
     */
    private static WebViewTabsActivity start(Type type, String url, String[] tabs, String title, boolean scrollable) {
        WebViewTabsActivity activity = Robolectric.buildActivity(WebViewTabsActivity.class, WebViewTabsActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), type, url, tabs, title, scrollable)).setup().get();
        idle();
        return activity;
    }

    /**
     * The arguments come in title and URL pairs, so eight strings mean four tabs. Entry 2i is tab
     * i's text, and entry 2i+1 is the last URL loaded by the WebView on page i.
     */
    private static void assertTabs(WebViewTabsActivity activity, String... titlesAndUrls) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(titlesAndUrls.length / 2, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(titlesAndUrls[2 * i], tabs.getTabAt(i).getText().toString());
            assertEquals(titlesAndUrls[2 * i + 1], shadowOf(webView(page(activity, i))).getLastLoadedUrl());
        }
    }

    /**
     * The ViewPager2's current item is the index of the tab on show.
     */
    private static int selected(WebViewTabsActivity activity) {
        return ((ViewPager2) activity.findViewById(R.id.viewpager)).getCurrentItem();
    }

    @Test
    public void profileLinkOpensTheUsersFourTabsOnProfile() {
        WebViewTabsActivity activity = start(Type.Profile, HOST + "/user/view/42", null, null, false);
        assertTabs(activity, "Profile", HOST + "/user/view/42", "Inventory", HOST + "/user/view/42/inventory",
                "Collections", HOST + "/user/view/42/collection", "Tasks", HOST + "/user/view/42/tasks");
        assertEquals(0, selected(activity));
    }

    @Test
    public void collectionLinkOpensOnCollections() {
        // A collection link still loads the plain user URL in the first tab, and selection lands
        // on index 2, the Collections tab.
        WebViewTabsActivity activity = start(Type.Collections, HOST + "/user/view/42/collection", null, null, false);
        assertEquals(HOST + "/user/view/42", shadowOf(webView(page(activity, 0))).getLastLoadedUrl());
        assertEquals(2, selected(activity));
    }

    @Test
    public void customTabsJoinPathsToTheBaseInAScrollableStrip() {
        // "/a" joined to HOST gives HOST + "/a", and the tab text drops the leading slash to read
        // "a".
        WebViewTabsActivity activity = start(Type.Custom, HOST, new String[]{"/a", "/b"}, "Guides", true);
        assertTabs(activity, "a", HOST + "/a", "b", HOST + "/b");
        assertEquals(TabLayout.MODE_SCROLLABLE, ((TabLayout) activity.findViewById(R.id.tabs)).getTabMode());
        assertEquals("Guides", ((TextView) activity.findViewById(R.id.page_title)).getText().toString());
    }

    @Test
    public void aTabReloadsWhenTheRefreshPageItOpenedCloses() {
        WebViewTabsActivity activity = start(Type.Profile, HOST + "/user/view/42", null, null, false);
        ShadowActivity shadow = shadowOf(activity);
        // A refresh link in tab 0 starts a child for result. Returning RESULT_OK with null data
        // and idling reloads tab 0 once and tab 1 not at all, so the reload goes only to the
        // opener.
        assertTrue(follow(webView(page(activity, 0)), HOST + "/trade?new_page_refresh=true"));
        ShadowActivity.IntentForResult child = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(child.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, shadowOf(webView(page(activity, 0))).getReloadInvocations());
        assertEquals(0, shadowOf(webView(page(activity, 1))).getReloadInvocations());

        // The same flag on another host opens an ACTION_VIEW intent instead of a child screen.
        assertTrue(follow(webView(page(activity, 0)), "https://wiki.example/a?new_page_refresh=true"));
        assertEquals("a flag keeps no other host in the app", Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
    }
}
