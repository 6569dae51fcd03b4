/*
 * Serves ViewPager pages, one per image URL: each page is inflated from layout_volantino_page, its
 * image is loaded with Glide and given pinch-to-zoom touch handling. The inflated page view itself
 * is the key object the pager tracks, and this adapter adds it to and removes it from the
 * container.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;

import it.mivonix.iperbimbo.R;

import java.util.List;

public class VolantinoAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mUrls;

    private LayoutInflater mLayoutInflater;

    public VolantinoAdapter(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;

        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return (mUrls == null) ? 0 : mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Since instantiateItem returns the page view as its key, a page matches its key only by
        // identity; the cast means the page layout's root must be a LinearLayout.
        return view == (LinearLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.layout_volantino_page, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        imageView.setOnTouchListener(new ImageMatrixTouchHandler(mContext));
        Glide.with(mContext)
             .load(mUrls.get(position))
             .into(imageView);

        // PagerAdapter leaves adding the page to the container to the adapter; destroyItem removes
        // the same view.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
