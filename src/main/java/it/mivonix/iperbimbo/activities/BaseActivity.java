/*
 * Serves as the common base for the app's activities. onCreate prepares the analytics tracker, an
 * API client, preferences and a single spinner dialog, and it must run before any helper here is
 * used. A local receiver for "SESSION_EXPIRED" is registered in onResume and unregistered in
 * onPause, so only the foreground activity reacts. It shows a dialog whose OK clears stored tokens
 * and restarts at MainActivity. Subclasses use the helpers for loading state, message dialogs,
 * connectivity checks and screen tracking.
 */
package it.mivonix.iperbimbo.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;

import it.mivonix.iperbimbo.IperBimboApplication;
import it.mivonix.iperbimbo.api.IperBimboApis;
import it.mivonix.iperbimbo.api.RetrofitClientGenerator;
import it.mivonix.iperbimbo.util.PreferenceHelper;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

    public IperBimboApis mApiInterface;
    /**
     * Created lazily by getApisWithToken from the activity context and then reused for the
     * activity's lifetime.
     */
    public IperBimboApis mApisWithToken;
    private BroadcastReceiver mReceiver;
    public Tracker mTracker;
    private ProgressDialog progressDialog;
    public PreferenceHelper mPreferenceHelper;


    /*** Invoked by the Android system on activity creation.*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application object to be IperBimboApplication.
        mTracker = ((IperBimboApplication) getApplication()).getDefaultTracker();
        mApiInterface = RetrofitClientGenerator.getClient(getApplicationContext());
        mPreferenceHelper = new PreferenceHelper(BaseActivity.this);
        // One dialog is shared by showLoading and hideLoading, so calls are not counted. Two
        // overlapping requests share it, and the first hideLoading dismisses it.
        progressDialog = new ProgressDialog(BaseActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Caricamento..");

        //Si aziona alla ricezione del broadcast di sessione scaduta
        if (this.mReceiver == null) {
            this.mReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
                        builder.setMessage("La sessione è scaduta, devi rifare il Login");
                        // Not cancelable, so the user can leave it only through OK, which logs
                        // out.
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                userLogout();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    /**
     * Stored tokens are overwritten with empty strings rather than removed, and the privacy flag
     * is reset to false.
     */
    public void userLogout() {
        mPreferenceHelper.setStringPreference("key_access_token", "");
        mPreferenceHelper.setStringPreference("key_token_type", "");
        mPreferenceHelper.setStringPreference("key_user_token", "");
        mPreferenceHelper.setStringPreference("key_refresh_token", "");
        mPreferenceHelper.setStringPreference("key_device_token", "");
        mPreferenceHelper.setStringPreference("key_device_user_token", "");
        mPreferenceHelper.setBooleanPreference("key_privacy", false);

        // Runs asynchronously and its callbacks only log, so the restart below does not wait for
        // it.
        OneSignal.removeExternalUserId(new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
            @Override
            public void onSuccess(JSONObject results) {
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Removed external user id done with results: " + results);
            }

            @Override
            public void onFailure(OneSignal.ExternalIdError error) {
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Removed external user id done with error: " + error.getMessage());
            }
        });

        Intent ingresso = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the current task, so no earlier activity
        // stays reachable with Back after logout.
        ingresso.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(ingresso);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Registration failures are swallowed, and the activity then just misses
            // session-expired broadcasts.
            if (this.mReceiver != null)
                LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("SESSION_EXPIRED"));
        } catch (Exception e) {
        }
    }

    // controlla lo stato della connessione tra il device e la rete.
    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as disconnected.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (this.mReceiver != null)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mReceiver);
        } catch (Exception e) {
        }
    }

    public IperBimboApis getApisWithToken() {
        if (mApisWithToken == null) {
            mApisWithToken = RetrofitClientGenerator.getClient(this);
        }
        return mApisWithToken;
    }

    public void showLoading() {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * Title and message are set only when non-empty; the listener runs on OK, and a null listener
     * just closes the dialog.
     */
    public void showDialog(String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null && !title.isEmpty())
            builder.setTitle(title);
        if (message != null && !message.isEmpty())
            builder.setMessage(message);
        builder.setPositiveButton("OK", listener);
        builder.create().show();
    }


    public void showDialog(String message) {
        // Delegates with no title, so only the message is shown.
        showDialog(null, message);
    }

    public void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null && !title.isEmpty())
            builder.setTitle(title);
        // Unlike the three-argument overload, the message is always set, even when null or empty.
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    // mtodo per svuotare lo stack dei fragment
    public void cleanFragmentStack() {
        // The count is read once before popping, since each popBackStackImmediate removes one
        // entry at once and would shrink a live count. For example, with 3 entries the loop pops 3
        // times and empties the stack.
        int n = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < n; i++)
            getSupportFragmentManager().popBackStackImmediate();
        // Dismisses the loading spinner as well, so a screen that clears the stack never leaves it
        // showing.
        hideLoading();
    }

    public void setTag(String tag) {
        // Any exception while sending, for example if mTracker is null, is printed and otherwise
        // ignored.
        try {
            mTracker.setScreenName(tag);
            // Send a screen view.
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
