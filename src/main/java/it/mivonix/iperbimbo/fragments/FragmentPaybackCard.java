/*
 * Shows the user's Payback card as a barcode and lets them scan or request one. onCreateView binds
 * the views and calls callGetPayback, which reads cdaPayback from the user profile and shows
 * either the card or a no-card message. The add button opens a dialog whose scan path runs through
 * the camera permission request, ScanCodeActivity with request code 222 and onActivityResult,
 * which saves the scanned code or opens a 13-digit entry dialog. Its create path collects two
 * consents and calls callCreatePayback. Successful responses set paybackCard, which later decides
 * whether the create option is offered.
 */
package it.mivonix.iperbimbo.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.poovam.pinedittextfield.SquarePinField;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.activities.ScanCodeActivity;
import it.mivonix.iperbimbo.data.ErrorMessage;
import it.mivonix.iperbimbo.data.Info;
import it.mivonix.iperbimbo.data.requestBodies.CreatePaybackRequestBody;
import it.mivonix.iperbimbo.databinding.FragmentPaybackCardBinding;
import it.mivonix.iperbimbo.util.BitmapUtils;

public class FragmentPaybackCard extends BaseFragment implements  DialogInterface.OnClickListener{
    /**
     * Length a Payback number must have: manual input enables confirm only at 13 characters, and
     * scanned codes shorter than 13 get a leading zero.
     */
    public static int PaybackCodeLength = 13;
    TextView textViewCode;
    TextView textViewMessage;
    ImageView buttonAdd;
    ImageView ivBarcode;
    /**
     * Current card number, or null when the user has none; checkCartaEsistente reads it to hide
     * the create option.
     */
    private String paybackCard;
    /**
     * Kept as fields because buttons inside each dialog dismiss it; the field is assigned before
     * show, so it is set by the time a button can be clicked.
     */
    private AlertDialog nuovaCartaDialog;
    private AlertDialog paybackConsensiDialog;
    LinearLayout cardRoot;

