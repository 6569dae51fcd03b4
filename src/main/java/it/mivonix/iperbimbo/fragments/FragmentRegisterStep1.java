/*
 * First registration step: a form that collects name, email, password, phone, gender, birth date,
 * a preferred store, a geocoded address and optional Iperbimbo and Payback card codes. Store names
 * come from the API and are cached, the address comes from a Places autocomplete overlay plus a
 * CAP lookup, and card codes come from a scanner activity, a new-card activity or a manual-entry
 * dialog, all delivered through onActivityResult. When the host activity reports Next, the form is
 * validated, packed into a UserRequestBody, serialized with Gson and handed to
 * FragmentRegisterStep2 as the "BODY" argument. Selections live in member fields, so they survive
 * the view being rebuilt when the user comes back from step two.
 */
package it.mivonix.iperbimbo.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;
import com.poovam.pinedittextfield.SquarePinField;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import it.mivonix.iperbimbo.ActivityConfirmCarta;
import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.ScanCodeActivity;
import it.mivonix.iperbimbo.adapters.PuntiVenditaNomeAdapter;
import it.mivonix.iperbimbo.data.CheckCardResponse;
import it.mivonix.iperbimbo.data.StoreNomeResponseValue;
import it.mivonix.iperbimbo.data.requestBodies.UserRequestBody;
import it.mivonix.iperbimbo.databinding.FragmentRegister1Binding;
import it.mivonix.iperbimbo.interfaces.DateSelectedListener;
import it.mivonix.iperbimbo.interfaces.NextClickedListener;
import it.mivonix.iperbimbo.interfaces.NextListenerSetter;
import it.mivonix.iperbimbo.interfaces.UserDataSetListener;
import it.mivonix.iperbimbo.util.PlaceUtils;
import it.mivonix.iperbimbo.util.PuntoVenditaNomeComparatorByCityName;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Implements four callbacks: the host calls onNextClicked, the card-check flow calls
 * onUserDataSet, and the spinner date picker calls the four-argument onDateSet.
 */
