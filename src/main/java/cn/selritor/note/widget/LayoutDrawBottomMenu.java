/*
 * Pen, eraser and page act as mutually exclusive selectable tools that toggle on tap, while share
 * and more clear all three. Every tap is forwarded to the ClickListener. onShowEraserView tells
 * the host whether the eraser size view should show, which is true only right after a tap selects
 * the eraser. The host can also change the selection, disable the eraser or hide the more button.
 * Of those methods, isSelectMenuPage, unSelect and hideEraser notify the listener, and the rest do
 * not.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.LayoutDrawBottomMenuBinding;

/**
 * 绘画底部菜单
 */
public class LayoutDrawBottomMenu extends ConstraintLayout implements View.OnClickListener {
    private final LayoutDrawBottomMenuBinding mBinding;
    private ClickListener mListener;
    public interface ClickListener {
        void onClickPen();
        void onClickEraser();
        void onClickPage();
        void onClickMore();
        void onShowEraserView(boolean isShow);
        void onClickPublishShared();
    }

    public LayoutDrawBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutDrawBottomMenuBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.ivDrawBottomMenuPen.setOnClickListener(this);
        mBinding.ivDrawBottomMenuEraser.setOnClickListener(this);
        mBinding.ivDrawBottomMenuPage.setOnClickListener(this);
        mBinding.ivDrawBottomMenuPublishShared.setOnClickListener(this);
        mBinding.ivDrawBottomMenuMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until setClickListener has run.
        if (mListener == null) return;
        switch (v.getId()) {
            case R.id.iv_draw_bottom_menu_pen:
                mListener.onClickPen();
                // onClickPen fires on every tap, whether the pen is being selected or deselected,
                // and the eraser size view is always hidden afterwards.
                mBinding.ivDrawBottomMenuPen.setSelected(!mBinding.ivDrawBottomMenuPen.isSelected());
                mBinding.ivDrawBottomMenuEraser.setSelected(false);
                mBinding.ivDrawBottomMenuPage.setSelected(false);
                mListener.onShowEraserView(false);
                break;
            case R.id.iv_draw_bottom_menu_eraser:
                mListener.onClickEraser();
                mBinding.ivDrawBottomMenuEraser.setSelected(!mBinding.ivDrawBottomMenuEraser.isSelected());
                mBinding.ivDrawBottomMenuPen.setSelected(false);
                mBinding.ivDrawBottomMenuPage.setSelected(false);
                // Example: with the eraser unselected, a tap selects it and passes true; a second
                // tap deselects it and passes false.
                mListener.onShowEraserView(mBinding.ivDrawBottomMenuEraser.isSelected());
                break;
            case R.id.iv_draw_bottom_menu_page:
                // Page taps go through the public isSelectMenuPage, so the host can drive the same
                // transition.
                isSelectMenuPage(!mBinding.ivDrawBottomMenuPage.isSelected());
                break;
            case R.id.iv_draw_bottom_menu_publish_shared:
                mListener.onClickPublishShared();
                unSelect();
                break;
            case R.id.iv_draw_bottom_menu_more:
                mListener.onClickMore();
                unSelect();
                break;
        }
    }

    /**
     * Calls the listener directly, so setClickListener must have run first. onClickPage fires
     * whether isSelectPage is true or false.
     */
    public void isSelectMenuPage(boolean isSelectPage) {
        mListener.onClickPage();
        mBinding.ivDrawBottomMenuPage.setSelected(isSelectPage);
        mBinding.ivDrawBottomMenuPen.setSelected(false);
        mBinding.ivDrawBottomMenuEraser.setSelected(false);
        mListener.onShowEraserView(false);
    }

    /**
     * 选中页面菜单
     */
    public void selectPageMenu() {
        // Sets only the page's selected state; pen and eraser are left as they are and the
        // listener is not called.
        mBinding.ivDrawBottomMenuPage.setSelected(true);
    }

    /**
     * 是否选中橡皮菜单
     * @return true 是
     */
    public boolean isSelectEraseMenu() {
        return mBinding.ivDrawBottomMenuEraser.isSelected();
    }

    /**
     * 取消橡皮菜单被选中
     */
    public void unSelectEraseMenu() {
        // Unlike unSelect, this leaves pen and page alone and does not notify the listener, so the
        // eraser size view keeps whatever state the host last set.
        mBinding.ivDrawBottomMenuEraser.setSelected(false);
    }

    /**
     * 都不选中
     */
    public void unSelect() {
        // Clears all three tools and calls the listener, so a listener must already be set. The
        // share and more taps rely on this.
        mBinding.ivDrawBottomMenuPen.setSelected(false);
        mBinding.ivDrawBottomMenuEraser.setSelected(false);
        mBinding.ivDrawBottomMenuPage.setSelected(false);
        mListener.onShowEraserView(false);
    }

    /**
     * 隐藏橡皮大小调整视图
     */
    public void hideEraser() {
        if (mListener != null)
            mListener.onShowEraserView(false);
    }

    public void disableEraser() {
        // Once disabled, the eraser receives no clicks, and the grey tint shows that state. No
        // method in this class enables it again.
        mBinding.ivDrawBottomMenuEraser.setEnabled(false);
        mBinding.ivDrawBottomMenuEraser.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_999999)));
    }

    /**
     * 显示更多
     */
    public void showHideMore(boolean isShow) {
        // Hiding uses GONE rather than INVISIBLE, so the button takes no space in the layout.
        mBinding.ivDrawBottomMenuMore.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setClickListener(ClickListener mListener) {
        this.mListener = mListener;
    }
}
