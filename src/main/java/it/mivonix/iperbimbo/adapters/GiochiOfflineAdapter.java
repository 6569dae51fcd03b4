/*
 * Lists games built from local data. Each GiocoHack row shows a drawable id and a name, and a tap
 * on the row's button passes that item to GiocoSelectedListener. The holder reads the item at its
 * current adapter position when the tap happens, so the list must stay in step with the adapter's
 * change notifications.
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

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.GiocoHack;

import java.util.List;

public class GiochiOfflineAdapter extends RecyclerView.Adapter<GiochiOfflineAdapter.ViewHolder> {

    private Context mContext;
    private List<GiocoHack> mGiochi;
    private GiocoSelectedListener mListener;

    public GiochiOfflineAdapter(Context context, List<GiocoHack> giochi, GiocoSelectedListener listener) {
        this.mContext = context;
        this.mGiochi = giochi;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_gioco_offline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GiocoHack item = mGiochi.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null.
        return mGiochi.size();
    }

    public interface GiocoSelectedListener{
        void onGiocoSelected(GiocoHack giocoHack);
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


            // Only the button reports a selection; the rest of the row has no listener here.
            buttonScopriDiPiu.setOnClickListener(this);
        }

        public void bind(GiocoHack giocoHack) {
            // getResId must return a valid drawable id, because it goes straight to
            // setImageResource.
            imageView.setImageResource(giocoHack.getResId());
            textViewNomeConcorso.setText(giocoHack.getNome());
        }

        @Override
        public void onClick(View view) {
                // Skips taps when there is no listener or the row has no current position.
                if(mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                    mListener.onGiocoSelected(mGiochi.get(getAdapterPosition()));
                }
        }
    }
}
