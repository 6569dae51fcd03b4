/*
 * Adds a loyalty card to the signed-in account by scanning its code and running a server-driven
 * flow. Creation opens ScanCodeActivity, asking for the camera permission first if needed. The
 * scanned code goes to mergeFidelity, whose numeric reply picks the next step: add the card
 * directly, show a status message, or start a confirmation in which the user picks email or phone,
 * receives a PIN and submits it through confirmMerge. Outcome dialogs that pass this activity as
 * their listener close the screen through onClick when OK is pressed.
 */
package it.mivonix.iperbimbo.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.MergeResponse;
import it.mivonix.iperbimbo.databinding.ActivityAddFidelityCardActivityBinding;
import it.mivonix.iperbimbo.util.Utils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AddFidelityCardActivity extends BaseActivity implements DialogInterface.OnClickListener {

    /**
     * Inside onActivityResult and onRequestPermissionsResult this field is hidden by the parameter
     * of the same name, so requestCode there is always the incoming code.
     */
    public static int requestCode = 25;
    private ActivityAddFidelityCardActivityBinding binding;

    private AlertDialog dialogInsertPin;
    /**
     * Held in a field so the row click listeners built before the dialog exists can dismiss it
     * later; it is assigned before show(), so a click always finds it set.
     */
    private AlertDialog dialogConfirmationMode;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddFidelityCardActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The scanner opens straight away; if the camera permission is still missing, it opens
        // later from onRequestPermissionsResult instead.
        openCodeScanner();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 222 is the code used when starting ScanCodeActivity. Any other result, including the
        // user backing out of the scanner, closes this screen, because it has no content of its
        // own. A scanned code is handed back to the caller (the contests resume on it).
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            // The scanned data becomes the result before the server call, so the caller gets
            // RESULT_OK with the code whatever the merge outcome is.
            setResult(RESULT_OK, data);
            callMergeFidelity(data.getStringExtra("CODE"));
        } else {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 33 is the code passed to askForCameraPermission; an empty grant array, such as an
        // interrupted request, counts as a denial and closes the screen.
        if (requestCode == 33)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openCodeScanner();
            else
                finish();
    }

    private void openCodeScanner() {
        // When this returns false, a permission dialog or the rationale is showing, and the
        // scanner is started again only after a grant.
        if (canAccesCamera())
            startActivityForResult(new Intent(AddFidelityCardActivity.this, ScanCodeActivity.class), 222);
    }

    private boolean canAccesCamera() {
        // Runtime permissions exist only from API 23, so on 22 and below the permission granted at
        // install is enough.
        if (Build.VERSION.SDK_INT > 22) {
            if (Utils.isCameraPermissionGranted(this))
                return true;
            // The system asks for an explanation after an earlier denial; the rationale dialog
            // makes the request itself, so nothing is requested here.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showCameraPermissionRationale();
                return false;
            }
            // The request result arrives asynchronously in onRequestPermissionsResult, so false is
            // returned even though a dialog is now open.
            if (!Utils.isCameraPermissionGranted(this))
                askForCameraPermission(33);
            return false;
        }
        return true;
    }

    private void showCameraPermissionRationale() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(R.string.camera_permission_rationale);
        alertBuilder.setNegativeButton(android.R.string.cancel, null);
        alertBuilder.setPositiveButton("Concedi permesso", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                askForCameraPermission(33);
            }
        });
        // Not cancelable, so only Cancel or the grant button can close the rationale.
        alertBuilder.setCancelable(false);
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
    }

    private void askForCameraPermission(int requestCode) {
        // Matches the API level where Activity.requestPermissions exists; on older versions
        // nothing is asked.
        if (Build.VERSION.SDK_INT >= 23)
            requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    private void callMergeFidelity(String cda) {
        showLoading();
        getApisWithToken().mergeFidelity(cda)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MergeResponse>>() {
                    @Override
                    public void accept(Response<MergeResponse> mergeResponseResponse) throws Exception {
                        hideLoading();
                        int statusCode = mergeResponseResponse.code();
                        // Recorded for every HTTP reply, even an error status, but not when the
                        // request fails with a Throwable.
                        mPreferenceHelper.setBooleanPreference("FIDELITY_SCANSIONATA_ALMENO_UNA_VOLTA", true);
                        if (statusCode == 200) {
                            Integer codeMergeFidelity = mergeResponseResponse.body().getResponse();
                            if (codeMergeFidelity != null) {
                                // The reply code picks the path. 0 adds the card to the account, 1
                                // to 4 show a status dialog that closes the screen on OK, 5 starts
                                // the confirmation flow, and any other number shows an
                                // unrecognised-state message.
                                if (codeMergeFidelity == 0) {
                                    callAddFidelity(cda);
                                } else if (codeMergeFidelity == 1) {
                                    showDialog("Attenzione", "La carta risulta già associata a un altro account.", AddFidelityCardActivity.this);
                                } else if (codeMergeFidelity == 2) {
                                    showDialog("Attenzione", "Carta disabilitata. Recarsi presso un punto vendita per maggiori informazioni.", AddFidelityCardActivity.this);
                                } else if (codeMergeFidelity == 3) {
                                    showDialog("Carta non trovata", "", AddFidelityCardActivity.this);
                                } else if (codeMergeFidelity == 4) {
                                    showDialog("Questa carta è gia associata a te", "", AddFidelityCardActivity.this);
                                } else if (codeMergeFidelity == 5) {
                                    //carta diversa con associata una carta fedelta
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddFidelityCardActivity.this);
                                    builder.setTitle("Attenzione");
                                    builder.setMessage("Se aggiungi la carta, questa diventerà la tua unica Card IperBimbo.");
                                    builder.setNegativeButton("Annulla", null);
                                    // Confirming opens a second dialog in which the user picks the
                                    // channel for the confirmation PIN.
                                    builder.setPositiveButton("Conferma", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            View content = getLayoutInflater().inflate(R.layout.dialog_pick_confirmation_mode, null, false);
                                            LinearLayout layoutTelefono = content.findViewById(R.id.layoutTelefono);
                                            TextView textViewTelefono = content.findViewById(R.id.textViewTelefono);
                                            layoutTelefono.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialogConfirmationMode.dismiss();
                                                    // The phone row sends mode 2 and the email row sends
                                                    // mode 1; the same card code travels on to the PIN
                                                    // step.
                                                    sendConfirmationMerge(cda, 2);
                                                }
                                            });

                                            LinearLayout layoutEmail = content.findViewById(R.id.layoutEmail);
                                            TextView textViewEmail = content.findViewById(R.id.textViewEmail);
                                            layoutEmail.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialogConfirmationMode.dismiss();
                                                    sendConfirmationMerge(cda, 1);
                                                }
                                            });

                                            // The picker is shown only if the reply's info has a
                                            // non-empty email or phone. An empty channel's row is
                                            // hidden, so with only an email the user sees a single
                                            // choice.
                                            if ((mergeResponseResponse.body().getInfo().getEmail() != null && !mergeResponseResponse.body().getInfo().getEmail().isEmpty()) || (mergeResponseResponse.body().getInfo().getTel() != null && !mergeResponseResponse.body().getInfo().getTel().isEmpty())) {
                                                if (mergeResponseResponse.body().getInfo().getEmail() != null && !mergeResponseResponse.body().getInfo().getEmail().isEmpty()) {
                                                    textViewEmail.setText(mergeResponseResponse.body().getInfo().getEmail());
                                                } else {
                                                    layoutEmail.setVisibility(View.GONE);
                                                }

                                                if (mergeResponseResponse.body().getInfo().getTel() != null && !mergeResponseResponse.body().getInfo().getTel().isEmpty()) {
                                                    textViewTelefono.setText(mergeResponseResponse.body().getInfo().getTel());
                                                } else {
                                                    layoutTelefono.setVisibility(View.GONE);
                                                }
                                                AlertDialog.Builder builder = new AlertDialog.Builder(AddFidelityCardActivity.this);
                                                builder.setView(content);
                                                builder.setNegativeButton("Annulla", null);
                                                dialogConfirmationMode = builder.create();
                                                dialogConfirmationMode.show();
                                            } else {
                                                // With neither contact the merge cannot be
                                                // confirmed, and OK closes the screen.
                                                showDialog("Impossibile associare la carta", "", AddFidelityCardActivity.this);
                                            }
                                        }
                                    });
                                    builder.create().show();
                                } else {
                                    showDialog("Stato carta non riconosciuto", "", AddFidelityCardActivity.this);
                                }
                            } else {
                                // A 200 reply whose response value is null is treated like a
                                // server error.
                                showDialog(getString(R.string.generic_error), "", AddFidelityCardActivity.this);
                            }
                        } else {
                            hideLoading();
                            showDialog(getString(R.string.generic_error), "", AddFidelityCardActivity.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Without an active network a connection message is shown instead of the
                        // generic error; both close the screen on OK.
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error), "", AddFidelityCardActivity.this);
                        } else {
                            showDialog(getString(R.string.connessione_assente), "", AddFidelityCardActivity.this);
                        }
                    }
                });
    }


    /**
     * Adds the card once mergeFidelity reported code 0; any status other than 200 is an error, and
     * every outcome dialog closes the screen.
     */
    public void callAddFidelity(String cda) {
        showLoading();
        getApisWithToken().addFidelityToAccount(cda).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                        hideLoading();
                        if (responseBodyResponse.code() == 200) {
                            showDialog("Carta inserita con successo", "", AddFidelityCardActivity.this);
                        } else {
                            showDialog(getString(R.string.generic_error), "", AddFidelityCardActivity.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        if (isConnected()) {
                            showDialog(getString(R.string.generic_error), "", AddFidelityCardActivity.this);
                        } else {
                            showDialog(getString(R.string.connessione_assente), "", AddFidelityCardActivity.this);
                        }
                    }
                });
    }


    /**
     * Asks the server to send the PIN through the chosen channel (1 email, 2 phone). On 200 the
     * PIN dialog opens; errors use the one-argument showDialog, so the screen stays open.
     */
    private void sendConfirmationMerge(final String cda, int mode) {
        showLoading();
        getApisWithToken().sendConfirmationMerge(cda, mode).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                        hideLoading();
                        if (responseBodyResponse.code() == 200) {
                            showPinDalog(cda);
                        } else {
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
                });
    }


    /**
     * Builds a new PIN dialog on each call, so a retry after a wrong code starts from an empty
     * field.
     */
    private void showPinDalog(final String cda) {
        View content = getLayoutInflater().inflate(R.layout.dialog_confirm_pin, null, false);
        final EditText editTextPin = content.findViewById(R.id.editTextPin);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(content);
        builder.setNegativeButton("Annulla", null);
        builder.setPositiveButton("Conferma", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String number = editTextPin.getText().toString().trim();
                // Text is trimmed first, so input of only spaces counts as empty.
                if (number.isEmpty()) {
                    showDialog("Pin non valido");
                } else {
                    try {
                        // The PIN is sent as typed, so leading zeros stay.
                        Integer.valueOf(number);
                        // Integer.valueOf serves only as a check that the PIN is numeric. For
                        // example, "0123" passes and is sent as "0123", while "12a" or a number
                        // above the int range such as "99999999999" throws and shows the
                        // invalid-PIN message.
                        confirmMerge(cda, number);
                    } catch (Exception e) {
                        showDialog("Pin non valido");
                    }
                }
            }
        });
        dialogInsertPin = builder.create();
        dialogInsertPin.show();
    }


    /**
     * Sends the card code and PIN. 200 shows a closing success dialog, 409 means a wrong PIN and
     * offers another attempt, and any other status leaves the screen open with an error.
     */
    private void confirmMerge(final String cda, String pin) {
        showLoading();
        getApisWithToken().confirmMerge(cda, pin).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                        hideLoading();
                        int code = responseBodyResponse.code();
                        if (code == 200) {
                            showDialog("La tua nuova carta é stata aggiornata", "", AddFidelityCardActivity.this);
                        } else if (code == 409) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddFidelityCardActivity.this);
                            builder.setMessage("Il codice inserito è errato");
                            builder.setNegativeButton("Annulla", null);
                            builder.setPositiveButton("Riprova", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retrying reopens the PIN entry for the same card without
                                    // asking the server to resend the code.
                                    showPinDalog(cda);
                                }
                            });
                            builder.create().show();
                        } else {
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
                });
    }

    /**
     * Used as the OK listener of outcome dialogs, so pressing OK ends this activity and returns
     * the result set in onActivityResult.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        finish();
    }
}
