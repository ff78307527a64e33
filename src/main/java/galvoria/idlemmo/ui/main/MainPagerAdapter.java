/*
 * Supplies the main pager's tab fragments, each a MainFragment opened on the base address plus the
 * matching path from AppConstants.menuLinks. Each fragment it creates is recorded by position, so
 * the activity can reach it through getFragment. getItemCount reports whatever setCount stored.
 */
package galvoria.idlemmo.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import galvoria.idlemmo.ui.main.fragment.MainFragment;
import galvoria.idlemmo.utils.AppConstants;

import java.util.HashMap;
import java.util.List;

public class MainPagerAdapter extends FragmentStateAdapter {
    private List<String> urls = AppConstants.menuLinks;
    /**
     * Filled only as createFragment runs; re-creating a position replaces its entry, and
     * getFragment returns null for a position not yet created.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    /**
     * Zero until setCount is called, so the pager shows no pages before then.
     */
    private int mTabCount = 0;

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setCount(int tabCount){
        this.mTabCount = tabCount;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment mainFragment = null;

        // All five cases build the same kind of fragment from the position's own path; for
        // example, position 2 opens the base address plus urls.get(2), with false as the second
        // argument.
        switch (position) {
            case 0:
                mainFragment = MainFragment.newInstance("https://app.idle-mmo.com" + urls.get(position),
                        false);
                fragments.put(position, mainFragment);
                break;
            case 1:
                mainFragment = MainFragment.newInstance("https://app.idle-mmo.com" + urls.get(position),
                        false);
                fragments.put(position, mainFragment);
                break;
            case 2:
                mainFragment = MainFragment.newInstance("https://app.idle-mmo.com" + urls.get(position),
                        false);
                fragments.put(position, mainFragment);
                break;
            case 3:
                mainFragment = MainFragment.newInstance("https://app.idle-mmo.com" + urls.get(position),
                        false);
                fragments.put(position, mainFragment);
                break;
            case 4:
                mainFragment = MainFragment.newInstance("https://app.idle-mmo.com" + urls.get(position),
                        false);
                fragments.put(position, mainFragment);
                break;
        }
        return mainFragment;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mTabCount;
    }
}
