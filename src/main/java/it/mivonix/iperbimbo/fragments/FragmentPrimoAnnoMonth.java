/*
 * Shows one category's first-year items as a vertical list. newInstance puts the items into the
 * arguments bundle, onCreate reads them back into mItems, and onCreateView hands them to the list
 * adapter. So onCreate has to run before onCreateView or getTitle can use the items.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterPrimoAnnoItem;
import it.mivonix.iperbimbo.data.PrimoAnnoResponseItem;
import it.mivonix.iperbimbo.databinding.FragmentGravidanzaMonthBinding;

import java.util.ArrayList;
import java.util.List;

public class FragmentPrimoAnnoMonth extends BaseFragment {

    private FragmentGravidanzaMonthBinding binding = null;
    RecyclerView recyclerView;

    private AdapterPrimoAnnoItem mAdapter;
    private List<PrimoAnnoResponseItem> mItems;

    public static FragmentPrimoAnnoMonth newInstance(ArrayList<PrimoAnnoResponseItem> items){
        FragmentPrimoAnnoMonth fragment = new FragmentPrimoAnnoMonth();
        Bundle bundle = new Bundle();
        // The items must be Parcelable to go into the bundle. Keeping them in the arguments lets
        // the framework hand the same list back when it recreates the fragment.
        bundle.putParcelableArrayList("ITEMS", items);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItems = getArguments().getParcelableArrayList("ITEMS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Reuses the pregnancy month layout; only its recyclerView is used here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gravidanza_month, container, false);
        recyclerView = binding.recyclerView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AdapterPrimoAnnoItem(getActivity(), mItems);
        recyclerView.setAdapter(mAdapter);

        return binding.getRoot();
    }

    public String getTitle(){
        // Returns the description of the first item, and throws if called before onCreate or on an
        // empty list.
        return mItems.get(0).getDesCategoria();
    }
}
