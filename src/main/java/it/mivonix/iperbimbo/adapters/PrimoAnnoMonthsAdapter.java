package it.mivonix.iperbimbo.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import it.mivonix.iperbimbo.fragments.FragmentPrimoAnnoMonth;

import java.util.List;

/**
 * Pages the first-year month fragments in list order; the list must not be empty or null.
 */
public class PrimoAnnoMonthsAdapter extends FragmentPagerAdapter {

    private List<FragmentPrimoAnnoMonth> mMonths;

    public PrimoAnnoMonthsAdapter(FragmentManager fm, List<FragmentPrimoAnnoMonth> fragmentPrimoAnnoMonths) {
        super(fm);
        this.mMonths = fragmentPrimoAnnoMonths;
    }

    @Override
    public Fragment getItem(int position) {
        return mMonths.get(position);
    }

    @Override
    public int getCount() {
        return mMonths.size();
    }
}
