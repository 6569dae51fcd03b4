/*
 * Runs the user profile screen. With no stored access token it shows only a login prompt;
 * otherwise it loads the user from the server into the form. Every edit (focus loss on a text
 * field, a checkbox, the sex radio group, a date, store or address pick) is written into the
 * shared mUserDetailResponse model and then goes through checkPrivacy. checkPrivacy calls
 * updateUser, which sends the whole model, replaces it with the server's reply and redraws the
 * form through updateProfileFields. The screen also runs the payback card flows (scan, manual
 * entry, create, delete), a store picker, Places address autocomplete, a children editor and a
 * pregnancy-month dialog.
 */
package it.mivonix.iperbimbo.fragments.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.poovam.pinedittextfield.SquarePinField;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.activities.FigliActivity;
import it.mivonix.iperbimbo.activities.LoginRegisterAcitivity;
import it.mivonix.iperbimbo.activities.MainActivity;
import it.mivonix.iperbimbo.activities.ScanCodeActivity;
import it.mivonix.iperbimbo.adapters.PuntiVenditaNomeAdapter;
import it.mivonix.iperbimbo.api.IperBimboApis;
import it.mivonix.iperbimbo.data.ErrorMessage;
import it.mivonix.iperbimbo.data.Figli;
import it.mivonix.iperbimbo.data.Info;
import it.mivonix.iperbimbo.data.StoreNomeResponseValue;
import it.mivonix.iperbimbo.data.UserDetailResponse;
import it.mivonix.iperbimbo.data.requestBodies.CreatePaybackRequestBody;
import it.mivonix.iperbimbo.databinding.FragmentProfiloBinding;
import it.mivonix.iperbimbo.fragments.BaseFragment;
import it.mivonix.iperbimbo.fragments.FragmentPaybackCard;
import it.mivonix.iperbimbo.interfaces.DateSelectedListener;
import it.mivonix.iperbimbo.util.PlaceUtils;
import it.mivonix.iperbimbo.util.PuntoVenditaNomeComparatorByCityName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Acts as the birth-date spinner callback through DatePickerDialog.OnDateSetListener, passed with
 * callback(this) in onDataDiNascitaClicked; only the four-argument onDateSet does any work.
 */
public class FragmentProfilo extends BaseFragment implements DateSelectedListener, DatePickerDialog.OnDateSetListener {

    public static final String TAG = "FragmentProfilo";
    /**
     * Joda pattern used for both the birth date and the pregnancy date that are stored in the
     * model; for example 12 May 1990 becomes "1990-05-12".
     */
    public static final String BIRTH_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * The request codes REQUEST_CODE_FIGLI, REQUEST_CODE_SCAN_PAYBACK and
     * PLACE_AUTOCOMPLETE_REQUEST_CODE must stay distinct, because onActivityResult picks its
     * branch by comparing against them in turn.
     */
    public static final int REQUEST_CODE_FIGLI = 567;
    private static final int REQUEST_CODE_SCAN_PAYBACK = 568;
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 4343;

