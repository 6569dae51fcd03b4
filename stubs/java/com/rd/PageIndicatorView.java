// Stand-in for com.rd.PageIndicatorView (PageIndicatorView library, not served in a usable form).
// Written from this app's callers: a View that draws one dot per page and fills the selected one.
// It follows a ViewPager given by setViewPager or by the layout attribute app:piv_viewPager
// (an attr of that name must be declared in the app's res/values for the layout to link).
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, gap;
    private int count, selection;
    private int viewPagerId = View.NO_ID;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCount(adapter.getCount());
        }
    };

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // In this stub the dot radius and the gap between dots are fixed, and the dot colours are
        // fixed too. The library's piv_ attributes for count, radius, padding, colours and
        // animation are not read; only piv_viewPager is.
        radius = 4 * density;
        gap = 8 * density;
        int attr = getResources().getIdentifier("piv_viewPager", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            viewPagerId = a.getResourceId(0, View.NO_ID);
            a.recycle();
        }
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    /**
     * In this stub a new selection is redrawn at once, with none of the library's animations
     * between dots.
     */
    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
        pager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> follow(newAdapter));
        follow(pager.getAdapter());
    }

    private void follow(PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        setCount(adapter == null ? 0 : adapter.getCount());
        setSelection(viewPager.getCurrentItem());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The nearest ancestor holding a view with the attribute's id gives the pager.
        for (ViewParent p = getParent(); viewPager == null && viewPagerId != View.NO_ID && p instanceof View; p = p.getParent()) {
            View v = ((View) p).findViewById(viewPagerId);
            if (v instanceof ViewPager) setViewPager((ViewPager) v);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = count * 2 * radius + Math.max(0, count - 1) * gap;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - row) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++, x += 2 * radius + gap) {
            paint.setColor(i == selection ? 0xDD000000 : 0x44000000);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
