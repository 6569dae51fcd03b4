/*
 * Shows the first-year content as swipeable pages, one page per category. onCreateView inflates
 * the layout and starts the request. On a 200 response the items are grouped by category number in
 * a TreeMap, and one FragmentPrimoAnnoMonth is built per group in ascending key order; that list
 * then backs the ViewPager adapter. While the user swipes, the page listener reads the title from
 * the fragment at the current position and swaps the header image for the first five positions.
 * The response handler and the listener share mFragments, so its indexes must stay equal to the
 * pager positions.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.PrimoAnnoMonthsAdapter;
import it.mivonix.iperbimbo.data.PrimoAnnoResponseItem;
import it.mivonix.iperbimbo.databinding.FragmentPrimoAnnoBinding;
import it.mivonix.iperbimbo.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import retrofit2.Response;

public class FragmentPrimoAnno extends BaseFragment {

    private FragmentPrimoAnnoBinding binding = null;
    ViewPager viewPager;
    PageIndicatorView pageIndicatorView;
    ImageView imageViewBambino;
    TextView textViewTitolo;


    private List<PrimoAnnoResponseItem> mItems;
    /**
     * Keyed by category number, so the TreeMap's ascending key order fixes the page order,
     * whatever order the server returns the items in.
     */
    private SortedMap<Integer, ArrayList<PrimoAnnoResponseItem>> mMonths;
    private PrimoAnnoMonthsAdapter mAdapter;
    /**
     * Kept in the same order as the pager pages, so mFragments.get(position) is the fragment on
     * screen; it stays null until the first successful response.
     */
    private List<FragmentPrimoAnnoMonth> mFragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_primo_anno, container, false);
        viewPager = binding.viewPager;
        pageIndicatorView = binding.pageIndicatorView;
        imageViewBambino = binding.imageViewBambino;
        textViewTitolo = binding.textViewTitolo;

        callGetPrimoAnno();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                try {
                    // This fails while mFragments is still null or while the month fragment has
                    // not yet run onCreate. The catch swallows the failure and the title keeps its
                    // previous text.
                    FragmentPrimoAnnoMonth fragment = mFragments.get(position);
                    String title = fragment.getTitle();
                    textViewTitolo.setText(Utils.capitalizeFirst(title));
                } catch (Exception ignored) { }

                // Only positions 0 to 4 have a picture (baby_1 to baby_5). From position 5 on, the
                // image set for an earlier page stays: swiping from page 4 to page 6 keeps baby_5.
                if(position == 0)
                    imageViewBambino.setImageResource(R.drawable.baby_1);
                else if(position == 1)
                    imageViewBambino.setImageResource(R.drawable.baby_2);
                else if(position == 2)
                    imageViewBambino.setImageResource(R.drawable.baby_3);
                else if(position == 3)
                    imageViewBambino.setImageResource(R.drawable.baby_4);
                else if(position == 4)
                    imageViewBambino.setImageResource(R.drawable.baby_5);

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen restores this section's toolbar
        // title and tag.
        setToolbarTitle("Il suo primo anno");
        setTag("PrimoAnno");
    }

    private void callGetPrimoAnno() {
        showLoading();
        // The subscription is passed to subscribeUntilEvent with the DETACH event. The observeOn
        // makes both callbacks run on the main thread, where the views and the pager can be
        // touched.
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getPrimoAnno()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<PrimoAnnoResponseItem>>>() {
                    @Override
                    public void accept(Response<List<PrimoAnnoResponseItem>> response) throws Exception {
                        hideLoading();
                        if (response.code() == 200) {
                            mItems = response.body();

                            // Spezzetto la lista delle categorie per mese
                            mMonths = new TreeMap<>();
                            mFragments = new ArrayList<>();
                            // Example: categories 3, 1, 3, 2 in the response give keys 1, 2, 3,
                            // with the two category-3 items in one list, so there are three pages
                            // ordered 1, 2, 3. Every list holds at least one item, which getTitle
                            // relies on.
                            for (PrimoAnnoResponseItem item : mItems) {
                                int type = item.getPrgCategoria();
                                if (!mMonths.containsKey(type)) {
                                    mMonths.put(type, new ArrayList<PrimoAnnoResponseItem>());
                                }
                                ArrayList<PrimoAnnoResponseItem> list = mMonths.get(type);
                                list.add(item);
                            }

                            // Creo un fragment per ogni mese
                            List<Integer> keys = new ArrayList<>(mMonths.keySet());
                            for (int key : keys) {
                                ArrayList<PrimoAnnoResponseItem> list = mMonths.get(key);
                                mFragments.add(FragmentPrimoAnnoMonth.newInstance(list));
                            }

                            // Imposto l'adapter
                            mAdapter = new PrimoAnnoMonthsAdapter(getChildFragmentManager(), mFragments);
                            viewPager.setAdapter(mAdapter);

                        } else {
                            showDialog(getString(R.string.generic_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // On failure, isConnected picks between the missing-connection message and
                        // the generic one.
                        if(isConnected()){
                            showDialog(getString(R.string.generic_error));
                        }else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                }));


    }

}
