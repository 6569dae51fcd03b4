/*
 * Shows the signed-in user's fidelity cards in a list and walks the user through attaching another
 * card by scanning it. Each server call shows a loading indicator, goes through the token-bearing
 * API client, moves to the main thread, and hides the indicator in both the success and the error
 * callback before branching on the HTTP status. The add path runs from the add button to a fresh
 * card fetch, a choice dialog, a camera permission request, the scan activity and the merge call.
 * The merge call's numeric status then adds the card, reports a problem, or, for status 5, starts
 * a flow of contact choice, code delivery, PIN entry and final confirmation. A successful change
 * ends by reloading the list.
 */
package it.mivonix.iperbimbo.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.ActivityConfirmCarta;
import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.ScanCodeActivity;
import it.mivonix.iperbimbo.adapters.IperbimboCardsAdapter;
import it.mivonix.iperbimbo.data.CardIperbimboResponse;
import it.mivonix.iperbimbo.databinding.FragmentCartaIperbimboBinding;

import java.util.List;

/**
 * Also serves as the click listener passed to the message dialogs of the merge flow. Its onClick
 * body is empty, so closing those dialogs triggers nothing further.
 */
public class FragmentCartaIperbimbo extends BaseFragment implements DialogInterface.OnClickListener {

    /**
     * These values are passed as the confirmation_mode argument of sendConfirmationMerge: 1 when
     * the user taps the email row of the contact dialog, 2 when they tap the phone row.
     */
    public static final int CONFIRMATION_MODE_EMAIL = 1;
    public static final int CONFIRMATION_MODE_SMS = 2;

    /**
     * Set in onCreateView, where the view fields below are also taken from it, so all of them are
     * null until the view has been created.
     */
    private FragmentCartaIperbimboBinding binding = null;

    ImageView buttonAdd;

    TextView textViewMessage;

    RecyclerView recyclerView;
    /**
     * A new adapter is built on each successful list load; the existing one is never updated in
     * place.
     */
    private IperbimboCardsAdapter mAdapter;

    /**
     * The dialogs are kept in fields so click handlers built before create() can dismiss them. A
     * lambda reads the field only when clicked, and by then the field holds the dialog being
     * shown.
     */
    private AlertDialog nuovaCartaDialog;
    private AlertDialog dialogConfirmationMode;
    private AlertDialog dialogInsertPin;

