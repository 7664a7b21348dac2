/*
 * Lets a user set date ranges for up to five stages of a lesson group in sequence, then sends them
 * to the server in one batch request. Stages one and five are always included, while stages two to
 * four are switched on and off with checkboxes. Each date picker checks the chosen day, depending
 * on the field, against the stage's own start, the end of the previous active stage, today's date
 * or optional min and max bounds. It then copies the accepted date into every later active stage
 * so the sequence stays ordered. After each change setNextStatus recomputes whether the form is
 * complete, and the next button submits only when it is. The host activity decides the mode: one
 * kind supplies saved stages and an edit flag, the other supplies date bounds and, after a
 * successful save, triggers a second status-update request before closing.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.databinding.FragmentLessonGroupCreateDateBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.PopDate;

import com.lxj.xpopup.XPopup;

import java.time.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Works with two host activity types and checks with instanceof which one it is attached to,
 * reading ids, saved data or date bounds from it.
 */
public class LessonGroupCreateDateFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupCreateDateBinding> {

    /**
     * Builds the fragment with an empty argument bundle; everything it needs is read later from
     * the host activity in initData.
     */
    public static LessonGroupCreateDateFragment getInstance() {

        Bundle bundle = new Bundle();
        LessonGroupCreateDateFragment fragment = new LessonGroupCreateDateFragment();
        fragment.setArguments(bundle);

        return fragment;

    }


    /**
     * No presenter is used; both requests are built directly with RequestParams in submit and
     * updateStatus.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Whether the date fields and optional-stage checkboxes are enabled. It stays true unless
     * saved data in the first host mode says editing is not allowed.
     */
    private boolean canUpdateFlow = true;

