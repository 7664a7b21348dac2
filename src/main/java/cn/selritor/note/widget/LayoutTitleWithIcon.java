/*
 * Title bar with a back button, a title text and an icon button on the other side. Back taps and
 * icon taps go to one OnClickListener, and the title can come from XML or from setTitle.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.LayoutTitleWithIconBinding;
import cn.selritor.note.util.HLog;

public class LayoutTitleWithIcon extends ConstraintLayout {

    private final LayoutTitleWithIconBinding mBinding;
    private OnClickListener mListener;

    public LayoutTitleWithIcon(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutTitleWithIcon(Context context, @Nullable AttributeSet attrs, int theme) {
        super(context, attrs, theme);
        mBinding = LayoutTitleWithIconBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.ivLayoutTitleWithIconBack.setOnClickListener(
                v -> {
                    if (mListener != null) {
                        mListener.onClickBack();
                    }
                });

        mBinding.ivSaveWithIcon.setOnClickListener(
                v -> {
                    if (mListener != null) {
                        mListener.onClickSave();
                    }
                });
        // Only the title attribute is read here; the icon starts as the layout defines it until
        // setIcon is called.
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title);
            String title = typedArray.getString(8);
            // A missing or empty title attribute keeps the text from the inflated layout.
            if (title != null && title.length() > 0){
                mBinding.tvTitleWithIcon.setText(title);
            }
            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        // Each title change is also written to the log through HLog.
        HLog.e("title:" + title);
        mBinding.tvTitleWithIcon.setText(title);
    }

    public String getTitle() {
        return mBinding.tvTitleWithIcon.getText().toString();
    }

    public void setIcon(int resId) {
        // A resId of 0 or less hides the icon, and any positive id shows it. The image is set in
        // both cases.
        mBinding.ivSaveWithIcon.setVisibility(resId > 0 ? VISIBLE : GONE);
        mBinding.ivSaveWithIcon.setImageResource(resId);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * One listener covers both buttons, so an implementation must provide both methods.
     */
    public interface OnClickListener {

        void onClickBack();
        void onClickSave();
    }
}
