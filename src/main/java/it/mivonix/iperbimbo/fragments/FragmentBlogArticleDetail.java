/*
 * Shows a blog article in a WebView, taking the URL from the fragment arguments. The WebView stays
 * hidden behind a non-cancelable progress dialog while the page loads. When loading finishes, the
 * dialog closes, the view is shown, and a style element is injected through a javascript: URL to
 * hide the site's surrounding parts.
 */
package it.mivonix.iperbimbo.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.databinding.FragmentBlogArticleDetailBinding;

public class FragmentBlogArticleDetail extends BaseFragment {

    private static final String blog_js="var style = document.createElement('style'); style.innerHTML = '(.navbar-default  { display : none ; width:0px;} .sidebar-padder { display: none ; width:0px;} .site-footer { display: none ; width:0px;} .chatra--webkit { display: none ; width:0px;} p#breadcrumbs, p#breadcrumbs { display: none ; width:0px;} .search-form { display: none ; width:0px;}  nav#navbar-top {  display: none; }#cookieChoiceInfo { display: none; width:0px; })'; document.head.appendChild(style); ";

    /**
     * CSS rules set to display none for the navbar, sidebar, footer, chat widget, breadcrumbs,
     * search form and cookie banner. They are inserted inside a single-quoted JavaScript string,
     * so they must contain no single quotes.
     */
    private static final String blog_css=".navbar-default  { display : none ; width:0px;} .sidebar-padder { display: none ; width:0px;} .site-footer { display: none ; width:0px;} .chatra--webkit { display: none ; width:0px;} p#breadcrumbs, p#breadcrumbs { display: none ; width:0px;} .search-form { display: none ; width:0px;}  nav#navbar-top {  display: none; }#cookieChoiceInfo { display: none; width:0px; }";

    private String url;
    private ProgressDialog loader;
    WebView webView;
    private FragmentBlogArticleDetailBinding binding = null;

    public FragmentBlogArticleDetail() {
        // Required empty public constructor
    }

    /**
     * The URL is kept in the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static FragmentBlogArticleDetail newInstance(String url) {
        FragmentBlogArticleDetail fragment = new FragmentBlogArticleDetail();
        Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by newInstance, because getArguments is null otherwise.
        url = getArguments().getString("URL");
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blog_article_detail, container, false);
        webView = binding.webView;

        loader = new ProgressDialog(getActivity());
        // Non-cancelable, so the user cannot dismiss it and be left looking at the invisible
        // WebView.
        loader.setCancelable(false);
        loader.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loader.setMessage("Caricamento..");

        // JavaScript must be enabled for the javascript: URL injected in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                loader.dismiss();
                webView.setVisibility(View.VISIBLE);

                // Hide the site's navigation, sidebar, footer and cookie banner
                webView.loadUrl("javascript:(function() {"+
                        "   var style = document.createElement('style'); style.innerHTML = '" + blog_css+ "'; document.head.appendChild(style); "+ ""+
                        "})()");
            }
        });

        // When no URL was given, nothing loads and the loader never appears.
        if(url!=null) {
            loader.show();
            webView.loadUrl(url);
            // INVISIBLE keeps the view's place in the layout but hides the unstyled page until
            // onPageFinished makes it visible again.
            webView.setVisibility(View.INVISIBLE);
        }

        return binding.getRoot();
    }
}
