/*
 * Shows an image whose height follows its width by a ratio and draws a numbered badge icon at one
 * corner point of each cell that has files. setRegion must be called first: it stores the cells
 * and derives the scale, the ratio and the badge size. onMeasure then uses the ratio and onDraw
 * uses the scale and the size. Touches go to a GestureDetector, which passes long presses and
 * single taps to the listener together with the current scale and badge size.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.util.HLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩放ImageView,根据传入的宽高比例自适应，并自带角标标记
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * One paint is shared by every badge: white fill, anti-aliased, with centred text sized from a
     * dimension resource.
     */
    private final Paint paint;
    /**
     * Screen pixels per source unit; it stays 1 until setRegion runs.
     */
    private float scale = 1.0f;
    /**
     * Height divided by width of the source region; onMeasure uses it to fix the view height.
     */
    private float ratio = 1.0f;
    private List<StructuralMapperCommentResult.CellInfo> data = new ArrayList<>();
    /**
     * Side of the square badge in screen pixels.
     */
    private float size;
    private GestureImageView.OnGestureListener listener;
    private final GestureDetector detector;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_10sp));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        detector = new GestureDetector(context, gestureListener);
    }

    /**
     * 设置记录的返回数据
     */
    public void setRegion(int width, int height, List<StructuralMapperCommentResult.CellInfo> data) {
        this.data = data;
        float screenWidth = getResources().getDisplayMetrics().widthPixels * 1.0f;
        // Example: on a 1080-pixel-wide screen with width 540, scale is 2 and size is 540 / 20 * 2
        // = 54; a width of 0 makes scale, ratio and size infinite or NaN.
        scale = screenWidth / width;
        ratio = height * 1.0f / width;
        size = width * 1.0f / 20 * scale;
        // The ratio may have changed, so the height has to be measured again.
        requestLayout();
    }

    public void setGestureListener(GestureImageView.OnGestureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            // With no cells set, only the image is drawn.
            if (data == null) return;
            for (StructuralMapperCommentResult.CellInfo cellInfo : data) {
                // Only cells that have at least one file and at least two points get a badge, and
                // it is placed at the second point.
                if (cellInfo.getFiles() != null && !cellInfo.getFiles().isEmpty()
                        && cellInfo.getPos().size() > 1) {
                    paint.setColor(Color.WHITE);
                    Paint.FontMetrics fm = paint.getFontMetrics();
                    //文字baseLine在y轴上方距离
                    float roof = fm.top;
                    float bottom = fm.bottom;
                    // The square's top-right corner sits at the scaled point, so the badge extends
                    // left and down from it by size.
                    RectF rectF = new RectF(cellInfo.getPos().get(1).getX() * scale - size,
                            cellInfo.getPos().get(1).getY() * scale,
                            cellInfo.getPos().get(1).getX() * scale,
                            cellInfo.getPos().get(1).getY() * scale + size);
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_indicator);
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) size, (int) size, true);
                    canvas.drawBitmap(bitmap, null, rectF, paint);
                    // top is negative and bottom positive, so subtracting their half-sum centres
                    // the text vertically; with top -12, bottom 3 and centerY 100 the baseline is
                    // (int) 104.5 = 104.
                    int baseLine = (int) (rectF.centerY() - roof / 2 - bottom / 2);
                    canvas.drawText(String.valueOf(cellInfo.getFiles().size()),
                            rectF.centerX(), baseLine, paint);
                }
            }
        } catch (Exception e) {
            // Any exception stops the remaining badges for this frame but does not crash the draw
            // pass.
            HLog.e("ZoomImageView onDraw failed: " + e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes through the detector, so taps and long presses are reported only
        // through the gesture callbacks below.
        return detector.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is kept and the height is forced to width times ratio; for example, 1080
        // wide with ratio 1.333 gives about 1440.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * ratio), MeasureSpec.EXACTLY));
    }

    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        //这个方法用来监听在滑动是触发的方法
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolls are not consumed here.
            return false;
        }

        //按下的时候触发，这个方法里什么都不用写，只是默认按下后就会监听整个手势过程；
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        //长按时触发
        @Override
        public void onLongPress(MotionEvent e) {
            if (listener != null) {
                // The coordinates are in view pixels; scale and size are passed so the listener
                // can relate them to source units and badge bounds.
                listener.onLongPress(scale, size, e.getX(), e.getY());
            }

        }

        //这个方法不需要手指滑动和长按就可以触发，是很快的轻击一下,down-up；
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (listener != null) {
                listener.onClick(scale, size, e.getX(), e.getY());
            }
            // The tap counts as consumed even when no listener is set.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };
}
