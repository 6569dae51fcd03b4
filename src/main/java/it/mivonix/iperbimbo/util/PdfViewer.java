/*
 * Fragment that displays a PDF bundled in the app's assets with the barteksc PDFView, inside a
 * data-bound layout. The asset name is kept in the static pdfNome. The one-argument constructor
 * sets it and onCreateView reads it, so a fragment rebuilt through the no-argument constructor
 * shows the same file. As the field is static, the most recently constructed viewer decides the
 * file for all instances. Page changes are stored in pageNumber, which becomes the starting page
 * the next time this instance builds its view. When loading completes, the document's bookmark
 * tree is written to the log.
 */
package it.mivonix.iperbimbo.util;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.databinding.MyWebViewBinding;
import it.mivonix.iperbimbo.fragments.BaseFragment;

import java.util.List;

public class PdfViewer extends BaseFragment implements OnPageChangeListener, OnLoadCompleteListener {

    private static final String TAG = "PdfViewer";

    /**
     * Static so that it outlives fragment recreation; every PdfViewer instance reads this one
     * value.
     */
    public static String pdfNome= "";

    public PdfViewer (String nome)
    {
        pdfNome = nome;
    }

    /**
     * Used when Android recreates the fragment; the file is the one kept in pdfNome.
     */
    public PdfViewer() {
    }


    /**
     * Only records the name passed to displayFromAsset; loading itself reads pdfNome.
     */
    String pdfFileName;

    /**
     * Starts at 0, the first page. It is kept on the instance, so a rebuilt view reopens on the
     * last page seen.
     */
    Integer pageNumber = 0;
    PDFView pdfView;

    private MyWebViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.my_web_view, container, false);
        pdfView =  binding.pdfView;
        displayFromAsset(pdfNome);

        return binding.getRoot();
    }



    private void displayFromAsset(String SAMPLE_FILE) {


        pdfFileName = SAMPLE_FILE;
        // Pages are swiped sideways. This fragment receives page changes and the load-complete
        // event, and the scroll handle is created from the hosting activity.
        pdfView.fromAsset(pdfNome)
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    /**
     * Walks bookmarks depth-first and adds one dash per level: top entries print with "-", their
     * children with "--", and so on. Each line is logged at error level with the title and page
     * index.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }
}
