/*
 * Collects a lesson plan's name, description and start and end dates, either blank for a new plan
 * or prefilled from a LessonPlan passed in for editing. Dates are picked in popups that reject
 * past dates and an end before the start. The Next button checks that the name and both dates are
 * filled, then passes every field to the task-creation screen. When that screen reports success,
 * this one returns RESULT_OK to its caller and closes.
 */
package cn.selritor.note.activity.lesson.pm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlan;
import cn.selritor.note.databinding.ActivityLessonManageCreateInfoBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.PopDate;

import com.lxj.xpopup.XPopup;

/**
 * 填写计划信息
 */
public class LessonManageCreateInfoActivity extends BaseActivity<IBasePresenter, ActivityLessonManageCreateInfoBinding> {

    /**
     * Starts for a result with request code 100. Both id and plan may be null, as in create mode.
     */
    public static void startActivity(Activity context, String id, LessonPlan manage) {
        context.startActivityForResult(new Intent(context, LessonManageCreateInfoActivity.class)
                .putExtra("id", id)
                .putExtra("data", manage), 100);
    }

    /**
     * Plan id from the intent. Empty or null selects the create title, and the value is passed on
     * unchanged to the next screen.
     */
    private String id;

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        mBinding.layoutTitle.setTitle(getString(TextUtils.isEmpty(id) ? R.string.lesson_plan_create : R.string.lesson_plan_create_edit));
        new SoftInputUtil()
                .attachSoftInput(mBinding.scrollView, (show, h, offset) -> {
                    mBinding.next.setVisibility(show ? View.GONE : View.VISIBLE);
                });
        mBinding.start.setOnClickListener(view -> {// 选择开始时间
            // The picker opens on the date currently in the start field.
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .asCustom(new PopDate(this, PopDate.TYPE_SIMPLE
                            , TimeUtil.getLongTime1(mBinding.start.getText().toString()))
                            .setClickListener(time -> {
                                // Today is formatted and parsed back with getLongTime1, so the
                                // choice is compared with today in the same form the fields use
                                // rather than with the current millisecond.
                                if (time < TimeUtil.getLongTime1(Utils.convertTimestamp2Date(System.currentTimeMillis()))) {
                                    ToastUtil.showToast("开始日期不能小于当前日期");
                                } else {
                                    // A start later than the chosen end clears the end, so the
                                    // user must pick the end again instead of keeping an inverted
                                    // range.
                                    if (time > TimeUtil.getLongTime1(mBinding.end.getText().toString())) {// 重置结束时间
                                        mBinding.end.setText(null);
                                    }
                                    mBinding.start.setText(TimeUtil.getDateWithYearMonthDay(time));
                                    mBinding.startHint.setVisibility(View.INVISIBLE);
                                }

                            })).show();
        });
        mBinding.end.setOnClickListener(view -> {// 选择结束时间
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .asCustom(new PopDate(this, PopDate.TYPE_SIMPLE
                            , TimeUtil.getLongTime1(mBinding.end.getText().toString()))
                            .setClickListener(time -> {
                                // The end must be no earlier than today and no earlier than the
                                // start. Equal dates are accepted.
                                if (time < TimeUtil.getLongTime1(Utils.convertTimestamp2Date(System.currentTimeMillis()))) {
                                    ToastUtil.showToast("结束日期不能小于当前日期");
                                } else if (TimeUtil.getLongTime1(mBinding.start.getText().toString()) > time) {
                                    ToastUtil.showToast("开始日期应小于结束日期");
                                } else {
                                    mBinding.end.setText(TimeUtil.getDateWithYearMonthDay(time));
                                    mBinding.endHint.setVisibility(View.INVISIBLE);
                                }
                            })).show();
        });
        mBinding.describe.addTextChangedListener(descriptionWatcher);
        mBinding.name.addTextChangedListener(nameWatcher);
        mBinding.next.setOnClickListener(view -> {
            // Each hint is recomputed from its field on every tap, so a field emptied since its
            // last check shows its hint again. The description is optional.
            mBinding.nameHint.setVisibility(TextUtils.isEmpty(mBinding.name.getText()) ? View.VISIBLE : View.INVISIBLE);
            mBinding.startHint.setVisibility(TextUtils.isEmpty(mBinding.start.getText()) ? View.VISIBLE : View.INVISIBLE);
            mBinding.endHint.setVisibility(TextUtils.isEmpty(mBinding.end.getText()) ? View.VISIBLE : View.INVISIBLE);
            if (mBinding.nameHint.getVisibility() != View.VISIBLE &&
                    mBinding.startHint.getVisibility() != View.VISIBLE &&
                    mBinding.endHint.getVisibility() != View.VISIBLE) {
                // All fields are passed on as text, with the dates in the form shown on screen.
                LessonManageCreateTaskActivity.startActivity(this, id, mBinding.name.getText().toString()
                        , mBinding.describe.getText().toString()
                        , mBinding.start.getText().toString()
                        , mBinding.end.getText().toString());
            }
        });
        // In edit mode the fields are prefilled from the plan. Each time goes through
        // normalizeTime3 and Long.valueOf before being formatted into the same date text the
        // pickers write.
        LessonPlan manage = (LessonPlan) getIntent().getSerializableExtra("data");
        if (manage != null) {
            mBinding.name.setText(manage.getTitle());
            mBinding.describe.setText(manage.getContent());
            mBinding.start.setText(Utils.convertTimestamp2Date(Long.valueOf(Utils.normalizeTime3(manage.getBeginTime()))));
            mBinding.end.setText(Utils.convertTimestamp2Date(Long.valueOf(Utils.normalizeTime3(manage.getEndTime()))));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A success from the screen started with request code 100 is passed back up, so the list
        // screen learns that a plan was saved.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * Field initialisers run at construction, before initData attaches these watchers, and
     * mBinding is only read once text changes.
     */
    private final TextWatcher descriptionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter is hidden while the description is empty and otherwise shows the length
            // out of 500, for example 42/500.
            mBinding.hint.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mBinding.hint.setText(s.length() + "/500");
        }
    };

    private final TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This only hides the hint. Showing it again for an empty name is left to the Next
            // button.
            if (!TextUtils.isEmpty(s)) {
                mBinding.nameHint.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
