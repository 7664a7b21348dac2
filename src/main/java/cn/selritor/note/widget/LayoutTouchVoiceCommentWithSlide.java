/*
 * Draws the same scaled voice-comment markers as the non-sliding view and handles taps and long
 * presses the same way, and it also reports one horizontal swipe per gesture. A GestureDetector
 * gets every touch. onDown records the point and rearms the swipe flag. Only the first onScroll
 * after each down is judged against the device touch slop and a vertical limit, and it then calls
 * moveRight or moveLeft. Marker data arrives through setData, which must come before delete,
 * cleanSelect or a long press, because the list starts null.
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
import android.view.ViewConfiguration;

import cn.selritor.note.R;
import cn.selritor.note.bean.WindowDetailBean;
import cn.selritor.note.util.BitmapUtil;
import cn.selritor.note.util.NumberUtil;

import java.util.Iterator;
import java.util.List;

public class LayoutTouchVoiceCommentWithSlide extends View {
    public static final String ID = "id";
    private static final int SWIPE_MAX_OFF_PATH = 250;//手指滑动的最大Y轴范围绝对值
    private Bitmap bitmapSelect;
    private Bitmap bitmapUnSelect;
    private final GestureDetector detector;
    private final float bitmapWidth;
    private final int bitmapWidthHalf;
    private final Paint mPaint;
    /**
     * Replaced in the constructor by the device's scaled touch slop, so swipe thresholds follow
     * screen density.
     */
    private int SWIPE_MIN_DISTANCE = 20;
    private float widthScale = 1, heightScale = 1;
    private ClickListener mListener;
    private int clickX = -1000, clickY = -1000;
    private String selectId;
    /**
     * Null until setData is called. onDraw, taps and getCount check for null; delete, cleanSelect
     * and a long press with a listener set do not.
     */
    private List<WindowDetailBean.VoiceCorrectionBean> mListVoice;
    /**
     * Set by the first onScroll of a gesture and cleared in onDown, so each gesture can trigger at
     * most one swipe callback.
     */
    private boolean callBackEvent = false;

    public LayoutTouchVoiceCommentWithSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        SWIPE_MIN_DISTANCE = configuration.getScaledTouchSlop();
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
        this.mListVoice = means;
        this.widthScale = w;
        this.heightScale = h;
        postInvalidate();
    }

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
            // Cleared here so that the new gesture can trigger a swipe again.
            callBackEvent = false;
            clickX = (int) e.getX();
            clickY = (int) e.getY();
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

            for (WindowDetailBean.VoiceCorrectionBean clickItem : mListVoice) {
                int x = (int) (NumberUtil.parseFloat(clickItem.getCoordinateX().trim()) * widthScale);
                int y = (int) (NumberUtil.parseFloat(clickItem.getCoordinateY().trim()) * heightScale);
                // Each marker's hit box is 80 pixels square in view pixels. Example: a coordinate
                // of 40 at scale 2 gives 80, so a touch at 50 to 119 on that axis hits.
                if (clickX > x - 40 && clickX < x + 40 && clickY > y - 40 && clickY < y + 40) {
                    if (mListener != null) {
                        mListener.onShotClick(clickItem);
                    }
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
            if (!isClick) return;
            if (mListener == null) return;

            WindowDetailBean.VoiceCorrectionBean clickItem = new WindowDetailBean.VoiceCorrectionBean();
            clickItem.setCoordinateX((clickX / widthScale) + "");
            clickItem.setCoordinateY((clickY / heightScale) + "");
            clickItem.setVoiceId(ID);
            selectId = ID;
            // The listener runs before the marker joins the list, so the list does not yet hold it
            // during onLongClick.
            mListener.onLongClick((int) (clickX / widthScale), (int) (clickY / heightScale), clickItem);

            mListVoice.add(clickItem);
            invalidate();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only the first scroll callback after a down is judged; later ones return true
            // without calling the listener.
            if (!callBackEvent) {
                callBackEvent = true;
                // Compares the down point with the current point. Past 250 pixels of vertical
                // travel, the gesture counts as not a horizontal swipe.
                if (Math.abs((e1.getY() - e2.getY())) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }
                // 移动
                if ((e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) && (Math.abs(distanceX) > SWIPE_MIN_DISTANCE)) {
                    // Reached when the finger moved left by more than the slop, measured both from
                    // the down point and within this scroll step; a leftward drag calls moveRight.
                    // Example: with a slop of 16, a first step 20 pixels left fires it, but a
                    // first step of 5 pixels never does, because later steps are not checked.
                    if (mListener != null) {
                        mListener.moveRight();
                    }
                    return true;
                } else if ((e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) && (Math.abs(distanceX) > SWIPE_MIN_DISTANCE)) {
                    if (mListener != null) {
                        // A rightward drag that passes the same two thresholds calls moveLeft.
                        mListener.moveLeft();
                    }
                    return true;
                }
                // No callback is made here. callBackEvent stays set, so this gesture can no longer
                // swipe.
                return false;
            }
            return true;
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

    public void setListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mListVoice == null || mListVoice.size() == 0) return;
        for (WindowDetailBean.VoiceCorrectionBean mean : mListVoice) {
            float dx = NumberUtil.parseFloat(mean.getCoordinateX()) * widthScale - bitmapWidthHalf;
            float dy = NumberUtil.parseFloat(mean.getCoordinateY()) * heightScale - bitmapWidthHalf;
            if (mean.getVoiceId().equals(selectId)) {
                canvas.drawBitmap(bitmapSelect, dx, dy, mPaint);
            } else {
                canvas.drawBitmap(bitmapUnSelect, dx, dy, mPaint);
            }
        }
    }

    public interface ClickListener {
        void onLongClick(int x, int y, WindowDetailBean.VoiceCorrectionBean mean);

        void onShotClick(WindowDetailBean.VoiceCorrectionBean mean);

        void moveRight();

        void moveLeft();
    }
}
