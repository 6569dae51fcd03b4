/*
 * Shows a list of cards, one row per CardResponse, and reports taps on a row. onCreateViewHolder
 * inflates a row and onBindViewHolder passes the card at that position to ViewHolder.bind. bind
 * shows either the card name in white on the card's own colour, or a shop icon on a white card. A
 * tap goes through the holder's onClick to CardClickedListener with the card at the holder's
 * current position. The list is stored as the same object the caller passed in, so the caller must
 * notify the adapter after changing it.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.CardResponse;
import it.mivonix.iperbimbo.data.IconaNegozio;

import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> {

    private Context mContext;
    private List<CardResponse> mCards;
    /**
     * May be null; onClick then ignores every tap.
     */
    private CardClickedListener mListener;

    public CardsAdapter(Context context, List<CardResponse> cardResponses, CardClickedListener listener) {
        this.mContext = context;
        this.mCards = cardResponses;
        this.mListener = listener;
    }

    @Override
    public CardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_card, parent, false);
        return new CardsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardsAdapter.ViewHolder holder, int position) {
        CardResponse item = mCards.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        if(mCards == null) return 0;
        return mCards.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView textViewCardName;
        ImageView imageView;
        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            // The row layout's root must be a CardView, or this cast throws when the holder is
            // created.
            cardView = (CardView)itemView;

            textViewCardName = itemView.findViewById(R.id.textViewCardName);
            imageView = itemView.findViewById(R.id.imageView);
        }

        @Override
        public void onClick(View view) {
                // The listener may be null, or the row have no position yet; taps are then ignored.
                if(mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                    mListener.onCardClicked(mCards.get(getAdapterPosition()));
            }
        }

        public void bind(final CardResponse card) {

            textViewCardName.setText(card.getDesCard());

            // Stays null when the icon code is missing or is not a decimal integer, e.g. null or
            // "abc". Both cases take the coloured-name branch below.
            Integer desCodIcona = null;
            try{
                desCodIcona = Integer.valueOf(card.getDesCodIcona());
            }catch (Exception e){}

            try{
                final int textColor;
                final int backgroundColor;
                // Codes null, 0 and 1 mean no icon, so the name is shown in white on the card's
                // colour. Any other code, e.g. 5, shows the icon looked up for that code on a
                // white card with a blue text colour.
                if(desCodIcona == null || desCodIcona == 1 || desCodIcona == 0) {
                    // A missing or malformed hex colour throws here; the catch below then shows
                    // the name on white.
                    backgroundColor = Color.parseColor(card.getDesColoreHex());
                    textColor = ResourcesCompat.getColor(mContext.getResources(), android.R.color.white, null);
                    textViewCardName.setTextColor(textColor);
                    imageView.setVisibility(View.GONE);
                    textViewCardName.setVisibility(View.VISIBLE);
                }else{
                    backgroundColor = ResourcesCompat.getColor(mContext.getResources(), android.R.color.white, null);
                    textViewCardName.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.blue, null));
                    textViewCardName.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // When no resource matches the code, the image is cleared so a recycled row
                    // does not keep the previous card's icon.
                    Integer resId = IconaNegozio.getResourceFromCode(desCodIcona);
                    if(resId != null){
                        imageView.setImageResource(resId.intValue());
                    }else{
                        imageView.setImageDrawable(null);
                    }
                }

                // Reached only when the branch above finished without throwing. Otherwise the
                // catch sets the colours instead.
                cardView.setCardBackgroundColor(backgroundColor);

            }catch (Exception e){
                // Fallback for any failure above: the name is shown in blue on white and the icon
                // is hidden.
                cardView.setCardBackgroundColor(Color.WHITE);
                textViewCardName.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.blue, null));
                textViewCardName.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list; it receives the card that was tapped.
     */
    public interface CardClickedListener{
        void onCardClicked(CardResponse card);
    }
}
