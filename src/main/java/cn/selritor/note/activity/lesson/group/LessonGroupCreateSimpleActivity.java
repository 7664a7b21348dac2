/*
 * Hosts a two-step creation flow in a ViewPager, with a member fragment on page 0 and a date
 * fragment on page 1. setNextItem and setPreviewItem move the pager one page and set the step
 * indicators. The case id, title and start and end times come from the intent (the times under the
 * "width" and "height" keys) and are read through getters, with getTimeHint joining the two times
 * into one line. Results delivered to this activity are passed on to every attached fragment.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityLessonGroupCreateSimpleBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

public class LessonGroupCreateSimpleActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCreateSimpleBinding> {

    private String title, caseId, id;
    private String startTime, endTime;

    /**
     * Starts without a result; the Activity overload below starts for result with request code
     * 100.
     */
    public static void startActivity(Context mContext, String id, String title, String startTime, String endTime) {
        mContext.startActivity(new Intent(mContext, LessonGroupCreateSimpleActivity.class)
                .putExtra("id", id).putExtra("title", title).putExtra("width", startTime).putExtra("height", endTime));
    }

    public static void startActivity(Activity mContext, String id, String title, String startTime, String endTime) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupCreateSimpleActivity.class)
                .putExtra("id", id).putExtra("title", title).putExtra("width", startTime).putExtra("height", endTime), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Clears all four step indicators and checks the first pair only for position 0, then moves
     * back one page. Any exception is swallowed, and the activity is returned for chaining.
     */
    public LessonGroupCreateSimpleActivity setPreviewItem(int position) {
        try {
            mBinding.step11.setChecked(false);
            mBinding.step12.setChecked(false);
            mBinding.step21.setChecked(false);
            mBinding.step22.setChecked(false);
            if (position == 0) {
                mBinding.step11.setChecked(true);
                mBinding.step12.setChecked(true);
            }
            mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() - 1);
        } catch (Exception e) {

        }
        return this;
    }

    /**
     * Same as setPreviewItem, but position 1 checks the second pair and the pager moves forward
     * one page.
     */
    public LessonGroupCreateSimpleActivity setNextItem(int position) {
        try {
            mBinding.step11.setChecked(false);
            mBinding.step12.setChecked(false);
            mBinding.step21.setChecked(false);
            mBinding.step22.setChecked(false);
            if (position == 1) {
                mBinding.step21.setChecked(true);
                mBinding.step22.setChecked(true);
            }
            mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() + 1);
        } catch (Exception e) {

        }
        return this;
    }

    /**
     * caseId comes from the intent "id" extra, while id starts null and is changed only through
     * setId.
     */
    public String getCaseId() {
        return caseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getMTitle() {
        return title;
    }

    public String getTimeHint() {
        return "集体备课案例活动时间：" + getStartTime() + " — " + getEndTime();
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        caseId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        startTime = getIntent().getStringExtra("width");
        endTime = getIntent().getStringExtra("height");

        // A limit of 2 keeps both page fragments alive while switching between them.
        mBinding.viewPager.setOffscreenPageLimit(2);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Position 0 is the member step and 1 the date step; getCount of 2 keeps positions in
            // that range.
            switch (position) {
                case 0:
                    return LessonGroupCreateMemberFragment.getInstance();
                case 1:
                    return LessonGroupCreateDateFragment.getInstance();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for requests started through the activity arrive here rather than at a fragment,
        // so each non-null attached fragment receives them and checks its own request codes.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
