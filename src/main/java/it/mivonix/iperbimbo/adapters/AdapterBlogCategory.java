/*
 * Shows blog categories, typed as CategoriaVolantino, in a RecyclerView, with each item's name and
 * local icon in a row_categoria_blog row. The whole row reports the tapped category to an optional
 * CategorySelectedListener. Icons are drawable resource ids carried by the items themselves, so no
 * image loading happens here.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.CategoriaVolantino;

import java.util.List;

public class AdapterBlogCategory extends RecyclerView.Adapter<AdapterBlogCategory.ViewHolder> {

    public interface CategorySelectedListener {
        void onCategorySelected(CategoriaVolantino categoria);
    }

    private Context mContext;
    private List<CategoriaVolantino> mCategorie;
    private CategorySelectedListener mListener;

    public AdapterBlogCategory(Context context, List<CategoriaVolantino> categorie,
                               CategorySelectedListener listener) {
        mContext = context;
        mCategorie = categorie;
        mListener = listener;
    }

    @Override
    public AdapterBlogCategory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_categoria_blog,
                parent, false);

        return new AdapterBlogCategory.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterBlogCategory.ViewHolder holder, int position) {
        CategoriaVolantino v = mCategorie.get(position);
        holder.bind(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        if (mCategorie == null) {
            return 0;
        }

        return mCategorie.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        /** Testo della categoria */
        private TextView textViewNomeCategoria;

        /** Immagine della categoria*/
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable, and the holder handles the click.
            itemView.setOnClickListener(this);
            textViewNomeCategoria = itemView.findViewById(R.id.textViewCategoryName);
            imageView = itemView.findViewById(R.id.imageView);
        }

        public void bind(CategoriaVolantino volantino) {
            // Nome
            textViewNomeCategoria.setText(volantino.getName());

            // The icon is a resource id that may be null; null falls back to a plain placeholder
            // drawable, and because both branches set an image, a recycled row always gets the
            // icon of its current category.
            Integer resource = volantino.getIconResource();
            if (resource == null) {
                imageView.setImageResource(R.drawable.square_white_margin);
            } else {
                imageView.setImageResource(resource);
            }
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored when no listener was given; otherwise the category at the holder's
            // current adapter position is passed on.
            if (mListener != null) {
                int pos = getAdapterPosition();
                mListener.onCategorySelected(mCategorie.get(pos));
            }
        }
    }
}
