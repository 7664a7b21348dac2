/*
 * Title bar used in the main screen's fragments: a title, a pen button, a scan icon and a bottom
 * line. XML attributes set the title and whether each of the three views is visible, and both
 * buttons report to one ClickListener. checkPanConnect sets the pen button's selected state from
 * the device connection held by MyApplication.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.databinding.LayoutTitleFragmentBinding;

public class LayoutTitleFragment extends ConstraintLayout {

    private final LayoutTitleFragmentBinding mBinding;
    private ClickListener mClickListener;
    private MainActivity mainActivity;

    public LayoutTitleFragment(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutTitleFragment(Context context, @Nullable AttributeSet attrs, int theme) {
        super(context, attrs, theme);
        mBinding = LayoutTitleFragmentBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title);
            String title = typedArray.getString(8);
            if (title != null && title.length() > 0) {
                mBinding.tvTitleFragment.setText(title);
            }
            // Defaults: the pen button is shown, while the scan icon and the line are hidden
            // unless XML enables them.
            boolean backVisibility = typedArray.getBoolean(4, true);
            boolean iconVisibility = typedArray.getBoolean(5, false);
            boolean lineVisibility = typedArray.getBoolean(3, false);

            mBinding.ivIconPen.setVisibility(backVisibility ? VISIBLE : GONE);
            mBinding.ivIconScan.setVisibility(iconVisibility ? VISIBLE : GONE);
            mBinding.viewLine.setVisibility(lineVisibility ? VISIBLE : GONE);
            typedArray.recycle();
        }
        // Listeners are attached whether or not attrs were given, so taps reach the ClickListener
        // set later.
        setListener();
    }

    /**
     * The selected state is set only when this is called, so callers must call it again after the
     * connection changes.
     */
    public void checkPanConnect() {
        mBinding.ivIconPen.setSelected(MyApplication.getInstance().isDeviceConnected());
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void setTitle(String title){
        mBinding.tvTitleFragment.setText(title);
    }

    /**
     * Forces the pen button visible even if XML hid it.
     */
    public void setBack(int resId){
        mBinding.ivIconPen.setVisibility(VISIBLE);
        mBinding.ivIconPen.setImageResource(resId);
    }

    public void setIcon(int resId) {
        mBinding.ivIconScan.setVisibility(VISIBLE);
        mBinding.ivIconScan.setImageResource(resId);
    }

    /**
     * Changes visibility only and keeps the current image.
     */
    public void setIcon(boolean visibility) {
        mBinding.ivIconScan.setVisibility(visibility ? VISIBLE : GONE);
    }

    private void setListener() {
        mBinding.ivIconPen.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onClickBack();
            }
        });

        mBinding.ivIconScan.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onClickScan();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * onClickBack has an empty default, so implementations that only need scan taps can leave it
     * out.
     */
    public interface ClickListener {
        void onClickScan();
        default void onClickBack() {}
    }
}
