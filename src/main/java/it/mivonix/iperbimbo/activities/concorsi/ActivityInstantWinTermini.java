/*
 * Shows the terms step of an instant-win contest. The contest arrives as JSON in the
 * "key_concorso" extra, is parsed once in onCreate and is kept in mConcorso for the click
 * handlers. The terms link opens the contest rules URL in an outside viewer. Confirming needs both
 * checkboxes ticked; only then is the server asked whether the user may take part. A 200 reply
 * forwards the same contest, re-serialised under the same key, to ActivityInstantWinScegliCitta,
 * while other replies and failures end in a dialog, with 409 meaning the user already took part
 * today.
 */
package it.mivonix.iperbimbo.activities.concorsi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.databinding.ActivityInstantWinTerminiBinding;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ActivityInstantWinTermini extends BaseActivity {

    TextView textViewLinkTermini;
    TextView textViewConferma;

    CheckBox checboxRegolamento;
    CheckBox checboxConsensoImmagine;

    Toolbar toolbar;

    /**
     * Generated view binding inflated in onCreate; the widget fields above are copied from it so
     * the handlers can reach the views directly.
     */
    private ActivityInstantWinTerminiBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Contest parsed from the launching intent and read by both click handlers; clicks can only
     * arrive after onCreate has returned, so it is already set by then.
     */
    private Concorso mConcorso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated and set as content before any binding field is read below.
        binding = ActivityInstantWinTerminiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;

        textViewConferma = binding.textViewConferma;
        checboxRegolamento = binding.checboxRegolamento;
        checboxConsensoImmagine = binding.checboxConsensoImmagine;
        textViewLinkTermini = binding.textViewLinkTermini;

        textViewLinkTermini.setOnClickListener(view -> onLinkClicked());

        textViewConferma.setOnClickListener(view -> onConfermaClicked());

        setSupportActionBar(toolbar);
        // These calls act on the toolbar that was just installed as the action bar; the up arrow
        // it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Gson gson = new Gson();
        String json = getIntent().getStringExtra("key_concorso");
        // Gson maps the JSON fields onto a Concorso, which stays the only copy of the contest that
        // this screen uses.
        mConcorso = gson.fromJson(json, Concorso.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, so returning to this screen from a later one applies the tag
        // once more.
        setTag("InstantWinRegole");
    }

    void onLinkClicked() {
        // Nothing happens when the rules URL is null or empty; otherwise the URL is handed to
        // whatever app handles ACTION_VIEW.
        if (mConcorso.getDesUrlRegolamento() != null && !mConcorso.getDesUrlRegolamento().isEmpty()) {
            String url = mConcorso.getDesUrlRegolamento();
            // Any failure to start the viewer, such as no app able to open the link, is swallowed
            // and leaves the user on this screen.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back button;
        // every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void onConfermaClicked() {
        // Both boxes must be ticked; with either one unticked no request is sent and a fixed
        // message is shown instead.
        if (checboxConsensoImmagine.isChecked() && checboxRegolamento.isChecked()) {
            callCheckPermessoPartecipazione();
        } else {
            String errorMessage = "Per partecipare devi accettare le regole del concorso e " +
                    "dare il consenso all'utilizzo della foto";
            showDialog(errorMessage);
        }
    }

    private void callCheckPermessoPartecipazione() {
        // Both the success and the error consumer hide the loading indicator, so every outcome of
        // the call closes it.
        showLoading();

        // The contest number is sent as a string, and results come back on the main thread because
        // both consumers show dialogs and start activities.
        compositeDisposable.add(getApisWithToken().allowPartecipa(String.valueOf(mConcorso.getPrgConcorso()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        hideLoading();
                        int code = response.code();
                        // Only 200 moves forward; for example a 409 shows the already-played
                        // message, and any other code, such as 500, shows the generic error.
                        if (code == 200) {
                            Gson gson = new Gson();
                            // The contest is serialised again so the next screen can read it from
                            // the same key_concorso extra that this screen used.
                            String json = gson.toJson(mConcorso, Concorso.class);
                            Intent nextActivity = new Intent(ActivityInstantWinTermini.this,
                                    ActivityInstantWinScegliCitta.class);
                            nextActivity.putExtra("key_concorso", json);
                            startActivity(nextActivity);
                        } else if (code == 409) {
                            String message = "Spiacenti, ci risulta che hai già " +
                                    "partecipato a questo concorso oggi";
                            showDialog(message);
                        } else {
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // A failed call is reported as a missing connection when isConnected
                        // returns false, otherwise as a generic error.
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // A request still running is dropped, so its reply does not reach this closed screen.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
