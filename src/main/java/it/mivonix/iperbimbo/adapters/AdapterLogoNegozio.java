/*
 * Shows shop logos as rows. Each IconaNegozio either shows its drawable resource or, when it is a
 * placeholder, shows layoutNessunaFoto in place of the image. Clicks pass the element at the
 * clicked position to LogoClickedListener.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.IconaNegozio;

import java.util.List;

public class AdapterLogoNegozio extends RecyclerView.Adapter<AdapterLogoNegozio.ViewHolder> {
    private Context mContext;
    private List<IconaNegozio> mIcone;
    private LogoClickedListener mListener;

    public AdapterLogoNegozio(Context context, List<IconaNegozio> icone, LogoClickedListener listener) {
        this.mContext = context;
        this.mIcone = icone;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_logo_negozio, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mIcone.get(position));
    }

    @Override
    public int getItemCount() {
        return mIcone == null ? 0 : mIcone.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        LinearLayout layoutNessunaFoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            layoutNessunaFoto = itemView.findViewById(R.id.layoutNessunaFoto);

            itemView.setOnClickListener(this);
        }

        public void bind(IconaNegozio icona) {
            // Both views' visibility is set in each branch because a holder can move between
            // placeholder and real icons.
            if (icona.isPlaceHolder()) {
                imageView.setVisibility(View.GONE);
                layoutNessunaFoto.setVisibility(View.VISIBLE);
                // Clears the drawable so the hidden image view does not keep the previous row's
                // logo.
                imageView.setImageDrawable(null);
            } else {
                imageView.setVisibility(View.VISIBLE);
                layoutNessunaFoto.setVisibility(View.GONE);
                imageView.setImageResource(icona.getResourceId());
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener was given or while the holder has no adapter
            // position (NO_POSITION, -1).
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onLogoClicked(mIcone.get(getAdapterPosition()));
            }
        }
    }

    public interface LogoClickedListener {
        void onLogoClicked(IconaNegozio icona);
    }
}
