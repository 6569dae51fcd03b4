/*
 * Feeds a RecyclerView with store-name rows, reusing the row_punto_vendita layout and its
 * textViewCitta view to show each item's name. The list is held as given and read on every bind
 * and click. A tap on a row passes the item at the tapped position to the listener from the
 * constructor, if one was given.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.StoreNomeResponseValue;

import java.util.List;

public class PuntiVenditaNomeAdapter extends RecyclerView.Adapter<PuntiVenditaNomeAdapter.ViewHolder> {
    private Context mContext;
    private List<StoreNomeResponseValue> mPuntiVendita;
    private PuntoVenditaClickedListener mListener;

    public PuntiVenditaNomeAdapter(Context context,
                                   List<StoreNomeResponseValue> puntiVenditaList,
                                   PuntoVenditaClickedListener listener) {
        mContext = context;
        mPuntiVendita = puntiVenditaList;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(mContext)
                                        .inflate(R.layout.row_punto_vendita,
                                                 viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mPuntiVendita.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return (mPuntiVendita == null) ? 0 : mPuntiVendita.size();
    }

    class ViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

        TextView textViewCitta;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewCitta = itemView.findViewById(R.id.textViewCitta);
            // The holder itself listens for clicks on the whole row and resolves the item from its
            // current adapter position.
            itemView.setOnClickListener(this);
        }

        public void bind(StoreNomeResponseValue puntoVenditaName) {
            // The name is shown as received, without the backslash stripping or address joining
            // the store-list adapter does.
            textViewCitta.setText(puntoVenditaName.getName());
        }

        @Override
        public void onClick(View v) {
            // As in the store list, a click during a pending layout gives position -1 and is
            // ignored.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onPuntoVenditaClicked(mPuntiVendita.get(
                        getAdapterPosition()));
            }
        }
    }

    /**
     * Receives the tapped item itself, not its position; it is called only when the adapter was
     * given a non-null listener.
     */
    public interface PuntoVenditaClickedListener {
        void onPuntoVenditaClicked(StoreNomeResponseValue puntoVendita);
    }
}
