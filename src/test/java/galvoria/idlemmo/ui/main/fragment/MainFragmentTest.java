/*
 * Robolectric tests of a tab fragment's WebView handling inside the main activity. They cover link
 * routing, a reload after a separate page returns, child pages pushed by same_window links and
 * popped by an edge swipe, the bottom bar's visibility by URL, pull to refresh, the accessibility
 * notice, and the JavaScript bridge's vibration, push, tab and purchase calls. startTab sets up
 * the activity, drains the looper and reports the first tab's page as finished. nextStarted takes
 * one intent from the shadow's queue of started activities per call.
 */
package galvoria.idlemmo.ui.main.fragment;

import static galvoria.idlemmo.Pages.HOST;
import static galvoria.idlemmo.Pages.bridge;
import static galvoria.idlemmo.Pages.finished;
import static galvoria.idlemmo.Pages.follow;
import static galvoria.idlemmo.Pages.idle;
import static galvoria.idlemmo.Pages.page;
import static galvoria.idlemmo.Pages.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.onesignal.OneSignal;

import galvoria.idlemmo.R;
import galvoria.idlemmo.data.enums.Type;
import galvoria.idlemmo.ui.main.MainActivity;
import galvoria.idlemmo.ui.separate.SeparateActivity;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * JUnit creates a new test instance for each test, so every test starts with its own unstarted
     * controller.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainFragment startTab() {
        controller.setup();
        idle();
        MainFragment tab = page(controller.get(), 0);
        finished(webView(tab));
        return tab;
    }

    private Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /**
     * Both the down time and the event time are the current uptime, and callers give the action
     * and the position in pixels.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void linksAreRoutedByKind() {
        WebView web = webView(startTab());

        // true means the client handled the URL itself. A same-host link with a query is loaded in
        // place in the same WebView.
        assertTrue(follow(web, HOST + "/character?view=stats"));
        assertEquals("same page loads in place", HOST + "/character?view=stats", shadowOf(web).getLastLoadedUrl());

        // new_page=true opens the full URL, query included, in SeparateActivity.
        assertTrue(follow(web, HOST + "/shop?new_page=true"));
        Intent separate = nextStarted();
        assertEquals(SeparateActivity.class.getName(), separate.getComponent().getClassName());
        assertEquals(HOST + "/shop?new_page=true", separate.getStringExtra(SeparateActivity.URL));

        // new_page=false is still taken over, but it starts no activity, so the queue stays empty.
        assertTrue("new_page=false is consumed", follow(web, HOST + "/shop?new_page=false"));
        assertNull(nextStarted());

        // A profile's collection path opens WebViewTabsActivity with Type Collections, and the
        // bare profile path opens it with Type Profile.
        assertTrue(follow(web, HOST + "/user/view/42/collection"));
        Intent collections = nextStarted();
        assertEquals(WebViewTabsActivity.class.getName(), collections.getComponent().getClassName());
        assertEquals(Type.Collections, collections.getSerializableExtra(WebViewTabsActivity.TYPE));
        assertTrue(follow(web, HOST + "/user/view/42"));
        assertEquals(Type.Profile, nextStarted().getSerializableExtra(WebViewTabsActivity.TYPE));

        // Any other host goes to an ACTION_VIEW intent, whether or not it carries same_window or a
        // profile-like path.
        assertTrue(follow(web, "https://discord.example/invite"));
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://discord.example/invite", browser.getDataString());
        assertTrue(follow(web, "https://discord.example/invite?same_window=true"));
        assertEquals("a flag keeps no other host in the app", Intent.ACTION_VIEW, nextStarted().getAction());
        assertTrue(follow(web, "https://forum.example/user/view/42"));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // checkActivities(true) makes startActivity fail when no activity resolves the intent. The
        // link must still be taken over rather than loaded in this WebView.
        shadowOf(controller.get().getApplication()).checkActivities(true);
        assertTrue("with no app for it, another host is still not loaded here", follow(web, "https://discord.example/invite"));

        // false leaves the load to the WebView, and no activity is started.
        assertFalse("an in-game link stays in the WebView", follow(web, HOST + "/market/listings"));
        assertNull(nextStarted());
    }

    @Test
    public void newPageRefreshReloadsTheTabWhenItComesBack() {
        WebView web = webView(startTab());
        // new_page_refresh opens SeparateActivity and also marks the tab to reload when it comes
        // back.
        assertTrue(follow(web, HOST + "/quests?new_page_refresh=true"));
        assertEquals(SeparateActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The stop, restart and start steps mimic returning from the separate page, which causes
        // exactly one reload. A later pause and resume must not reload again.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        controller.pause().resume();
        assertEquals("once only", 1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void sameWindowPushesAChildWithToolbarThatALeftEdgeSwipePops() {
        MainFragment tab = startTab();
        // same_window pushes a child MainFragment into fragment_container on the tab's child back
        // stack. The child loads the full URL and shows its app bar.
        assertTrue(follow(webView(tab), HOST + "/guild?same_window=true"));
        idle();
        MainFragment child = (MainFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(HOST + "/guild?same_window=true", shadowOf(webView(child)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, child.getView().findViewById(R.id.app_bar).getVisibility());
        assertEquals(1, tab.getChildFragmentManager().getBackStackEntryCount());

        // The child's root view is the swipe wrapper, and it must already be laid out with a width
        // for the drags below.
        SmartSwipeWrapper wrapper = (SmartSwipeWrapper) child.getView();
        assertTrue(wrapper.getWidth() > 0);
        // The drag starts at x 200, away from the left edge, and keeps the child even though it
        // travels almost the full width.
        wrapper.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 300));
        wrapper.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, wrapper.getWidth() - 1, 300));
        wrapper.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, wrapper.getWidth() - 1, 300));
        idle();
        assertEquals("a drag away from the edge does nothing", 1, tab.getChildFragmentManager().getBackStackEntryCount());

        // A drag starting at x 10, near the left edge, and moving past 40 to the middle pops the
        // child and leaves the back stack empty.
        wrapper.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 300));
        wrapper.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 300));
        wrapper.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, wrapper.getWidth() / 2f, 300));
        wrapper.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, wrapper.getWidth() / 2f, 300));
        idle();
        assertEquals(0, tab.getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void bottomBarHidesOnLoginAndTheBareRootAndShowsElsewhere() {
        MainFragment tab = startTab();
        View bar = controller.get().findViewById(R.id.navigation);
        // checkFinishedUrl is called directly. /login and the bare host root hide the bar, while a
        // game page such as /character shows it again.
        tab.checkFinishedUrl(HOST + "/login");
        idle();
        assertEquals(View.GONE, bar.getVisibility());
        tab.checkFinishedUrl(HOST + "/character");
        idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        tab.checkFinishedUrl(HOST + "/");
        idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsUnlessThePageDisabledIt() throws Exception {
        MainFragment tab = startTab();
        WebView web = webView(tab);
        SwipeRefreshLayout refresh = tab.getView().findViewById(R.id.swipe_refresh);

        pull(refresh);
        assertTrue(refresh.isRefreshing());
        // The spinner's end animation, which calls the listener, runs only as the screen is drawn.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // The spinner is cleared by hand so the next pull shows whether a new refresh starts.
        // After disablePullToRefresh from the page, a pull starts none, and enablePullToRefresh
        // restores it.
        refresh.setRefreshing(false);
        bridge(web, "interface_app", "disablePullToRefresh");
        pull(refresh);
        assertFalse(refresh.isRefreshing());
        bridge(web, "interface_app", "enablePullToRefresh");
        pull(refresh);
        assertTrue(refresh.isRefreshing());
    }

    private static void pull(SwipeRefreshLayout refresh) {
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, 10));
        // The moves run from y 30 to 870 in steps of 60, fifteen in all, then the finger lifts at
        // 900, well past the refresh threshold.
        for (int y = 30; y <= 900; y += 60) refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y));
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, 900));
        idle();
    }

    @Test
    public void finishedPageIsToldWhenAnAccessibilityServiceIsOn() {
        WebView web = webView(startTab());
        assertEquals(HOST + "/character", shadowOf(web).getLastLoadedUrl());

        AccessibilityManager accessibility = (AccessibilityManager) controller.get().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With a service reported as on, finishing the page must load a javascript: URL that calls
        // enabledAccessibility in the page.
        shadowOf(accessibility).setEnabled(true);
        finished(web);
        assertEquals("javascript:enabledAccessibility('Accessibility service is running')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bridgeVibratesAsksForReviewAndResyncsPushSettings() throws Exception {
        WebView web = webView(startTab());

        // bridge matches the method by name and argument count, then calls it with the values as
        // the page's script would pass them.
        bridge(web, "interface_app", "vibrateDevice", 300);
        assertEquals(300, shadowOf((Vibrator) controller.get().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // The rating request is only called here, and the test just needs it not to throw.
        bridge(web, "interface_app", "showGoogleRating");

        // The resync turns push off and lists market as on and events as off. The subscription
        // opts out, market is tagged "1", and the events tag from optIntoChannel is removed,
        // leaving one tag.
        bridge(web, "interface_app", "optIntoChannel", "events");
        bridge(web, "interface_app", "resyncOneSignal", "{\"enabled_push_notifications\": false, \"data\": ["
                + "{\"channel\": \"market\", \"enabled\": true}, {\"channel\": \"events\", \"enabled\": false}]}");
        assertFalse(OneSignal.getUser().getPushSubscription().getOptedIn());
        assertEquals(Collections.singletonMap("market", "1"), OneSignal.getUser().getTags());

        // The truncated JSON fails to parse, so the tags must stay exactly as the previous resync
        // left them.
        bridge(web, "interface_app", "resyncOneSignal", "{\"enabled_push_notifications\": tru");
        assertEquals(Collections.singletonMap("market", "1"), OneSignal.getUser().getTags());
    }

    @Test
    public void malformedTabsJsonOpensNothing() throws Exception {
        WebView web = webView(startTab());
        // A truncated tab list starts no activity. A valid list opens WebViewTabsActivity with
        // Type Custom and the game host as its URL.
        bridge(web, "interface_app", "openFixedTabPage", "Guides", "[\"/a\", ");
        assertNull(nextStarted());
        bridge(web, "interface_app", "openScrollableTabPage", "Guides", "[\"/a\"]");
        Intent tabs = nextStarted();
        assertEquals(Type.Custom, tabs.getSerializableExtra(WebViewTabsActivity.TYPE));
        assertEquals(HOST, tabs.getStringExtra(WebViewTabsActivity.URL));
    }

    @Test
    public void purchasesReportTheirOutcomeToThePageAndTheUser() throws Exception {
        MainFragment tab = startTab();
        WebView web = webView(tab);

        // The purchase cannot start in this environment, so the user only gets a toast.
        bridge(web, "interface_app", "googlePurchase", "gems_100");
        assertEquals("Purchases are not available on this device.", ShadowToast.getTextOfLatestToast());

        // The purchase JSON carries productId and purchaseToken, which the handler passes to the
        // page's googlePurchaseComplete.
        Purchase purchase = new Purchase("{\"productId\":\"gems_100\",\"purchaseToken\":\"tok-1\"}", "sig");
        // The fragment's handler is the purchases listener, and calling it directly plays the role
        // of the billing result.
        tab.handler.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase));
        assertEquals("googlePurchaseComplete(\"gems_100\", \"tok-1\")", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("Purchase complete.", ShadowToast.getTextOfLatestToast());

        // A cancelled result with a null purchase list only shows a toast.
        tab.handler.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertEquals("Purchase cancelled.", ShadowToast.getTextOfLatestToast());
    }

    private static BillingResult result(int code) {
        // Only the response code is set here, and the other fields keep the builder's defaults.
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
