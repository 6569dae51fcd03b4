/*
 * Runs account tasks as a user would, through real activities under Robolectric, with
 * FixedGeocoder answering address lookups with the Milano address built in address(). Registration
 * is reached from the profile tab and filled over two steps. Each rule is checked by tapping
 * Avanti and reading the latest dialog, and the result is proven by signing in and reading the
 * user back from the server. Logout, a failing session and account deletion start from
 * signedInProfile and end in assertLoggedOut. assertLoggedOut expects a restarted MainActivity
 * with a cleared task and emptied tokens.
 */
package it.mivonix.iperbimbo.auth;

import static it.mivonix.iperbimbo.auth.SignInJobsTest.MARIO;
import static it.mivonix.iperbimbo.auth.SignInJobsTest.idle;
import static it.mivonix.iperbimbo.auth.SignInJobsTest.message;
import static it.mivonix.iperbimbo.auth.SignInJobsTest.started;
import static it.mivonix.iperbimbo.auth.SignInJobsTest.text;
import static it.mivonix.iperbimbo.auth.SignInJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.tabs.TabLayout;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import it.mivonix.iperbimbo.FixedGeocoder;
import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.StubBackendRule;
import it.mivonix.iperbimbo.activities.LoginRegisterAcitivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.activities.RegisterActivity;
import it.mivonix.iperbimbo.activities.ScanCodeActivity;
import it.mivonix.iperbimbo.data.UserDetailResponse;
import it.mivonix.iperbimbo.fragments.FragmentRegisterStep1;
import it.mivonix.iperbimbo.util.PreferenceHelper;

