/*
 * Popup attached to an anchor view, showing a title and one or two colored text lines. The second
 * line appears only when content2 is non-empty and color2 is non-zero. Tapping anywhere in it
 * closes it.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.MenuPopUpChartInfoBinding;

import com.lxj.xpopup.core.AttachPopupView;

public class MenuChartInfoAttachPop extends AttachPopupView {

    private String title;
    private int color;
    /**
     * Stays 0 when the four-argument constructor is used, which keeps the second line hidden.
     */
    private int color2;
    private String content;
    private String content2;
    private MenuPopUpChartInfoBinding mBinding;

    public MenuChartInfoAttachPop(@NonNull Context context, String title, @ColorInt int color, String content) {
        super(context);
        this.title = title;
        this.color = color;
        this.content = content;
    }

    public MenuChartInfoAttachPop(@NonNull Context context, String title, @ColorInt int color, String content, @ColorInt int color2, String content2) {
        super(context);
        this.title = title;
        this.color = color;
        this.color2 = color2;
        this.content = content;
        this.content2 = content2;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_chart_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpChartInfoBinding.bind(getPopupImplView());
        mBinding.title.setText(title);
        mBinding.content.setTextColor(color);
        mBinding.content.setText(content);
        // Both conditions must hold; for example, a non-empty content2 with a color of 0 (fully
        // transparent) still leaves the line hidden.
        if (!TextUtils.isEmpty(content2) && color2 != 0) {
            mBinding.content2.setVisibility(View.VISIBLE);
            mBinding.content2.setTextColor(color2);
            mBinding.content2.setText(content2);
        } else {
            mBinding.content2.setVisibility(View.GONE);
        }
        // The whole content area dismisses on tap, so the popup needs no close button.
        mBinding.getRoot().setOnClickListener(v -> dismiss());
    }
}
