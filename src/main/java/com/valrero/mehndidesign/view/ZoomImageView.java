package com.valrero.mehndidesign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms by pinch and by double tap, pans while zoomed, and hands its taps to the
 * OnDoubleTapListener set on it.
 */
public class ZoomImageView extends ImageView {

    static final float MAX_ZOOM = 3f;
    static final float DOUBLE_TAP_ZOOM = 2f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    GestureDetector.OnDoubleTapListener doubleTapListener;
    float zoom = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        ZoomGestureListener listener = new ZoomGestureListener(this);
        scaleDetector = new ScaleGestureDetector(context, listener);
        gestureDetector = new GestureDetector(context, listener);
        gestureDetector.setOnDoubleTapListener(listener);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    /**
     * Sets the zoom, kept between 1 and MAX_ZOOM, and keeps the pan inside the zoomed image.
     */
    void setZoom(float newZoom) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, newZoom));
        setScaleX(zoom);
        setScaleY(zoom);
        panBy(0, 0);
    }

    void panBy(float dx, float dy) {
        float maxX = (zoom - 1f) * getWidth() / 2f;
        float maxY = (zoom - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }

    /**
     * True while a zoomed image can still pan in that direction (negative: towards its left
     * edge), so the pager leaves the drag to the image.
     */
    public boolean canPanHorizontally(int direction) {
        float maxX = (zoom - 1f) * getWidth() / 2f;
        return direction < 0 ? getTranslationX() < maxX : getTranslationX() > -maxX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