    private FragmentPaybackCardBinding binding = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payback_card, container, false);

        textViewMessage = binding.textViewMessage;
        textViewCode = binding.textViewCode;
        buttonAdd = binding.buttonAdd;
        ivBarcode = binding.imageViewBarCode;
        cardRoot = binding.cardRoot;

        buttonAdd.setOnClickListener(view -> onAddClicked());

        // Fetched on every view creation, so a view rebuilt when returning to this fragment
        // reloads the card.
        callGetPayback();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTag("CartaPayback");
    }

    /*
        call rest per ottenere payback da visualizzare
     */
    private void callGetPayback(){
        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().getUser().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            hideLoading();
            // Any non-200 status leaves the current views untouched and only shows a generic
            // error.
            if(response.code() == 200){
                textViewMessage.setVisibility(View.GONE);
                paybackCard = response.body().getCdaPayback();
                // A user without a card gets a message instead of the barcode; the barcode is
                // CODE_128 at 600 by 300 pixels.
                if(paybackCard!=null) {
                    cardRoot.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapUtils.encodeAsBitmap(paybackCard, BarcodeFormat.CODE_128,600,300);
                    ivBarcode.setImageBitmap(bitmap);
                    textViewCode.setText(paybackCard);
                }else{
                    cardRoot.setVisibility(View.GONE);
                    textViewMessage.setVisibility(View.VISIBLE);
                    textViewMessage.setText("Nessuna carta associata");
                }
            }else{
                showDialog(getString(R.string.generic_error));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                if(isConnected()){
                    showDialog(getString(R.string.generic_error));
                }else{
                    showDialog(getString(R.string.connessione_assente));
                }
            }
        }));
    }

    /*
        Gestisce il risultato della scansione del barcode, oppure apre l'inserimento manuale del codice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 222 is the request code used when launching ScanCodeActivity after the camera permission
        // check.
        if (requestCode == 222) {
            if (resultCode == Activity.RESULT_OK) {
                String codeString = data.getStringExtra("CODE");
                // Exactly one zero is prepended to a short code, e.g. a 12-digit scan 123456789012
                // is saved as 0123456789012; codes of 13 or more characters are saved unchanged.
                if(codeString.length()<PaybackCodeLength){
                    codeString = "0" + codeString;
                    savePayback(codeString);
                }else{
                    savePayback(codeString);
                }

            } else if (resultCode == ScanCodeActivity.INSERTCODEMANUALLY){
                showInsertPaybackDialog();
            }else{
                paybackAlert(R.string.update_payback_failure);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showInsertPaybackDialog() {
        View paybackInsertDialog = getLayoutInflater().inflate(R.layout.dialog_insert_payback, null);
        // Full-screen light theme so the entry dialog covers the screen; confirm dismisses it
        // before saving.
        AlertDialog paybackDialog = new AlertDialog.Builder(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen).create();


        SquarePinField insertPaybackCode = paybackInsertDialog.findViewById(R.id.editTextInsertPaybackCode);
        Button confirmButton = paybackInsertDialog.findViewById(R.id.confirmButton);

        insertPaybackCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm is enabled only at exactly 13 characters, so a partly filled field
                // cannot be submitted with a normal tap.
                if(editable.length() == PaybackCodeLength){
                    confirmButton.setEnabled(true);
                    confirmButton.setClickable(true);
                }
                else {
                    confirmButton.setEnabled(false);
                    confirmButton.setClickable(false);
                }
            }
        });

        insertPaybackCode.setOnTextCompleteListener(s -> {
            return true;
        });

        confirmButton.setOnClickListener(view -> {
            // The length is checked again on click; if it is not 13 a toast asks to fill every box
            // and the dialog stays open.
            if ( insertPaybackCode.getText()!=null && insertPaybackCode.getText().length() == PaybackCodeLength ) {
                paybackDialog.dismiss();
                savePayback(insertPaybackCode.getText().toString());
            } else
                Toast.makeText(getContext(), R.string.payback_insert_all, Toast.LENGTH_SHORT).show();
        });

        paybackDialog.setView(paybackInsertDialog);

        paybackDialog.show();
    }

    /**
     * Shows a warning-titled alert with the given string resource; OK has no listener and just
     * closes it.
     */
    private void paybackAlert(int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.warning));
        builder.setMessage(messageId);
        builder.setPositiveButton(getString(R.string.ok),null).show();
    }

    /*
        call rest per aggiornare payback
     */
    private void savePayback(String code) {
        showLoading();
        // Unlike the other calls, this one uses mApiInterface instead of getApiClientWithToken().
        subscribeUntilEvent(FragmentEvent.DETACH, mApiInterface.updatePayback(code).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    hideLoading();
                    // On 200 the card is shown and paybackCard takes the saved code, so the create
                    // option is hidden next time; the barcode here is drawn as EAN_13.
                    if(response.code() == 200){
                        cardRoot.setVisibility(View.VISIBLE);
                        textViewMessage.setVisibility(View.GONE);
                        paybackAlert(R.string.update_payback_successful);
                        paybackCard = code;
                        Bitmap bitmap = BitmapUtils.encodeAsBitmap(code, BarcodeFormat.EAN_13,600,300);
                        ivBarcode.setImageBitmap(bitmap);
                        textViewCode.setText(paybackCard);
                    }
                else{
                        // Non-200 error bodies are parsed with Gson as Info and its error message
                        // is shown.
                        showDialog(new GsonBuilder().serializeNulls().create().fromJson(response.errorBody().charStream(), Info.class).getErrorMessage());
                    }
                }, throwable -> {
                    hideLoading();
                    if (isConnected())
                        showDialog(getString(R.string.generic_error));
                    else showDialog(getString(R.string.connessione_assente));
                }
        ));

    }

    void onAddClicked() {
        // Routes through checkCartaEsistente, which passes whether a card already exists to the
        // new-card dialog.
        checkCartaEsistente();
    }

    private void showDialogNuovaCarta(boolean cardExists) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setNegativeButton("Annulla",null);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_view_nuova_carta,null,false);

        Button buttonScansionaCarta = view.findViewById(R.id.buttoScansionaTessera);
        Button buttonCreaCarta = view.findViewById(R.id.buttonGeneraTessera);

        buttonScansionaCarta.setText(R.string.scansiona_payback);
        buttonCreaCarta.setText(R.string.crea_payback);

        builder.setView(view);

        // Scanning first asks for the camera permission; the scanner itself is started from
        // onRequestPermissionsResult.
        buttonScansionaCarta.setOnClickListener(view1 -> {
            nuovaCartaDialog.dismiss();
            askForCameraPermission(CAMERA_PERMISSION_REQUEST_CODE);
        });

        buttonCreaCarta.setOnClickListener(view1 -> {
            nuovaCartaDialog.dismiss();
            onCreateCardClicked();
        });

        // With a card already present only the scan option is left, so the user can replace the
        // number but not request a new one.
        if(cardExists){
            buttonCreaCarta.setVisibility(View.GONE);
        }

        nuovaCartaDialog = builder.create();
        nuovaCartaDialog.show();

    }

    private void onCreateCardClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setNegativeButton("Annulla",null);
        LayoutInflater layoutInflater = getLayoutInflater();
        View layoutPaybackPrivacy = layoutInflater.inflate(R.layout.dialog_payback_privacy,null,false);

        Button buttonConfirmPrivacy = layoutPaybackPrivacy.findViewById(R.id.buttonConfirm);
        TextView textInformativeLink = layoutPaybackPrivacy.findViewById(R.id.textViewInformativa);
        textInformativeLink.setMovementMethod(LinkMovementMethod.getInstance());

        CheckBox checkboxTrattamentoDati = layoutPaybackPrivacy.findViewById(R.id.checkboxTrattamentoDati);
        CheckBox checkboxProfilazioneDati = layoutPaybackPrivacy.findViewById(R.id.checboxProfilazione);

        builder.setView(layoutPaybackPrivacy);

        // The two checkbox states are read at click time and sent as the data processing and
        // profiling consents; either may be false.
        buttonConfirmPrivacy.setOnClickListener(view -> {
            paybackConsensiDialog.dismiss();
            callCreatePayback(checkboxTrattamentoDati.isChecked(), checkboxProfilazioneDati.isChecked());
        });

        paybackConsensiDialog = builder.create();
        paybackConsensiDialog.show();

    }

    /*
        Call rest per CREATE carta
     */
    private void callCreatePayback(boolean checkboxTrattamentoDatiCheck, boolean checkboxProfilazioneCheck) {
        CreatePaybackRequestBody body = new CreatePaybackRequestBody();
        body.setIndConsensoProfilazione(checkboxProfilazioneCheck);
        body.setIndConsensoTrattamentoDati(checkboxTrattamentoDatiCheck);

        showLoading();
        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().createPayback(body).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            hideLoading();
            // Success needs both status 200 and a non-null body, since the new number comes from
            // that body.
            if(response.code() == 200 && response.body()!=null){
                cardRoot.setVisibility(View.VISIBLE);
                textViewMessage.setVisibility(View.GONE);
                paybackCard = response.body().getCdaPayback();
                Bitmap bitmap = BitmapUtils.encodeAsBitmap(paybackCard, BarcodeFormat.EAN_13,600,300);
                ivBarcode.setImageBitmap(bitmap);
                textViewCode.setText(paybackCard);
            }else{
                // Starts from the generic error and replaces it only for 400, read as
                // ErrorMessage, or 409, read as Info; other codes, or a missing error body, keep
                // the generic text.
                String errorMessage = getString(R.string.generic_error);
                if(response.errorBody()!=null){
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    if(response.code()==400){
                        errorMessage = gson.fromJson(response.errorBody().charStream(), ErrorMessage.class).getErrorMessage();
                    }else if(response.code() == 409){
                        errorMessage = gson.fromJson(response.errorBody().charStream(), Info.class).getErrorMessage();
                    }
                }
                showDialog(errorMessage);
            }
        }, throwable -> {
            hideLoading();
            if (isConnected())
                showDialog(getString(R.string.generic_error));
            else showDialog(getString(R.string.connessione_assente));
        }));
    }


    private void checkCartaEsistente() {
        if(paybackCard!=null) showDialogNuovaCarta(true);
        else showDialogNuovaCarta(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode==CAMERA_PERMISSION_REQUEST_CODE){
            // The scanner starts only if camera access is available after the request; if it was
            // denied nothing else happens.
            if (canAccessCamera()) {
                Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
                intent.putExtra(ScanCodeActivity.FROM_PAYBACK, true);
                startActivityForResult(intent, 222);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * None of the dialogs built in this fragment register it as their listener, so they never
     * reach this empty handler.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }

}
