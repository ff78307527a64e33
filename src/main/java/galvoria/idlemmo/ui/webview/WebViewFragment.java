/*
 * Shows one web page in a WebView inside a pull-to-refresh layout and decides, link by link,
 * whether a navigation stays in the view or goes to another screen. newInstance writes the start
 * URL and a refresh flag into the arguments bundle, and onCreate reads them back. setUp then
 * styles the views, installs the navigation client and a JavaScript bridge, and loads that URL.
 * The navigation client, the bridge and the pull gesture all drive the same loading overlay and
 * refresh layout. For that reason the refresh helpers post their view changes to the UI thread.
 * Screens opened with a refresh request come back through onActivityResult, which reloads the page
 * only when the refresh flag was set.
 */
package galvoria.idlemmo.ui.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OneSignal;

import galvoria.idlemmo.R;
import galvoria.idlemmo.data.enums.Type;
import galvoria.idlemmo.di.component.ActivityComponent;
import galvoria.idlemmo.ui.base.BaseFragment;
import galvoria.idlemmo.ui.common.ReviewHelper;
import galvoria.idlemmo.ui.separate.SeparateActivity;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsActivity;
import galvoria.idlemmo.utils.CommonUtils;

import javax.inject.Inject;

/**
 * Acts as the MVP view for its presenter, which it attaches in onCreateView when injection
 * succeeds and detaches in onDestroyView.
 */
public class WebViewFragment extends BaseFragment implements WebViewFragmentMvpView {

    public static final String TAG = "WebViewFragment";
    /**
     * newInstance writes these bundle keys and onCreate reads them, so both sides must use the
     * same constant.
     */
    public static final String URL = "url";
    public static final String REFRESH = "refresh";

    /**
     * ButterKnife fills these in onCreateView, and the binding's unbind sets them back to null,
     * which is why the helpers null-check the views before use.
     */
    @BindView(R.id.webview) WebView webView;
    @BindView(R.id.loadingBar) RelativeLayout loadingBar;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    @Inject WebViewFragmentMvpPresenter<WebViewFragmentMvpView> mPresenter;

    @Inject ReviewHelper reviewHelper;

    /**
     * The first page loaded by setUp; it stays null when the fragment has no arguments.
     */
    private String mUrl;
    /**
     * Gates refresh(), so reloads after a separate screen closes only happen for fragments created
     * with the flag set.
     */
    private boolean mRefresh;

