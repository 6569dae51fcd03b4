/*
 * Checks that the memo payback call is due when nothing is stored, not due right after updating
 * the stored time, due again once that time is over 24 hours old, and due after a reset.
 */
package it.mivonix.iperbimbo.util;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {
    @Test
    public void memoPaybackIsDueOncePer24Hours() {
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        assertTrue(helper.shouldCallMemoPayback());
        helper.updateMemoPaybackDate();
        assertFalse(helper.shouldCallMemoPayback());
        // Writes the stored time directly to 24 hours and one second before now, so the due window
        // is passed without waiting.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong(PreferenceHelper.KEY_MEMO_PAYBACK, System.currentTimeMillis() - 24 * 3600 * 1000L - 1000).apply();
        assertTrue(helper.shouldCallMemoPayback());
        helper.updateMemoPaybackDate();
        helper.resetMemoPaybackDate();
        assertTrue(helper.shouldCallMemoPayback());
    }
}