    /**
     * Sets up the form in an order that matters: restore state or bounds from the host first, then
     * apply the enabled flag, then attach the picker listeners that read minDate and maxDate when
     * they fire.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        // First host mode, the full create screen. requireActivity throws if the fragment is not
        // attached, so this runs only while a host exists.
        if (requireActivity() instanceof LessonGroupCreateActivity) {
            mBinding.range.setVisibility(View.GONE);
            // This mode has no date bounds. Every bound check in the pickers first tests for an
            // empty value, so these checks are skipped here.
            maxDate = null;
            minDate = null;
            LessonGroupDetailBean.DataBean data = ((LessonGroupCreateActivity) requireActivity()).getData();
            if (data != null) {
                // The saved data decides whether dates may still be changed; the value feeds the
                // setEnabled calls after both mode branches.
                canUpdateFlow = data.isCanEdit();
                // Optional stages start unticked so that only those present in the saved data are
                // ticked again by the loop below.
                mBinding.second.setChecked(false);
                mBinding.third.setChecked(false);
                mBinding.fourth.setChecked(false);
                // Each saved stage fills the row that matches its type code, 1 to 5. Types 2 to 4
                // also tick their checkbox. A type outside 1 to 5 matches no case and is ignored.
                data.getGroupTimes().stream().forEach(process -> {
                    switch (process.getType()) {
                        case 1:
                            mBinding.firstDateStart.setText(process.getStartTime());
                            mBinding.firstDateEnd.setText(process.getEndTime());
                            // The label shows an inclusive day count. DAYS.between gives the gap
                            // between the dates, so a stage starting and ending on the same day
                            // gives 0 + 1 = 1, and one ending two days after its start gives 2 + 1
                            // = 3.
                            mBinding.firstDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.firstDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.firstDateEnd.getText().toString())) + 1) + "天");
                            break;
                        case 2:
                            mBinding.second.setChecked(true);
                            mBinding.secondDateStart.setText(process.getStartTime());
                            mBinding.secondDateEnd.setText(process.getEndTime());
                            mBinding.secondDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.secondDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.secondDateEnd.getText().toString())) + 1) + "天");
                            break;
                        case 3:
                            mBinding.third.setChecked(true);
                            mBinding.thirdDateStart.setText(process.getStartTime());
                            mBinding.thirdDateEnd.setText(process.getEndTime());
                            mBinding.thirdDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.thirdDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.thirdDateEnd.getText().toString())) + 1) + "天");
                            break;
                        case 4:
                            mBinding.fourth.setChecked(true);
                            mBinding.fourthDateStart.setText(process.getStartTime());
                            mBinding.fourthDateEnd.setText(process.getEndTime());
                            mBinding.fourthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1) + "天");

                            break;
                        case 5:
                            mBinding.fifthDateStart.setText(process.getStartTime());
                            mBinding.fifthDateEnd.setText(process.getEndTime());
                            mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");
                            break;
                    }
                });
                // Sets the next button's completeness flag for the restored dates, so an already
                // complete saved group can be submitted at once.
                setNextStatus();
            }
        }
        // Second host mode. Editing is always allowed, and the host's start and end times become
        // the lower and upper bounds the pickers check against. The hint text is shown in the
        // range view, which the first mode hides.
        if (getActivity() instanceof LessonGroupCreateSimpleActivity) {
            canUpdateFlow = true;
            mBinding.range.setVisibility(View.VISIBLE);
            minDate = ((LessonGroupCreateSimpleActivity) getActivity()).getStartTime();
            maxDate = ((LessonGroupCreateSimpleActivity) getActivity()).getEndTime();
            String timeHint = ((LessonGroupCreateSimpleActivity) getActivity()).getTimeHint();
            mBinding.range.setText(timeHint);
        }
        // Locks or unlocks all editable controls at once. Stages one and five are not optional, so
        // only their date fields appear here, with no checkbox.
        mBinding.firstDateStart.setEnabled(canUpdateFlow);
        mBinding.firstDateEnd.setEnabled(canUpdateFlow);
        mBinding.second.setEnabled(canUpdateFlow);
        mBinding.secondDateStart.setEnabled(canUpdateFlow);
        mBinding.secondDateEnd.setEnabled(canUpdateFlow);
        mBinding.third.setEnabled(canUpdateFlow);
        mBinding.thirdDateStart.setEnabled(canUpdateFlow);
        mBinding.thirdDateEnd.setEnabled(canUpdateFlow);
        mBinding.fourth.setEnabled(canUpdateFlow);
        mBinding.fourthDateStart.setEnabled(canUpdateFlow);
        mBinding.fourthDateEnd.setEnabled(canUpdateFlow);
        mBinding.fifthDateStart.setEnabled(canUpdateFlow);
        mBinding.fifthDateEnd.setEnabled(canUpdateFlow);

        // Stage one start: opens a date popup, passing the field's current value converted by
        // getLongTime1. A choice earlier than minDate, or earlier than today, is rejected with a
        // toast and no field changes.
        mBinding.firstDateStart.setOnClickListener(v -> new XPopup.Builder(requireContext())
                .isViewMode(true)
                .asCustom(new PopDate(requireContext(),
                        PopDate.TYPE_SIMPLE,
                        TimeUtil.getLongTime1(mBinding.firstDateStart.getText().toString())).setClickListener(minDate1 -> {
                    // minDate is only tested when the host supplied it, so in the first host mode
                    // only the check against today applies.
                    if (!TextUtils.isEmpty(minDate) && minDate1 < TimeUtil.getLongTime1(minDate)) {
                        ToastUtil.showToast("开始日期不能小于最小日期");
                        return;
                    }

                    // Today's value is made by converting the current timestamp to a date string
                    // and then passing it through getLongTime1, the same parser used for the field
                    // values, so both sides of the comparison come from the same conversion.
                    if (minDate1 < TimeUtil.getLongTime1(Utils.convertTimestamp2Date(System.currentTimeMillis()))) {
                        ToastUtil.showToast("开始日期不能小于当前日期");
                        return;
                    }


                    // Choosing a start also sets the end to the same day, so the stage becomes a
                    // one-day range until its end is picked.
                    String date = TimeUtil.getDateWithYearMonthDay(minDate1);
                    mBinding.firstDateStart.setText(date);
                    mBinding.firstDateEnd.setText(date);
                    mBinding.firstDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.firstDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.firstDateEnd.getText().toString())) + 1) + "天");
                    // Every later ticked optional stage is collapsed onto the same day. This keeps
                    // later stages from starting before this one. Unticked stages keep their empty
                    // fields.
                    if (mBinding.second.isChecked()) {
                        mBinding.secondDateStart.setText(date);
                        mBinding.secondDateEnd.setText(date);
                        mBinding.secondDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.secondDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.secondDateEnd.getText().toString())) + 1) + "天");
                    }
                    if (mBinding.third.isChecked()) {
                        mBinding.thirdDateStart.setText(date);
                        mBinding.thirdDateEnd.setText(date);
                        mBinding.thirdDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.thirdDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.thirdDateEnd.getText().toString())) + 1) + "天");
                    }
                    if (mBinding.fourth.isChecked()) {
                        mBinding.fourthDateStart.setText(date);
                        mBinding.fourthDateEnd.setText(date);
                        mBinding.fourthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1) + "天");
                    }
                    // Stage five is always overwritten because it is never optional. setNextStatus
                    // then re-evaluates completeness with the new values.
                    mBinding.fifthDateStart.setText(date);
                    mBinding.fifthDateEnd.setText(date);
                    mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");
                    setNextStatus();
                })).show());

        // An end can only be picked once a start exists, because the choice is compared with the
        // start and the day count parses both fields.
        mBinding.firstDateEnd.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.firstDateStart.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new PopDate(requireContext(),
                            PopDate.TYPE_SIMPLE,
                            TimeUtil.getLongTime1(mBinding.firstDateEnd.getText().toString())).setClickListener(minDate1 -> {
                        // Rejects an end before the start. An end equal to the start passes and
                        // gives a one-day stage.
                        if (TimeUtil.getLongTime1(mBinding.firstDateStart.getText().toString()) > minDate1) {
                            ToastUtil.showToast("开始日期不能大于结束日期");
                            return;
                        }
                        // maxDate is checked only when it is set, which happens only in the second
                        // host mode.
                        if (!TextUtils.isEmpty(maxDate) && TimeUtil.getLongTime1(maxDate) < minDate1) {
                            ToastUtil.showToast("结束日期不能大于最大日期");
                            return;
                        }

                        // Only this stage's end changes; its start is kept. Later active stages
                        // are moved onto the new end date, so each can start the day this one
                        // ends.
                        String date = TimeUtil.getDateWithYearMonthDay(minDate1);
                        mBinding.firstDateEnd.setText(date);
                        mBinding.firstDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.firstDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.firstDateEnd.getText().toString())) + 1) + "天");
                        if (mBinding.second.isChecked()) {
                            mBinding.secondDateStart.setText(date);
                            mBinding.secondDateEnd.setText(date);
                            mBinding.secondDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.secondDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.secondDateEnd.getText().toString())) + 1) + "天");
                        }
                        if (mBinding.third.isChecked()) {
                            mBinding.thirdDateStart.setText(date);
                            mBinding.thirdDateEnd.setText(date);
                            mBinding.thirdDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.thirdDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.thirdDateEnd.getText().toString())) + 1) + "天");
                        }
                        if (mBinding.fourth.isChecked()) {
                            mBinding.fourthDateStart.setText(date);
                            mBinding.fourthDateEnd.setText(date);
                            mBinding.fourthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1) + "天");
                        }
                        mBinding.fifthDateStart.setText(date);
                        mBinding.fifthDateEnd.setText(date);
                        mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");
                        setNextStatus();

                    })).show();
        });

        // Stage two dates can only be picked while its checkbox is ticked; otherwise a toast asks
        // the user to tick it.
        mBinding.secondDateStart.setOnClickListener(v -> {
            if (!mBinding.second.isChecked()) {
                ToastUtil.showToast("请选勾选反馈环节");
                return;
            }
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new PopDate(requireContext(),
                            PopDate.TYPE_SIMPLE,
                            TimeUtil.getLongTime1(mBinding.secondDateStart.getText().toString())).setClickListener(minDate1 -> {
                        // Stage one is the only earlier stage, so its end is the boundary. The
                        // comparison is strict, so the new start may equal that end but may not
                        // come before it.
                        if (TimeUtil.getLongTime1(mBinding.firstDateEnd.getText().toString()) > minDate1) {
                            ToastUtil.showToast("开始日期不能小于上一环节结束日期");
                            return;
                        }

                        if (!TextUtils.isEmpty(maxDate) && TimeUtil.getLongTime1(maxDate) < minDate1) {
                            ToastUtil.showToast("开始日期不能大于最大日期");
                            return;
                        }


                        String date = TimeUtil.getDateWithYearMonthDay(minDate1);
                        mBinding.secondDateStart.setText(date);
                        mBinding.secondDateEnd.setText(date);
                        mBinding.secondDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.secondDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.secondDateEnd.getText().toString())) + 1) + "天");
                        if (mBinding.third.isChecked()) {
                            mBinding.thirdDateStart.setText(date);
                            mBinding.thirdDateEnd.setText(date);
                            mBinding.thirdDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.thirdDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.thirdDateEnd.getText().toString())) + 1) + "天");
                        }
                        if (mBinding.fourth.isChecked()) {
                            mBinding.fourthDateStart.setText(date);
                            mBinding.fourthDateEnd.setText(date);
                            mBinding.fourthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1) + "天");
                        }
                        mBinding.fifthDateStart.setText(date);
                        mBinding.fifthDateEnd.setText(date);
                        mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");
                        setNextStatus();
                    })).show();
        });

        // Same rules as the stage one end picker, applied to stage two: a start must exist, the
        // end may not come before it or after maxDate, and the cascade starts at stage three.
        mBinding.secondDateEnd.setOnClickListener(v -> {
            if (!mBinding.second.isChecked()) {
                ToastUtil.showToast("请选勾选反馈环节");
                return;
            }
            if (TextUtils.isEmpty(mBinding.secondDateStart.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new PopDate(requireContext(),
                            PopDate.TYPE_SIMPLE,
                            TimeUtil.getLongTime1(mBinding.secondDateEnd.getText().toString())).setClickListener(minDate1 -> {
                        if (TimeUtil.getLongTime1(mBinding.secondDateStart.getText().toString()) > minDate1) {
                            ToastUtil.showToast("开始日期不能大于结束日期");
                            return;
                        }
                        if (!TextUtils.isEmpty(maxDate) && TimeUtil.getLongTime1(maxDate) < minDate1) {
                            ToastUtil.showToast("结束日期不能大于最大日期");
                            return;
                        }

                        String date = TimeUtil.getDateWithYearMonthDay(minDate1);
                        mBinding.secondDateEnd.setText(date);
                        mBinding.secondDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.secondDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.secondDateEnd.getText().toString())) + 1) + "天");
                        if (mBinding.third.isChecked()) {
                            mBinding.thirdDateStart.setText(date);
                            mBinding.thirdDateEnd.setText(date);
                            mBinding.thirdDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.thirdDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.thirdDateEnd.getText().toString())) + 1) + "天");
                        }
                        if (mBinding.fourth.isChecked()) {
                            mBinding.fourthDateStart.setText(date);
                            mBinding.fourthDateEnd.setText(date);
                            mBinding.fourthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1) + "天");
                        }
                        mBinding.fifthDateStart.setText(date);
                        mBinding.fifthDateEnd.setText(date);
                        mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");

                        setNextStatus();

                    })).show();
        });
        // Toggles optional stage two. Unticking it clears its dates and label, so ticking it again
        // starts empty and setNextStatus then requires new dates before the form counts as
        // complete.
        mBinding.second.setOnClickListener(v -> {
            mBinding.second.setChecked(!mBinding.second.isChecked());

            if (!mBinding.second.isChecked()) {
                mBinding.secondDateStart.setText(null);
                mBinding.secondDateEnd.setText(null);
                mBinding.secondDate.setText(null);
            }
            setNextStatus();
        });
        // Stage three start, guarded by its checkbox like stage two.
        mBinding.thirdDateStart.setOnClickListener(v -> {
            if (!mBinding.third.isChecked()) {
                ToastUtil.showToast("请选勾选共案环节");
                return;
            }

            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new PopDate(requireContext(),
                            PopDate.TYPE_SIMPLE,
                            TimeUtil.getLongTime1(mBinding.thirdDateStart.getText().toString())).setClickListener(minDate1 -> {
                        // The boundary is the end of the nearest earlier active stage: stage one's
                        // end, replaced by stage two's end when stage two is ticked.
                        String end = mBinding.firstDateEnd.getText().toString();

                        if (mBinding.second.isChecked()) {
                            end = mBinding.secondDateEnd.getText().toString();
                        }

                        // Strict greater-than, so starting on the same day the previous stage ends
                        // is allowed.
                        if (TimeUtil.getLongTime1(end) > minDate1) {
                            ToastUtil.showToast("开始日期不能小于上一环节结束日期");
                            return;
                        }

                        if (!TextUtils.isEmpty(maxDate) && TimeUtil.getLongTime1(maxDate) < minDate1) {
                            ToastUtil.showToast("开始日期不能大于最大日期");
                            return;
                        }


                        String date = TimeUtil.getDateWithYearMonthDay(minDate1);
                        mBinding.thirdDateStart.setText(date);
                        mBinding.thirdDateEnd.setText(date);
                        mBinding.thirdDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.thirdDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.thirdDateEnd.getText().toString())) + 1) + "天");

                        if (mBinding.fourth.isChecked()) {
                            mBinding.fourthDateStart.setText(date);
                            mBinding.fourthDateEnd.setText(date);
                            mBinding.fourthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1) + "天");
                        }
                        mBinding.fifthDateStart.setText(date);
                        mBinding.fifthDateEnd.setText(date);
                        mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");
                        setNextStatus();
                    })).show();
        });

        // Stage three end: needs the checkbox and a start, and the end may not come before the
        // start or after maxDate. Only stage four, if ticked, and stage five follow it in the
        // cascade.
        mBinding.thirdDateEnd.setOnClickListener(v -> {
            if (!mBinding.third.isChecked()) {
                ToastUtil.showToast("请选勾选共案环节");
                return;
            }
            if (TextUtils.isEmpty(mBinding.thirdDateStart.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new PopDate(requireContext(),
                            PopDate.TYPE_SIMPLE,
                            TimeUtil.getLongTime1(mBinding.thirdDateEnd.getText().toString())).setClickListener(minDate1 -> {
                        if (TimeUtil.getLongTime1(mBinding.thirdDateStart.getText().toString()) > minDate1) {
                            ToastUtil.showToast("开始日期不能大于结束日期");
                            return;
                        }
                        if (!TextUtils.isEmpty(maxDate) && TimeUtil.getLongTime1(maxDate) < minDate1) {
                            ToastUtil.showToast("结束日期不能大于最大日期");
                            return;
                        }

                        String date = TimeUtil.getDateWithYearMonthDay(minDate1);
                        mBinding.thirdDateEnd.setText(date);
                        mBinding.thirdDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.thirdDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.thirdDateEnd.getText().toString())) + 1) + "天");

                        if (mBinding.fourth.isChecked()) {
                            mBinding.fourthDateStart.setText(date);
                            mBinding.fourthDateEnd.setText(date);
                            mBinding.fourthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1) + "天");
                        }
                        mBinding.fifthDateStart.setText(date);
                        mBinding.fifthDateEnd.setText(date);
                        mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");

                        setNextStatus();
                    })).show();
        });

        // Toggles stage three the same way as stage two, clearing its fields when it is unticked.
        mBinding.third.setOnClickListener(v -> {
            mBinding.third.setChecked(!mBinding.third.isChecked());
            if (!mBinding.third.isChecked()) {
                mBinding.thirdDateStart.setText(null);
                mBinding.thirdDateEnd.setText(null);
                mBinding.thirdDate.setText(null);
            }
            setNextStatus();

        });
        // Stage four start, guarded by its checkbox.
        mBinding.fourthDateStart.setOnClickListener(v -> {
            if (!mBinding.fourth.isChecked()) {
                ToastUtil.showToast("请选勾选研讨环节");
                return;
            }
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new PopDate(requireContext(),
                            PopDate.TYPE_SIMPLE,
                            TimeUtil.getLongTime1(mBinding.fourthDateStart.getText().toString())).setClickListener(minDate1 -> {
                        // Later assignments win, so the last ticked of stages two and three sets
                        // the boundary. With both unticked, stage one's end is used.
                        String end = mBinding.firstDateEnd.getText().toString();
                        if (mBinding.second.isChecked()) {
                            end = mBinding.secondDateEnd.getText().toString();
                        }
                        if (mBinding.third.isChecked()) {
                            end = mBinding.thirdDateEnd.getText().toString();
                        }

                        if (TimeUtil.getLongTime1(end) > minDate1) {
                            ToastUtil.showToast("开始日期不能小于上一环节结束日期");
                            return;
                        }

                        if (!TextUtils.isEmpty(maxDate) && TimeUtil.getLongTime1(maxDate) < minDate1) {
                            ToastUtil.showToast("开始日期不能大于最大日期");
                            return;
                        }


                        String date = TimeUtil.getDateWithYearMonthDay(minDate1);
                        mBinding.fourthDateStart.setText(date);
                        mBinding.fourthDateEnd.setText(date);
                        mBinding.fourthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1) + "天");
                        mBinding.fifthDateStart.setText(date);
                        mBinding.fifthDateEnd.setText(date);
                        mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");
                        setNextStatus();

                    })).show();
        });
        // Stage four end: same checks as the other end pickers.
        mBinding.fourthDateEnd.setOnClickListener(v -> {
            if (!mBinding.fourth.isChecked()) {
                ToastUtil.showToast("请选勾选研讨环节");
                return;
            }
            if (TextUtils.isEmpty(mBinding.fourthDateStart.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }

            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new PopDate(requireContext(),
                            PopDate.TYPE_SIMPLE,
                            TimeUtil.getLongTime1(mBinding.fourthDateEnd.getText().toString())).setClickListener(minDate1 -> {
                        if (TimeUtil.getLongTime1(mBinding.fourthDateStart.getText().toString()) > minDate1) {
                            ToastUtil.showToast("开始日期不能大于结束日期");
                            return;
                        }
                        if (!TextUtils.isEmpty(maxDate) && TimeUtil.getLongTime1(maxDate) < minDate1) {
                            ToastUtil.showToast("结束日期不能大于最大日期");
                            return;
                        }

                        String date = TimeUtil.getDateWithYearMonthDay(minDate1);
                        mBinding.fourthDateEnd.setText(date);
                        mBinding.fourthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1) + "天");
                        // Stage five is the only stage after stage four, so it is the only field
                        // moved onto the new date.
                        mBinding.fifthDateStart.setText(date);
                        mBinding.fifthDateEnd.setText(date);
                        mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");
                        setNextStatus();

                    })).show();
        });

        // Toggles stage four, clearing its fields when it is unticked.
        mBinding.fourth.setOnClickListener(v -> {
            mBinding.fourth.setChecked(!mBinding.fourth.isChecked());
            if (!mBinding.fourth.isChecked()) {
                mBinding.fourthDateStart.setText(null);
                mBinding.fourthDateEnd.setText(null);
                mBinding.fourthDate.setText(null);
            }
            setNextStatus();
        });

        // Stage five start has no checkbox guard because the stage is always active.
        mBinding.fifthDateStart.setOnClickListener(v -> new XPopup.Builder(requireContext())
                .isViewMode(true)
                .asCustom(new PopDate(requireContext(),
                        PopDate.TYPE_SIMPLE,
                        TimeUtil.getLongTime1(mBinding.fifthDateStart.getText().toString())).setClickListener(minDate1 -> {
                    // The boundary walks through stages two to four in order, and the last ticked
                    // one wins. For example, with stages two and four ticked and three not, end
                    // becomes stage two's end and then stage four's, so the choice must not come
                    // before stage four's end.
                    String end = mBinding.firstDateEnd.getText().toString();
                    if (mBinding.second.isChecked()) {
                        end = mBinding.secondDateEnd.getText().toString();
                    }
                    if (mBinding.third.isChecked()) {
                        end = mBinding.thirdDateEnd.getText().toString();
                    }
                    if (mBinding.fourth.isChecked()) {
                        end = mBinding.fourthDateEnd.getText().toString();
                    }
                    if (TimeUtil.getLongTime1(end) > minDate1) {
                        ToastUtil.showToast("开始日期不能小于上一环节结束日期");
                        return;
                    }

                    if (!TextUtils.isEmpty(maxDate) && TimeUtil.getLongTime1(maxDate) < minDate1) {
                        ToastUtil.showToast("开始日期不能大于最大日期");
                        return;
                    }


                    String date = TimeUtil.getDateWithYearMonthDay(minDate1);
                    mBinding.fifthDateStart.setText(date);
                    mBinding.fifthDateEnd.setText(date);
                    mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");
                    setNextStatus();

                })).show());
        // Stage five end needs a start first, like every end picker.
        mBinding.fifthDateEnd.setOnClickListener(v -> {

            if (TextUtils.isEmpty(mBinding.fifthDateStart.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }

            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new PopDate(requireContext(),
                            PopDate.TYPE_SIMPLE,
                            TimeUtil.getLongTime1(mBinding.fifthDateEnd.getText().toString())).setClickListener(minDate1 -> {
                        if (TimeUtil.getLongTime1(mBinding.fifthDateStart.getText().toString()) > minDate1) {
                            ToastUtil.showToast("开始日期不能大于结束日期");
                            return;
                        }

                        if (!TextUtils.isEmpty(maxDate) && TimeUtil.getLongTime1(maxDate) < minDate1) {
                            ToastUtil.showToast("结束日期不能大于最大日期");
                            return;
                        }


                        // This is the last stage, so nothing is copied forward; only its own end
                        // and label change.
                        mBinding.fifthDateEnd.setText(TimeUtil.getDateWithYearMonthDay(minDate1));
                        mBinding.fifthDate.setText("共" + (ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()), TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1) + "天");
                        setNextStatus();

                    })).show();
        });


        // Asks the host to show its preview page. The item index passed differs by host type.
        mBinding.preview.setOnClickListener(v -> {
            if (requireActivity() instanceof LessonGroupCreateActivity) {
                ((LessonGroupCreateActivity) requireActivity()).setPreviewItem(1);
            }
            if (requireActivity() instanceof LessonGroupCreateSimpleActivity) {
                ((LessonGroupCreateSimpleActivity) requireActivity()).setPreviewItem(0);
            }
        });


        // The selected state set by setNextStatus acts as the gate: an incomplete form only shows
        // a toast and nothing is sent.
        mBinding.next.setOnClickListener(v -> {
            if (!mBinding.next.isSelected()) {
                ToastUtil.showToast("请完善日期信息");
                return;
            }
            submit();
        });

    }

    /**
     * Upper bound for picks, as a date string that getLongTime1 can parse. It is null unless the
     * second host mode supplies it, and the checks skip it when it is empty.
     */
    private String maxDate;
    /**
     * Lower bound, checked only by the stage one start picker.
     */
    private String minDate;


