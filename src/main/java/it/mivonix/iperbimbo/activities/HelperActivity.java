/*
 * Runs the intro walkthrough: a ViewPager with five text pages built from helper string resources,
 * then a FragmentHelperLogin page last. The skip control first jumps to that last page; tapped
 * again there, it opens MainActivity in a fresh task.
 */
package it.mivonix.iperbimbo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterHelperFragment;
import it.mivonix.iperbimbo.databinding.ActivityHelperBinding;
import it.mivonix.iperbimbo.fragments.FragmentHelperLogin;
import it.mivonix.iperbimbo.fragments.HelperFragment;

import java.util.ArrayList;
import java.util.List;

public class HelperActivity extends BaseActivity {
    private ActivityHelperBinding binding;
    /**
     * Page order is fixed here, and onSkipClicked treats the last element as the login page.
     */
    private List<Fragment> mFragments;
    private AdapterHelperFragment mAdapter;

    ViewPager viewPager;
    PageIndicatorView pageIndicatorView;
    LinearLayout layoutSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!mPreferenceHelper.isFirstStart()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        binding = ActivityHelperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewPager = binding.viewPager;
        pageIndicatorView = binding.pageIndicatorView;
        layoutSkip = binding.layoutSkip;
        layoutSkip.setOnClickListener(v -> onSkipClicked());

        mFragments = new ArrayList<>();
        mFragments.add(HelperFragment.newInstance(getString(R.string.helper_title_page_1), getString(R.string.helper_text_page_1)));
        mFragments.add(HelperFragment.newInstance(getString(R.string.helper_title_page_2), getString(R.string.helper_text_page_2)));
        mFragments.add(HelperFragment.newInstance(getString(R.string.helper_title_page_3), getString(R.string.helper_text_page_3)));
        mFragments.add(HelperFragment.newInstance(getString(R.string.helper_title_page_4), getString(R.string.helper_text_page_4)));
        mFragments.add(HelperFragment.newInstance(getString(R.string.helper_title_page_5), getString(R.string.helper_text_page_5)));
        mFragments.add(new FragmentHelperLogin());

        mAdapter = new AdapterHelperFragment(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTag("PaginaHelper");
    }

    void onSkipClicked() {
        final int numPaginePiuUna = mFragments.size();
        // When not yet on the last page, it jumps there with a smooth scroll. The target is the
        // list size, one past the last index, which ViewPager clamps to the last page.
        if (viewPager.getCurrentItem() < (numPaginePiuUna - 1)) {
            viewPager.setCurrentItem(numPaginePiuUna, true);
        } else {
            mPreferenceHelper.setFirstStart(false);
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK drops this helper from the back stack, so Back
            // from MainActivity cannot return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }


}
