/*
 * Shows a contest that rewards app users with a discount. The contest comes as JSON in the
 * KEY_CONCORSO extra; its HTML description and detail image fill the screen, and a flag on the
 * contest can hide the discount choice. Declining simply goes back, and the rules link opens the
 * rules URL externally. Accepting asks for confirmation first, because the discount can then no
 * longer be used at the till, and only after that calls the server. A 200 reply shows a dialog
 * that cannot be cancelled and whose OK opens MainActivity and closes this screen; any other
 * outcome shows an error dialog.
 */
package it.mivonix.iperbimbo.activities.concorsi;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.databinding.ActivityLaTuaAppTiPremiaBinding;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LaTuaAppTiPremiaActivity extends BaseActivity {

    /**
     * Intent extra key for the contest JSON; its value matches the key that
     * ActivityInstantWinTermini reads and writes.
     */
    public static final String KEY_CONCORSO = "key_concorso";

    /**
     * Parsed in onCreate and read by the rules link and by usaSconto.
     */
    private Concorso mConcorso;

    Toolbar toolbar;

    ImageView imageView;
    TextView textViewDescription;
    TextView textViewUsaSconto;
    TextView textViewNonUsareSconto;
    TextView textViewRegolamento;
    TextView scontoText;
    LinearLayout yesNoButtons;

    private ActivityLaTuaAppTiPremiaBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLaTuaAppTiPremiaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        imageView = binding.imageView;
        textViewDescription = binding.textViewDescription;
        textViewUsaSconto = binding.textViewUsaSconto;
        textViewNonUsareSconto = binding.textViewNonUsareSconto;
        textViewRegolamento = binding.textViewRegolamento;
        yesNoButtons = binding.yesNoButtons;
        scontoText = binding.scontoText;

        textViewNonUsareSconto.setOnClickListener(view -> onNonUsareSconto());

        textViewRegolamento.setOnClickListener(view -> onRegolamentoClicked());

        textViewUsaSconto.setOnClickListener(view -> onUsaScontoClicked());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Gson gson = new Gson();
        String json = getIntent().getStringExtra(LaTuaAppTiPremiaActivity.KEY_CONCORSO);
        mConcorso = gson.fromJson(json, Concorso.class);

        // The description is rendered as HTML only when present; when it is null or empty the text
        // view keeps what the layout gives it.
        if (mConcorso.getDesDescrizione() != null && !mConcorso.getDesDescrizione().isEmpty()) {
            textViewDescription.setText(Html.fromHtml(mConcorso.getDesDescrizione()));
        }

        String urlImage = mConcorso.getDesUrlImageDettaglioConcorso();
        // A remote detail image is loaded with Glide when the URL is non-empty; otherwise the
        // bundled drawable is shown.
        if (urlImage != null && !urlImage.isEmpty()) {
            Glide.with(this).load(urlImage).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.la_tua_app_ti_premia);
        }

        // The flag is a boxed Boolean, so the null check must come first; only an explicit true
        // hides the controls, and null or false leaves them visible.
        if (mConcorso.getIndNascondiPulsante() != null && mConcorso.getIndNascondiPulsante()) {
            // nascondo i due pulsanti se indNascondiPulsante è true
            yesNoButtons.setVisibility(View.GONE);
            // The discount text is hidden together with the buttons, so the screen no longer
            // offers the discount choice.
            scontoText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTag("LaTuaAppTiPremia");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void onNonUsareSconto() {
        // Declining sends no request; the screen just closes as it would with back.
        onBackPressed();
    }

    void onRegolamentoClicked() {
        // Same rule as the terms link: nothing happens for a null or empty URL, and any failure to
        // launch a viewer is swallowed.
        if (mConcorso.getDesUrlRegolamento() != null && !mConcorso.getDesUrlRegolamento().isEmpty()) {
            String url = mConcorso.getDesUrlRegolamento();
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception ex) {
            }
        }
    }

    void onUsaScontoClicked() {
        // Nothing is sent until the user confirms; Annulla has no listener, so it only dismisses
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Attenzione: se confermi, perderai il buono sconto e non sarà più possibile utilizzarlo in cassa.");
        builder.setNegativeButton("Annulla", null);
        builder.setPositiveButton("Utilizza sconto", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                usaSconto();
            }
        });

        builder.create().show();
    }

    private void usaSconto() {
        showLoading();

        String prgConcorso = String.valueOf(mConcorso.getPrgConcorso());
        // The flag is always "1" here and is sent, together with the contest number, as a string.
        String flgDigitale = "1";
        // Results are delivered on the main thread because both consumers build dialogs and start
        // activities.
        compositeDisposable.add(getApisWithToken().partecipaSenzafoto(prgConcorso, flgDigitale)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        hideLoading();
                        if (response.code() == 200) {
                            // show ok
                            AlertDialog.Builder builder = new AlertDialog.Builder(LaTuaAppTiPremiaActivity.this);
                            // The dialog cannot be cancelled, so the only way out is OK, which
                            // always leads to MainActivity.
                            builder.setCancelable(false);
                            builder.setMessage(R.string.sconto_usato_ok);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent nextActivity = new Intent(LaTuaAppTiPremiaActivity.this,
                                            MainActivity.class);
                                    startActivity(nextActivity);
                                    // finish removes this screen, so going back from MainActivity
                                    // does not return here.
                                    finish();
                                }
                            });

                            builder.create().show();
                        } else {
                            // Any code other than 200, for example 400 or 500, gets the generic
                            // error and leaves the screen open, so the user can try again.
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // A failure is shown as a missing connection when isConnected returns
                        // false, otherwise as the generic error.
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