    /**
     * The form is complete when stages one and five each have both dates and every ticked optional
     * stage has both too; unticked stages are ignored. The result is stored as the next button's
     * selected state rather than returned, and every picker and toggle calls this after changing
     * fields.
     */
    private void setNextStatus() {

        mBinding.next.setSelected(
                !TextUtils.isEmpty(mBinding.firstDateStart.getText().toString()) &&
                        !TextUtils.isEmpty(mBinding.firstDateEnd.getText().toString()) &&
                        (!mBinding.second.isChecked() || (!TextUtils.isEmpty(mBinding.secondDateStart.getText().toString()) &&
                                !TextUtils.isEmpty(mBinding.secondDateEnd.getText().toString()))) &&
                        (!mBinding.third.isChecked() || (!TextUtils.isEmpty(mBinding.thirdDateStart.getText().toString()) &&
                                !TextUtils.isEmpty(mBinding.thirdDateEnd.getText().toString()))) &&
                        (!mBinding.fourth.isChecked() || (!TextUtils.isEmpty(mBinding.fourthDateStart.getText().toString()) &&
                                !TextUtils.isEmpty(mBinding.fourthDateEnd.getText().toString())))
                        &&
                        !TextUtils.isEmpty(mBinding.fifthDateStart.getText().toString()) &&
                        !TextUtils.isEmpty(mBinding.fifthDateEnd.getText().toString())
        );
    }