public class FragmentRegisterStep1 extends BaseFragment
        implements NextClickedListener, DateSelectedListener, UserDataSetListener, DatePickerDialog.OnDateSetListener {
    public static final String TAG = FragmentRegisterStep1.class.getSimpleName();
    public static final String BIRTH_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Request codes that onActivityResult uses to tell results apart; the new-card activity uses
     * the literal 321 instead of a constant.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 54;
    public static final int REQUEST_CODE_SCAN_IPERBIMBO = 4433;
    public static final int REQUEST_CODE_SCAN_PAYBACK = 4434;
    TextView textViewCap;
    TextView textViewIndirizzo;
    TextView textViewPayback;
    TextView textViewTessera;
    TextView textViewPuntoVendita;
    TextView textViewDataDiNascita;
    EditText editTextCognome;
    EditText editTextEmail;
    EditText editTextNome;
    EditText editTextPassword;
    EditText editTextPhone;
    EditText editTextConfirmPassword;
    LinearLayout layoutPayback;
    LinearLayout layoutTessera;
    ImageView cancelPayback;
    RadioButton radioButtonFemale;
    RadioButton radioButtonMale;
    RadioGroup radioGroupSex;
    ImageView buttonDeletePayback;
    private AlertDialog dialogPuntiVendita;
    private Place mPlace;
    private String mCap;
    private String mIndirizzo;
    private String mFacebookId;
    private String mFacebookAccessToken;
    /**
     * Holds the birth date as a yyyy-MM-dd string, set only once the picked date passes the
     * 18-year check.
     */
    private String mBirthDate;
    /**
     * Store list sorted by city and built from mStores, the raw API map keyed by store id strings;
     * null or empty means it has not been loaded yet.
     */
    private List<StoreNomeResponseValue> mPuntiVendita;
    private AlertDialog scansionaCartaDialog;
    private HashMap<String, StoreNomeResponseValue> mStores;
    private StoreNomeResponseValue mPuntoVenditaSelezionato;
    private FusedLocationProviderClient mFusedLocationProvider;
    private CheckCardResponse.Info mUserInfo;
    private boolean facebookRegister = false;
    private ProgressDialog progressDialog;
    private FragmentRegister1Binding binding;
    private String mCdaIperbimbo;
    private String mCdaPayback;
    private String mCity;
    /**
     * Static, so one value is shared by every instance; a card-row tap sets it before the camera
     * permission request, and onRequestPermissionsResult reads it to choose the scan request code.
     */
    private static Tessera tipoTessera;
    /**
     * Coordinates kept as strings because they are passed as strings to the request body.
     */
    private String mLat;
    private String mLong;

    public FragmentRegisterStep1() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NextListenerSetter) getActivity()).setListener(this);
        setTag("Registra_1");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_1, container, false);
        textViewCap = binding.textViewCap;
        textViewIndirizzo = binding.textViewIndirizzo;
        textViewPayback = binding.textViewPayback;
        textViewTessera = binding.textViewTessera;
        textViewPuntoVendita = binding.textViewPuntoVendita;
        textViewDataDiNascita = binding.textViewDataDiNascita;
        editTextCognome = binding.editTextCognome;
        editTextEmail = binding.editTextEmail;
        editTextNome = binding.editTextNome;
        editTextPassword = binding.editTextPassword;
        editTextPhone = binding.editTextPhone;
        editTextConfirmPassword = binding.editTextConfirmPassword;
        layoutPayback = binding.layoutPayback;
        layoutTessera = binding.layoutTessera;
        cancelPayback = binding.cancelPayback;
        // Both fields point to the same view, so showing or hiding one also shows or hides the
        // other.
        buttonDeletePayback = cancelPayback;
        radioButtonFemale = binding.radioButtonFemale;
        radioButtonMale = binding.radioButtonMale;
        radioGroupSex = binding.radioGroupSex;

        textViewPuntoVendita.setOnClickListener(view -> onPuntoVenditaClicked());
        cancelPayback.setOnClickListener(view -> onDeletePaybackClicked());
        textViewIndirizzo.setOnClickListener(view -> onAddressClicked());
        textViewDataDiNascita.setOnClickListener(view -> onDataDiNascitaClicked());
        layoutTessera.setOnClickListener(view -> onTesseraIperbimboClicked());
        layoutPayback.setOnClickListener(view -> onPaybackClicked());
        mFusedLocationProvider = LocationServices.getFusedLocationProviderClient(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Caricamento in corso..");
        // Facebook mode is only entered on a fresh creation whose launching intent carries a
        // Facebook id; it hides both password fields and fills the known name and email.
        if (savedInstanceState == null && getActivity().getIntent().hasExtra("key_facebook_id")) {
            facebookRegister = true;
            editTextPassword.setVisibility(View.GONE);
            editTextConfirmPassword.setVisibility(View.GONE);
            String name = getActivity().getIntent().getStringExtra("key_preloaded_first_name");
            String surname = getActivity().getIntent().getStringExtra("key_preloaded_last_name");
            String email = getActivity().getIntent().getStringExtra("key_preloaded_email");
            if (name != null) editTextNome.setText(name);
            if (surname != null) editTextCognome.setText(surname);
            if (email != null) editTextEmail.setText(email);
            mFacebookId = getActivity().getIntent().getStringExtra("key_facebook_id");
            mFacebookAccessToken = getActivity().getIntent().getStringExtra("key_facebook_token");
        }


        // Puts remembered selections back into the new views, because after a back-stack return
        // the fragment instance keeps its fields but its view is inflated again.
        if (mBirthDate != null) textViewDataDiNascita.setText(mBirthDate);
        if (mPuntoVenditaSelezionato != null) textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
        if (mCdaIperbimbo != null) textViewTessera.setText(mCdaIperbimbo);
        if (mCdaPayback != null) {
            textViewPayback.setText(mCdaPayback);
            buttonDeletePayback.setVisibility(View.VISIBLE);
        }
        if (mPlace != null) {
            textViewIndirizzo.setText(mPlace.getName());
        }

        return binding.getRoot();
    }

    void onDeletePaybackClicked() {
        textViewPayback.setText("");
        mCdaPayback = null;
        buttonDeletePayback.setVisibility(View.GONE);
    }

    void onPuntoVenditaClicked() {
        // The store list is downloaded only once; later taps reuse the cached list and go straight
        // to the picker.
        if (mPuntiVendita == null || mPuntiVendita.isEmpty()) callGetPuntiVendita();
        else orderPoints();
    }

    private void callGetPuntiVendita() {
        progressDialog.show();
        // Tied to DETACH so a response arriving after the fragment leaves its activity is not
        // delivered to a dead view.
        subscribeUntilEvent(FragmentEvent.DETACH,
                mApiInterface.getPuntiNomi().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            progressDialog.dismiss();
                            switch (response.code()) {
                                case HttpURLConnection.HTTP_OK:
                                    // Each entry's map key becomes the store id. An empty key is
                                    // skipped, and a non-numeric key makes Integer.valueOf throw.
                                    mStores = response.body();
                                    mPuntiVendita = new ArrayList<>();
                                    for (Map.Entry<String, StoreNomeResponseValue> entry : mStores.entrySet())
                                        if (!entry.getKey().isEmpty()) {
                                            entry.getValue().setId(Integer.valueOf(entry.getKey()));
                                            mPuntiVendita.add(entry.getValue());
                                        }
                                    // Sorted by city name before display, so the picker and the
                                    // default first store follow that order.
                                    Collections.sort(mPuntiVendita, new PuntoVenditaNomeComparatorByCityName());
                                    orderPoints();
                                    break;
                                case HttpURLConnection.HTTP_NO_CONTENT:
                                    showDialog("Non sono state trovati negozi");
                                    break;
                                default:
                                    showDialog(getString(R.string.generic_error));
                                    break;
                            }
                        }, e -> {
                            progressDialog.dismiss();
                            // A failed call is reported as a connection problem when there is no
                            // connectivity, and as a generic error otherwise.
                            if (isConnected()) {
                                showDialog(getString(R.string.generic_error));
                            } else {
                                showDialog(getString(R.string.connessione_assente));
                            }
                        }));
    }

    /**
     * Preselects the first store when none is chosen yet, so the field is never blank once a list
     * exists; a store already chosen stays if the picker is cancelled. On an empty list get(0)
     * throws and the catch still opens the picker, leaving the previous selection in place.
     */
    private void orderPoints() {
        try {
            if (mPuntoVenditaSelezionato == null) mPuntoVenditaSelezionato = mPuntiVendita.get(0);
            textViewPuntoVendita.setText(mPuntoVenditaSelezionato.getName());
            showPuntiVendita();
        } catch (Exception e) {
            showPuntiVendita();
        }
    }

    private void showPuntiVendita() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list, null, false);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A tap closes the dialog and keeps the tapped store object for onNextClicked. Only the
        // shown label has backslashes removed, so a name "A\B" is displayed as "AB" while the
        // stored object keeps its original name.
        recyclerView.setAdapter(new PuntiVenditaNomeAdapter(getActivity(), mPuntiVendita, puntoVendita -> {
            dialogPuntiVendita.dismiss();
            mPuntoVenditaSelezionato = puntoVendita;
            String name = puntoVendita.getName();
            if (name != null)
                name = name.replace("\\", "");
            textViewPuntoVendita.setText(name);
        }));
        builder.setView(dialogView);
        builder.setNegativeButton("Annulla", null);
        builder.setTitle("Scegli punto vendita");
        dialogPuntiVendita = builder.create();
        dialogPuntiVendita.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only when the camera permission is now granted. Payback scans add the FROM_PAYBACK
        // extra so the scanner can tell the two card types apart.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && canAccessCamera()) {
            Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
            if (FragmentRegisterStep1.tipoTessera == FragmentRegisterStep1.Tessera.IPERBIMBO) {
                startActivityForResult(intent, REQUEST_CODE_SCAN_IPERBIMBO);
            } else {
                intent.putExtra(ScanCodeActivity.FROM_PAYBACK, true);
                startActivityForResult(intent, REQUEST_CODE_SCAN_PAYBACK);
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and stops. The store
     * check reads the label text rather than the selection field, and Facebook mode skips all
     * three password checks.
     */
    private boolean validateForm() {
        if (textViewPuntoVendita.getText().toString().trim().isEmpty()) {
            showDialog("Inserisci il tuo negozio preferito");
            return false;
        }
        if (editTextEmail.getText().toString().trim().isEmpty()) {
            showDialog("Inserisci l'indirizzo email");
            return false;
        }
        if (!isValidEmail(editTextEmail.getText().toString())) {
            showDialog("Inserisci un indirizzo email valido");
            return false;
        }
        if (!facebookRegister && editTextPassword.getText().toString().trim().isEmpty()) {
            showDialog("Inserisci la password");
            return false;
        }
        if (!facebookRegister && !validatePassword(editTextPassword.getText().toString())) {
            showDialog("La password deve avere una lunghezza di almeno 8 caratteri e contenere almeno un carattere numerico");
            return false;
        }
        if (editTextConfirmPassword.getText().toString().trim().isEmpty() && !facebookRegister) {
            showDialog("Conferma la password");
            return false;
        }
        if (!facebookRegister && !editTextPassword.getText().toString().trim().equals(editTextConfirmPassword.getText().toString().trim())) {
            showDialog("Le due password non combaciano");
            return false;
        }
        if (editTextNome.getText().toString().trim().isEmpty()) {
            showDialog("Inserisci il tuo nome");
            return false;
        }
        if (editTextCognome.getText().toString().trim().isEmpty()) {
            showDialog("Inserisci il tuo cognome");
            return false;
        }

        return true;
    }

    private boolean validatePassword(String s) {
        // The lookahead needs at least one digit anywhere, and .{8,} needs at least eight
        // characters of any kind. For example "abcdefg1" passes, while "abcdefgh" (no digit) and
        // "abc1" (too short) fail.
        Pattern p = Pattern.compile("^(?=.*?[0-9]).{8,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * The null check comes first, so a null value returns false instead of being passed to
     * TextUtils.
     */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    void onAddressClicked() {
        showPlaceAutocomplete();
    }

    void onDataDiNascitaClicked() {
        // Default and maximum are both today minus 18 years, so the spinners cannot reach a later
        // date. The month is reduced by one because Joda months run 1 to 12 while the picker
        // expects 0 to 11.
        final DateTime selectableDate = DateTime.now().minusYears(18);
        DateTime defaultDate = DateTime.now().minusYears(18);
        new SpinnerDatePickerDialogBuilder()
                .context(getActivity())
                .callback(this)
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(defaultDate.getYear(), defaultDate.getMonthOfYear() - 1, defaultDate.getDayOfMonth())
                .maxDate(selectableDate.getYear(), selectableDate.getMonthOfYear() - 1, selectableDate.getDayOfMonth())
                .build()
                .show();
    }

    void onTesseraIperbimboClicked() {
        FragmentRegisterStep1.tipoTessera = Tessera.IPERBIMBO;
        // A second tap on a card row that already holds a code clears the code, shown and stored,
        // instead of rescanning.
        if (mCdaIperbimbo != null && !mCdaIperbimbo.isEmpty()) {
            mCdaIperbimbo = null;
            textViewTessera.setText("");
        } else showDialogFidelity(Tessera.IPERBIMBO);
    }

    void onPaybackClicked() {
        FragmentRegisterStep1.tipoTessera = Tessera.PAYBACK;
        // Same toggle as the Iperbimbo row, but it clears through onDeletePaybackClicked so the
        // delete icon is hidden as well.
        if (mCdaPayback != null && !mCdaPayback.isEmpty()) {
            onDeletePaybackClicked();
        } else showDialogFidelity(Tessera.PAYBACK);
    }

    public enum Tessera {IPERBIMBO, PAYBACK}

    /**
     * Builds a chooser dialog for the given card type. The scan button closes it and asks for
     * camera access, and the scan then continues in onRequestPermissionsResult and ends in
     * onActivityResult.
     */
    private void showDialogFidelity(Tessera tessera) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setNegativeButton("Annulla", null);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_view_nuova_carta, null, false);
        Button buttonScansiona = dialogView.findViewById(R.id.buttoScansionaTessera);
        Button buttonNuovaCard = dialogView.findViewById(R.id.buttonGeneraTessera);

        switch (tessera) {
            case IPERBIMBO:
                buttonScansiona.setText("Scansiona tessera Iperbimbo");
                buttonNuovaCard.setText("Nuova card Iperbimbo");
                // The new-card button is hidden in both cases, even though a listener is attached
                // here for Iperbimbo.
                buttonNuovaCard.setVisibility(View.GONE);
                buttonNuovaCard.setOnClickListener(view -> {
                    scansionaCartaDialog.dismiss();
                    startActivityForResult(new Intent(getContext(), ActivityConfirmCarta.class), 321);

                });
                break;
            case PAYBACK:
                buttonScansiona.setText("Scansiona tessera Payback");
                buttonNuovaCard.setVisibility(View.GONE);
                break;
        }
        buttonScansiona.setOnClickListener(view -> {
            scansionaCartaDialog.dismiss();
            askForCameraPermission(CAMERA_PERMISSION_REQUEST_CODE);
        });
        builder.setView(dialogView);
        scansionaCartaDialog = builder.create();
        scansionaCartaDialog.show();
    }

    private void showPlaceAutocomplete() {

        try {
            if (!Places.isInitialized())
                Places.initialize(FacebookSdk.getApplicationContext(), getString(R.string.map_key));
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, fields)
                    .build(FacebookSdk.getApplicationContext());
            // The chosen place returns to onActivityResult with this request code; only the
            // requested fields, including name and coordinates, are populated.
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (Exception e) {
            // Any failure while initializing Places or building the intent is reduced to a short
            // toast.
            Toast.makeText(getActivity(), "Si è verificato un errore , riprovare piu tardi", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mPlace = Autocomplete.getPlaceFromIntent(data);
            // The CAP is looked up from the place's coordinates; the rest of the address is
            // accepted only if one is found.
            PlaceUtils.CapResponse capResponse = PlaceUtils.getCapFromLatLng(getActivity(), mPlace.getLatLng());
            if (capResponse.isCapFound()) {
                // il nome deve contenere almeno una cifra (numero civico)
                if (!mPlace.getName().matches(".*\\d+.*")) {
                    // Clears mCap, mIndirizzo, mPlace and mCity together with both labels, so a
                    // rejected place leaves no address data behind for onNextClicked.
                    mCap = null;
                    mIndirizzo = null;
                    mPlace = null;
                    mCity = null;
                    textViewIndirizzo.setText("");
                    textViewCap.setText("");
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    builder.setMessage("Inserisci per favore un indirizzo completo di via, numero civico e citta");
                    builder.setPositiveButton("OK", null);
                    builder.create().show();
                } else {
                    mIndirizzo = mPlace.getName();
                    // The city is looked up separately from the same coordinates, and
                    // requireNonNull fails fast if the place came back without them.
                    mCity = PlaceUtils.getCityNameByCoordinates(getActivity(), Objects.requireNonNull(mPlace.getLatLng()).latitude, mPlace.getLatLng().longitude);
                    mCap = capResponse.getCap();
                    // The label combines the three parts; for example "Via Roma 5", CAP "20100"
                    // and city "Milano" show as "Via Roma 5, 20100 Milano".
                    textViewIndirizzo.setText(mIndirizzo + ", " + mCap + " " + mCity);
                    textViewCap.setText(capResponse.getCap());
                    // Coordinates are turned into strings by concatenation, so a latitude of 45.46
                    // becomes "45.46".
                    mLat = mPlace.getLatLng().latitude + "";
                    mLong = mPlace.getLatLng().longitude + "";
                }
            } else {
                mCap = null;
                mIndirizzo = null;
                mPlace = null;
                mCity = null;
                textViewIndirizzo.setText("");
                textViewCap.setText("");

                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage("Non è stato possibile calcolare il cap di questo indirizzo. Prova a reinserire l'indirizzo.");
                builder.setPositiveButton("OK",null);
                builder.create().show();
            }
        }
        // Result of the new-card activity started with 321; its code arrives under a different
        // extra key than scanned codes do.
        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            mCdaIperbimbo = data.getStringExtra("KEY_FIDELITY");
            textViewTessera.setText(mCdaIperbimbo);
        }
        if (requestCode == REQUEST_CODE_SCAN_IPERBIMBO && resultCode == Activity.RESULT_OK) {
            mCdaIperbimbo = data.getStringExtra("CODE");
            textViewTessera.setText(mCdaIperbimbo);
        }
        if (requestCode == REQUEST_CODE_SCAN_PAYBACK) {
            if (resultCode == Activity.RESULT_OK) {
                mCdaPayback = data.getStringExtra("CODE");
                // The stored code is kept as scanned, but the label gets one leading zero whenever
                // its length differs from PaybackCodeLength. onNextClicked adds the zero only when
                // the code is shorter.
                textViewPayback.setText(mCdaPayback.length() == FragmentPaybackCard.PaybackCodeLength ? mCdaPayback : "0" + mCdaPayback);
                buttonDeletePayback.setVisibility(View.VISIBLE);
                showDialog("IperBimbo", "Carta inserita con successo! Compila i tuoi campi anagrafici per completare la registrazione");
            } else if (resultCode == ScanCodeActivity.INSERTCODEMANUALLY) {
                showInsertPaybackDialog();
            }
        }
    }

    @Override
    public void onNextClicked() {
        // validateForm does not check birth date, address or gender. The gender falls back to "F"
        // whenever the male button is not checked, and Gson omits null fields by default, so an
        // unset date or address is left out of the JSON.
        if (validateForm()) {
            UserRequestBody bodyUser = new UserRequestBody();
            bodyUser.setEmail(editTextEmail.getText().toString().trim());
            // In Facebook mode the password fields are hidden, so whatever text they hold
            // (normally none) is sent.
            bodyUser.setPassword(editTextPassword.getText().toString().trim());
            bodyUser.setFirstName(editTextNome.getText().toString().trim());
            bodyUser.setLastName(editTextCognome.getText().toString().trim());
            bodyUser.setDateOfBirth(mBirthDate);
            if (radioButtonMale.isChecked())
                bodyUser.setGender("M");
            else
                bodyUser.setGender("F");
            bodyUser.setAddress(mIndirizzo);
            bodyUser.setSigCap(mCap);
            bodyUser.setCity(mCity);
            bodyUser.setPhoneNumber(editTextPhone.getText().toString().trim());
            bodyUser.setLatAddress(mLat);
            bodyUser.setLonAddress(mLong);
            if (mPuntoVenditaSelezionato != null)
                bodyUser.setiDAffiliatoFromApp(mPuntoVenditaSelezionato.getId());
            if (mFacebookId != null) bodyUser.setDesIdFacebook(mFacebookId);
            if (mFacebookAccessToken != null) bodyUser.setAccessTokenFacebook(mFacebookAccessToken);
            if (mCdaIperbimbo != null && !mCdaIperbimbo.isEmpty()) {
                bodyUser.setCdaFedelity(mCdaIperbimbo);
            }
            if (mCdaPayback != null && !mCdaPayback.isEmpty()) {
                //aggiungiamo uno 0 ai codici più corti di 13 cifre
                if (mCdaPayback.length() < FragmentPaybackCard.PaybackCodeLength) {
                    String concatened = "0" + mCdaPayback;
                    bodyUser.setCdaPayback(concatened);
                } else {
                    bodyUser.setCdaPayback(mCdaPayback);
                }
            }
            String bodyUserSerialized = new Gson().toJson(bodyUser, UserRequestBody.class);
            Bundle args = new Bundle();
            args.putString("BODY", bodyUserSerialized);
            FragmentRegisterStep2 step2 = new FragmentRegisterStep2();
            step2.setArguments(args);
            // Replacing the fragment and adding the transaction to the back stack lets Back return
            // to this same instance, whose fields onCreateView then puts back on screen.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, step2).addToBackStack(null).commit();
        }
    }


    @Override
    public void onUserDataSet(CheckCardResponse.Info userInfo) {
        // Fills only the values the card check returned. In Facebook mode the email is left alone,
        // so the address preloaded from the intent is kept.
        if (userInfo.getNome() != null) editTextNome.setText(userInfo.getNome());
        if (userInfo.getCognome() != null) editTextCognome.setText(userInfo.getCognome());
        if (userInfo.getEmail() != null && !facebookRegister)
            editTextEmail.setText(userInfo.getEmail());
        if (userInfo.getTel() != null) editTextPhone.setText(userInfo.getTel());
    }

    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {

    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current moment and swaps in the picked year, month (the picker counts
        // from zero) and day, so the time of day is now. A birthday exactly 18 years ago is
        // therefore not after the cutoff computed just afterwards, and it is accepted.
        DateTime dateTime = new DateTime().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth);
        if (dateTime.isAfter(new DateTime().minusYears(18)))
            showDialog("Bisogna essere maggiorenni per registrarsi al servizio");
        else {
            // The stored string is the one the request body receives, in year, two-digit month and
            // two-digit day order.
            mBirthDate = dateTime.toString(DateTimeFormat.forPattern(BIRTH_DATE_FORMAT));
            textViewDataDiNascita.setText(mBirthDate);
        }
    }

    private void showInsertPaybackDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_insert_payback, null);
        // A full-screen dialog in which the confirm button is enabled only while the pin field
        // holds exactly PaybackCodeLength characters.
        final AlertDialog dialog = new AlertDialog.Builder(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen).create();
        SquarePinField squarePinField = v.findViewById(R.id.editTextInsertPaybackCode);
        Button confirmButton = v.findViewById(R.id.confirmButton);
        squarePinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so deleting a character turns the button off again.
                if (s.length() == FragmentPaybackCard.PaybackCodeLength) {
                    confirmButton.setEnabled(true);
                    confirmButton.setClickable(true);
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setClickable(false);
                }
            }
        });
        squarePinField.setOnTextCompleteListener(code -> {
            return true;
        });

        confirmButton.setOnClickListener(view -> {
            // The length is checked again on click, so a code of the wrong length shows a toast
            // and leaves the dialog open. A confirmed code already has the full length, so it is
            // stored and shown without padding.
            if (squarePinField.getText() != null && squarePinField.getText().length() == FragmentPaybackCard.PaybackCodeLength) {
                dialog.dismiss();
                mCdaPayback = squarePinField.getText().toString();
                textViewPayback.setText(mCdaPayback);
                buttonDeletePayback.setVisibility(View.VISIBLE);
                showDialog(getString(R.string.app_name), getString(R.string.card_code_success));
            } else {
                Toast.makeText(getContext(), R.string.payback_insert_all, Toast.LENGTH_SHORT).show();
            }
        });

        dialog.setView(v);
        dialog.show();
    }
}
