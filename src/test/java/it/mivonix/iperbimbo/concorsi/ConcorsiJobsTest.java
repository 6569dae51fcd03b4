/*
 * Robolectric tests drive the contest screens end to end against the stub backend from
 * StubBackendRule, signing users in, starting each screen from the intent the previous one
 * launched and clicking views and dialogs. The helpers chain together: start builds an activity
 * and drains the main looper, next takes a started intent that has a component and checks its
 * target, partecipa lays out the contest list and taps a row, and message and press read and
 * answer the showing AlertDialog. Backend state set earlier, such as a participation made through
 * the API or a contest edited by reflection, changes what later screens show, so step order
 * matters. Outcomes are confirmed at the end by querying the API again.
 */
package it.mivonix.iperbimbo.concorsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.StubBackendRule;
import it.mivonix.iperbimbo.activities.LoginRegisterAcitivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.activities.ScanCodeActivity;
import it.mivonix.iperbimbo.activities.concorsi.ActivityInstantWinPreview;
import it.mivonix.iperbimbo.activities.concorsi.ActivityInstantWinPrize;
import it.mivonix.iperbimbo.activities.concorsi.ActivityInstantWinScegliCitta;
import it.mivonix.iperbimbo.activities.concorsi.ActivityInstantWinTakePicture;
import it.mivonix.iperbimbo.activities.concorsi.ActivityInstantWinTermini;
import it.mivonix.iperbimbo.activities.concorsi.LaTuaAppTiPremiaActivity;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.fragments.FragmentConcorsi;
import it.mivonix.iperbimbo.fragments.base.FragmentCarte;
import it.mivonix.iperbimbo.stubserver.StubServer;
import it.mivonix.iperbimbo.util.PreferenceHelper;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Contests: the instant-win photo contest, the "La tua app ti premia" discount and the daily Payback reminder. */
@RunWith(RobolectricTestRunner.class)
public class ConcorsiJobsTest {

    /**
     * Each test reaches the stub server, its API client and signIn through this rule; activities
     * started after a signIn run as that user.
     */
    @Rule
    public StubBackendRule backend = new StubBackendRule();

    @Test
    public void instantWinFromContestsListToPrize() throws Exception {
        // Giulia played first today, so Mario's is the 2nd participation: a win.
        backend.signIn("giulia.bianchi@example.com", "Password2");
        // The participation goes straight through the API while Giulia is signed in, before any
        // screen is started.
        playInstantWin();
        backend.signIn("mario.rossi@example.com", "Password1");
        MainActivity main = start(MainActivity.class, null);
        FragmentConcorsi concorsi = contests(main);
        RecyclerView list = concorsi.getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());   // the inactive contest 3 is not listed
        // Row 0 is the instant-win contest, PrgConcorso 1, which is checked at the end; its button
        // starts the preview from MainActivity, so next reads from main.
        partecipa(concorsi, 0);

        ActivityInstantWinPreview preview = start(ActivityInstantWinPreview.class, next(main, ActivityInstantWinPreview.class));
        assertEquals("Instant Win", text(preview, R.id.textViewTitle));
        preview.findViewById(R.id.textViewPartecipa).performClick();

        ActivityInstantWinTermini termini = start(ActivityInstantWinTermini.class, next(preview, ActivityInstantWinTermini.class));
        // Both boxes are ticked before Conferma; the second test covers the case where one is
        // missing.
        termini.findViewById(R.id.checboxRegolamento).performClick();
        termini.findViewById(R.id.checboxConsensoImmagine).performClick();
        termini.findViewById(R.id.textViewConferma).performClick();

        ActivityInstantWinScegliCitta citta = start(ActivityInstantWinScegliCitta.class, next(termini, ActivityInstantWinScegliCitta.class));
        assertEquals("IperBimbo Milano Centro - Milano", text(citta, R.id.textViewPuntoVendita));
        citta.findViewById(R.id.textViewConferma).performClick();

