/*
 * Hosts a three-page wizard for creating or editing a lesson group: a ViewPager holds the content,
 * member and date fragments, and six step indicators show which page is active. Pages call
 * setNextItem or setPreviewItem to move one page and light the matching pair of indicators. A
 * group passed in the "data" extra switches the title to edit mode and supplies the id. Without
 * one, the id comes from setId after the first page saves. Leaving with back returns RESULT_OK to
 * the caller once isUpdate is true.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityLessonGroupCreateBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

public class LessonGroupCreateActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCreateBinding> {

    /**
     * Id stored after the content page saves; getId only returns it when no group was passed in.
     */
    private String id;
    /**
     * When true, leaving through onBackPressed sets RESULT_OK for the 0x64 request.
     */
    private boolean isUpdate;
    private LessonGroupDetailBean.DataBean data;

    /**
     * Starts for result with request code 0x64 (100); null data means a new group, a non-null
     * group means edit.
     */
    public static void startActivity(Activity mContext, LessonGroupDetailBean.DataBean data) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupCreateActivity.class).putExtra("data", data), 0x64);
    }

    /**
     * Unchecks all six indicators, checks the pair for item (0 or 1; item 2 leaves all unchecked),
     * then moves the pager back one page. The item only drives the indicators, so callers must
     * pass the index of the page being returned to. Any exception is swallowed, and the activity
     * is returned for chaining.
     */
    public LessonGroupCreateActivity setPreviewItem(int item) {
        try {
            mBinding.step11.setChecked(false);
            mBinding.step12.setChecked(false);

            mBinding.step21.setChecked(false);
            mBinding.step22.setChecked(false);

            mBinding.step31.setChecked(false);
            mBinding.step32.setChecked(false);

            if (item == 0) {
                mBinding.step11.setChecked(true);
                mBinding.step12.setChecked(true);
            }

            if (item == 1) {
                mBinding.step21.setChecked(true);
                mBinding.step22.setChecked(true);
            }

            mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() - 1);
        } catch (Exception e){

        }

        return this;
    }

    /**
     * Forward counterpart of setPreviewItem: checks the pair for item 1 or 2 (item 0 checks none)
     * and advances one page. For example, the content page calls setNextItem(1) to reach the
     * member page with step 2 lit.
     */
    public LessonGroupCreateActivity setNextItem(int item) {
        try {
            mBinding.step11.setChecked(false);
            mBinding.step12.setChecked(false);

            mBinding.step21.setChecked(false);
            mBinding.step22.setChecked(false);

            mBinding.step31.setChecked(false);
            mBinding.step32.setChecked(false);

            if (item == 1) {
                mBinding.step21.setChecked(true);
                mBinding.step22.setChecked(true);
            }

            if (item == 2) {
                mBinding.step31.setChecked(true);
                mBinding.step32.setChecked(true);
            }

            mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() + 1);
        } catch (Exception e){

        }

        return this;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The passed-in group's id takes precedence over any id stored by setId, so in edit mode setId
     * does not change what this returns.
     */
    public String getId() {
        return getData() != null ? getData().getId() : id;
    }

    public void setIsUpdate(boolean update) {
        isUpdate = update;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public LessonGroupDetailBean.DataBean getData() {
        return this.data;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super so it is already in place when the activity finishes.
        if (isUpdate) {
            setResult(RESULT_OK);
        }

        super.onBackPressed();
    }

    @Override
    protected void initData(Bundle context) {
        // Null when launched for a new group.
        data = (LessonGroupDetailBean.DataBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            mBinding.layoutTitle.setTitle(getString(R.string.lesson_group_edit));
        }

        // A limit of 3 covers all three pages, so none is destroyed while paging and entered text
        // and uploads are kept.
        mBinding.viewPager.setOffscreenPageLimit(3);

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();

        // Routes the title bar's click through onBackPressed so the isUpdate result rule applies
        // there too.
        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards each result to every attached fragment; the content fragment relies on this to
        // receive the document picker result it starts from the activity.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager mViewPager) {
            super(fm, mViewPager);
        }

        /**
         * Pages are built on demand by index; indices outside 0–2 get null, which getCount of 3
         * keeps from being requested.
         */
        @Override
        public Fragment lazyGetItem(int i) {
            switch (i) {
                case 0:
                    return LessonGroupCreateContentFragment.getInstance();
                case 1:
                    return LessonGroupCreateMemberFragment.getInstance();
                case 2:
                    return LessonGroupCreateDateFragment.getInstance();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
