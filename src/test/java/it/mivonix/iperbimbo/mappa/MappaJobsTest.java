/*
 * Drives the store finder on MainActivity's tab 4 and a store's detail screen under Robolectric.
 * Before each activity is built, a test sets the Joda clock, GPS provider state, location
 * permission and last known fix. It then reads list order, distances, opening hours and the
 * intents started from the detail screen. today pins Joda's clock for the whole JVM, and realClock
 * restores the system clock after every test. rows measures and lays out the RecyclerView on every
 * read, so its child rows exist and reflect the latest data.
 */
package it.mivonix.iperbimbo.mappa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.StubBackendRule;
import it.mivonix.iperbimbo.activities.MainActivity;

/** The store finder (MainActivity's tab 4, FragmentMappa) and a store's detail (FragmentPuntoVenditaDetail). */
@RunWith(RobolectricTestRunner.class)
public class MappaJobsTest {

    @Rule
    public StubBackendRule backend = new StubBackendRule();

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void realClock() {
        // Without this, a clock fixed by today would leak into later tests in the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void findNearestStoreSearchAPlaceAndOpenItsDetail() {
        today(2024, 3, 6); // a Wednesday
        gps(true);
        allowAt(45.0620, 7.6780); // Torino Porta Nuova
        openMappa();
        // With a fix, stores are ordered by distance from it.
        assertEquals(List.of("Torino", "Milano", "Roma", "Vittoria"), column(R.id.textViewCitta));
        // Distances of 1 km or more read in kilometres with two decimals; under 1 km they read in
        // metres, as "377.88 m" in a later test.
        assertEquals("3.57 Km", column(R.id.textViewDistanza).get(0));

        AutoCompleteTextView cerca = main.findViewById(R.id.autoCompleteTextViewCerca);
        cerca.requestFocus();
        // Showing the dropdown before anything is typed must give an empty list without failing.
        cerca.showDropDown(); // before any search: an empty list
        cerca.dismissDropDown();
        cerca.setText("Corso");
        // Robolectric leaves the window's visibility GONE, so the widget does not open its list itself.
        cerca.showDropDown();
        ShadowLooper.idleMainLooper();
        // Picking the first suggestion sets the text to the full place and re-sorts the stores by
        // distance from that place.
        cerca.setListSelection(0);
        cerca.performCompletion();
        ShadowLooper.idleMainLooper();
        assertEquals("Via del Corso, 00186 Roma RM, Italia", cerca.getText().toString());
        assertEquals(List.of("Roma", "Milano", "Torino", "Vittoria"), column(R.id.textViewCitta));

        rows().getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Roma", text(R.id.textViewTitle));
        assertEquals("Via Tiburtina 500", text(R.id.textViewIndirizzo));
        assertEquals("0612345678", text(R.id.textViewTelefono));
        assertEquals("roma@store.example", text(R.id.textViewEmail));
        assertEquals("4.23 Km", text(R.id.textViewDistance));
        // The clock is fixed on a Wednesday, so today's hours are that day's row.
        assertEquals("9:30-20:00", text(R.id.textViewOrariOggi));
        LinearLayout week = main.findViewById(R.id.layoutContainer);
        // One row per weekday; the last row is Sunday.
        assertEquals(7, week.getChildCount());
        assertEquals("Domenica: chiuso", text(week.getChildAt(6), R.id.textViewNomeGiorno) + " " + text(week.getChildAt(6), R.id.textViewOrario));

        // With activity checking on, a start needs an activity that resolves the intent; with none
        // registered the directions click starts nothing.
        shadowOf(backend.app()).checkActivities(true);
        main.findViewById(R.id.imageViewDirections).performClick(); // no maps app: nothing opens
        assertNull(shadowOf(main).getNextStartedActivity());
        // The expected intent is a geo query for the store's address and city, limited to the maps
        // package.
        Intent maps = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode("Via Tiburtina 500, Roma")))
                .setPackage("com.google.android.apps.maps");
        // Registers an activity for that intent, so the second click resolves and starts it.
        installed(maps, "com.google.android.apps.maps");
        main.findViewById(R.id.imageViewDirections).performClick();
        assertTrue(maps.filterEquals(shadowOf(main).getNextStartedActivity()));
        shadowOf(backend.app()).checkActivities(false);

        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0612345678"));
        installed(dial, "com.example.dialer");
        main.findViewById(R.id.imageViewPhone).performClick();
        assertTrue(dial.filterEquals(shadowOf(main).getNextStartedActivity()));

        // The e-mail button wraps a SENDTO mailto intent in a chooser.
        main.findViewById(R.id.imageViewMessage).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:roma@store.example", mail.getData().getScheme() + ":" + mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void storesByCityUntilThePositionIsAllowedThenNearestFirst() {
        // GPS off gives a dialog asking to turn it on; the list falls back to city order with the
        // distance hidden.
        gps(false);
        openMappa();
        assertEquals(main.getString(R.string.must_turno_on_gps), dialogMessage());
        assertEquals(List.of("Milano", "Roma", "Torino", "Vittoria"), column(R.id.textViewCitta));
        assertEquals(View.GONE, rows().getChildAt(0).findViewById(R.id.textViewDistanza).getVisibility());

        gps(true);
        // GPS on but no permission yet: the fragment requests fine location and the list keeps
        // city order.
        openMappa();
        assertEquals(List.of("Milano", "Roma", "Torino", "Vittoria"), column(R.id.textViewCitta));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        allowAt(45.4815, 9.2106); // 378 m from the Milano store, nearer Torino than Roma
        // Pausing and resuming makes the fragment read the newly granted position and re-sort the
        // list.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Milano", "Torino", "Roma", "Vittoria"), column(R.id.textViewCitta));
        assertEquals("377.88 m", column(R.id.textViewDistanza).get(0));
        assertTrue(column(R.id.textViewDistanza).get(1).endsWith(" Km"));
    }

    @Test
    public void detailShowsTodaysHoursAndWhatTheStoreLacks() {
        gps(true);
        // NaN grants permission but sets no fix, so the list stays in city order and the detail
        // shows no distance.
        allowAt(Double.NaN, Double.NaN); // allowed, but no position known yet
        openMappa();
        assertEquals(List.of("Milano", "Roma", "Torino", "Vittoria"), column(R.id.textViewCitta));

        // The clock is changed after the list is open; the detail reads it again each time a row
        // is opened.
        today(2024, 3, 4); // a Monday: Torino is closed
        openRow(2);
        assertTrue(text(R.id.textViewOrariOggiHeader).startsWith("Oggi 04 "));
        assertEquals("chiuso", text(R.id.textViewOrariOggi));
        assertEquals("Distanza non disponibile", text(R.id.textViewDistance));
        // Back returns to the list; openRow idles first, so the transaction finishes before the
        // next row is clicked.
        main.onBackPressed();
        today(2024, 3, 10); // a Sunday
        openRow(2);
        assertEquals("10:00-19:00", text(R.id.textViewOrariOggi));
        main.onBackPressed();

        // Row 3 has no contact data: the e-mail block is hidden, and the directions and phone
        // buttons show messages instead of starting an activity.
        openRow(3); // Vittoria: no address, phone or e-mail
        assertEquals(View.GONE, main.findViewById(R.id.layoutEmail).getVisibility());
        main.findViewById(R.id.imageViewDirections).performClick();
        assertEquals("Indirizzo non disponibile", dialogMessage());
        main.findViewById(R.id.imageViewPhone).performClick();
        assertEquals("Telefono non disponibile", dialogMessage());
    }

    /**
     * Adds a ResolveInfo to the shadow package manager, so this intent resolves to an activity
     * named packageName plus ".Main".
     */
    private void installed(Intent intent, String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    private static void today(int year, int month, int day) {
        // Fixed at noon of that day in the default time zone; it stays fixed until realClock runs.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(year, month, day, 12, 0).getMillis());
    }

    private void gps(boolean on) {
        // Only the GPS provider is toggled; the app's checks are driven by this provider's state.
        shadowOf(backend.app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Grants the location permission; a real latitude also sets the device's last known position. */
    private void allowAt(double lat, double lng) {
        shadowOf(backend.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // NaN leaves the last known position unset, so there is a permission but no fix.
        if (Double.isNaN(lat)) return;
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf(backend.app().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private void openMappa() {
        // A new activity on each call, so state from an earlier open does not carry over.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).select();
        ShadowLooper.idleMainLooper();
    }

    private void openRow(int position) {
        ShadowLooper.idleMainLooper();
        rows().getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView rows() {
        RecyclerView rv = main.findViewById(R.id.recyclerView);
        // Forces a layout pass at a fixed 1000 by 3000 pixels, so the adapter creates and binds
        // rows; it is redone on each call to pick up new data.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private List<String> column(int id) {
        RecyclerView rv = rows();
        List<String> out = new ArrayList<>();
        // Reads only laid-out children, so the list must fit in the 3000-pixel height used by
        // rows.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i), id));
        return out;
    }

    private String text(int id) {
        // Searches from the decor view, so views in any attached fragment are found.
        return text(main.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Expects the latest dialog to be an appcompat AlertDialog. If there is none, or it is
        // another kind, the lookup throws and the test fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
