/*
 * Checks the first-run path end to end. It covers the walkthrough pager and its first title, and
 * the skip button jumping to the login page and then starting MainActivity. MainActivity is
 * expected to open with five tabs, the third selected and FragmentHome in the frame. A second
 * HelperActivity must finish at once and forward straight to MainActivity.
 */
package it.mivonix.iperbimbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import it.mivonix.iperbimbo.activities.HelperActivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.fragments.FragmentHelperLogin;
import it.mivonix.iperbimbo.fragments.base.FragmentHome;

/** The start: the walkthrough on a fresh install, leading on to MainActivity; later starts skip it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public StubBackendRule backend = new StubBackendRule();

    @Test
    public void walkthroughOnFirstStartThenStraightToMain() {
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class).setup().get();
        ViewPager pager = helper.findViewById(R.id.viewPager);
        // Six walkthrough pages; the skip below lands on index 5, the last one.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(helper.getString(R.string.helper_title_page_1),
                ((TextView) pager.getChildAt(0).findViewById(R.id.textViewTitle)).getText().toString());

        helper.findViewById(R.id.layoutSkip).performClick();
        assertEquals(5, pager.getCurrentItem());
        // Besides moving the pager, the skip must leave the login fragment among the activity's
        // fragments.
        assertTrue(helper.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentHelperLogin));

        helper.findViewById(R.id.layoutSkip).performClick();
        Intent next = shadowOf(helper).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        // Position 2 of 0 to 4, the middle tab, is the one shown first.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FragmentHome);

        // Same preferences as the first run, so this counts as a later start: the activity
        // finishes during setup and starts MainActivity.
        ActivityController<HelperActivity> again = Robolectric.buildActivity(HelperActivity.class).setup();
        assertTrue(again.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
