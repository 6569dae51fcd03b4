// Stand-in for com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler (PinchToZoom library, not served
// in a usable form). Written from this app's callers: an OnTouchListener for an ImageView that
// switches it to a MATRIX scale type starting from its current image matrix, then pans with one
// finger and pinch-zooms (around the fingers' midpoint) with two, never below the starting scale.
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {
    private final Matrix start = new Matrix();
    private final Matrix current = new Matrix();
    private final float[] values = new float[9];
    private float startX, startY, startDistance, minScale;
    private boolean pinching;

    public ImageMatrixTouchHandler(Context context) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView image = (ImageView) view;
        if (image.getDrawable() == null) return false;
        if (minScale == 0) {
            // First touch: what is on screen (the matrix the scale type computed) becomes the base.
            Matrix shown = new Matrix(image.getImageMatrix());
            image.setScaleType(ImageView.ScaleType.MATRIX);
            image.setImageMatrix(shown);
            shown.getValues(values);
            minScale = values[Matrix.MSCALE_X];
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Once zoomed in, a drag pans the image instead of scrolling a parent (e.g. a pager).
                image.getImageMatrix().getValues(values);
                view.getParent().requestDisallowInterceptTouchEvent(values[Matrix.MSCALE_X] > minScale * 1.01f);
                begin(image, event, false);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                begin(image, event, event.getPointerCount() >= 2);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue panning with a remaining finger from where things are now.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                current.set(image.getImageMatrix());
                start.set(current);
                startX = event.getX(keep);
                startY = event.getY(keep);
                pinching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                current.set(start);
                if (pinching && event.getPointerCount() >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    float scale = distance(event) / startDistance;
                    start.getValues(values);
                    scale = Math.max(scale, minScale / values[Matrix.MSCALE_X]);
                    current.postTranslate(midX - startX, midY - startY);
                    current.postScale(scale, scale, midX, midY);
                } else {
                    current.postTranslate(event.getX() - startX, event.getY() - startY);
                }
                image.setImageMatrix(current);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                pinching = false;
                break;
        }
        return true;
    }

    private void begin(ImageView image, MotionEvent event, boolean twoFingers) {
        start.set(image.getImageMatrix());
        pinching = twoFingers;
        if (twoFingers) {
            startX = (event.getX(0) + event.getX(1)) / 2;
            startY = (event.getY(0) + event.getY(1)) / 2;
            startDistance = Math.max(1f, distance(event));
        } else {
            startX = event.getX();
            startY = event.getY();
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
