/*
 * Title bar with a back button, an optional scan icon and an optional save text. Back taps go to
 * OnClickListener; scan and save taps both go to OnClickSaveListener. XML attributes set the
 * title, the background color and the save text with its color, and the setters adjust these at
 * run time.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.LayoutTitleActivityBinding;

public class LayoutTitleActivity extends ConstraintLayout {

    private final LayoutTitleActivityBinding mBinding;
    private OnClickListener mListener;
    private OnClickSaveListener mSaveListener;

    public LayoutTitleActivity(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutTitleActivity(Context context, @Nullable AttributeSet attrs, int theme) {
        super(context, attrs, theme);
        mBinding = LayoutTitleActivityBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.ivLayoutTitleBack.setOnClickListener(
                v -> {
                    if (mListener != null) {
                        mListener.onClickBack();
                    }
                });

        // Scan and save taps share one listener, so an implementation has to handle both.
        mBinding.ivIconScan.setOnClickListener(
                v -> {
                    if (mSaveListener != null) {
                        mSaveListener.onClickScan();
                    }
                });

        mBinding.tvSave.setOnClickListener(
                v -> {
                    if (mSaveListener != null) {
                        mSaveListener.onClickSave();
                    }
                });

        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title);
            String title = typedArray.getString(8);
            int bgColor = typedArray.getColor(7, Color.WHITE);
            mBinding.titleBar.setBackgroundColor(bgColor);
            mBinding.dividerLine.setVisibility(bgColor == 0 ? GONE: VISIBLE);
            // The title from XML is applied only when non-empty, so the text set in the inflated
            // layout is otherwise kept.
            if (title != null && title.length() > 0){
                mBinding.tvTitle.setText(title);
            }
            String save = typedArray.getString(0);
            // The save color falls back to the color_3388ff resource when the attribute is absent.
            int saveColor = typedArray.getColor(1, getResources().getColor(R.color.color_3388ff));
            // Every attribute value has already been read into locals, so recycling here does not
            // affect the steps below.
            typedArray.recycle();
            // The save text is shown only when XML supplies it; otherwise it is hidden. Without
            // attrs, its visibility comes from the layout.
            if (save != null && save.length() > 0){
                mBinding.tvSave.setVisibility(VISIBLE);
                mBinding.tvSave.setText(save);
                mBinding.tvSave.setTextColor(saveColor);
            }else {
                mBinding.tvSave.setVisibility(GONE);
            }
        }
    }

    public void setTitle(String title){
        mBinding.tvTitle.setText(title);
    }

    public String getTitle(){
        return String.valueOf(mBinding.tvTitle.getText());
    }

    /**
     * Only the text changes; a save view hidden during construction stays hidden.
     */
    public void setSave(String save){
        mBinding.tvSave.setText(save);
    }

    /**
     * Setting an icon also makes the scan view visible, even after hideScanIcon.
     */
    public void setIcon(int iconRes){
        mBinding.ivIconScan.setImageResource(iconRes);
        mBinding.ivIconScan.setVisibility(VISIBLE);
    }

    public void hideScanIcon(){
        mBinding.ivIconScan.setVisibility(GONE);
    }

    public void showScanIcon(){
        mBinding.ivIconScan.setVisibility(VISIBLE);
    }

    // 设置保存的颜色
    public void setSaveColor(int color){
        mBinding.tvSave.setTextColor(color);
    }

    public void setOnClickListener(OnClickListener listener){
        mListener = listener;
    }

    public void setOnClickSaveListener(OnClickSaveListener listener) {
        mSaveListener = listener;
    }

    public interface OnClickListener{
        void onClickBack();
    }

    public interface OnClickSaveListener {
        void onClickScan();
        void onClickSave();
    }
}
