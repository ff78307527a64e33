/*
 * Shows one web page, taken from the start intent, in a WebView with a toolbar title, a
 * pull-to-refresh wrapper and a loading overlay. A WebViewClient intercepts navigation and routes
 * each link to an in-place load, a new instance of this activity, a tab screen or an external app.
 * Page scripts reach native code through two JavaScript bridges for closing, refresh control,
 * ratings, tab pages, vibration, billing and push-notification settings. onCreate must inject,
 * bind views, attach the presenter and read the URL before setUp wires everything and starts the
 * first load. A child opened for refresh reports back through request code 4433, and this page
 * then reloads.
 */
package galvoria.idlemmo.ui.separate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OneSignal;

import galvoria.idlemmo.R;
import galvoria.idlemmo.data.enums.Type;
import galvoria.idlemmo.ui.base.BaseActivity;
import galvoria.idlemmo.ui.common.MMOBillingProcessor;
import galvoria.idlemmo.ui.common.ReviewHelper;
import galvoria.idlemmo.ui.main.MainActivity;
import galvoria.idlemmo.ui.webview.tabs.WebViewTabsActivity;
import galvoria.idlemmo.utils.CommonUtils;

import javax.inject.Inject;

public class SeparateActivity extends BaseActivity implements SeparateMvpView, MMOBillingProcessor.EventsListener {
    /**
     * Extras key under which getStartIntent stores the page URL and onCreate reads it back.
     */
    public static final String URL = "url";

    @Inject
    MMOBillingProcessor handler;

    @Inject
    ReviewHelper reviewHelper;

