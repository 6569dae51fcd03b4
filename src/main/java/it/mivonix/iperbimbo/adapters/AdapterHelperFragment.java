/*
 * Pages a list of fragments with one page per element, and a null list gives zero pages.
 */
package it.mivonix.iperbimbo.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AdapterHelperFragment extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public AdapterHelperFragment(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list returns null, and an index past the end throws from the list.
        return mFragments == null ? null : mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
