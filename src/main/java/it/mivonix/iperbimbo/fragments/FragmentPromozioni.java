/*
 * Drives the promotions screen: choosing a store, opening that store's flyer in a browser tab,
 * opening the promotions list, and showing the instant-win contest and an ad banner. onCreateView
 * wires the clicks, loads the store names only when none are held yet, requests the ad and fetches
 * the contests. The store list arrives as a map whose keys become ids; it is sorted, and then
 * orderPoints either picks a default store or opens the picker dialog. The selected store in
 * mPuntoVenditaSelezionato is shared by the picker, the label and the flyer request, and the flyer
 * request needs one to be set.
 */
package it.mivonix.iperbimbo.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.concorsi.ActivityInstantWinPreview;
import it.mivonix.iperbimbo.adapters.PuntiVenditaNomeAdapter;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.data.StoreNomeResponseValue;
import it.mivonix.iperbimbo.databinding.FragmentPromozioniBinding;
import it.mivonix.iperbimbo.util.PuntoVenditaNomeComparatorByCityName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentPromozioni extends BaseFragment {

    private static final String TAG = "FragmentPromozioni";

    private FragmentPromozioniBinding binding = null;
    LinearLayout layoutScegliPuntoVendita;
    TextView textViewPuntoVendita;
    TextView textViewVollantino;
    TextView textViewPromozioni;
    AdView adView;
    ImageView imageViewConcorso;

    private ProgressDialog progressDialog;
    private FusedLocationProviderClient mFusedLocationProvider;
    private AlertDialog dialogPuntiVendita;
    /**
     * Kept when the view is recreated, because this fragment instance survives while it sits on
     * the back stack. It is null until a store is chosen, either by default or from the dialog.
     */
    private StoreNomeResponseValue mPuntoVenditaSelezionato;
    private HashMap<String, StoreNomeResponseValue> mStores;
    private List<StoreNomeResponseValue> mPuntiVendita;
    private List<Concorso> mConcorsi;
    private Concorso mConcorsoInstantWin;
    /**
     * True until orderPoints succeeds once. The first load only sets the default store; later
     * calls open the picker dialog.
     */
    private boolean isFirstDisplay = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promozioni, container, false);
        layoutScegliPuntoVendita = binding.layoutScegliPuntoVendita;
        textViewPuntoVendita = binding.textViewPuntoVendita;
        textViewVollantino = binding.textViewVollantino;
        textViewPromozioni = binding.textViewPromozioni;
        adView = binding.adView;
        imageViewConcorso = binding.imageViewConcorso;

        layoutScegliPuntoVendita.setOnClickListener(view -> onScegliPuntoVenditaClicked());
        imageViewConcorso.setOnClickListener(view -> onConcorsoClicked());
        textViewVollantino.setOnClickListener(view -> onVolantinoClicked());
        textViewPromozioni.setOnClickListener(view -> onPromozioniClicked());

        mFusedLocationProvider = LocationServices.getFusedLocationProviderClient(getActivity());

        // A new spinner dialog is made for each view. It covers only the store-list request; the
        // other requests use showLoading.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Caricamento in corso..");

        // Se la lista non l'ho ancora scaricata, la scarico
        if (mPuntiVendita == null || mPuntiVendita.isEmpty()) {
            callGetPuntiVendita();
        }

        // Banner gestione
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded");
            }

            // Failures are only logged, and the banner stays empty.
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onAdFailedToLoad");
            }
        });
        adView.loadAd(adRequest);

        // Se è gia stato scelto un punto vendita lo mostro
        if (mPuntoVenditaSelezionato != null) {
            textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
        }

        // Cleared first so the contest picture appears only if the fresh contest response has an
        // active instant win.
        imageViewConcorso.setImageDrawable(null);

        getConcorsi();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("Promozioni");
        setTag("SezionePromozioni");
    }

    void onScegliPuntoVenditaClicked() {
        // With stores held, this normally opens the picker; otherwise the list is fetched and
        // orderPoints runs when it arrives. If no earlier load ever got through orderPoints,
        // isFirstDisplay is still true, so that load only sets the default store and opens no
        // dialog.
        if (mPuntiVendita != null && !mPuntiVendita.isEmpty()) {
            orderPoints();
        } else {
            callGetPuntiVendita();
        }
    }

    void onConcorsoClicked(){
        // Only an active instant-win contest responds to taps. It is passed to the preview
        // activity as Gson JSON under key_concorso.
        if(mConcorsoInstantWin != null && mConcorsoInstantWin.getIndAttivo()){
            Gson gson = new Gson();
            String str = gson.toJson(mConcorsoInstantWin, Concorso.class);
            Intent intent = new Intent(getActivity(), ActivityInstantWinPreview.class);
            intent.putExtra("key_concorso", str);
            startActivity(intent);
        }
    }

    // Recupero i dati del concorso
    private void getConcorsi(){
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getConcorsi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    if (response.code() == 200) {
                        mConcorsi = response.body();
                        mConcorsoInstantWin = null;

                        // The contest with prgConcorso 1 is the instant win; if several match, the
                        // last one in the list wins. With no match the field stays null and the
                        // picture stays blank.
                        for(Concorso item: mConcorsi){
                            if(item.getPrgConcorso() == 1){
                                mConcorsoInstantWin = item;
                            }
                        }

                        if(mConcorsoInstantWin != null && mConcorsoInstantWin.getIndAttivo()) {
                            imageViewConcorso.setImageResource(R.drawable.gioco_instant_win_con_bambino);
                        }

                    }

                }, e -> {
                    // Errors only hide the loading state; no dialog is shown for the contest
                    // request.
                    hideLoading();
                }));
    }

    private void callGetPuntiVendita() {
        progressDialog.show();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getPuntiNomi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    switch (response.code()) {
                        case 200:
                            mStores = response.body();
                            mPuntiVendita = new ArrayList<>();
                            Set<Map.Entry<String, StoreNomeResponseValue>> set = mStores.entrySet();
                            // Each non-empty key is parsed as an integer and written into its
                            // value as the store id. For example, {"12": A, "": B, "7": C} keeps A
                            // with id 12 and C with id 7, and drops B.
                            for (Map.Entry<String, StoreNomeResponseValue> storeEntry : set) {
                                if (!storeEntry.getKey().isEmpty()) {
                                    storeEntry.getValue().setId(Integer.valueOf(storeEntry.getKey()));
                                    mPuntiVendita.add(storeEntry.getValue());
                                }
                            }

                            // Sorted by city name before orderPoints runs, so the default store is
                            // the first one in that order and the dialog lists the stores the same
                            // way.
                            Collections.sort(mPuntiVendita, new PuntoVenditaNomeComparatorByCityName());
                            orderPoints();
                            break;

                        case 204:
                            showDialog("Non sono state trovati negozi");
                            break;

                        default:
                            showDialog(getString(R.string.generic_error));
                    }
                }, e -> {
                    progressDialog.dismiss();
                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error));
                    } else {
                        showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    private void orderPoints() {
        // An empty list makes get(0) throw. The catch then opens the picker with the empty list,
        // and isFirstDisplay stays true.
        try {
            // The first store is chosen only while none is; a store picked earlier stays.
            if (mPuntoVenditaSelezionato == null) mPuntoVenditaSelezionato = mPuntiVendita.get(0);
            textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
            if(!isFirstDisplay)
                showPuntiVendita();
            isFirstDisplay = false;
        } catch (Exception e) {
            showPuntiVendita();
        }
    }

    private void showPuntiVendita() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_list, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The callback runs when a store is tapped. It closes the picker through
        // dialogPuntiVendita, which is assigned below before the dialog is shown.
        PuntiVenditaNomeAdapter adapter = new PuntiVenditaNomeAdapter(getActivity(), mPuntiVendita, pdv -> {
            dialogPuntiVendita.dismiss();
            mPuntoVenditaSelezionato = pdv;
            String name = mPuntoVenditaSelezionato.getName();
            // Backslashes are removed only on this path; the default store set in orderPoints
            // shows its name as stored.
            if (name != null)
                name = name.replace("\\", "");
            textViewPuntoVendita.setText(name);
        });
        recyclerView.setAdapter(adapter);
        builder.setView(view);
        // Cancel has no listener, so it just closes the dialog and keeps the current store.
        builder.setNegativeButton("Annulla", null);
        builder.setTitle("Scegli punto vendita");

        dialogPuntiVendita = builder.create();
        dialogPuntiVendita.show();
    }

    void onVolantinoClicked() {
        if (mPuntoVenditaSelezionato != null) {
            callGetVolantino();
        } else {
            Toast.makeText(getActivity(), "Scegli un punto vendita", Toast.LENGTH_SHORT).show();
        }

    }

    private void callGetVolantino() {
        showLoading();
        // Requests the flyer using the selected store's id, the one taken from the map key when
        // the list was loaded.
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getVolantino(mPuntoVenditaSelezionato.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    // A 200 with a body opens the returned url, a 204 means the store has no
                    // flyer, and any other code gets the generic error.
                    if (response.code() == 200 && response.body() != null) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        openCustomTab(requireActivity(), builder.build(), response.body().geturl());
                    } else if (response.code() == 204) {
                        showDialog("Non ci sono volantini presenti");
                    } else {
                        showDialog(getString(R.string.generic_error));
                    }
                }, e -> {
                    hideLoading();
                    if(isConnected()){
                        showDialog(getString(R.string.generic_error));
                    }else {
                        showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }


    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        // Pins the intent to the package com.android.chrome before the url is launched in a custom
        // tab.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);

    }

    void onPromozioniClicked(){
        // Replaces the activity's frameLayout content with the promotions list and adds it to the
        // back stack. Back then returns here, and this instance keeps its fields while only its
        // view is rebuilt.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, new PromozioniListFragment())
                .addToBackStack(null)
                .commit();
    }

}