    /**
     * Returning true from shouldOverrideUrlLoading keeps the WebView from loading the link itself;
     * false lets it load in place.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The overlay is shown first, and each branch that consumes the link hides it again;
            // links that load in place keep it until onPageFinished.
            showLoading();
            try {
                // Same-origin links with the new-page marker are always consumed. They open a
                // separate screen only when the named query parameter reads as true;
                // Boolean.valueOf ignores case and gives false for a missing parameter, so
                // otherwise the tap does nothing.
                if (isAppUrl(url) && url.contains(getString(R.string.new_page_query_match))) {
                    hideLoading();
                    if (Boolean.valueOf(Uri.parse(url).getQueryParameter(getString(R.string.new_page_query)))) {
                        openSeparateActivity(url, false);
                        return true;
                    } else {
                        return true;
                    }
                } else if (isAppUrl(url) && url.contains(getStringById(R.string.new_page_refresh_query_match))) {
                    hideLoading();
                    if (Boolean.valueOf(Uri.parse(url).getQueryParameter(getStringById(R.string.new_page_refresh_query)))) {
                        openSeparateActivity(url, true);
                        return true;
                    } else {
                        return true;
                    }
                } else if (isAppUrl(url) && url.contains("/user/view/") && url.endsWith("collection")) {
                    hideLoading();
                    openWebViewTabsActivity(Type.Collections, url);
                    return true;
                } else if (isAppUrl(url) && url.contains("/user/view/")) {
                    hideLoading();
                    openWebViewTabsActivity(Type.Profile, url);
                    return true;
                } else if (!isAppUrl(url)) {
                    hideLoading();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
            } catch (Exception e) {
                // If a step above throws, for example when no app resolves an external link,
                // external URLs are still consumed and same-origin URLs fall back to loading in
                // place.
                e.printStackTrace();
                return !isAppUrl(url);
            }
            // Remaining same-origin links load inside this WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start turns pull-to-refresh back on, undoing any disablePullToRefresh
            // request from the previous page.
            startSwipeRefresh();
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Clears the spinner left by a pull gesture once the reload completes.
            stopRefreshing();

            // With an accessibility service running, the page's enabledAccessibility function is
            // called through a javascript: URL with a localized message; the call assumes the page
            // defines that function.
            if (CommonUtils.isAccessibilityServiceEnabled(getBaseActivity()) && webView != null) {
                loadWebViewUrl("javascript:enabledAccessibility('" + getString(R.string.accessibility_service_running) + "')");
            }
            hideLoading();

        }
    };

    public WebViewFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments survive the framework recreating the fragment, unlike constructor parameters, so
     * the URL and flag are kept there.
     */
    public static WebViewFragment newInstance(String url, boolean shouldRefresh) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putBoolean(REFRESH, shouldRefresh);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString(URL);
            mRefresh = getArguments().getBoolean(REFRESH);
        }
    }

    @Override
    public void showLoading() {
        // The overlay is held back while the pull spinner is visible, so one load never shows two
        // indicators; swipeRefreshLayout is assumed bound whenever loadingBar is.
        if (loadingBar != null && !swipeRefreshLayout.isRefreshing()) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingBar != null) loadingBar.setVisibility(View.GONE);
    }

    private void openWebViewTabsActivity(Type type, String url) {
        // Skipped when detached, because the intent needs an activity; it passes null tab URLs and
        // title and a false scroll flag.
        if (getActivity() != null) {
            startActivity(WebViewTabsActivity.getStartIntent(getActivity(), type, url, null, null, false));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        ActivityComponent component = getActivityComponent();

        // Injection, view binding and presenter attach only happen when an activity component
        // exists; otherwise the view is returned with these fields unset.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }

        return view;
    }

    private void openSeparateActivity(String url, boolean shouldRefresh) {
        // Request code 4433 must match the check in onActivityResult; without refresh, the screen
        // starts with no result expected.
        if (shouldRefresh) {
            startActivityForResult(SeparateActivity.getStartIntent(getActivity(), url), 4433);
        } else {
            startActivity(SeparateActivity.getStartIntent(getActivity(), url));
        }
    }

    private void handleTabData(String title, String data, boolean scrollable) {
        // data must be a JSON array of strings: ["a","b"] yields two tab URLs. Malformed JSON is
        // logged and no tabs open.
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<String[]>(){}.getType();

            String[] urls = gson.fromJson(data, type);
            openTabs(urls, title, scrollable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setUp(View view) {
        // Set the swipeRefreshLayout colours
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBlack);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);

        // The overlay covers the gap before the first onPageStarted.
        showLoading();
        // JavaScript is needed for the bridge below and for the accessibility call in
        // onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setBackgroundColor(getResources().getColor(R.color.colorNewBG));

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // JavaScript interface exposed to the web page
        webView.addJavascriptInterface(new Object() {
            // The object is exposed to page scripts under the interface_app name, and only methods
            // marked @JavascriptInterface are callable. They run on a WebView background thread,
            // which is why view and OneSignal work is posted to the UI thread.
            @JavascriptInterface
            public void disablePullToRefresh() {
                // Disabling lasts until the next page start re-enables the gesture.
                stopSwipeRefresh();
            }

            @JavascriptInterface
            public void enablePullToRefresh() {
                startSwipeRefresh();
            }

            @JavascriptInterface
            public void showGoogleRating() {
                reviewHelper.showReviewPopup();
            }

            @JavascriptInterface
            public void openFixedTabPage(String title, String data) {
                // Fixed and scrollable tab pages differ only in the scroll flag passed to the tabs
                // screen.
                handleTabData(title, data, false);
            }

            @JavascriptInterface
            public void openScrollableTabPage(String title, String data) {
                handleTabData(title, data, true);
            }

            @JavascriptInterface
            public void vibrateDevice(int milliseconds) { CommonUtils.vibrateDevice(getContext(), milliseconds); }

            @JavascriptInterface
            public void initialiseAppOneSignal(String oneSignalID) {
                // Logs the OneSignal user in under the ID the page supplies.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneSignal.login(oneSignalID);
                    }
                });
            }

            @JavascriptInterface
            public void optOutOfPushNotifications() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opting out and in below toggles this device's push subscription; the
                        // user's tags are untouched.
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

            @JavascriptInterface
            public void optIntoChannel(String channel) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A channel is stored as a OneSignal tag with value "1", and
                        // optOutOfChannel removes the same tag key.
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
            public void resyncOneSignal(String channels) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The channels string is handed over unchanged, so its format is whatever
                        // reSyncOneSignal expects.
                        CommonUtils.reSyncOneSignal(channels);
                    }
                });
            }
        }, getString(R.string.interface_app));

        // The URL loads only after the client and bridge are installed, so the first page already
        // has both.
        loadWebViewUrl(mUrl);

        // reload repeats the current page, not mUrl. showLoading is a no-op while the pull spinner
        // runs, so the spinner is the only indicator.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading();
                webView.reload();
            }
        });
    }

    /**
     * Carries both page URLs and javascript: calls into the page.
     */
    private void loadWebViewUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Compares only scheme and host, ignoring case, port and path, so an http link to the same
     * host fails. A URL with no scheme or host yields null there, and equalsIgnoreCase(null)
     * returns false.
     */
    private static boolean isAppUrl(String url) {
        Uri appUri = Uri.parse("https://app.idle-mmo.com");
        Uri uri = Uri.parse(url);
        return appUri.getScheme().equalsIgnoreCase(uri.getScheme())
                && appUri.getHost().equalsIgnoreCase(uri.getHost());
    }

    public void openTabs(String[] urls, String title, boolean scrollable) {
        // Opens a custom tabs screen rooted at the app origin, with the page-supplied URLs as its
        // tabs.
        startActivity(WebViewTabsActivity.getStartIntent(getContext(), Type.Custom,"https://app.idle-mmo.com", urls, title, scrollable));
    }

    /**
     * Enables the pull gesture without starting the spinner; it is skipped when detached.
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
                    if (swipeRefreshLayout!= null) swipeRefreshLayout.setEnabled(false);
                }
            });
        }
    }

    /**
     * Stops the spinner but leaves the gesture enabled.
     */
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
        // resumeTimers is global to all WebViews in the process and undoes pauseTimers from
        // onPause.
        webView.resumeTimers();
        webView.onResume();
        // Clears a spinner left running if the fragment paused mid-refresh.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.pauseTimers();
        webView.onPause();
    }

    public void refresh() {
        // Reloads the current page only for fragments created with the refresh flag.
        if (mRefresh) {
            webView.reload();
        }
    }

    /**
     * A new_page_refresh page this tab opened has closed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, including a cancelled screen.
        if (requestCode == 4433) refresh();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
