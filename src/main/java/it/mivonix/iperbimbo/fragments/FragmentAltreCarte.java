/*
 * Lists the user's other cards in a two-column grid and adds new ones through a scan flow.
 * Pressing the add button requests the camera permission. Once it is granted, ScanCodeActivity
 * starts under code 555, and a successful scan passes its CODE extra to CreateCardActivity under
 * code 666. Returning from 666, whatever the result, reloads the list. Tapping a card swaps in its
 * detail fragment on the back stack.
 */
package it.mivonix.iperbimbo.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.CreateCardActivity;
import it.mivonix.iperbimbo.activities.ScanCodeActivity;
import it.mivonix.iperbimbo.adapters.CardsAdapter;
import it.mivonix.iperbimbo.data.CardResponse;
import it.mivonix.iperbimbo.databinding.FragmentAltreCarteBinding;

import java.util.List;

public class FragmentAltreCarte extends BaseFragment implements CardsAdapter.CardClickedListener {

    private CardsAdapter mAdapter;
    private List<CardResponse> mCards;
    ImageView buttonAdd;

    RecyclerView recyclerView;

    private FragmentAltreCarteBinding binding = null;

    public FragmentAltreCarte() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding is made each time the view is created, so the view fields below always
        // point at the current view tree.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_altre_carte, container, false);

        buttonAdd = binding.buttonAdd;
        recyclerView = binding.recyclerView;

        buttonAdd.setOnClickListener((View v) -> onAddClicked());

        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(lLayout);

        // Runs every time the view is created, so coming back from the card detail on the back
        // stack fetches the list again.
        callGetAltreCarte();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTag("AltreCarte");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 555 is the scanner. Only a successful scan moves on to card creation, and data is
        // expected to carry the CODE extra.
        if(requestCode==555 && resultCode==Activity.RESULT_OK){
            String code = data.getStringExtra("CODE");
            Intent i = new Intent(getActivity(), CreateCardActivity.class);
            i.putExtra("CODE",code);
            startActivityForResult(i,666);
        } else if(requestCode==666){

            callGetAltreCarte();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void callGetAltreCarte() {

        this.showLoading();
        Disposable subscription = this.getApiClientWithToken().getCards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.hideLoading();
                    int code = response.code();
                    if (code == 200) {
                        // Each successful load builds a new adapter around the returned list
                        // instead of updating the old one.
                        mCards = response.body();

                        mAdapter = new CardsAdapter(getActivity(), mCards, this);

                        recyclerView.setAdapter(mAdapter);

                    } else if (code == 204) {
                        showDialog( "Non ci sono tessere aggiunte");
                    } else {
                        showDialog( getString(R.string.generic_error));
                    }
                }, throwable -> {
                    this.hideLoading();
                    // For network errors, the message depends on connectivity: with no connection
                    // the user sees the offline message, and otherwise a generic error.
                    if (!isConnected()) {
                        showDialog(getString(R.string.connessione_assente));
                    } else {
                        showDialog(getString(R.string.generic_error));
                    }
                });
        // The subscription is handed to subscribeUntilEvent from the parent class, tied to
        // FragmentEvent.DETACH.
        this.subscribeUntilEvent(FragmentEvent.DETACH, subscription);
    }

    @Override
    public void onCardClicked(CardResponse card){
        FragmentOtherCardDetail fragment = FragmentOtherCardDetail.newInstance(card);
        // Replaces the content of the host's frameLayout. Because it is added to the back stack,
        // Back returns to this list.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack(null)
                .commit();
    }

    void onAddClicked(){
        // Always asks for the permission. Whether the camera can be used is decided in the result
        // callback below.
        askForCameraPermission(CAMERA_PERMISSION_REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // Once the camera can be used, open the code scanner
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && canAccessCamera()) {
            Intent i = new Intent(getActivity(), ScanCodeActivity.class);
            startActivityForResult(i,555);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
