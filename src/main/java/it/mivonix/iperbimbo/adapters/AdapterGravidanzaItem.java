/*
 * Shows a list of titled text items as rows, sorted once by GravidanzaItemComparator when the
 * adapter is built. Each row's holder sets an upper-cased title and a body text, and it hides the
 * title on the first row.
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
import it.mivonix.iperbimbo.data.GravidanzaResponseItem;
import it.mivonix.iperbimbo.util.GravidanzaItemComparator;

import java.util.Collections;
import java.util.List;

public class AdapterGravidanzaItem extends RecyclerView.Adapter<AdapterGravidanzaItem.ViewHolder> {
    private Context mContext;
    private List<GravidanzaResponseItem> mItems;

    public AdapterGravidanzaItem(Context context, List<GravidanzaResponseItem> items) {
        this.mContext = context;
        this.mItems = items;

        // Sorts the caller's list in place, so the caller sees the new order too. The comparator
        // sets the order, and a null list would throw here.
        Collections.sort(mItems, new GravidanzaItemComparator());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_gravidanza_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        TextView textViewText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewText = itemView.findViewById(R.id.textViewText);
        }

        public void bind(GravidanzaResponseItem item) {
            // Visibility is set in both branches because holders are reused. A holder that last
            // showed row 0 would otherwise keep its title hidden at another position.
            if (getAdapterPosition() == 0) {
                textViewTitle.setVisibility(View.GONE);
            } else {
                textViewTitle.setVisibility(View.VISIBLE);
            }

            // toUpperCase uses the default locale, and a null title throws here.
            textViewTitle.setText(item.getDesTitolo().toUpperCase());
            textViewText.setText(item.getDesDescrizione());
        }
    }
}