    /**
     * Token-carrying client used for getUser, updateUser and createPayback; the store list,
     * payback update/delete and account deletion go through the inherited mApiInterface instead.
     */
    private IperBimboApis iperBimboApis;
    private FragmentProfiloBinding binding;
    /**
     * Only the account-deletion subscription is added here; it is disposed in onDestroy. The other
     * requests are bound to the DETACH event through subscribeUntilEvent.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    EditText editTextNome, editTextCognome;
    LinearLayout layoutLogin, layoutForm, layoutFigli, layoutInizioGravidanza;
    TextView textViewDataDiNascita, textViewDataGravidanzaCorrente;
    RadioGroup radioGroupSex;
    RadioButton radioButtonMale, radioButtonFemale;
    TextView textViewIndirizzo, textViewCap, textViewPuntoVendita, textViewPrivacy, textViewPayback;
    Button buttonRemove, buttonLoginRegistrati;
    public EditText editTextPhone;
    CheckBox checkBoxSms, checkBoxEmail, checkboxPrivacy, checkboxVantaggi, checkboxAnalisi;
    ImageView buttonDeletePayback, deletePayback;
    private TextView textViewDataGravidanza;
    private NumberPicker numberPickerMese, numberPickerAnno;
    private AlertDialog dialogPuntiVendita, paybackDialog;
    private FusedLocationProviderClient mFusedLocationProvider;
    /**
     * Single copy of the user that every edit mutates and that updateUser sends in full. It stays
     * null until callUserDetail succeeds, and each successful update or payback creation replaces
     * it with the response body.
     */
    public UserDetailResponse mUserDetailResponse;
    /**
     * Raw store map keyed by store id as a string; mPuntiVendita is the sorted list built from it,
     * and both stay null until the first store request returns 200.
     */
    private HashMap<String, StoreNomeResponseValue> mStores;
    private List<StoreNomeResponseValue> mPuntiVendita;
    private StoreNomeResponseValue mPuntoVenditaSelezionato;
    private ProgressDialog progressDialog;
    /**
     * Filled by the autocomplete result; updateUser copies mLat and mLong into the model only when
     * they are non-empty, so an earlier saved position is kept until a new address is picked.
     */
    private String mIndirizzo, mCap, mLat, mLong, mCity, mHouseNumber;
    /**
     * Stays true while the user is being loaded and its values copied into the widgets. The
     * checkbox and radio listeners check it, so the setChecked calls in updateProfileFields do not
     * start save requests. It becomes false only after a successful load.
     */
    private Boolean firstGetDetails = true;
    private Place mPlace;
    private AlertDialog paybackConsensiDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        iperBimboApis = getApiClientWithToken();
        // Month labels for the pregnancy picker: picker index 0..11 maps to month index+1 when the
        // date is built.
        mesiValues = new String[]{"Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio", "Giugno", "Luglio", "Agosto", "Settembre", "Ottobre", "Novembre", "Dicembre"};
        // Builds the two selectable pregnancy years, newest first; in 2025 anniAsInt is {2025,
        // 2024} and anni is {"2025", "2024"}, so year-picker index 0 is always the current year.
        int anno = Integer.parseInt(new DateTime().toString(DateTimeFormat.forPattern("yyyy")));
        anni = new String[2];
        anniAsInt = new Integer[2];
        for (int ii = 0; ii < anniAsInt.length; ii++) {
            anniAsInt[ii] = anno - ii;
            anni[ii] = anniAsInt[ii] + "";

        }

    }

    /**
     * Filled in onCreate before any view exists; onGravidanzaClicked and updateDateText index into
     * them with the picker values.
     */
    String[] mesiValues;
    String[] anni;
    Integer[] anniAsInt;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates the data-binding layout; the view fields below are shortcuts into it, and the
        // consent checkboxes come from the included dialogPrivacy layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profilo, container, false);
        //for login and register
        layoutLogin = binding.layoutLogin;
        buttonLoginRegistrati = binding.buttonLoginRegistrati;
        layoutForm = binding.layoutForm;

        editTextNome = binding.editTextNome;
        editTextCognome = binding.editTextCognome;
        textViewDataDiNascita = binding.textViewDataDiNascita;

        radioGroupSex = binding.radioGroupSex;
        radioButtonMale = binding.radioButtonMale;
        radioButtonFemale = binding.radioButtonFemale;

        textViewIndirizzo = binding.textViewIndirizzo;
        textViewCap = binding.textViewCap;

        editTextPhone = binding.editTextPhone;

        checkboxPrivacy = binding.dialogPrivacy.checkboxPrivacy;
        checkBoxSms = binding.dialogPrivacy.checkBoxSms;
        checkBoxEmail = binding.dialogPrivacy.checkBoxEmail;
        checkboxVantaggi = binding.dialogPrivacy.checkboxVantaggi;
        checkboxAnalisi = binding.dialogPrivacy.checkboxAnalisi;
        buttonRemove = binding.dialogPrivacy.buttonRemove;
        textViewPuntoVendita = binding.textViewNegozioPreferito;
        textViewPayback = binding.textViewPayback;
        buttonDeletePayback = binding.deletePayback;

        layoutFigli = binding.layoutFigli;
        layoutInizioGravidanza = binding.layoutInizioGravidanza;
        textViewDataGravidanzaCorrente = binding.textViewDataGravidanzaCorrente;

        textViewPrivacy = binding.dialogPrivacy.textViewPrivacy;
        layoutFigli = binding.layoutFigli;
        textViewPrivacy = binding.dialogPrivacy.textViewPrivacy;
        deletePayback = binding.deletePayback;

        //ON CLICK METHODS
        textViewPrivacy.setOnClickListener(view -> onPrivacyClicked());
        textViewPuntoVendita.setOnClickListener(view -> onPuntoFiduciaClickato());
        buttonLoginRegistrati.setOnClickListener(view -> onLoginRegistraiClicked());
        layoutFigli.setOnClickListener(view -> onFigliClicked());
        layoutInizioGravidanza.setOnClickListener(view -> onGravidanzaClicked());
        textViewDataDiNascita.setOnClickListener(view -> onDataDiNascitaClicked());
        textViewPayback.setOnClickListener(view -> onPaybackClicked());
        deletePayback.setOnClickListener(view -> onDeletePaybackClicked());

        textViewIndirizzo.setOnClickListener(view -> onAddressClicked());

        mFusedLocationProvider = LocationServices.getFusedLocationProviderClient(getActivity());
        // Blocking spinner used by the store-list and payback update/delete calls, while the user
        // load, update and create calls use the inherited showLoading/hideLoading.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Caricamento in corso..");

        // The privacy checkbox is never shown on this screen; only the SMS, email, vantaggi and
        // analisi consents are editable here.
        checkboxPrivacy.setVisibility(View.GONE);

        String accessToken = mPreferenceHelper.getStringPreference("key_access_token");


        // A null or empty token means the user is not logged in: only the login/register prompt is
        // shown and no user request is made, so mUserDetailResponse stays null.
        if (accessToken == null || accessToken.isEmpty()) {
            layoutForm.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.VISIBLE);
        } else {
            layoutForm.setVisibility(View.VISIBLE);
            layoutLogin.setVisibility(View.GONE);
            callUserDetail();
        }


        //SETTO I LISTENERS
        radioButtonFemale.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                layoutInizioGravidanza.setVisibility(View.VISIBLE);
            } else {
                layoutInizioGravidanza.setVisibility(View.GONE);
            }
        });

        buttonRemove.setVisibility(View.VISIBLE);
        // Account deletion runs only after the user confirms in the warning dialog; cancel does
        // nothing.
        buttonRemove.setOnClickListener(view -> {

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            alertBuilder.setTitle(getString(R.string.warning));
            alertBuilder.setMessage(R.string.remove_account_alert);
            alertBuilder.setNegativeButton(getString(R.string.cancel), null);
            alertBuilder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                Log.e("LOGOUT", "Utente cancellato");
                callDeleteUser();
            }).show();
        });


        // Saves only when focus leaves the field and the text differs from the model, so moving
        // focus without editing sends no request. These listeners read mUserDetailResponse
        // directly and therefore expect the user to have been loaded.
        editTextPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !editTextPhone.getText().toString().equals(mUserDetailResponse.getDesCell())) {
                    mUserDetailResponse.setDesCell(editTextPhone.getText().toString());
                    checkPrivacy();
                }
            }
        });


        editTextCognome.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !editTextCognome.getText().toString().equals(mUserDetailResponse.getDesCognome())) {
                    mUserDetailResponse.setDesCognome(editTextCognome.getText().toString());
                    checkPrivacy();
                }
            }
        });

        editTextNome.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !editTextNome.getText().toString().equals(mUserDetailResponse.getDesNome())) {
                    mUserDetailResponse.setDesNome(editTextNome.getText().toString());
                    checkPrivacy();
                }
            }
        });

        // Consent checkbox changes are ignored while firstGetDetails is true; after that each
        // toggle is copied into the model and saved through checkPrivacy.
        checkboxVantaggi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!firstGetDetails) {
                    mUserDetailResponse.setIndPrivVantaggi(isChecked);
                    checkPrivacy();
                }

            }
        });

        checkboxAnalisi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!firstGetDetails) {
                    mUserDetailResponse.setIndPrivAnalisi(isChecked);
                    checkPrivacy();
                }
            }
        });

        checkBoxSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!firstGetDetails) {
                    mUserDetailResponse.setIndConsensoInvioSMS(isChecked);
                    checkPrivacy();
                }
            }
        });

        checkBoxEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!firstGetDetails) {
                    mUserDetailResponse.setIndConsensoInvioEmail(isChecked);
                    checkPrivacy();
                }
            }
        });

        // Any checked id other than the male button is stored as "F", including the female button.
        radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (!firstGetDetails) {

                    if (checkedId == R.id.radioButtonMale) {
                        mUserDetailResponse.setFlgSesso("M");
                    } else {
                        mUserDetailResponse.setFlgSesso("F");
                    }

                    checkPrivacy();
                }
            }
        });


        return binding.getRoot();
    }

    private void callDeleteUser() {
        showLoading();
        // A 200 reply shows a non-cancelable alert whose only button logs the user out through
        // BaseActivity. Any other code shows a generic error. A network failure shows either the
        // generic error or the no-connection message, depending on isConnected().
        Disposable disposable = mApiInterface.deleteUser().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            hideLoading();
            int code = response.code();

            if (code == 200) {
                AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
                alert.setCancelable(false);
                alert.setTitle(getString(R.string.warning));
                alert.setMessage(getString(R.string.remove_account_successful));
                alert.setPositiveButton("Ok", (dialog, which) -> ((BaseActivity) getActivity()).userLogout());
                alert.create().show();
            } else {
                showDialog(getString(R.string.generic_error));
            }

        }, throwable -> {
            hideLoading();
            if (isConnected()) {
                showDialog(getString(R.string.generic_error));
            } else {
                showDialog(getString(R.string.connessione_assente));
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("Profilo");
        setTag("SezioneProfilo");
    }


    //On click methods
    void onPuntoFiduciaClickato() {
        if (mPuntiVendita == null || mPuntiVendita.isEmpty()) {
            callGetPuntiVendita();
        } else {
            orderPoints();
        }
    }

    void onPrivacyClicked() {
        Intent openPrivacy = new Intent(Intent.ACTION_VIEW);
        openPrivacy.setData(Uri.parse("https://www.store.example/policies/privacy-policy"));
        startActivity(openPrivacy);
    }

    private void callGetPuntiVendita() {
        progressDialog.show();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getPuntiNomi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retrofitResponse -> {
                    progressDialog.dismiss();
                    int code = retrofitResponse.code();
                    if (code == 200) {
                        // Entries with an empty key are skipped. Every other key is parsed as an
                        // integer and stored as the store's id, because the picker later writes
                        // that id into the model with setiDAffiliatoFromApp.
                        mStores = retrofitResponse.body();


                        mPuntiVendita = new ArrayList<>();
                        for (Map.Entry<String, StoreNomeResponseValue> entry : mStores.entrySet()) {
                            if (!entry.getKey().isEmpty()) {
                                entry.getValue().setId(Integer.valueOf(entry.getKey()));
                                mPuntiVendita.add(entry.getValue());
                            }
                        }
                        // Sorted by PuntoVenditaNomeComparatorByCityName before orderPoints opens
                        // the picker, so the first entry shown is the first in that order.
                        Collections.sort(mPuntiVendita, new PuntoVenditaNomeComparatorByCityName());
                        orderPoints();
                    } else if (code == 204) {
                        // A 204 reply means the server has no stores; mPuntiVendita stays an empty
                        // list, so the next tap requests it again.
                        showDialog("Non sono state trovati negozi");
                    } else {
                        showDialog(getString(R.string.generic_error));
                    }
                }, error -> {
                    progressDialog.dismiss();
                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error));
                    } else {
                        showDialog(getString(R.string.connessione_assente));
                    }
                }));

    }

    /**
     * On 200 the code is shown in textViewPayback and the delete icon appears. The model is not
     * changed here; updateUser later reads the code back from textViewPayback. Other codes are
     * parsed from the error body as Info and its message is shown, and a failed call says so.
     */
    private void savePayback(String paybackCode) {
        progressDialog.show();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.updatePayback(paybackCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retrofitResponse -> {
                    progressDialog.dismiss();

                    if (retrofitResponse.code() == 200) {
                        paybackAlert(R.string.update_payback_successful);
                        textViewPayback.setText(paybackCode);
                        buttonDeletePayback.setVisibility(View.VISIBLE);
                    } else {
                        Info responseBody = (new GsonBuilder()).serializeNulls().create().fromJson(retrofitResponse.errorBody().charStream(), Info.class);

                        showDialog(responseBody.getErrorMessage());
                    }
                }, error -> {
                    progressDialog.dismiss();
                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error));
                    } else {
                        showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    /**
     * On 200 the displayed code and the model's code are both cleared and the delete icon is
     * hidden, so a later updateUser sends null for the payback code.
     */
    private void deletePayback() {
        progressDialog.show();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.deletePayback()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retrofitResponse -> {
                    progressDialog.dismiss();

                    if (retrofitResponse.code() == 200) {
                        textViewPayback.setText("");
                        mUserDetailResponse.setCdaPayback(null);
                        buttonDeletePayback.setVisibility(View.GONE);
                    } else {
                        showDialog(getString(R.string.generic_error));
                    }
                }, error -> {
                    progressDialog.dismiss();
                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error));
                    } else {
                        showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    /**
     * Opens the picker. The label, like the model's store id, changes only when the user taps an
     * entry, so cancelling keeps the store on file.
     */
    private void orderPoints() {
        showPuntiVendita();
    }


    /**
     * The dialog is kept in dialogPuntiVendita so the item listener can close it. A tap stores the
     * store id in the model, removes backslashes from the displayed name (for example "A\B"
     * becomes "AB") and saves through checkPrivacy.
     */
    private void showPuntiVendita() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list, null, false);

        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setAdapter(new PuntiVenditaNomeAdapter(getActivity(), mPuntiVendita, new PuntiVenditaNomeAdapter.PuntoVenditaClickedListener() {
            @Override
            public void onPuntoVenditaClicked(StoreNomeResponseValue puntoVendita) {
                dialogPuntiVendita.dismiss();
                mPuntoVenditaSelezionato = puntoVendita;
                mUserDetailResponse.setiDAffiliatoFromApp(mPuntoVenditaSelezionato.getId());
                String name = mPuntoVenditaSelezionato.getName();
                name = name != null ? name.replace("\\", "") : name;
                textViewPuntoVendita.setText(name);
                checkPrivacy();
            }
        }));

        builder.setView(layout);
        builder.setNegativeButton("Annulla", null);
        builder.setTitle("Scegli punto vendita");
        dialogPuntiVendita = builder.create();
        dialogPuntiVendita.show();
    }

    /**
     * The logout action is added only when an access token is stored, which mirrors the check that
     * decides between the form and the login prompt.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        String accessToken = mPreferenceHelper.getStringPreference("key_access_token");
        if (!(accessToken == null || accessToken.isEmpty())) {
            inflater.inflate(R.menu.logout, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.actionLogout) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Confermi di voler uscire?");
            builder.setNegativeButton("Annulla", null);
            builder.setPositiveButton("Conferma", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ((BaseActivity) getActivity()).userLogout();
                }
            });
            builder.create().show();
        }
        return super.onOptionsItemSelected(item);
    }

    void onLoginRegistraiClicked() {
        startActivity(new Intent(getActivity(), LoginRegisterAcitivity.class));
    }

    /**
     * The children list is passed as JSON under "key_figli"; FigliActivity returns the edited list
     * under the same key, and onActivityResult parses it back and saves it.
     */
    void onFigliClicked() {
        Intent intent = new Intent(getActivity(), FigliActivity.class);
        String stringFiglio = (new Gson()).toJson(mUserDetailResponse.getFigli());
        intent.putExtra("key_figli", stringFiglio);
        startActivityForResult(intent, REQUEST_CODE_FIGLI);
    }

    /**
     * Values are trimmed first, so a field holding only spaces counts as empty; phone, date and
     * address are not checked.
     */
    public boolean validateForm() {
        boolean cognomeEmpty = editTextCognome.getText().toString().trim().isEmpty();
        boolean nomeEmpty = editTextNome.getText().toString().trim().isEmpty();

        return !cognomeEmpty && !nomeEmpty;
    }

    /**
     * Gate before every save that comes from the form. If SMS or email consent is checked, the
     * model is saved with the checkbox values. Otherwise a dialog warns that at least one is
     * required: confirm saves and then logs out, and cancel saves without logging out. Every
     * branch skips the save while mUserDetailResponse is null.
     */
    void checkPrivacy() {
        Boolean smsConsent, emailConsent;
        smsConsent = checkBoxSms.isChecked();
        emailConsent = checkBoxEmail.isChecked();
        if (smsConsent || emailConsent) {
            if (mUserDetailResponse != null) {
                updateUser(true, false, -1);

            }
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Per mantenere l'accesso all'app, è necessario dare il consenso per l'invio di comunicazioni commerciali almeno a una delle due opzioni: SMS/e-mail.");
        builder.setPositiveButton("CONFERMA LOGOUT", (dialog, which) -> {
            if (mUserDetailResponse != null) {
                updateUser(true, true, -1);
            }
        });
        builder.setNegativeButton("Annulla", (dialog, which) -> {
            if (mUserDetailResponse != null) {
                updateUser(true, false, -1);
            }
        });
        builder.create().show();
    }

    /**
     * Kept as fields so that updateDateText, called by the picker listeners, can read the dialog's
     * label and pickers; each call of this method replaces them with the newest dialog's views.
     */
    void onGravidanzaClicked() {
        View layout = getLayoutInflater().inflate(R.layout.layout_dialog_aggiorna_gravidanza, null, false);
        RadioButton radioButtonMale, radioButtonFemale, radioButtonDomanda;

        radioButtonMale = layout.findViewById(R.id.radioButtonMale);
        radioButtonFemale = layout.findViewById(R.id.radioButtonFemale);
        radioButtonDomanda = layout.findViewById(R.id.radioButtonDomanda);
        textViewDataGravidanza = layout.findViewById(R.id.textViewDataNascita);

        numberPickerMese = layout.findViewById(R.id.numberPickerMese);
        numberPickerAnno = layout.findViewById(R.id.numberPickerAnno);

        // The month picker shows names through displayed values over indexes 0..11; the year
        // picker covers indexes 0..1 of anni.
        numberPickerMese.setMinValue(0);
        numberPickerMese.setMaxValue(11);
        numberPickerMese.setDisplayedValues(mesiValues);

        numberPickerAnno.setMinValue(0);
        numberPickerAnno.setMaxValue(1);
        numberPickerAnno.setDisplayedValues(anni);

        numberPickerMese.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateDateText();
        });

        numberPickerAnno.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateDateText();
        });

        // The label starts as the first month plus the current year, matching index 0 of both
        // arrays.
        String currentMese = mesiValues[0];
        String currentYear = anni[0];
        String actualDate = currentMese + " " + currentYear;
        textViewDataGravidanza.setText(actualDate);




        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setNegativeButton("Annulla", null);
        builder.setPositiveButton("Conferma", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                int monthIndxe = numberPickerMese.getValue();
                int yearIndexe = numberPickerAnno.getValue();

                Integer pickedYear = Integer.valueOf(anni[yearIndexe]);

                String dataFinale;
                DateTime dt;
                DateTime dtNow;

                // The chosen month's first day in the chosen year; the day is fixed to 1 so that
                // it can be compared with dtNow, which is also pinned to day 1.
                dt = new DateTime()
                        .withDayOfMonth(1)
                        .withMonthOfYear(monthIndxe + 1)
                        .withYear(pickedYear);


                dtNow = DateTime.now().withDayOfMonth(1);
                // Accepts months from one year before the current month up to the current month.
                // On 15 June 2025, July 2025 is after dtNow and May 2024 is before June 2024, so
                // both show the warning, while January 2025 is accepted.
                if (dt.isAfter(dtNow) || dt.isBefore(dtNow.minusYears(1))) {
                    showDialog("Inserisci per favore una data non piu vecchia di un anno e che non sia oltre il giorno corrente");

                } else {

                    dataFinale = dt.toString(DateTimeFormat.forPattern(BIRTH_DATE_FORMAT));

                    String gravidanza;
                    // Expected-baby sex flag: "?" for the question option, then "F", then "M", and
                    // an empty string when nothing is checked.
                    gravidanza = radioButtonDomanda.isChecked() ? "?" :
                            radioButtonFemale.isChecked() ? "F" :
                                    radioButtonMale.isChecked() ? "M" : "";

                    mUserDetailResponse.setDatDolceAttesa(dataFinale);
                    mUserDetailResponse.setFlgSessoDolceAttesa(gravidanza);
                    textViewDataGravidanzaCorrente.setText(mesiValues[monthIndxe] + " " + pickedYear);

                    // Saves directly instead of through checkPrivacy, with comesFromCheckbox
                    // false, so the consent flags in the model are not re-read from the
                    // checkboxes.
                    updateUser(false, false, -1);
                }

            }
        });
        builder.create().show();

    }

    private void updateDateText() {
        int meseIndex = numberPickerMese.getValue();
        int annoIndex = numberPickerAnno.getValue();

        String mese = mesiValues[meseIndex];
        String anno = anni[annoIndex];

        String actualDate = mese + " " + anno;
        textViewDataGravidanza.setText(actualDate);
    }

    /**
     * Sends the whole model. comesFromCheckbox copies the SMS/email checkboxes into it first,
     * isLogout logs out after a 200 reply, and position is a MainActivity tab index from 0 to 4 to
     * switch to afterwards, with -1 meaning no switch.
     */
    public void updateUser(Boolean comesFromCheckbox, Boolean isLogout, int position) {
        if (comesFromCheckbox) {
            mUserDetailResponse.setIndConsensoInvioSMS(checkBoxSms.isChecked());
            mUserDetailResponse.setIndConsensoInvioEmail(checkBoxEmail.isChecked());
        }

        // A male profile clears any pregnancy date and flag before sending, even if they were set
        // earlier.
        if (radioButtonMale.isChecked()) {
            mUserDetailResponse.setDatDolceAttesa(null);
            mUserDetailResponse.setFlgSessoDolceAttesa(null);
        }

        if (mLat != null && !mLat.isEmpty()) {
            mUserDetailResponse.setLatAddress(mLat);
        }

        if (mLong != null && !mLong.isEmpty()) {
            mUserDetailResponse.setLonAddress(mLong);
        }

        // Codes shorter than 13 characters get a leading zero, for example "123456789012" becomes
        // "0123456789012"; an empty field sends null instead of "0" because of the check on the
        // next line.
        String payback = textViewPayback.getText().toString().length() < FragmentPaybackCard.PaybackCodeLength ? "0" + textViewPayback.getText().toString() : textViewPayback.getText().toString();
        mUserDetailResponse.setCdaPayback(!textViewPayback.getText().toString().equals("") ? payback : null);

        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, iperBimboApis.updateUser(mUserDetailResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    int code = response.code();

                    if (code == 200) {
                        // The reply body becomes the new model, and updateProfileFields then
                        // redraws every field from it.
                        mUserDetailResponse = response.body();

                        if (isLogout) {
                            ((BaseActivity) getActivity()).userLogout();
                        } else {
                            // Marks the privacy step as done in preferences, unless the save came
                            // from the logout branch.
                            mPreferenceHelper.setBooleanPreference("key_privacy", true);
                        }
                        updateProfileFields(mUserDetailResponse);
                    } else if (code == 404) {
                        Info responseBody = (new GsonBuilder()).serializeNulls().create().fromJson(response.errorBody().charStream(), Info.class);
                        showDialog(responseBody.getErrorMessage());
                    } else {

                        showDialog(getString(R.string.generic_error));
                    }

                    // The tab switch runs after any HTTP reply, including error codes, but not
                    // after a network failure.
                    if (position >= 0 && position <= 4 && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).changeTab(position);
                    }


                }, error -> {
                    hideLoading();
                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error));
                    } else {
                        showDialog(getString(R.string.connessione_assente));
                    }

                }));
    }

    /**
     * Clearing focus on the focused field fires its focus-loss listener, which saves a pending
     * edit that differs from the model.
     */
    public void clearFocus() {
        editTextPhone.clearFocus();
        editTextNome.clearFocus();
        editTextCognome.clearFocus();
    }

    private void callUserDetail() {
        // Set again before each load so that the widget updates made while filling the form from
        // the reply are not echoed back as saves.
        firstGetDetails = true;
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, iperBimboApis.getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    if (response.code() == 200 && response.body() != null) {
                        mUserDetailResponse = response.body();
                        updateProfileFields(mUserDetailResponse);
                        firstGetDetails = false;


                    } else {
                        showDialog(getString(R.string.generic_error));
                    }


                }, error -> {
                    hideLoading();
                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error));
                    } else {
                        showDialog(getString(R.string.connessione_assente));
                    }

                }));
    }


    /**
     * The latest selectable birth date is 18 years before today. The dialog opens on the stored
     * birth date, or on that limit when none is stored or it cannot be parsed. Months are passed
     * minus 1 because the spinner is zero-based, and onDateSet adds the 1 back.
     */
    void onDataDiNascitaClicked() {
        DateTime dt = DateTime.now().minusYears(18);
        //imposto data default di nascita
        DateTime defaultBirthdayDate = DateTime.now().minusYears(18);
        if (mUserDetailResponse != null) {
            String birthdayString = mUserDetailResponse.getDatNascita();
            if (birthdayString != null && !birthdayString.isEmpty()) {
                try {
                    defaultBirthdayDate = new DateTime(birthdayString);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(this)
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(defaultBirthdayDate.getYear(), defaultBirthdayDate.getMonthOfYear() - 1, defaultBirthdayDate.getDayOfMonth())
                .maxDate(dt.getYear(), dt.getMonthOfYear() - 1, dt.getDayOfMonth())
                .build()
                .show();
    }

    void onPaybackClicked() {
        showPaybackDialog();
    }

    /**
     * The create-card button is hidden when a code is displayed or the model already has one.
     * Scanning first asks for the camera with request code 33, and onRequestPermissionsResult
     * continues from there.
     */
    private void showPaybackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setNegativeButton("Annulla", null);

        View layout = getLayoutInflater().inflate(R.layout.dialog_view_nuova_carta, null, false);

        Button buttonTessera = layout.findViewById(R.id.buttoScansionaTessera);
        buttonTessera.setText(R.string.scansiona_payback);

        Button buttonGeneraTessera = layout.findViewById(R.id.buttonGeneraTessera);
        if (!textViewPayback.getText().equals("") || mUserDetailResponse.getCdaPayback() != null) {
            buttonGeneraTessera.setVisibility(View.GONE);
        }

        buttonGeneraTessera.setText(R.string.crea_payback);

        builder.setView(layout);

        buttonTessera.setOnClickListener(v -> {
            paybackDialog.dismiss();
            askForCameraPermission(CAMERA_PERMISSION_REQUEST_CODE);
        });

        buttonGeneraTessera.setOnClickListener(v -> {
            paybackDialog.dismiss();
            onCreateCardClicked();
        });
        paybackDialog = builder.create();
        paybackDialog.show();
    }

    /**
     * Consent screen for a new card: confirm closes it and passes the two checkbox states to
     * callCreatePayback; cancel creates nothing.
     */
    private void onCreateCardClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setNegativeButton("Annulla", null);

        View layout = getLayoutInflater().inflate(R.layout.dialog_payback_privacy, null, false);
        Button buttonConfirm = layout.findViewById(R.id.buttonConfirm);
        TextView textViewInformativa = layout.findViewById(R.id.textViewInformativa);
        textViewInformativa.setMovementMethod(LinkMovementMethod.getInstance());
        CheckBox checkBoxTrattamentoDati = layout.findViewById(R.id.checkboxTrattamentoDati);
        CheckBox checkBoxProfilazione = layout.findViewById(R.id.checboxProfilazione);

        builder.setView(layout);

        buttonConfirm.setOnClickListener(v -> {
            paybackConsensiDialog.dismiss();
            boolean trattamentoDati = checkBoxTrattamentoDati.isChecked();
            boolean profilazione = checkBoxProfilazione.isChecked();
            callCreatePayback(trattamentoDati, profilazione);
        });

        paybackConsensiDialog = builder.create();
        paybackConsensiDialog.show();
    }

    /**
     * On 200 with a body, the returned user replaces the model and the form is redrawn. Error
     * bodies are read as ErrorMessage for 400 and as Info for 409; any other code, or a missing
     * body, shows the generic error.
     */
    private void callCreatePayback(boolean trattamentoDati, boolean profilazione) {
        CreatePaybackRequestBody createPaybackRequestBody = new CreatePaybackRequestBody();
        createPaybackRequestBody.setIndConsensoProfilazione(profilazione);
        createPaybackRequestBody.setIndConsensoTrattamentoDati(trattamentoDati);

        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, iperBimboApis.createPayback(createPaybackRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    if (response.code() == 200 && response.body() != null) {
                        mUserDetailResponse = response.body();
                        updateProfileFields(mUserDetailResponse);
                    } else {
                        String error = getString(R.string.generic_error);
                        if (response.errorBody() != null) {
                            Gson gson = (new GsonBuilder()).serializeNulls().create();
                            if (response.code() == 400) {
                                ErrorMessage errorMessage = gson.fromJson(response.errorBody().charStream(), ErrorMessage.class);
                                error = errorMessage.getErrorMessage();
                            } else if (response.code() == 409) {
                                Info info = gson.fromJson(response.errorBody().charStream(), Info.class);
                                error = info.getErrorMessage();
                            }
                        }
                        showDialog(error);
                    }
                }, error -> {
                    hideLoading();
                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error));
                    } else {
                        showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }

    /**
     * Deletion starts only from the confirm button of this warning.
     */
    void onDeletePaybackClicked() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setTitle(getString(R.string.warning));
        alertBuilder.setMessage(R.string.remove_payback_alert);
        alertBuilder.setNegativeButton(getString(R.string.cancel), null);
        alertBuilder.setPositiveButton(getString(R.string.yes), (dialog, which) -> deletePayback()).show();
    }

    /**
     * The parameter shadows the field of the same name; the lines written with this. update the
     * field, so the stored CAP and birth date become exactly the text the views show.
     */
    void updateProfileFields(UserDetailResponse mUserDetailResponse) {
        editTextNome.setText(mUserDetailResponse.getDesNome());
        editTextCognome.setText(mUserDetailResponse.getDesCognome());
        if (mUserDetailResponse.getDesCell() != null) {
            editTextPhone.setText(mUserDetailResponse.getDesCell());
        }

        textViewIndirizzo.setText(mUserDetailResponse.getDesIndirizzo());

        textViewCap.setText(mUserDetailResponse.getSigCAP());
        // When the server's CAP is null, the TextView shows empty text, so the field's CAP becomes
        // "".
        this.mUserDetailResponse.setSigCAP(textViewCap.getText().toString());

        textViewPayback.setText(mUserDetailResponse.getCdaPayback());

        if (mUserDetailResponse.getCdaPayback() != null && !mUserDetailResponse.getCdaPayback().isEmpty()) {
            buttonDeletePayback.setVisibility(View.VISIBLE);
        }

        boolean smsConsentGiven = false;
        // Checkboxes are only ever checked here, never unchecked, so a box already checked stays
        // checked when the reply has false or null.
        if (mUserDetailResponse.getIndConsensoInvioSMS() != null && mUserDetailResponse.getIndConsensoInvioSMS()) {
            checkBoxSms.setChecked(true);
            smsConsentGiven = true;
        }
        boolean emailConsentGiven = false;
        if (mUserDetailResponse.getIndConsensoInvioEmail() != null && mUserDetailResponse.getIndConsensoInvioEmail()) {
            checkBoxEmail.setChecked(true);
            emailConsentGiven = true;
        }
        // With neither consent, the tab bar is disabled until the user grants one; both branches
        // cast the host activity to MainActivity.
        if (!smsConsentGiven && !emailConsentGiven) {
            ((MainActivity) getActivity()).setEnabledTabLayout(false);
            showDialog("Per accedere all'app, è necessario dare il consenso per l'invio di comunicazioni commerciali almeno a una delle due opzioni: SMS/e-mail");
        } else {
            mPreferenceHelper.setBooleanPreference("key_privacy", true);
            ((MainActivity) getActivity()).setEnabledTabLayout(true);
        }

        if (mUserDetailResponse.getIndPrivAnalisi() != null) {
            if (mUserDetailResponse.getIndPrivAnalisi()) {
                checkboxAnalisi.setChecked(true);
            }
        }

        if (mUserDetailResponse.getIndPrivVantaggi() != null) {
            if (mUserDetailResponse.getIndPrivVantaggi()) {
                checkboxVantaggi.setChecked(true);
            }
        }

        if (mUserDetailResponse.getDatNascita() != null) {
            //per visualizzare la data belloccia
            String dataNascita = new DateTime(mUserDetailResponse.getDatNascita()).toString(DateTimeFormat.forPattern(BIRTH_DATE_FORMAT));
            textViewDataDiNascita.setText(dataNascita);
            this.mUserDetailResponse.setDatNascita(textViewDataDiNascita.getText().toString());
        }

        if (mUserDetailResponse.getFlgSesso() != null) {
            if (mUserDetailResponse.getFlgSesso().equals("M")) {
                radioButtonMale.setChecked(true);
                layoutInizioGravidanza.setVisibility(View.GONE);
            } else {
                radioButtonFemale.setChecked(true);
                layoutInizioGravidanza.setVisibility(View.VISIBLE);
            }


        }

        if (mUserDetailResponse.getDatDolceAttesa() != null && !mUserDetailResponse.getDatDolceAttesa().isEmpty()) {
            String data = mUserDetailResponse.getDatDolceAttesa();
            // Shows the pregnancy month as the month name and year in the default locale.
            String dataAConverter = new DateTime(data).toString(DateTimeFormat.forPattern("MMMM yyyy"));
            textViewDataGravidanzaCorrente.setText(dataAConverter);
        } else {
            textViewDataGravidanzaCorrente.setText("Nessuna data impostata");
        }


        if (mUserDetailResponse.getDesAffiliatoFromApp() != null && !mUserDetailResponse.getDesAffiliatoFromApp().isEmpty()) {
            textViewPuntoVendita.setText(mUserDetailResponse.getDesAffiliatoFromApp());
        }

        // The payback row is shown or hidden by the server flag, which is unboxed here.
        if (!mUserDetailResponse.getIndPaybackVisible()) {
            textViewPayback.setVisibility(View.GONE);
        } else {
            textViewPayback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places is initialised once with the map key. The widget is asked for id, name, position and
     * address of address-type results only, and its result comes back in onActivityResult. Any
     * exception while building or starting it only shows a retry toast.
     */
    private void showPlaceAutocomplete() {
        try {
            if (!Places.isInitialized()) {
                Places.initialize(FacebookSdk.getApplicationContext(), getString(R.string.map_key));
            }

            // Set the fields to specify which types of place data to return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

            // Start the autocomplete intent.
            Autocomplete.IntentBuilder intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields);
            intent.setTypeFilter(TypeFilter.ADDRESS);

            startActivityForResult(intent.build(FacebookSdk.getApplicationContext()), PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Si è verificato un errore , riprovare piu tardi", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mPlace = Autocomplete.getPlaceFromIntent(data);
                // The CAP is looked up from the place's coordinates; if none is found, the address
                // state is cleared and nothing is saved.
                PlaceUtils.CapResponse capResponse = PlaceUtils.getCapFromLatLng(getActivity(), mPlace.getLatLng());

                if (!capResponse.isCapFound()) {
                    mCap = null;
                    mIndirizzo = null;
                    mPlace = null;
                    mCity = null;
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setMessage("Non è stato possibile calcolare il cap di questo indirizzo. Prova a reinserire l'indirizzo.");
                    alert.create().show();
                } else {
                    String houseNumber = mPlace.getName();
                    // The place name must contain a digit to count as a full address: "Via Roma"
                    // is rejected and "Via Roma 12" is accepted.
                    if (!houseNumber.matches(".*\\d+.*")) {
                        mCap = null;
                        mIndirizzo = null;
                        mPlace = null;
                        mCity = null;
                        mHouseNumber = null;
                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                        alert.setMessage("Inserisci per favore un indirizzo completo");
                        alert.setPositiveButton("OK", null);
                        alert.create().show();
                    } else {
                        //qui setto i campi
                        textViewIndirizzo.setText(mPlace.getAddress());
                        mIndirizzo = mPlace.getAddress();

                        mCity = PlaceUtils.getCityNameByCoordinates(getActivity(), mPlace.getLatLng().latitude, mPlace.getLatLng().longitude);

                        mCap = capResponse.getCap();
                        // Keeps only the digits of the name, for example "Via Roma 12" gives "12"
                        // and "Via 4 Novembre 3" gives "43".
                        mHouseNumber = houseNumber.replaceAll("[^\\d]", "");
                        textViewCap.setText(capResponse.getCap());
                        mUserDetailResponse.setSigCAP(textViewCap.getText().toString());


                        mLat = mPlace.getLatLng().latitude + "";
                        mLong = mPlace.getLatLng().longitude + "";

                        // The address is copied into the model only when name and surname are
                        // filled in. checkPrivacy then saves the model with the new CAP, city,
                        // coordinates and address.
                        if (validateForm()) {
                            mUserDetailResponse.setDesIndirizzo(textViewIndirizzo.getText().toString());
                            mUserDetailResponse.setDesLocalita(mCity);
                            checkPrivacy();
                        } else {
                            showDialog("Completa tutti i campi");
                        }
                    }
                }


            }
        } else if (requestCode == REQUEST_CODE_FIGLI) {
            if (resultCode == Activity.RESULT_OK) {
                // Replaces the model's children with the list returned by FigliActivity and saves
                // at once, bypassing the consent check.
                String figli = data.getStringExtra("key_figli");

                Type figliListType = new TypeToken<List<Figli>>() {
                }.getType();
                List<Figli> listFigli = (new Gson()).fromJson(figli, figliListType);
                mUserDetailResponse.setFigli(listFigli);
                updateUser(false, false, -1);
            }
        } else if (requestCode == REQUEST_CODE_SCAN_PAYBACK) {
            if (resultCode == Activity.RESULT_OK) {

                String scannedCode = data.getStringExtra("CODE");
                // Scanned codes get the same leading-zero padding as updateUser, so a 12-character
                // scan is saved as 13 characters.
                if (scannedCode.length() < FragmentPaybackCard.PaybackCodeLength) {
                    savePayback("0" + scannedCode);
                } else {
                    savePayback(scannedCode);
                }
            }
            else if (resultCode == ScanCodeActivity.INSERTCODEMANUALLY) {
                System.out.println("INSERTED!");
                showInsertPaybackDialog();
            }
            else
               paybackAlert(R.string.update_payback_failure);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showInsertPaybackDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_insert_payback, null);
        // The full-screen dialog has no buttons of its own; it closes only through confirm or
        // back.
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen).create();

        SquarePinField insertCode = dialogView.findViewById(R.id.editTextInsertPaybackCode);
        Button confirmButton = dialogView.findViewById(R.id.confirmButton);
        insertCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only when the typed length equals
                // FragmentPaybackCard.PaybackCodeLength. The click handler checks the length again
                // before saving, and manual codes are saved without the zero padding.
                if (s.length() == FragmentPaybackCard.PaybackCodeLength) {
                    confirmButton.setEnabled(true);
                    confirmButton.setClickable(true);
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setClickable(false);
                }
            }
        });

        insertCode.setOnTextCompleteListener(s -> true);

        confirmButton.setOnClickListener(v -> {
            if(insertCode.getText() != null && insertCode.getText().length() == FragmentPaybackCard.PaybackCodeLength) {
                alertDialog.dismiss();
                savePayback(insertCode.getText().toString());
            }
            else
                Toast.makeText(getContext(), R.string.payback_insert_all, Toast.LENGTH_SHORT).show();
        });


        alertDialog.setView(dialogView);
        alertDialog.show();
    }


    /**
     * Simple warning alert with an OK button; it is used for the payback save result and for a
     * failed or cancelled scan.
     */
    private void paybackAlert(int msgID) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireActivity());
        alertBuilder.setTitle(getString(R.string.warning));
        alertBuilder.setMessage(msgID);
        alertBuilder.setPositiveButton(getString(R.string.ok), null).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Code 33 is the request code passed in showPaybackDialog; the scanner starts only if
        // camera access is now available, and its FROM_PAYBACK extra is set.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && canAccessCamera()) {
            Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
            intent.putExtra(ScanCodeActivity.FROM_PAYBACK, true);
            startActivityForResult(intent, REQUEST_CODE_SCAN_PAYBACK);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    void onAddressClicked() {


        showPlaceAutocomplete();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The spinner month is zero-based, so 1 is added back: year 1990, monthOfYear 4 and day 12
        // give "1990-05-12". The date is then written into the model and saved through
        // checkPrivacy.
        String dataNascita = new DateTime()
                .withYear(year)
                .withMonthOfYear(monthOfYear + 1)
                .withDayOfMonth(dayOfMonth)
                .toString(DateTimeFormat.forPattern(BIRTH_DATE_FORMAT));
        textViewDataDiNascita.setText(dataNascita);
        mUserDetailResponse.setDatNascita(textViewDataDiNascita.getText().toString());
        checkPrivacy();

    }


    @Override
    public void onDestroy() {
        // Stops the account-deletion request if it is still running; the other requests are
        // already bound to DETACH.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    //ritorna true se ha modificato qualche campo rispetto a prima
    public boolean hasUserBeenEdited() {
        // The model's birth date is reformatted the same way as in updateProfileFields, so equal
        // dates compare as equal strings; when the field is empty, an empty string is compared
        // instead.
        DateTime dt = new DateTime(mUserDetailResponse.getDatNascita());
        String dataNascita;
        if (!textViewDataDiNascita.getText().toString().equals(""))
            dataNascita = dt.toString(DateTimeFormat.forPattern(BIRTH_DATE_FORMAT));
        else dataNascita = "";

        // A null payback code in the model is replaced by "" so the comparison below has a string;
        // this changes the model as a side effect.
        if(mUserDetailResponse.getCdaPayback() == null)
            mUserDetailResponse.setCdaPayback("");

        // True when any shown value differs from the model. Name and surname are compared
        // directly, so they must be non-null in the model; a missing phone counts as empty.
        // Address, sex, the two consents, payback and store are compared only when the model has a
        // value for them.
        return !mUserDetailResponse.getDesNome().equals(editTextNome.getText().toString()) ||
                !mUserDetailResponse.getDesCognome().equals(editTextCognome.getText().toString()) ||
                !(mUserDetailResponse.getDesCell() == null ? "" : mUserDetailResponse.getDesCell()).equals(editTextPhone.getText().toString()) ||
                !dataNascita.equals(textViewDataDiNascita.getText().toString()) ||
                (mUserDetailResponse.getDesIndirizzo() != null && !mUserDetailResponse.getDesIndirizzo().equals(textViewIndirizzo.getText().toString())) ||
                (mUserDetailResponse.getFlgSesso() != null && !mUserDetailResponse.getFlgSesso().equals(radioButtonMale.isChecked() ? "M" : "F")) ||
                (mUserDetailResponse.getIndPrivVantaggi() != null && mUserDetailResponse.getIndPrivVantaggi() != checkboxVantaggi.isChecked()) ||
                (mUserDetailResponse.getIndPrivAnalisi() != null && mUserDetailResponse.getIndPrivAnalisi() != checkboxAnalisi.isChecked()) ||
                (mUserDetailResponse.getCdaPayback() != null && !mUserDetailResponse.getCdaPayback().contentEquals(textViewPayback.getText())) ||
                (mUserDetailResponse.getDesAffiliatoFromApp() != null && !mUserDetailResponse.getDesAffiliatoFromApp().contentEquals(textViewPuntoVendita.getText()));
    }

    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {

    }
}
