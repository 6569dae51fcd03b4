/*
 * Shows a new web Iperbimbo card from getWebFidelity, with its code as text and as a CODE_128
 * barcode like the other card screens. Confirming returns RESULT_OK with the code in the
 * "KEY_FIDELITY" extra; the confirm button works only once a code has arrived.
 */
package it.mivonix.iperbimbo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import it.mivonix.iperbimbo.activities.BaseActivity;
import it.mivonix.iperbimbo.databinding.ActivityConfirmCartaBinding;
import it.mivonix.iperbimbo.util.BitmapUtils;

public class ActivityConfirmCarta extends BaseActivity {

    private ActivityConfirmCartaBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfirmCartaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.btnConfirm.setEnabled(false);
        binding.btnConfirm.setOnClickListener(view -> {
            Intent data = new Intent();
            data.putExtra("KEY_FIDELITY", mCode);
            setResult(RESULT_OK, data);
            finish();
        });
        callGetWebFidelity();
    }

    private void callGetWebFidelity() {
        showLoading();
        // Also used during registration, before any login; the client adds the token only when
        // one is stored.
        compositeDisposable.add(mApiInterface.getWebFidelity().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            hideLoading();
            if (response.code() == 200 && response.body() != null && response.body().getCdaFedelity() != null) {
                mCode = response.body().getCdaFedelity();
                binding.textViewCode.setText(mCode);
                try {
                    binding.imageViewBarCode.setImageBitmap(BitmapUtils.encodeAsBitmap(mCode, BarcodeFormat.CODE_128, 600, 300));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                binding.btnConfirm.setEnabled(true);
            } else {
                showDialog(getString(R.string.generic_error));
            }
        }, throwable -> {
            hideLoading();
            showDialog(getString(isConnected() ? R.string.generic_error : R.string.connessione_assente));
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
