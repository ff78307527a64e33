/*
 * Backs a ViewPager2 with one fragment per URL, taken from a list that the adapter owns.
 */
package galvoria.idlemmo.ui.adapters;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import galvoria.idlemmo.ui.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One WebViewFragment per tab URL; each reloads when a new_page_refresh page it opened closes.
 */
public class WebViewPagerAdapter extends FragmentStateAdapter {

    private final List<String> mUrls = new ArrayList<>();

    public WebViewPagerAdapter(AppCompatActivity activity) {
        super(activity);
    }

    public void setUrls(List<String> urls) {
        // The caller's list is copied, so later changes to it do not reach the pager.
        // notifyDataSetChanged makes the pager rebuild its pages for the new list.
        mUrls.clear();
        mUrls.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to size minus 1 because getItemCount reports the list size.
        return WebViewFragment.newInstance(mUrls.get(position), true);
    }

    @Override
    public int getItemCount() {
        return mUrls.size();
    }
}
