/*
 * Robolectric tests start MainActivity against the stub backend and walk the home tab: the art and
 * the dated promotion banner, the store flyer and store chooser, the promotions list and two games
 * that load bundled pages. Every helper works on the single activity held in main, draining the
 * main looper after each click, and the fragment shown is read from frameLayout. One test empties
 * the server's store list by reflection to reach the no-store paths, and another intercepts Date
 * construction to move the app's clock.
 */
package it.mivonix.iperbimbo.contenuti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.withSettings;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.StubBackendRule;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.fragments.FragmentConcorsi;
import it.mivonix.iperbimbo.fragments.FragmentGiocoWebView;
import it.mivonix.iperbimbo.fragments.FragmentPromozioni;
import it.mivonix.iperbimbo.fragments.PromozioniListFragment;
import it.mivonix.iperbimbo.stubserver.StubServer;

/** Home tab (FragmentHome): its art and seasonal banner, the store flyer, the promotions list and the two offline games. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen lays out every row of these short lists
public class HomeContenutiJobsTest {

    @Rule
    public StubBackendRule backend = new StubBackendRule();

    /**
     * Each test must set main before using click, text or current.
     */
    private MainActivity main;

    @Test
    public void flyerOfTheFirstStoreOpensInACustomTab() {
        openPromozioni();
        // The flyer screen carries an AdView and defaults to the first store.
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        assertEquals("IperBimbo Milano Centro", text(R.id.textViewPuntoVendita));

        // The flyer of the first store opens as ACTION_VIEW aimed at the Chrome package, with a
        // custom-tabs session extra.
        click(R.id.textViewVollantino);
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.store.example/volantini/milano.pdf", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void flyerOfAStoreWithoutOneAndWithNoStoreChosen() throws Exception {
        openPromozioni();
        click(R.id.layoutScegliPuntoVendita);
        // The chooser dialog's rows come in server order; only the first three names are compared.
        RecyclerView stores = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(List.of("IperBimbo Milano Centro", "IperBimbo Roma Tiburtina", "IperBimbo Torino Lingotto"),
                texts(stores, R.id.textViewCitta).subList(0, 3));
        // The second row, Roma, is a store with no flyer.
        stores.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("IperBimbo Roma Tiburtina", text(R.id.textViewPuntoVendita));
        // Earlier intents are cleared so the null check below reflects only this click.
        shadowOf(main).clearNextStartedActivities();
        click(R.id.textViewVollantino);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Non ci sono volantini presenti", dialogMessage());

        // The server's live store list; clearing it makes the next load of the promotions screen
        // find no stores.
        List<JsonObject> all = serverField("stores");
        all.clear();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Reopening the screen reloads the stores, and with none left no store is chosen.
        click(R.id.layoutPromozioni);
        assertEquals("Non sono state trovati negozi", dialogMessage());
        shadowOf(main).clearNextStartedActivities();
        click(R.id.textViewVollantino);
        assertEquals("Scegli un punto vendita", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void promotionsListFromTheFlyerScreen() {
        openPromozioni();
        click(R.id.textViewPromozioni);
        assertTrue(current() instanceof PromozioniListFragment);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Row texts are compared in layout order, which the tall screen keeps complete.
        assertEquals(List.of("Promo estate", "Sconto speciale", "Offerte del mese"), texts(list, R.id.textViewNomeConcorso));
        assertEquals("Promozioni", text(R.id.textViewTitle));
    }

    @Test
    public void bothOfflineGamesLoadTheirBundledPage() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.layoutGiochi);
        // Row i of the games list should load pages[i].
        String[] pages = {"colora.html", "puzzle.html"};
        for (int i = 0; i < pages.length; i++) {
            RecyclerView games = main.findViewById(R.id.recyclerView);
            assertEquals(2, games.getAdapter().getItemCount());
            games.getChildAt(i).findViewById(R.id.buttonScopriDiPiu).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(current() instanceof FragmentGiocoWebView);
            WebView web = main.findViewById(R.id.webViewGioco);
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            // Also checks that the bundled page exists among the assets and contains a script.
            try (InputStream in = main.getAssets().open(pages[i])) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<script>"));
            }
            // Going back returns to the games list for the next row.
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void homeShowsItsArtAndTheSeasonalBannerOnlyBeforeItsCutoff() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three home images are visible and have a drawable.
        for (int id : new int[]{R.id.homeSfumatura, R.id.homeBaloon, R.id.imageViewToolbarLogo}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
            assertNotNull(((ImageView) main.findViewById(id)).getDrawable());
        }
        ViewGroup home = (ViewGroup) main.findViewById(R.id.promotion).getParent();
        // The promotion banner has a lower index than homeSfumatura in the same parent, so it is
        // drawn first, underneath it.
        assertTrue(home.indexOfChild(main.findViewById(R.id.promotion)) < home.indexOfChild(main.findViewById(R.id.homeSfumatura)));
        shadowOf(main).clearNextStartedActivities(); // the location prompt
        click(R.id.promotion);
        // Before the cutoff, tapping the promotion starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(R.id.layoutConcorsi);
        assertTrue(current() instanceof FragmentConcorsi);

        // The clock on 1 November 2022: every Date made without a time reads it
        long novembre2022 = new GregorianCalendar(2022, Calendar.NOVEMBER, 1).getTimeInMillis();
        // Every Date constructed inside this block is a mock that runs real methods; the
        // no-argument constructor gets the November 2022 time and the one-argument form keeps its
        // long, so only "now" is moved.
        try (MockedConstruction<Date> clock = mockConstruction(Date.class, withSettings().defaultAnswer(CALLS_REAL_METHODS),
                (date, made) -> date.setTime(made.arguments().isEmpty() ? novembre2022 : (Long) made.arguments().get(0)))) {
            // A fresh MainActivity built inside the block reads the mocked clock.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(View.GONE, main.findViewById(R.id.homeSfumatura).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.homeBaloon).getVisibility());
            // A height above zero shows the banner was laid out and not hidden.
            assertTrue(main.findViewById(R.id.promotion).getHeight() > 0);
            shadowOf(main).clearNextStartedActivities();
            click(R.id.promotion);
            assertEquals("https://midd.me/FcFZ", shadowOf(main).getNextStartedActivity().getDataString());
        }
    }

    // ---- helpers

    private void openPromozioni() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.layoutPromozioni);
        assertTrue(current() instanceof FragmentPromozioni);
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The message of the last AlertDialog the app showed (its loading dialogs come and go in between). */
    static String dialogMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof AlertDialog)
                return ((TextView) shown.get(i).findViewById(android.R.id.message)).getText().toString();
        return null;
    }

    /**
     * Only rows that are laid out as children are read, which is why the test class asks for a
     * tall screen.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private <T> T serverField(String name) throws Exception {
        Field f = StubServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(backend.server);
    }
}
