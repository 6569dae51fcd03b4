/*
 * Lets the user pick a participating store for an instant-win contest before taking the photo. The
 * contest arrives as JSON in the "key_concorso" extra. The store list is fetched through
 * mApiInterface and mapped to name/id pairs, and the first store is preselected on the first
 * successful load. Tapping the store row opens the list in a dialog. Confirming forwards the same
 * contest JSON plus the chosen store id to ActivityInstantWinTakePicture.
 */
package it.mivonix.iperbimbo.activities.concorsi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.adapters.PuntiVenditaNomeAdapter;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.data.ResponseAffiliatiConcorso;
import it.mivonix.iperbimbo.data.StoreNomeResponseValue;
import it.mivonix.iperbimbo.databinding.ActivityInstantWinScegliCittaBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ActivityInstantWinScegliCitta extends BaseActivity {

    Toolbar toolbar;
    TextView textViewPuntoVendita;
    LinearLayout layoutScegliPuntoVendita;
    TextView textViewConferma;

    private FusedLocationProviderClient mFusedLocationProvider;
    private ProgressDialog progressDialog;
    private AlertDialog dialogPuntiVendita;
    /**
     * Contest decoded from the incoming intent; this screen never changes it and only
     * re-serializes it for the next screen.
     */
    private Concorso mConcorso;
    private List<ResponseAffiliatiConcorso> mStores;
    /**
     * Name/id pairs built from mStores in the same order; this is the list the picker dialog
     * shows.
     */
    private List<StoreNomeResponseValue> mPuntiVendita;
    /**
     * Store that was chosen or preselected; it stays null until a load succeeds, and
     * onConfermaClicked will not continue while it is null.
     */
    private StoreNomeResponseValue mPuntoVenditaSelezionato;
    /**
     * Separates the automatic load started by onCreate, which only preselects the first store,
     * from later loads, which open the picker once the data arrives.
     */
    private boolean isFirstDisplay = true;
    private ActivityInstantWinScegliCittaBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstantWinScegliCittaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        textViewPuntoVendita = binding.textViewPuntoVendita;
        layoutScegliPuntoVendita = binding.layoutScegliPuntoVendita;
        textViewConferma = binding.textViewConferma;
        layoutScegliPuntoVendita.setOnClickListener(view -> onScegliPuntoVenditaClicked());
        textViewConferma.setOnClickListener(view -> onConfermaClicked());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mConcorso = new Gson().fromJson(getIntent().getStringExtra("key_concorso"), Concorso.class);
        mFusedLocationProvider = LocationServices.getFusedLocationProviderClient(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Caricamento in corso..");

        // On a newly created instance both fields are still unset, so the list is requested at
        // once and the response handler fills in the store text.
        if(mPuntiVendita == null || mPuntiVendita.isEmpty())
            callGetPuntiVendita();
        if(mPuntoVenditaSelezionato != null)
            textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
    }

    /**
     * Opens the picker if stores are already loaded and otherwise fetches them first. If no load
     * has succeeded yet, isFirstDisplay is still true, so this fetch preselects the first store
     * instead of opening the dialog.
     */
    void onScegliPuntoVenditaClicked() {
        if(mPuntiVendita == null || mPuntiVendita.isEmpty())
            callGetPuntiVendita();
        else
            showPuntiVendita();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void callGetPuntiVendita() {
        progressDialog.show();

        // Results are delivered on the main thread so both handlers can touch views and dialogs;
        // the progress dialog is dismissed on the success path and the error path.
        compositeDisposable.add(mApiInterface.affiliatiConcorso()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<ResponseAffiliatiConcorso>>>() {
                    @Override public void accept(Response<List<ResponseAffiliatiConcorso>> listResponse) throws Exception {
                        progressDialog.dismiss();
                        switch (listResponse.code()) {
                            case 200:
                                mStores = listResponse.body();
                                mPuntiVendita = new ArrayList<>();
                                // Each affiliate becomes one entry: DesDescrizione is the display
                                // name and IDAffiliato is the id later sent as KEY_ID_FILIALE.
                                for(ResponseAffiliatiConcorso store : mStores) {
                                    StoreNomeResponseValue puntoVendita = new StoreNomeResponseValue();
                                    puntoVendita.setName(store.DesDescrizione);
                                    puntoVendita.setId(store.IDAffiliato);
                                    mPuntiVendita.add(puntoVendita);
                                }
                                // An empty list leaves nothing to preselect or offer.
                                if (mPuntiVendita.isEmpty()) {
                                    showDialog("Non sono state trovati negozi");
                                } else if(isFirstDisplay) {
                                    isFirstDisplay = false;
                                    mPuntoVenditaSelezionato = mPuntiVendita.get(0);
                                    textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
                                }
                                else {
                                    showPuntiVendita();
                                }
                                break;

                            // 204 means the server answered with no body, so there is nothing to
                            // map and the lists keep their previous contents.
                            case 204:
                                showDialog("Non sono state trovati negozi");
                                break;

                            default:
                                showDialog(getString(R.string.generic_error));
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A transport error closes the spinner and says so; no store is selected.
                    @Override public void accept(Throwable throwable) throws Exception {
                        progressDialog.dismiss();
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                }));
    }

    /**
     * A new dialog is built on every call, and dialogPuntiVendita is reassigned so that the item
     * listener dismisses the dialog currently on screen.
     */
    private void showPuntiVendita() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_list, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PuntiVenditaNomeAdapter adapter = new PuntiVenditaNomeAdapter(this, mPuntiVendita,
                new PuntiVenditaNomeAdapter.PuntoVenditaClickedListener() {
                    @Override public void onPuntoVenditaClicked(StoreNomeResponseValue puntoVendita) {
                        dialogPuntiVendita.dismiss();
                        mPuntoVenditaSelezionato = puntoVendita;
                        textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
                    }
                });
        recyclerView.setAdapter(adapter);
        builder.setView(view);
        builder.setNegativeButton("Annulla", null);
        builder.setTitle("Scegli punto vendita");
        dialogPuntiVendita = builder.create();
        dialogPuntiVendita.show();
    }

    void onConfermaClicked() {
        if(mPuntoVenditaSelezionato == null)
            showDialog("Seleziona un punto vendita");
        else {
            try {
                // The tag joins a fixed prefix with the store name; any exception from setTag is
                // swallowed so that navigation still happens.
                setTag("InstantWinFoto_"+mPuntoVenditaSelezionato.getName());
            } catch (Exception e) {}
            String concorsoString = new Gson().toJson(mConcorso, Concorso.class);
            Intent intent = new Intent(this, ActivityInstantWinTakePicture.class);
            intent.putExtra("key_concorso", concorsoString);
            // Only the store id is passed on; the next screen reads it with a default of 0.
            intent.putExtra(ActivityInstantWinTakePicture.KEY_ID_FILIALE, mPuntoVenditaSelezionato.getId());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // A request still running is dropped, so its reply does not reach this closed screen.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
