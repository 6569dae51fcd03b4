/*
 * Lets the user create a card from the code passed in the "CODE" intent extra. It draws that code
 * as a CODE_128 barcode, offers a horizontal list of store logos, and posts the card to the
 * backend. The selected IconaNegozio decides how the card looks. A placeholder icon means no logo:
 * the user picks a background colour and must enter a name. A real logo means a white card with
 * the name field hidden. Logo taps from AdapterLogoNegozio arrive in onLogoClicked, which switches
 * between the two looks, and onCartaSalvata reads the same selection to build the request.
 */
package it.mivonix.iperbimbo.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.adapters.AdapterLogoNegozio;
import it.mivonix.iperbimbo.data.IconaNegozio;
import it.mivonix.iperbimbo.databinding.ActivityCreateCardBinding;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class CreateCardActivity extends BaseActivity implements AdapterLogoNegozio.LogoClickedListener {
    /**
     * Opaque ARGB colours for the barcode bitmap: set modules are painted black and every other
     * pixel white.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private ActivityCreateCardBinding binding;
    Button buttonSalvaCarta;

    CardView cardView;
    RecyclerView recyclerViewLoghi;
    ColorSeekBar colorSeekBar;
    Toolbar toolbar;
    EditText editTextNomeCarta;
    ImageView imageViewCode, imageViewLogo;
    TextView textViewCode;
    /**
     * Raw content of the "CODE" extra, shown as text and encoded as the barcode. If the extra is
     * absent it is null, encodeAsBitmap returns null and no barcode is drawn.
     */
    private String code;

    private List<IconaNegozio> mIcone;
    /**
     * Current logo choice, read by the colour listener and by onCartaSalvata, so it must be set
     * before either can run; onCreate sets it to the first icon.
     */
    private IconaNegozio mSelectedIcona;
    private AdapterLogoNegozio mAdapterLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        imageViewCode = binding.imageViewCode;
        imageViewLogo = binding.imageViewLogo;
        textViewCode = binding.textViewCode;
        colorSeekBar = binding.colorSeekBar;
        cardView = binding.cardView;
        recyclerViewLoghi = binding.recyclerViewLoghi;
        buttonSalvaCarta = binding.buttonSalvaCarta;
        editTextNomeCarta = binding.editTextNomeCarta;

        buttonSalvaCarta.setOnClickListener(v -> onCartaSalvata());

        final LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewLoghi.setLayoutManager(linearLayoutManagerHorizontal);

        mIcone = IconaNegozio.getNegozi();
        mAdapterLogo = new AdapterLogoNegozio(this, mIcone, this);
        recyclerViewLoghi.setAdapter(mAdapterLogo);

        // The default is the first entry, so the list from getNegozi must not be empty, or get(0)
        // throws.
        if (mSelectedIcona == null) {
            mSelectedIcona = mIcone.get(0);
        }

        // Applies the look for that default before the user touches the list.
        if (mSelectedIcona.isPlaceHolder()) {
            onNessunLogoClicked();
        } else {
            onValidLogoSelected();
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // If encoding this code throws, drawCode shows a dialog that closes the activity.
        code = getIntent().getStringExtra("CODE");
        textViewCode.setText(code);
        drawCode();

        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // The third listener argument is used as the colour. It repaints the card only
                // while no logo is chosen, because a logo card always stays white.
                if (mSelectedIcona.isPlaceHolder()) {
                    cardView.setCardBackgroundColor(color);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTag("AltreCarteCrea");
    }

    /**
     * Look for a real logo: white background and the logo image. The colour bar is hidden but
     * still takes its space (INVISIBLE), while the name field gets blue text and is removed from
     * the layout (GONE).
     */
    private void onValidLogoSelected() {
        imageViewLogo.setImageResource(mSelectedIcona.getResourceId());
        cardView.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
        colorSeekBar.setVisibility(View.INVISIBLE);
        editTextNomeCarta.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.blue, null));
        editTextNomeCarta.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue, null));
        editTextNomeCarta.setVisibility(View.GONE);
    }

    /**
     * Look for the placeholder: the logo is cleared and the background comes from the bar's
     * current colour, so switching back restores the last pick. The name field is shown with white
     * text over the coloured card.
     */
    private void onNessunLogoClicked() {
        imageViewLogo.setImageDrawable(null);
        cardView.setCardBackgroundColor(colorSeekBar.getColor());
        colorSeekBar.setVisibility(View.VISIBLE);
        editTextNomeCarta.setHintTextColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
        editTextNomeCarta.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
        editTextNomeCarta.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validates and submits the card. A name is required only when no logo is chosen. The check
     * trims the text, but the name sent is untrimmed, and only an exactly empty name is replaced
     * with " logo ".
     */
    void onCartaSalvata() {

        int whiteColor = ResourcesCompat.getColor(getResources(), android.R.color.white, null);
        // Logo cards are always saved as white; only the placeholder sends the picked colour.
        int selectedColor = mSelectedIcona.isPlaceHolder() ? colorSeekBar.getColor() : whiteColor;
        // Masks off alpha and prints six hex digits, e.g. 0xFF3366CC gives "#3366CC" and white
        // gives "#FFFFFF".
        String colore = String.format("#%06X", 0xFFFFFF & selectedColor);
        String codice = code;

        if (editTextNomeCarta.getText().toString().trim().isEmpty() && mSelectedIcona.isPlaceHolder()) {
            showDialog("Inserisci un nome per questa tessera");
        } else {
            showLoading();
            String nomeTessera = editTextNomeCarta.getText().toString();
            if (nomeTessera.isEmpty()) {
                nomeTessera = " logo ";
            }
            // The logo code is sent as a string. The response is observed on the main thread, so
            // the loading view and dialogs can be touched in the callbacks.
            getApisWithToken().insertCard(codice, colore, nomeTessera, String.valueOf(mSelectedIcona.getCodiceLogo()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<retrofit2.Response<ResponseBody>>() {
                        @Override
                        public void accept(retrofit2.Response<ResponseBody> responseBodyResponse) throws Exception {
                            hideLoading();
                            // Only HTTP 200 counts as success. The dialog cannot be cancelled, and
                            // its OK button closes the screen.
                            if (responseBodyResponse.code() == 200) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(CreateCardActivity.this);
                                builder.setMessage("Carta aggiunta");
                                builder.setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                                builder.create().show();
                            } else {
                                // Any other status shows the generic message, unless the error
                                // body is a JSON object with an ErrorMessage field. A missing body
                                // or a parse failure is swallowed and keeps the generic text.
                                String errorString = getString(R.string.generic_error);
                                try {
                                    String body = responseBodyResponse.errorBody().string();
                                    JsonParser parser = new JsonParser();
                                    JsonObject convertedObject = parser.parse(body).getAsJsonObject();
                                    final boolean error = convertedObject.has("ErrorMessage");
                                    if (error) {
                                        errorString = convertedObject.get("ErrorMessage").getAsString();
                                    }
                                } catch (Exception ignored) {

                                }
                                showDialog(errorString);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Request failed without a response: the connectivity check chooses
                            // between the offline message and the generic one.
                            hideLoading();
                            if (isConnected()) {
                                showDialog(getString(R.string.generic_error));
                            } else {
                                showDialog(getString(R.string.connessione_assente));
                            }
                        }
                    });
        }
    }

    /**
     * Requests a 600x90 barcode. Any exception, including WriterException, shows a dialog that
     * cannot be cancelled, and its OK finishes the activity.
     */
    private void drawCode() {
        try {
            Bitmap bitmap = encodeAsBitmap(code, BarcodeFormat.CODE_128, 600, 90);
            imageViewCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Errore durante la lettura del codice");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.create().show();
        }

    }

    /**
     * Returns null for null content, or when the writer rejects the format with
     * IllegalArgumentException. Otherwise it converts the BitMatrix into an ARGB bitmap using the
     * matrix's own size, which can differ from the requested width and height.
     */
    private Bitmap encodeAsBitmap(String contentsToEncode, BarcodeFormat format, int img_width, int img_height) throws WriterException {
        if (contentsToEncode == null) {
            return null;
        }
        // Hints stay null, leaving the writer's default charset, unless a character above 0xFF
        // calls for UTF-8.
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(contentsToEncode);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contentsToEncode, format, img_width, img_height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        // Row-major buffer: pixel (x, y) sits at y * width + x, the layout setPixels reads when
        // the stride equals width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Scans every char and returns "UTF-8" at the first one above 0xFF, e.g. in "ABC€". Text with
     * no such char, such as "12345", returns null.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    @Override
    public void onLogoClicked(IconaNegozio icona) {
        mSelectedIcona = icona;
        if (!icona.isPlaceHolder()) {
            onValidLogoSelected();
        } else {
            onNessunLogoClicked();
        }
    }


}