/** Jobs: registration, logout from the profile menu, forced logout on a dead session, account deletion. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class AccountJobsTest {

    @Rule
    public StubBackendRule backend = new StubBackendRule();

    /**
     * Each test starts with a fixed device id and exactly one geocoder answer; the found list is
     * static, so it would otherwise carry over between tests.
     */
    @Before
    public void device() {
        Settings.Secure.putString(backend.app().getContentResolver(), Settings.Secure.ANDROID_ID, "j7-device");
        FixedGeocoder.found.clear();
        FixedGeocoder.found.add(address());
    }

    @Test
    public void registerFromTheProfilePromptThenSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no one signed in, tab 3 shows the profile prompt with the login or register button.
        tab(main, 3);
        main.findViewById(R.id.buttonLoginRegistrati).performClick();
        // Each screen is built from the Intent the previous one started, so it gets that Intent's
        // extras.
        LoginRegisterAcitivity page = Robolectric.buildActivity(LoginRegisterAcitivity.class, started(main, LoginRegisterAcitivity.class)).setup().get();
        page.findViewById(R.id.buttonRegistrati).performClick();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, started(page, RegisterActivity.class)).setup().get();

        // Row 1 of the store dialog; the user read back at the end is expected to carry affiliate
        // 102 for it.
        pickStore(reg, 1);
        fill(reg, "anna.neri@example.com", "Segreta12", "Segreta12", "Anna", "Neri");
        type(reg, R.id.editTextPhone, "3331112222");
        // Exactly eighteen years before today. OK is pressed with no change and must give this
        // date, so the dialog opens on the latest date that passes the age check.
        String born = DateTime.now().minusYears(18).toString("yyyy-MM-dd");
        reg.findViewById(R.id.textViewDataDiNascita).performClick();
        ok();
        assertEquals(born, text(reg, R.id.textViewDataDiNascita));
        pickAddress(reg, "Via Roma 10");
        // The line shown joins the typed street with the postal code and locality from the
        // geocoder's address, not with its full address line.
        assertEquals("Via Roma 10, 20121 Milano", text(reg, R.id.textViewIndirizzo));
        scanCard(reg, R.id.layoutTessera, "2990000000059");
        assertEquals("2990000000059", text(reg, R.id.textViewTessera));
        avanti(reg);

        reg.findViewById(R.id.buttonAggiungiBambino).performClick();
        idle();
        RecyclerView babies = reg.findViewById(R.id.recyclerViewBambini);
        babies.getChildAt(0).findViewById(R.id.radioButtonFemale).performClick();
        babies.getChildAt(0).findViewById(R.id.layoutDataNascita).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from 0, so 4 is May. The row shows only month and year,
        // 05/2023, and the server is expected to store the first of that month.
        picker.updateDate(2023, 4, 17);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05/2023", ((TextView) babies.getChildAt(0).findViewById(R.id.textViewDataNascita)).getText().toString());
        // On the second step Avanti submits. OK on the success dialog is expected to finish
        // RegisterActivity.
        assertEquals("Registrazione completata! Ora puoi accedere.", next(reg));
        ok();
        assertTrue(reg.isFinishing());

        backend.signIn("anna.neri@example.com", "Segreta12");
        // Reads the new user's stored record to show that each form value reached the server.
        UserDetailResponse user = backend.api().getUser().blockingFirst().body();
        assertEquals("Anna", user.getDesNome());
        assertEquals("Via Roma 10", user.getDesIndirizzo());
        assertEquals("20121", user.getSigCAP());
        assertEquals("Milano", user.getDesLocalita());
        assertEquals(Integer.valueOf(102), user.getiDAffiliatoFromApp());
        assertTrue(user.getDatNascita().startsWith(born));
        assertEquals("F", user.getFigli().get(0).getFlgSesso());
        assertTrue(user.getFigli().get(0).getDatNascita().startsWith("2023-05-01"));
        assertEquals("2990000000059", backend.api().getFidelities().blockingFirst().body().get(0).getCdaFedelity());
    }

    @Test
    public void registrationFormChecksInOrder() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The store is checked before any field, so an empty form reports it first.
        assertEquals("Inserisci il tuo negozio preferito", next(reg));
        pickStore(reg, 0);
        // Each row gives email, password, confirmation, name and surname, then the next expected
        // message. Each row fixes the previous row's error, so together they fix the order of the
        // checks. 'abcdefgh' has eight characters but no digit.
        String[][] steps = {
                {"", "", "", "", "", "Inserisci l'indirizzo email"},
                {"mario@", "", "", "", "", "Inserisci un indirizzo email valido"},
                {MARIO, "", "", "", "", "Inserisci la password"},
                {MARIO, "abcdefgh", "", "", "", "La password deve avere una lunghezza di almeno 8 caratteri e contenere almeno un carattere numerico"},
                {MARIO, "abcdefg1", "", "", "", "Conferma la password"},
                {MARIO, "abcdefg1", "abcdefg2", "", "", "Le due password non combaciano"},
                {MARIO, "abcdefg1", "abcdefg1", "", "", "Inserisci il tuo nome"},
                {MARIO, "abcdefg1", "abcdefg1", "Mario", "", "Inserisci il tuo cognome"}};
        for (String[] s : steps) {
            fill(reg, s[0], s[1], s[2], s[3], s[4]);
            assertEquals(s[5], next(reg));
        }

        FragmentRegisterStep1 step1 = (FragmentRegisterStep1) reg.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        DateTime young = DateTime.now().minusYears(17);
        // onDateSet is called directly with a 0-based month, as DatePickerDialog passes it. One
        // year short of eighteen is refused, and the field stays empty.
        step1.onDateSet(null, young.getYear(), young.getMonthOfYear() - 1, young.getDayOfMonth());
        assertEquals("Bisogna essere maggiorenni per registrarsi al servizio", message());
        assertEquals("", text(reg, R.id.textViewDataDiNascita));

        // The geocoder still answers, yet a street without a house number is refused.
        pickAddress(reg, "Via Roma");
        assertEquals("Inserisci per favore un indirizzo completo di via, numero civico e citta", message());
        // With no geocoder answers, no postal code can be found and the address field is emptied.
        FixedGeocoder.found.clear();
        pickAddress(reg, "Via Roma 10");
        assertEquals("Non è stato possibile calcolare il cap di questo indirizzo. Prova a reinserire l'indirizzo.", message());
        assertEquals("", text(reg, R.id.textViewIndirizzo));

        // a second tap on a card row that holds a code takes the code off the form
        scanCard(reg, R.id.layoutPayback, "3080000009019");
        assertEquals("3080000009019", text(reg, R.id.textViewPayback));
        reg.findViewById(R.id.layoutPayback).performClick();
        assertEquals("", text(reg, R.id.textViewPayback));
        assertEquals(View.GONE, reg.findViewById(R.id.cancelPayback).getVisibility());

        fill(reg, MARIO, "abcdefg1", "abcdefg1", "Mario", "Rossi");
        avanti(reg);
        // MARIO already has an account on the server, so the submit on step 2 is refused.
        assertEquals("Email già registrata", next(reg));
        reg.findViewById(R.id.buttonAggiungiBambino).performClick();
        // A baby row with neither sex nor birth date blocks the submit.
        assertEquals("Indica sesso e data di nascita di ogni bambino", next(reg));

        // the first baby's row, recycled for a second baby with no sex yet, gives it none
        RecyclerView babies = reg.findViewById(R.id.recyclerViewBambini);
        babies.getChildAt(0).findViewById(R.id.radioButtonMale).performClick();
        reg.findViewById(R.id.buttonAggiungiBambino).performClick();
        idle();
        RecyclerView.ViewHolder row = babies.findViewHolderForAdapterPosition(0);
        babies.getAdapter().bindViewHolder(row, 1);
        babies.getAdapter().bindViewHolder(row, 1);
        assertFalse(((RadioButton) row.itemView.findViewById(R.id.radioButtonMale)).isChecked());
        assertFalse(((RadioButton) row.itemView.findViewById(R.id.radioButtonFemale)).isChecked());
    }

    @Test
    public void logoutFromTheProfileMenu() {
        MainActivity main = signedInProfile();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // performIdentifierAction runs the menu item as a tap would, without opening the overflow
        // menu.
        toolbar.getMenu().performIdentifierAction(R.id.actionLogout, 0);
        assertEquals("Confermi di voler uscire?", message());
        ok();
        assertLoggedOut(main);
    }

    @Test
    public void expiredSessionIsRefreshedOnceThenForcedLogout() {
        MainActivity main = signedInProfile();
        PreferenceHelper prefs = new PreferenceHelper(main);
        String refresh = prefs.getStringPreference("key_refresh_token");
        // expireSessions makes the server refuse the current access tokens. The calls made by
        // moving to tab 2 and then tab 3 must refresh and carry on, so the profile still loads and
        // a new refresh token is stored.
        backend.server.expireSessions();
        tab(main, 2);
        tab(main, 3);
        assertEquals("Mario", text(main, R.id.editTextNome));
        assertFalse(refresh.equals(prefs.getStringPreference("key_refresh_token")));

        backend.server.expireSessions();
        // A refresh token the server doesn't know makes the refresh fail too, which must end in
        // the expiry dialog and a logout.
        prefs.setStringPreference("key_refresh_token", "dead");
        tab(main, 2);
        assertEquals("La sessione è scaduta, devi rifare il Login", message());
        ok();
        assertLoggedOut(main);
    }

    @Test
    public void deleteAccountFromThePrivacyBlock() {
        MainActivity main = signedInProfile();
        main.findViewById(R.id.buttonRemove).performClick();
        assertEquals(main.getString(R.string.remove_account_alert), message());
        ok();
        assertEquals(main.getString(R.string.remove_account_successful), message());
        ok();
        assertLoggedOut(main);
        // 403 for the old credentials shows the account was removed on the server.
        assertEquals(403, backend.api().accessUser(MARIO, "Password1").blockingFirst().code());
    }

    /**
     * One Italian address with postal code, locality and position; registration reads the postal
     * code and locality from it.
     */
    private static Address address() {
        Address a = new Address(Locale.ITALY);
        a.setAddressLine(0, "Via Roma 10, 20121 Milano MI");
        a.setPostalCode("20121");
        a.setLocality("Milano");
        a.setLatitude(45.4654);
        a.setLongitude(9.1866);
        return a;
    }

    private MainActivity signedInProfile() {
        backend.signIn(MARIO, "Password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 3);
        assertEquals("Mario", text(main, R.id.editTextNome));
        return main;
    }

    private static void assertLoggedOut(MainActivity main) {
        idle();
        Intent again = started(main, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK shows the restart drops the screens beneath it.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        PreferenceHelper prefs = new PreferenceHelper(main);
        // Cleared tokens read back as empty strings, and the privacy flag reads false.
        assertEquals("", prefs.getStringPreference("key_access_token"));
        assertEquals("", prefs.getStringPreference("key_user_token"));
        assertFalse(prefs.getPrivacyFlag());
    }

    private static void tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
        idle();
    }

    private static void pickStore(RegisterActivity reg, int row) {
        reg.findViewById(R.id.textViewPuntoVendita).performClick();
        idle();
        // The store list opens in a dialog whose rows are the RecyclerView's children, so only
        // rows already laid out can be picked.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.getChildAt(row).performClick();
        idle();
    }

    /** Address field: the Places stand-in's search screen, typed into and confirmed, answers the form. */
    private static void pickAddress(RegisterActivity reg, String typed) {
        reg.findViewById(R.id.textViewIndirizzo).performClick();
        Intent search = started(reg, AutocompleteActivity.class);
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // The search form is the first child of the content view: child 0 is the text field and
        // child 1 the confirm button.
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(typed);
        form.getChildAt(1).performClick();
        // The result is passed back by hand, because Robolectric does not deliver results between
        // activities that are built separately.
        shadowOf(reg).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        idle();
    }

    private static void fill(Activity reg, String email, String password, String confirm, String name, String surname) {
        type(reg, R.id.editTextEmail, email);
        type(reg, R.id.editTextPassword, password);
        type(reg, R.id.editTextConfirmPassword, confirm);
        type(reg, R.id.editTextNome, name);
        type(reg, R.id.editTextCognome, surname);
    }

    /** Taps a card row, allows the camera and hands the scanner's code back. */
    private static void scanCard(RegisterActivity reg, int row, String code) {
        reg.findViewById(row).performClick();
        idle();
        // The dialog's scan button first asks for the camera permission through an activity
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttoScansionaTessera).performClick();
        idle();
        Intent ask = shadowOf(reg).getNextStartedActivity();
        shadowOf(reg.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission answer is faked with the extras the system permission screen returns.
        shadowOf(reg).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        idle();
        // The scanner's answer carries the code in the CODE extra.
        shadowOf(reg).receiveResult(started(reg, ScanCodeActivity.class), Activity.RESULT_OK, new Intent().putExtra("CODE", code));
        idle();
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void avanti(RegisterActivity reg) {
        reg.findViewById(R.id.buttonAvanti).performClick();
        idle();
    }

    /**
     * Taps Avanti and returns the latest dialog's message, the result of the check that tap
     * triggered.
     */
    private static String next(RegisterActivity reg) {
        avanti(reg);
        return message();
    }
}
