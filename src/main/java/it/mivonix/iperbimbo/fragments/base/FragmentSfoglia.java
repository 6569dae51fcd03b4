/*
 * Builds the browse screen from its data-binding layout and wires each of its six rows to a
 * section fragment or to the PDF viewer. A tap goes through apri, which swaps that fragment into
 * the host activity's frameLayout container and records the change on the back stack, so Back
 * returns to this list. onResume sets the toolbar title and tag again each time the list shows.
 */
package it.mivonix.iperbimbo.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.databinding.FragmentSfogliaBinding;
import it.mivonix.iperbimbo.fragments.BaseFragment;
import it.mivonix.iperbimbo.fragments.FragmentBlogCategories;
import it.mivonix.iperbimbo.fragments.FragmentCalendarioGravidanza;
import it.mivonix.iperbimbo.fragments.FragmentCorsi;
import it.mivonix.iperbimbo.fragments.FragmentIndispensabiliCategorie;
import it.mivonix.iperbimbo.fragments.FragmentPrimoAnno;
import it.mivonix.iperbimbo.util.PdfViewer;

/**
 * "Sfoglia" tab: the entry list to the content sections and to the bundled PDF guide.
 */
public class FragmentSfoglia extends BaseFragment {

    /**
     * Asset file shown by PdfViewer.
     */
    public static final String PDF_GUIDA = "guida.pdf";

    /**
     * Set in onCreateView; the click listeners reach their rows through it.
     */
    private FragmentSfogliaBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sfoglia, container, false);

        binding.textViewBlog.setOnClickListener(v -> apri(new FragmentBlogCategories()));
        binding.textViewIndispensabili.setOnClickListener(v -> apri(new FragmentIndispensabiliCategorie()));
        binding.textViewGravidanza.setOnClickListener(v -> apri(new FragmentCalendarioGravidanza()));
        binding.textViewPrimoAnno.setOnClickListener(v -> apri(new FragmentPrimoAnno()));
        binding.textViewCorsi.setOnClickListener(v -> apri(new FragmentCorsi()));
        // PdfViewer goes through the same apri path, so it is a Fragment; it is given the asset
        // name in PDF_GUIDA.
        binding.textViewGuida.setOnClickListener(v -> apri(new PdfViewer(PDF_GUIDA)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume rather than onCreateView so the title and tag come back when Back pops
        // a section pushed by apri.
        setToolbarTitle("Sfoglia");
        setTag("SezioneSfoglia");
    }

    /**
     * replace takes the current fragment out of R.id.frameLayout, and addToBackStack(null) records
     * that unnamed so Back restores this list. getActivity() is null once the fragment is
     * detached; here it is called from click listeners, which run while the view is attached.
     */
    void apri(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).addToBackStack(null).commit();
    }
}
