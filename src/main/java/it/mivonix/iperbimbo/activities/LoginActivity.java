/*
 * Signs a user in through a chain of requests where each one starts only after the previous one
 * returns 200: account login, device registration, device access, session access, and finally a
 * user-detail fetch that sets the privacy flag and opens MainActivity in a fresh task. Each step
 * saves the tokens it receives in mPreferenceHelper under "key_..." names, and the next step reads
 * them back from there rather than taking them as arguments, so the steps must run in this order.
 * The loading indicator shown at the start stays up across the whole chain; it is hidden by
 * whichever step ends the chain, either on failure or at the final fetch. A separate dialog lets
 * the user request a password-recovery email. Every subscription goes into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package it.mivonix.iperbimbo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.onesignal.OneSignal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.api.RetrofitClientGenerator;
import it.mivonix.iperbimbo.data.UserDetailResponse;
import it.mivonix.iperbimbo.databinding.ActivityLoginBinding;
import it.mivonix.iperbimbo.util.Utils;

import org.json.JSONObject;

public class LoginActivity  extends BaseActivity {

    Toolbar toolbar;
    EditText editTextEmail, editTextPassword;
    TextView textViewAccedi;
    TextView textViewPasswordForgot;

    private ActivityLoginBinding binding;

    /**
     * Collects every request subscription so onDestroy can cancel them together; in RxJava, a
     * Disposable added after the container is disposed is disposed immediately.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        editTextEmail = binding.editTextEmail;
        editTextPassword = binding.editTextPassword;
        textViewAccedi = binding.textViewAccedi;
        textViewPasswordForgot = binding.textViewPasswordForgot;

        textViewAccedi.setOnClickListener(view -> onAccediClicked());
        textViewPasswordForgot.setOnClickListener(view -> onPasswordClicked());

        // The toolbar must be installed as the action bar before getSupportActionBar is called
        // below, or that call returns null; the up arrow it enables is handled in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the tag is applied again after the user comes back from another
        // screen.
        setTag("Login");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow reports android.R.id.home and is sent down the same path as the
        // system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void onPasswordClicked() {
        // Inflated with a null parent because the AlertDialog supplies its own container; the
        // email field is looked up inside this dialog layout, not on the login screen, even though
        // both use the same id.
        final View dialogLayout = getLayoutInflater().inflate(R.layout.recover_password_dialog, null, false);
        final EditText emailField = dialogLayout.findViewById(R.id.editTextEmail);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogLayout);
        builder.setTitle("Recupera password");
        builder.setNegativeButton("Annulla", null);
        // Only the trimmed text is checked and sent; for example "  " trims to empty and shows the
        // error dialog without making any request, and the dialog closes in both cases.
        builder.setPositiveButton("Conferma", (dialog, which) -> {
            final String email = emailField.getText().toString().trim();
            if (email.isEmpty()) {
                showDialog("Inserisci un indirizzo email valido");
            } else {
                callRecoverPassword(email);
            }
        });
        builder.create().show();
    }

    private void callRecoverPassword(String email) {
        showLoading();
        // Results are moved to the main thread before any view is touched: 200 means the mail was
        // sent, 404 means the address is unknown, and any other HTTP code shows a generic error.
        Disposable dis = mApiInterface.recoverPassword(email).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            hideLoading();
            switch (response.code()) {
                case 200:
                    showDialog("Ti è stata inviata una e-mail per reimpostare la tua password");
                    break;
                case 404:
                    showDialog(getString(R.string.email_not_found));
                    break;
                default:
                    showDialog(getString(R.string.generic_error));
                    break;
            }
        }, throwable -> {
            hideLoading();
            if (isConnected()) {
                showDialog(getString(R.string.generic_error));
            } else {
                showDialog(getString(R.string.connessione_assente));
            }
        });
        compositeDisposable.add(dis);
    }

    void onAccediClicked() {
        // Both fields must be non-empty after trimming, and the trimmed values are what get sent,
        // so leading or trailing spaces in a password are dropped.
        if (!editTextEmail.getText().toString().trim().isEmpty() && !editTextPassword.getText().toString().trim().isEmpty()) {
            callAccessUser(editTextEmail.getText().toString().trim(), editTextPassword.getText().toString().trim());
        } else {
            showDialog("Inserisci email e password");
        }
    }

    private void callAccessUser(String email, String password) {
        showLoading();
        // On 200 the loading indicator stays visible because the chain continues in
        // callRegisterDevice; every other code hides it here, and 403 is reported as wrong
        // credentials.
        Disposable dis = mApiInterface.accessUser(email, password).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            switch (response.code()) {
                case 200:
                    // Saved before callRegisterDevice runs, because that method reads the user
                    // token back from preferences.
                    mPreferenceHelper.setStringPreference("key_user_token", response.body().getUserToken());
                    callRegisterDevice();
                    break;
                case 403:
                    hideLoading();
                    showDialog("Email o password sbagliate");
                    break;
                default:
                    hideLoading();
                    showDialog(getString(R.string.generic_error));
                    break;
            }
        }, throwable -> {
            hideLoading();
            if (isConnected()) {
                showDialog(getString(R.string.generic_error));
            } else {
                showDialog(getString(R.string.connessione_assente));
            }
        });
        compositeDisposable.add(dis);
    }

    private void callRegisterDevice() {
        String userToken = mPreferenceHelper.getStringPreference("key_user_token");
        String deviceID = Utils.getDeviceID(this);
        // Same constant as in callAccessDevice, sent as the device type argument.
        Integer deviceType = 2;
        // Only 200 moves on to callAccessDevice; any other code ends the chain with the user token
        // already saved but no device or session tokens yet.
        Disposable dis = mApiInterface.registerDevice(userToken, deviceID, deviceType).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            switch (response.code()) {
                case 200:
                    callAccessDevice();
                    break;
                default:
                    hideLoading();
                    showDialog(getString(R.string.generic_error));
                    break;
            }
        }, throwable -> {
            hideLoading();
            if (isConnected()) {
                showDialog(getString(R.string.generic_error));
            } else {
                showDialog(getString(R.string.connessione_assente));
            }
        });
        compositeDisposable.add(dis);
    }

    private void callAccessDevice() {
        String userToken = mPreferenceHelper.getStringPreference("key_user_token");
        String deviceID = Utils.getDeviceID(this);
        Integer deviceType = 2;
        Disposable dis = mApiInterface.accessDevice(userToken, deviceID, deviceType).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            switch (response.code()) {
                case 200:
                    // Both device tokens are saved before callAccessSession, which reads them from
                    // preferences rather than receiving them.
                    mPreferenceHelper.setStringPreference("key_device_token", response.body().getDeviceToken());
                    mPreferenceHelper.setStringPreference("key_device_user_token", response.body().getDeviceUserToken());
                    callAccessSession();
                    break;
                default:
                    hideLoading();
                    showDialog(getString(R.string.generic_error));
                    break;
            }
        }, throwable -> {
            hideLoading();
            if (isConnected()) {
                showDialog(getString(R.string.generic_error));
            } else {
                showDialog(getString(R.string.connessione_assente));
            }
        });
        compositeDisposable.add(dis);
    }

    private void callAccessSession() {
        String deviceToken = mPreferenceHelper.getStringPreference("key_device_token");
        String deviceUserToken = mPreferenceHelper.getStringPreference("key_device_user_token");
        Disposable dis = mApiInterface.accessSession(deviceToken, deviceUserToken, "IperBimbo Android").observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            switch (response.code()) {
                case 200:
                    // The access, type and refresh tokens are saved together before the
                    // authenticated client is recreated below.
                    mPreferenceHelper.setStringPreference("key_access_token", response.body().getAccessToken());
                    mPreferenceHelper.setStringPreference("key_token_type", response.body().getTokenType());
                    mPreferenceHelper.setStringPreference("key_refresh_token", response.body().getRefreshToken());

                    // set the external user id relation on OneSignal
                    OneSignal.setExternalUserId(response.body().getUserName(), new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
                        @Override
                        public void onSuccess(JSONObject results) {
                            // Both callbacks only write a log line; login does not wait for them,
                            // because checkUserData is called right after setExternalUserId
                            // returns.
                            OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with results: " + results);
                        }

                        @Override
                        public void onFailure(OneSignal.ExternalIdError error) {
                            OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id done with error: " + error.getMessage());
                        }
                    });

                    // The client for authenticated calls is rebuilt only after the session tokens
                    // are saved, and checkUserData uses this new instance.
                    mApisWithToken = RetrofitClientGenerator.getClient(getApplicationContext());
                    checkUserData();

                    break;
                default:
                    hideLoading();
                    showDialog(getString(R.string.generic_error));
                    break;
            }
        }, throwable -> {
            hideLoading();
            if (isConnected()) {
                showDialog(getString(R.string.generic_error));
            } else {
                showDialog(getString(R.string.connessione_assente));
            }
        });
        compositeDisposable.add(dis);
    }

    void checkUserData() {
        // Last step of the chain, so it hides the loading indicator whatever the HTTP code, since
        // no further request follows.
        Disposable dis = mApisWithToken.getUser().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            hideLoading();
            switch (response.code()) {
                case 200:
                    UserDetailResponse userDetailResponse = response.body();
                    // A null consent flag counts as false; privacy is recorded as accepted when
                    // either SMS or email consent is true, for example SMS null and email true
                    // gives true.
                    boolean indConsensoInvioSMS = userDetailResponse.getIndConsensoInvioSMS() != null ? userDetailResponse.getIndConsensoInvioSMS() : false;
                    boolean indConsensoInvioEmail = userDetailResponse.getIndConsensoInvioEmail() != null ? userDetailResponse.getIndConsensoInvioEmail() : false;
                    if (indConsensoInvioSMS || indConsensoInvioEmail) {
                        // la privacy è stata accettata
                        mPreferenceHelper.setBooleanPreference("key_privacy", true);
                    } else {
                        // la privacy non è stata accettata
                        mPreferenceHelper.setBooleanPreference("key_privacy", false);
                    }
                    mPreferenceHelper.setFirstStart(false);
                    Intent intent = new Intent(this, MainActivity.class);
                    // NEW_TASK combined with CLEAR_TASK clears the current task so MainActivity
                    // becomes its root and back does not return to this login screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                default:
                    // On a non-200 code the tokens from the earlier steps stay saved, and the user
                    // remains on this screen.
                    showDialog(getString(R.string.generic_error));
                    break;
            }
        }, throwable -> {
            hideLoading();
            if (isConnected()) {
                showDialog(getString(R.string.generic_error));
            } else {
                showDialog(getString(R.string.connessione_assente));
            }
        });
        compositeDisposable.add(dis);
    }

    @Override
    public void onDestroy() {
        // Disposing before super cancels pending requests so their callbacks no longer run against
        // a destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
