/*
 * Hosts the main screen's five web-page tabs: a ViewPager2 with swiping turned off holds one
 * MainFragment per tab, and the bottom navigation bar drives it. A tap moves the pager, pops that
 * tab's child back stack, and then uses the bottomUrls flags to choose whether to reload, load or
 * only check the tab's page. Page changes in turn mark the matching menu item. The activity also
 * runs a flexible in-app update and opens a page passed under the NOTIFICATION_URL extra, whether
 * it arrives in the launch intent or a later one.
 */
package galvoria.idlemmo.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import galvoria.idlemmo.R;
import galvoria.idlemmo.ui.base.BaseActivity;
import galvoria.idlemmo.ui.main.fragment.MainFragment;
import galvoria.idlemmo.utils.AppConstants;
import galvoria.idlemmo.utils.AppLogger;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainMvpView {
    /**
     * Set during onCreate by the activity component and attached to this view right after
     * injection.
     */
    @Inject
    MainPresenter<MainMvpView> mPresenter;
    /**
     * Owns the tab fragments; the activity reaches each tab's MainFragment through the adapter's
     * getFragment map, not through a FragmentManager lookup.
     */
    @Inject
    MainPagerAdapter mPagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager2 mViewPager;
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;

    /**
     * Per-path reload flags, empty until forceAppPageReload fills them. A true value means that
     * tab's page must be loaded afresh the next time it is chosen, and checkUrlAndRefresh sets it
     * back to false after loading.
     */
    private Map<String, Boolean> bottomUrls = new LinkedHashMap<>();
    private AppUpdateManager appUpdateManager;
    /**
     * Holds the last non-empty URL read from an intent extra; the posted task loads its own
     * captured copy.
     */
    private String notificationUrl;
    private static final int UPDATE_RC = 3423;
    /**
     * Extra key read by loadUrlFromNotification, so intents meant to open a page must store the
     * URL under it.
     */
    public static final String NOTIFICATION_URL = "notificationUrl";

    /***************************************** Override ***********************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before ButterKnife binds views, injection must come
        // before onAttach and setUp because both use injected fields, and setUp needs the bound
        // pager and bar. Any exception here is shown as a message, which can leave the screen only
        // partly set up.
        try {
            setContentView(R.layout.activity_main);
            getActivityComponent().inject(this);
            setUnBinder(ButterKnife.bind(this));
            mPresenter.onAttach(MainActivity.this);
            checkForUpdate();
            setUp();
        } catch (Exception e) {
            showMessage(R.string.webview_error);
        }
    }

    /**
     * Shows a snackbar offering to restart the app once the update is downloaded
     */
    private void popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the bar up until the user acts, because the downloaded update is
        // installed only when completeUpdate runs.
        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                getString(R.string.update_snackbar_text),
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.global_restart), view -> appUpdateManager.completeUpdate());
        // The snackbar's own text view is looked up so its text can be forced to white.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this,
                R.color.colorWhite));
        snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();
    }

    /**
     * Listener for fetching status of app download
     */
    private InstallStateUpdatedListener installStateUpdatedListener = installState -> {
        // Only the DOWNLOADED state brings up the prompt; other install states are ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate();
        }
    };

    /**
     * Method to handle registration and fetching status of app download
     */
    private void checkForUpdate() {
        //dispatcher for updating app
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The listener is registered before the update info is requested, so progress of a flow
        // started below reaches it.
        appUpdateManager.registerListener(installStateUpdatedListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Starts the flow only when an update is available and the flexible type is allowed;
            // in any other case nothing is shown.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            MainActivity.this,
                            UPDATE_RC);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only logged, and the app carries on without updating.
                    AppLogger.e("Couldn't fetch update details: ", e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Listener function to handle user navigate
     */
    private NavigationBarView.OnItemSelectedListener mOnNavigationItemSelectedListener = new
            NavigationBarView.OnItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // Each case moves the pager without animation first, so clearStack and
                    // checkUrlAndRefresh, which look up the fragment at getCurrentItem, act on the
                    // newly chosen tab. Only Character passes forceReload. Returning true lets the
                    // bar mark the item selected, and an unknown id returns false.
                    switch (item.getItemId()) {
                        case R.id.action_character:
                            mViewPager.setCurrentItem(0, false);
                            clearStack();
                            checkUrlAndRefresh("/character", true);
                            return true;
                        case R.id.action_skills:
                            mViewPager.setCurrentItem(1, false);
                            clearStack();
                            checkUrlAndRefresh("/skills", false);
                            return true;
                        case R.id.action_battle:
                            mViewPager.setCurrentItem(2, false);
                            clearStack();
                            checkUrlAndRefresh("/battle", false);
                            return true;
                        case R.id.action_pets:
                            mViewPager.setCurrentItem(3, false);
                            clearStack();
                            checkUrlAndRefresh("/pets", false);
                            return true;
                        case R.id.action_menu:
                            mViewPager.setCurrentItem(4, false);
                            clearStack();
                            checkUrlAndRefresh("/menu", false);
                            return true;
                    }
                    return false;
                }
            };

    /**
     * Intent to use to launch mainActivity
     *
     * @param context Context to use
     * @return Intent to launch mainActivity
     */
    public static Intent getStartIntent(Context context) {
        // NEW_TASK together with CLEAR_TASK wipes any existing task so this activity becomes its
        // root, and it also lets a non-activity context start it.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Listener function to handle scroll event
     */
    private ViewPager2.OnPageChangeCallback mOnPageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // When the flag for the selected position's link in AppConstants.menuLinks is true, the
        // web view of the page now showing is hidden. A link missing from the map gives null,
        // which Boolean.TRUE.equals treats as false, and the size check skips the lookup until
        // forceAppPageReload has filled the map.
        @Override
        public void onPageSelected(int position) {
            //check if app page needs to be reloaded
            if (bottomUrls.size() > 0 && Boolean.TRUE.equals(bottomUrls.get(AppConstants.menuLinks.get(position)))) {
                Fragment currentPageFragment = mPagerAdapter.getFragment(mViewPager.getCurrentItem());

                if (currentPageFragment instanceof MainFragment) {
                    MainFragment mainFragment = (MainFragment) currentPageFragment;
                    mainFragment.hideWebView();
                }
            }
            //check current scrolled position and accordingly set the selected item of bottomNavigationView;
            //setChecked, unlike setSelectedItemId, does not run the item listener again inside a tap
            switch (position){
                case 0:
                    bottomNavigationView.getMenu().findItem(R.id.action_character).setChecked(true);
                    break;
                case 1:
                    bottomNavigationView.getMenu().findItem(R.id.action_skills).setChecked(true);
                    break;
                case 2:
                    bottomNavigationView.getMenu().findItem(R.id.action_battle).setChecked(true);
                    break;
                case 3:
                    bottomNavigationView.getMenu().findItem(R.id.action_pets).setChecked(true);
                    break;
                case 4:
                    bottomNavigationView.getMenu().findItem(R.id.action_menu).setChecked(true);
                    break;
            }
        }
    };

    @Override
    protected void setUp() {
        // Five pages, matching the five createFragment cases and the five menu items; the count
        // has to be set before the adapter is attached, or the pager starts empty.
        mPagerAdapter.setCount(5);
        mViewPager.setAdapter(mPagerAdapter);    //set the pager view adapter
        // A limit of five keeps every other tab's fragment alive, so pages keep their state and
        // getFragment keeps finding them while tabs switch.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setUserInputEnabled(false); //disable horizontal scrolling
        mViewPager.registerOnPageChangeCallback(mOnPageChangeListener);
        // Each tab's icon keeps its own colour; the item background marks the selected tab.
        bottomNavigationView.setItemIconTintList(null);
        // The start-up tab is selected before the listener is attached, so this selection runs no
        // tab logic and loads no page.
        bottomNavigationView.setSelectedItemId(R.id.action_character);
        bottomNavigationView.setOnItemSelectedListener(mOnNavigationItemSelectedListener);
        //check for any incoming notification url
        loadUrlFromNotification(getIntent());
    }

    /**
     *
     * @param intent intent from the notification
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadUrlFromNotification(intent);
    }

    /**
     *fetch the url from the incoming notification
     * @param intent intent from the notification
     */
    void loadUrlFromNotification(Intent intent) {
        // The page opens in the current tab once the pager has laid out and selected its tab.
        if (intent.getExtras() != null) {
            notificationUrl = intent.getExtras().getString(NOTIFICATION_URL);
            if (notificationUrl != null && !notificationUrl.isEmpty()) {
                final String url = notificationUrl;
                mViewPager.post(() -> {
                    // If the adapter has not yet created the current tab's fragment, getFragment
                    // returns null and the URL is dropped without loading.
                    Fragment currentPageFragment = mPagerAdapter.getFragment(mViewPager.getCurrentItem());
                    if (currentPageFragment instanceof MainFragment) {
                        ((MainFragment) currentPageFragment).loadWebViewUrl(url);
                    }
                });
            }
        }
    }

    /**
     * Helper method to force application pages to be reloaded when back to the particular tab
     */
    public void forceAppPageReload() {
        // The constant map is copied rather than shared, so clearing flags later never changes
        // AppConstants.bottomLinks, and each call restores every flag to its constant value.
        bottomUrls = new LinkedHashMap<>(AppConstants.bottomLinks);
    }

    /**
     * Helper method to set bottom navigation visibility
     */
    public void showBottomBar() {
        // Guards against a null field, as happens before binding or after unbind clears it.
        if (bottomNavigationView == null) return;
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Helper method to set bottom navigation visibility
     */
    public void hideBottomBar() {
        if (bottomNavigationView == null) return;
        bottomNavigationView.setVisibility(View.GONE);
    }

    /**
     * Helper method to check and refresh page while changing tab
     *
     * @param path        stores the new url which will be opened
     * @param forceReload reloads the page if true
     */
    private void checkUrlAndRefresh(final String path, boolean forceReload) {
        Fragment currentPageFragment = mPagerAdapter.getFragment(mViewPager.getCurrentItem());
        if (currentPageFragment instanceof MainFragment) {
            MainFragment mainFragment = (MainFragment) currentPageFragment;
            mainFragment.resumeWebView();

            // While any flag is pending, only a flagged path loads, and its flag is cleared so it
            // loads once. An unflagged tab then loads or checks nothing, even Character with
            // forceReload. Example: with /skills true, tapping Skills loads the base address plus
            // /skills and sets the flag false; if /battle is still true, tapping Character next
            // does nothing further.
            if (bottomUrls.containsValue(true)) {
                if (bottomUrls.containsKey(path) && Boolean.TRUE.equals(bottomUrls.get(path))) {
                    bottomUrls.put(path, false);
                    mainFragment.loadWebViewUrl("https://app.idle-mmo.com" + path);
                }
            }
            else if (forceReload){
                mainFragment.loadWebViewUrl("https://app.idle-mmo.com" + path);
            }
            else {
                mainFragment.checkPageUrl("https://app.idle-mmo.com" + path);
            }
        }
    }

    /**
     * Helper method to clear current tab page
     */
    private void clearStack() {
        // Pops only the top entry of the tab's child back stack, and does nothing when the
        // fragment isn't created yet or the stack is empty.
        Fragment currentPageFragment = mPagerAdapter.getFragment(mViewPager.getCurrentItem());
        if (currentPageFragment != null && currentPageFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            currentPageFragment.getChildFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks again on every resume, so a download that finished while the activity was in the
        // background still brings up the restart prompt. The field is null if onCreate failed
        // before checkForUpdate ran.
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                    appUpdateInfo -> {
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            popupSnackbarForCompleteUpdate();
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        if (mViewPager != null) {
            Fragment currentPageFragment = mPagerAdapter.getFragment(mViewPager.getCurrentItem());
            // Back first unwinds the current tab's child fragments one entry at a time. Only when
            // the stack is empty does it show the exit dialog, whose listener runs the default
            // back handling that finishes the activity.
            if (currentPageFragment != null && currentPageFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                ((MainFragment) currentPageFragment).resumeWebView();
                currentPageFragment.getChildFragmentManager().popBackStack();
            } else {
                showAlertDialog(0, R.string.exit_confirm, R.string.no_button, R.string.yes_button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.super.onBackPressed();
                            }
                        });
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in checkForUpdate, so the manager stops holding the listener of
        // a destroyed activity.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        super.onDestroy();
    }
}
