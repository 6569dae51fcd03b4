/*
 * Barcode scanner. The camera preview and the decoding of its frames come from
 * DecoratedBarcodeView; a code read from the camera ends the screen with RESULT_OK and the code
 * in the "CODE" extra. Backing out returns RESULT_CANCELED with no data. Payback scans
 * (FROM_PAYBACK) also offer typing the code instead, which ends the screen with INSERTCODEMANUALLY.
 */
package it.mivonix.iperbimbo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import it.mivonix.iperbimbo.R;

import java.util.List;

public class ScanCodeActivity extends BaseActivity implements BarcodeCallback {

    public static final String FROM_PAYBACK = "FROM_PAYBACK";
    /**
     * Result code for "type the code instead"; it differs from RESULT_OK, RESULT_CANCELED and
     * RESULT_FIRST_USER.
     */
    public static final int INSERTCODEMANUALLY = 2;

    DecoratedBarcodeView barcodeView;
    Button buttonInserisciCodice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        barcodeView = findViewById(R.id.barcodeView);
        buttonInserisciCodice = findViewById(R.id.buttonInserisciCodice);

        // Only the Payback callers handle INSERTCODEMANUALLY, so only they get the button.
        if (getIntent().getBooleanExtra(FROM_PAYBACK, false)) {
            barcodeView.setStatusText("Inquadra il codice a barre della tua carta PAYBACK");
            buttonInserisciCodice.setVisibility(View.VISIBLE);
            buttonInserisciCodice.setOnClickListener(view -> {
                setResult(INSERTCODEMANUALLY);
                finish();
            });
        } else {
            barcodeView.setStatusText("Inquadra il codice a barre della carta");
        }
        barcodeView.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        onCodeScanned(result.getText());
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    void onCodeScanned(String code) {
        Intent data = new Intent();
        data.putExtra("CODE", code);
        setResult(RESULT_OK, data);
        finish();
    }
}
