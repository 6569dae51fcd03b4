/*
 * Lists promotions using the same row layout as the contest list. Each row shows the promotion's
 * image, loaded through Glide from its URL, and its name. The button label is set once when the
 * holder is created and no click handling is attached, so the rows are display-only.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.Promozione;

import java.util.List;

public class PromozioniAdapter extends RecyclerView.Adapter<PromozioniAdapter.ViewHolder> {

    private Context mContext;
    private List<Promozione> mPromozioni;

    public PromozioniAdapter(Context context, List<Promozione> promozioni) {
        this.mContext = context;
        this.mPromozioni = promozioni;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_gioco, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Promozione item = mPromozioni.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null.
        return mPromozioni.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView textViewNomeConcorso;
        Button buttonScopriDiPiu;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textViewNomeConcorso = itemView.findViewById(R.id.textViewNomeConcorso);
            buttonScopriDiPiu = itemView.findViewById(R.id.buttonScopriDiPiu);

            // Set once per holder, because every row uses the same label and bind never changes
            // it.
            buttonScopriDiPiu.setText("Scopri di piu");
        }

        public void bind(Promozione promozione) {
            // Starting a new Glide load into this view replaces whatever a recycled holder was
            // showing.
            Glide.with(mContext).load(promozione.getUrlImmagine()).into(imageView);
            textViewNomeConcorso.setText(promozione.getNome());
        }
    }
}