        Intent toPicture = next(citta, ActivityInstantWinTakePicture.class);
        // The store id 101 travels to the picture screen as an extra; the default of 0 makes a
        // missing extra fail the check.
        assertEquals(101, toPicture.getIntExtra(ActivityInstantWinTakePicture.KEY_ID_FILIALE, 0));
        // Granting both permissions before the screen starts lets the click reach the capture
        // intent; any permission request started instead is skipped by next.
        shadowOf(backend.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A camera activity registered for ACTION_IMAGE_CAPTURE with CATEGORY_DEFAULT gives the
        // package manager something to resolve the capture intent to.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(backend.app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(backend.app().getPackageManager()).addIntentFilterForActivity(camera, capture);
        ActivityInstantWinTakePicture picture = start(ActivityInstantWinTakePicture.class, toPicture);
        picture.findViewById(R.id.textViewAction).performClick();

        // The camera app: writes the shot into the file the screen created and returns RESULT_OK.
        Intent shot = shadowOf(picture).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The screen created exactly one file in the app's Pictures directory before launching the
        // camera; a 40x30 JPEG at quality 90 is written into it so the file has content when the
        // result comes back.
        File[] files = picture.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        try (FileOutputStream out = new FileOutputStream(files[0])) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the screen has to find the shot by the file path
        // it kept.
        shadowOf(picture).receiveResult(shot, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // After a picture the action button reads "Invia", and a second click on it sends the
        // participation.
        assertEquals("Invia", text(picture, R.id.textViewAction));
        picture.findViewById(R.id.textViewAction).performClick();

        Intent toPrize = next(picture, ActivityInstantWinPrize.class);
        // The prize screen receives the same absolute path under "key_picture".
        assertEquals(files[0].getAbsolutePath(), toPrize.getStringExtra("key_picture"));
        // The controller is kept so the screen can later be paused, stopped and destroyed in
        // order.
        ActivityController<ActivityInstantWinPrize> prize = Robolectric.buildActivity(ActivityInstantWinPrize.class, toPrize).setup();
        assertEquals("Complimenti, hai vinto!", text(prize.get(), R.id.textViewWin));
        assertEquals("Complimenti, hai vinto! Ritira il premio nel punto vendita scelto.", text(prize.get(), R.id.textViewWin2));
        prize.get().findViewById(R.id.textViewAction).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(prize.get()).getNextStartedActivity().getComponent().getClassName());
        // Tearing the prize screen down and draining the looper gives MainActivity the chance to
        // switch its frame to FragmentCarte.
        prize.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FragmentCarte);   // GO_TO_CARDS

