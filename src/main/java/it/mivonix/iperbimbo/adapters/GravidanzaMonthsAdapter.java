/*
 * Serves a ViewPager from a list of month fragments built by the caller; getItem returns the
 * instance stored at that index and getCount returns the list size.
 */
package it.mivonix.iperbimbo.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import it.mivonix.iperbimbo.fragments.FragmentGravidanzaMonth;

import java.util.List;

public class GravidanzaMonthsAdapter extends FragmentPagerAdapter {

    private List<FragmentGravidanzaMonth> mMonths;

    public GravidanzaMonthsAdapter(FragmentManager fm, List<FragmentGravidanzaMonth> fragmentGravidanzaMonthList) {
        super(fm);
        this.mMonths = fragmentGravidanzaMonthList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance for a position on every call.
        return mMonths.get(position);
    }

    @Override
    public int getCount() {
        return mMonths.size();
    }
}
