/*
 * Home screen with three tiles: promotions, games and contests. Each tile swaps the activity's
 * main frame for its section and pushes the change onto the back stack. On create and on attach
 * the fragment registers itself as MainActivity's listener, so the activity can ask it to open the
 * contests section. On first creation it asks for location permission. A date check both hides two
 * decorative images and enables the promotion banner's link.
 */
package it.mivonix.iperbimbo.fragments.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.databinding.FragmentHomeBinding;
import it.mivonix.iperbimbo.fragments.BaseFragment;
import it.mivonix.iperbimbo.fragments.FragmentConcorsi;
import it.mivonix.iperbimbo.fragments.FragmentGiochi;
import it.mivonix.iperbimbo.fragments.FragmentPromozioni;
import it.mivonix.iperbimbo.interfaces.ContestsSectionRequestedListener;
import it.mivonix.iperbimbo.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FragmentHome extends BaseFragment implements ContestsSectionRequestedListener {

    private FragmentHomeBinding binding;
    ImageView homeBaloon;
    ImageView homeSfumatura;
    LinearLayout layoutConcorsi;
    LinearLayout layoutGiochi;
    LinearLayout layoutPromozioni;
    private ConstraintLayout promotion;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{

            // The same registration runs in onAttach and onCreate, so the latest home instance is
            // always the one the activity calls. Any exception from the cast or assignment is
            // swallowed.
            if (getActivity() instanceof MainActivity){
                ((MainActivity) getActivity()).mListener = this;
            }
        }catch (Exception ignored){}
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try{

            if (getActivity() instanceof MainActivity){
                ((MainActivity) getActivity()).mListener = this;
            }
        }catch (Exception ignored){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        homeBaloon = binding.homeBaloon;
        homeSfumatura = binding.homeSfumatura;
        layoutConcorsi = binding.layoutConcorsi;
        layoutGiochi = binding.layoutGiochi;
        layoutPromozioni = binding.layoutPromozioni;
        promotion = binding.promotion;


        binding.layoutPromozioni.setOnClickListener(v -> onPromozioniClicked());
        binding.layoutGiochi.setOnClickListener(v -> onGiochiClicked());
        binding.layoutConcorsi.setOnClickListener(v -> onConcorsiClicked());
        binding.promotion.setOnClickListener(v -> blackFridayClicked());


        // A null savedInstanceState means first creation, so the permission prompt is not repeated
        // when the fragment is recreated, for example after rotation.
        if (savedInstanceState==null && !Utils.isLocationPermissionGranted(getActivity())){

            askForLocationPermission(1);
        }

        // While the promotion is active, the balloon and the gradient image are hidden to make
        // room for it.
        if (enableBlackFriday()){
            homeSfumatura.setVisibility(View.GONE);
            homeBaloon.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * Returns true while the current time is before a fixed cutoff parsed from a dd/MM/yyyy string
     * in the Italian locale. It is evaluated again at each call, so its result changes once the
     * cutoff passes.
     */
    private Boolean enableBlackFriday(){

        SimpleDateFormat sdformat = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
        Date d1 = null;
        try {
            d1 = sdformat.parse("28/11/2022");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date currentDate = new Date();

        return currentDate.before(d1);

    }

    void onPromozioniClicked(){

        // replace plus addToBackStack(null) means Back pops the section and restores home; the
        // other two tiles follow the same pattern.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new FragmentPromozioni()).addToBackStack(null).commit();
    }

    void onGiochiClicked(){
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new FragmentGiochi()).addToBackStack(null).commit();
    }

    void onConcorsiClicked(){
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new FragmentConcorsi()).addToBackStack(null).commit();
    }

    void blackFridayClicked(){
        // After the cutoff, the banner click does nothing.
        if (enableBlackFriday())
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://midd.me/FcFZ")));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume so the logo and tag are restored when the user returns from a
        // section via the back stack.
        showToolbarLogo();
        setTag("SezioneHome");
    }


    @Override
    public void onGameSectionRequested() {
       // A contests request from the activity takes the same path as tapping the contests tile.
       onConcorsiClicked();
    }
}
