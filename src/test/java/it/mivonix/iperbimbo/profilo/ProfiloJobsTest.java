/*
 * Drives the profile tab of the main activity under Robolectric against the stub backend, then
 * reads the user back from that backend to check what was actually saved. Each test signs in
 * through the rule and opens a fresh activity on tab index 3 via profile(). Results of started
 * activities (places autocomplete, children screen) are handed back with receiveResult on the same
 * intent. The clock is fixed before each test and the geocoder shadow's shared result list is
 * emptied, so pickers and lookups behave the same in every run. Clicks are followed by idling the
 * main looper so posted work has run before the next assertion.
 */
package it.mivonix.iperbimbo.profilo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.tabs.TabLayout;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import it.mivonix.iperbimbo.FixedGeocoder;
import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.StubBackendRule;
import it.mivonix.iperbimbo.activities.FigliActivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.data.Figli;
import it.mivonix.iperbimbo.data.UserDetailResponse;
import it.mivonix.iperbimbo.data.requestBodies.CreateAccountRequestBody;
import it.mivonix.iperbimbo.data.requestBodies.UserRequestBody;
import it.mivonix.iperbimbo.fragments.base.FragmentHome;
import it.mivonix.iperbimbo.fragments.base.FragmentProfilo;
import it.mivonix.iperbimbo.stubserver.StubServer;
import it.mivonix.iperbimbo.util.PreferenceHelper;

