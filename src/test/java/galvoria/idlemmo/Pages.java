package galvoria.idlemmo;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

/**
 * What a test does as the page or the user would: follow a link, call the JavaScript bridge.
 */
public final class Pages {

    /** The game host the tabs load. */
    public static final String HOST = "https://app.idle-mmo.com";

    private Pages() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of tab (or pager page) i. */
    public static <F extends Fragment> F page(FragmentActivity activity, int i) {
        // Unchecked cast: a fragment of another type fails at the caller's assignment. Null if tab
        // i has not been created yet.
        return (F) activity.getSupportFragmentManager().findFragmentByTag("f" + i);
    }

    public static WebView webView(Fragment fragment) {
        // Null view before the fragment's view is created.
        return fragment.getView().findViewById(R.id.webview);
    }

    /** The page that the WebView last loaded has finished loading. */
    public static void finished(WebView webView) {
        // Robolectric does not drive the WebViewClient, so the test reports the finished page
        // itself, using the last loaded URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        idle();
    }

    /** Follows a link clicked in the page; true when the app took it over. */
    public static boolean follow(WebView webView, String url) {
        // The request stands for a main-frame GET tapped by the user. True means the app handled
        // it and the WebView does not load it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    /** Calls a method of the page's JavaScript interface, as the page's script would. */
    public static void bridge(WebView webView, String name, String method, Object... args) throws Exception {
        Object target = shadowOf(webView).getJavascriptInterface(name);
        // Only public methods are found. The first match by name and argument count wins; argument
        // types are not checked, so a mismatch fails inside invoke.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(target, args);
                // On a device, bridge calls come from a WebView thread. Here they run on the test
                // thread, and idle runs whatever they posted to the main thread.
                idle();
                return;
            }
        }
        throw new NoSuchMethodException(method);
    }
}
