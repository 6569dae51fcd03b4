/*
 * Exercises the cards tab and the profile tab's textViewPayback row from MainActivity. Each test
 * signs in through StubBackendRule, opens a tab with openTab, and reaches pages and dialogs by
 * clicking. It then checks the titled dialogs, the views, and what the server API returns
 * afterwards. The helpers share the field main, which each openTab call replaces, and carte() and
 * page() read it. Scans bypass the camera: answerPrompts grants the camera permission, then scan()
 * hands a Result to ScanCodeActivity.barcodeResult and passes the scanner's result back to the
 * caller. Other tests call onActivityResult with a CODE extra directly. ZXing decodes the drawn
 * bitmaps to check barcodes.
 */
package it.mivonix.iperbimbo.carte;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.StubBackendRule;
import it.mivonix.iperbimbo.activities.AddFidelityCardActivity;
import it.mivonix.iperbimbo.activities.CreateCardActivity;
import it.mivonix.iperbimbo.activities.LoginRegisterAcitivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.activities.ScanCodeActivity;
import it.mivonix.iperbimbo.data.CardIperbimboResponse;
import it.mivonix.iperbimbo.data.CardResponse;
import it.mivonix.iperbimbo.data.requestBodies.CreateAccountRequestBody;
import it.mivonix.iperbimbo.data.requestBodies.UserRequestBody;
import it.mivonix.iperbimbo.fragments.FragmentAltreCarte;
import it.mivonix.iperbimbo.fragments.FragmentCartaIperbimbo;
import it.mivonix.iperbimbo.fragments.FragmentOtherCardDetail;
import it.mivonix.iperbimbo.fragments.FragmentPaybackCard;
import it.mivonix.iperbimbo.fragments.base.FragmentCarte;
import it.mivonix.iperbimbo.stubserver.StubServer;
import it.mivonix.iperbimbo.util.BitmapUtils;

/**
 * The cards tab (Iperbimbo card, Payback card, other stores' cards) and the Payback row of the
 * profile tab, run from MainActivity against the stand-in server. The camera is the device part:
 * the scanner is handed its read the way DecoratedBarcodeView hands it on (barcodeResult).
 */
@RunWith(RobolectricTestRunner.class)
public class CarteJobsTest {

    /**
     * Two accounts the backend already knows; signIn gives the first its own password and any
     * other e-mail the second one.
     */
    private static final String MARIO = "mario.rossi@example.com", GIULIA = "giulia.bianchi@example.com";

    @Rule
    public StubBackendRule backend = new StubBackendRule();

    /**
     * Extra keys of a platform permission request and its result. answerPrompts reads the names
     * and writes both keys back.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
            RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /**
     * Set by openTab and read by carte(), page() and the tests; each openTab call replaces it with
     * a fresh activity.
     */
    private MainActivity main;

    // ---- helpers ----

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private void signIn(String email) {
        // Any e-mail other than MARIO gets "Password2".
        backend.signIn(email, email.equals(MARIO) ? "Password1" : "Password2");
    }

    private void openTab(int tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the permission prompts MainActivity opened during setup. It also takes the first
        // non-prompt intent off the queue, if one follows, and openTab discards it.
        answerPrompts(main);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Lets the selected tab's fragment attach before carte() looks it up.
        idle();
    }

