/*
 * Shows each card as a row with a CODE_128 barcode of its fidelity code, the code as text, a twins
 * field, and one inflated sub-row per point entry giving the shop and its points. bind does all of
 * the work: drawCode renders the barcode through BitmapUtils, then the point rows are rebuilt from
 * scratch. There is no click handling, so the adapter only displays data.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.CardIperbimboResponse;
import it.mivonix.iperbimbo.data.Punto;
import it.mivonix.iperbimbo.util.BitmapUtils;

import java.util.List;

public class IperbimboCardsAdapter extends RecyclerView.Adapter<IperbimboCardsAdapter.ViewHolder> {

    private Context mContext;
    private List<CardIperbimboResponse> mCards;

    public IperbimboCardsAdapter(Context context, List<CardIperbimboResponse> cardResponses) {
        this.mContext = context;
        this.mCards = cardResponses;
    }

    @Override
    public IperbimboCardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_iperbimbo_card, parent, false);
        return new IperbimboCardsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IperbimboCardsAdapter.ViewHolder holder, int position) {
        CardIperbimboResponse item = mCards.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(mCards == null) return 0;
        return mCards.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageViewBarCode;
        TextView textViewCode;
        LinearLayout layoutPointRowsContainer;
        TextView textTwins;

        public ViewHolder(View itemView) {
            super(itemView);

            imageViewBarCode = itemView.findViewById(R.id.imageViewBarCode);
            textViewCode = itemView.findViewById(R.id.textViewCode);
            layoutPointRowsContainer = itemView.findViewById(R.id.layoutPointRowsContainer);
            textTwins = itemView.findViewById(R.id.textTwins);
        }

        public void bind(final CardIperbimboResponse card) {

            String cdaFedelity = card.getCdaFedelity();
            // The same string feeds both the barcode image and the text label beneath it.
            drawCode(cdaFedelity);
            textViewCode.setText(cdaFedelity);

            textTwins.setText(card.getGemelli());

            // A recycled view drops the previous card's rows first.
            layoutPointRowsContainer.removeAllViews();

            // A null or empty list leaves the container empty after the clear above.
            if(card.getPunti() != null && !card.getPunti().isEmpty()){

                for(Punto punto : card.getPunti()){
                    // Inflated without a parent and attached by addView below, so each point row
                    // takes the container's default layout params.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.row_punti, null, false);

                    TextView textViewNegozio = view.findViewById(R.id.textViewNegozio);
                    TextView textViewPunti = view.findViewById(R.id.textViewPunti);

                    textViewNegozio.setText(punto.getAffiliato());
                    // Appending an empty string turns the points value into text for setText.
                    textViewPunti.setText(punto.getPunti() + "");

                    layoutPointRowsContainer.addView(view);
                }
            }
        }

        private void drawCode(String data){

            try {


                Bitmap bitmap = BitmapUtils
                        .encodeAsBitmap(data, BarcodeFormat.CODE_128, 600, 300);
                imageViewBarCode.setImageBitmap(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
