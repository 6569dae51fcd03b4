/*
 * Loads every "indispensabili" item, groups them by category and then by subcategory, and shows
 * all subcategories as one vertical list. The request starts in onCreateView. On a 200 response,
 * items are bucketed through TreeMaps keyed by getPrgCategoria and getPrgSubCategoria, so
 * categories, and the subcategories within each, come out in ascending key order. Tapping a
 * subcategory reaches onSubcategoriaClicked through the adapter, which opens
 * FragmentIndispensabiliList with that subcategory's items in place of this fragment.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterIndispensabiliSubCategorie;
import it.mivonix.iperbimbo.data.IndispensabiliCategorie;
import it.mivonix.iperbimbo.data.IndispensabiliItem;
import it.mivonix.iperbimbo.data.IndispensabiliSubcategorie;
import it.mivonix.iperbimbo.databinding.FragmentIndispensabiliCategorieBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Response;

public class FragmentIndispensabiliCategorie extends BaseFragment implements AdapterIndispensabiliSubCategorie.SubcategoriaClickedListener
{
    //region Properties
    private FragmentIndispensabiliCategorieBinding binding;
    /**
     * A flat list of every category's subcategories, in category order and then subcategory order;
     * it is the data given to the adapter.
     */
    private List<IndispensabiliSubcategorie> mSubcategories;
    private List<IndispensabiliItem> mItems;
    private AdapterIndispensabiliSubCategorie mAdapter;
    /**
     * Keyed by category number; being a TreeMap, its values() come out in ascending key order.
     */
    private TreeMap<Integer, IndispensabiliCategorie> mCategories;

    RecyclerView recyclerView;
    //endregion

    //region Overrides
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_indispensabili_categorie, container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Because this runs in onCreateView, the list is requested again whenever the view is
        // recreated, for example when returning here from the back stack.
        callGetIndispensabili();

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setToolbarTitle("Gli indispensabili");
        setTag("Indispensabili");
    }
    //endregion

    //region private Methods
    private void callGetIndispensabili()
    {
        showLoading();

        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getIndispensabili()
                                                                       .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<IndispensabiliItem>>>()
                {
                    @Override
                    public void accept(Response<List<IndispensabiliItem>> response) throws Exception
                    {
                        hideLoading();

                        if (response.code() == 200)
                        {
                            // Keeps the raw items; the three passes below build categories and
                            // subcategories from them.
                            mItems = response.body();

                            // Group the items by category, then each category's items by subcategory
                            mCategories = new TreeMap<>();

                            // First pass: one category object is created per distinct category
                            // number, and its description comes from the first item seen with that
                            // number.
                            for (IndispensabiliItem item : mItems)
                            {
                                if (!mCategories.containsKey(item.getPrgCategoria()))
                                {
                                    IndispensabiliCategorie categorie = new IndispensabiliCategorie();
                                    categorie.setDesCategoria(item.getDesCategoria());
                                    categorie.setPrgCategoria(item.getPrgCategoria());
                                    categorie.setSubCategorie(new ArrayList<IndispensabiliSubcategorie>());
                                    categorie.setmItems(new ArrayList<IndispensabiliItem>());

                                    mCategories.put(item.getPrgCategoria(), categorie);
                                }
                            }

                            // Second pass: each item goes into its category's list. The lookup
                            // cannot miss, because the first pass added a key for every item.
                            for (IndispensabiliItem item : mItems)
                            {
                                mCategories.get(item.getPrgCategoria()).getmItems().add(item);
                            }

                            List<IndispensabiliCategorie> categorie = new ArrayList<>(mCategories.values());


                            for (IndispensabiliCategorie categoria : categorie)
                            {
                                // The subcategory map is rebuilt for each category, so one
                                // subcategory number used under two categories yields two separate
                                // subcategory objects.
                                TreeMap<Integer, IndispensabiliSubcategorie> subcategories = new TreeMap<>();

                                for (IndispensabiliItem item : categoria.getmItems())
                                {
                                    if (!subcategories.containsKey(item.getPrgSubCategoria()))
                                    {
                                        IndispensabiliSubcategorie subcategorie = new IndispensabiliSubcategorie();
                                        subcategorie.setDesCategoria(categoria.getDesCategoria());
                                        subcategorie.setPrgCategoria(categoria.getPrgCategoria());
                                        subcategorie.setDesSubcategoria(item.getDesSubCategoria());
                                        subcategorie.setPrgSubcategoria(item.getPrgSubCategoria());
                                        subcategorie.setItems(new ArrayList<IndispensabiliItem>());

                                        subcategories.put(item.getPrgSubCategoria(), subcategorie);
                                    }
                                }

                                // Replaces the empty placeholder list set when the category was
                                // created.
                                categoria.setSubCategorie(new ArrayList<>(subcategories.values()));
                            }


                            // Third pass: each item is added to the subcategory of its own
                            // category with an equal number. Example: items (cat 2, sub 5), (cat
                            // 1, sub 3), (cat 2, sub 4) give the list order 1/3, 2/4, 2/5.
                            for (IndispensabiliCategorie categoria : categorie)
                            {
                                for (IndispensabiliItem item : categoria.getmItems())
                                {
                                    for (IndispensabiliSubcategorie subcategorie : categoria.getSubCategorie())
                                    {
                                        if (subcategorie.getPrgSubcategoria().equals(item.getPrgSubCategoria()))
                                            subcategorie.getItems().add(item);
                                    }
                                }
                            }

                            mSubcategories = new ArrayList<>();

                            for (IndispensabiliCategorie categoria : categorie)
                                mSubcategories.addAll(categoria.getSubCategorie());

                            // Passing this fragment as the listener is what routes row taps to
                            // onSubcategoriaClicked.
                            mAdapter = new AdapterIndispensabiliSubCategorie(getActivity(), mSubcategories, FragmentIndispensabiliCategorie.this);
                            recyclerView.setAdapter(mAdapter);
                        }
                        else
                        {
                            hideLoading();
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        hideLoading();

                        if (isConnected())
                            showDialog(getString(R.string.generic_error));
                        else
                            showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }
    //endregion

    @Override
    public void onSubcategoriaClicked(IndispensabiliSubcategorie subcategoria)
    {
        // A fresh list is always built, so a subcategory with null items still passes an empty
        // list rather than null.
        ArrayList<IndispensabiliItem> list = new ArrayList<>();

        if (subcategoria.getItems() != null)
            list.addAll(subcategoria.getItems());

        FragmentIndispensabiliList fragment = FragmentIndispensabiliList.newInstance(list, subcategoria.getDesSubcategoria(), subcategoria.getIcona(),subcategoria.getDesCategoria());
        // Added to the back stack, so Back returns to this fragment instead of leaving the
        // frameLayout host.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).addToBackStack(null).commit();
    }
}
