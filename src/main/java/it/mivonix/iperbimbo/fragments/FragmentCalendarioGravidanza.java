/*
 * Shows the pregnancy calendar as a swipeable pager with one page per month group. The calendar
 * items are fetched and grouped by getPrgCategoria in a TreeMap, so pages come out in ascending
 * key order. Each group becomes a FragmentGravidanzaMonth in mFragments, and the pager's scroll
 * listener reads that list for the page title. While the user scrolls, a woman illustration chosen
 * by position is shown as well. When an access token is stored, the user's detail is fetched next,
 * and the pager jumps to the month reached since the date from getDatDolceAttesa.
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
import it.mivonix.iperbimbo.adapters.GravidanzaMonthsAdapter;
import it.mivonix.iperbimbo.data.GravidanzaResponseItem;
import it.mivonix.iperbimbo.data.UserDetailResponse;
import it.mivonix.iperbimbo.databinding.FragmentGravidanzaBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.Months;

import retrofit2.Response;

public class FragmentCalendarioGravidanza extends BaseFragment {

    ViewPager viewPager;

    PageIndicatorView pageIndicatorView;

    ImageView imageViewDonna;

    TextView textViewTitolo;

    private FragmentGravidanzaBinding binding = null;

    private GravidanzaMonthsAdapter mAdapter;

    private List<GravidanzaResponseItem> mItems;
    /**
     * Keys are getPrgCategoria values kept sorted by the TreeMap, so a page index is the key's
     * rank, not the key itself: keys 1, 2, 3 become pages 0, 1, 2.
     */
    private SortedMap<Integer, ArrayList<GravidanzaResponseItem>> mMonths;
    /**
     * Ordered like the keys of mMonths, so index i is pager page i; null until the first 200
     * response arrives.
     */
    private List<FragmentGravidanzaMonth> mFragments;

    private UserDetailResponse mUserDetailResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gravidanza, container, false);
        viewPager = binding.viewPager;
        pageIndicatorView = binding.pageIndicatorView;
        imageViewDonna = binding.imageViewDonna;
        textViewTitolo = binding.textViewTitolo;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // ViewPager passes the first visible page as position and calls this repeatedly during
            // a drag, so the title and image track that page, not only the page a swipe settles
            // on.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Before the calendar loads, mFragments is null, and a position past its end
                // throws; both cases are swallowed, so the title just stays unchanged.
                try {
                    FragmentGravidanzaMonth fragment = mFragments.get(position);
                    String t = fragment.getTitle();
                    textViewTitolo.setText(t);
                } catch (Exception e) {

                }

                // Only positions 0 to 8 have an illustration; from position 9 on, the image last
                // set stays in place.
                if (position == 0) {
                    imageViewDonna.setImageResource(R.drawable.woman_1);
                } else if (position == 1) {
                    imageViewDonna.setImageResource(R.drawable.woman_2);
                } else if (position == 2) {
                    imageViewDonna.setImageResource(R.drawable.woman_3);
                } else if (position == 3) {
                    imageViewDonna.setImageResource(R.drawable.woman_4);
                } else if (position == 4) {
                    imageViewDonna.setImageResource(R.drawable.woman_5);
                } else if (position == 5) {
                    imageViewDonna.setImageResource(R.drawable.woman_6);
                } else if (position == 6) {
                    imageViewDonna.setImageResource(R.drawable.woman_7);
                } else if (position == 7) {
                    imageViewDonna.setImageResource(R.drawable.woman_8);
                } else if (position == 8) {
                    imageViewDonna.setImageResource(R.drawable.woman_9);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // The calendar is requested each time the view is created.
        callGetCalendarioGravidanza();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("Calendario di gravidanza");
        setTag("CalendarioGravidanza");
    }

    private void callGetCalendarioGravidanza() {
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getCalendarioGravidanza()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<GravidanzaResponseItem>>>() {
                    @Override
                    public void accept(Response<List<GravidanzaResponseItem>> response) throws Exception {
                        hideLoading();
                        if (response.code() == 200) {
                            mItems = response.body();

                            // group the items by month, one page per month
                            mMonths = new TreeMap<>();
                            mFragments = new ArrayList<>();
                            for (GravidanzaResponseItem item : mItems) {
                                // Items with the same value share a list in arrival order, e.g.
                                // values 3, 1, 3 give {1: [second], 3: [first, third]}, which
                                // makes two pages with key 1 first.
                                int md = item.getPrgCategoria();
                                if (!mMonths.containsKey(md)) {
                                    ArrayList<GravidanzaResponseItem> itemsByMonth = new ArrayList<>();
                                    mMonths.put(md, itemsByMonth);
                                }
                                mMonths.get(md).add(item);
                            }

                            // Iterating a copy of the sorted key set adds the month fragments in
                            // ascending key order.
                            ArrayList<Integer> keys = new ArrayList<>(mMonths.keySet());
                            for (Integer key : keys) {
                                ArrayList<GravidanzaResponseItem> value = mMonths.get(key);

                                FragmentGravidanzaMonth fragmentGravidanzaMonth = FragmentGravidanzaMonth.newInstance(value);
                                mFragments.add(fragmentGravidanzaMonth);
                            }

                            // The child fragment manager hosts the month pages inside this
                            // fragment.
                            mAdapter = new GravidanzaMonthsAdapter(getChildFragmentManager(), mFragments);
                            viewPager.setAdapter(mAdapter);

                            // User detail is fetched only when a non-empty token is stored, and
                            // only after the adapter is set, so setCurrentItem has pages to move
                            // to.
                            String token = mPreferenceHelper.getStringPreference("key_access_token");
                            if (token != null && !token.isEmpty()) {
                                callUserDetail();
                            }
                        } else {
                            // Unlike the other requests in these screens, a non-200 status here
                            // shows the generic error dialog.
                            showDialog(getString(R.string.generic_error));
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

    private void callUserDetail(){
        showLoading();
        // getApiClientWithToken, not mApiInterface, makes this request, which runs only after a
        // stored token was found.
        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<UserDetailResponse>>() {
                    @Override
                    public void accept(Response<UserDetailResponse> response) throws Exception {
                        hideLoading();
                        if (response.code() == 200) {
                            mUserDetailResponse = response.body();
                            // A null or empty date skips the jump, leaving the pager on its first
                            // page.
                            if(mUserDetailResponse.getDatDolceAttesa() != null && !mUserDetailResponse.getDatDolceAttesa().isEmpty()){
                                // open the page of the user's current pregnancy month
                                try {
                                    String dataInizioCiclo = mUserDetailResponse.getDatDolceAttesa();
                                    DateTime inizio = new DateTime(dataInizioCiclo);
                                    // Today is moved to the 1st of the current month, keeping the
                                    // time of day, before the months are counted.
                                    DateTime now = DateTime.now().withDayOfMonth(1);
                                    // Only whole months count: a start on the 20th of one month,
                                    // with today four months later moved to the 1st, gives 3 whole
                                    // months, so page 3 opens.
                                    Months months = Months.monthsBetween(inizio, now);
                                    int m = months.getMonths();
                                    // ViewPager clamps the index to the available pages, so a
                                    // future start date (negative m) opens page 0 and a large m
                                    // opens the last page; a date string that cannot be parsed is
                                    // caught below and changes nothing.
                                    viewPager.setCurrentItem(m, true);
                                } catch (Exception e){

                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failing user-detail request still shows a dialog, even though the
                        // calendar pages are already in place.
                        hideLoading();
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                }));
    }


}
