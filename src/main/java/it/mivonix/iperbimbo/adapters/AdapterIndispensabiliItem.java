/*
 * Shows a checklist whose ticks are stored in the default SharedPreferences, keyed by each item's
 * prgIndispensabili number written as a string. bind reads the stored tick into the checkbox. The
 * holder's checkbox listener writes each change back through setChecked, looking the item up by
 * adapter position. Items with equal numbers share one stored tick.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.IndispensabiliItem;

import java.util.List;

public class AdapterIndispensabiliItem extends RecyclerView.Adapter<AdapterIndispensabiliItem.ViewHolder> {
    private Context mContext;
    private List<IndispensabiliItem> mItems;

    private SharedPreferences mPrefs;

    public AdapterIndispensabiliItem(Context context, List<IndispensabiliItem> items) {
        this.mContext = context;
        this.mItems = items;

        // The default preferences are app-wide, so these numeric keys sit beside any other keys
        // stored there.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_indispensabile, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    private boolean isChecked(int prgIndispensabili) {
        // The key is the number as decimal text, for example 12 becomes "12". A key that was never
        // written reads as unticked.
        return mPrefs.getBoolean(prgIndispensabili + "", false);
    }

    private void setChecked(int prgIndispensabili, boolean checked) {
        // commit writes to storage synchronously before returning.
        mPrefs.edit().putBoolean(prgIndispensabili + "", checked).commit();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CheckBox.OnCheckedChangeListener {
        TextView textView;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
            checkBox = itemView.findViewById(R.id.checkBox);
            // The listener is set once per holder, and later binds change only the checked state.
            checkBox.setOnCheckedChangeListener(this);
        }

        public void bind(IndispensabiliItem item) {
            textView.setText(item.getDesDescrizione());

            // Both branches set the state because a reused holder may still show the previous
            // item's tick.
            if (isChecked(item.getPrgIndispensabili())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uses the adapter position, not the item passed to bind. A change at NO_POSITION (-1)
            // is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            IndispensabiliItem item = mItems.get(getAdapterPosition());
            setChecked(item.getPrgIndispensabili(), isChecked);
        }
    }
}
