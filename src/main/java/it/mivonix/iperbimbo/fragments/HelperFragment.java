/*
 * Shows one title and text page. newInstance stores both strings in the fragment arguments, and
 * onCreateView reads them back into fragment_helper's two text views.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.databinding.FragmentHelperBinding;

/**
 * One text page of the intro walkthrough: a title and a text, passed in the arguments.
 */
public class HelperFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreateView; renaming one breaks the other.
     */
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_TEXT = "TEXT";

    public static HelperFragment newInstance(String title, String text) {
        HelperFragment fragment = new HelperFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_TEXT, text);
        // Arguments are kept with the fragment, so the page can be rebuilt with the same strings.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHelperBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_helper, container, false);
        // Requires arguments set through newInstance; a fragment made with the plain constructor
        // has none, and getArguments() returns null here.
        binding.textViewTitle.setText(getArguments().getString(KEY_TITLE));
        binding.textViewText.setText(getArguments().getString(KEY_TEXT));
        return binding.getRoot();
    }
}
