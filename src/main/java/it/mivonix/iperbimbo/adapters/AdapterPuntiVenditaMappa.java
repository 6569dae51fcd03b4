/*
 * Lists shops with city, address and distance, passing row clicks to PuntoVenditaClickedListener.
 * The noPosition flag controls the distance for all rows: setNoPosition hides it everywhere and
 * rebinds. Otherwise each row shows its readable distance, or a fixed text while that is null.
 * sortPunti reorders the list in place without notifying, so the caller must notify afterwards for
 * rows to show the new order.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.PuntoVendita;
import it.mivonix.iperbimbo.util.PuntoVenditaComparator;

import java.util.Collections;
import java.util.List;

public class AdapterPuntiVenditaMappa extends RecyclerView.Adapter<AdapterPuntiVenditaMappa.ViewHolder> {
    private Context mContext;
    private List<PuntoVendita> mPuntiVendita;
    private PuntoVenditaClickedListener mListener;

    /**
     * When true, bind hides the distance text on every row.
     */
    private boolean noPosition = false;

    public AdapterPuntiVenditaMappa(Context context, List<PuntoVendita> puntiVendita, PuntoVenditaClickedListener listener) {
        this.mContext = context;
        this.mPuntiVendita = puntiVendita;
        this.mListener = listener;
    }

    public void setNoPosition(boolean noPosition) {
        this.noPosition = noPosition;
        // Rebinds every row so the flag also takes effect on rows already on screen.
        notifyDataSetChanged();
    }

    public void sortPunti() {
        if (mPuntiVendita != null) {
            // Sorts the caller's list in place. No notify call follows, so visible rows keep their
            // old content until the caller notifies.
            Collections.sort(mPuntiVendita, new PuntoVenditaComparator());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_punto_vendita_mappa, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mPuntiVendita.get(position));
    }

    @Override
    public int getItemCount() {
        return mPuntiVendita == null ? 0 : mPuntiVendita.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewCitta;
        TextView textViewIndirizzo;
        TextView textViewDistanza;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewCitta = itemView.findViewById(R.id.textViewCitta);
            textViewIndirizzo = itemView.findViewById(R.id.textViewIndirizzo);
            textViewDistanza = itemView.findViewById(R.id.textViewDistanza);

            itemView.setOnClickListener(this);
        }

        public void bind(PuntoVendita pv) {
            textViewCitta.setText(pv.getCitta());
            textViewIndirizzo.setText(pv.getIndirizzo());

            // A null distance shows the fixed "Calcolo in corso.." text instead.
            String distanza = pv.getReadableDistanza();

            // Visibility is set in both branches because holders are reused across flag changes.
            if (noPosition) {
                textViewDistanza.setVisibility(View.GONE);
            } else {
                textViewDistanza.setVisibility(View.VISIBLE);

                if (distanza == null) {
                    textViewDistanza.setText("Calcolo in corso..");
                } else {
                    textViewDistanza.setText(distanza);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // A click at NO_POSITION (-1) is ignored.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onPuntoVenditaClicked(mPuntiVendita.get(getAdapterPosition()));
            }
        }
    }

    public interface PuntoVenditaClickedListener {
        void onPuntoVenditaClicked(PuntoVendita pv);
    }
}
