/*
 * Shows one lesson node in feedback or discussion mode. The mode comes from the feedback flag.
 * initData reads the arguments, starts three presenter requests and builds the two tab strips and
 * the file pager. The presenter answers through nodeDetail, nodeMyStar, nodeStar and
 * feedbackStarSuccess. The feedback flag picks every request code: 1 or 2 when true, 3 or 4 when
 * false. Rating changes are held back by MHandler for a second and then sent as feedbackStar, with
 * the star count carried in the message's what field.
 */
package cn.selritor.note.activity.lesson.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.prepare.LessonCommentDetailActivity;
import cn.selritor.note.databinding.FragmentLessonGroupProcessDetailFeedbackDiscussionBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public class LessonGroupProcessDetailFeedbackDiscussionFragment extends BaseFragment<LessonNodePresenter, FragmentLessonGroupProcessDetailFeedbackDiscussionBinding> implements LessonCaseView {
    /**
     * When true, the rating bar swallows touches and acts only as an indicator, and the comment
     * screen is opened with its last flag set.
     */
    private boolean isEnd;
    private String id;
    private boolean isMainer;
    private int status;
    /**
     * Chooses between the code pairs 1/2 and 3/4 used in every presenter call and in the comment
     * key.
     */
    private boolean feedback;

    /**
     * Created in initData before any listener that uses it, so the rating listener and the star
     * callbacks can rely on it being set.
     */
    private MHandler handler;

    /**
     * The bundle keys "state", "boolean", "id", "status" and "boolean2" must match the ones
     * initData reads back.
     */
    public static LessonGroupProcessDetailFeedbackDiscussionFragment getInstance(boolean isEnd, boolean isMainer, String id, int status, boolean feedback) {
        Bundle bundle = new Bundle();
        LessonGroupProcessDetailFeedbackDiscussionFragment fragment = new LessonGroupProcessDetailFeedbackDiscussionFragment();

        bundle.putBoolean("state", isEnd);
        bundle.putBoolean("boolean", isMainer);
        bundle.putString("id", id);
        bundle.putInt("status", status);
        bundle.putBoolean("boolean2", feedback);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the fragment stops here, so no requests are sent and no tabs or
        // listeners are set up.
        if (arguments == null) {
            return;
        }

        handler = new MHandler(this);

        isEnd = arguments.getBoolean("state");
        id = arguments.getString("id");
        isMainer = arguments.getBoolean("boolean");
        status = arguments.getInt("status");
        feedback = arguments.getBoolean("boolean2");

        // The replies arrive asynchronously in the view callbacks below. With feedback the codes
        // are 1, 2 and 2; without it they are 3, 4 and 4.
        mPresenter.nodeDetail(id, null, feedback ? 1 : 3);
        mPresenter.nodeMyStar(id, null, feedback ? 2 : 4);
        mPresenter.nodeStar(id, feedback ? 2 : 4);

        // The listener is attached before the tabs are added, so the first added tab, which
        // TabLayout auto-selects, gets its checked state and text visibility applied.
        mBinding.referenceDesign.addOnTabSelectedListener(referenceDesignOnTabChange);

        for (String s : references) {
            TabLayout.Tab tab = mBinding.referenceDesign.newTab().setCustomView(R.layout.tab_item_custom5);
            View customView = tab.getCustomView();
            if (customView != null) {
                CheckableTextView textView = customView.findViewById(R.id.tab);
                textView.setText(s);
            }
            mBinding.referenceDesign.addTab(tab);
        }

        ConstraintLayout.LayoutParams viewPagerLP = (ConstraintLayout.LayoutParams) mBinding.viewPager.getLayoutParams();
        // The pager height is derived from the screen width. For example, a width of 1080 gives
        // 1080 / 3 = 360, times 1.4 = 504, times 2 = 1008 pixels.
        viewPagerLP.height = (int) (getResources().getDisplayMetrics().widthPixels / 3f * 1.4 * 2);
        mBinding.viewPager.setLayoutParams(viewPagerLP);

        // Keeps all seven file pages alive, so switching tabs does not rebuild their lists.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);

        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String s : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_item_custom3);
            View customView = tab.getCustomView();
            if (customView != null) {
                // Each tab is at least a fifth of the screen wide, for example 216 pixels on a
                // 1080-pixel screen.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
                CheckableTextView textView = customView.findViewById(R.id.tab);
                textView.setText(s);
            }
            mBinding.tabLayout.addTab(tab);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        // Returning true consumes the touch, so an ended node cannot be re-rated by hand.
        mBinding.ratingBar.setOnTouchListener((v, event) -> isEnd);
        mBinding.ratingBar.setIsIndicator(isEnd);
        // Debounce: submit the rating one second after the last change
        mBinding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Fractions are truncated and zero is raised to one. For example, 3.5 becomes 3 and 0
            // becomes 1.
            int star = Math.max(1, (int) rating);
            // Dropping any queued submission means only the last change within a second reaches
            // the presenter.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(star, 1000);
        });

        mBinding.ratingComment.setOnClickListener(view -> {
            // The comment entry works only while selected, which is once the user has a non-zero
            // rating or a rating was accepted.
            if (!mBinding.ratingComment.isSelected()) {
                return;
            }
            // The key is the node id joined with 2 or 4. The fourth flag is true only for a mainer
            // in feedback mode, and the last is true unless status is 1 and the node is still
            // open.
            LessonCommentDetailActivity.startActivity(requireActivity(), BaseConstant.COMMENT_PROCESS, id + "_" + (feedback ? 2 : 4), false, feedback && isMainer, status != 1 || isEnd);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the child file pages, so each can react to screens it started.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void nodeDetail(LessonNodeDetailBean.DataBean item) {
        // Puts the switcher back on the reference tab before both texts are filled.
        mBinding.referenceDesign.selectTab(mBinding.referenceDesign.getTabAt(0));
        mBinding.references.setText(item.getReferenceData());
        mBinding.innovativeDesign.setText(item.getCreateDesign());

        if (!feedback) {
            mBinding.togetherCaseShow.setVisibility(View.VISIBLE);
            String difference = item.getDifference();
            mBinding.seekBar.setEnabled(false);
            // Maps a difficulty of 1 to 5 onto 0 to 100 in steps of 25, and values below 1 clamp
            // to 0. For example, "3" gives (3 - 1) * 25 = 50.
            int p = Math.max(0, (NumberUtil.parseInt(difference) - 1) * 25);
            mBinding.seekBar.setProgress(p);
            mBinding.score.setText(p + "%");
        }
    }

    @Override
    public void nodeMyStar(LessonNodeDetailBean.DataBean item) {
        // setRating fires the change listener, which queues a submission due in one second.
        // Clearing the handler 200 ms later drops it, so loading the user's own rating is not sent
        // back as a new vote.
        mBinding.ratingBar.setRating(item.getEvaluateCount());
        // Cancel the submission queued by the programmatic setRating above
        new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 200);
        // A count of zero means the user has not rated yet, so the comment entry stays inactive.
        mBinding.ratingComment.setSelected(item.getEvaluateCount() != 0);
    }

    @Override
    public void nodeStar(LessonNodeDetailBean.DataBean item) {
        // Labels the one-to-five-star rows with the counts returned for this node.
        mBinding.starOne.setText("一星(" + item.getOneStarNum() + ")");
        mBinding.starTwo.setText("二星(" + item.getTwoStarNum() + ")");
        mBinding.starThree.setText("三星(" + item.getThreeStarNum() + ")");
        mBinding.starFour.setText("四星(" + item.getFourStarNum() + ")");
        mBinding.starFive.setText("五星(" + item.getFiveStarNum() + ")");
    }

    @Override
    public void feedbackStarSuccess(int star) {
        // Setting the rating here also queues a resubmission, so it is cancelled the same way as
        // in nodeMyStar.
        mBinding.ratingBar.setRating(star);
        new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 200);
        mBinding.ratingComment.setSelected(true);
        // Refreshes the star distribution so it includes the vote just accepted.
        mPresenter.nodeStar(id, feedback ? 2 : 4);
    }

    @Override
    public void error(String msg) {
        hideLoading();
        ToastUtil.showToast(msg);
    }

    /**
     * Seven page titles; the count sets the number of pages and the offscreen limit, and position
     * plus one is passed as each page's file type.
     */
    private final String[] tabs = new String[]{"教案", "学案", "课件", "说课", "试题", "素材", "作业"};
    /**
     * Position 0 shows the reference text and position 1 shows the innovative design.
     */
    private static final String[] references = new String[]{"参考资料", "创新设计"};
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // Unchecks every tab's indicator and label before checking the one for the page
                // now shown; a tab without a custom view throws and is only logged.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // Selecting the tab runs mOnTabChange, which moves the pager to the same page,
                // keeping both in step.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab selectedTab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(selectedTab.getPosition()).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(selectedTab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // Swiping and tapping both end here, so the pager and tab strip always show the
                // same position.
                mBinding.viewPager.setCurrentItem(selectedTab.getPosition(), true);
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

    TabLayout.OnTabSelectedListener referenceDesignOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab selectedTab) {
            try {
                for (int i = 0; i < mBinding.referenceDesign.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.referenceDesign.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.referenceDesign.getTabAt(selectedTab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // INVISIBLE rather than GONE keeps both text areas' space, so switching does not
                // shift the layout.
                mBinding.references.setVisibility(mBinding.referenceDesign.getSelectedTabPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
                mBinding.innovativeDesign.setVisibility(mBinding.referenceDesign.getSelectedTabPosition() == 1 ? View.VISIBLE : View.INVISIBLE);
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
    public void onClick(View v) {
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Each page lists the node's files of type position + 1, from 1 to 7, with code 1 in
            // feedback mode and 3 otherwise.
            return LessonGroupFileFragment.getInstance(LessonGroupProcessDetailFeedbackDiscussionFragment.this.id, null, position + 1, feedback ? 1 : 3, false);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    /**
     * Static with a weak reference, so a delayed rating message does not keep a closed fragment in
     * memory.
     */
    private static class MHandler extends Handler {
        WeakReference<LessonGroupProcessDetailFeedbackDiscussionFragment> mFragment;

        private MHandler(LessonGroupProcessDetailFeedbackDiscussionFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LessonGroupProcessDetailFeedbackDiscussionFragment fragment = mFragment.get();
            // A message that arrives after the fragment is gone or detached is dropped instead of
            // sent.
            if (fragment != null && !fragment.isDetached()) {
                // msg.what holds the star count queued by the rating listener, from 1 upward.
                fragment.mPresenter.feedbackStar(fragment.id, msg.what, fragment.feedback ? 2 : 4);
            }
        }
    }
}
