/*
 * Shows a two-page swipeable intro built from image-and-text entries, with a row of bar indicators
 * that follows the current page. On the last page the indicators are hidden and the start button
 * appears. Tapping start saves the current time as the guide time and finishes with RESULT_OK, so
 * a caller that used startActivity can tell the guide was completed. The page callback is
 * registered in initData and removed in onDestroy.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.R;
import cn.selritor.note.adapter.GuideAdapter;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.databinding.ActivityGuideBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.Utils;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity<IBasePresenter, ActivityGuideBinding> {

    private AppCompatImageView[] dots;

    /**
     * Starts the guide for a result under request code 100; the only result this activity sets is
     * RESULT_OK, when start is tapped.
     */
    public static void startActivity(Activity mContext) {
        mContext.startActivityForResult(new Intent(mContext, GuideActivity.class), 100);
    }

    /**
     * Ignores the colour passed in and always puts the status bar in dark mode.
     */
    @Override
    void setStatusBarColor(int color) {
        StatusBarUtil.darkMode(this);
    }

    /**
     * Adds one 16dp by 2dp indicator per page, with 5dp side margins, to the dot container and
     * keeps it in dots so onPageSelected can toggle its selected state. The first is selected to
     * match page 0.
     */
    private void initIndicator(int size) {
        dots = new AppCompatImageView[size];
        for (int i = 0; i < size; i++) {
            AppCompatImageView imageView = new AppCompatImageView(this);
            imageView.setImageResource(R.drawable.selector_3388ff_cccccc_circle);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelOffset(R.dimen.sw_16dp),
                    getResources().getDimensionPixelOffset(R.dimen.sw_2dp)
            );
            layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.sw_5dp), 0,
                    getResources().getDimensionPixelOffset(R.dimen.sw_5dp), 0);
            imageView.setLayoutParams(layoutParams);
            mBinding.dot.addView(imageView);

            dots[i] = imageView;
        }
        dots[0].setSelected(true);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        List<BaseIdNameBean.IdName> lists = Arrays.asList(
                new BaseIdNameBean.IdName(R.mipmap.guide1, "教研", "空间", "智启云端，笔舞风采，展教师专业素养。"),
                new BaseIdNameBean.IdName(R.mipmap.guide2, "用心", "为你", "服务教师，心系未来，致敬教育之光。")
        );
        initIndicator(lists.size());
        mBinding.viewPager.setAdapter(new GuideAdapter(lists));
        mBinding.viewPager.registerOnPageChangeCallback(callback);
        Utils.setTextViewStyles(this, mBinding.start);
    }

    /**
     * With two pages, position 1 (dots.length - 1) is the last: it hides the dots, shows start and
     * sets its click handler. Position 0 reverses the visibility.
     */
    ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (dots == null) return;
            mBinding.dot.setVisibility(position == dots.length - 1 ? View.INVISIBLE : View.VISIBLE);
            mBinding.start.setVisibility(position == dots.length - 1 ? View.VISIBLE : View.INVISIBLE);
            for (int i = 0; i < dots.length; i++) {
                dots[i].setSelected(i == position);
                dots[i].requestLayout();
            }
            if (position == dots.length - 1) {
                mBinding.start.setOnClickListener(view -> {
                    SharedPreferenceUtils.setGuideTime(GuideActivity.this, System.currentTimeMillis());
                    setResult(RESULT_OK);
                    finish();
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        mBinding.viewPager.unregisterOnPageChangeCallback(callback);
        super.onDestroy();
    }
}
