/*
 * Runs a three-page wizard in which every page reads and fills one shared RequestBody through
 * getData. initData takes a body passed in the intent, which puts the screen in edit mode and
 * changes the title, or otherwise builds a fresh one for the current school. TabPagerAdapter
 * supplies the content, select and date pages. Pages move between each other with setNextItem and
 * setPreviewItem, which also update six paired step indicators. Results delivered to this activity
 * are passed on to every attached fragment, so pages can react to activities started for a result.
 */
package cn.selritor.note.activity.lesson.cases.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonGroupCaseCreateBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import java.io.Serializable;

public class LessonGroupCaseCreateActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseCreateBinding> {
    private RequestBody data;

    /**
     * Starts the wizard with request code 100. A null body opens it in create mode, because
     * getSerializableExtra then yields null in initData. A non-null body opens it in edit mode
     * with its fields prefilled.
     */
    public static void startActivity(Activity mContext, RequestBody data) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupCaseCreateActivity.class)
                .putExtra("data", data), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Unchecks all six indicators, then checks the pair for target 0 or 1; any other target leaves
     * all of them unchecked. The pager always moves back one page from its current page, whatever
     * the target. So target should name the page being returned to: from page 2, setPreviewItem(1)
     * shows page 1 with the step2 pair checked. Any exception is swallowed, and the activity is
     * still returned for chaining.
     */
    public LessonGroupCaseCreateActivity setPreviewItem(int target) {
        try {
            mBinding.step11.setChecked(false);
            mBinding.step12.setChecked(false);
            mBinding.step21.setChecked(false);
            mBinding.step22.setChecked(false);
            mBinding.step31.setChecked(false);
            mBinding.step32.setChecked(false);
            if (target == 0) {
                mBinding.step11.setChecked(true);
                mBinding.step12.setChecked(true);
            }
            if (target == 1) {
                mBinding.step21.setChecked(true);
                mBinding.step22.setChecked(true);
            }
            mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() - 1);
        } catch (Exception e) {
            // ignore
        }
        return this;
    }

    /**
     * Mirrors setPreviewItem: it checks the pair for target 1 or 2 and advances one page. From
     * page 0, setNextItem(1) shows page 1 with the step2 pair checked. Target 0 leaves every
     * indicator unchecked.
     */
    public LessonGroupCaseCreateActivity setNextItem(int target) {
        try {
            mBinding.step11.setChecked(false);
            mBinding.step12.setChecked(false);
            mBinding.step21.setChecked(false);
            mBinding.step22.setChecked(false);
            mBinding.step31.setChecked(false);
            mBinding.step32.setChecked(false);
            if (target == 1) {
                mBinding.step21.setChecked(true);
                mBinding.step22.setChecked(true);
            }
            if (target == 2) {
                mBinding.step31.setChecked(true);
                mBinding.step32.setChecked(true);
            }
            mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() + 1);
        } catch (Exception e) {
            // ignore
        }
        return this;
    }

    /**
     * Before initData has assigned the field, this returns a new empty body that is not stored, so
     * values set on it are not kept. Afterwards it always returns the shared instance.
     */
    public RequestBody getData() {
        return data == null ? new RequestBody() : data;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A body in the extra means an existing case is being edited.
        data = (RequestBody) getIntent().getSerializableExtra("data");
        if (data != null) {
            mBinding.layoutTitle.setTitle(getString(R.string.lesson_group_case_edit));
        } else {
            // A new case carries the current school id and starts with preparationType and
            // preparationFormat set to 1.
            data = new RequestBody(UserManager.getSchoolId());
        }
        // With three pages, a limit of 3 keeps every page's fragment alive, so text typed on one
        // page survives moving to another.
        mBinding.viewPager.setOffscreenPageLimit(3);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null entries are skipped. Each page gets the same requestCode, so a page must filter for
        // its own code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Maps pager positions 0, 1 and 2 to the content, select and date pages. getCount bounds the
     * positions the pager asks for, so the null default is not reached through the pager.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            switch (position) {
                case 0:
                    return LessonGroupCaseCreateContentFragment.getInstance();
                case 1:
                    return LessonGroupCaseCreateSelectFragment.getInstance();
                case 2:
                    return LessonGroupCaseCreateDateFragment.getInstance();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }


    /**
     * Serializable so it can travel as the "data" intent extra. id and schoolId have no setters
     * and are set only through the constructors. The other setters return this, so a page can
     * write several fields in one chain.
     */
    public static class RequestBody implements Serializable {
        private String id;
        private String schoolId;
        private String gradeId;
        private String subjectId;
        private String caseTitle;
        private String caseDescription;
        private int preparationType;
        private int preparationFormat;
        private String preparationId;
        private String preparationName;
        private String startTime;
        private String endTime;

        public RequestBody() {
        }

        public RequestBody(String schoolId) {
            this.schoolId = schoolId;
            this.preparationType = 1;
            this.preparationFormat = 1;
        }

        public RequestBody(String id, String schoolId, String gradeId, String subjectId, String caseTitle, String caseDescription, int preparationType, int preparationFormat, String preparationId, String preparationName, String startTime, String endTime) {
            this.id = id;
            this.schoolId = schoolId;
            this.gradeId = gradeId;
            this.subjectId = subjectId;
            this.caseTitle = caseTitle;
            this.caseDescription = caseDescription;
            this.preparationType = preparationType;
            this.preparationFormat = preparationFormat;
            this.preparationId = preparationId;
            this.preparationName = preparationName;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getCaseTitle() {
            return caseTitle;
        }

        public String getCaseDescription() {
            return caseDescription;
        }

        public int getPreparationType() {
            return preparationType;
        }

        public int getPreparationFormat() {
            return preparationFormat;
        }

        public String getPreparationId() {
            return preparationId;
        }

        public String getPreparationName() {
            return preparationName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public RequestBody setGradeId(String gradeId) {
            this.gradeId = gradeId;
            return this;
        }

        public RequestBody setSubjectId(String subjectId) {
            this.subjectId = subjectId;
            return this;
        }

        public RequestBody setCaseTitle(String caseTitle) {
            this.caseTitle = caseTitle;
            return this;
        }

        public RequestBody setCaseDescription(String caseDescription) {
            this.caseDescription = caseDescription;
            return this;
        }

        public RequestBody setPreparationType(int preparationType) {
            this.preparationType = preparationType;
            return this;
        }

        public RequestBody setPreparationFormat(int preparationFormat) {
            this.preparationFormat = preparationFormat;
            return this;
        }

        public RequestBody setPreparationId(String preparationId) {
            this.preparationId = preparationId;
            return this;
        }

        public RequestBody setPreparationName(String preparationName) {
            this.preparationName = preparationName;
            return this;
        }

        public RequestBody setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public RequestBody setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }
    }
}
