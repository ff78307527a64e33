package galvoria.idlemmo.ui.webview.tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import galvoria.idlemmo.R;
import galvoria.idlemmo.data.enums.Type;
import galvoria.idlemmo.ui.adapters.WebViewPagerAdapter;
import galvoria.idlemmo.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Shows pages as tabs: a user's Profile, Inventory, Collections and Tasks pages, or the list of
 * tab URLs a page asked for (Custom).
 */
public class WebViewTabsActivity extends BaseActivity implements WebViewTabsMvpView {
    /**
     * Intent extra keys written by getStartIntent and read back in setUp.
     */
    public static final String TYPE = "type";
    public static final String URL = "url";
    public static final String TABS = "tabs";
    public static final String TITLE = "title";
    public static final String SCROLLABLE = "scrollable";

    /**
     * A user's tabs in order, and the path each adds to the user's URL.
     */
    private static final List<Type> USER_TABS =
            Arrays.asList(Type.Profile, Type.Inventory, Type.Collections, Type.Tasks);
    /**
     * Same order and length as USER_TABS: the path at index i belongs to the tab at index i.
     */
    private static final List<String> USER_TAB_PATHS = Arrays.asList("", "/inventory", "/collection", "/tasks");

    /**
     * The user's URL: everything up to the user's id after /user/view/.
     */
    private static final Pattern USER_URL = Pattern.compile("^(.*?/user/view/[^/?#]+)");

    @Inject
    WebViewTabsPresenter<WebViewTabsMvpView> mPresenter;

    @Inject
    WebViewPagerAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

    /**
     * @param url   the user's page for Profile and Collections; the base URL of the tabs for Custom
     * @param tabs  Custom only: each tab's path on the base URL, or a full URL
     * @param title Custom only: the toolbar's title
     */
    public static Intent getStartIntent(Context context, Type type, String url, String[] tabs,
                                        String title, boolean isScrollable) {
        Intent intent = new Intent(context, WebViewTabsActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(URL, url);
        intent.putExtra(TABS, tabs);
        intent.putExtra(TITLE, title);
        intent.putExtra(SCROLLABLE, isScrollable);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_tabs);

        // Needs the component built in BaseActivity.onCreate, and must run before the presenter
        // below is used.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        // Attached before setUp and detached in onDestroy.
        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void setUp() {
        LinearLayout backButton = toolbar.findViewById(R.id.back_button);
        // The back button only closes this screen.
        backButton.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        // A missing type is null and takes the user-tabs path.
        Type type = (Type) intent.getSerializableExtra(TYPE);
        String url = intent.getStringExtra(URL);
        List<String> titles = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        int selected = 0;

        if (type == Type.Custom) {
            String[] tabs = intent.getStringArrayExtra(TABS);
            // Without a tabs extra, a Custom screen has no tabs.
            if (tabs != null) {
                for (String tab : tabs) {
                    // A tab starting with http is used as it is; otherwise it joins the base URL
                    // with one slash, so members and /members after a base ending in /guild both
                    // give .../guild/members, titled members.
                    String tabUrl = tab.startsWith("http") ? tab : url + (tab.startsWith("/") ? "" : "/") + tab;
                    urls.add(tabUrl);
                    titles.add(Uri.parse(tabUrl).getLastPathSegment());
                }
            }
            TextView pageTitle = toolbar.findViewById(R.id.page_title);
            pageTitle.setText(intent.getStringExtra(TITLE));
            // Fixed tabs share the width; scrollable tabs keep their own width and scroll
            // sideways.
            tabLayout.setTabMode(intent.getBooleanExtra(SCROLLABLE, false)
                    ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        } else {
            // Strips any page after the user's id: .../user/view/42/inventory?x gives
            // .../user/view/42; without a match the whole URL is the base.
            Matcher matcher = USER_URL.matcher(url);
            String userUrl = matcher.find() ? matcher.group(1) : url;
            for (int i = 0; i < USER_TABS.size(); i++) {
                // Tab titles are the enum constants' toString values.
                titles.add(USER_TABS.get(i).toString());
                urls.add(userUrl + USER_TAB_PATHS.get(i));
            }
            // A type that is not one of the user tabs gives -1, which opens the first tab.
            selected = Math.max(0, USER_TABS.indexOf(type));
        }

        // The URLs are set before the adapter is attached, so the pager gets the right count from
        // the start; with no tabs the limit below stays 1, as ViewPager2 rejects 0.
        adapter.setUrls(urls);
        viewPager.setAdapter(adapter);
        // Every tab is kept alive, so each one's page loads once.
        viewPager.setOffscreenPageLimit(Math.max(1, urls.size()));
        // Attached after the pager has its adapter, which the mediator requires.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
        // Opens the chosen tab without the scroll animation.
        viewPager.setCurrentItem(selected, false);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
