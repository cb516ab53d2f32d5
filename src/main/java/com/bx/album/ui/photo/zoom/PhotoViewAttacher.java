/*
 * Zooms and pans an ImageView by transforming the view itself: gestures edit the zoom matrix, and
 * apply() copies its scale and translation into the view's scale and translation properties around
 * a top-left pivot. Touches are first mapped out of the zoomed view into its unzoomed frame, so
 * detector positions stay steady while the view moves.
 */
package com.bx.album.ui.photo.zoom;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * The gestures of a PhotoView: pinch to zoom (1x to 3x around the fingers), drag while zoomed,
 * double tap to zoom in or back, and a single tap reported with its place on the photo (as a
 * fraction of its width and height) and with its place in the view (in pixels).
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MAX_SCALE = 3f;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix zoom = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    /**
     * Current zoom, held between 1 and MAX_SCALE by zoomTo, so each new scale can be applied to
     * the matrix as a ratio.
     */
    private float scale = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestures = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                float[] photo = photoPoint(e.getX(), e.getY());
                if (photoTapListener != null && photo != null) {
                    photoTapListener.onPhotoTap(imageView, photo[0], photo[1]);
                }
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: any zoom above 1 goes back to 1, otherwise to 2 centred on
                // the tap.
                zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // Panning happens only while zoomed; dx and dy are the distance scrolled since
                    // the last event, old minus new, hence the negation.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    private float[] photoPoint(float x, float y) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        Rect b = drawable.getBounds();
        if (b.width() <= 0 || b.height() <= 0) {
            return null;
        }
        // Image matrix, padding and the view's own transform together map drawable pixels to the
        // frame the touch events were mapped into; the inverse takes the tap back to drawable
        // pixels.
        Matrix m = new Matrix(imageView.getImageMatrix());
        m.postTranslate(imageView.getPaddingLeft(), imageView.getPaddingTop());
        m.postConcat(imageView.getMatrix());
        Matrix inverse = new Matrix();
        if (!m.invert(inverse)) {
            return null;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        // With bounds 0..200 by 0..100, a tap mapping to (50, 75) gives (0.25, 0.75); outside 0..1
        // the result is null, skipping the photo listener while the view listener still fires.
        p[0] = (p[0] - b.left) / b.width();
        p[1] = (p[1] - b.top) / b.height();
        if (p[0] < 0 || p[0] > 1 || p[1] < 0 || p[1] > 1) {
            return null;
        }
        return p;
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        // Scales by the ratio of new to old around the focus: from 2, a pinch asking for 4 is
        // clamped to 3 and applies 1.5.
        zoom.postScale(newScale / scale, newScale / scale, focusX, focusY);
        scale = newScale;
        // Back at 1 the matrix is reset so leftover pan offsets vanish; the clamp and the double
        // tap both yield exactly 1f.
        if (scale == 1f) {
            zoom.reset();
        }
        apply();
    }

    private void apply() {
        RectF bounds = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
        zoom.mapRect(bounds);
        // Keeps the zoomed frame covering the view: a left edge right of 0 is pulled back,
        // otherwise a gap on the right is closed; width 100 at 2x panned to -150..50 gets dx 50,
        // giving -100..100.
        float dx = bounds.left > 0 ? -bounds.left : Math.max(0, imageView.getWidth() - bounds.right);
        float dy = bounds.top > 0 ? -bounds.top : Math.max(0, imageView.getHeight() - bounds.bottom);
        zoom.postTranslate(dx, dy);
        float[] values = new float[9];
        zoom.getValues(values);
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.setScaleX(values[Matrix.MSCALE_X]);
        imageView.setScaleY(values[Matrix.MSCALE_Y]);
        imageView.setTranslationX(values[Matrix.MTRANS_X]);
        imageView.setTranslationY(values[Matrix.MTRANS_Y]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(imageView.getMatrix());
        scaleGestures.onTouchEvent(parentEvent);
        gestures.onTouchEvent(parentEvent);
        parentEvent.recycle();
        return true;
    }
}
