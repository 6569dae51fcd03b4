/*
 * Lists courses in a RecyclerView; each row_corso row shows the course title and an image loaded
 * with Glide. Only the row's buttonScopriDiPiu reports a click, passing the CorsoResponse at that
 * position to an optional CorsoClickedListener, so tapping elsewhere on the row does nothing.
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
import it.mivonix.iperbimbo.data.CorsoResponse;

import java.util.List;

public class AdapterCorsi extends RecyclerView.Adapter<AdapterCorsi.ViewHolder> {

    public interface CorsoClickedListener {
        void onCorsoClicked(CorsoResponse corso);
    }

    private Context mContext;
    private List<CorsoResponse> mCorsi;
    private CorsoClickedListener mListener;

    public AdapterCorsi(Context context, List<CorsoResponse> corsi,
                        CorsoClickedListener listener) {
        mContext = context;
        mCorsi = corsi;
        mListener = listener;
    }

    @Override
    public AdapterCorsi.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_corso, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterCorsi.ViewHolder holder, int position) {
        CorsoResponse c = mCorsi.get(position);
        holder.bind(c);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        if (mCorsi == null) {
            return 0;
        }

        return mCorsi.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewNomeCorso;
        ImageView imageView;
        Button buttonScopriDiPiu;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewNomeCorso = itemView.findViewById(R.id.textViewNomeCorso);
            imageView = itemView.findViewById(R.id.imageView);
            buttonScopriDiPiu = itemView.findViewById(R.id.buttonScopriDiPiu);

            // Only the button is wired to the holder, not the whole row.
            buttonScopriDiPiu.setOnClickListener(this);
        }

        public void bind(CorsoResponse corso) {
            textViewNomeCorso.setText(corso.getTitle());

            // The image is requested for every course, with the bimbo_1024 drawable shown as the
            // placeholder until it arrives.
            Glide.with(mContext)
                    .load(corso.getImage())
                    .apply(RequestOptions.placeholderOf(R.drawable.bimbo_1024))
                    .into(imageView);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped without a listener; otherwise the course is read at the holder's
            // adapter position at the moment the button is pressed.
            if (mListener != null) {
                int pos = getAdapterPosition();
                CorsoResponse corso = mCorsi.get(pos);
                mListener.onCorsoClicked(corso);
            }
        }
    }
}
