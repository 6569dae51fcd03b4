/*
 * Lets the user pick a store and lists the courses offered there. The first view fetches the store
 * map from the API and turns it into a list ordered with PuntoVenditaNomeComparatorByCityName.
 * When a last known location is available, calcolaDistanza runs on every store and the list is
 * re-sorted with PuntoVenditaNomeComparator. On the first completed listing the top store is
 * chosen silently and its courses are loaded, while every later listing opens a picker dialog
 * instead. Store list, selection and course adapter live in fields, so a view recreated after
 * returning from a course page reuses them without new calls.
 */
package it.mivonix.iperbimbo.fragments;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterCorsi;
import it.mivonix.iperbimbo.adapters.PuntiVenditaNomeAdapter;
import it.mivonix.iperbimbo.data.CorsoResponse;
import it.mivonix.iperbimbo.data.StoreNomeResponseValue;
import it.mivonix.iperbimbo.databinding.FragmentCorsiBinding;
import it.mivonix.iperbimbo.util.PuntoVenditaNomeComparator;
import it.mivonix.iperbimbo.util.PuntoVenditaNomeComparatorByCityName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

public class FragmentCorsi extends BaseFragment implements AdapterCorsi.CorsoClickedListener {

    /**
     * View references copied out of the binding. They are reassigned on every onCreateView because
     * earlier ones belong to a destroyed view hierarchy.
     */
    LinearLayout layoutScegliPuntoVendita;
    TextView textViewPuntoVendita;
    RecyclerView recyclerView;

    /**
     * Held so the store click handler can dismiss the dialog it was opened from.
     */
    private AlertDialog dialogPuntiVendita;
    private FragmentCorsiBinding binding = null;

