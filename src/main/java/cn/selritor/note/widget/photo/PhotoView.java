/*
 * Keeps three matrices: baseMatrix fits the drawable into the view, suppMatrix holds the user's
 * zoom and pan, and their product, drawMatrix, becomes the image matrix. Touches go to a
 * ScaleGestureDetector and, when no pinch is running, to a GestureDetector. Each gesture edits
 * suppMatrix and then calls applyMatrix, which keeps the picture inside the view. resetMatrix
 * rebuilds baseMatrix and clears suppMatrix whenever the drawable, the size or the fit mode
 * changes. Tap positions are measured against getDisplayRect, the drawable's bounds mapped through
 * drawMatrix.
 */
package cn.selritor.note.widget.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoomable image: the picture is fitted into the view (or, for a long picture, to the view's
 * width from its top); pinching zooms between 1x and 3x, dragging pans, a double tap toggles 2x.
 * Taps and long presses on the picture are reported as fractions (0 to 1) of its width and
 * height.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener onPhotoTapListener;
    private OnPhotoLongClickListener onPhotoLongClickListener;
    private boolean fitWidth;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnPhotoLongClickListener {
        void onLongClick(float x, float y);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is required for setImageMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The product is clamped first, then the factor is recomputed so the post-scale
                // lands exactly on the limit. At scale 2.8 with a pinch factor of 1.2, the target
                // is 3 and the factor becomes about 1.071.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
                factor = target / getScale();
                // Scaling about the focus point keeps the spot between the fingers still.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the GestureDetector go on to report scrolls,
                // taps and long presses for the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so
                // negating them moves the picture with the finger; applyMatrix then takes back any
                // move past an edge.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (onPhotoTapListener != null && rect.contains(e.getX(), e.getY())) {
                    // For example, with the rect's left at 100 and a width of 400, a tap at x 300
                    // reports 0.5.
                    onPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x the picture zooms to 2x about the tap point; at 2x or more it returns
                // to 1x, so from 3x the factor is 1/3.
                float target = getScale() < 2f ? 2f : 1f;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (onPhotoLongClickListener != null && rect.contains(e.getX(), e.getY())) {
                    onPhotoLongClickListener.onLongClick((e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    public void setOnLongClickListener(OnPhotoLongClickListener listener) {
        this.onPhotoLongClickListener = listener;
    }

    /**
     * Shows a long picture (width x height pixels, the file id and path) fitted to the view's
     * width from its top, so it is read by panning down.
     */
    public void setImageFilePath(int width, int height, String id, String path) {
        // Nothing here clears fitWidth, so later drawables and size changes are also fitted to the
        // width.
        fitWidth = true;
        resetMatrix();
    }

    /**
     * Zoom on top of the fitted size: 1 when not zoomed.
     */
    public float getScale() {
        // Only the X scale is read. suppMatrix is only ever scaled by equal factors on both axes
        // and translated, so this value stands for both axes.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Where the picture is drawn now, in view pixels.
     */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            displayRect.setEmpty();
        } else {
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The returned RectF is a shared field that the next call overwrites, so a caller that
            // keeps it must copy it.
            getDrawMatrix().mapRect(displayRect);
        }
        return displayRect;
    }

    private Matrix getDrawMatrix() {
        // The base fit is applied first and the user matrix after it, so zoom and pan work in view
        // pixels on top of the fitted picture.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor sets android:src before this class's fields exist.
        if (baseMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the fit scale, so zoom and pan are cleared along with it.
        resetMatrix();
    }

    private void resetMatrix() {
        Drawable drawable = getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or a positive intrinsic size (a colour drawable
        // reports -1), the base stays the identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            if (fitWidth) {
                // A 1080 px wide view showing a 540 px wide picture gives a scale of 2, with the
                // picture starting at the top left; its height may run past the view.
                float scale = getWidth() / dw;
                baseMatrix.postScale(scale, scale);
            } else {
                // CENTER keeps the aspect ratio and centres the picture: 200 × 100 fitted into 400
                // × 400 gives a scale of 2 and a 100 px margin above and below.
                baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, getWidth(), getHeight()),
                        Matrix.ScaleToFit.CENTER);
            }
        }
        applyMatrix();
    }

    /**
     * Keeps the picture on screen: it may not be dragged past its edges, and a picture smaller
     * than the view stays centred.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        float dx = 0;
        float dy = 0;
        if (!rect.isEmpty()) {
            // A picture no wider than the view is centred; a wider one is pulled back to close any
            // gap at its left or right edge. For example, a 300 px picture in a 400 px view with
            // its left at 20 gets dx = 50 - 20 = 30.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                // In fit-width mode a picture shorter than the view is pinned to the top instead
                // of centred.
                dy = fitWidth ? -rect.top : (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
        }
        // The correction goes into suppMatrix, so the clamped position carries over to the next
        // gesture.
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getDrawMatrix());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Skipping the gesture detector during a pinch keeps the two fingers' motion from also
        // being read as a drag or a tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // When zoomed in or touched with several fingers, the parent, such as a pager, is asked
        // not to intercept, so panning stays with this view.
        if (getScale() > 1f || event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always consuming the event makes this view receive the whole gesture.
        return true;
    }
}