    private FragmentCarte carte() {
        // The cards tab's fragment sits in frameLayout; the cast fails if another tab is showing.
        return (FragmentCarte) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Selects the cards tab's page by its tab and returns that page. */
    private <T extends Fragment> T page(int index, Class<T> type) {
        ((TabLayout) carte().getView().findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Runs the work the tab selection posted before the child fragments are searched.
        idle();
        // Returns the first child of the requested type, or null when there is none.
        // pagesFollowPaybackVisibilityEmptyListsAndSignIn relies on that null to prove a page is
        // absent.
        for (Fragment f : carte().getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The topmost AlertDialog still on screen (loading dialogs are not AlertDialogs of androidx). */
    private static AlertDialog dialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest so a dialog opened over another wins. Dismissed dialogs stay
        // in the shown list and are skipped by isShowing.
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i) instanceof AlertDialog && all.get(i).isShowing()) return (AlertDialog) all.get(i);
        // null when no AlertDialog is open; press() and shown() need one.
        return null;
    }

    /** "title|message" of the topmost dialog. */
    private static String shown() {
        // An empty title gives "|message" and an empty message gives "title|", which is how the
        // tests' expected strings are written.
        return text(dialog(), androidx.appcompat.R.id.alertTitle) + "|" + text(dialog(), android.R.id.message);
    }

    private static String text(Object root, int id) {
        // root must be a Dialog or a View; anything else fails the cast.
        View v = root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void click(Object root, int id) {
        (root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id)).performClick();
        // Every click is followed by idle, so any dialog or request it triggers has finished
        // before the next step.
        idle();
    }

    private static void press() {
        // Taps the positive button of the topmost AlertDialog.
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Answers the system's permission prompts the screen has opened, as the user does: the camera
     * allowed, anything else (the home tab's location) refused. Returns what the screen starts next.
     */
    private static Intent answerPrompts(Activity a) {
        Intent next;
        // Each loop turn takes one started intent. Prompts are answered until an intent with
        // another action, or none, comes up; that intent is returned already off the queue.
        while ((next = shadowOf(a).getNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            String[] names = next.getStringArrayExtra(NAMES);
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                // Only the camera is granted; every other requested permission, such as location,
                // is answered as denied.
                boolean camera = Manifest.permission.CAMERA.equals(names[i]);
                // Granting on the application shadow as well makes later permission checks pass,
                // not just this one result.
                if (camera) shadowOf(a.getApplication()).grantPermissions(names[i]);
                results[i] = camera ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            // The result repeats the requested names with the chosen results, in the extras layout
            // the platform uses for a permission result.
            shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
            idle();
        }
        return next;
    }

    /** Allows the camera; returns the scanner the screen then opens. */
    private static Intent allowCamera(Activity a) {
        Intent scanner = answerPrompts(a);
        // Fails unless the screen started the scanner after the prompt.
        assertEquals(ScanCodeActivity.class.getName(), scanner.getComponent().getClassName());
        return scanner;
    }

    /** The scanner reads a CODE_128 barcode of {@code code}; its result goes back to the caller. */
    private static void scan(Activity caller, Intent scanner, String code) throws Exception {
        // The scanner is only created, not started or resumed. barcodeResult is called directly
        // with a CODE_128 Result carrying the code.
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, scanner).create().get();
        scan.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null));
        // Copies the result code and intent the scanner set onto the caller, as the platform does
        // when a launched activity finishes.
        shadowOf(caller).receiveResult(scanner, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        idle();
    }

    private static Result decode(Bitmap b) throws Exception {
        // One ARGB int per pixel in row order, width times height long; for example, a 600x300
        // bitmap gives 180000 entries.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Limits decoding to EAN_13 and CODE_128, the two formats the tests draw. ZXing throws
        // NotFoundException when nothing readable is found, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.CODE_128)));
    }

    private static String barcode(View root, int id) throws Exception {
        // Needs the ImageView to hold a BitmapDrawable. Returns the decoded text, so it can be
        // compared with the code shown as text.
        return decode(((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap()).getText();
    }

    /** Asks the server for new PINs until one begins with 0, as a real PIN may. */
    private String pinWithLeadingZero(String card) {
        // Has no bound: it keeps calling sendConfirmationMerge for the card until the server's
        // last PIN starts with "0", so the PIN typed later has a leading zero.
        while (!backend.server.lastPin().startsWith("0"))
            backend.api().sendConfirmationMerge(card, 1).blockingFirst();
        return backend.server.lastPin();
    }

    private String serverPayback() {
        // Reads the code from the server's user record, not from the screen, to prove a change
        // reached the backend.
        return backend.api().getUser().blockingFirst().body().getCdaPayback();
    }

    private List<CardIperbimboResponse> serverFidelities() {
        return backend.api().getFidelities().blockingFirst().body();
    }

    private List<CardResponse> serverOtherCards() {
        return backend.api().getCards().blockingFirst().body();
    }

    // ---- 1. see my Iperbimbo card ----

    @Test
    public void seeMyIperbimboCard() throws Exception {
        signIn(MARIO);
        // Tab index 1 is the cards tab.
        openTab(1);
        ViewPager pager = carte().getView().findViewById(R.id.viewPager);
        // With Payback visible the pager holds three pages, and the Payback page is second.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Payback", pager.getAdapter().getPageTitle(1));
        RecyclerView list = page(0, FragmentCartaIperbimbo.class).getView().findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2990000000011", text(row, R.id.textViewCode));
        // Decoding the drawn barcode must give back the same code as the text beside it.
        assertEquals("2990000000011", barcode(row, R.id.imageViewBarCode));
        // First row of store points in the card's points container.
        View points = ((android.view.ViewGroup) row.findViewById(R.id.layoutPointRowsContainer)).getChildAt(0);
        assertEquals("IperBimbo Milano Centro", text(points, R.id.textViewNegozio));
        assertEquals("320.0", text(points, R.id.textViewPunti));
    }

    /** checkHidePayback decides the pages; 204s show their messages; signed out, only the login prompt. */
    @Test
    public void pagesFollowPaybackVisibilityEmptyListsAndSignIn() throws Exception {
        // Not signed in yet, so the cards tab shows only its login layout.
        openTab(1);
        assertEquals(View.VISIBLE, carte().getView().findViewById(R.id.layoutLogin).getVisibility());
        assertEquals(View.GONE, carte().getView().findViewById(R.id.layoutCards).getVisibility());
        click(carte().getView(), R.id.buttonLoginRegistrati);
        assertEquals(LoginRegisterAcitivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A fresh account created through the API has no cards, so every list comes back empty.
        UserRequestBody user = new UserRequestBody();
        user.setEmail("anna.neri@example.com");
        user.setPassword("Password3");
        CreateAccountRequestBody body = new CreateAccountRequestBody();
        body.setUser(user);
        backend.api().createAccount(body).blockingFirst();
        backend.signIn("anna.neri@example.com", "Password3");
        // cfg is a private JsonObject inside StubServer. Setting PaybackVisibile to false through
        // reflection changes what the server reports to the app.
        Field cfg = StubServer.class.getDeclaredField("cfg");
        cfg.setAccessible(true);
        ((com.google.gson.JsonObject) cfg.get(backend.server)).addProperty("PaybackVisibile", false);

        // A new MainActivity, so the tab loads again under the new account and the changed
        // setting.
        openTab(1);
        ViewPager pager = carte().getView().findViewById(R.id.viewPager);
        // Without Payback there are two pages, and the other cards' page moves to index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Altre card", pager.getAdapter().getPageTitle(1));
        // The empty other-cards list is answered with an untitled message dialog.
        assertEquals("|Non ci sono tessere aggiunte", shown());
        assertNull(page(1, FragmentPaybackCard.class));
        assertEquals("Nessuna carta associata", text(page(0, FragmentCartaIperbimbo.class).getView(), R.id.textViewMessage));
    }

    // ---- 2. add an Iperbimbo card by scanning ----

    @Test
    public void addIperbimboCardByScanConfirmedByEmailPin() throws Exception {
        signIn(MARIO);
        openTab(1);
        FragmentCartaIperbimbo f = page(0, FragmentCartaIperbimbo.class);
        // buttonAdd opens a chooser dialog; its scan button leads through the camera prompt to the
        // scanner.
        click(f.getView(), R.id.buttonAdd);
        click(dialog(), R.id.buttoScansionaTessera);
        scan(main, allowCamera(main), "2990000000042");
        // A scanned card needs a warning to be confirmed before it replaces the account's card.
        assertEquals("Attenzione|Se aggiungi la carta, questa diventer\u00e0 la tua unica Card IperBimbo.", shown());
        press();
        // The next dialog offers the e-mail and phone the server holds for this card.
        assertEquals("luca.verdi@example.com", text(dialog(), R.id.textViewEmail));
        assertEquals("3331234567", text(dialog(), R.id.textViewTelefono));
        // Picks the e-mail channel; the topmost dialog then holds the PIN field.
        click(dialog(), R.id.layoutEmail);
        ((EditText) dialog().findViewById(R.id.editTextPin)).setText(pinWithLeadingZero("2990000000042"));
        press();
        // An untitled success message; afterwards the list holds just the new card, as the server
        // does.
        assertEquals("|La tua nuova carta \u00e9 stata aggiornata", shown());
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2990000000042", text(list.getChildAt(0), R.id.textViewCode));
        assertEquals("2990000000042", serverFidelities().get(0).getCdaFedelity());
    }

    /** A row that showed a card's store points, bound again to a card without points, shows none. */
    @Test
    public void recycledCardRowDropsThePreviousPoints() {
        signIn(MARIO);
        // Adds a second card through the API before the tab loads, so the list has two rows.
        backend.api().addFidelityToAccount("2990000000059").blockingFirst();
        openTab(1);
        RecyclerView list = page(0, FragmentCartaIperbimbo.class).getView().findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        android.view.ViewGroup points = row.itemView.findViewById(R.id.layoutPointRowsContainer);
        // Row 0's card has two store-point rows.
        assertEquals(2, points.getChildCount());
        // Binding the same holder to position 1 mimics RecyclerView recycling it for another card.
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("2990000000059", text(row.itemView, R.id.textViewCode));
        // Binding must empty the points container rather than keep the previous card's rows.
        assertEquals(0, points.getChildCount());
    }

    /** mergeFidelity outcomes 0-4 as the Iperbimbo page answers a scanned code. */
    @Test
    public void mergeOutcomesOnTheIperbimboPage() {
        signIn(MARIO);
        openTab(1);
        FragmentCartaIperbimbo f = page(0, FragmentCartaIperbimbo.class);
        // Each pair is a scanned code and the title|message the page must show for it.
        String[][] cases = {
                {"2990000000028", "Attenzione|La carta risulta gi\u00e0 associata a un altro account."},
                {"2990000000035", "Attenzione|Carta disabilitata. Recarsi presso un punto vendita per maggiori informazioni."},
                {"2999999999999", "La carta fidelity non esiste.|"},
                {"2990000000011", "La fidelity inserita risulta gi\u00e0 associata a te.|"}};
        for (String[] c : cases) {
            // Hands the scan result straight to the fragment, bypassing the scanner and the
            // camera.
            f.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("CODE", c[0]));
            idle();
            // The code is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], shown());
            // Each outcome dialog is dismissed before the next code is fed in.
            press();
        }
        // A free code is added at once: both the list and the server reach two cards.
        f.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("CODE", "2990000000059"));
        idle();
        assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(2, serverFidelities().size());
    }

    /** Outcome 5's PIN: empty or non-numeric is refused locally; a wrong one is refused by the server and asked again. */
    @Test
    public void confirmationPinErrors() {
        signIn(MARIO);
        openTab(1);
        FragmentCartaIperbimbo f = page(0, FragmentCartaIperbimbo.class);
        // The third case has null input, for which the loop picks a PIN that is sure to be wrong.
        String[][] cases = {{"", "|Pin non valido"}, {"12a4", "|Pin non valido"}, {null, "|Il codice inserito \u00e8 errato"}};
        for (String[] c : cases) {
            // Every turn starts a fresh merge of the same card.
            f.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("CODE", "2990000000042"));
            idle();
            // Accepts the warning to reach the channel choice.
            press();
            // The server-side case uses the phone channel; the local cases use e-mail.
            click(dialog(), c[0] == null ? R.id.layoutTelefono : R.id.layoutEmail);
            // Read after the channel tap, so it is the PIN just issued for this turn.
            String right = backend.server.lastPin();
            ((EditText) dialog().findViewById(R.id.editTextPin)).setText(c[0] != null ? c[0] : right.equals("12345") ? "54321" : "12345");
            press();
            // Empty and "12a4" fail the local digits check; the wrong PIN reaches the server and
            // is refused there.
            assertEquals(c[1], shown());
            press();
        }
        // After the last refusal the PIN dialog is still open for another try.
        assertNotNull(dialog().findViewById(R.id.editTextPin));
        // None of the attempts replaced the account's card.
        assertEquals("2990000000011", serverFidelities().get(0).getCdaFedelity());
    }

    /** AddFidelityCardActivity (opened by the contests): scan, free card added, closes with the scanned code. */
    @Test
    public void addFidelityCardActivityAddsScannedCard() throws Exception {
        signIn(MARIO);
        // setup() makes the activity ask for the camera; allowCamera grants it and returns the
        // scanner intent.
        AddFidelityCardActivity add = Robolectric.buildActivity(AddFidelityCardActivity.class).setup().get();
        scan(add, allowCamera(add), "2990000000059");
        assertEquals("Carta inserita con successo|", shown());
        press();
        // OK on the success dialog finishes the activity and returns the scanned code as the CODE
        // extra.
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("2990000000059", shadowOf(add).getResultIntent().getStringExtra("CODE"));
        assertEquals(2, serverFidelities().size());
    }

    /** AddFidelityCardActivity's own outcome messages (OK closes it), its PIN check, and a cancelled scan. */
    @Test
    public void addFidelityCardActivityOutcomes() {
        signIn(MARIO);
        // Granted ahead because this test never answers the activities' prompts.
        shadowOf(backend.app()).grantPermissions(Manifest.permission.CAMERA);
        String[][] cases = {
                {"2990000000028", "Attenzione|La carta risulta gi\u00e0 associata a un altro account."},
                {"2990000000035", "Attenzione|Carta disabilitata. Recarsi presso un punto vendita per maggiori informazioni."},
                {"2999999999999", "Carta non trovata|"},
                {"2990000000011", "Questa carta \u00e8 gia associata a te|"}};
        for (String[] c : cases) {
            // A new activity each turn, because OK on any outcome finishes it.
            AddFidelityCardActivity add = Robolectric.buildActivity(AddFidelityCardActivity.class).setup().get();
            add.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("CODE", c[0]));
            idle();
            assertEquals(c[0], c[1], shown());
            press();
            assertTrue(add.isFinishing());
        }
        AddFidelityCardActivity add = Robolectric.buildActivity(AddFidelityCardActivity.class).setup().get();
        add.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("CODE", "2990000000042"));
        idle();
        press();
        // Phone channel, then a non-numeric PIN, which is refused as on the page.
        click(dialog(), R.id.layoutTelefono);
        ((EditText) dialog().findViewById(R.id.editTextPin)).setText("abc");
        press();
        assertEquals("|Pin non valido", shown());

        add = Robolectric.buildActivity(AddFidelityCardActivity.class).setup().get();
        // A cancelled scan with no data finishes the activity.
        add.onActivityResult(222, Activity.RESULT_CANCELED, null);
        assertTrue(add.isFinishing());

        add = Robolectric.buildActivity(AddFidelityCardActivity.class).setup().get();
        add.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("CODE", "2990000000042"));
        idle();
        press();
        click(dialog(), R.id.layoutTelefono);
        ((EditText) dialog().findViewById(R.id.editTextPin)).setText(pinWithLeadingZero("2990000000042"));
        press();
        // Here the success text is the dialog title, unlike the page's untitled message.
        assertEquals("La tua nuova carta \u00e9 stata aggiornata|", shown());
        assertEquals("2990000000042", serverFidelities().get(0).getCdaFedelity());
    }

    // ---- 3-5. Payback card ----

    @Test
    public void seePaybackBarcode() throws Exception {
        // This account already has a linked code, so the card view and its barcode are shown.
        signIn(GIULIA);
        openTab(1);
        View v = page(1, FragmentPaybackCard.class).getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.cardRoot).getVisibility());
        assertEquals("3080000009002", text(v, R.id.textViewCode));
        assertEquals("3080000009002", barcode(v, R.id.imageViewBarCode));
    }

    @Test
    public void linkPaybackByScanFromPaybackPage() throws Exception {
        signIn(MARIO);
        openTab(1);
        View v = page(1, FragmentPaybackCard.class).getView();
        assertEquals("Nessuna carta associata", text(v, R.id.textViewMessage));
        // On this page the chooser also shows the generate button.
        click(v, R.id.buttonAdd);
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.buttonGeneraTessera).getVisibility());
        click(dialog(), R.id.buttoScansionaTessera);
        Intent scanner = allowCamera(main);
        // The scanner is told it was opened from FragmentPaybackCard.
        assertTrue(scanner.getBooleanExtra(ScanCodeActivity.FROM_PAYBACK, false));
        scan(main, scanner, "3080000009019");
        assertEquals("Attenzione|Carta PAYBACK salvata correttamente.", shown());
        // The page updates in place without the tab being reopened.
        assertEquals(View.VISIBLE, v.findViewById(R.id.cardRoot).getVisibility());
        assertEquals("3080000009019", text(v, R.id.textViewCode));
        assertEquals("3080000009019", barcode(v, R.id.imageViewBarCode));
        assertEquals("3080000009019", serverPayback());
    }

    @Test
    public void linkPaybackByTypingFromProfile() {
        signIn(MARIO);
        // Tab index 3 is the profile tab.
        openTab(3);
        View v = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
        click(v, R.id.textViewPayback);
        click(dialog(), R.id.buttoScansionaTessera);
        Intent scanner = allowCamera(main);
        // setup() runs the scanner fully so its manual-entry button can be clicked. That button
        // sets a result, which the test passes back.
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, scanner).setup().get();
        click(scan.getWindow().getDecorView(), R.id.buttonInserisciCodice);
        shadowOf(main).receiveResult(scanner, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        idle();
        EditText field = dialog().findViewById(R.id.editTextInsertPaybackCode);
        // Twelve digits keep confirmButton disabled; thirteen enable it.
        field.setText("308000000902");
        assertFalse(dialog().findViewById(R.id.confirmButton).isEnabled());
        field.setText("3080000009026");
        click(dialog(), R.id.confirmButton);
        assertEquals("Attenzione|Carta PAYBACK salvata correttamente.", shown());
        // The profile row shows the code and its delete icon at once.
        assertEquals("3080000009026", text(v, R.id.textViewPayback));
        assertEquals(View.VISIBLE, v.findViewById(R.id.deletePayback).getVisibility());
        assertEquals("3080000009026", serverPayback());
    }

    /** The Payback page's updatePayback answers: a failed scan, the server's errors (typed or scanned code), the 13-digit padding of a 12-digit scan. */
    @Test
    public void paybackCodePaddingAndErrors() throws Exception {
        signIn(MARIO);
        openTab(1);
        FragmentPaybackCard f = page(1, FragmentPaybackCard.class);
        // A cancelled scan with no data shows the can't-read warning.
        f.onActivityResult(222, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Attenzione|Non \u00e8 stato possibile leggere la carta PAYBACK.", shown());
        // INSERTCODEMANUALLY as the result code opens the manual entry dialog; no data is needed.
        f.onActivityResult(222, ScanCodeActivity.INSERTCODEMANUALLY, null);
        idle();
        ((EditText) dialog().findViewById(R.id.editTextInsertPaybackCode)).setText("1234567890123");
        click(dialog(), R.id.confirmButton);
        assertEquals("|Codice Payback non valido", shown());
        press();
        // A code linked to another account, this time scanned.
        f.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("CODE", "3080000009002"));
        idle();
        assertEquals("|Carta Payback gi\u00e0 associata a un altro account", shown());
        // A 12-digit scan gets one leading 0: "036000291452" becomes "0036000291452", which is
        // shown, drawn and stored.
        f.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("CODE", "036000291452"));
        idle();
        assertEquals("0036000291452", text(f.getView(), R.id.textViewCode));
        assertEquals("0036000291452", barcode(f.getView(), R.id.imageViewBarCode));
        assertEquals("0036000291452", serverPayback());

        // With the server stopped the next request fails, which shows generic_error and keeps the
        // current code on screen.
        backend.server.stop();
        f.onActivityResult(222, Activity.RESULT_OK, new Intent().putExtra("CODE", "3080000009019"));
        idle();
        assertEquals("|" + main.getString(R.string.generic_error), shown());
        assertEquals("0036000291452", text(f.getView(), R.id.textViewCode));
    }

    /**
     * Opens the chooser's generate form. consent sets the data-processing box; the profiling box
     * is ticked in every case.
     */
    private void createPayback(View page, boolean consent) {
        click(page, R.id.buttonAdd);
        click(dialog(), R.id.buttonGeneraTessera);
        ((CheckBox) dialog().findViewById(R.id.checkboxTrattamentoDati)).setChecked(consent);
        ((CheckBox) dialog().findViewById(R.id.checboxProfilazione)).setChecked(true);
        click(dialog(), R.id.buttonConfirm);
    }

    @Test
    public void createPaybackWithConsents() throws Exception {
        signIn(MARIO);
        openTab(1);
        View v = page(1, FragmentPaybackCard.class).getView();
        createPayback(v, true);
        String code = serverPayback();
        // The generated code is 308 followed by ten digits, thirteen in all.
        assertTrue(code, code.matches("308\\d{10}"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.cardRoot).getVisibility());
        assertEquals(code, text(v, R.id.textViewCode));
        assertEquals(code, barcode(v, R.id.imageViewBarCode));
    }

    /** 400 (no data consent) and 409 (a card already linked) show the server's message. */
    @Test
    public void createPaybackErrorsShowServerMessage() {
        signIn(MARIO);
        openTab(1);
        View v = page(1, FragmentPaybackCard.class).getView();
        // Without data consent the server answers 400 with its own message.
        createPayback(v, false);
        assertEquals("|Il consenso al trattamento dei dati \u00e8 obbligatorio", shown());
        press();
        // Linking a code through the API first makes the next generate request conflict with 409.
        backend.api().updatePayback("3080000009019").blockingFirst();
        createPayback(v, true);
        assertEquals("|Hai gi\u00e0 una carta Payback", shown());
    }

    // ---- 6. remove Payback from the profile ----

    @Test
    public void removePaybackFromProfile() {
        signIn(GIULIA);
        openTab(3);
        View v = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
        assertEquals("3080000009002", text(v, R.id.textViewPayback));
        click(v, R.id.deletePayback);
        assertEquals("Attenzione|Vuoi davvero rimuovere la carta PAYBACK dal tuo profilo?", shown());
        press();
        assertEquals("", text(v, R.id.textViewPayback));
        assertEquals(View.GONE, v.findViewById(R.id.deletePayback).getVisibility());
        assertNull(serverPayback());
    }

    // ---- 7-9. other stores' cards ----

    @Test
    public void addAnotherStoreCardWithColourAndName() throws Exception {
        signIn(MARIO);
        openTab(1);
        FragmentAltreCarte f = page(2, FragmentAltreCarte.class);
        click(f.getView(), R.id.buttonAdd);
        scan(main, allowCamera(main), "5901234123457");
        // After the scan the tab starts CreateCardActivity, which is built from that intent so it
        // receives the code.
        Intent toCreate = shadowOf(main).getNextStartedActivity();
        CreateCardActivity create = Robolectric.buildActivity(CreateCardActivity.class, toCreate).setup().get();
        idle();
        assertEquals("5901234123457", ((TextView) create.findViewById(R.id.textViewCode)).getText().toString());
        ColorSeekBar bar = create.findViewById(R.id.colorSeekBar);
        // A single ACTION_DOWN at 30% of the bar's width picks the colour there; for a 1000px bar
        // the touch lands at x=300.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.3f, bar.getHeight() / 2f, 0));
        int colour = bar.getColor();
        // The preview card takes the chosen colour.
        assertEquals(colour, ((CardView) create.findViewById(R.id.cardView)).getCardBackgroundColor().getDefaultColor());
        ((EditText) create.findViewById(R.id.editTextNomeCarta)).setText("Libreria");
        click(create.getWindow().getDecorView(), R.id.buttonSalvaCarta);
        assertEquals("|Carta aggiunta", shown());
        press();
        assertTrue(create.isFinishing());
        // Hands the finished CreateCardActivity's result back to MainActivity, so the other-cards
        // list refreshes.
        shadowOf(main).receiveResult(toCreate, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        idle();
        assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        CardResponse added = serverOtherCards().get(1);
        assertEquals("Libreria", added.getDesCard());
        // Masks off the alpha byte and formats six hex digits; for example, 0xFF3366CC becomes
        // "#3366CC".
        assertEquals(String.format("#%06X", colour & 0xFFFFFF), added.getDesColoreHex());
        // A card made without a logo is stored with icon code "1".
        assertEquals("1", added.getDesCodIcona());
    }

    /** A name is required without a logo; a logo card goes out white with its code; a duplicate shows the server's message. */
    @Test
    public void createCardRules() {
        signIn(MARIO);
        // Built straight from an intent with a CODE extra, as the scan flow starts it.
        CreateCardActivity create = Robolectric.buildActivity(CreateCardActivity.class,
                new Intent(backend.app(), CreateCardActivity.class).putExtra("CODE", "5901234123457")).setup().get();
        idle();
        View root = create.getWindow().getDecorView();
        click(root, R.id.buttonSalvaCarta);
        assertEquals("|Inserisci un nome per questa tessera", shown());
        press();
        // The refused save sent nothing, so the server still has one card.
        assertEquals(1, serverOtherCards().size());

        ((RecyclerView) create.findViewById(R.id.recyclerViewLoghi)).getChildAt(1).performClick();
        assertEquals(View.GONE, create.findViewById(R.id.editTextNomeCarta).getVisibility());
        click(root, R.id.buttonSalvaCarta);
        assertEquals("|Carta aggiunta", shown());
        CardResponse added = serverOtherCards().get(1);
        // A logo card is stored white, with icon code "16".
        assertEquals("#FFFFFF", added.getDesColoreHex());
        assertEquals("16", added.getDesCodIcona());

        // Saving the same code again is refused with the server's duplicate message.
        click(root, R.id.buttonSalvaCarta);
        assertEquals("|Carta gi\u00e0 presente", shown());
    }

    private View openOtherCard() {
        signIn(MARIO);
        openTab(1);
        RecyclerView grid = page(2, FragmentAltreCarte.class).getView().findViewById(R.id.recyclerView);
        // The grid's first card opens its detail in place of the cards tab.
        grid.getChildAt(0).performClick();
        idle();
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(detail instanceof FragmentOtherCardDetail);
        return detail.getView();
    }

    @Test
    public void showAnotherCardBarcode() throws Exception {
        View v = openOtherCard();
        assertEquals("8001234567890", text(v, R.id.textViewCode));
        assertEquals("Farmacia", text(v, R.id.textViewNomeCarta));
        assertEquals("8001234567890", barcode(v, R.id.imageViewCode));
    }

    @Test
    public void deleteAnotherCardFromItsDetail() {
        openOtherCard();
        // The detail adds a delete action to the toolbar.
        assertNotNull(main.findViewById(R.id.action_delete));
        shadowOf(main).clickMenuItem(R.id.action_delete);
        idle();
        assertEquals("|Confermi di voler eliminare questa carta?", shown());
        press();
        assertEquals("|Carta eliminata", shown());
        press();
        // After deletion the cards tab is back in frameLayout.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FragmentCarte);
        // HTTP 204 from getCards means the account has no other cards left.
        assertEquals(204, backend.api().getCards().blockingFirst().code());
    }

    // ---- barcode drawing ----

    /** BitmapUtils: a readable barcode of the contents in the format asked; null for no contents or an invalid EAN-13. */
    @Test
    public void barcodeDrawing() throws Exception {
        // null contents give null.
        assertNull(BitmapUtils.encodeAsBitmap(null, BarcodeFormat.CODE_128, 600, 300));
        // Contents that are not a valid EAN-13 give null instead of a bitmap.
        assertNull(BitmapUtils.encodeAsBitmap("1234567890123", BarcodeFormat.EAN_13, 600, 300));
        Bitmap ean = BitmapUtils.encodeAsBitmap("3080000009019", BarcodeFormat.EAN_13, 600, 300);
        // The bitmap has exactly the requested size, 600x300.
        assertEquals(600, ean.getWidth());
        assertEquals(300, ean.getHeight());
        // Decoding proves the bars are readable, not merely drawn.
        Result r = decode(ean);
        assertEquals(BarcodeFormat.EAN_13, r.getBarcodeFormat());
        assertEquals("3080000009019", r.getText());
        r = decode(BitmapUtils.encodeAsBitmap("8001234567890", BarcodeFormat.CODE_128, 600, 300));
        assertEquals(BarcodeFormat.CODE_128, r.getBarcodeFormat());
        assertEquals("8001234567890", r.getText());
    }
}
