/*
 * Form screen for creating a new lesson plan, or editing one when an id is passed in. The caller
 * gets RESULT_OK only after a successful save. Two date pickers keep the start date no earlier
 * than today and the end date no earlier than the start. The hint views next to the name, start
 * and end fields double as the validation state that the done button checks. submit() then posts
 * the form as JSON to the create or the update endpoint, depending on whether id is empty.
 */
package cn.selritor.note.activity.lesson.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.databinding.ActivityLessonPlanCreateBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.PopDate;

import com.lxj.xpopup.XPopup;

public class LessonPlanCreateActivity extends BaseActivity<IBasePresenter, ActivityLessonPlanCreateBinding> {

    private String id;

    /**
     * Opens the screen for result with request code 100. A null or empty id selects create mode,
     * and data, when non-null, pre-fills every field.
     */
    public static void startActivity(Activity mContext, String id, LessonPlan data) {
        mContext.startActivityForResult(new Intent(mContext, LessonPlanCreateActivity.class).putExtra("id", id).putExtra("data", data), 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Whether id is empty decides four things: the title, the done button text, the endpoint
        // in submit(), and the success toast.
        id = getIntent().getStringExtra("id");
        mBinding.layoutTitle.setTitle(getString(TextUtils.isEmpty(id) ? R.string.lesson_plan_create_personal2 : R.string.lesson_plan_create_personal2_edit));
        // The done button is GONE while the soft-input callback reports the keyboard as visible,
        // and shown again when it reports it hidden.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (isVisibleForLast, keyboardHeight, extra) -> mBinding.done.setVisibility(isVisibleForLast ? View.GONE : View.VISIBLE));
        // The picker opens on the value of the current start text. Today is computed by formatting
        // System.currentTimeMillis() and parsing it with the same getLongTime1 used for the field
        // text, so both sides of the comparison go through the same conversion.
        mBinding.start.setOnClickListener(view -> new XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(new PopDate(this, 1, TimeUtil.getLongTime1(mBinding.start.getText().toString())).setClickListener(time -> {
                if (time < TimeUtil.getLongTime1(Utils.convertTimestamp2Date(System.currentTimeMillis()))) {
                    ToastUtil.showToast("开始日期不能小于当前日期");
                    return;
                }
                // Picking a start later than the current end clears the end, so the range can
                // never be left inverted and the end must be picked again.
                if (time > TimeUtil.getLongTime1(mBinding.end.getText().toString())) {
                    mBinding.end.setText(null);
                }
                mBinding.start.setText(TimeUtil.getDateWithYearMonthDay(time));
                mBinding.startHint.setVisibility(View.INVISIBLE);
            }))
            .show());
        // Unlike the start picker, this one never changes the other field. It refuses an end
        // before today or before the current start with a toast.
        mBinding.end.setOnClickListener(view -> new XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(new PopDate(this, 1, TimeUtil.getLongTime1(mBinding.end.getText().toString())).setClickListener(time -> {
                if (time < TimeUtil.getLongTime1(Utils.convertTimestamp2Date(System.currentTimeMillis()))) {
                    ToastUtil.showToast("结束日期不能小于当前日期");
                    return;
                }
                if (TimeUtil.getLongTime1(mBinding.start.getText().toString()) > time) {
                    ToastUtil.showToast("开始日期应小于结束日期");
                    return;
                }
                mBinding.end.setText(TimeUtil.getDateWithYearMonthDay(time));
                mBinding.endHint.setVisibility(View.INVISIBLE);
            }))
            .show());
        mBinding.describe.addTextChangedListener(watcher);
        mBinding.name.addTextChangedListener(watcher2);
        // The count widget starts at 1. When editing, the block below overwrites it with the
        // plan's total count.
        mBinding.count.setRemain(99).setCount(1);

        mBinding.done.setText(TextUtils.isEmpty(id) ? R.string.create : R.string.submit);
        mBinding.done.setOnClickListener(view -> {
            // All three hints are set before any is checked, so every empty required field is
            // flagged in one tap. The description is optional and never blocks submit().
            mBinding.nameHint.setVisibility(TextUtils.isEmpty(mBinding.name.getText()) ? View.VISIBLE : View.INVISIBLE);
            mBinding.startHint.setVisibility(TextUtils.isEmpty(mBinding.start.getText()) ? View.VISIBLE : View.INVISIBLE);
            mBinding.endHint.setVisibility(TextUtils.isEmpty(mBinding.end.getText()) ? View.VISIBLE : View.INVISIBLE);
            if (mBinding.nameHint.getVisibility() == View.VISIBLE || mBinding.startHint.getVisibility() == View.VISIBLE || mBinding.endHint.getVisibility() == View.VISIBLE) {
                return;
            }
            submit();
        });

        // Edit mode pre-fill. Times pass through normalizeTime3 before formatting. Filling start
        // and end here does not touch their hints, which only matter once done is tapped.
        LessonPlan data = (LessonPlan) getIntent().getSerializableExtra("data");
        if (data != null) {
            mBinding.name.setText(data.getTitle());
            mBinding.describe.setText(data.getContent());
            mBinding.start.setText(Utils.convertTimestamp2Date(Long.valueOf(Utils.normalizeTime3(data.getBeginTime()))));
            mBinding.end.setText(Utils.convertTimestamp2Date(Long.valueOf(Utils.normalizeTime3(data.getEndTime()))));
            mBinding.count.setCount(data.getTotalCount());
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        // The title bar closes the screen without setting a result.
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * Description counter, shown as "length/500" (for example "12/500") and hidden entirely when
     * the text is empty.
     */
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mBinding.hint.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mBinding.hint.setText(s.length() + "/500");
        }
    };

    /**
     * Only hides the name error once text is entered. Clearing the name again does not re-show it;
     * only the done button does.
     */
    private final TextWatcher watcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                mBinding.nameHint.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * The id param comes from the intent in both modes, so it is absent or empty when creating.
     * The start date is sent with " 00:00:00" and the end with " 23:59:59" appended, so the plan
     * covers both whole days.
     */
    private void submit() {
        showLoading();
        new RequestParams()
            .setUrl(TextUtils.isEmpty(id) ? GlobalUrl.API_MODULE_PLAN_CREATE : GlobalUrl.API_MODULE_PLAN_UPDATE)
            .setMethod(RequestMethod.POST_JSON)
            .addParams("id", getIntent().getStringExtra("id"))
            .addParams("title", mBinding.name.getText().toString())
            .addParams("beginTime", mBinding.start.getText().toString() + " 00:00:00")
            .addParams("endTime", mBinding.end.getText().toString() + " 23:59:59")
            .addParams("listenNum", mBinding.count.getCount())
            .addParams("description", mBinding.describe.getText().toString())
            .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
            .setOnResponseClass(BaseStringBean.class)
            .setOnResponse(new IResponseView<BaseStringBean>() {
                @Override
                public void onSuccess(BaseStringBean response) {
                    super.onSuccess(response);
                    hideLoading();
                    // RESULT_OK is set before finish() so the caller that used request code 100
                    // receives it.
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.showToast(TextUtils.isEmpty(id) ? "创建成功" : "修改成功");
                }

                @Override
                public void onFailure(String code, String message) {
                    super.onFailure(code, message);
                    hideLoading();
                    ToastUtil.showToast(message);
                }
            }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; every request goes straight through RequestParams.
        return null;
    }
}
