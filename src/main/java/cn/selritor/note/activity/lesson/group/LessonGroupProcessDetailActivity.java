/*
 * Shows the progress detail of one LessonMainer. initData reads the intent extras, marks the
 * selected process step as ongoing, and builds one tab per step name. Each ViewPager page is a
 * fragment chosen by that name, and all pages are kept alive. Tapping a step in stepView switches
 * the page and updates the timestamp text. Activity results are passed on to every attached
 * fragment.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonGroupProcessDetailBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 集备-进度明细页
 */

public class LessonGroupProcessDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupProcessDetailBinding> {

    private TabPagerAdapter pagerAdapter;
    private String[] tabs;
    private boolean isEnd;
    private LessonMainer mainer;
    private List<LessonProcess> data;

    /**
     * The caller receives the result under request code 100. The LessonMainer travels as a
     * Serializable extra, and initData reads it back with the same keys.
     */
    public static void startActivity(Activity mContext, boolean isEnd, LessonMainer data, int position) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupProcessDetailActivity.class)
                .putExtra("boolean", isEnd)
                .putExtra("data", data)
                .putExtra("position", position)
                , 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int position = getIntent().getIntExtra("position", 0);
        isEnd = getIntent().getBooleanExtra("boolean", false);
        mainer = (LessonMainer) getIntent().getSerializableExtra("data");
        // Without a LessonMainer nothing is bound, and the page stays empty.
        if (null == mainer) return;

        mBinding.appbar.setExpanded(false);
        data = mainer.getProcessList();
        // Every step's ongoing flag is cleared before only the chosen one is set. For example,
        // position 2 of four steps leaves just the third step ongoing. position must be a valid
        // index, or get throws.
        data.stream().forEach(it -> it.setIng(false));
        data.get(position).setIng(true);
        tabs = data.stream().map(it -> it.getName()).toArray(String[]::new);

        mBinding.layoutTitle.setOnClickListener(this::finish);
        // The offscreen limit equals the tab count, so no page fragment is ever destroyed while
        // the user swipes between pages.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);

        mBinding.title.setText(mainer.getPreparationTitle());
        mBinding.lesson.setText(mainer.getTitle());
        mBinding.mainer.setText(mainer.getName());
        mBinding.timestamp.setText(data.get(position).getTimestamp());
        mBinding.viewPager.setCurrentItem(position);

        // The callback ignores taps on the page already shown. Any other step scrolls the pager
        // there smoothly and shows that step's timestamp.
        mBinding.stepView.setData(data, new OnValueCallback() {
            @Override
            public void onChange(int pos) {
                if (pos == mBinding.viewPager.getCurrentItem()) return;
                mBinding.viewPager.setCurrentItem(pos, true);
                mBinding.timestamp.setText(data.get(pos).getTimestamp());
            }
        }, getResources().getDimensionPixelSize(R.dimen.sw_12dp));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each non-null attached fragment gets the result, so page fragments see results for
        // requests that come back through this activity.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (null != fragment) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        /**
         * Picks the fragment by the tab's step name. The owner flag is true when the mainer's user
         * id equals the logged-in user's id. "反馈" and "研讨" share one fragment class and differ
         * only by the last argument, true or false. "个案" instead receives whether a "共案" tab
         * exists. Any other name yields null.
         */
        @Override
        public Fragment lazyGetItem(int position) {
            return TextUtils.equals("初案", tabs[position]) ?
                    LessonGroupProcessDetailInitCaseFragment.getInstance(isEnd,
                            TextUtils.equals(mainer.getUserId(), UserManager.getUserId()),
                            mainer.getId(), data.get(position).getStatus()) : TextUtils.equals("反馈", tabs[position]) ?
                    LessonGroupProcessDetailFeedbackDiscussionFragment.getInstance(isEnd,
                            TextUtils.equals(mainer.getUserId(), UserManager.getUserId()),
                            mainer.getId(), data.get(position).getStatus(), true) : TextUtils.equals("共案", tabs[position]) ?
                    LessonGroupProcessDetailTogetherFragment.getInstance(isEnd,
                            TextUtils.equals(mainer.getUserId(), UserManager.getUserId()),
                            mainer.getId(), data.get(position).getStatus()) : TextUtils.equals("研讨", tabs[position]) ?
                    LessonGroupProcessDetailFeedbackDiscussionFragment.getInstance(isEnd,
                            TextUtils.equals(mainer.getUserId(), UserManager.getUserId()),
                            mainer.getId(), data.get(position).getStatus(), false) : TextUtils.equals("个案", tabs[position]) ?
                    LessonGroupProcessDetailSingleFragment.getInstance(isEnd,
                            mainer.getId(), Arrays.asList(tabs).contains("共案")) : null;
        }

        @Override
        public int getCount() {
            // There is one page per process step, matching the tabs built in initData.
            return tabs.length;
        }
    }
}
