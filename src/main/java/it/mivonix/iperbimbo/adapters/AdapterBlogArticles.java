/*
 * Lists blog articles in a RecyclerView, inflating one row_blog_article row per item and filling
 * it with the title, a plain-text summary and an image from each BlogArticle. Row taps go to an
 * optional ArticleSelectedListener, which receives the article at the tapped position. The list is
 * stored by reference, so a caller that changes it must also notify the adapter.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import it.mivonix.iperbimbo.R;
import it.mivonix.iperbimbo.data.BlogArticle;

import java.util.List;

public class AdapterBlogArticles extends RecyclerView.Adapter<AdapterBlogArticles.ViewHolder> {

    /**
     * Called for a tapped row with the article object taken from the adapter's list.
     */
    public interface ArticleSelectedListener {
        void onArticleSelected(BlogArticle article);
    }

    private Context mContext;
    private List<BlogArticle> mArticles;

    private ArticleSelectedListener mListener;

    public AdapterBlogArticles(Context context, List<BlogArticle> articles,
                               ArticleSelectedListener listener) {
        mContext = context;
        // A null list is accepted and counts as empty in getItemCount.
        mArticles = articles;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_blog_article, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterBlogArticles.ViewHolder holder, int position) {
        BlogArticle art = mArticles.get(position);
        holder.bind(art);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached for it.
        if (mArticles == null) {
            return 0;
        }

        return mArticles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        /** Testo del titolo dell'articolo. */
        private TextView textViewArticleTitle;

        /** Immagine dell'articolo.*/
        private ImageView imageView;

        /** Descrizione dell'articolo.*/
        private TextView textViewLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and the holder itself acts as its listener.
            itemView.setOnClickListener(this);
            textViewArticleTitle = itemView.findViewById(R.id.textViewArticleTitle);
            imageView = itemView.findViewById(R.id.imageView);
            textViewLabel = itemView.findViewById(R.id.textViewLabel);
        }

        public void bind(BlogArticle art) {
            // Titolo
            if (art.getTitle() != null) {
                // The title keeps its HTML formatting; a null title clears the text so a recycled
                // row never shows the previous article's title.
                Spanned titolo = Html.fromHtml(art.getTitle());
                textViewArticleTitle.setText(titolo);
            } else {
                textViewArticleTitle.setText("");
            }

            // Description
            if (art.getDescription() != null) {
                Spanned descricaoHtml = Html.fromHtml(art.getDescription());
                String descricao = descricaoHtml.toString();
                // The description is flattened: its HTML is parsed, turned into plain text and
                // stripped of every newline, so for example "<p>Uno</p><p>Due</p>" shows as
                // "UnoDue".
                descricao = descricao.replace("\n", "");
                textViewLabel.setText(descricao);
            } else {
                textViewLabel.setText("");
            }

            // Immagine
            if (art.getImage() != null) {
                RequestOptions requestOptions = new RequestOptions();
                // The same drawable serves as the placeholder while the image loads and as the
                // image when the article has none.
                requestOptions = requestOptions.placeholder(R.drawable.bimbo_60);

                Glide.with(mContext)
                    .load(art.getImage())
                    .apply(requestOptions)
                    .into(imageView);
            } else {
                imageView.setImageResource(R.drawable.bimbo_60);
            }
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored without a listener; otherwise the article is looked up by the
            // holder's adapter position at the moment of the tap.
            if (mListener != null) {
                int pos = getAdapterPosition();
                mListener.onArticleSelected(mArticles.get(pos));
            }
        }
    }
}
