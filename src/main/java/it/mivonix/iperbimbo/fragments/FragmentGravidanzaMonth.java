/*
 * Shows one group of GravidanzaResponseItem entries as a vertical list. Instances come from
 * newInstance, which stores the items under "ITEMS". onCreate reads them back, onCreateView hands
 * them to AdapterGravidanzaItem, and getTitle uses the first item's getDesTitolo.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterGravidanzaItem;
import it.mivonix.iperbimbo.data.GravidanzaResponseItem;
import it.mivonix.iperbimbo.databinding.FragmentGravidanzaMonthBinding;

import java.util.ArrayList;
import java.util.List;

public class FragmentGravidanzaMonth extends BaseFragment{

    private FragmentGravidanzaMonthBinding binding;
    RecyclerView recyclerView;

    private List<GravidanzaResponseItem> mItems;
    private AdapterGravidanzaItem mAdapter;

    /**
     * The way to create this fragment, since onCreate reads the "ITEMS" argument and a fragment
     * built without it has no list to show.
     */
    public static FragmentGravidanzaMonth newInstance(@NonNull ArrayList<GravidanzaResponseItem> items) {
        FragmentGravidanzaMonth frag = new FragmentGravidanzaMonth();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ITEMS", items);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so the list is restored from the arguments when the system recreates
        // the fragment.
        mItems = getArguments().getParcelableArrayList("ITEMS");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gravidanza_month, container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AdapterGravidanzaItem(getActivity(), mItems);
        recyclerView.setAdapter(mAdapter);
        return binding.getRoot();
    }

    /**
     * Valid only after onCreate and with at least one item; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public String getTitle() {
        return mItems.get(0).getDesTitolo();
    }
}
