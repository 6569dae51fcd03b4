/*
 * Shows the blog categories returned by the API, leaving out any category named "Promozioni", and
 * adds a fixed row for the latest articles. onCreateView wires that row's click, sets up the list
 * and starts the request. A 200 response fills an AdapterBlogCategory, which reports taps back
 * through onCategorySelected. Both a category tap and the fixed row open FragmentBlogArticlesList
 * in R.id.frameLayout on the back stack, passing either the category id or "ULTIMI" as its id.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterBlogCategory;
import it.mivonix.iperbimbo.data.CategoriaVolantino;
import it.mivonix.iperbimbo.databinding.FragmentCategorieBlogBinding;

import java.util.List;

import retrofit2.Response;

public class FragmentBlogCategories extends BaseFragment implements
    AdapterBlogCategory.CategorySelectedListener{

    RecyclerView recyclerView;

    LinearLayout layoutTuttiGliArticoli;

    private FragmentCategorieBlogBinding binding = null;

    private List<CategoriaVolantino> mCategories;

    private AdapterBlogCategory mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categorie_blog, container, false);
        layoutTuttiGliArticoli = binding.layoutTuttiGliArticoli;
        recyclerView = binding.recyclerView;
        layoutTuttiGliArticoli.setOnClickListener(view -> onTuttiGliArticoliClicked());
        LinearLayoutManager linearLayoutManger = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManger);
        // Categories are requested each time the view is created, including after Back from an
        // articles list.
        callGetBlogCategorie();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, which restores the title and tag after returning from an articles
        // list.
        setToolbarTitle("Blog");
        setTag("Blog");
    }

    private void callGetBlogCategorie() {
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getBlogCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<CategoriaVolantino>>>() {
                    @Override
                    public void accept(Response<List<CategoriaVolantino>> response) throws Exception {
                        hideLoading();
                        // Only a 200 fills the list; other statuses leave it empty and show no
                        // dialog.
                        if (response.code() == 200) {
                            mCategories = response.body();

                            // the promotions category is not shown in the blog
                            CategoriaVolantino daRimuovere = null;

                            // The name check ignores case and skips null names; if several
                            // categories match, only the last one found stays in daRimuovere and
                            // is removed.
                            for (CategoriaVolantino categoria : mCategories) {
                                if (categoria.getName() != null && categoria.getName().toLowerCase().equals("Promozioni".toLowerCase())) {
                                    daRimuovere = categoria;
                                }
                            }

                            // The match is removed after the loop, because removing from the list
                            // inside the for-each loop would typically throw
                            // ConcurrentModificationException.
                            if (daRimuovere != null) {
                                mCategories.remove(daRimuovere);
                            }

                            mAdapter = new AdapterBlogCategory(getActivity(), mCategories, FragmentBlogCategories.this);
                            recyclerView.setAdapter(mAdapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Connectivity at the time of failure decides between the generic error
                        // and the no-connection message.
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                })
        );
    }

    @Override
    public void onCategorySelected(CategoriaVolantino category) {
        // The numeric id becomes a string (id 12 gives "12"), and the category name becomes the
        // articles list's toolbar title and part of its tag.
        FragmentBlogArticlesList fragmentBlogArticlesList = FragmentBlogArticlesList.newInstance(String.valueOf(category.getId()),
                category.getName());
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragmentBlogArticlesList).addToBackStack(null).commit();
    }

    void onTuttiGliArticoliClicked() {
        // "ULTIMI" is the id that FragmentBlogArticlesList.onCreate checks, ignoring case, to call
        // the latest-articles endpoint instead of a category.
        FragmentBlogArticlesList fragmentBlogArticlesList = FragmentBlogArticlesList.newInstance("ULTIMI", "Ultimi articoli");
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragmentBlogArticlesList).addToBackStack(null).commit();
    }
}
