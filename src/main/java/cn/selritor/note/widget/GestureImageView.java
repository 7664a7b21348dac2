/*
 * Shows a zoomable image, paints a count badge over each marked region of it, and reports taps and
 * long presses as points in the image's own pixel space. Callers hand in the image size and the
 * regions through setPointAndRegion or setRegion, which also fix the badge size and a gap of one
 * tenth of the width. onDraw then maps each region's points by the current fit-and-zoom scale plus
 * the offset of the displayed image. The tap and long-press handlers multiply the coordinates they
 * receive by the same width and height before passing them on.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.prepare.PrepareFilePosition;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.util.HLog;
import cn.selritor.note.widget.photo.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GestureImageView extends PhotoView {
    /**
     * Stays null until setGestureListener runs; taps and long presses are ignored while it is
     * null.
     */
    private OnGestureListener listener;

    /**
     * width and height are the image size the regions are measured in, at least 1 once a setter
     * has run; size is the badge side in pixels.
     */
    private int width, height, size;
    /**
     * One tenth of the width given to the setter, e.g. width 1000 gives gap 100; it is the box
     * side for non-cloud regions and the first argument of onLongPress.
     */
    private float gap;
    /**
     * Picks badge placement in onDraw: beside the second point when true, centred between the
     * first three points when false.
     */
    private boolean isCloudNote;
    private List<PrepareFilePosition.DataBean> data = new ArrayList<>();
    /**
     * Shared by every draw; text size, fill, antialiasing and centred alignment are set once here.
     */
    private final Paint paint = new Paint();


    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_10sp));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        setOnPhotoTapListener((view, x, y) -> {
            HLog.e(x + " " + y);
            if (listener != null) {
                listener.onClick(x * width, y * height);
            }
        });
        setOnLongClickListener((x, y) -> {
            HLog.e(x + " " + y);
            if (listener != null) {
                // The gap goes out as the size argument, so the listener gets the gap set by the
                // last setter call.
                listener.onLongPress(gap, x * width, y * height);
            }
        });
    }

    public void setGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    public void setPointAndRegion(int width, int height, boolean isCloudNote, List<PrepareFilePosition.DataBean> data) {
        // A null list becomes empty, so onDraw simply draws no badges.
        this.data = data == null ? new ArrayList<>() : data;
        // Clamping to 1 keeps the divisions in onDraw finite, but gap below uses the unclamped
        // width, so width 0 gives gap 0.
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
        this.isCloudNote = isCloudNote;
        this.gap = width / 10f;
        this.size = getResources().getDimensionPixelSize(R.dimen.sw_26dp);
        requestLayout();
    }

    public void setRegion(int width, int height, List<StructuralMapperCommentResult.CellInfo> data) {
        // Each cell becomes a DataBean whose points are copied into PointF objects and whose count
        // is the number of the cell's files as text; a cell with no files gets "0" and is skipped
        // in onDraw.
        this.data = data == null ? new ArrayList<>() : data.stream().map(cellInfo -> new PrepareFilePosition.DataBean(cellInfo.getPos().stream().map(p -> new PointF(p.getX(), p.getY())).collect(Collectors.toList()), String.valueOf(cellInfo.getFiles().size()))).collect(Collectors.toList());
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
        // Regions from this setter are always placed in cloud style.
        this.isCloudNote = true;
        this.gap = width / 10f;
        this.size = getResources().getDimensionPixelSize(R.dimen.sw_26dp);
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if (data == null) {
                return;
            }

            // Fit factor times current zoom, e.g. screen width 1080 over image width 2160 gives
            // 0.5, view height 1200 over image height 1600 gives 0.75, the smaller 0.5 times zoom
            // 2 gives 1.0; the width side uses the display width, not the view's width.
            float scale = Math.min(1f*getResources().getDisplayMetrics().widthPixels / width, 1f*getHeight() / height) * getScale();

            // Offset of the shown image inside the view, so a point maps to point × scale +
            // offset.
            float left = getDisplayRect().left;
            float top = getDisplayRect().top;

            for (PrepareFilePosition.DataBean datum : data) {

                // A count of exactly "0" draws nothing.
                if (TextUtils.equals(datum.getMsgCount(), "0")) {
                    continue;
                }
                // A region with fewer points than its box needs (see below) gets no badge, and
                // the regions after it still get theirs.
                if (datum.getPosition() == null || datum.getPosition().size() < (isCloudNote ? 2 : 3)) {
                    continue;
                }

                // White serves both the bitmap draw and the count text.
                paint.setColor(Color.WHITE);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // top is negative and bottom positive; both are used to centre the text
                // vertically.
                float top1 = metrics.top, bottom = metrics.bottom;

                RectF rectF;

                if (isCloudNote) {
                    // A size-by-size box whose top-right corner is the second point on screen;
                    // size is not multiplied by the zoom.
                    rectF = new RectF(
                            datum.getPosition().get(1).x * scale - this.size + left,
                            datum.getPosition().get(1).y * scale + top,
                            datum.getPosition().get(1).x * scale + left,
                            datum.getPosition().get(1).y * scale + this.size + top
                    );
                } else {
                    // Box of side gap × scale centred at the x midpoint of points 0 and 1 and the
                    // y midpoint of points 1 and 2, e.g. points (100,0), (300,0), (300,200), scale
                    // 1, gap 50 give centre (200,100) and sides 175 to 225 before offsets.
                    rectF = new RectF(
                            ((datum.getPosition().get(0).x + datum.getPosition().get(1).x) / 2) * scale - gap / 2 * scale + left,
                            ((datum.getPosition().get(1).y + datum.getPosition().get(2).y) / 2) * scale - gap / 2 * scale + top,
                            ((datum.getPosition().get(0).x + datum.getPosition().get(1).x) / 2) * scale + gap / 2 * scale + left,
                            ((datum.getPosition().get(1).y + datum.getPosition().get(2).y) / 2) * scale + gap / 2 * scale + top
                    );
                }

                // The badge itself is always size by size, centred on the box above, so only the
                // box's centre reaches the screen.
                RectF rect = new RectF(rectF.centerX() - size / 2f, rectF.centerY() - size / 2f, rectF.centerX() + size / 2f, rectF.centerY() + size / 2f);
                // The icon is decoded and scaled again for each region on every draw.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_indicator);
                canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, size, size, true), null, rect, paint);

                // Subtracting the midpoint of top and bottom centres the text, e.g. top -12 and
                // bottom 3 put the baseline 4.5 below the centre, then truncated to int.
                int anchorY = (int) (rect.centerY() - top1 / 2 - bottom / 2);
                canvas.drawText(datum.getMsgCount(), rect.centerX(), anchorY, paint);
            }
        } catch (Exception e) {
            // Any exception ends the loop, so badges after the failing region are not drawn in
            // that pass; it is logged instead of thrown.
            HLog.e("GestureImageView onDraw failed: " + Log.getStackTraceString(e));
        }


    }

    /**
     * Both callbacks get coordinates scaled by the width and height from the last setter.
     */
    public interface OnGestureListener {
        void onClick(float x, float y);

        /**
         * Empty by default, so a listener need only implement onClick.
         */
        default void onLongPress(float size, float x, float y) {
        }
    }
}
