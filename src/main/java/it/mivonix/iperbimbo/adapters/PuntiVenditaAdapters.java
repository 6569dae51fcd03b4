/*
 * Feeds a RecyclerView with store rows: each row is inflated from row_punto_vendita and shows one
 * text built from the store's city, with the address appended when the adapter was built with
 * showAddress true. Tapping a row passes the store at the tapped position to the listener given to
 * the constructor. The adapter reads the list it was handed on every bind and click, so that list
 * must stay in step with the notifications sent to the RecyclerView.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.PuntoVendita;

import java.util.List;

public class PuntiVenditaAdapters extends RecyclerView.Adapter<PuntiVenditaAdapters.ViewHolder> {
    private Context mContext;
    private List<PuntoVendita> mPuntiVendita;
    private PuntoVenditaClickedListener mListener;
    /**
     * Fixed at construction; when true, bind appends a non-empty address after the city.
     */
    private boolean mShowAddress;

    public PuntiVenditaAdapters(Context context, List<PuntoVendita> puntiVenditaList, PuntoVenditaClickedListener listener, boolean showAddress) {
        mContext = context;
        mPuntiVendita = puntiVenditaList;
        mListener = listener;
        mShowAddress = showAddress;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.row_punto_vendita, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mPuntiVendita.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return (mPuntiVendita == null) ? 0 : mPuntiVendita.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewCitta;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewCitta = itemView.findViewById(R.id.textViewCitta);
            itemView.setOnClickListener(this);
        }

        public void bind(PuntoVendita puntoVendita) {
            String city = puntoVendita.getCitta();
            if (city != null ){
                // Backslashes are stripped from the city text, so Milano followed by a backslash
                // shows as Milano.
                city = city.replace("\\", "");
            }

            String address = puntoVendita.getIndirizzo();
            // With a city of Roma and an address of Via Po 1 the row reads Roma, Via Po 1; a null
            // or empty address leaves the city text alone.
            if (mShowAddress &&address != null && !address.isEmpty()){
                // Without a city the address stands alone; a null city with no address shows an
                // empty row.
                city = city == null ? address : city + ", " + address;
            }

            textViewCitta.setText(city);
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while an adapter update is still waiting for layout, so
            // such taps are dropped rather than indexing the list with -1.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onPuntoVenditaClicked(mPuntiVendita.get(
                        getAdapterPosition()));
            }
        }
    }

    public interface PuntoVenditaClickedListener {
        void onPuntoVenditaClicked(PuntoVendita puntoVendita);
    }
}
