/*
 * Shows one category of indispensable items as a vertical list under a subtitle and an optional
 * icon. newInstance packs the items, subtitle, icon and toolbar title into the argument Bundle.
 * onCreate unpacks the items and titles, and onCreateView binds the layout, reads the icon and
 * hands the items to AdapterIndispensabiliItem. onResume then sets the toolbar title and the tag.
 * All data comes from the arguments, so the fragment has to be built through newInstance or
 * getArguments() returns null.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterIndispensabiliItem;
import it.mivonix.iperbimbo.data.IndispensabiliItem;
import it.mivonix.iperbimbo.databinding.FragmentIndispensabiliListBinding;
import it.mivonix.iperbimbo.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragmentIndispensabiliList extends BaseFragment{

    private List<IndispensabiliItem> mItems;
    private String title;
    private int icona;
    private String titleMain;

    TextView textViewSubCategoria;
    ImageView imageViewCategoria;
    RecyclerView recyclerView;
    private AdapterIndispensabiliItem mAdapter;

    private FragmentIndispensabiliListBinding binding;

    public static FragmentIndispensabiliList newInstance(ArrayList<IndispensabiliItem> items, String title, Integer icona, String titleMain)
    {
        FragmentIndispensabiliList fragment = new FragmentIndispensabiliList();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ITEMS",items);
        bundle.putString("TITLE",title);
        bundle.putString("TITLEMAIN", titleMain);
        // The icon key is stored only for a non-null icon; onCreateView tests containsKey, so a
        // null icon leaves the ImageView as the layout defines it.
        if(icona!=null) bundle.putInt("ICONA",icona);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItems = this.getArguments().getParcelableArrayList("ITEMS");
        title = this.getArguments().getString("TITLE");
        titleMain = this.getArguments().getString("TITLEMAIN");
        // Capitalised once here so the subtitle TextView and the tag built in onResume both use
        // the same text.
        title = Utils.capitalizeFirst(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(titleMain);
        try {
            // The tag joins a fixed prefix with the capitalised subtitle, e.g. a title of Pappa
            // gives Indispensabili_Pappa; any exception from setTag is swallowed so resuming still
            // completes.
            setTag("Indispensabili_" + title);
        }catch (Exception e){
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_indispensabili_list, container, false);

        textViewSubCategoria = binding.textViewSubCategoria;
        recyclerView = binding.recyclerView;
        imageViewCategoria = binding.imageViewCategoria;

        if(this.getArguments().containsKey("ICONA")) {
            icona = this.getArguments().getInt("ICONA");
            imageViewCategoria.setImageResource(icona);
        }

        textViewSubCategoria.setText(title);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the list read in onCreate, which the lifecycle runs before
        // onCreateView, so mItems is already set here.
        mAdapter = new AdapterIndispensabiliItem(getActivity(),mItems);
        recyclerView.setAdapter(mAdapter);

        return  binding.getRoot();

    }
}
