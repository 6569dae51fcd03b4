package it.mivonix.iperbimbo.auth;

import android.provider.Settings;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.StubBackendRule;
import it.mivonix.iperbimbo.activities.LoginRegisterAcitivity;

@RunWith(RobolectricTestRunner.class)
public class J7ScratchTest {
    @Rule public StubBackendRule backend = new StubBackendRule();
    @Test public void scratch() {
        System.out.println("ANDROID_ID=" + Settings.Secure.getString(backend.app().getContentResolver(), Settings.Secure.ANDROID_ID));
        LoginRegisterAcitivity page = Robolectric.buildActivity(LoginRegisterAcitivity.class).setup().get();
        try { page.findViewById(R.id.imageViewFacebook).performClick(); System.out.println("NO THROW"); }
        catch (Throwable t) { System.out.println("THROWN " + t); }
    }
}
