/*
 * Pages a list of card fragments and titles each tab from its position and the fragment count.
 * With exactly two fragments the titles are "Card iperbimbo" and "Altre card". Any other count
 * uses three titles, with "Payback" in the middle.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CardFragmentAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> mFragments;

    public CardFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Unlike getCount, this does not check for a null list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 1 gives "Altre card" with two fragments but "Payback" with three.
        if (mFragments.size() == 2) {
            if (position == 0) {
                return "Card iperbimbo";
            } else if (position == 1) {
                return "Altre card";
            }
        } else {
            if (position == 0) {
                return "Card iperbimbo";
            } else if (position == 1) {
                return "Payback";
            } else if (position == 2) {
                return "Altre card";
            }
        }

        // Positions without a title here, such as position 3 of four fragments, fall back to
        // PagerAdapter, which returns null.
        return super.getPageTitle(position);
    }
}
