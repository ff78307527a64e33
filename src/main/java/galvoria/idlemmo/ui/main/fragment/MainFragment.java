/*
 * Hosts the game's web app in a WebView and connects it to native screens, billing, push settings
 * and the activity's bottom bar. newInstance stores a start URL and a same-window flag, and
 * onCreate reads them back; onCreateView injects dependencies and binds views; setUp configures
 * the WebView, its client and two JavaScript interfaces. Link clicks pass through handleUrl, which
 * either opens another screen (a separate activity, a tabs activity, a nested MainFragment or an
 * external app) or lets the WebView load the link itself. onResume does the first load, or a later
 * reload when mRefresh was set by a click that opened another screen. onPageFinished sets
 * isInitialized, updates the title and picks whether the bottom bar shows.
 */
package galvoria.idlemmo.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.ActivitySlidingBackConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OneSignal;

import galvoria.idlemmo.R;
import galvoria.idlemmo.data.enums.Type;
import galvoria.idlemmo.di.component.ActivityComponent;
import galvoria.idlemmo.ui.base.BaseFragment;
import galvoria.idlemmo.ui.common.MMOBillingProcessor;
import galvoria.idlemmo.ui.common.ObservableWebView;
import galvoria.idlemmo.ui.common.ReviewHelper;
import galvoria.idlemmo.ui.main.MainActivity;
import galvoria.idlemmo.ui.separate.SeparateActivity;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsActivity;
import galvoria.idlemmo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Also acts as the billing processor's events listener; it is handed to handler.setup in setUp.
 */
