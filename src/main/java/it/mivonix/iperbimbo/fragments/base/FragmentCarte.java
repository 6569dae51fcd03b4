/*
 * Builds the wallet screen. With no stored access token it shows the login panel, whose button
 * opens the login/register activity. With a token it shows the cards area and asks the web service
 * whether the Payback card should appear. On a successful reply it fills the ViewPager and tabs
 * with two or three card fragments. Loading and error dialogs wrap the request, and the
 * subscription is released when the view is destroyed.
 */
package it.mivonix.iperbimbo.fragments.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.LoginRegisterAcitivity;
import it.mivonix.iperbimbo.adapters.CardFragmentAdapter;
import it.mivonix.iperbimbo.api.IperBimboApis;
import it.mivonix.iperbimbo.data.CheckPaybackHideResponse;
import it.mivonix.iperbimbo.databinding.FragmentCardsBinding;
import it.mivonix.iperbimbo.fragments.BaseFragment;
import it.mivonix.iperbimbo.fragments.FragmentAltreCarte;
import it.mivonix.iperbimbo.fragments.FragmentCartaIperbimbo;
import it.mivonix.iperbimbo.fragments.FragmentPaybackCard;

import java.util.ArrayList;
import java.util.List;

public class FragmentCarte extends BaseFragment {

    private FragmentCardsBinding binding;
    LinearLayout layoutLogin;
    Button buttonLoginRegistrati;
    LinearLayout layoutCards;
    ViewPager viewPager;
    TabLayout tabLayout;

    private CardFragmentAdapter mAdapter;
    /**
     * Holds the body of the last successful visibility reply; it stays null until one arrives.
     */
    public CheckPaybackHideResponse mCheckPaybackHideResponse;
    private List<Fragment> mFragments;
    private IperBimboApis iperBimboApis;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cards, container, false);
        layoutLogin = binding.layoutLogin;
        buttonLoginRegistrati = binding.buttonLoginRegistrati;
        layoutCards = binding.layoutCards;
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;

        binding.buttonLoginRegistrati.setOnClickListener(v -> onLoginRegistraiClicked());

        // An empty or missing token counts as logged out and picks the login branch below.
        String accessToken = mPreferenceHelper.getStringPreference("key_access_token");
        // The token client is built in both branches, but only the logged-in branch calls it.
        iperBimboApis = getApiClientWithToken();

        if (accessToken==null || accessToken.isEmpty()){//user not logged

            layoutCards.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.VISIBLE);

            // In the logged-out branch the pager still gets an adapter and tab wiring, while its
            // container stays hidden.
            mAdapter= new CardFragmentAdapter(getActivity(), getChildFragmentManager(), mFragments);
            viewPager.setAdapter(mAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }else{

            layoutCards.setVisibility(View.VISIBLE);
            layoutLogin.setVisibility(View.GONE);
            // Each new view starts from a fresh list, so pages from an earlier view are never
            // appended a second time.
            mFragments = new ArrayList<>();
            callGetWsForPaybackVisibility();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        setToolbarTitle("Portafoglio");
        setTag("SezioneCarte");
    }

    /**
     * Quando clicco sul pulsante di login viene
     * aperta la activity di login
     */
    void onLoginRegistraiClicked(){

        Intent intent = new Intent(getActivity(), LoginRegisterAcitivity.class);
        startActivity(intent);
    }

    /**
     * Il web service x sapere se popolare o meno il fragment carta Payback
     */
    private void callGetWsForPaybackVisibility(){

        // Each outcome below, success, HTTP error or exception, calls hideLoading, so the
        // indicator never stays on.
        showLoading();

        Disposable disposable = iperBimboApis.checkHidePayback()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                   hideLoading();

                   // Only an HTTP 200 with a body fills the pager; any other code, for example 401
                   // or 500, shows the generic error and leaves the pager empty.
                   if (response.code()==200 && response.body()!=null){
                       this.mCheckPaybackHideResponse = response.body();

                       // The list order is the tab order. When the card is visible there are three
                       // tabs: Iperbimbo, Payback, other cards. When it is hidden there are two,
                       // and the Payback page is dropped.
                       if (mCheckPaybackHideResponse.getIsVisible()){

                           mFragments.add(new FragmentCartaIperbimbo());
                           mFragments.add(new FragmentPaybackCard());
                           mFragments.add(new FragmentAltreCarte());
                       }else{

                           mFragments.add(new FragmentCartaIperbimbo());
                           mFragments.add(new FragmentAltreCarte());
                       }

                       // The adapter is created only after the list is complete, and the tabs are
                       // re-linked so their titles match the new pages.
                       mAdapter = new CardFragmentAdapter(getActivity(), getChildFragmentManager(), mFragments);
                       viewPager.setAdapter(mAdapter);
                       tabLayout.setupWithViewPager(viewPager);

                   }else{

                       showDialog(getString(R.string.generic_error));
                   }

                }, throwable -> {

                    hideLoading();
                    // A failure with the network up is shown as a generic error; without a
                    // connection the missing-connection message is shown instead.
                    if (isConnected()){
                        showDialog(getString(R.string.generic_error));
                    }else{
                        showDialog(getString(R.string.connessione_assente));
                    }
                });
        // The request is tied to the view it fills: a new view starts its own request, so a reply
        // for a destroyed view is dropped.
        subscribeUntilEvent(FragmentEvent.DESTROY_VIEW, disposable);
    }
}
