/*
 * Shows a fixed list of two offline games and opens the chosen one. Each selection builds a
 * FragmentGiocoWebView, passes the GiocoHack under KEY_GIOCO and replaces the main frame with it
 * on the back stack, so Back returns to this list.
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
import it.mivonix.iperbimbo.adapters.GiochiOfflineAdapter;
import it.mivonix.iperbimbo.data.GiocoHack;
import it.mivonix.iperbimbo.databinding.FragmentGiochiBinding;

import java.util.ArrayList;

public class FragmentGiochi extends BaseFragment implements GiochiOfflineAdapter.GiocoSelectedListener {

    RecyclerView rvGiochi;

    private FragmentGiochiBinding binding = null;
    private ArrayList<GiocoHack> mGiochi;
    private RecyclerView.Adapter<GiochiOfflineAdapter.ViewHolder> mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_giochi, container, false);
        rvGiochi = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvGiochi.setLayoutManager(linearLayoutManager);
        // The list is rebuilt on every view creation, so nothing needs saving across back
        // navigation.
        mGiochi = new ArrayList<>();
        // FragmentGiocoWebView compares getResId() with R.drawable.game1 and R.drawable.game2 to
        // choose its tag, so these drawables also tell the games apart there.
        mGiochi.add(new GiocoHack(R.drawable.game1, "Colora gli animali", "colora.html"));
        mGiochi.add(new GiocoHack(R.drawable.game2, "Componi il puzzle", "puzzle.html"));
        mAdapter = new GiochiOfflineAdapter(getActivity(), mGiochi, this);
        rvGiochi.setAdapter(mAdapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("Giochi");
        setTag("Giochi");
    }

    @Override
    public void onGiocoSelected(GiocoHack gioco) {
        FragmentGiocoWebView fragmentGioco = new FragmentGiocoWebView();
        Bundle bundle = new Bundle();
        // FragmentGiocoWebView reads this argument in onCreate, so it must be set before the
        // transaction commits.
        bundle.putParcelable(FragmentGiocoWebView.KEY_GIOCO, gioco);
        fragmentGioco.setArguments(bundle);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragmentGioco)
                .addToBackStack(null)
                .commit();
    }
}
