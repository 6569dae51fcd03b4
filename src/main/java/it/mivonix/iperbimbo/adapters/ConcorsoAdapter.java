/*
 * Lists contests, one row each with an image, a name and a button, and reports button taps through
 * ConcorsoSelectedListener. bind chooses the fallback title and placeholder from getPrgConcorso.
 * Kinds 1 and 2 each have a default title and a bundled image, and other kinds get an empty title
 * and a generic placeholder. When a URL is present, Glide loads the image and shows the
 * placeholder until it arrives. Without a URL, the bundled image is set directly, or the image is
 * cleared.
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
import com.bumptech.glide.request.RequestOptions;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.Concorso;

import java.util.List;

public class ConcorsoAdapter extends RecyclerView.Adapter<ConcorsoAdapter.ViewHolder> {

    private Context mContext;
    private List<Concorso> mConcorsi;
    private ConcorsoSelectedListener mListener;

    public ConcorsoAdapter(Context context, List<Concorso> concorsi, ConcorsoSelectedListener listener) {
        this.mContext = context;
        this.mConcorsi = concorsi;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_gioco, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Concorso item = mConcorsi.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return mConcorsi.size();
    }

    public interface ConcorsoSelectedListener{
        void onPartecipaConcorsoClicked(Concorso concorso);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView imageView;
        TextView textViewNomeConcorso;
        Button buttonScopriDiPiu;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textViewNomeConcorso = itemView.findViewById(R.id.textViewNomeConcorso);
            buttonScopriDiPiu = itemView.findViewById(R.id.buttonScopriDiPiu);

            // Only the button gets this holder's listener; the rest of the row is not wired here.
            buttonScopriDiPiu.setOnClickListener(this);
        }

        public void bind(Concorso concorso) {

            // Stays null for contest kinds other than 1 and 2, which then use the generic
            // placeholder below.
            Integer placeholderResource = null;
            String nomeConcorso;
            String imageUrl;
            // Example: kind 1 with an empty description is titled "Instant win", and kind 3 with a
            // null description gets an empty title.
            if(concorso.getPrgConcorso() == 1){
                nomeConcorso = (concorso.getDesConcorso() == null || concorso.getDesConcorso().isEmpty() ? "Instant win" : concorso.getDesConcorso());
                imageUrl = concorso.getDesUrlImageDettaglioConcorso();
                placeholderResource = R.drawable.gioco_instant_win;
            }else if(concorso.getPrgConcorso() == 2){
                nomeConcorso = (concorso.getDesConcorso() == null || concorso.getDesConcorso().isEmpty() ? "La tua app ti premia" : concorso.getDesConcorso());
                imageUrl = concorso.getDesUrlImageDettaglioConcorso();
                placeholderResource = R.drawable.la_tua_app_ti_premia;
            }else{
                nomeConcorso = (concorso.getDesConcorso() == null || concorso.getDesConcorso().isEmpty() ? "" : concorso.getDesConcorso());
                imageUrl = concorso.getDesUrlImageDettaglioConcorso();
            }
            textViewNomeConcorso.setText(nomeConcorso);

            // A null or empty URL skips Glide entirely.
            if(imageUrl != null && !imageUrl.isEmpty()){
                if(placeholderResource == null) {
                    Glide.with(mContext)
                            .load(imageUrl)
                            .apply(RequestOptions.placeholderOf(R.drawable.bimbo_1024))
                            .into(imageView);
                }else{
                    Glide.with(mContext)
                            .load(imageUrl)
                            .apply(RequestOptions.placeholderOf(placeholderResource))
                            .into(imageView);
                }
            }else{
                // Without a URL, kinds 1 and 2 show their bundled image. Other kinds clear the
                // image so a recycled row does not keep an old one.
                if(placeholderResource != null){
                    imageView.setImageResource(placeholderResource.intValue());
                }else{
                    imageView.setImageDrawable(null);
                }
            }

            // A recycled row gets the default label back when the flag is not set.
            if(concorso.getIndNascondiPulsante() != null && concorso.getIndNascondiPulsante()){
                buttonScopriDiPiu.setText(R.string.helper_title_page_6);
            } else {
                buttonScopriDiPiu.setText("Scopri di più");
            }
        }

        @Override
        public void onClick(View view) {
            // Ignores taps when there is no listener or the row has no adapter position, e.g.
            // while it is being removed.
            if(mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                mListener.onPartecipaConcorsoClicked(mConcorsi.get(getAdapterPosition()));
            }
        }
    }
}
