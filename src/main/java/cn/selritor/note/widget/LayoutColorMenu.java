/*
 * A row of seven colour buttons that marks one as chosen and reports an int colour. Both entry
 * points first clear every indicator background through setBgNull, then set bg_color_menu on a
 * single image, so at most one item appears selected. setCurrentColorSelect only updates the
 * indicator for a colour chosen elsewhere. onClick also passes the chosen colour to the
 * ClickListener, and does nothing at all when no listener is set.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.databinding.LayoutColorMenuBinding;

public class LayoutColorMenu extends ConstraintLayout implements View.OnClickListener {
    private final LayoutColorMenuBinding mBinding;
    /**
     * Null until setClickListener is called. Until then onClick ignores taps entirely, leaving the
     * highlight unchanged.
     */
    private ClickListener mListener;
    public interface ClickListener {
        void onClickColor(int textColor);
    }

    public LayoutColorMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, this layout becomes the parent of the inflated views.
        mBinding = LayoutColorMenuBinding.inflate(LayoutInflater.from(context), this, true);
        setListener();
    }

    /**
     * 设置颜色点击监听
     */
    private void setListener() {
        mBinding.llColorMenuRed.setOnClickListener(this);
        mBinding.llColorMenuYellow.setOnClickListener(this);
        mBinding.llColorMenuGreen.setOnClickListener(this);
        mBinding.llColorMenuBlue.setOnClickListener(this);
        mBinding.llColorMenuBlueSea.setOnClickListener(this);
        mBinding.llColorMenuPurple.setOnClickListener(this);
        mBinding.llColorMenuBlack.setOnClickListener(this);
    }

    /**
     * 设置当前选择的颜色
     */
    public void setCurrentColorSelect(int color) {
        // Clearing first means a value that matches no case leaves every item unhighlighted.
        setBgNull();
        switch (color) {
            // Two values map to the black item, so both -16777216 and the onClick default of
            // -15658735 highlight black.
            case -16777216:
            case -15658735:
                mBinding.ivColorMenuBlack.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case -45982:
                mBinding.ivColorMenuRed.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case -20991:
                mBinding.ivColorMenuYellow.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case -9318901:
                mBinding.ivColorMenuGreen.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case -13909505:
                mBinding.ivColorMenuBlue.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case -10864385:
                mBinding.ivColorMenuPurple.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case -14652417:
                mBinding.ivColorMenuBlueSea.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        // The reset runs before the switch. If a tapped id matched no case, nothing would stay
        // highlighted, yet the default colour would still be reported.
        setBgNull();
        // 默认颜色，点击黑色时也使用此值
        int color = -15658735;
        switch (v.getId()) {
            case R.id.ll_color_menu_red:
                color = -45982;
                mBinding.ivColorMenuRed.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case R.id.ll_color_menu_yellow:
                color = -20991;
                mBinding.ivColorMenuYellow.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case R.id.ll_color_menu_green:
                color = -9318901;
                mBinding.ivColorMenuGreen.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case R.id.ll_color_menu_blue:
                color = -13909505;
                mBinding.ivColorMenuBlue.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case R.id.ll_color_menu_purple:
                color = -10864385;
                mBinding.ivColorMenuPurple.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case R.id.ll_color_menu_blue_sea:
                color = -14652417;
                mBinding.ivColorMenuBlueSea.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
            case R.id.ll_color_menu_black:
                mBinding.ivColorMenuBlack.setBackgroundResource(R.mipmap.bg_color_menu);
                break;
        }
        // Every reported colour is also a case in setCurrentColorSelect, so passing the callback
        // value back there restores the same highlight.
        mListener.onClickColor(color);
    }

    /**
     * 颜色选中效果消失
     */
    private void setBgNull() {
        // Resource id 0 removes the background, which clears the selection indicator.
        mBinding.ivColorMenuRed.setBackgroundResource(0);
        mBinding.ivColorMenuYellow.setBackgroundResource(0);
        mBinding.ivColorMenuGreen.setBackgroundResource(0);
        mBinding.ivColorMenuBlue.setBackgroundResource(0);
        mBinding.ivColorMenuBlueSea.setBackgroundResource(0);
        mBinding.ivColorMenuPurple.setBackgroundResource(0);
        mBinding.ivColorMenuBlack.setBackgroundResource(0);
    }

    public void setClickListener(ClickListener mListener) {
        this.mListener = mListener;
    }
}
