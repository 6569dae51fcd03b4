/*
 * Shows the list of active contests and walks the user through joining one. onCreateView loads the
 * list with getConcorsi and fills a ConcorsoAdapter that calls back into
 * onPartecipaConcorsoClicked. An instant-win contest opens its preview directly. A discount
 * contest needs a stored access token, then a server check of the right to join
 * (callCheckPermessoPartecipazione), then a card check (callGetCarta). When the card is missing,
 * the user scans or creates one in another activity, and onActivityResult or the save calls rerun
 * the permission check for the contest kept in currentSelectedConcorso, looping back until the
 * card check opens the contest.
 */
package it.mivonix.iperbimbo.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.ActivityConfirmCarta;
import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.AddFidelityCardActivity;
import it.mivonix.iperbimbo.activities.LoginRegisterAcitivity;
import it.mivonix.iperbimbo.activities.ScanCodeActivity;
import it.mivonix.iperbimbo.activities.concorsi.ActivityInstantWinPreview;
import it.mivonix.iperbimbo.activities.concorsi.LaTuaAppTiPremiaActivity;
import it.mivonix.iperbimbo.adapters.ConcorsoAdapter;
import it.mivonix.iperbimbo.data.CardIperbimboResponse;
import it.mivonix.iperbimbo.data.Concorso;
import it.mivonix.iperbimbo.data.ErrorMessage;
import it.mivonix.iperbimbo.data.Info;
import it.mivonix.iperbimbo.data.requestBodies.CreatePaybackRequestBody;
import it.mivonix.iperbimbo.databinding.FragmentConcorsiBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Acts as the adapter's ConcorsoSelectedListener, so taps on a contest row arrive in
 * onPartecipaConcorsoClicked.
 */
public class FragmentConcorsi extends BaseFragment implements ConcorsoAdapter.ConcorsoSelectedListener {

    /**
     * View references copied from the data binding in onCreateView; they stay null until then, and
     * the load callbacks that write to them are only started after the copy.
     */
    RecyclerView recyclerView;
    LinearLayout layoutMessage;
    LinearLayout layoutMessageNoConcorsi;
    TextView tectViewMessage;
    Button buttonRiprova;

    /**
     * Rebuilt on every successful load; mConcorsi holds only the active contests handed to the
     * adapter.
     */
    private ConcorsoAdapter mAdapter;
    private List<Concorso> mConcorsi;
    private FragmentConcorsiBinding binding = null;
    /**
     * Request codes that let onActivityResult tell apart the fidelity-card, Payback scan and
     * card-creation results; the login screen uses the literal 34 instead.
     */
    private final static int REQUEST_CODE_SCAN_IPERBIMBO = 567;
    private final static int REQUEST_CODE_SCAN_PAYBACK = 568;
    private final static int CREATE_FIDALITY_CODE = 569;
    /**
     * Contest waiting for a card to be added. It starts as an empty Concorso, is set when a card
     * dialog button is pressed, and is set to null once the permission check is rerun, so a later
     * result does not start the check again for the same contest.
     */
    private Concorso currentSelectedConcorso = new Concorso();

    /**
     * Kept in fields because the buttons inside each dialog dismiss it through the field; the
     * field is assigned before the dialog is shown, so it is set by the time a click can happen.
     */
    private AlertDialog paybackDialog;
    private CardIperbimboResponse myCard;
    private AlertDialog paybackConsensiDialog;

