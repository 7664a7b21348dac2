/*
 * Draws voice-comment markers over content and turns touches into marker actions. Each marker's
 * stored coordinates are multiplied by the scales passed to setData to get view pixels, and the
 * marker whose id equals selectId is drawn with the selected bitmap. Every touch goes through a
 * GestureDetector. onDown records the point, and a tap within 40 pixels of a marker selects it and
 * calls onShotClick. A long press adds a provisional marker with id ID and calls onLongClick.
 * cleanSelect drops the selection and every provisional marker.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.bean.WindowDetailBean;
import cn.selritor.note.util.BitmapUtil;
import cn.selritor.note.util.NumberUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LayoutTouchVoiceComment extends View {
    public static final String ID = "id";
    private Bitmap bitmapSelect;
    private Bitmap bitmapUnSelect;
    private final GestureDetector detector;
    /**
     * Marker size in pixels. Both bitmaps are scaled to this square once, and half of it centers
     * each bitmap on its point.
     */
    private final float bitmapWidth;
    private final int bitmapWidthHalf;
    private final Paint mPaint;
    private float widthScale = 1, heightScale = 1;
    private LongClickListener mListener;
    /**
     * -1000 keeps the touch point far off-screen until the first onDown, so no on-screen marker
     * can match it.
     */
    private int clickX = -1000, clickY = -1000;
    private String selectId;
    private List<WindowDetailBean.VoiceCorrectionBean> mListVoice = new ArrayList<>();

    public LayoutTouchVoiceComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapSelect = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_voice_comment_select);
        bitmapUnSelect = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_voice_comment_un_select);
        bitmapWidth = context.getResources().getDimension(R.dimen.sw_26dp);
        bitmapWidthHalf = (int) (bitmapWidth * 0.5f);
        bitmapSelect = BitmapUtil.scaleBitmap(bitmapSelect, bitmapWidth, bitmapWidth);
        bitmapUnSelect = BitmapUtil.scaleBitmap(bitmapUnSelect, bitmapWidth, bitmapWidth);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        detector = new GestureDetector(context, gestureListener);
    }

    public void setData(List<WindowDetailBean.VoiceCorrectionBean> means, float w, float h) {
        // Keeps the caller's list itself, so later deletes and long-press additions change that
        // list. Example: a stored coordinate of 100 with w 1.5 is drawn at pixel 150.
        this.mListVoice = means;
        this.widthScale = w;
        this.heightScale = h;
        postInvalidate();
    }

    /**
     * Removes only the first marker whose voice id equals id.
     */
    public void delete(String id) {
        Iterator<WindowDetailBean.VoiceCorrectionBean> iterator = mListVoice.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getVoiceId().equals(id)) {
                iterator.remove();
                break;
            }
        }
        postInvalidate();
    }

    public void cleanSelect() {
        clickX = -1000;
        clickY = -1000;
        selectId = null;
        Iterator<WindowDetailBean.VoiceCorrectionBean> iterator = mListVoice.iterator();
        while (iterator.hasNext()) {
            // Every provisional marker shares the id ID, so this removes all of those added by
            // long presses.
            if (iterator.next().getVoiceId().equals(ID)) {
                iterator.remove();
            }
        }
        postInvalidate();
    }

    public int getCount() {
        if (mListVoice == null || mListVoice.isEmpty()) return 0;
        return mListVoice.size();
    }

    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            clickX = (int) e.getX();
            clickY = (int) e.getY();
            // Returning true claims the gesture, so the detector keeps getting the moves, taps and
            // long presses that follow.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mListVoice == null || mListVoice.size() <= 0) {
                return false;
            }

            // The first marker in list order whose box holds the point wins. Example: a coordinate
            // of 100 at scale 1.5 gives x 150, so clickX must lie strictly between 110 and 190.
            for (WindowDetailBean.VoiceCorrectionBean clickItem : mListVoice) {
                int x = (int) (NumberUtil.parseFloat(clickItem.getCoordinateX().trim()) * widthScale);
                int y = (int) (NumberUtil.parseFloat(clickItem.getCoordinateY().trim()) * heightScale);
                if (clickX > x - 40 && clickX < x + 40 && clickY > y - 40 && clickY < y + 40) {
                    if (mListener != null) mListener.onShotClick(clickItem);
                    selectId = clickItem.getVoiceId();
                    postInvalidate();
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // isClick blocks only the creation of markers; taps still select existing ones.
            if (!isClick) return;
            if (mListener == null) return;

            WindowDetailBean.VoiceCorrectionBean clickItem = new WindowDetailBean.VoiceCorrectionBean();
            // Stores unscaled coordinates so that onDraw can scale them back. Example: clickX 300
            // at scale 1.5 is saved as "200.0" and passed to the listener as 200.
            clickItem.setCoordinateX((clickX / widthScale) + "");
            clickItem.setCoordinateY((clickY / heightScale) + "");
            clickItem.setVoiceId(ID);
            selectId = ID;
            // The listener runs before the marker is added, so getCount called inside onLongClick
            // does not yet count it.
            mListener.onLongClick((int) (clickX / widthScale), (int) (clickY / heightScale), clickItem);

            mListVoice.add(clickItem);
            invalidate();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }

    private boolean isClick = true;

    public void setIsClick(boolean enable) {
        this.isClick = enable;
    }

    public void setLongListener(LongClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mListVoice == null || mListVoice.size() == 0) return;
        for (WindowDetailBean.VoiceCorrectionBean mean : mListVoice) {
            // Because the bitmap is square, subtracting half its width on both axes centers the
            // icon on the scaled point.
            float dx = NumberUtil.parseFloat(mean.getCoordinateX()) * widthScale - bitmapWidthHalf;
            float dy = NumberUtil.parseFloat(mean.getCoordinateY()) * heightScale - bitmapWidthHalf;
            if (mean.getVoiceId().equals(selectId)) {
                canvas.drawBitmap(bitmapSelect, dx, dy, mPaint);
            } else {
                canvas.drawBitmap(bitmapUnSelect, dx, dy, mPaint);
            }
        }
    }

    public interface LongClickListener {
        void onLongClick(int x, int y, WindowDetailBean.VoiceCorrectionBean mean);
        void onShotClick(WindowDetailBean.VoiceCorrectionBean mean);
    }
}
