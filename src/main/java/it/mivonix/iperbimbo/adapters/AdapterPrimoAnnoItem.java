/*
 * Shows items as title-and-text rows using the row_gravidanza_item layout, in the given list order
 * with no sorting. Unlike AdapterGravidanzaItem, every row shows its title, including the first.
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
import it.mivonix.iperbimbo.data.PrimoAnnoResponseItem;

import java.util.List;

public class AdapterPrimoAnnoItem extends RecyclerView.Adapter<AdapterPrimoAnnoItem.ViewHolder> {
    private Context mContext;
    private List<PrimoAnnoResponseItem> mItems;

    public AdapterPrimoAnnoItem(Context context, List<PrimoAnnoResponseItem> items) {
        this.mContext = context;
        this.mItems = items;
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

        public void bind(PrimoAnnoResponseItem item) {
            // Upper-cases with the default locale, and a null title throws here.
            textViewTitle.setText(item.getDesTitolo().toUpperCase());
            textViewText.setText(item.getDesDescrizione());
        }
    }
}
