/*
 * Shows three fixed promotions in a vertical list. onCreateView builds the Promozione items and
 * hands them to PromozioniAdapter, and onResume sets the toolbar title and tag.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.PromozioniAdapter;
import it.mivonix.iperbimbo.data.Promozione;

import java.util.Arrays;
import java.util.List;

/**
 * The promotions list opened from FragmentPromozioni: the fixed promotions built from Promozione's
 * image addresses, shown through PromozioniAdapter.
 */
public class PromozioniListFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_promozioni_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fixed-size list: each item pairs one of Promozione's URL constants with a title. No
        // network call is made.
        List<Promozione> promozioni = Arrays.asList(
                new Promozione(Promozione.URL1, "Promo estate"),
                new Promozione(Promozione.URL2, "Sconto speciale"),
                new Promozione(Promozione.URL3, "Offerte del mese"));
        recyclerView.setAdapter(new PromozioniAdapter(getActivity(), promozioni));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so the title is right again when this screen comes back into view.
        setToolbarTitle("Promozioni");
        setTag("ListaPromozioni");
    }
}