    /**
     * Stores with a non-empty key, in display order. Index 0 is the store preselected on first
     * display.
     */
    private List<StoreNomeResponseValue> mPuntiVendita;
    /**
     * Raw API response keyed by store id. onScegliClicked refetches when it is null or empty.
     */
    private HashMap<String, StoreNomeResponseValue> mStores;
    private FusedLocationProviderClient mFusedLocationProvider;
    private StoreNomeResponseValue mPuntoVenditaSelezionato;
    private AdapterCorsi mAdapter;
    private List<CorsoResponse> mCorsi;
    /**
     * Starts true and flips the first time a non-empty list reaches showNegozi, which opens the
     * picker after that. If the first fetch fails, the next tap on the chooser still preselects
     * instead of opening the dialog.
     */
    private boolean isFirstDisplay = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_corsi, container, false);
        layoutScegliPuntoVendita = binding.layoutScegliPuntoVendita;
        textViewPuntoVendita = binding.textViewPuntoVendita;
        recyclerView = binding.recyclerView;
        layoutScegliPuntoVendita.setOnClickListener(view -> onScegliClicked());
        mFusedLocationProvider = LocationServices.getFusedLocationProviderClient(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Null only until a listing has completed, so the fetch runs on first creation. Afterwards
        // the kept selection and adapter are reattached, and mAdapter may still be null if that
        // store had no courses.
        if (mPuntoVenditaSelezionato == null) {
            callGetPuntiNomi();
        } else {
            textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
            recyclerView.setAdapter(mAdapter);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("I nostri corsi");
        setTag("Corsi");
    }

    private void callGetPuntiNomi() {
        showLoading();
        // observeOn moves the callbacks to the main thread, which every branch needs because they
        // update views and show dialogs.
        this.subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getPuntiNomi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<HashMap<String, StoreNomeResponseValue>>>() {
                    @Override
                    public void accept(Response<HashMap<String, StoreNomeResponseValue>> response) throws Exception {
                        hideLoading();
                        // Any status other than 200, other 2xx codes included, is reported as a
                        // generic error.
                        if (response.code() == 200) {
                            mStores = response.body();
                            mPuntiVendita = new ArrayList<>();
                            Set<Map.Entry<String, StoreNomeResponseValue>> hashMapEntries = mStores.entrySet();
                            for (Map.Entry<String, StoreNomeResponseValue> entry : hashMapEntries) {
                                // Le chiavi vuote vengono scartate
                                if (!entry.getKey().isEmpty()) {
                                    // The map key becomes the store id, so keys must parse as
                                    // integers; for example key "12" sets id 12.
                                    entry.getValue().setId(Integer.valueOf(entry.getKey()));
                                    mPuntiVendita.add(entry.getValue());
                                }
                            }
                            Collections.sort(mPuntiVendita, new PuntoVenditaNomeComparatorByCityName());
                            // Only this success path goes on to ordering and display; failures
                            // stop at the dialog.
                            orderPoints();
                        } else {
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // isConnected picks between a generic error and a no-connection message.
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                }));
    }

    /**
     * Refines the city-name order by location and ends in exactly one showNegozi call, whatever
     * the outcome.
     */
    private void orderPoints() {
        // getLastLocation can throw, for example a SecurityException without location permission,
        // so the catch still shows the list in city-name order.
        try {
            mFusedLocationProvider.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // A null location, which the fused provider returns when no fix is
                            // cached, keeps the existing order.
                            if (location != null) {
                                for (StoreNomeResponseValue store : mPuntiVendita) {
                                    store.calcolaDistanza(location);
                                }
                                Collections.sort(mPuntiVendita, new PuntoVenditaNomeComparator());
                                showNegozi();
                            } else
                                showNegozi();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            showNegozi();
                        }
                    });
        } catch (Exception ex) {
            showNegozi();
        }
    }

    /**
     * Chooses between an empty-result message, silent preselection on first display and a picker
     * dialog listing mPuntiVendita in its current order.
     */
    private void showNegozi() {
        // With no store left after filtering there is nothing to preselect or offer.
        if (mPuntiVendita.isEmpty()) {
            showDialog("Non sono state trovati negozi");
        } else if (isFirstDisplay) {
            isFirstDisplay = false; // alla prima apertura non mostro la dialog
            mPuntoVenditaSelezionato = mPuntiVendita.get(0);
            textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
            callGetCorsi();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater li = LayoutInflater.from(getActivity());
            View view = li.inflate(R.layout.dialog_list, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            PuntiVenditaNomeAdapter puntiVenditaAdapter = new PuntiVenditaNomeAdapter(getActivity(), mPuntiVendita, new PuntiVenditaNomeAdapter.PuntoVenditaClickedListener() {
                @Override
                public void onPuntoVenditaClicked(StoreNomeResponseValue puntoVendita) {
                    // The choice is stored before callGetCorsi, which reads
                    // mPuntoVenditaSelezionato.
                    dialogPuntiVendita.dismiss();
                    mPuntoVenditaSelezionato = puntoVendita;
                    textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
                    callGetCorsi();
                }
            });
            recyclerView.setAdapter(puntiVenditaAdapter);
            builder.setView(view);
            // Cancel only closes the dialog and keeps the previous selection and course list.
            builder.setNegativeButton("Annulla", null);
            builder.setTitle("Scegli punto vendita");
            dialogPuntiVendita = builder.create();
            dialogPuntiVendita.show();
        }
    }

    /**
     * Needs mPuntoVenditaSelezionato to be set; its getCorsi value is passed as is to the API
     * call.
     */
    private void callGetCorsi() {
        String corsi = mPuntoVenditaSelezionato.getCorsi();
        showLoading();
        this.subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getCorsi(corsi)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<CorsoResponse>>>() {
                    @Override
                    public void accept(Response<List<CorsoResponse>> response) throws Exception {
                        hideLoading();
                        int code = response.code();
                        // A 200 with a non-empty body replaces the adapter. A 200 with a null or
                        // empty body and a 204 both show the same no-courses message and leave the
                        // current adapter in place. Any other code gives a generic error.
                        switch (code) {
                            case 200:
                                mCorsi = response.body();
                                if (mCorsi != null && !mCorsi.isEmpty()) {
                                    mAdapter = new AdapterCorsi(getActivity(), mCorsi, FragmentCorsi.this);
                                    recyclerView.setAdapter(mAdapter);
                                } else {
                                    showDialog("Non ci sono corsi per questo punto vendita");
                                }
                                break;
                            case 204:
                                showDialog("Non ci sono corsi per questo punto vendita");
                                break;
                            default:
                                showDialog(getString(R.string.generic_error));
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                }));
    }


    /**
     * Bound to the store chooser row. It refetches when no stores are cached; otherwise it reopens
     * the list from memory without a network call.
     */
    void onScegliClicked() {
        if (mStores == null || mStores.isEmpty()) {
            callGetPuntiNomi();
        } else {
            showNegozi();
        }
    }

    @Override
    public void onCorsoClicked(CorsoResponse corso) {
        // The detail page is built from the course link before navigating.
        FragmentBlogArticleDetail fragment = FragmentBlogArticleDetail.newInstance(corso.getLink());
        try {
            // Tag failures are swallowed so the navigation below still happens.
            this.setTag("Corso_" + corso.getTitle());
        } catch (Exception e) {
            // Ignore
        }
        // replace with addToBackStack lets Back return here, and onCreateView then finds the kept
        // selection and adapter.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack(null)
                .commit();

    }
}
