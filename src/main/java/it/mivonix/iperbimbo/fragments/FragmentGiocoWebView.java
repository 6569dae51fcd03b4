/*
 * Plays one offline game in a WebView. The GiocoHack arrives as a Parcelable argument under
 * KEY_GIOCO and is read in onCreate, before the view exists. onCreateView enables JavaScript and
 * loads the game's page from the app assets, and onResume sets a tag chosen from the game's
 * drawable id.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.GiocoHack;
import it.mivonix.iperbimbo.databinding.FragmentGiocoWebViewBinding;

public class FragmentGiocoWebView extends BaseFragment {

    /**
     * Argument key for the GiocoHack Parcelable, shared with the fragment that opens this one.
     */
    public static final String KEY_GIOCO = "key_gioco_path";

    private FragmentGiocoWebViewBinding binding = null;
    private GiocoHack mGiocoHack;
    private WebView mWebView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGiocoHack = getArguments().getParcelable(KEY_GIOCO);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gioco_web_view, container, false);
        mWebView = binding.webViewGioco;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing URLs to an
        // external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());

        if (mGiocoHack.getWebsitePath() != null && !mGiocoHack.getWebsitePath().isEmpty())
            mWebView.loadUrl("file:///android_asset/" + mGiocoHack.getWebsitePath());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Drawables other than game1 and game2 set no tag, and any exception here is ignored.
            if (mGiocoHack.getResId() == R.drawable.game1)
                setTag("ColoraAnimali");
            else if (mGiocoHack.getResId() == R.drawable.game2)
                setTag("Puzzle");
        } catch (Exception e) {
            // Ignore
        }

    }
}
