// Stand-in for com.rtugeek.android.colorseekbar.ColorSeekBar (ColorSeekBar library, not served in a
// usable form). Written from this app's callers: a horizontal bar painted with a colour gradient;
// touching or dragging along it picks the colour under the thumb, which getColor returns and the
// OnColorChangeListener receives (bar position 0..100, alpha 255, colour).
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int[] COLORS = {0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
            0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF};
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight, thumbRadius;
    private float fraction;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        // This stub reads no layout attributes, so the colour stops, bar height and thumb size are
        // fixed. The library lets these be set in the layout.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 8 * density;
        thumbRadius = 12 * density;
        thumb.setStyle(Paint.Style.STROKE);
        thumb.setStrokeWidth(3 * density);
        thumb.setColor(0xFF9E9E9E);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at the thumb, interpolated between the two gradient stops around it. */
    public int getColor() {
        float f = fraction * (COLORS.length - 1);
        int i = Math.min((int) f, COLORS.length - 2);
        float t = f - i;
        int a = COLORS[i], b = COLORS[i + 1];
        int color = 0xFF000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int ca = (a >> shift) & 0xFF, cb = (b >> shift) & 0xFF;
            color |= Math.round(ca + (cb - ca) * t) << shift;
        }
        return color;
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bar.setShader(new LinearGradient(left(), 0, right(), 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawRoundRect(left(), cy - barHeight / 2, right(), cy + barHeight / 2, barHeight / 2, barHeight / 2, bar);
        canvas.drawCircle(left() + fraction * (right() - left()), cy, thumbRadius - thumb.getStrokeWidth() / 2, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touch point picks the colour too
            case MotionEvent.ACTION_MOVE:
                float width = right() - left();
                fraction = width <= 0 ? 0 : Math.max(0f, Math.min(1f, (event.getX() - left()) / width));
                invalidate();
                // This stub has no alpha bar, so the alpha argument is always 255.
                if (listener != null) listener.onColorChangeListener(Math.round(fraction * 100), 255, getColor());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
