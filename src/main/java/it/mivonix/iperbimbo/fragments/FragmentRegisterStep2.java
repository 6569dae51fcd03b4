/*
 * Collects one BabyToRegister per row in mBabies, which the fragment fills and
 * BabyToRegisterAdapter displays. Row clicks and date picks are linked through mBabyInEdit: a
 * click stores the row and opens the picker, and the picker's callback writes the month into that
 * stored row. onNextClicked checks every row, turns each into a FiglioRequestBody with a full
 * date, and merges the children into the step 1 body before callCreateAccount posts it and handles
 * the reply on the main thread.
 */
package it.mivonix.iperbimbo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.BabyToRegisterAdapter;
import it.mivonix.iperbimbo.data.BabyToRegister;
import it.mivonix.iperbimbo.data.requestBodies.CreateAccountRequestBody;
import it.mivonix.iperbimbo.data.requestBodies.DeviceRequestBody;
import it.mivonix.iperbimbo.data.requestBodies.FiglioRequestBody;
import it.mivonix.iperbimbo.data.requestBodies.UserRequestBody;
import it.mivonix.iperbimbo.databinding.FragmentRegisterStep2Binding;
import it.mivonix.iperbimbo.interfaces.DateSelectedListener;
import it.mivonix.iperbimbo.interfaces.NextClickedListener;
import it.mivonix.iperbimbo.interfaces.NextListenerSetter;
import it.mivonix.iperbimbo.util.DatePickerFragment;
import it.mivonix.iperbimbo.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Second registration step: the children to register. Each tap on "Aggiungi un bambino" adds a
 * row whose sex is chosen in the row and whose birth month is picked with DatePickerFragment. The
 * next control sends the step 1 body (argument "BODY") with the children and this device to
 * createAccount; on success the registration screen closes and the user signs in from there.
 */
public class FragmentRegisterStep2 extends BaseFragment
        implements NextClickedListener, DateSelectedListener, BabyToRegisterAdapter.BabyBirthdateClickedListener {
    /**
     * The row shows the birth date as month and year; it is sent as the first of that month, as
     * FigliActivity does.
     */
    private static final String BIRTH_MONTH_FORMAT = "MM/yyyy";
    /**
     * Set in onCreateView; callbacks that use it assume the view exists.
     */
    private FragmentRegisterStep2Binding binding;
    /**
     * The row list shown by the adapter; rows are only added, never removed, here.
     */
    private final List<BabyToRegister> mBabies = new ArrayList<>();
    /**
     * The row whose date the open picker will set; null until a birth date is first clicked.
     */
    private BabyToRegister mBabyInEdit;
    /**
     * Created in onCreateView and notified after each change to mBabies.
     */
    private BabyToRegisterAdapter mAdapter;

    public FragmentRegisterStep2() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NextListenerSetter) getActivity()).setListener(this);
        setTag("Registra_2");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_step2, container, false);
        mAdapter = new BabyToRegisterAdapter(getActivity(), mBabies, this);
        binding.recyclerViewBambini.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerViewBambini.setAdapter(mAdapter);
        // Appends an empty row with no sex and no date; onNextClicked rejects it until both are
        // set.
        binding.buttonAggiungiBambino.setOnClickListener(view -> {
            mBabies.add(new BabyToRegister());
            // After the add the new row sits at size - 1, so with two rows already present it is
            // inserted at index 2.
            mAdapter.notifyItemInserted(mBabies.size() - 1);
        });
        return binding.getRoot();
    }

    @Override
    public void onBabyBirthdateClicked(BabyToRegister baby) {
        // Stored before the picker opens, so onDateSet knows which row to update.
        mBabyInEdit = baby;
        DatePickerFragment picker = new DatePickerFragment();
        // The fragment is its own DateSelectedListener, so the picker reports back through
        // onDateSet.
        picker.setListener(this);
        picker.show(getChildFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // The month arrives zero-based.
        if (mBabyInEdit != null) {
            // Example: year 2020 and month 2 become LocalDate(2020, 3, 1), stored as "03/2020";
            // the day picked is discarded.
            mBabyInEdit.setBirthDate(new LocalDate(year, month + 1, 1).toString(BIRTH_MONTH_FORMAT));
            // The edited row's position is not tracked, so every row is redrawn.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNextClicked() {
        List<FiglioRequestBody> figli = new ArrayList<>();
        for (BabyToRegister baby : mBabies) {
            // The first incomplete row stops the whole step with a dialog, and nothing is sent. An
            // empty list passes and registers no children.
            if (baby.getGender() == null || baby.getBirthDate() == null) {
                showDialog("Indica sesso e data di nascita di ogni bambino");
                return;
            }
            FiglioRequestBody figlio = new FiglioRequestBody();
            figlio.setFlgSesso(baby.getGender());
            // Parsing "03/2020" gives 2020-03-01, which is then written in the step 1 birth-date
            // format.
            figlio.setDatNascita(DateTimeFormat.forPattern(BIRTH_MONTH_FORMAT).parseLocalDate(baby.getBirthDate())
                    .toString(FragmentRegisterStep1.BIRTH_DATE_FORMAT));
            figli.add(figlio);
        }
        // The arguments must carry the step 1 body as JSON under "BODY"; without arguments
        // getArguments() returns null and this line throws.
        UserRequestBody user = new Gson().fromJson(getArguments().getString("BODY"), UserRequestBody.class);
        user.setFigli(figli);
        CreateAccountRequestBody body = new CreateAccountRequestBody();
        body.setUser(user);
        // The request pairs the user, with children, and the current device.
        body.setDevice(DeviceRequestBody.getThisDevice(getActivity()));
        callCreateAccount(body);
    }

    private void callCreateAccount(CreateAccountRequestBody body) {
        showLoading();
        // The subscription is tied to FragmentEvent.DETACH; replies are handled on the main thread
        // because they touch views and dialogs.
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.createAccount(body).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Hides the loading indicator on every outcome before any dialog is shown.
                    hideLoading();
                    if (response.isSuccessful()) {
                        // Not cancelable, so the finished registration cannot be sent twice.
                        new AlertDialog.Builder(requireActivity())
                                .setMessage("Registrazione completata! Ora puoi accedere.")
                                .setCancelable(false)
                                .setPositiveButton("OK", (dialog, which) -> requireActivity().finish())
                                .show();
                    } else {
                        // A missing error body and an empty parsed message both fall back to the
                        // generic error text.
                        String message = response.errorBody() != null ? JsonUtil.getErrorFromErrorBody(response.errorBody()) : "";
                        showDialog(message.isEmpty() ? getString(R.string.generic_error) : message);
                    }
                }, throwable -> {
                    hideLoading();
                    // A failed call shows the generic error while a connection exists, and the
                    // no-connection message otherwise.
                    showDialog(getString(isConnected() ? R.string.generic_error : R.string.connessione_assente));
                }));
    }
}
