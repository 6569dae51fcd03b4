/*
 * Shows a list of blog articles for one category, or the latest articles when the id is "ULTIMI",
 * and opens an article's detail page when a row is tapped. newInstance stores the id and title in
 * the arguments, onCreate reads them and sets callUltimi, and onCreateView starts the matching
 * request. On a 200 response an AdapterBlogArticles is built with this fragment as its selection
 * listener. On failure a dialog is shown, and its text depends on connectivity.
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
import it.mivonix.iperbimbo.adapters.AdapterBlogArticles;
import it.mivonix.iperbimbo.data.BlogArticle;
import it.mivonix.iperbimbo.databinding.FragmentBlogArticlesListBinding;

import java.util.List;

import retrofit2.Response;

public class FragmentBlogArticlesList extends BaseFragment implements AdapterBlogArticles.ArticleSelectedListener {

    RecyclerView recyclerView;

    private FragmentBlogArticlesListBinding binding = null;
    private String idCategoria;
    private String title = "";

    private List<BlogArticle> mArticles;

    private AdapterBlogArticles mAdapter;

    /**
     * Set only in onCreate and read in onCreateView to choose between getUltimi and
     * getBlogArticlesByCategory.
     */
    boolean callUltimi = false;

    /**
     * The keys "ID" and "TITLE" must match the ones read in onCreate, which calls toLowerCase on
     * the id and would throw if the fragment were created without these arguments.
     */
    public static FragmentBlogArticlesList newInstance(String id, String title){
        FragmentBlogArticlesList fragment = new FragmentBlogArticlesList();
        Bundle args = new Bundle();
        args.putString("ID", id);
        args.putString("TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar shows this list's title again after Back from an
        // article's detail page.
        setToolbarTitle(title);
        // Any exception from setTag is swallowed, so it cannot stop the resume.
        try {
            setTag("Blog_"+title);
        } catch (Exception e) {

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idCategoria = getArguments().getString("ID");
        title = getArguments().getString("TITLE");
        // "ULTIMI" selects the latest articles instead of a category
        if(idCategoria.toLowerCase().equals("ULTIMI".toLowerCase())){
            // The comparison ignores case, so "ultimi" or "Ultimi" also selects the latest
            // articles.
            callUltimi = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blog_articles_list,
                container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManger = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManger);
        // The request runs each time the view is created, so returning from the back stack, which
        // rebuilds the view, loads the list again.
        if (!callUltimi) {
            callGetArticlesByCategory();
        } else {
            callGetUltimi();
        }
        return binding.getRoot();
    }

    private void callGetArticlesByCategory() {
        showLoading();
        // The subscription is handed to subscribeUntilEvent with FragmentEvent.DETACH, and results
        // are observed on the main thread because the callbacks touch views.
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getBlogArticlesByCategory(idCategoria)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<BlogArticle>>>() {
                    @Override
                    public void accept(Response<List<BlogArticle>> response) throws Exception {
                        hideLoading();
                        // Only a 200 builds the adapter; any other status just hides the loading
                        // state and leaves the list empty, with no dialog.
                        if (response.code() == 200) {
                            mArticles = response.body();
                            mAdapter = new AdapterBlogArticles(getActivity(), mArticles, FragmentBlogArticlesList.this);
                            recyclerView.setAdapter(mAdapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Connectivity at the time of failure picks the message: the generic error
                        // when connected, the no-connection text otherwise.
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                })
        );
    }

    private void callGetUltimi() {
        showLoading();
        // Same handling as callGetArticlesByCategory; only the endpoint differs, and getUltimi
        // takes no category id.
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getUltimi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<BlogArticle>>>() {
                    @Override
                    public void accept(Response<List<BlogArticle>> response) throws Exception {
                        hideLoading();
                        if (response.code() == 200) {
                            mArticles = response.body();
                            mAdapter = new AdapterBlogArticles(getActivity(), mArticles, FragmentBlogArticlesList.this);
                            recyclerView.setAdapter(mAdapter);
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
                })
        );
    }

    @Override
    public void onArticleSelected(BlogArticle article) {
        // The detail page receives only the article's link.
        FragmentBlogArticleDetail fragmentBlogArticleDetail = FragmentBlogArticleDetail.newInstance(article.getLink());
        try {
            // The tag extends the list's tag with the article title, e.g. title "Ultimi articoli"
            // gives "Blog_Ultimi articoli_" followed by the article title; setTag failures are
            // ignored.
            setTag("Blog_" + title + "_" + article.getTitle());
        } catch (Exception e) {

        }
        // Replacing the content of R.id.frameLayout and adding the transaction to the back stack
        // lets Back return to this list.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragmentBlogArticleDetail).addToBackStack(null).commit();
    }
}