public class MainFragment extends BaseFragment implements MainFragmentMvpView,
        MMOBillingProcessor.EventsListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String URL = "url";
    public static final String IS_SAME_WINDOW = "isSameWindow";

    /**
     * Origin that isBaseOrigin compares links against; openTabs also passes it as the tabs
     * activity's URL.
     */
    private static final String BASE_URL = "https://app.idle-mmo.com";

    /**
     * Stays false until the first onPageFinished; onResume uses it to choose between a first load
     * and a reload, and reload() does nothing before it is set.
     */
    public boolean isInitialized = false;

    @BindView(R.id.webview)
    ObservableWebView webView;

    @BindView(R.id.loadingBar)
    RelativeLayout loadingBar;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Looked up inside the toolbar in setUp rather than bound by ButterKnife, so they are null
     * until setUp runs.
     */
    TextView pageTitle;
    LinearLayout backButton;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    ReviewHelper reviewHelper;

    @Inject
    MainFragmentMvpPresenter<MainFragmentMvpView> mPresenter;

    @Inject
    MMOBillingProcessor handler;

    private String mUrl;
    /**
     * Set to true by the "refresh" link variants in handleUrl, so the next onResume, when the user
     * comes back, reloads this page once and then clears the flag.
     */
    private boolean mRefresh = false;
    /**
     * True only for fragments pushed by handleUrl's same-window branches; it makes the app bar
     * with its back button visible.
     */
    private boolean isSameWindow;

    /**
     * For example, newInstance(url, true) gives a fragment that loads url on its first onResume
     * and shows its own app bar.
     */
    public static MainFragment newInstance(String url, boolean isSameWindow) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putBoolean(IS_SAME_WINDOW, isSameWindow);

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mUrl stays null and isSameWindow stays false.
        if (getArguments() != null) {
            mUrl = getArguments().getString(URL);
            isSameWindow = getArguments().getBoolean(IS_SAME_WINDOW);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Injection and view binding happen only when the activity supplies a component;
        // mPresenter must be attached after inject, because inject is what sets it.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }

        // When the manager holding this fragment has back-stack entries, as after a same-window
        // push, the view is wrapped so that a swipe from the left edge (edge size 75, sensitivity
        // 0.2) closes the fragment.
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            return SmartSwipe.wrap(view).addConsumer(new ActivitySlidingBackConsumer(getBaseActivity()))
                    .enableDirection(SwipeConsumer.DIRECTION_LEFT).setEdgeSize(75).setSensitivity(0.2f)
                    .addListener(new SimpleSwipeListener() {
                        @Override
                        public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                            // swiped back: pop this fragment and resume the parent
                            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                                getParentFragmentManager().popBackStack();

                                // The parent's onResume is called by hand, so it resumes WebView
                                // timers and reloads if its mRefresh was set; popping a child does
                                // not take the parent through a resume.
                                MainFragment fragment = (MainFragment) getParentFragment();
                                if (fragment != null) {
                                    fragment.onResume();
                                }
                            }
                        }
                    }).getWrapper();
        } else return view;
    }

    @Override
    public void showLoading() {
        // While the pull-to-refresh spinner is showing, the overlay stays hidden, so only one
        // indicator appears at a time.
        if (loadingBar != null && !swipeRefreshLayout.isRefreshing()) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Also used to run page script through "javascript:" URLs, as onPageFinished does.
     */
    public void loadWebViewUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void setUp(View view) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBlack);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);

        pageTitle = toolbar.findViewById(R.id.page_title);
        backButton = toolbar.findViewById(R.id.back_button);

        // Otherwise the app bar keeps the visibility it was inflated with.
        if (isSameWindow) appBarLayout.setVisibility(View.VISIBLE);

        // Does the same as the swipe-back listener in onCreateView: pop this fragment, then resume
        // the parent.
        backButton.setOnClickListener((v) -> {
            getParentFragmentManager().popBackStack();
            MainFragment fragment = (MainFragment) getParentFragment();
            if (fragment != null) {
                fragment.onResume();
            }
        });

        handler.setup(getActivity(), webView, this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setBackgroundColor(getResources().getColor(R.color.colorNewBG));

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        Object closeInterface = new Object() {
            @JavascriptInterface
            public void close() {
            }
        };
        webView.addJavascriptInterface(closeInterface, getString(R.string.interface_ok));

        // JavaScript interface methods run on a WebView background thread, not the UI thread. That
        // is why the billing and OneSignal calls are posted with runOnUiThread, and why the
        // pull-to-refresh toggles post their own work.
        Object appListener = new Object() {

            @JavascriptInterface
            public void disablePullToRefresh() {
                stopSwipeRefresh();
            }

            @JavascriptInterface
            public void forceAppPageReload() {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) activity.forceAppPageReload();
            }

            @JavascriptInterface
            public void enablePullToRefresh() {
                startSwipeRefresh();
            }

            @JavascriptInterface
            public void showGoogleRating() {
                reviewHelper.showReviewPopup();
            }

            // tabsJson must be a JSON array of strings, for example ["Stats","Items"]; a parse
            // error is caught in handleTabData and logged, and no screen opens.
            @JavascriptInterface
            public void openFixedTabPage(String data, String tabsJson) {
                handleTabData(data, tabsJson, false);
            }

            @JavascriptInterface
            public void openScrollableTabPage(String data, String tabsJson) {
                handleTabData(data, tabsJson, true);
            }

            @JavascriptInterface
            public void vibrateDevice(int milliseconds) {
                CommonUtils.vibrateDevice(getActivity(), milliseconds);
            }

            @JavascriptInterface
            public void googlePurchase(String sku) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        purchase(sku);
                    }
                });
            }

            @JavascriptInterface
            public void googleSubscription(String sku) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        subscribe(sku);
                    }
                });
            }

            @JavascriptInterface
            public void initialiseAppOneSignal(String userId) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneSignal.login(userId);
                    }
                });
            }

            @JavascriptInterface
            public void optOutOfPushNotifications() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneSignal.getUser().getPushSubscription().optOut();
                    }
                });
            }

            @JavascriptInterface
            public void optInToPushNotifications() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneSignal.getUser().getPushSubscription().optIn();
                    }
                });
            }

            // A channel is stored as a OneSignal tag with the value "1"; optOutOfChannel removes
            // that tag again.
            @JavascriptInterface
            public void optIntoChannel(String channel) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneSignal.getUser().addTag(channel, "1");
                    }
                });
            }

            @JavascriptInterface
            public void optOutOfChannel(String channel) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneSignal.getUser().removeTag(channel);
                    }
                });
            }

            @JavascriptInterface
            public void resyncOneSignal(String settingsJson) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.reSyncOneSignal(settingsJson);
                    }
                });
            }
        };

        webView.addJavascriptInterface(appListener, getString(R.string.interface_app));

        // The spinner is cleared later, in onPageFinished, through stopRefreshing.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Show Loading
                showLoading();

                // Reload Web View
                webView.reload();
            }
        });

        // Only whether this callback is set matters: checkFinishedUrl sets it or clears it, and
        // showBottomBar shows the bar only while it is set.
        webView.setOnScrollChangedCallback(scrollChangedCallback);

        // pauseTimers acts on every WebView in the process, so after a nested fragment is popped
        // and paused, this page's timers must be restarted here.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                webView.resumeTimers();
            }
        });
    }

    /**
     * A tabsJson of ["A","B"] becomes the array {"A","B"} and is passed on together with data
     * unchanged.
     */
    private void handleTabData(String data, String tabsJson, boolean isScrollable) {
        try {
            String[] tabArray = new Gson().fromJson(tabsJson, new TypeToken<String[]>() {
            }.getType());

            openTabs(tabArray, data, isScrollable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openTabs(String [] tabs, String data, boolean isScrollable) {
        startActivity(WebViewTabsActivity.getStartIntent(getActivity(), Type.Custom,
                BASE_URL, tabs, data, isScrollable));
    }
    private final WebViewClient webViewClient = new WebViewClient() {
        // Only the request-based overload is overridden, which needs API 24. When handleUrl
        // returns true, navigation is cancelled; its branches either hide the overlay or load the
        // page themselves.
        @RequiresApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            showLoading();
            return handleUrl(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Pull-to-refresh is turned back on for every new page, so a page that calls
            // disablePullToRefresh must call it again after each navigation.
            super.onPageStarted(view, url, favicon);
            startSwipeRefresh();
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Undoes hideWebView once a page finishes loading.
            if (webView != null && webView.getVisibility() == View.INVISIBLE)
                webView.setVisibility(View.VISIBLE);
            if (!isInitialized) isInitialized = true;

            stopRefreshing();

            updateTitle(view.getTitle());

            // if accessibility service running
            boolean isAccessibilityRunning = CommonUtils.isAccessibilityServiceEnabled(getContext());

            // When an accessibility service is on, the page's enabledAccessibility function is
            // called with a string resource.
            if (isAccessibilityRunning && webView != null) {
                loadWebViewUrl("javascript:enabledAccessibility('" + getString(R.string.accessibility_service_running) + "')");
            }

            hideLoading();

            // Runs last, so the bottom-bar choice follows the URL that finished loading.
            checkFinishedUrl(url);
        }
    };

    /**
     * Matching is by substring anywhere in the URL. For example, a URL ending "/login?next=x"
     * contains "/login", so the bar is hidden. The bare base URL with a trailing slash also hides
     * it. A URL ending "/inventory" matches nothing, so showBottomBar(true) runs.
     */
    public void checkFinishedUrl(String url) {

        List<String> listShowBar = new ArrayList<>(Arrays.asList("/play",
                "/play-now",
                "/?play_now=1",
                "/login",
                "/forgot-password",
                "/welcome",
                "/reset-password"));

        boolean finishedInBar = false;
        for (String item: listShowBar) {
            if (url.contains(item)) {
                finishedInBar = true;
                break;
            }
        }

        if (!finishedInBar && !url.equals("https://app.idle-mmo.com/")) {
            showBottomBar(true);
        } else {
            hideBottomBar(true);
        }
    }

    /**
     * Returns true when the click is consumed here; false lets the WebView load the URL itself.
     * The checks run in order and the first match wins, so the same-page check beats every query
     * flag and "/user/view/...collection" must stay above the plain "/user/view/" check. Flags and
     * user paths count only on BASE_URL's origin; after an exception only that origin gives false.
     */
    private boolean handleUrl(WebView view, String url) {
        try {
            // Compares the text before the first '?'. For example, a current page of
            // ".../market?page=1" and a click on ".../market?page=2" count as the same page, so
            // the link loads in place even if its query holds a flag.
            if (webView != null && webView.getUrl() != null &&
                    webView.getUrl().split("\\?+")[0]
                            .equals(url.split("\\?+")[0])) {
                view.loadUrl(url);
                return true;
            }

            // Boolean.parseBoolean is true only for "true" in any letter case; for any other value
            // the click is still consumed and nothing opens.
            if (isBaseOrigin(url) && url.contains(getString(R.string.new_page_query_match))) {
                hideLoading();

                Uri uri = Uri.parse(url);
                boolean newPage = Boolean.parseBoolean(uri.getQueryParameter(getString(R.string.new_page_query)));
                if (newPage) {
                    openSeparateActivity(url);
                    mRefresh = false;
                }
                return true;
            }
            if (isBaseOrigin(url) && url.contains(getStringById(R.string.new_page_refresh_query_match))) {
                hideLoading();

                Uri uri = Uri.parse(url);
                boolean newPage = Boolean.parseBoolean(uri.getQueryParameter(getStringById(R.string.new_page_refresh_query)));
                if (newPage) {
                    openSeparateActivity(url);
                    mRefresh = true;
                }
                return true;
            }

            if (isBaseOrigin(url) && url.contains(getString(R.string.same_window_query_match))) {
                hideLoading();

                Uri uri = Uri.parse(url);
                boolean sameWindow = Boolean.parseBoolean(uri.getQueryParameter(getString(R.string.same_window_query)));
                if (sameWindow) {
                    // Timers are paused before the child page is pushed; the child's onResume
                    // starts them again for its own WebView.
                    pauseWebView();

                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();

                    // The child fragment replaces the content of R.id.fragment_container through
                    // the child manager; adding it to the back stack lets the back button, the
                    // swipe or a back press pop it.
                    transaction.setCustomAnimations(R.anim.slide_in_left,
                            R.anim.slide_in_right)
                            .replace(R.id.fragment_container, MainFragment.newInstance(url, true))
                            .addToBackStack(null).commit();

                    mRefresh = false;
                }

                return true;
            }

            if (isBaseOrigin(url) && url.contains(getStringById(R.string.same_window_refresh_query_match))) {
                hideLoading();

                Uri uri = Uri.parse(url);
                boolean sameWindow = Boolean.parseBoolean(uri.getQueryParameter(getStringById(R.string.same_window_refresh_query)));
                if (sameWindow) {
                    pauseWebView();

                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();

                    transaction.setCustomAnimations(R.anim.slide_in_left,
                            R.anim.slide_in_right)
                            .replace(R.id.fragment_container, MainFragment.newInstance(url, true))
                            .addToBackStack(null).commit();

                    mRefresh = true;
                }

                return true;
            }

            // The URL must end exactly in "collection", as in ".../user/view/42/collection"; with
            // a query after it, the URL falls through to the Profile branch below.
            if (isBaseOrigin(url) && url.contains("/user/view/") && url.endsWith("collection")) {
                hideLoading();
                openWebViewTabsActivity(Type.Collections, url);
                return true;
            }
            if (isBaseOrigin(url) && url.contains("/user/view/")) {
                hideLoading();
                openWebViewTabsActivity(Type.Profile, url);
                return true;
            }

            // Any other origin is handed to an ACTION_VIEW intent, so a browser or another app
            // opens it.
            if (!isBaseOrigin(url)) {
                hideLoading();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        } catch (Exception e) {
            // For example, if startActivity throws because no app can handle the intent, the link
            // is still consumed; a base-origin link that throws is left to the WebView.
            return !isBaseOrigin(url);
        }
        // Reached only by base-origin links with none of the markers above, which the WebView then
        // loads.
        return false;
    }

    /**
     * Scheme and host are compared ignoring case, and ports with getPort, which is -1 when no port
     * is given. So a URL that spells out ":443" does not match BASE_URL, which has no port. A URL
     * with no scheme gives a null scheme and never matches.
     */
    private static boolean isBaseOrigin(String url) {
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(BASE_URL);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }

    /**
     * Its body is empty; only its presence counts, as a gate for showBottomBar.
     */
    private final ObservableWebView.OnScrollChangedCallback scrollChangedCallback =
            new ObservableWebView.OnScrollChangedCallback() {
                @Override
                public void onScroll(int l, int t, int oldl, int oldt) {

                }
            };

    /**
     * These three helpers post to the UI thread because the JavaScript bridge calls them from a
     * background thread; the null checks cover a view that has already been destroyed.
     */
    private void startSwipeRefresh() {
        if (getBaseActivity() != null) {
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(true);
                }
            });
        }
    }

    private void stopSwipeRefresh() {
        if (getBaseActivity() != null) {
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(false);
                }
            });
        }
    }

    private void stopRefreshing() {
        if (getBaseActivity() != null) {
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timers are resumed first, and any spinner left running from before the pause is cleared.
        resumeWebView();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        if (!isInitialized) {
            showLoading();
            loadWebViewUrl(mUrl);
        } else if (mRefresh) {
            showLoading();
            webView.reload();
            mRefresh = false;
        }
        // Runs after a first load has finished, including right after the reload branch, so page
        // scripts get a visibilitychange event when the app comes back.
        if (isInitialized) {
            String script = "var event = new Event('visibilitychange'); document.dispatchEvent(event);";
            webView.evaluateJavascript(script, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseWebView();
    }

    /**
     * pauseTimers stops JavaScript timers in all WebViews of the process, not only in this one.
     */
    public void pauseWebView() {
        webView.pauseTimers();
        webView.onPause();
    }

    public void resumeWebView() {
        webView.resumeTimers();
        webView.onResume();
    }

    public void reload() {
        if (isInitialized) {
            showLoading();
            webView.reload();
        }
    }

    /**
     * A null current URL means nothing has loaded yet, so nothing is loaded here either; an equal
     * URL is skipped so the page is not reloaded.
     */
    public void checkPageUrl(String url) {
        if (webView == null) return;
        String currentUrl = webView.getUrl();
        if (currentUrl == null || currentUrl.equals(url)) return;
        else loadWebViewUrl(url);
    }

    private void updateTitle(String title) {
        // The toolbar is null before ButterKnife binds it.
        if (toolbar == null) return;
        pageTitle.setText(title);
    }

    /**
     * Opens the tabs activity with no tab list, no data and fixed tabs.
     */
    private void openWebViewTabsActivity(Type tabType, String url) {
        startActivity(WebViewTabsActivity.getStartIntent(getContext(), tabType, url,
                null, null, false));
    }

    private void openSeparateActivity(String url) {
        startActivity(SeparateActivity.getStartIntent(getContext(), url));
    }

    @Override
    public void showPurchaseResponse(int message) {
        showMessage(message);
    }

    /**
     * message is a string resource id, looked up through the activity.
     */
    @Override
    public void showMessage(int message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getActivity().getString(message), Toast.LENGTH_LONG).show();
        }
    }

    private void purchase(String sku) {
        handler.purchase(sku, false);
    }

    /**
     * Differs from purchase only in passing true as the second argument to handler.purchase.
     */
    private void subscribe(String sku) {
        handler.purchase(sku, true);
    }

    /**
     * If setupWebViewCallBack is false and an earlier hideBottomBar(true) cleared the callback,
     * the bar stays hidden. hideBottomBar has no such gate.
     */
    public void showBottomBar(boolean setupWebViewCallBack) {
        if (setupWebViewCallBack && webView != null)
            webView.setOnScrollChangedCallback(scrollChangedCallback);

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null && webView.getOnScrollChangedCallback() != null) {
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) activity.showBottomBar();
                    }
                }
            });
        }
    }

    public void hideBottomBar(boolean setupWebViewCallBack) {
        if (setupWebViewCallBack && webView != null)
            webView.setOnScrollChangedCallback(null);

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) activity.hideBottomBar();
                }
            });
        }
    }

    /**
     * onPageFinished makes the WebView visible again once the next page finishes loading.
     */
    public void hideWebView() {
        webView.setVisibility(View.INVISIBLE);
    }
}
