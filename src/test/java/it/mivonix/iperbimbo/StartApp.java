/*
 * Drives the app through Robolectric as a user would. It photographs the two walkthrough screens
 * and taps skip twice, builds MainActivity from the Intent that starts, and photographs every tab.
 * It then signs in through the backend rule and photographs every tab of a newly built
 * MainActivity. Each picture goes through shot, which first drains the main looper.
 */
package it.mivonix.iperbimbo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import it.mivonix.iperbimbo.activities.HelperActivity;
import it.mivonix.iperbimbo.activities.MainActivity;

/**
 * The start command (README): runs the app from its launcher against the stand-in server and
 * saves a picture of each screen it shows under target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Rule
    public StubBackendRule backend = new StubBackendRule();

    private final File dir = new File("target/screens");

    @Test
    public void start() throws Exception {
        // mkdirs does nothing if the folder exists; older pictures with the same name are
        // overwritten.
        dir.mkdirs();
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class).setup().get();
        shot(helper, "01-walkthrough");
        // The first skip moves to the walkthrough's login page, and the second starts
        // MainActivity, whose Intent is caught below.
        helper.findViewById(R.id.layoutSkip).performClick();
        shot(helper, "02-walkthrough-login");
        helper.findViewById(R.id.layoutSkip).performClick();
        Intent next = shadowOf(helper).getNextStartedActivity();
        tabs(Robolectric.buildActivity(MainActivity.class, next).setup().get(), "03-main");

        backend.signIn("mario.rossi@example.com", "Password1");
        // Built with no Intent, so its signed-in state comes only from the preferences that signIn
        // stored.
        tabs(Robolectric.buildActivity(MainActivity.class).setup().get(), "04-signed-in");
        System.out.println("Screens saved in " + dir.getAbsolutePath());
    }

    private void tabs(MainActivity main, String name) throws Exception {
        TabLayout tabLayout = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).select();
            shot(main, name + "-tab" + i);
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        // Without idling, queued layout and posted work may not have run, leaving the view
        // unmeasured with width zero, which createBitmap rejects.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
