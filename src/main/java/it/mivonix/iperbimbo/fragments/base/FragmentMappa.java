/*
 * Downloads the stores once, sorts them by city and shows them through AdapterPuntiVenditaMappa.
 * Reordering by distance comes from two paths that both end in ordinaPerDistanza: the device's
 * last known location, read after the download or on resume, and a place picked in the search
 * field. The kept adapter and the ordinatiPerDistanza flag carry state across view rebuilds, so
 * returning from a store's detail neither downloads again nor resets a chosen order.
 */
package it.mivonix.iperbimbo.fragments.base;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterPuntiVenditaMappa;
import it.mivonix.iperbimbo.adapters.PlaceArrayAdapter;
import it.mivonix.iperbimbo.data.PuntoVendita;
import it.mivonix.iperbimbo.databinding.FragmentMappaBinding;
import it.mivonix.iperbimbo.fragments.BaseFragment;
import it.mivonix.iperbimbo.fragments.FragmentPuntoVenditaDetail;
import it.mivonix.iperbimbo.util.PuntoVenditaComparatorByCityName;
import it.mivonix.iperbimbo.util.Utils;

import java.util.Collections;
import java.util.List;

/**
 * "Mappa" tab: the store finder. Stores are listed by city, and by distance once the user's
 * position, or a place picked in the search field, is known. A tap opens the store's detail.
 */
public class FragmentMappa extends BaseFragment implements AdapterPuntiVenditaMappa.PuntoVenditaClickedListener {

    /**
     * Replaced on each onCreateView; the adapter and store list outlive it.
     */
    private FragmentMappaBinding binding;
    private FusedLocationProviderClient mFusedLocationProvider;
    /**
     * Filled by a successful download; the distances computed in ordinaPerDistanza are stored on
     * these objects.
     */
    private List<PuntoVendita> mPuntiVendita;
    /**
     * Null until the download succeeds; most methods use that null to tell whether stores are
     * loaded.
     */
    private AdapterPuntiVenditaMappa mAdapter;
    /**
     * Set once the list is ordered by a position, so coming back does not undo a searched place.
     */
    private boolean ordinatiPerDistanza = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mappa, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The client is rebuilt with each view but is only used through leggiPosizione.
        mFusedLocationProvider = LocationServices.getFusedLocationProviderClient(getActivity());

        PlaceArrayAdapter placeAdapter = new PlaceArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, null);
        binding.autoCompleteTextViewCerca.setAdapter(placeAdapter);
        binding.autoCompleteTextViewCerca.setOnItemClickListener((parent, view, position, id) -> {
            // The picked suggestion's coordinates are wrapped in a Location so the same distance
            // code serves searched places and the device position.
            PlaceArrayAdapter.PlaceAutocomplete place = placeAdapter.getItem(position);
            Location location = new Location("");
            location.setLatitude(place.latitude);
            location.setLongitude(place.longitude);
            hideKeyboard();
            // Once ordered by a searched place, the flag blocks onResume from replacing it with
            // the device position.
            ordinaPerDistanza(location);
        });

        // The list is kept across tab changes and back navigation, so it is downloaded once.
        if (mAdapter == null) {
            callGetPuntiVendita();
        } else {
            // The view was rebuilt but the adapter and its order are reused.
            binding.recyclerView.setAdapter(mAdapter);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("Punti vendita");
        setTag("SezioneMappa");
        // Also picks up a permission granted or a GPS switched on while the screen was paused.
        if (mAdapter != null && !ordinatiPerDistanza && Utils.isLocationPermissionGranted(getActivity())) {
            // Runs only when the stores are loaded, no order by position exists yet and permission
            // is held.
            leggiPosizione();
        }
    }

    private void callGetPuntiVendita() {
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getPuntiVendita()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    // Only 200 with a body counts as success; 204 means no stores, and any other
                    // code is a generic error.
                    if (response.code() == 200 && response.body() != null) {
                        mPuntiVendita = response.body();
                        // City order is the fallback until a position is known.
                        Collections.sort(mPuntiVendita, new PuntoVenditaComparatorByCityName());
                        mAdapter = new AdapterPuntiVenditaMappa(getActivity(), mPuntiVendita, this);
                        // No distances exist yet, so the adapter is told there is no position.
                        mAdapter.setNoPosition(true);
                        binding.recyclerView.setAdapter(mAdapter);
                        // Shows the GPS or permission dialogs when needed; onResume reads the
                        // position once they are settled.
                        if (canAccessLocation()) {
                            leggiPosizione();
                        }
                    } else if (response.code() == 204) {
                        showDialog("Non sono stati trovati negozi");
                    } else {
                        showDialog(getString(R.string.generic_error));
                    }
                }, throwable -> {
                    hideLoading();
                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error));
                    } else {
                        showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    @SuppressWarnings("MissingPermission")
    private void leggiPosizione() {
        mFusedLocationProvider.getLastLocation().addOnSuccessListener(location -> {
            // The last known location can be null, for example when none has been recorded yet;
            // the list then stays in city order and a later resume tries again.
            if (location != null) {
                ordinaPerDistanza(location);
            }
        });
    }

    private void ordinaPerDistanza(Location location) {
        // A place picked before the download finishes is ignored; there is nothing to sort yet.
        if (mAdapter == null) {
            return;
        }
        // Every store gets its distance before the adapter re-sorts, so no store is sorted with a
        // stale or missing distance.
        for (PuntoVendita pv : mPuntiVendita) {
            pv.calcolaDistanza(location);
        }
        mAdapter.sortPunti();
        // Distances are now known, so the adapter leaves no-position mode.
        mAdapter.setNoPosition(false);
        ordinatiPerDistanza = true;
    }

    @Override
    public void onPuntoVenditaClicked(PuntoVendita pv) {
        // Added to the back stack, so back returns here; the view is then rebuilt with the kept
        // adapter.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, FragmentPuntoVenditaDetail.newInstance(pv)).addToBackStack(null).commit();
    }
}
