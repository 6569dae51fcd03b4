/*
 * Lists subcategories grouped under category headers. Each row shows its subcategory name and
 * icon, and shows the category name only where the category number differs from the previous
 * row's. The grouping relies on rows of one category being adjacent in the given list, which the
 * adapter never sorts. Row clicks pass the element at the clicked position to
 * SubcategoriaClickedListener.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.IndispensabiliSubcategorie;

import java.util.List;

public class AdapterIndispensabiliSubCategorie extends RecyclerView.Adapter<AdapterIndispensabiliSubCategorie.ViewHolder> {
    private Context mContext;
    private List<IndispensabiliSubcategorie> mSubCategorie;
    private SubcategoriaClickedListener mListener;

    public AdapterIndispensabiliSubCategorie(Context context, List<IndispensabiliSubcategorie> subCategorie, SubcategoriaClickedListener listener) {
        this.mContext = context;
        this.mSubCategorie = subCategorie;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_sub_categoria, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mSubCategorie.get(position));
    }

    @Override
    public int getItemCount() {
        return mSubCategorie == null ? 0 : mSubCategorie.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewCategoria;
        TextView textViewSubCategoria;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            textViewCategoria = itemView.findViewById(R.id.textViewCategoria);
            textViewSubCategoria = itemView.findViewById(R.id.textViewSubCategoria);
            imageView = itemView.findViewById(R.id.imageView);
        }

        public void bind(IndispensabiliSubcategorie subcategorie) {
            // The first row always shows its header. For example, category numbers 1, 1, 2 give
            // headers on rows 0 and 2 only.
            if (getAdapterPosition() == 0) {
                textViewCategoria.setVisibility(View.VISIBLE);
            } else {
                // Reads the previous element from the same list by adapter position, so the header
                // choice follows the list's current order.
                IndispensabiliSubcategorie prev = mSubCategorie.get(getAdapterPosition() - 1);
                // The boxed ids are compared by value.
                if (prev.getPrgCategoria().equals(subcategorie.getPrgCategoria())) {
                    textViewCategoria.setVisibility(View.GONE);
                } else {
                    textViewCategoria.setVisibility(View.VISIBLE);
                }
            }

            textViewCategoria.setText(subcategorie.getDesCategoria());
            textViewSubCategoria.setText(subcategorie.getDesSubcategoria());

            // A null icon falls back to square_white_margin, otherwise the Integer is used as a
            // drawable resource id. Setting an image in both branches replaces any icon left on a
            // reused holder.
            Integer resId = subcategorie.getIcona();
            if (resId == null) {
                imageView.setImageResource(R.drawable.square_white_margin);
            } else {
                imageView.setImageResource(resId);
            }
        }

        @Override
        public void onClick(View v) {
            // A click at NO_POSITION (-1), for example during a layout change, is ignored.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onSubcategoriaClicked(mSubCategorie.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Receives the list element at the clicked row's adapter position.
     */
    public interface SubcategoriaClickedListener {
        void onSubcategoriaClicked(IndispensabiliSubcategorie subcategorie);
    }
}