/** The profile tab (MainActivity tab 3): personal data, consents, address, favourite store, children, pregnancy. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class ProfiloJobsTest {

    /**
     * Supplies the stub server, the sign-in used by profile() and the api() through which user()
     * reads saved data; as a JUnit rule it is applied around every test.
     */
    @Rule
    public StubBackendRule backend = new StubBackendRule();

    /**
     * Dialog texts compared verbatim by dialogMessage(), so any change of wording or trailing
     * punctuation in the app breaks these tests.
     */
    private static final String KEEP_ACCESS = "Per mantenere l'accesso all'app, è necessario dare il consenso per l'invio di comunicazioni commerciali almeno a una delle due opzioni: SMS/e-mail.";
    private static final String NEED_CONSENT = "Per accedere all'app, è necessario dare il consenso per l'invio di comunicazioni commerciali almeno a una delle due opzioni: SMS/e-mail";
    private static final String PREGNANCY_LIMITS = "Inserisci per favore una data non piu vecchia di un anno e che non sia oltre il giorno corrente";

    /**
     * Activity under test; replaced by profile() and by the signed-out start of the consents test,
     * and read by tabs(), text() and the helpers.
     */
    private MainActivity main;

    @Before
    public void fixClock() {
        // 15 June 2026, noon: months after and more than a year before it exist in every picker
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 6, 15, 12, 0).getMillis());
        // The found list is static and so outlives a test; a leftover result would let the
        // refused-address test geocode successfully.
        FixedGeocoder.found.clear();
    }

    @After
    public void freeClock() {
        // Restores the real clock so frozen time does not leak into other test classes.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void seeAndEditPersonalDataAndConsents() {
        profile("mario.rossi@example.com", "Password1");
        EditText nome = main.findViewById(R.id.editTextNome), phone = main.findViewById(R.id.editTextPhone);
        assertEquals("Mario", nome.getText().toString());
        assertEquals("3401112233", phone.getText().toString());
        assertEquals("1985-03-21", text(R.id.textViewDataDiNascita));
        CheckBox sms = main.findViewById(R.id.checkBoxSms);
        assertFalse(sms.isChecked());
        assertTrue(((CheckBox) main.findViewById(R.id.checkBoxEmail)).isChecked());
        assertEquals(View.GONE, main.findViewById(R.id.layoutInizioGravidanza).getVisibility());

        // Focus is taken, the text changed and focus dropped again, so the name edit ends the way
        // leaving the field would, unlike the phone edit below that is left focused.
        nome.requestFocus();
        nome.setText("Marco");
        nome.clearFocus();
        sms.performClick();
        main.findViewById(R.id.checkboxAnalisi).performClick();
        // Choosing female is what makes the pregnancy row appear; it was hidden for this user at
        // load.
        main.findViewById(R.id.radioButtonFemale).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutInizioGravidanza).getVisibility());
        main.findViewById(R.id.textViewDataDiNascita).performClick();
        AlertDialog picker = latestDialog();
        // The year picker is taken by position: third child of the first child of the dialog's
        // custom view; the date asserted after confirming shows the year moved by one.
        NumberPicker year = (NumberPicker) ((ViewGroup) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).getChildAt(2);
        year.setValue(1986);
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand with the old and new year.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 1985, 1986);
        press(picker, AlertDialog.BUTTON_POSITIVE);
        assertEquals("1986-03-21", text(R.id.textViewDataDiNascita));
        UserDetailResponse u = user();
        assertEquals("Marco", u.getDesNome());
        assertTrue(u.getIndConsensoInvioSMS() && u.getIndConsensoInvioEmail() && u.getIndPrivAnalisi());
        assertEquals("F", u.getFlgSesso());
        assertEquals("1986-03-21", u.getDatNascita());

        // leaving the tab with an edit pending: the edit is sent, then Home shows
        phone.requestFocus();
        phone.setText("3409998877");
        // Tab index 2 is Home, as the fragment check shows; the phone field still has focus here,
        // so the pending edit must be sent by leaving the tab.
        tabs().getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertEquals("3409998877", user().getDesCell());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FragmentHome);
    }

    @Test
    public void consentsLockTheTabsAndUntickingBothAsksToLogOut() {
        // not signed in: only the login prompt, and leaving the tab switches at once
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed out, the profile tab shows only the login layout.
        tabs().getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutLogin).getVisibility());
        tabs().getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FragmentHome);

        profile("mario.rossi@example.com", "Password1");
        CheckBox email = main.findViewById(R.id.checkBoxEmail);
        // This user starts with SMS off, so unticking email would leave no consent at all and the
        // keep-access warning appears.
        email.performClick();
        assertEquals(KEEP_ACCESS, dialogMessage());
        // Declining the logout still stores email as off, then a second warning follows and every
        // tab is made unclickable.
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(user().getIndConsensoInvioEmail());
        assertEquals(NEED_CONSENT, dialogMessage());
        assertTabsClickable(false);

        // Ticking email again restores one consent, which is saved and unlocks the tabs.
        email.performClick();
        assertTrue(user().getIndConsensoInvioEmail());
        assertTabsClickable(true);

        email.performClick();
        assertEquals(KEEP_ACCESS, dialogMessage());
        // Accepting logs out: the stored access token becomes empty and the main activity is
        // started again.
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("", new PreferenceHelper(main).getStringPreference("key_access_token"));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Signs in again after the logout, then checks that neither consent was left on in the
        // backend.
        backend.signIn("mario.rossi@example.com", "Password1");
        assertFalse(user().getIndConsensoInvioEmail() || user().getIndConsensoInvioSMS());
    }

    @Test
    public void setHomeAddressThroughPlacesAndGeocoder() {
        profile("mario.rossi@example.com", "Password1");
        // The geocoder shadow will answer the lookup with this prepared address, whose fields the
        // assertions below expect copied into the profile.
        FixedGeocoder.found.add(nizza());
        pickAddress("Via Nizza 20");
        assertEquals("Via Nizza 20, 10126 Torino TO, Italia", text(R.id.textViewIndirizzo));
        assertEquals("10126", text(R.id.textViewCap));
        UserDetailResponse u = user();
        assertEquals("Via Nizza 20, 10126 Torino TO, Italia", u.getDesIndirizzo());
        assertEquals("10126", u.getSigCAP());
        assertEquals("Torino", u.getDesLocalita());
        // Coordinates reach the backend as strings taken from the address's latitude and
        // longitude.
        assertEquals("45.05", u.getLatAddress());
        assertEquals("7.66", u.getLonAddress());
    }

    @Test
    public void addressWithoutHouseNumberOrCapIsRefused() {
        profile("mario.rossi@example.com", "Password1");
        // A geocoder result exists here, so the refusal comes from the typed text lacking a house
        // number.
        FixedGeocoder.found.add(nizza());
        pickAddress("Via Nizza");
        assertEquals("Inserisci per favore un indirizzo completo", dialogMessage());
        // With no geocoder result the postal code cannot be found, which gives the second error.
        FixedGeocoder.found.clear();
        pickAddress("Via Nizza 20");
        assertEquals("Non è stato possibile calcolare il cap di questo indirizzo. Prova a reinserire l'indirizzo.", dialogMessage());
        // After both refusals the earlier address remains both on screen and in the backend.
        assertEquals("Via Roma 1", text(R.id.textViewIndirizzo));
        assertEquals("Via Roma 1", user().getDesIndirizzo());
    }

    @Test
    public void chooseFavouriteStore() {
        profile("mario.rossi@example.com", "Password1");
        // The field first shows the current favourite store, then opens a dialog listing the stub
        // server's stores.
        main.findViewById(R.id.textViewNegozioPreferito).performClick();
        assertEquals("IperBimbo Milano Centro", text(R.id.textViewNegozioPreferito));
        RecyclerView list = latestDialog().findViewById(R.id.recyclerView);
        // Row index 2 corresponds to store id 103, which is then saved and shown by name.
        row(list, 2).performClick();
        assertEquals(Integer.valueOf(103), user().getiDAffiliatoFromApp());
        assertEquals("IperBimbo Torino Lingotto", text(R.id.textViewNegozioPreferito));
    }

    @Test
    public void noStoresMessage() throws Exception {
        profile("mario.rossi@example.com", "Password1");
        // The stub server keeps its stores in a private field, so reflection is used to empty that
        // list for this test only.
        Field stores = StubServer.class.getDeclaredField("stores");
        stores.setAccessible(true);
        ((List<?>) stores.get(backend.server)).clear();
        main.findViewById(R.id.textViewNegozioPreferito).performClick();
        assertEquals("Non sono state trovati negozi", dialogMessage());
    }

    @Test
    public void manageChildrenAndSaveThemToTheProfile() {
        profile("mario.rossi@example.com", "Password1");
        FigliActivity figli = openFigli();
        RecyclerView list = figli.findViewById(R.id.recyclerView);
        // This user already has one child, so confirming the add dialog with its default month
        // makes two rows.
        figli.findViewById(R.id.textViewAggiungiBambino).performClick();
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);   // January 2026
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is the child just added; it is edited to female and to month picker value 1, which
        // the saved date below shows as the second month of the year, first day.
        row(list, 1).performClick();
        AlertDialog edit = latestDialog();
        assertEquals("Gennaio 2026", ((TextView) edit.findViewById(R.id.textViewDataNascita)).getText().toString());
        edit.findViewById(R.id.radioButtonFemale).performClick();
        ((NumberPicker) edit.findViewById(R.id.numberPickerMese)).setValue(1);
        press(edit, AlertDialog.BUTTON_POSITIVE);
        // Deleting row 0 removes the child the profile started with, leaving only the edited one.
        row(list, 0).findViewById(R.id.imageViewDelete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        // Confirming sets the screen's result; delivering it to the main activity with the intent
        // that opened it is what sends the list to the backend.
        figli.findViewById(R.id.buttonConferma).performClick();
        shadowOf(main).receiveResult(figliIntent, shadowOf(figli).getResultCode(), shadowOf(figli).getResultIntent());
        List<Figli> saved = user().getFigli();
        assertEquals(1, saved.size());
        assertEquals("F", saved.get(0).getFlgSesso());
        assertEquals("2026-02-01", saved.get(0).getDatNascita());

        // opened with no list at all, the screen shows the first child added
        figli = Robolectric.buildActivity(FigliActivity.class).setup().get();
        figli.findViewById(R.id.textViewAggiungiBambino).performClick();
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, ((RecyclerView) figli.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** A profile without a phone, shown as loaded, counts as not edited. */
    @Test
    public void profileWithoutPhoneIsNotEdited() {
        UserRequestBody user = new UserRequestBody();
        user.setEmail("anna.neri@example.com");
        user.setPassword("Password3");
        user.setFirstName("Anna");
        user.setLastName("Neri");
        CreateAccountRequestBody body = new CreateAccountRequestBody();
        body.setUser(user);
        // Creates an account that never sets a phone; blockingFirst waits for the call so the
        // sign-in that follows finds it.
        backend.api().createAccount(body).blockingFirst();
        profile("anna.neri@example.com", "Password3");
        assertEquals("", ((EditText) main.findViewById(R.id.editTextPhone)).getText().toString());
        // Loading the empty phone into its field must not mark the profile as changed.
        assertFalse(((FragmentProfilo) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).hasUserBeenEdited());
    }

    @Test
    public void recordPregnancyMonthAndBabySex() {
        // This user is loaded with a pregnancy already recorded, so the row is visible without
        // choosing a sex.
        profile("giulia.bianchi@example.com", "Password2");
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutInizioGravidanza).getVisibility());
        assertEquals("January 2025", text(R.id.textViewDataGravidanzaCorrente));
        // Month index 2 and year index 0 give the first day of the third month of the fixed
        // clock's year, as the stored value shows; the label uses English month names while the
        // children dialog uses Italian ones.
        pregnancy(2, 0, R.id.radioButtonMale);
        UserDetailResponse u = user();
        assertEquals("2026-03-01", u.getDatDolceAttesa());
        assertEquals("M", u.getFlgSessoDolceAttesa());
        assertEquals("March 2026", text(R.id.textViewDataGravidanzaCorrente));
    }

    @Test
    public void datesInTheFutureOrOverAYearOldAreRefused() {
        profile("giulia.bianchi@example.com", "Password2");
        // Month index 6 in the fixed clock's year lies after the fixed day, so it is refused.
        pregnancy(6, 0, R.id.radioButtonFemale);   // July 2026
        assertEquals(PREGNANCY_LIMITS, dialogMessage());
        // Year index 1 goes back a year; with month index 4 the date is more than a year before
        // the fixed day and is refused too.
        pregnancy(4, 1, R.id.radioButtonFemale);   // May 2025
        assertEquals(PREGNANCY_LIMITS, dialogMessage());
        // Neither refused date was stored: the backend keeps its original value, time part
        // included.
        assertEquals("2025-01-15T00:00:00", user().getDatDolceAttesa());

        FigliActivity figli = openFigli();
        // Month picker value 6 lies after the fixed day, so the child is refused and the list
        // stays empty for this user.
        figli.findViewById(R.id.textViewAggiungiBambino).performClick();
        ((NumberPicker) latestDialog().findViewById(R.id.numberPickerMese)).setValue(6);
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Inserisci per favore una data che non sia oltre il giorno corrente", dialogMessage());
        assertEquals(0, ((RecyclerView) figli.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // a male profile hides the pregnancy row and clears the pregnancy
        main.findViewById(R.id.radioButtonMale).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layoutInizioGravidanza).getVisibility());
        assertNull(user().getDatDolceAttesa());
    }

    // ---- helpers

    private void profile(String email, String password) {
        // Signing in before building the activity means it starts with a session; tab 3 is then
        // selected and the looper idled so the profile loads.
        backend.signIn(email, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs().getTabAt(3).select();
        ShadowLooper.idleMainLooper();
    }

    private TabLayout tabs() {
        return main.findViewById(R.id.tabLayout);
    }

    /**
     * The tab strip is the TabLayout's first child; each tab view's clickable flag shows whether
     * the consent lock is on.
     */
    private void assertTabsClickable(boolean clickable) {
        ViewGroup strip = (ViewGroup) tabs().getChildAt(0);
        // Checks every tab, so one tab left clickable while locked fails the assertion.
        for (int i = 0; i < strip.getChildCount(); i++) assertEquals(clickable, strip.getChildAt(i).isClickable());
    }

    /**
     * Builds the result the geocoder shadow returns; its address line, postal code, locality and
     * coordinates are what the address test expects saved.
     */
    private static Address nizza() {
        Address a = new Address(Locale.ITALY);
        a.setAddressLine(0, "Via Nizza 20, 10126 Torino TO, Italia");
        a.setPostalCode("10126");
        a.setLocality("Torino");
        a.setLatitude(45.05);
        a.setLongitude(7.66);
        return a;
    }

    /** Taps the address, types into the Places stand-in, taps OK and hands its result back. */
    private void pickAddress(String typed) {
        main.findViewById(R.id.textViewIndirizzo).performClick();
        // The click starts the autocomplete screen for a result; its intent is kept both to build
        // that screen and to deliver the result to the same request.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, started).setup().get();
        // The form's first child is the text field and its second the confirm button.
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(typed);
        form.getChildAt(1).performClick();
        // Hands back whatever result code and data the autocomplete screen set, then idles so the
        // geocoding and saving run.
        shadowOf(main).receiveResult(started, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Kept so the children test can deliver FigliActivity's result against the request that opened
     * it.
     */
    private Intent figliIntent;

    /**
     * Tapping the children row starts the children screen for a result; it is then built from that
     * same intent.
     */
    private FigliActivity openFigli() {
        main.findViewById(R.id.layoutFigli).performClick();
        figliIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FigliActivity.class, figliIntent).setup().get();
    }

    /** Opens the pregnancy dialog, picks month and year by picker index and the baby's sex, confirms. */
    private void pregnancy(int month, int year, int sex) {
        // Tapping the row opens the pregnancy dialog, fetched next as the latest dialog.
        main.findViewById(R.id.layoutInizioGravidanza).performClick();
        AlertDialog dialog = latestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPickerMese)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerAnno)).setValue(year);
        dialog.findViewById(sex).performClick();
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Robolectric does no layout pass by itself, so the list is measured and laid out at a fixed
     * size; without it findViewHolderForAdapterPosition returns null and the call fails.
     */
    private static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the chosen dialog button, then idles so the click's handlers and any follow-up dialog
     * run.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles first so a dialog shown from posted work already counts as the latest one; a latest
     * dialog of another type makes the cast fail.
     */
    private static AlertDialog latestDialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Reads the user straight from the backend, blocking on the call, so assertions check what was
     * saved rather than what is on screen.
     */
    private UserDetailResponse user() {
        return backend.api().getUser().blockingFirst().body();
    }

    /**
     * Reads the standard message view of the latest dialog.
     */
    private static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

}