    /**
     * Inflates the layout through data binding, copies the views, wires the retry button and
     * starts loading the contests.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_concorsi, container, false);

        recyclerView = binding.recyclerView;
        layoutMessage = binding.layoutMessage;
        layoutMessageNoConcorsi = binding.layoutMessageNoConcorsi;
        tectViewMessage = binding.tectViewMessage;
        buttonRiprova = binding.buttonRiprova;

        // Retry simply reruns the full contest load.
        buttonRiprova.setOnClickListener(view -> onRiprovaClicked());

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // Loading starts only after the views are bound, because its callbacks change their
        // visibility and adapter.
        getConcorsi();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the toolbar shows the right title when returning from another
        // screen.
        setToolbarTitle("Concorsi");
        setTag("Concorsi");
    }

    @Override
    public void onPartecipaConcorsoClicked(Concorso concorso) {
        // Instant-win contests need no login or card check and open their preview at once.
        if (concorso.getPrgTipo() == Concorso.CONCORSO_INSTANT_WIN) {
            String jsonConcorso = new Gson().toJson(concorso, Concorso.class);

            Intent intent = new Intent(getActivity(), ActivityInstantWinPreview.class);
            // The contest travels as a JSON string under key_concorso, produced by Gson from the
            // whole Concorso object.
            intent.putExtra("key_concorso", jsonConcorso);
            startActivity(intent);
        } else if (concorso.getPrgTipo() == Concorso.CONCORSO_SCONTO_20) {
            // la tua app ti premia
            String userToken = mPreferenceHelper.getStringPreference("key_access_token");
            // A missing or empty access token counts as not logged in; the user is offered the
            // login screen instead of the permission check.
            if (userToken == null || userToken.isEmpty()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Attenzione!");
                builder.setMessage("Per partecipare al concorso è necessario essere registrati e avere effettuato l'accesso con le proprie credenziali.");
                builder.setNegativeButton("Annulla", null);
                builder.setPositiveButton("Login/Registrati", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores 2 as the pending game before login; if the login screen comes
                        // back cancelled, onActivityResult resets it to -1.
                        mPreferenceHelper.setPendingGiocoToShow(2);
                        Intent intent = new Intent(getActivity(), LoginRegisterAcitivity.class);
                        startActivityForResult(intent, 34);
                    }
                });
                builder.create().show();
            } else {
                //L'utente è loggato
                callCheckPermessoPartecipazione(concorso);
            }
        }
    }

    /**
     * Checks the user's card: opens the contest if present, otherwise asks to load
     * an Iperbimbo or Payback card.
     */
    private void callGetCarta(Concorso concorso) {
        // Asks the server whether the user has the card the contest needs. The response status
        // selects the outcome: 200 opens the contest, 404 shows the server message, 409 offers to
        // add a card. Any other status only hides the loading indicator.
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().checkCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        hideLoading();
                        // 200 means the card is present, so the contest screen is opened with the
                        // contest as JSON.
                        if (response.code() == 200) {
                            // ok continua pure
                            String jsonConcorso = new Gson().toJson(concorso, Concorso.class);
                            Intent intent = new Intent(getActivity(), LaTuaAppTiPremiaActivity.class);
                            intent.putExtra("key_concorso", jsonConcorso);
                            startActivity(intent);
                        } else if (response.code() == 404) {
                            // Starts from the generic error and replaces it with the body's
                            // Message field when present; a missing or unparsable body is
                            // swallowed and the generic text is shown.
                            String message = getString(R.string.generic_error);
                            try {
                                String error = response.errorBody().string();
                                JsonObject jsonObject = new JsonParser().parse(error).getAsJsonObject();
                                if (jsonObject.has("Message")) {
                                    message = jsonObject.get("Message").getAsString();
                                }
                            } catch (Exception e) {}

                            showDialog(message);
                        } else if (response.code() == 409) {
                            // messaggio di tessera/ payback mancante
                            boolean isPayback = false;
                            // IsPayback defaults to false, so a body that cannot be read or lacks
                            // the field produces the Iperbimbo card variant of the dialog.
                            try {
                                String error = response.errorBody().string();
                                JsonObject jsonObject = new JsonParser().parse(error).getAsJsonObject();
                                if (jsonObject.has("IsPayback")) {
                                    isPayback = jsonObject.get("IsPayback").getAsBoolean();
                                }
                            } catch (Exception e) {}

                            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                            builder.setTitle("Attenzione!");
                            builder.setMessage(isPayback ? "Per partecipare al concorso è necessario caricare la propria tessera Payback." : "Per partecipare al concorso è necessario caricare la propria tessera Iperbimbo Card.");
                            builder.setNegativeButton("Annulla", null);

                            // Custom dialog view with a scan button and a create button, both
                            // relabelled for the Payback or fidelity case.
                            View view = getLayoutInflater().inflate(R.layout.dialog_view_nuova_carta, null, false);

                            final Button button = view.findViewById(R.id.buttoScansionaTessera);
                            button.setText(isPayback ? "Scansiona carta Payback" : "Scansiona carta fidelity");
                            Button buttonGenera = view.findViewById(R.id.buttonGeneraTessera);
                            buttonGenera.setText(isPayback ? "Crea carta Payback" : "Crea carta fidelity");
                            builder.setView(view);

                            // Copied into an effectively final local so the click lambdas below
                            // can read it.
                            boolean finalIsPayback = isPayback;

                            button.setOnClickListener(view1 -> {
                                // Closes the card dialog through the field assigned further down,
                                // before any new screen starts.
                                paybackDialog.dismiss();

                                // Remembered so the result handlers can rerun the permission check
                                // for this contest once a card is saved.
                                currentSelectedConcorso = concorso;

                                if (finalIsPayback) {
                                    // Payback scanning needs the camera; if canAccessCamera
                                    // returns false nothing is started and the contest stays
                                    // remembered.
                                    if (canAccessCamera()) {
                                        Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_SCAN_PAYBACK);
                                    }
                                } else {
                                    // Fidelity cards are added in AddFidelityCardActivity; its
                                    // result comes back under REQUEST_CODE_SCAN_IPERBIMBO.
                                    Intent intent = new Intent(getActivity(), AddFidelityCardActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SCAN_IPERBIMBO);
                                }
                            });

                            buttonGenera.setOnClickListener(view12 -> {
                                paybackDialog.dismiss();

                                currentSelectedConcorso = concorso;

                                if (finalIsPayback) {
                                    if (canAccessCamera()) {
                                        // Creating a Payback card first goes through the consent
                                        // dialog, which then calls the server.
                                        onCreateCardClicked();
                                    }
                                } else {
                                    // The confirmation screen returns the new card number under
                                    // KEY_FIDELITY with CREATE_FIDALITY_CODE.
                                    Intent intent = new Intent(getContext(), ActivityConfirmCarta.class);
                                    startActivityForResult(intent, CREATE_FIDALITY_CODE);
                                }
                            });

                            // Built only after both listeners are attached; clicks can only occur
                            // after show, when the field already holds this dialog.
                            paybackDialog = builder.create();

                            // Only the Payback variant shows both buttons; the fidelity variant
                            // hides the create button before showing.
                            if (finalIsPayback) {
                                paybackDialog.show();
                            } else {
                                // User iperbimo button generate has to be hidden
                                buttonGenera.setVisibility(View.GONE);
                                paybackDialog.show();
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures show a dialog whose text depends on whether a
                        // connection is available.
                        hideLoading();
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                }));
    }

    /**
     * Shows the Payback privacy dialog with two consent checkboxes and a confirm button; the
     * informative text gets LinkMovementMethod so links in it can be tapped.
     */
    private void onCreateCardClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setNegativeButton("Annulla", null);

        View view = getLayoutInflater().inflate(R.layout.dialog_payback_privacy, null, false);
        final Button buttonConfirm = view.findViewById(R.id.buttonConfirm);

        TextView textViewInformativa = view.findViewById(R.id.textViewInformativa);
        textViewInformativa.setMovementMethod(LinkMovementMethod.getInstance());

        final CheckBox checkTrattamentoDati = view.findViewById(R.id.checkboxTrattamentoDati);
        final CheckBox checkProfilazione = view.findViewById(R.id.checboxProfilazione);

        builder.setView(view);

        buttonConfirm.setOnClickListener(view1 -> {
            paybackConsensiDialog.dismiss();

            // Both checkboxes are read as they are at confirm time; an unchecked box is sent as
            // false.
            boolean isProfilationConsense = checkProfilazione.isChecked();
            boolean isPrivacyConsense = checkTrattamentoDati.isChecked();
            // update data to server
            callCreatePayback(isPrivacyConsense, isProfilationConsense);
        });

        paybackConsensiDialog = builder.create();
        paybackConsensiDialog.show();
    }

    /**
     * Sends the two consent flags to create a Payback card, then rerun the permission check for
     * the remembered contest.
     */
    private void callCreatePayback(boolean isPrivacyConsense, boolean isProfilationConsense) {
        CreatePaybackRequestBody requestBody = new CreatePaybackRequestBody();
        requestBody.setIndConsensoProfilazione(isProfilationConsense);
        requestBody.setIndConsensoTrattamentoDati(isPrivacyConsense);

        showLoading();

        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().createPayback(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    // Success needs both status 200 and a non-null body; anything else goes to the
                    // error branch.
                    if (response.code() == 200
                            && response.body() != null) {

                        // Reruns the permission check, which leads back to callGetCarta and, with
                        // the card now present, opens the contest.
                        if (currentSelectedConcorso != null) {
                            callCheckPermessoPartecipazione(currentSelectedConcorso);
                            currentSelectedConcorso = null;
                        }

                    } else {
                        String errorMessage = getString(R.string.generic_error);
                        // The error body is parsed by status: 400 as ErrorMessage, 409 as Info;
                        // other statuses, or no error body, keep the generic message.
                        if (response.errorBody() != null) {
                            Gson gson = new GsonBuilder()
                                    .serializeNulls()
                                    .create();

                            if (response.code() == 400) {
                                ErrorMessage errMsg = gson.fromJson(response.errorBody().charStream(), ErrorMessage.class);
                                errorMessage = errMsg.getErrorMessage();
                            } else if (response.code() == 409) {
                                Info errMsg = gson.fromJson(response.errorBody().charStream(), Info.class);
                                errorMessage = errMsg.getErrorMessage();
                            }
                        }
                        showDialog(errorMessage);
                    }
                }, throwable -> {
                    hideLoading();
                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error));
                    } else {
                        showDialog(getString(R.string.connessione_assente));
                    }
                }));
    }


    /**
     * Routes results from the login, scan and card-creation screens back into the contest flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled login clears the pending game set before the login screen was opened.
        if (requestCode == 34 && resultCode == Activity.RESULT_CANCELED) {
            mPreferenceHelper.setPendingGiocoToShow(-1);
        } else if (requestCode == REQUEST_CODE_SCAN_IPERBIMBO) {
            // Any non-null result Intent triggers the recheck here, whatever the resultCode.
            if (data != null) {
                String code = data.getStringExtra("CODE");

                if (currentSelectedConcorso != null) {
                    callCheckPermessoPartecipazione(currentSelectedConcorso);
                    currentSelectedConcorso = null;
                }
            }
        } else if (requestCode == REQUEST_CODE_SCAN_PAYBACK) {
            if (resultCode == Activity.RESULT_OK) {
                // Only reached with RESULT_OK, and data is read without a null check.
                String code = data.getStringExtra("CODE");

                String aggiornato = code;
                // assicurarsi che abbia 13 caratteri
                if (aggiornato.length() < FragmentPaybackCard.PaybackCodeLength) {
                    aggiornato = "0" + code;
                    savePaybackCardToUser(aggiornato);
                } else {
                    savePaybackCardToUser(code);
                }
            } else {
                // Any non-OK result, including a cancelled scan, shows the Payback update failure
                // message.
                showDialog(getString(R.string.update_payback_failure));
            }
        } else if (requestCode == CREATE_FIDALITY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The card number created on the confirmation screen is attached to the account
                // before the contest is rechecked.
                String cardNumber = data.getStringExtra("KEY_FIDELITY");
                callAddFidelity(cardNumber);
            } else {
                showDialog(getString(R.string.create_card_error));
            }
        }
    }

    /**
     * Links the given fidelity card number to the account; on 200 the remembered contest is
     * rechecked, any other status shows the generic error.
     */
    public void callAddFidelity(String cardNumber) {
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().addFidelityToAccount(cardNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    if (response.code() == 200) {
                        if (currentSelectedConcorso != null) {
                            callCheckPermessoPartecipazione(currentSelectedConcorso);
                            currentSelectedConcorso = null;
                        }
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
                }));
    }

    /**
     * Saves the scanned Payback code through mApiInterface rather than the token client used by
     * the other card calls.
     */
    private void savePaybackCardToUser(String code) {
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.updatePayback(code).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            hideLoading();
            if (response.code() == 200) {
                if (currentSelectedConcorso != null) {
                    callCheckPermessoPartecipazione(currentSelectedConcorso);
                    currentSelectedConcorso = null;
                }
            } else {
                // Non-200 responses are read as Info from the error body, and its message is shown
                // as it is.
                Info errMsg = new GsonBuilder().serializeNulls()
                        .create().fromJson(response.errorBody().charStream(), Info.class);
                showDialog(errMsg.getErrorMessage());
            }
        }, throwable -> {
            hideLoading();
            if (isConnected()) {
                showDialog(getString(R.string.generic_error));
            } else {
                showDialog(getString(R.string.connessione_assente));
            }
        }));
    }

    /**
     * Asks the server whether the user may join this contest, passing the contest number as a
     * string.
     */
    private void callCheckPermessoPartecipazione(Concorso concorso) {
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH,
                getApiClientWithToken().allowPartecipa(String.valueOf(concorso.getPrgConcorso()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<ResponseBody>>() {
                            @Override
                            public void accept(Response<ResponseBody> response) throws Exception {
                                hideLoading();
                                // Permission is checked first and only then the card, so
                                // callGetCarta runs only for users allowed to join.
                                if (response.code() == 200) {
                                    // ok apro il concorso
                                    callGetCarta(concorso);
                                } else if (response.code() == 409) {
                                    // 409 here means the discount voucher has already been used.
                                    showDialog("Spiacenti, hai già utilizzato il buono sconto. ");
                                } else {
                                    showDialog(getString(R.string.generic_error));
                                }
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                if (isConnected()) {
                                    showDialog(getString(R.string.generic_error));
                                } else {
                                    showDialog(getString(R.string.connessione_assente));
                                }
                            }
                        }));
    }

    /**
     * Fetches the contests and shows either the list, a no-contests layout or an inline message.
     */
    private void getConcorsi() {
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.getConcorsi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<List<Concorso>>>() {
                    @Override
                    public void accept(Response<List<Concorso>> listResponse) throws Exception {
                        hideLoading();
                        if (listResponse.code() == 200) {
                            // A fresh list on every load, so a retry does not duplicate rows.
                            mConcorsi = new ArrayList<>();
                            List<Concorso> list = listResponse.body();
                            // A null or empty body on 200 shows the no-contests layout and leaves
                            // the adapter unchanged.
                            if (list == null || list.isEmpty()) {
                                layoutMessageNoConcorsi.setVisibility(View.VISIBLE);
                            } else {
                                layoutMessageNoConcorsi.setVisibility(View.GONE);
                                showlista();
                                // solo i concorsi attivi vengono mostrati
                                for (Concorso concorso : list) {
                                    // Contests whose IndAttivo is null or false are left out; for
                                    // example a body of three with one inactive and one null shows
                                    // a single row.
                                    if (concorso.getIndAttivo() != null && concorso.getIndAttivo())
                                        mConcorsi.add(concorso);
                                }
                                // The adapter gets this fragment as its listener, so row taps
                                // reach onPartecipaConcorsoClicked.
                                mAdapter = new ConcorsoAdapter(getActivity(), mConcorsi, FragmentConcorsi.this);
                                recyclerView.setAdapter(mAdapter);
                            }
                        } else if (listResponse.code() == 204) {
                            // Torna 204 quando non ci sono concorsi attivi
                            showMessage("Non ci sono concorsi attivi");
                        } else {
                            // Statuses other than 200 and 204 show the generic error inline in the
                            // message layout, not in a dialog.
                            showMessage(getString(R.string.generic_error));
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport failures use a dialog instead, choosing the text by
                        // connectivity.
                        hideLoading();
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                }));
    }

    /**
     * Reloads the contest list from the server.
     */
    void onRiprovaClicked() {
        getConcorsi();
    }

    /**
     * Replaces the list with the inline message layout showing the given text.
     */
    private void showMessage(String message) {
        recyclerView.setVisibility(View.GONE);
        layoutMessage.setVisibility(View.VISIBLE);
        tectViewMessage.setText(message);
    }

    /**
     * Shows the list and hides the inline message; called before the adapter is set on a non-empty
     * load.
     */
    private void showlista() {
        recyclerView.setVisibility(View.VISIBLE);
        layoutMessage.setVisibility(View.GONE);
    }
}
