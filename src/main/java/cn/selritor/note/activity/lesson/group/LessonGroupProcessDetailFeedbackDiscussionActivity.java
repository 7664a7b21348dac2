/*
 * Shows one lesson-group process node in either its feedback or its discussion mode: a title,
 * reference and design text or a first-draft difference level, star-rating totals, and a tab pager
 * of file lists. initData reads the launch extras, asks the presenter for node detail and star
 * data, and builds the tabs; the presenter then answers through the LessonCaseView callbacks
 * nodeDetail, nodeMyStar, nodeStar, feedbackStarSuccess and error. The feedback flag picks the
 * node type code passed to every presenter call and fragment. The operate toggle's checked state
 * decides whether a tap opens the comment screen or the star-rating popup. A successful rating
 * sets isRate, so going back returns RESULT_OK to the caller.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentDetailActivity;
import cn.selritor.note.databinding.ActivityLessonGroupProcessDetailFeedbackDiscussionBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonGroupFeedbackStarPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

public class LessonGroupProcessDetailFeedbackDiscussionActivity extends BaseActivity<LessonNodePresenter, ActivityLessonGroupProcessDetailFeedbackDiscussionBinding> implements LessonCaseView {


    /**
     * Launches for result with request code 100; the caller gets RESULT_OK on return only if a
     * star rating succeeded here. The extras keys must match the ones read back in initData.
     */
    public static void startActivity(Activity mContext, boolean isEnd, boolean isMainer, String id, int status, boolean feedback) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupProcessDetailFeedbackDiscussionActivity.class)
                .putExtra("state", isEnd)
                .putExtra("boolean", isMainer)
                .putExtra("boolean2", feedback)
                .putExtra("id", id)
                .putExtra("status", status), 100);
    }

    private boolean isEnd;
    private boolean isMainer;
    private String id;
    private boolean feedback;
    /**
     * Set only by feedbackStarSuccess; read when leaving to report the rating to the caller.
     */
    private boolean isRate;
    private int status;

    private TabPagerAdapter pagerAdapter;

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only after a successful rating; otherwise the result stays whatever the
        // framework default is.
        if (isRate) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each extra falls back to false, 0 or null when the activity is started without
        // startActivity above.
        isEnd = getIntent().getBooleanExtra("state", false);
        id = getIntent().getStringExtra("id");
        isMainer = getIntent().getBooleanExtra("boolean", false);
        feedback = getIntent().getBooleanExtra("boolean2", false);
        status = getIntent().getIntExtra("status", 0);
        mBinding.layoutTitle.setTitle(feedback ? "反馈" : "研讨");
        mPresenter.nodeDetail(id, null, null, feedback ? 1 : 3);
        // Three states: an ended node shows totals with operate checked; an open feedback node
        // also fetches the user's own rating, so nodeMyStar can uncheck operate; an open
        // discussion node hides both comment and star totals.
        if (isEnd) {
            mBinding.operate.setChecked(true);
            mBinding.comment.setVisibility(View.GONE);
            mBinding.starSummary.setVisibility(View.VISIBLE);
            mPresenter.nodeStar(id, feedback ? 2 : 4);
        } else {
            if (feedback) {
                mBinding.operate.setChecked(false);
                mBinding.comment.setVisibility(View.VISIBLE);
                mBinding.starSummary.setVisibility(View.VISIBLE);
                mPresenter.nodeMyStar(id, null, 2);
                mPresenter.nodeStar(id, 2);
            } else {
                mBinding.operate.setChecked(true);
                mBinding.comment.setVisibility(View.GONE);
                mBinding.starSummary.setVisibility(View.GONE);
            }
        }
        // Keeping every tab offscreen means each file fragment is created once and kept, not
        // rebuilt while swiping.
        mBinding.viewPager.setAutoHeight(true);
        mBinding.viewPager.setOffscreenPageLimit(LessonGroupDetailTaskFragment.tabs.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        //添加tab
        for (String s : LessonGroupDetailTaskFragment.tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab();
            tab.setCustomView(R.layout.tab_custom_30dba5_666666_dot);
            View view = tab.getCustomView();
            if (view != null) {
                // Each tab is at least a fifth of the screen width, so on a 1080-pixel screen a
                // tab is at least 216 pixels wide.
                view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
                CheckableTextView tv = view.findViewById(R.id.tab);
                tv.setText(s);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Selecting the first tab runs mOnTabChange, which marks its custom indicator and text as
        // checked.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        // Checked means the user has rated or may only view, so the tap opens comments, editable
        // only while the node is not ended; unchecked opens the star popup, whose result goes to
        // feedbackStar and comes back through feedbackStarSuccess.
        mBinding.operate.setOnClickListener(v -> {
            if (mBinding.operate.isChecked()) {
                LessonCommentDetailActivity.startActivity(this, BaseConstant.COMMENT_PROCESS,
                        id + "_" + (feedback ? 2 : 4), !isEnd, false);
            } else {
                new XPopup.Builder(this)
                        .isViewMode(true)
                        .asCustom(new MenuLessonGroupFeedbackStarPop(this)
                                .setCallback(result -> mPresenter.feedbackStar(id, result, feedback ? 2 : 4)))
                        .show();
            }
        });
        // The comment screen gets the operate checked state as its flag, so after rating it opens
        // in the same mode as the operate button.
        mBinding.comment.setOnClickListener(v -> LessonCommentDetailActivity.startActivity(this, BaseConstant.COMMENT_PROCESS,
                id + "_" + (feedback ? 2 : 4), mBinding.operate.isChecked(), false));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Swiping the pager moves the tab highlight by hand. The selectTab call then runs
     * mOnTabChange, whose setCurrentItem targets the page already shown, so no further page change
     * fires.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // All tabs are cleared first so that exactly one indicator and one title end up
                // checked.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView checkableTextView =
                            mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator);
                    checkableTextView.setChecked(false);
                    checkableTextView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    checkableTextView.setChecked(false);
                }
                CheckableTextView checkableTextView = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.indicator);
                checkableTextView.setChecked(true);
                checkableTextView = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                checkableTextView.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Tab taps switch the pager without animation and mirror the same manual check-state update as
     * the page listener.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView checkableTextView =
                            mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator);
                    checkableTextView.setChecked(false);

                    checkableTextView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    checkableTextView.setChecked(false);
                }
                CheckableTextView checkableTextView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator);
                checkableTextView.setChecked(true);

                checkableTextView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                checkableTextView.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
                // Only pages the adapter reports as not yet loaded trigger a data refresh; loaded
                // pages are just shown.
                if (!pagerAdapter.hasLoaded(tab.getPosition())) {
                    pagerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void nodeDetail(LessonNodeDetailBean.DataBean data) {
        // Reference and design text appear only in feedback mode and only when non-empty; the text
        // is set even when hidden.
        mBinding.profile.setVisibility(feedback && !TextUtils.isEmpty(data.getReferenceData()) ? View.VISIBLE : View.GONE);
        mBinding.profile.setText(new SpannableBuilder().groupProcessDetailText("参考资料", data.getReferenceData()));
        mBinding.design.setVisibility(feedback && !TextUtils.isEmpty(data.getCreateDesign()) ? View.VISIBLE : View.GONE);
        mBinding.design.setText(new SpannableBuilder().groupProcessDetailText("创意设计", data.getCreateDesign()));
        // The difference value is shifted to a zero-based index and clamped to 0..4 for the diff
        // table: "3" gives 2, "9" gives 8 then 4, "0" gives -1 then 0.
        int diff = NumberUtil.parseInt(data.getDifference()) - 1;
        diff = diff < 0 ? 0 : Math.min(diff, 4);
        mBinding.initCaseDiff.setVisibility(!feedback && !TextUtils.isEmpty(data.getDifference()) ? View.VISIBLE : View.GONE);
        mBinding.initCaseDiff.setText(new SpannableBuilder().groupProcessDetailText("初案差异度", LessonGroupProcessDetailTogetherActivity.diff[diff]));
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    // File counts are looked up by the tab's type code turned into a string, so
                    // tab i reads the entry for tabsType[i].
                    Integer sum = data.getFileQuantity().get(String.valueOf(LessonGroupDetailTaskFragment.tabsType[i]));
                    CheckableTextView tv = view.findViewById(R.id.tab);
                    tv.setText(LessonGroupDetailTaskFragment.tabs[i] + "(" + sum + ")");
                }
            }
        }
    }

    @Override
    public void nodeMyStar(LessonNodeDetailBean.DataBean data) {
        // A positive evaluate count means the user already rated: operate is checked and the
        // comment entry is hidden, matching the state feedbackStarSuccess sets.
        mBinding.operate.setChecked(data.getEvaluateCount() > 0);
        mBinding.comment.setVisibility(data.getEvaluateCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void nodeStar(LessonNodeDetailBean.DataBean data) {
        mBinding.starOne.setText("一星(" + data.getOneStarNum() + ")");
        mBinding.starTwo.setText("二星(" + data.getTwoStarNum() + ")");
        mBinding.starThree.setText("三星(" + data.getThreeStarNum() + ")");
        mBinding.starFour.setText("四星(" + data.getFourStarNum() + ")");
        mBinding.starFive.setText("五星(" + data.getFiveStarNum() + ")");
    }

    @Override
    public void feedbackStarSuccess() {
        isRate = true;
        mBinding.operate.setChecked(true);
        mBinding.comment.setVisibility(View.GONE);
        mPresenter.nodeStar(id, feedback ? 2 : 4);
    }

    @Override
    public void error(String error) {
        // Hides any loading indicator before the message so a failed request does not leave the
        // loading state on screen.
        hideLoading();
        ToastUtil.showToast(error);
    }

    /**
     * Inner class so each fragment can read id, feedback, isEnd and isMainer from the activity
     * when it is first built.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            return LessonGroupFileFragment.getInstance(id, null, null, LessonGroupDetailTaskFragment.tabsType[position],
                feedback ? 2 : 4,
                false, !isEnd, isMainer && !isEnd);
        }

        @Override
        public int getCount() {
            return LessonGroupDetailTaskFragment.tabs.length;
        }
    }
}
