/*
 * Displays one stored card and lets the user delete it. The card number appears as a CODE_128
 * barcode and as text, together with the card name, and the card shows either a custom background
 * colour or a store logo on white. newInstance places the CardResponse in the arguments, onCreate
 * reads it and enables the options menu, and onCreateView draws everything from that one object.
 * Choosing the delete item asks for confirmation; callDeleteCard then sends the request and, on
 * success, leaves the screen through the back action. drawCode relies on encodeAsBitmap, which
 * uses guessAppropriateEncoding to pick a character set.
 */
package it.mivonix.iperbimbo.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.CardResponse;
import it.mivonix.iperbimbo.data.IconaNegozio;
import it.mivonix.iperbimbo.databinding.FragmentOtherCardDetailBinding;

import java.util.EnumMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/*
    fragment che mostra il dettaglio di una specifica carta (mostra il barcode e i colori specifici della carta) con eventuale logo.
 */
public class FragmentOtherCardDetail extends BaseFragment {
    TextView textViewCode;
    TextView textViewNomeCarta;
    ImageView imageView;
    ImageView imageViewCode;
    CardView cardView;
    private CardResponse mCard;
    /**
     * Opaque ARGB values for set and unset barcode modules.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private FragmentOtherCardDetailBinding binding;

    public static FragmentOtherCardDetail newInstance(CardResponse card){
        FragmentOtherCardDetail fragment = new FragmentOtherCardDetail();
        Bundle b = new Bundle();
        b.putParcelable("CARD",card);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTag("AltreCarteDettaglio");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCard = this.getArguments().getParcelable("CARD");
        // Without this flag the framework would not call onCreateOptionsMenu, and the delete item
        // would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.delete_card,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the delete item is handled here; the request is sent only from the dialog's
        // positive button, and Annulla just closes the dialog.
        if(item.getItemId() == R.id.action_delete){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Confermi di voler eliminare questa carta?");
            builder.setPositiveButton("Conferma", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callDeleteCard();
                }
            });
            builder.setNegativeButton("Annulla",null);
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
        Call rest per eliminare carta
     */
    private void callDeleteCard() {
        showLoading();
        // The subscription is disposed when the fragment detaches, and results arrive on the main
        // thread so the callbacks can touch views and build dialogs.
        subscribeUntilEvent(FragmentEvent.DETACH, getApiClientWithToken().deleteCard(mCard.getCdaCard()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response<ResponseBody>>() {
            @Override
            public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                hideLoading();
                // Only an exact 200 counts as deleted; the confirmation cannot be cancelled, so
                // the user must press OK, which triggers the activity's back action to leave this
                // screen.
                if(responseBodyResponse.code()==200){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(false);
                    builder.setMessage("Carta eliminata");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().onBackPressed();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }else {
                    showDialog(getString(R.string.generic_error));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                // A failed request is reported as missing connection when isConnected is false,
                // otherwise as a generic error.
                if(isConnected()){
                    showDialog(getString(R.string.generic_error));
                }else{
                    showDialog(getString(R.string.connessione_assente));
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_other_card_detail, container, false);

        cardView = binding.cardView;
        textViewCode = binding.textViewCode;
        textViewNomeCarta = binding.textViewNomeCarta;
        imageView = binding.imageView;
        imageViewCode = binding.imageViewCode;

        // If encoding fails, drawCode only logs the error, the barcode image stays empty and the
        // texts below are still filled.
        drawCode(mCard.getCdaCard());

        textViewCode.setText(mCard.getCdaCard());
        textViewNomeCarta.setText(mCard.getDesCard());

        //i colori della carta e l'eventuale logo vengono gestiti in base al parametro "desCodIcona".
        //Nel caso di desCodIcona = 1 (o non numerico) la carta ha un colore personalizzato, mentre negli altri casi indica l'id del logo su sfondo bianco
        Integer codIcon = null;
        try{
            // A null or non-numeric code makes valueOf throw and leaves codIcon null, which
            // selects the custom-colour branch below.
            codIcon = Integer.valueOf(mCard.getDesCodIcona());
        }catch (Exception e){

        }
        try {
            int color;
            // For example, a code of 3 gives a white card, blue name text that is then hidden, and
            // the logo IconaNegozio maps to 3, or no image if it maps to nothing; a code of 1 or
            // abc uses desColoreHex, such as #FF0000 for red, with white name text and no logo.
            if(codIcon!=null && codIcon!=1){
                color = ResourcesCompat.getColor(getActivity().getResources(), android.R.color.white,null);
                textViewNomeCarta.setTextColor(ResourcesCompat.getColor(getActivity().getResources(),R.color.blue,null));
                imageView.setVisibility(View.VISIBLE);
                textViewNomeCarta.setVisibility(View.GONE);
                Integer imageRes = IconaNegozio.getResourceFromCode(codIcon);
                if(imageRes!=null) {
                    imageView.setImageResource(imageRes);
                }else{
                    imageView.setImageDrawable(null);
                }
            }else{
                // parseColor throws on a malformed or missing hex string; the catch below then
                // skips the remaining steps, so text colour, logo visibility and card background
                // keep their layout values.
                color = Color.parseColor(mCard.getDesColoreHex());
                textViewNomeCarta.setTextColor(ResourcesCompat.getColor(getActivity().getResources(), android.R.color.white,null));
                imageView.setVisibility(View.GONE); //la visibilità del logo è settata a GONE
            }

            cardView.setCardBackgroundColor(color);

        }catch (Exception e){

        }

        return binding.getRoot();
    }

    private void drawCode(String code){
        Bitmap bitmap = null;
        try {
            // A null bitmap from encodeAsBitmap clears the image rather than failing.
            bitmap = encodeAsBitmap(code, BarcodeFormat.CODE_128, 600, 300);
            imageViewCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes contents into a BitMatrix with MultiFormatWriter and paints it into an ARGB_8888
     * bitmap; returns null for null contents or when the writer rejects the input with
     * IllegalArgumentException, while WriterException reaches drawCode.
     */
    private Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int img_width, int img_height) throws WriterException {
        String contentsToEncode = contents;
        if (contentsToEncode == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = null;
        // Hints are passed only when a character set is needed; otherwise null hints let the
        // writer use its default encoding.
        String encoding = guessAppropriateEncoding(contentsToEncode);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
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
        // The bitmap takes the matrix's own dimensions rather than the requested ones, since the
        // writer may return a different size.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are filled row by row: with width 600, the module at x 5, y 2 lands at index
        // 2*600+5 = 1205, matching the stride given to setPixels.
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
     * Returns UTF-8 as soon as one character lies above 0xFF, outside ISO-8859-1; ABC123 yields
     * null, a string holding the euro sign U+20AC yields UTF-8, and empty input yields null.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }


}
