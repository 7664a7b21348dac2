/*
 * Builds a title bar from an inflated binding with a back icon, a title and a right-hand action
 * view that shows a label and an optional leading icon. The constructor sends both clicks to one
 * custom listener, then applies XML attributes for the title, bar color, tint and the action's
 * label, color and icon. The setters keep the same rule as the constructor: an empty label hides
 * the action view.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.LayoutTitleWithIconTextBinding;

public class LayoutTitleWithIconText extends ConstraintLayout {

    private final LayoutTitleWithIconTextBinding mBinding;
    private OnClickListener mListener;

    public LayoutTitleWithIconText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutTitleWithIconText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated views its children, so the binding fields stay
        // live for the whole lifetime of the view.
        mBinding = LayoutTitleWithIconTextBinding.inflate(layoutInflater, this, true);

        // Both handlers read mListener at click time, so a listener set after construction still
        // gets clicks, and while it is null clicks are dropped.
        mBinding.ivBack.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickBack();
            }
        });
        mBinding.ivSave.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickIcon();
            }
        });

        if (attrs != null) {
            // The numeric indices are positions in R.styleable.title and must follow its declared
            // order; a missing attribute falls back to the default given in each call.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title);
            String titleString = typedArray.getString(8);
            mBinding.tvTitle.setText(titleString);

            int backColor = typedArray.getColor(7, Color.WHITE);
            mBinding.titleBar.setBackgroundColor(backColor);
            // With the white default the divider shows; only a color value of exactly 0 hides it.
            mBinding.dividerLine.setVisibility(backColor != 0?View.VISIBLE:View.GONE);
            int tintColor = typedArray.getColor(6, 0);
            // A tint of 0 counts as unset and leaves the back icon and title colors as laid out.
            if (tintColor != 0) {
                mBinding.ivBack.setImageTintList(ColorStateList.valueOf(tintColor));
                mBinding.tvTitle.setTextColor(tintColor);
            }
            String iconTitle = typedArray.getString(0);
            int iconTitleColor = typedArray.getColor(1, getResources().getColor(R.color.color_3388ff));
            mBinding.ivSave.setTextColor(iconTitleColor);
            Drawable icon = typedArray.getDrawable(2);
            // A missing or empty label hides the action view even when an icon is given.
            mBinding.ivSave.setVisibility(TextUtils.isEmpty(iconTitle)?GONE:VISIBLE);
            mBinding.ivSave.setText(iconTitle);
            mBinding.ivSave.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }
    public String getTitle(){
        return mBinding.tvTitle.getText().toString();
    }

    public void setSaveTitle(String title) {
        mBinding.ivSave.setText(title);
        mBinding.ivSave.setVisibility(TextUtils.isEmpty(title)?GONE:VISIBLE);
    }
    public String getSaveTitle(){
        return mBinding.ivSave.getText().toString();
    }

    public View getSaveView() {
        return mBinding.ivSave;
    }

    /**
     * Overloads View.setOnClickListener with this class's own interface, so it sets only the back
     * and action callbacks and leaves the view's own click handling untouched.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void onClickBack();

        void onClickIcon();
    }
}