    @Inject
    SeparatePresenter<SeparateMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.loadingBar)
    RelativeLayout loadingBar;

    /**
     * Toolbar children looked up in setUp rather than bound, so they stay null until setUp has
     * run.
     */
    TextView pageTitle;
    LinearLayout backButton;

    /**
     * URL read from the start intent; null when the intent carries no extras.
     */
    private String mUrl;

    /**
     * Posts mLongPressed after a long back press, and onKeyUp removes it, so it runs only if the
     * key stays down for the whole delay.
     */
    private Handler longPressHandler;
    private Runnable mLongPressed;

    /**
     * The URL goes in with putSerializable; onCreate reads it with getString, which works because
     * the stored object is a String.
     */
    public static Intent getStartIntent(Context context, String url) {
        Intent intent = new Intent(context, SeparateActivity.class);
        Bundle extras = new Bundle();

        extras.putSerializable(URL, url);

        intent.putExtras(extras);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_separate);

        // Injection and view binding must finish before setUp, which uses handler, reviewHelper
        // and every bound view.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);

        if(getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString(URL);
        }

        // Runs last so that mUrl is already set when setUp loads the first page.
        setUp();
    }

    @Override
    public void showLoading() {
        // The overlay is skipped while the pull-to-refresh spinner is active, so only one progress
        // indicator shows.
        if(loadingBar != null && !swipeRefreshLayout.isRefreshing()) loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if(loadingBar != null) loadingBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy so the presenter drops this view before the activity is
        // torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // 4433 is also the request code a parent uses when it opens this screen for refresh.
            setResult(4433, new Intent());
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadWebViewUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void setUp() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBlack);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        pageTitle = toolbar.findViewById(R.id.page_title);
        backButton = toolbar.findViewById(R.id.back_button);

        // Finishes directly, skipping WebView history and setting no result; a parent waiting on
        // request 4433 still reloads because its onActivityResult checks only the request code.
        backButton.setOnClickListener(view -> {
            finish();
        });

        // Holding the back key opens the main screen
        longPressHandler = new Handler();
        mLongPressed = new Runnable() {
            @Override
            public void run() {
                startActivity(MainActivity.getStartIntent(SeparateActivity.this));

            }
        };

        // The overlay stays up until onPageFinished hides it.
        showLoading();

        // Hands the billing processor this activity, the WebView and this activity as events
        // listener, before the first page load.
        handler.setup(this, webView, this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setBackgroundColor(getResources().getColor(R.color.colorNewBG));
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Page scripts call these methods on the object registered under the resource-named
        // interface; the calls arrive on a WebView background thread, not the main thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void close() {
                finish();
            }
        }, getString(R.string.interface_ok));

        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void disablePullToRefresh() {
                // The disable lasts only until the next onPageStarted, which turns pull-to-refresh
                // back on.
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
            public void openFixedTabPage(String title, String json) {
                handleTabData(title, json, false);
            }

            @JavascriptInterface
            public void openScrollableTabPage(String title, String json) {
                handleTabData(title, json, true);
            }

            @JavascriptInterface
            public void vibrateDevice(int milliseconds) {
                CommonUtils.vibrateDevice(SeparateActivity.this, milliseconds);
            }

            @JavascriptInterface
            public void googlePurchase(String code) {
                // Posted to the main thread because bridge calls arrive on a background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        purchase(code);
                    }
                });
            }

            @JavascriptInterface
            public void googleSubscription(String code) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        subscribe(code);
                    }
                });
            }

            @JavascriptInterface
            public void initialiseAppOneSignal(String userId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Links this device's OneSignal user to the user id the page supplies.
                        OneSignal.login(userId);
                    }
                });
            }

            @JavascriptInterface
            public void optOutOfPushNotifications() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneSignal.getUser().getPushSubscription().optOut();
                    }
                });
            }

            @JavascriptInterface
            public void optInToPushNotifications() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneSignal.getUser().getPushSubscription().optIn();
                    }
                });
            }

            @JavascriptInterface
            public void optIntoChannel(String channel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A channel opt-in is a OneSignal tag with value "1"; optOutOfChannel
                        // removes the same tag.
                        OneSignal.getUser().addTag(channel, "1");
                    }
                });
            }

            @JavascriptInterface
            public void optOutOfChannel(String channel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneSignal.getUser().removeTag(channel);
                    }
                });
            }

            @JavascriptInterface
            public void resyncOneSignal(String tags) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.reSyncOneSignal(tags);
                    }
                });
            }
        }, getString(R.string.interface_app));

        // Loads after both bridges and the client are registered, so the first page can already
        // call them.
        loadWebViewUrl(mUrl);

        // Pull-to-refresh reloads the current page, and onPageFinished later clears the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading();
                webView.reload();
            }
        });
    }

    /**
     * Parses a JSON array of URLs and opens them as tabs; for example ["a","b"] becomes a
     * two-element array. Malformed JSON is printed and no tabs open.
     */
    private void handleTabData(String title, String json, boolean scrollable) {
        try {
            Gson g = new Gson();

            java.lang.reflect.Type listType = new TypeToken<String[]>() {}.getType();

            String[] tabs = g.fromJson(json, listType);

            openTabs(tabs, title, scrollable);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void openTabs(String[] urls, String title, boolean scrollable) {
        // Tabs open under the fixed game base URL with Type.Custom; the title and scroll mode are
        // passed through unchanged.
        startActivity(WebViewTabsActivity.getStartIntent(SeparateActivity.this, Type.Custom, "https://app.idle-mmo.com", urls, title, scrollable));
    }

    /**
     * Field initializer runs at construction, so the client already exists when setUp attaches it.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The overlay turns on before routing. Each branch that hands the URL elsewhere hides
            // it again, and a false return lets the WebView load with the overlay up until
            // onPageFinished.
            showLoading();

            return handleUrl(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);

            // Runs on every page start and re-enables pull-to-refresh, undoing any
            // disablePullToRefresh from the previous page.
            startSwipeRefresh();
            showLoading();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

            stopRefreshing();
            updateTitle(webView.getTitle());

            // While an accessibility service is running, calls the page's own enabledAccessibility
            // function with a resource string.
            if (CommonUtils.isAccessibilityServiceEnabled(SeparateActivity.this)) {
                if (SeparateActivity.this.webView != null) {
                    loadWebViewUrl("javascript:enabledAccessibility('" + getString(R.string.accessibility_service_running) + "')");
                }
            }

            hideLoading();
        }
    };

    /**
     * Checks run in a fixed order and the first match wins: same path, new-page flag,
     * new-page-with-refresh flag, user collection, user profile (these four on the game host only),
     * then non-game host. After an exception only a game URL counts as "not handled".
     */
    private boolean handleUrl(WebView webView, String url) {
        try {
            // Same page with different query: load it in place
            if(this.webView != null && this.webView.getUrl() != null) {
                // Compares everything before the first run of '?' characters; for example
                // path?page=1 and path?page=2 both reduce to path.
                if(this.webView.getUrl().split("\\?+")[0].equals(url.split("\\?+")[0])) {
                    webView.loadUrl(url);

                    return true;
                }
            }

            // Only a query value of "true" (in any case) opens a new activity; any other or
            // missing value still returns true, so the link loads nowhere.
            if (isGameUrl(url) && url.contains(getString(R.string.new_page_query_match))) {
                hideLoading();

                Uri uri = Uri.parse(url);
                boolean newPage = Boolean.valueOf(uri.getQueryParameter(getString(R.string.new_page_query)));

                if (newPage) {
                    openSeparateActivity(url, false);
                }

                return true;
            }

            // Same as the previous branch, but the child is opened for a result so this page
            // reloads when it returns.
            if (isGameUrl(url) && url.contains(getStringById(R.string.new_page_refresh_query_match))) {
                hideLoading();

                Uri uri = Uri.parse(url);
                boolean newPage = Boolean.valueOf(uri.getQueryParameter(getStringById(R.string.new_page_refresh_query)));

                if (newPage) {
                    openSeparateActivity(url, true);
                }

                return true;
            }

            // Collection URLs also contain the profile path, so this test must come before the
            // profile branch or they would open as profiles.
            if(isGameUrl(url) && url.contains("/user/view/") && url.endsWith("collection")) {
                hideLoading();

                openWebViewTabsActivity(Type.Collections, url);

                return true;
            } else {
                if(isGameUrl(url) && url.contains("/user/view/")) {
                    hideLoading();

                    openWebViewTabsActivity(Type.Profile, url);

                    return true;
                }
            }

            // Links outside the game open in an external app
            if(!isGameUrl(url)) {
                hideLoading();

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                return true;
            }
        } catch(Exception e) {
            return !isGameUrl(url);
        }

        // False lets the WebView load this game URL itself, in this activity.
        return false;
    }

    /**
     * Matches when scheme and host equal the base URL's, ignoring case. Port, path and query are
     * not compared, and a subdomain of the game host does not match.
     */
    private static boolean isGameUrl(String url) {
        Uri base = Uri.parse("https://app.idle-mmo.com");
        Uri target = Uri.parse(url);

        return base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost());
    }

    /**
     * Each of these three helpers posts to the main thread because bridge calls reach them from a
     * background thread, and null-checks the layout in case views were unbound.
     */
    private void startSwipeRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });
    }

    private void stopSwipeRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    private void stopRefreshing() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // pauseTimers and resumeTimers act on every WebView in the process, so each activity
        // resumes them when it comes back to the foreground.
        webView.resumeTimers();
        webView.onResume();

        // Clears a spinner left running while the activity was in the background.
        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        webView.pauseTimers();
        webView.onPause();
    }

    private void updateTitle(String title) {
        if(toolbar == null) {
            return;
        }

        pageTitle.setText(title);
    }

    private void openWebViewTabsActivity(Type type, String url) {
        // No extra tab URLs, no title and no scrolling; only the type and URL differ between
        // callers.
        startActivity(WebViewTabsActivity.getStartIntent(SeparateActivity.this, type, url, null, null, false));
    }

    @Override
    public void showPurchaseResponse(int message) {
        showMessage(message);
    }

    @Override
    public void showMessage(int message) {
        // message is a string resource id, resolved to text before it is shown as a long toast.
        Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show();
    }

    private void purchase(String productId) {
        // The boolean is the only difference between a purchase request (false here) and a
        // subscription request (true in subscribe).
        handler.purchase(productId, false);
    }

    private void subscribe(String productId) {
        handler.purchase(productId, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks only the request code, so the page reloads however the child finished, including
        // through its toolbar back button.
        if (requestCode == 4433) {
            showLoading();

            webView.reload();
        }
    }

    private void openSeparateActivity(String url, boolean refresh) {
        if (refresh) {
            // 4433 matches the request code onActivityResult reloads on.
            startActivityForResult(getStartIntent(this, url), 4433);
        } else {
            startActivity(getStartIntent(this, url));
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks WebView history first, and only with no history left does it set result 4433
        // and leave.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(4433, new Intent());
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The delay starts after the system recognises the long press, and onKeyUp cancels it
            // if the key is released within 3000 ms.
            longPressHandler.postDelayed(mLongPressed, 3000);

            return true;
        }

        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key cancels a pending main-screen launch, not just the back key.
        longPressHandler.removeCallbacks(mLongPressed);

        return super.onKeyUp(keyCode, event);
    }
}