    /**
     * Overrides the base class click hook with nothing; all clicks are handled by the listeners
     * set in initData.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Collects the active stages into a list and posts them as JSON in one request. What happens
     * after a successful save depends on the host type.
     */
    private void submit() {
        // The id comes from whichever host type is attached. Any other host leaves it null.
        String id = null;
        if (getActivity() instanceof LessonGroupCreateActivity) {
            id = ((LessonGroupCreateActivity) requireActivity()).getId();
        } else if (getActivity() instanceof LessonGroupCreateSimpleActivity) {
            id = ((LessonGroupCreateSimpleActivity) requireActivity()).getId();

        }

        // An empty or missing id stops here with a toast, before any request is made.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showToast("未知错误！");
            return;
        }

        // One entry per active stage, in stage order. Each type code matches the codes read back
        // in initData.
        List<RequestBody> requestBodyList = new ArrayList<>();
        // Stage one is always sent, and its dayCount uses the same inclusive count as the labels.
        requestBodyList.add(new RequestBody(id, mBinding.firstDateStart.getText().toString(),
                mBinding.firstDateEnd.getText().toString(),
                ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.firstDateStart.getText().toString()),
                        TimeUtil.parseLocalDate(mBinding.firstDateEnd.getText().toString())) + 1, 1));
        // An optional stage is sent only if it is ticked and both of its dates are filled.
        if (mBinding.second.isChecked()) {
            if (!TextUtils.isEmpty(mBinding.secondDateStart.getText().toString())
                    && !TextUtils.isEmpty(mBinding.secondDateEnd.getText().toString())) {
                requestBodyList.add(new RequestBody(id, mBinding.secondDateStart.getText().toString(),
                        mBinding.secondDateEnd.getText().toString(),
                        ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.secondDateStart.getText().toString()),
                                TimeUtil.parseLocalDate(mBinding.secondDateEnd.getText().toString())) + 1, 2));
            }
        }
        if (mBinding.third.isChecked()) {
            if (!TextUtils.isEmpty(mBinding.thirdDateStart.getText().toString())
                    && !TextUtils.isEmpty(mBinding.thirdDateEnd.getText().toString())) {
                requestBodyList.add(new RequestBody(id, mBinding.thirdDateStart.getText().toString(),
                        mBinding.thirdDateEnd.getText().toString(),
                        ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.thirdDateStart.getText().toString()),
                                TimeUtil.parseLocalDate(mBinding.thirdDateEnd.getText().toString())) + 1, 3));
            }
        }
        if (mBinding.fourth.isChecked()) {
            if (!TextUtils.isEmpty(mBinding.fourthDateStart.getText().toString())
                    && !TextUtils.isEmpty(mBinding.fourthDateEnd.getText().toString())) {
                requestBodyList.add(new RequestBody(id, mBinding.fourthDateStart.getText().toString(),
                        mBinding.fourthDateEnd.getText().toString(),
                        ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fourthDateStart.getText().toString()),
                                TimeUtil.parseLocalDate(mBinding.fourthDateEnd.getText().toString())) + 1, 4));
            }
        }
        // Stage five is always sent, as the last entry.
        requestBodyList.add(new RequestBody(id, mBinding.fifthDateStart.getText().toString(),
                mBinding.fifthDateEnd.getText().toString(),
                ChronoUnit.DAYS.between(TimeUtil.parseLocalDate(mBinding.fifthDateStart.getText().toString()),
                        TimeUtil.parseLocalDate(mBinding.fifthDateEnd.getText().toString())) + 1, 5));

        // The loading indicator stays visible until a response arrives. It is hidden on failure,
        // and on success either here or, in the second host mode, by updateStatus.
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_ADD_BATCH)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(requestBodyList)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    // First host mode: hides loading and closes the host with RESULT_OK. Second
                    // host mode: chains to updateStatus instead of closing.
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);

                        if (getActivity() instanceof LessonGroupCreateActivity) {
                            hideLoading();
                            requireActivity().setResult(Activity.RESULT_OK);
                            requireActivity().finish();
                        } else if (getActivity() instanceof LessonGroupCreateSimpleActivity) {
                            // The second host mode needs a follow-up status update before the
                            // screen can close, so the loading indicator is left for that call to
                            // hide.
                            String caseId = ((LessonGroupCreateSimpleActivity) getActivity()).getCaseId();
                            String id = ((LessonGroupCreateSimpleActivity) getActivity()).getId();
                            updateStatus(caseId, id);
                        }
                    }

                    // Hides loading and shows the server's message. The form is left as it is, so
                    // the user can submit again.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Payload item for the batch request: one stage's start and end strings, its inclusive day
     * count and its type code, tied to the group id from the host.
     */
    private static class RequestBody {
        private String groupPreparationId;
        private String startTime;
        private String endTime;
        /**
         * Inclusive count: 1 when start and end are the same day.
         */
        private long dayCount;
        /**
         * Stage code 1 to 5, matching the row the dates came from.
         */
        private int type;

        public RequestBody(String groupPreparationId, String startTime, String endTime, long dayCount, int type) {
            this.groupPreparationId = groupPreparationId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.dayCount = dayCount;
            this.type = type;
        }
    }

    /**
     * Second step in the second host mode. groupId is sent under the key preparationCaseId and
     * groupPreparationId under id, and the host is closed with RESULT_OK only on success.
     */
    private void updateStatus(String groupId, String groupPreparationId) {


        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_STATUS_UPDATE)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationCaseId", groupId)
                .addParams("id", groupPreparationId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);

                        // getActivity can return null if the fragment was detached while the
                        // request ran, so the result is set and the host finished only when one is
                        // still attached.
                        hideLoading();
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    // Hides loading and shows the server's message. The batch already saved is not
                    // rolled back here, and the screen stays open.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();

    }

}
