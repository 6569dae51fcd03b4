package it.mivonix.iperbimbo;

import static org.junit.Assert.*;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import it.mivonix.iperbimbo.activities.HelperActivity;
import it.mivonix.iperbimbo.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launches() {
        HelperActivity a = Robolectric.buildActivity(HelperActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(a);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(m);
    }
}