        // The server recorded the participation, read back through a fresh contest list.
        assertTrue(contest(1).getIndPartecipato());
    }

    @Test
    public void instantWinFromFlyerBannerAndAfterLoginWithTermsRules() {
        // Nobody is signed in for this test until the signIn further down.
        MainActivity main = start(MainActivity.class, null);
        // This test reaches the instant win through the flyer banner on the promotions screen, not
        // through the contest list.
        main.findViewById(R.id.layoutPromozioni).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.imageViewConcorso).performClick();
        ActivityInstantWinPreview preview = start(ActivityInstantWinPreview.class, next(main, ActivityInstantWinPreview.class));

        // Signed out: a login prompt that marks the instant win as pending; a cancelled login clears it.
        PreferenceHelper prefs = new PreferenceHelper(backend.app());
        preview.findViewById(R.id.textViewPartecipa).performClick();
        // The positive button of the login prompt starts LoginRegisterAcitivity.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent login = next(preview, LoginRegisterAcitivity.class);
        // The pending value is 1 here and 2 in the discount test, the same as the PrgConcorso of
        // the contest being played; -1 means nothing is pending.
        assertEquals(1, prefs.getPendingGiocoToShow());
        shadowOf(preview).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals(-1, prefs.getPendingGiocoToShow());
        // A second attempt leaves the flag set, and the login itself is done by backend.signIn.
        preview.findViewById(R.id.textViewPartecipa).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        next(preview, LoginRegisterAcitivity.class);
        assertEquals(1, prefs.getPendingGiocoToShow());

        // After login MainActivity reopens the instant win once.
        backend.signIn("mario.rossi@example.com", "Password1");
        MainActivity after = start(MainActivity.class, null);
        // The new MainActivity starts the preview without any click, and starting it consumes the
        // pending flag.
        ActivityInstantWinPreview reopened = start(ActivityInstantWinPreview.class, next(after, ActivityInstantWinPreview.class));
        assertEquals(-1, prefs.getPendingGiocoToShow());
        reopened.findViewById(R.id.textViewPartecipa).performClick();

        // Terms: both boxes needed, no request without them; 409 once played today.
        ActivityInstantWinTermini termini = start(ActivityInstantWinTermini.class, next(reopened, ActivityInstantWinTermini.class));
        // The earlier preview intent is cleared so that the null check below only sees what the
        // invalid confirm started.
        shadowOf(termini).clearNextStartedActivities();
        termini.findViewById(R.id.checboxRegolamento).performClick();
        termini.findViewById(R.id.textViewConferma).performClick();
        assertEquals("Per partecipare devi accettare le regole del concorso e dare il consenso all'utilizzo della foto", message());
        assertNull(shadowOf(termini).getNextStartedActivity());
        // Playing now through the API makes the server answer 409 to the valid confirm that
        // follows.
        playInstantWin();
        termini.findViewById(R.id.checboxConsensoImmagine).performClick();
        termini.findViewById(R.id.textViewConferma).performClick();
        assertEquals("Spiacenti, ci risulta che hai già partecipato a questo concorso oggi", message());
        assertNull(shadowOf(termini).getNextStartedActivity());
    }

    @Test
    public void discountWithPaybackScanToScontoUsato() {
        backend.signIn("mario.rossi@example.com", "Password1");
        // The scanner only needs the camera permission.
        shadowOf(backend.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class, null);
        // Row 1 is the discount contest, PrgConcorso 2.
        partecipa(contests(main), 1);

        // Mario has no Payback card (409): scan one, then the participation resumes.
        assertEquals("Per partecipare al concorso è necessario caricare la propria tessera Payback.", message());
        Button scan = dialog().findViewById(R.id.buttoScansionaTessera);
        assertEquals("Scansiona carta Payback", scan.getText().toString());
        scan.performClick();
        Intent scanner = next(main, ScanCodeActivity.class);
        // The scanner's result carries the card number under "CODE"; MainActivity handles it and
        // the participation goes on to LaTuaAppTiPremiaActivity.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("CODE", "3080000009019"));
        ShadowLooper.idleMainLooper();

        LaTuaAppTiPremiaActivity premia = start(LaTuaAppTiPremiaActivity.class, next(main, LaTuaAppTiPremiaActivity.class));
        premia.findViewById(R.id.textViewUsaSconto).performClick();
        assertEquals("Attenzione: se confermi, perderai il buono sconto e non sarà più possibile utilizzarlo in cassa.", message());
        // Confirming spends the discount; the success dialog's positive button then returns to
        // MainActivity and finishes this screen.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(premia.getString(R.string.sconto_usato_ok), message());
        press(DialogInterface.BUTTON_POSITIVE);
        next(premia, MainActivity.class);
        assertTrue(premia.isFinishing());

        // The scanned code was stored on Mario's profile on the server.
        assertEquals("3080000009019", backend.api().getUser().blockingFirst().body().getCdaPayback());
        assertTrue(contest(2).getIndPartecipato());
    }

    @Test
    public void discountSignedOutComesBackAfterLoginAndRefusals() throws Exception {
        PreferenceHelper prefs = new PreferenceHelper(backend.app());
        // Signed out, so both taps on the discount row end at the login prompt.
        MainActivity main = start(MainActivity.class, null);
        FragmentConcorsi concorsi = contests(main);
        partecipa(concorsi, 1);
        assertEquals("Per partecipare al concorso è necessario essere registrati e avere effettuato l'accesso con le proprie credenziali.", message());
        press(DialogInterface.BUTTON_POSITIVE);
        // Cancelling the login clears the pending value just as it does for the instant win.
        shadowOf(main).receiveResult(next(main, LoginRegisterAcitivity.class), Activity.RESULT_CANCELED, null);
        assertEquals(-1, prefs.getPendingGiocoToShow());
        partecipa(concorsi, 1);
        press(DialogInterface.BUTTON_POSITIVE);
        next(main, LoginRegisterAcitivity.class);
        assertEquals(2, prefs.getPendingGiocoToShow());

        // After login MainActivity opens the contests again.
        backend.signIn("giulia.bianchi@example.com", "Password2");
        MainActivity after = start(MainActivity.class, null);
        // Advancing the clock by 800 ms runs work posted up to that far ahead, after which the
        // contests fragment is in the frame.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        FragmentConcorsi back = (FragmentConcorsi) after.getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        // 404 from the card check (no discount contest active any more) shows the server's message.
        JsonObject sconto = serverContest(2);
        // serverContest returns the server's own JSON object, so changing PrgTipo to 3 changes its
        // next answer; it is set back to 2 before the next case.
        sconto.addProperty("PrgTipo", 3);
        partecipa(back, 1);
        assertEquals("Nessun concorso attivo", message());
        sconto.addProperty("PrgTipo", 2);

        // 409 from the participation check: the discount was already used.
        assertEquals(200, backend.api().partecipaSenzafoto("2", "1").blockingFirst().code());
        partecipa(back, 1);
        // The trailing space is part of the message the app shows.
        assertEquals("Spiacenti, hai già utilizzato il buono sconto. ", message());
    }

    @Test
    public void memoPaybackAtMostOncePerDayAndOnlyOn200() {
        PreferenceHelper prefs = new PreferenceHelper(backend.app());
        // Signed out: the reminder call is not made, so no dialog appears.
        start(MainActivity.class, null);
        assertEquals(0, memoDialogs());   // signed out: no call

        backend.signIn("mario.rossi@example.com", "Password1");
        start(MainActivity.class, null);
        assertEquals(1, memoDialogs());
        start(MainActivity.class, null);
        assertEquals(1, memoDialogs());   // within 24 hours
        // The stored reminder time is written straight to the default shared preferences under the
        // helper's key and moved back 25 hours, past the 24-hour window.
        PreferenceManager.getDefaultSharedPreferences(backend.app()).edit()
                .putLong(PreferenceHelper.KEY_MEMO_PAYBACK, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)).commit();
        start(MainActivity.class, null);
        assertEquals(2, memoDialogs());

        // Giulia has a Payback card: 204, no dialog, but the call is counted for the day.
        backend.signIn("giulia.bianchi@example.com", "Password2");
        // Clearing the stored date makes the call happen again for Giulia.
        prefs.resetMemoPaybackDate();
        start(MainActivity.class, null);
        assertEquals(2, memoDialogs());
        assertTrue(!prefs.shouldCallMemoPayback());
    }

    /** Plays the instant win as the signed-in user straight through the API. */
    private void playInstantWin() {
        // A three-byte photo part with no media type; the form fields are "101", the store id the
        // city screen passes, and "1".
        RequestBody photo = RequestBody.create(null, new byte[]{1, 2, 3});
        int code = backend.api().partecipaConcorso(RequestBody.create(MultipartBody.FORM, "101"),
                RequestBody.create(MultipartBody.FORM, "1"),
                MultipartBody.Part.createFormData("foto", "a.jpg", photo)).blockingFirst().code();
        // 200 means the participation counted for the signed-in user today.
        assertEquals(200, code);
    }

    /**
     * Searches the signed-in user's contest list from the API by PrgConcorso and returns null when
     * none matches.
     */
    private Concorso contest(int prg) {
        for (Concorso c : backend.api().getConcorsi().blockingFirst().body())
            if (c.getPrgConcorso() == prg) return c;
        return null;
    }

    @SuppressWarnings("unchecked")
    private JsonObject serverContest(int prg) throws Exception {
        // Reads the server's private contests list by reflection; the JSON objects it holds are
        // the ones the server keeps using, so edits to them change later responses.
        Field contests = StubServer.class.getDeclaredField("contests");
        contests.setAccessible(true);
        for (JsonObject c : (List<JsonObject>) contests.get(backend.server))
            if (c.get("PrgConcorso").getAsInt() == prg) return c;
        return null;
    }

    /**
     * getShownDialogs keeps every dialog shown during the test, so the count adds up across the
     * several MainActivity starts in a test.
     */
    private static int memoDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            // Only dialogs whose message is exactly the memo_payback string are counted; loading
            // dialogs and others are ignored.
            if (m != null && m.getText().toString().equals(d.getContext().getString(R.string.memo_payback))) n++;
        }
        return n;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs the full create-to-resume lifecycle, and draining the looper lets queued
        // main-thread work finish before the caller checks the screen.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The latest screen started (permission requests, which have no component, are passed over). */
    private static Intent next(Activity from, Class<?> expected) {
        // Each call consumes a started intent, so one intent can be checked only once.
        Intent intent;
        do intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null);
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static FragmentConcorsi contests(MainActivity main) {
        // Tapping the contests tab replaces what frameLayout shows, and the fragment is read from
        // there once the looper is drained.
        main.findViewById(R.id.layoutConcorsi).performClick();
        ShadowLooper.idleMainLooper();
        return (FragmentConcorsi) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static void partecipa(FragmentConcorsi concorsi, int row) {
        RecyclerView list = concorsi.getView().findViewById(R.id.recyclerView);
        // Measuring and laying the list out at 1000x2000 creates view holders for its rows;
        // without a layout, findViewHolderForAdapterPosition has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.buttonScopriDiPiu).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is an AlertDialog that is still showing, so a dismissed
        // dialog is never read by mistake.
        assertTrue(d instanceof AlertDialog && d.isShowing());
        return (AlertDialog) d;
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(int which) {
        // Draining after the click lets the button's handler and anything it posts finish before
        // the next check.
        dialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }
}