    /**
     * Request code for the card-confirmation activity. The scan activity uses the literal 222, and
     * onActivityResult tells the two results apart by these values.
     */
    static final int CONFIRMATION_ACTIVITY = 321;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_carta_iperbimbo, container, false);

        recyclerView = binding.recyclerView;
        textViewMessage = binding.textViewMessage;

        buttonAdd = binding.buttonAdd;
        buttonAdd.setOnClickListener(v -> onAddClicked());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        // The card list is requested every time onCreateView runs, not only on the first creation.
        callGetIperbimboCards();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTag("CartaIperbimbo");

    }

    private void callGetIperbimboCards() {

        showLoading();

        // observeOn moves both callbacks to the Android main thread, which they need because they
        // touch views and show dialogs. The subscription is handed to subscribeUntilEvent together
        // with the DETACH event.
        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().getFidelities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();

                    // A 200 carries the card list. A 204 means no cards and has no body, so the
                    // message text is shown instead. Any other status gets the generic error, and
                    // whatever adapter was set before stays in place.
                    if (response.code() == 200) {
                        textViewMessage.setVisibility(View.GONE);
                        List<CardIperbimboResponse> mList = response.body();
                        mAdapter = new IperbimboCardsAdapter(getActivity(), mList);
                        recyclerView.setAdapter(mAdapter);
                    } else if (response.code() == 204) {

                        textViewMessage.setVisibility(View.VISIBLE);
                        textViewMessage.setText("Nessuna carta associata");

                    } else {
                        showDialog(getString(R.string.generic_error));
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();

                        // isConnected chooses between two texts for a failed request: the generic
                        // error when a connection is reported, and the no-connection message
                        // otherwise.
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error));
                        } else {
                            showDialog(getString(R.string.connessione_assente));
                        }
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 222 is the scan activity started from onRequestPermissionsResult; its result carries the
        // scanned text under "CODE", which goes through the merge check. data is read only for
        // RESULT_OK, so a cancelled scan is ignored.
        if (requestCode == 222) {
            if (resultCode == Activity.RESULT_OK) {
                String iperbimboKey = data.getStringExtra("CODE");
                callMergeFidelity(iperbimboKey);
            }
        } else if (requestCode == CONFIRMATION_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                // The confirmation activity returns a card key under "KEY_FIDELITY", and that key
                // is added directly without the merge check.
                String iperbimboKey = data.getStringExtra("KEY_FIDELITY");
                callAddFidelity(iperbimboKey);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Attaches a card key to the account. On a 200 it reloads the list so the new card appears,
     * and on any other status it shows the generic error. It is reached from merge status 0 and
     * from the confirmation activity's result.
     */
    public void callAddFidelity(String iperbimboKey) {

        showLoading();

        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().addFidelityToAccount(iperbimboKey).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    hideLoading();

                    if (response.code() == 200) {

                        callGetIperbimboCards();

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

    void onAddClicked() {
        // The add dialog opens only after a fresh fetch of the cards returns 200 or 204. Any other
        // status, or a failure, shows an error instead.
        checkCartaEsistente();
    }

    private void showDialogNuovaCarta(boolean has) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setNegativeButton("Annulla", null);

        // Inflated with a null parent because the dialog supplies its own container once setView
        // is called.
        final View mView = getLayoutInflater().inflate(R.layout.dialog_view_nuova_carta, null, false);

        Button buttoScansionaTessera = mView.findViewById(R.id.buttoScansionaTessera);
        Button buttonGeneraTessera = mView.findViewById(R.id.buttonGeneraTessera);

        buttoScansionaTessera.setText("Scansiona carta fidelity");
        buttonGeneraTessera.setText("Crea carta fidelity");

        builder.setView(mView);

        buttoScansionaTessera.setOnClickListener(v -> {

            nuovaCartaDialog.dismiss();
            // Scanning first asks for camera permission with CAMERA_PERMISSION_REQUEST_CODE. The
            // scan activity is started later from onRequestPermissionsResult when that same code
            // comes back.
            askForCameraPermission(CAMERA_PERMISSION_REQUEST_CODE);

        });

        buttonGeneraTessera.setOnClickListener(v -> {

            nuovaCartaDialog.dismiss();
            startActivityForResult(new Intent(getContext(), ActivityConfirmCarta.class), CONFIRMATION_ACTIVITY);
        });

        // The create-card button is hidden here, so this dialog offers only scanning plus the
        // cancel button.
        buttonGeneraTessera.setVisibility(View.GONE);

        nuovaCartaDialog = builder.create();
        nuovaCartaDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // canAccessCamera is checked instead of grantResults. When it returns false, nothing
            // else happens and no scan starts.
            if (canAccessCamera()) {
                Intent toScan = new Intent(getActivity(), ScanCodeActivity.class);
                startActivityForResult(toScan, 222);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void checkCartaEsistente() {

        showLoading();

        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().getFidelities().observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();

                    // Both 200 and 204 lead to the same choice dialog; only the boolean argument
                    // differs.
                    if (response.code() == 200) {

                        //Se c'è almeno una carta
                        showDialogNuovaCarta(true);

                    } else if (response.code() == 204) {

                        //se non sono associate carte
                        showDialogNuovaCarta(false);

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

    private void callMergeFidelity(String cardIperbimbo) {

        showLoading();

        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().mergeFidelity(cardIperbimbo).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();

                    if (response.code() == 200) {
                        // The body's integer is the merge status. A null status gives the generic
                        // error, and a value outside 0 to 5 gives the unrecognised-status dialog.
                        Integer intResponse = response.body().getResponse();
                        if (intResponse != null) {
                            if (intResponse == 0) { //SUCCESSO
                                // Status 0: the card can be attached, so callAddFidelity adds it
                                // and then reloads the list.
                                callAddFidelity(cardIperbimbo);
                            } else if (intResponse == 1) { //GIA_ASSOCIATA_A_UN_ALTRO_ACCOUNT
                                showDialog("Attenzione", "La carta risulta gi\u00e0 associata a un altro account.", this);
                            } else if (intResponse == 2) { //DISABILITATA
                                showDialog("Attenzione", "Carta disabilitata. Recarsi presso un punto vendita per maggiori informazioni.", this);
                            } else if (intResponse == 3) { //INESISTENTE
                                showDialog("La carta fidelity non esiste.", "", this);
                            } else if (intResponse == 4) { // GIA_ASSOCIATA
                                showDialog("La fidelity inserita risulta gi\u00e0 associata a te.", "", this);
                                // Status 4: the card is already on this account, so the list is
                                // reloaded while the message is shown.
                                callGetIperbimboCards();
                            } else if (intResponse == 5) {

                                // Status 5: a warning dialog says that adding the card makes it
                                // the user's only card. Only Conferma moves on, to choosing where
                                // a confirmation code is sent.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("Attenzione");
                                builder.setMessage("Se aggiungi la carta, questa diventer\u00e0 la tua unica Card IperBimbo.");
                                builder.setNegativeButton("Annulla", null);
                                builder.setPositiveButton("Conferma", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        final View mView = getLayoutInflater().inflate(R.layout.dialog_pick_confirmation_mode, null, false);

                                        LinearLayout layoutTelefono = mView.findViewById(R.id.layoutTelefono);
                                        TextView textViewTelefono = mView.findViewById(R.id.textViewTelefono);

                                        layoutTelefono.setOnClickListener(v -> {
                                            dialogConfirmationMode.dismiss();
                                            sendConfirmationMerge(cardIperbimbo, CONFIRMATION_MODE_SMS);
                                        });

                                        LinearLayout layoutEmail = mView.findViewById(R.id.layoutEmail);
                                        TextView textViewEmail = mView.findViewById(R.id.textViewEmail);

                                        layoutEmail.setOnClickListener(v -> {
                                            dialogConfirmationMode.dismiss();
                                            sendConfirmationMerge(cardIperbimbo, CONFIRMATION_MODE_EMAIL);
                                        });

                                        // The contact dialog opens only if the email or the phone
                                        // is non-empty, and each missing value hides its own row.
                                        // For example, an email with an empty phone shows only the
                                        // email row. With neither value, the cannot-associate
                                        // message is shown instead. The values are read from the
                                        // merge response captured by this listener.
                                        if ((response.body().getInfo().getEmail() != null && !response.body().getInfo().getEmail().isEmpty())
                                                || (response.body().getInfo().getTel() != null && !response.body().getInfo().getTel().isEmpty())) {

                                            if (response.body().getInfo().getEmail() != null && !response.body().getInfo().getEmail().isEmpty()) {
                                                textViewEmail.setText(response.body().getInfo().getEmail());
                                            } else {
                                                layoutEmail.setVisibility(View.GONE);
                                            }

                                            if (response.body().getInfo().getTel() != null && !response.body().getInfo().getTel().isEmpty()) {
                                                textViewTelefono.setText(response.body().getInfo().getTel());
                                            } else {
                                                layoutTelefono.setVisibility(View.GONE);
                                            }

                                            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setView(mView);
                                            builder.setNegativeButton("Annulla", null);

                                            dialogConfirmationMode = builder.create();
                                            dialogConfirmationMode.show();
                                        } else {
                                            showDialog("Impossibile associare la carta", "", FragmentCartaIperbimbo.this);
                                        }

                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();

                            } else {
                                showDialog("Stato carta non riconosciuto", "", this);
                            }
                        } else {
                            showDialog(getString(R.string.generic_error), "", this);
                        }
                    } else {
                        hideLoading();
                        showDialog(getString(R.string.generic_error), "", this);
                    }
                }, throwable -> {
                    hideLoading();

                    if (isConnected()) {
                        showDialog(getString(R.string.generic_error), "", this);
                    } else {
                        showDialog(getString(R.string.connessione_assente), "", this);
                    }
                }));
    }

    private void sendConfirmationMerge(String qr, int confirmation_mode) {

        showLoading();

        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().sendConfirmationMerge(qr, confirmation_mode).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();

                    if (response.code() == 200) {
                        // A 200 means the code was sent, so the PIN dialog opens for the same card
                        // value. Any other status shows the generic error and ends the flow.
                        showPinDalog(qr);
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

    private void showPinDalog(String qr) {

        final View mView = getLayoutInflater().inflate(R.layout.dialog_confirm_pin, null, false);
        final EditText editTextPin = mView.findViewById(R.id.editTextPin);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(mView);
        builder.setNegativeButton("Annulla", null);
        builder.setPositiveButton("Conferma", (dialogInterface, i) -> {

            // Trimmed so that surrounding spaces do not make an otherwise valid PIN fail the
            // checks below.
            String pin = editTextPin.getText().toString().trim();
            if (pin.isEmpty()) {
                showDialog("Pin non valido");
            } else {
                try {
                    // Only digits pass; the PIN is sent as typed, so leading zeros stay.
                    Integer.valueOf(pin);
                    confirmMerge(qr, pin);
                } catch (Exception e) {
                    showDialog("Pin non valido");
                }

            }

        });
        dialogInsertPin = builder.create();
        dialogInsertPin.show();
    }

    private void confirmMerge(String qr, String pin) {

        showLoading();

        // A 200 confirms the change and reloads the list. A 409 means the code was wrong: Riprova
        // reopens the PIN dialog for the same card, and this can repeat any number of times until
        // the user cancels. Any other status shows the generic error.
        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().confirmMerge(qr, pin).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();

                    if (response.code() == 200) {
                        showDialog("La tua nuova carta \u00e9 stata aggiornata");
                        callGetIperbimboCards();

                    } else if (response.code() == 409) {

                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Il codice inserito \u00e8 errato");
                        builder.setNegativeButton("Annulla", null);
                        builder.setPositiveButton("Riprova", (dialogInterface, i) -> {
                            showPinDalog(qr);
                        });
                        builder.create().show();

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

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
