/*
 * Drives the sign-in screens under Robolectric against the backend that StubBackendRule provides.
 * Each test builds an activity, types into its fields or taps its views, runs the main looper, and
 * then checks three things: the dialog message shown, the next activity started, and what
 * PreferenceHelper stored. Two shadows simulate Facebook sign-in. FacebookLoginScreen answers
 * LoginManager's result with a LoginResult for the id in its static userId. FacebookGraph answers
 * a Graph request at once from its static me profile. Tests set those statics before each
 * facebookLogin call, and the values stay for the calls that follow.
 */
package it.mivonix.iperbimbo.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.StubBackendRule;
import it.mivonix.iperbimbo.activities.HelperActivity;
import it.mivonix.iperbimbo.activities.LoginActivity;
import it.mivonix.iperbimbo.activities.LoginRegisterAcitivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.activities.RegisterActivity;
import it.mivonix.iperbimbo.util.PreferenceHelper;

/** Jobs: sign-in with e-mail from the walkthrough's login page, password recovery, Facebook sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Used both as the e-mail typed at login and as the e-mail the backend must report for the
     * signed-in user.
     */
    static final String MARIO = "mario.rossi@example.com";

    @Rule
    public StubBackendRule backend = new StubBackendRule();

    @Before
    public void deviceId() {
        // Puts a fixed value in Robolectric's Settings.Secure store before every test, so code
        // that reads ANDROID_ID sees the same id each time.
        Settings.Secure.putString(backend.app().getContentResolver(), Settings.Secure.ANDROID_ID, "j7-device");
    }

    @Test
    public void signInWithEmailFromTheWalkthrough() {
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class).setup().get();
        // The walkthrough is skipped first, then idle runs whatever the skip posted before
        // buttonLogin is tapped.
        helper.findViewById(R.id.layoutSkip).performClick();
        idle();
        helper.findViewById(R.id.buttonLogin).performClick();
        // started() takes the intent HelperActivity launched off the queue and checks its target.
        // LoginActivity is then built from that same intent, so any extras it carries reach the
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(helper, LoginActivity.class)).setup().get();

        type(login, R.id.editTextEmail, MARIO);
        type(login, R.id.editTextPassword, "Password1");
        login.findViewById(R.id.textViewAccedi).performClick();
        // Runs the work the tap posted to the main looper before any result is checked.
        idle();

        Intent main = started(login, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK is a single bit of the flags. Masking it out and comparing with
        // 0 checks that it is set, whatever other flags are present.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        PreferenceHelper prefs = new PreferenceHelper(login);
        // Each of the five keys must hold a non-empty string after a successful login. The key is
        // the assertion message, so a failure names it.
        for (String key : Arrays.asList("key_user_token", "key_device_token", "key_device_user_token", "key_access_token", "key_refresh_token"))
            assertFalse(key, prefs.getStringPreference(key).isEmpty());
        assertTrue(prefs.getPrivacyFlag());
        assertFalse(prefs.isFirstStart());
        // Asks the backend API for the current user and checks that it is the account just signed
        // in.
        assertEquals(MARIO, backend.api().getUser().blockingFirst().body().getDesEmail());
    }

    @Test
    public void loginScreenRefusals() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textViewAccedi).performClick();
        assertEquals("Inserisci email e password", message());

        type(login, R.id.editTextEmail, MARIO);
        type(login, R.id.editTextPassword, "Password9");
        login.findViewById(R.id.textViewAccedi).performClick();
        // A wrong password brings the refusal dialog and leaves key_user_token unset, which
        // PreferenceHelper reads back as null.
        assertEquals("Email o password sbagliate", message());
        assertNull(new PreferenceHelper(login).getStringPreference("key_user_token"));

        // A blank e-mail is refused as invalid, while passwordRecovery accepts the address padded
        // with spaces. So the dialog's input is trimmed before the check: "  " becomes empty and
        // fails.
        assertEquals("Inserisci un indirizzo email valido", recover(login, "  "));
        assertEquals(login.getString(R.string.email_not_found), recover(login, "nessuno@example.com"));
        // None of the refusals above may have opened another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordRecovery() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Ti è stata inviata una e-mail per reimpostare la tua password", recover(login, " " + MARIO + " "));
    }

    @Test
    @Config(shadows = {FacebookLoginScreen.class, FacebookGraph.class})
    public void facebookSignInOfAKnownAccount() {
        LoginRegisterAcitivity page = facebookLogin("10150000000000002");
        Intent main = started(page, MainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        PreferenceHelper prefs = new PreferenceHelper(page);
        assertTrue(prefs.getPrivacyFlag());
        assertFalse(prefs.isFirstStart());
        assertEquals("giulia.bianchi@example.com", backend.api().getUser().blockingFirst().body().getDesEmail());
    }

    @Test
    @Config(shadows = {FacebookLoginScreen.class, FacebookGraph.class})
    public void facebookSignInOfANewUserOpensRegistrationPrefilled() throws Exception {
        // The first profile has no e-mail, which must stop sign-in with an error and start
        // nothing.
        FacebookGraph.me = new JSONObject().put("id", "10159999").put("first_name", "Anna").put("last_name", "Neri");
        LoginRegisterAcitivity page = facebookLogin("10159999");
        assertEquals(page.getString(R.string.errore_recupero_dati_facebook), message());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Changes the same static JSONObject, so the second login sees the e-mail and is routed to
        // registration.
        FacebookGraph.me.put("email", "anna.neri@example.com");
        page = facebookLogin("10159999");
        Intent register = started(page, RegisterActivity.class);
        assertEquals("10159999", register.getStringExtra("key_facebook_id"));
        // RegisterActivity is built from the intent the page started, so the form is filled from
        // that intent's extras.
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        assertEquals("Anna", text(form, R.id.editTextNome));
        assertEquals("Neri", text(form, R.id.editTextCognome));
        assertEquals("anna.neri@example.com", text(form, R.id.editTextEmail));
        // A Facebook registration carries no password, so its field is not shown.
        assertFalse(form.findViewById(R.id.editTextPassword).isShown());
    }

    /**
     * Taps the Facebook image on the login/register page: the real LoginButton starts Facebook's
     * login screen (FacebookActivity, declared as the SDK's manifest would merge it), whose result
     * is handed back to the page; FacebookLoginScreen turns it into a LoginResult for the user id.
     */
    private LoginRegisterAcitivity facebookLogin(String facebookId) {
        // Set before the tap because the FacebookLoginScreen shadow reads it when the result comes
        // back.
        FacebookLoginScreen.userId = facebookId;

        LoginRegisterAcitivity page = Robolectric.buildActivity(LoginRegisterAcitivity.class).setup().get();
        page.findViewById(R.id.imageViewFacebook).performClick();
        // FacebookActivity is never run; its intent is only taken off the queue and checked.
        Intent facebook = shadowOf(page).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        // Delivers a bare RESULT_OK straight to the page. The shadowed LoginManager ignores the
        // data and reports success for userId.
        shadowOf(page).receiveResult(facebook, Activity.RESULT_OK, new Intent());
        // Runs the Graph request and the work after it, so the page has started its next screen or
        // shown its dialog before returning.
        idle();
        return page;
    }

    /** Facebook's login screen: its result becomes a LoginResult with a token for userId. */
    @Implements(LoginManager.class)
    public static class FacebookLoginScreen {
        /**
         * Static because Robolectric creates the shadow instances itself; the test writes it and
         * onActivityResult reads it.
         */
        static String userId;

        @Implementation
        protected boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
            // One set serves as both the token's granted permissions and the LoginResult's granted
            // ones; the declined set is empty.
            HashSet<String> granted = new HashSet<>(Arrays.asList("public_profile", "email"));
            AccessToken token = new AccessToken("fb-token-" + userId, "app", userId, granted, null, null,
                    AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
            callback.onSuccess(new LoginResult(token, granted, Collections.emptySet()));
            // Returning true tells the caller the result was handled.
            return true;
        }
    }

    /** Facebook's Graph server: an executeAsync() answers at once with the profile in me. */
    @Implements(GraphRequest.class)
    public static class FacebookGraph {
        /**
         * Static for the same reason as userId; tests set or change it before logging in.
         */
        static JSONObject me;
        /**
         * Robolectric injects here the real GraphRequest this shadow replaces, which gives access
         * to its callback.
         */
        @RealObject
        GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            // Answers synchronously on the calling thread, with me as both the raw body and the
            // parsed object, and opens no connection. It returns null instead of a running task.
            request.getCallback().onCompleted(new GraphResponse(request, null, me.toString(), me));
            return null;
        }
    }

    private static String recover(LoginActivity login, String email) {
        login.findViewById(R.id.textViewPasswordForgot).performClick();
        // Relies on the forgot-password tap having just shown an androidx AlertDialog that holds
        // an editTextEmail field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextEmail)).setText(email);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the positive button, message() idles and reads the dialog that answers the
        // request.
        return message();
    }

    static Intent started(Activity from, Class<?> cls) {
        // Each call takes one intent off the shadow's started-activity queue, so an intent is
        // consumed once and one must be queued.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String message() {
        // Idles first, so the dialog shown by posted work is the latest before its text is read
        // from the platform's message view.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void idle() {
        // Runs every task queued on the main looper, including the tasks those post in turn.
        ShadowLooper.idleMainLooper();
    }
}
