/*
 * Drives MainActivity under Robolectric through each entry of the Sfoglia tab: blog, essentials,
 * pregnancy calendar, first-year guide, courses and bundled PDF guide. It checks what each entry
 * shows and where its clicks lead, using the stub backend from StubBackendRule. Each test calls
 * open, which builds a fresh activity, selects tab 0, drains the main looper and clicks one entry.
 * Later steps read the fragment in R.id.frameLayout through current, rows and texts. Some tests
 * first edit the stub server's private seed or stores through serverField, before open, so that
 * the new activity loads the changed data. Every click or back is followed by idle, so posted work
 * and fragment transactions finish before anything is asserted.
 */
package it.mivonix.iperbimbo.contenuti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.StubBackendRule;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.data.UserDetailResponse;
import it.mivonix.iperbimbo.fragments.FragmentIndispensabiliList;
import it.mivonix.iperbimbo.fragments.base.FragmentSfoglia;
import it.mivonix.iperbimbo.stubserver.StubServer;
import it.mivonix.iperbimbo.util.PdfViewer;

/** Sfoglia tab (FragmentSfoglia): blog, baby essentials, pregnancy calendar, first year, courses, PDF guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen lays out every row of these short lists
public class SfogliaContenutiJobsTest {

    /**
     * Supplies the stub server, its API client, the application context and signIn; the tests and
     * helpers below read all of them from this rule.
     */
    @Rule
    public StubBackendRule backend = new StubBackendRule();

    /**
     * Kept so that a test can recreate the same activity, as the guide test does when the phone is
     * turned.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Reassigned by open and after recreate, because recreate yields a new activity instance.
     */
    private MainActivity main;

    @Test
    public void blogCategoryArticlesAnArticleAndTheLatest() {
        open(R.id.textViewBlog);
        assertEquals(List.of("Gravidanza", "Neonato", "Giochi"), texts(R.id.textViewCategoryName));
        // Category rows follow seed order, as just asserted, so child 1 is the second category.
        rows().getChildAt(1).performClick();
        idle();
        assertEquals("Neonato", text(R.id.textViewTitle));
        assertEquals(List.of("Il bagnetto"), texts(R.id.textViewArticleTitle));
        rows().getChildAt(0).performClick();
        idle();
        WebView web = main.findViewById(R.id.webView);
        // Opening an article loads its URL into the fragment's WebView instead of rendering it
        // natively.
        assertEquals("https://blog.store.example/bagnetto", shadowOf(web).getLastLoadedUrl());
        // Robolectric never completes page loads, so the client's finish callback is invoked by
        // hand. After it runs, the view is shown and a javascript: URL has been loaded into the
        // page.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://blog.store.example/bagnetto");
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));

        // The first back leaves the article and the second leaves the category, returning to the
        // category list that holds the all-articles entry.
        back();
        back();
        click(R.id.layoutTuttiGliArticoli);
        assertEquals("Ultimi articoli", text(R.id.textViewTitle));
        // The latest list spans categories, so the Neonato article seen above appears here too, in
        // the order asserted.
        assertEquals(List.of("Offerte di giugno", "Il bagnetto", "La valigia per il parto", "I primi tre mesi"),
                texts(R.id.textViewArticleTitle));
    }

    @Test
    public void blogHidesPromozioniInAnyCaseKeepsNamelessAndAnEmptyCategoryListsNothing() throws Exception {
        // The seed is the stub's private JSON; changes made before open are what the blog API then
        // returns.
        JsonObject seed = serverField("seed");
        // The seed category at index 2 gets the name PROMOZIONI in capitals, and the expected list
        // has no such entry, so the filter ignores case.
        seed.getAsJsonArray("BlogCategorie").get(2).getAsJsonObject().addProperty("Name", "PROMOZIONI");
        // An entry with only an Id and no Name is still listed, as the empty last string in the
        // expected list.
        seed.getAsJsonArray("BlogCategorie").add(JsonParser.parseString("{\"Id\": 5}"));
        open(R.id.textViewBlog);
        assertEquals(List.of("Gravidanza", "Neonato", "Giochi", ""), texts(R.id.textViewCategoryName));
        // Row 2 is Giochi, a category with no articles; its article list comes out empty, with no
        // dialog message.
        rows().getChildAt(2).performClick();
        idle();
        assertEquals("Giochi", text(R.id.textViewTitle));
        assertEquals(0, rows().getChildCount());
        assertNull(HomeContenutiJobsTest.dialogMessage());
    }

    @Test
    public void essentialsBySubCategoryAndATickIsRemembered() {
        open(R.id.textViewIndispensabili);
        // One row per sub-category; headers keeps only visible category labels, so each category
        // is named once above its first sub-category.
        assertEquals(List.of("Ospedale", "Pappa", "Nanna"), texts(R.id.textViewSubCategoria));
        assertEquals(List.of("Per la mamma", "Per il bimbo"), headers());
        // Row 0 is the Ospedale sub-category, and opening it shows only that sub-category's items.
        rows().getChildAt(0).performClick();
        idle();
        assertTrue(current() instanceof FragmentIndispensabiliList);
        assertEquals("Per la mamma", text(R.id.textViewTitle));
        assertEquals("Ospedale", text(R.id.textViewSubCategoria));
        assertEquals(List.of("Camicia da notte", "Assorbenti post parto"), texts(R.id.textView));
        // Ticking the second item writes true into the default SharedPreferences under the key
        // "2"; the tick is kept there rather than on the server.
        rows().getChildAt(1).findViewById(R.id.checkBox).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(backend.app()).getBoolean("2", false));

        // Going back and reopening rebuilds the list, so the tick states below are read back from
        // preferences: the first stays unticked and the second ticked.
        back();
        rows().getChildAt(0).performClick();
        idle();
        assertFalse(((CheckBox) rows().getChildAt(0).findViewById(R.id.checkBox)).isChecked());
        assertTrue(((CheckBox) rows().getChildAt(1).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void essentialsGroupItemsUnderTheirSubCategoryWhateverTheNumbers() throws Exception {
        JsonObject seed = serverField("seed");
        // The JSON has unquoted keys and single quotes, which Gson's lenient parser accepts. Item
        // 502 shares sub-category 200 with item 500 but comes after item 501, so grouping cannot
        // rely on seed order.
        for (String item : new String[]{
                "{PrgIndispensabili: 500, PrgCategoria: 300, PrgSubCategoria: 200, NumOrder: 1, DesCategoria: 'Per la casa', DesSubCategoria: 'Bagnetto', DesDescrizione: 'Vaschetta'}",
                "{PrgIndispensabili: 501, PrgCategoria: 300, PrgSubCategoria: 201, NumOrder: 1, DesCategoria: 'Per la casa', DesSubCategoria: 'Cameretta', DesDescrizione: 'Lettino'}",
                "{PrgIndispensabili: 502, PrgCategoria: 300, PrgSubCategoria: 200, NumOrder: 2, DesCategoria: 'Per la casa', DesSubCategoria: 'Bagnetto', DesDescrizione: 'Termometro'}"})
            seed.getAsJsonArray("Indispensabili").add(JsonParser.parseString(item));
        open(R.id.textViewIndispensabili);
        // Bagnetto appears once even though two items carry it, and the new category adds one
        // header.
        assertEquals(List.of("Ospedale", "Pappa", "Nanna", "Bagnetto", "Cameretta"), texts(R.id.textViewSubCategoria));
        assertEquals(List.of("Per la mamma", "Per il bimbo", "Per la casa"), headers());
        // Row 3 is Bagnetto; its two items come back in NumOrder order, 1 then 2.
        rows().getChildAt(3).performClick();
        idle();
        assertEquals(List.of("Vaschetta", "Termometro"), texts(R.id.textView));
    }

    @Test
    public void pregnancyCalendarOpensOnTheCurrentMonth() {
        // Signs in with the seeded user, because pregnancySince edits the user returned for the
        // current session.
        backend.signIn("giulia.bianchi@example.com", "Password2");
        // Sets the start to the first day of last month; the calendar then opens on index 1 of its
        // three pages.
        pregnancySince(DateTime.now().minusMonths(1).withDayOfMonth(1));
        open(R.id.textViewGravidanza);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Calendario di gravidanza", text(R.id.textViewTitle));
    }

    @Test
    public void pregnancyCalendarCountsOnlyCompletedMonthsWithinItsPages() {
        open(R.id.textViewGravidanza);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // With no user signed in, the calendar starts on the first page.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Primo mese", text(R.id.textViewTitolo));

        // Reopening the entry after signing in makes the calendar read the user's seeded date.
        // That date lies beyond the pages, so the index is held at the last page, 2.
        backend.signIn("giulia.bianchi@example.com", "Password2"); // seeded date: January 2025, beyond the pages
        back();
        click(R.id.textViewGravidanza);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        pregnancySince(DateTime.now().minusMonths(2).withDayOfMonth(15));
        back();
        click(R.id.textViewGravidanza);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void firstYearGuideHasAPagePerMonth() {
        open(R.id.textViewPrimoAnno);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Primo mese", text(R.id.textViewTitolo));
        // Jumps without a smooth scroll; idle then lets the pager create and attach the third
        // page.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals("Sesto mese", text(R.id.textViewTitolo));
        // Besides the month title, the page's own view carries a section heading in its
        // textViewTitle.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertEquals("LO SVEZZAMENTO", ((TextView) page.findViewById(R.id.textViewTitle)).getText().toString());
    }

    @Test
    public void coursesOfTheNearestStoreThenAnotherStoreAndACourseInTheWebView() {
        // Grants fine location, enables GPS and sets a last known fix near Torino before open, so
        // the courses screen starts on the store nearest that fix.
        shadowOf(backend.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = backend.app().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location torino = new Location(LocationManager.GPS_PROVIDER);
        torino.setLatitude(45.0620);
        torino.setLongitude(7.6780);
        torino.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, torino);

        open(R.id.textViewCorsi);
        assertEquals("IperBimbo Torino Lingotto", text(R.id.textViewPuntoVendita));
        assertEquals(List.of("Svezzamento"), texts(R.id.textViewNomeCorso));
        // Opens a store-picker dialog whose rows are ordered by distance from the fix; only the
        // first three rows are compared.
        click(R.id.layoutScegliPuntoVendita);
        RecyclerView stores = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(List.of("IperBimbo Torino Lingotto", "IperBimbo Milano Centro", "IperBimbo Roma Tiburtina"),
                texts(stores, R.id.textViewCitta).subList(0, 3));
        // Choosing the second store, Milano, reloads the course list for that store.
        stores.getChildAt(1).performClick();
        idle();
        assertEquals(List.of("Corso preparto", "Massaggio neonatale"), texts(R.id.textViewNomeCorso));
        // The first course's "discover more" button opens that course's page in the WebView.
        rows().getChildAt(0).findViewById(R.id.buttonScopriDiPiu).performClick();
        idle();
        WebView web = main.findViewById(R.id.webView);
        assertEquals("https://milano.store.example/corsi/preparto", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void coursesWithoutALocationGoByNameAndAStoreWithoutCourses() {
        // With no permission and no fix, the default store is the first by name, and the picker
        // lists stores alphabetically.
        open(R.id.textViewCorsi);
        assertEquals("IperBimbo Milano Centro", text(R.id.textViewPuntoVendita));
        click(R.id.layoutScegliPuntoVendita);
        RecyclerView stores = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(List.of("IperBimbo Milano Centro", "IperBimbo Roma Tiburtina", "IperBimbo Torino Lingotto"),
                texts(stores, R.id.textViewCitta).subList(0, 3));
        // Choosing row 1 switches to the Roma store, which has no courses, so a message dialog
        // appears instead of a list.
        stores.getChildAt(1).performClick();
        idle();
        assertEquals("IperBimbo Roma Tiburtina", text(R.id.textViewPuntoVendita));
        assertEquals("Non ci sono corsi per questo punto vendita", HomeContenutiJobsTest.dialogMessage());
    }

    /** A store list whose entries all lack an id leaves no store to offer: a message, no crash. */
    @Test
    public void coursesWithNoStoreToChooseShowAMessage() throws Exception {
        List<JsonObject> stores = serverField("stores");
        // Blanking every id_filiale makes each entry unusable.
        for (JsonObject store : stores) store.addProperty("id_filiale", "");
        open(R.id.textViewCorsi);
        assertEquals("Non sono state trovati negozi", HomeContenutiJobsTest.dialogMessage());
    }

    @Test
    public void bundledGuideOpensSwipesSurvivesTurningThePhoneAndBackLeavesIt() {
        // Runs every AsyncTask inline on the calling thread, so background work started by the
        // viewer is done before the page count is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        open(R.id.textViewGuida);
        assertTrue(current() instanceof PdfViewer);
        PDFView pdf = main.findViewById(R.id.pdfView);
        assertEquals(3, pdf.getPageCount());
        // The guide is paged sideways rather than scrolled vertically.
        assertFalse(pdf.isSwipeVertical());
        // Page indices are zero-based, so 1 is the second page.
        pdf.jumpTo(1);
        idle();
        assertEquals(1, pdf.getCurrentPage());

        // recreate rebuilds the activity as a configuration change would; the viewer must come
        // back with its three pages.
        main = controller.recreate().get();
        idle();
        assertTrue(current() instanceof PdfViewer);
        assertEquals(3, ((PDFView) main.findViewById(R.id.pdfView)).getPageCount());
        // Back leaves the viewer and returns to the Sfoglia fragment instead of closing the
        // activity.
        back();
        assertTrue(current() instanceof FragmentSfoglia);
    }

    // ---- helpers

    private void open(int entry) {
        // Each call builds a new activity, so a second open in the same test replaces the one
        // before.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        idle();
        click(entry);
    }

    private void pregnancySince(DateTime start) {
        // Fetches the signed-in user through the API, changes the date, and sends it back. The
        // update must return 200, so a failing update fails the test here rather than later.
        UserDetailResponse user = backend.api().getUser().blockingFirst().body();
        // The pattern keeps only the date and writes midnight as a literal time of day.
        user.setDatDolceAttesa(start.toString("yyyy-MM-dd'T'00:00:00"));
        assertEquals(200, backend.api().updateUser(user).blockingFirst().code());
    }

    private static void idle() {
        // Runs every task due on the main looper, including posted fragment transactions and
        // adapter updates.
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private void back() {
        main.onBackPressed();
        idle();
    }

    private Fragment current() {
        // Whatever fragment currently sits in the activity's main container.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private RecyclerView rows() {
        // Searches only the current fragment's view, so a RecyclerView in another attached
        // fragment is never picked.
        return current().getView().findViewById(R.id.recyclerView);
    }

    private List<String> texts(int id) {
        return texts(rows(), id);
    }

    /**
     * Reads only attached child rows, so rows that were never laid out are missing; the
     * tall-screen qualifier lets every row of these lists lay out.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private List<String> headers() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) {
            TextView header = rows().getChildAt(i).findViewById(R.id.textViewCategoria);
            // A row shows its category header only when it starts a new category, so hidden
            // headers are skipped.
            if (header.getVisibility() == View.VISIBLE) out.add(header.getText().toString());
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
