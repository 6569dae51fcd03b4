/*
 * Adapter for a list of children shown in a dialog. Each row_figlio_dialog row shows the child's
 * sex as a coloured letter and the birth date as month and year. A tap on the delete icon calls
 * onFiglioDeleted, and a tap anywhere else on the row calls onFiglioSelected, both with the Figli
 * at that position. The adapter itself never removes an item from the list.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.Figli;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class AdapterFigliDialog extends RecyclerView.Adapter<AdapterFigliDialog.ViewHolder> {

    public interface FigliInteractionListener {
        void onFiglioDeleted(Figli figlio);
        void onFiglioSelected(Figli figlio);
    }

    private Context mContext;
    private List<Figli> mFigli;

    private FigliInteractionListener mListener;

    public AdapterFigliDialog(Context context, List<Figli> figli,
                              FigliInteractionListener listener) {
        mContext = context;
        // The list is kept by reference; a null list counts as empty in getItemCount.
        mFigli = figli;

        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_figlio_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Figli f = mFigli.get(position);
        holder.bind(f);
    }

    @Override
    public int getItemCount() {
        if (mFigli == null) {
            return 0;
        }

        return mFigli.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView textViewSex;
        TextView textViewData;
        ImageView imageViewDelete;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewSex = itemView.findViewById(R.id.textViewSex);
            textViewData = itemView.findViewById(R.id.textViewData);
            imageViewDelete = itemView.findViewById(R.id.imageViewDelete);
            // The delete icon and the row share the holder as listener, and onClick tells them
            // apart by view id.
            imageViewDelete.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        public void bind(Figli figli) {

            // Sesso
            String sesso = figli.getFlgSesso().toLowerCase();
            if (sesso.equals("M".toLowerCase())) {
                textViewSex.setText("M");
                textViewSex.setTextColor(Color.parseColor("#89CFF0"));
            } else if (sesso.equals("F".toLowerCase())) {
                textViewSex.setText("F");
                textViewSex.setTextColor(Color.parseColor("#FFB6C1"));
            } else {
                textViewSex.setText("");
            }

            try {
                // Data di nascita
                DateTime d = new DateTime(figli.getDatNascita());
                String dateFormatted = d.toString(DateTimeFormat.forPattern("MMMM yyyy"));
                textViewData.setText(dateFormatted);
            } catch (Exception ex) {
                textViewData.setText("--");
            }
        }

        @Override
        public void onClick(View view) {
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The delete icon is checked by id first; every other click, including one on the
                // row itself, counts as a selection.
                if (view.getId() == R.id.imageViewDelete) {
                    mListener.onFiglioDeleted(mFigli.get(getAdapterPosition()));
                } else {
                    mListener.onFiglioSelected(mFigli.get(getAdapterPosition()));
                }
            }
        }
    }
}
