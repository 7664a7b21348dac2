/*
 * Shows one tab's table of students: a fixed fifteen-column header and one row per record returned
 * by the track request for this tab's type. Each load copies the filter fields from the host
 * StudyEvaluateActivity, so calling refresh() after the activity updates them reloads with the new
 * filter. Tapping a row opens StudyTrackActivity for that student within the project.
 */
package cn.selritor.note.activity.study;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.study.adapter.TableContentAdapter;
import cn.selritor.note.activity.study.entity.TrackPageEntity;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.FragmentStudyEvaluateCompareBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.net.http.BaseSubscriber;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.table.TableGroupContentEntity2;
import cn.selritor.note.widget.table.TableGroupHeaderEntity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class StudyEvaluateCompareFragment extends BaseFragment<IBasePresenter, FragmentStudyEvaluateCompareBinding> {

    private String id, schoolId, clazzId, startDate, endDate;
    private int type;

    /**
     * The type is the tab position the activity's adapter passes in.
     */
    public static StudyEvaluateCompareFragment getInstance(String id, int type) {
        Bundle args = new Bundle();
        StudyEvaluateCompareFragment fragment = new StudyEvaluateCompareFragment();
        args.putString("id", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the fragment sets up no table and sends no request.
        if (bundle == null) return;
        id = bundle.getString("id");
        type = bundle.getInt("type");
        List<TableGroupHeaderEntity2> headers = new ArrayList<>();
        // Fifteen columns: name, phone, school, region, class, logged in, study time, course
        // count, courses done, course hours, hours done, comments, homework status, homework
        // score, total score; the cell list built in getData must keep this order.
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "学员姓名")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "手机号码")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "所在学校")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "区域")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "培训班级")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "是否登录")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "学习时长")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "课程总数量")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "课程完成数量")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "课程总学时")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "课程完成学时")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "评论条数")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "研修作业状态")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "研修作业得分")));
        headers.add(new TableGroupHeaderEntity2(new CheckBean(false, "总分")));
        mBinding.tabGroupLayout.setHeaderData(headers, requireContext());
        TableContentAdapter contentAdapter = new TableContentAdapter();
        // Opens StudyTrackActivity with the project id and the user id the adapter reports for the
        // tapped row.
        contentAdapter.setCallback(userId -> StudyTrackActivity.startActivity(mContext, id, userId));
        mBinding.tabGroupLayout.setContentAdapter(contentAdapter);
        getData();
    }

    public void refresh() {
        getData();
    }

    public void getData() {
        // Outside StudyEvaluateActivity the earlier values are kept, which are null until set
        // once.
        if (getActivity() instanceof StudyEvaluateActivity) {
            schoolId = ((StudyEvaluateActivity) getActivity()).schoolId;
            clazzId = ((StudyEvaluateActivity) getActivity()).clazzId;
            startDate = ((StudyEvaluateActivity) getActivity()).start;
            endDate = ((StudyEvaluateActivity) getActivity()).end;
        }
        BaseSubscriber<TrackPageEntity> subscriber = new BaseSubscriber<TrackPageEntity>() {
            @Override
            public void onNext(TrackPageEntity trackPageEntity) {
                super.onNext(trackPageEntity);
                // Each record becomes a row keyed by its userId with fifteen cells; the study time
                // gets a "min" suffix, e.g. 45 becomes "45min".
                List<TableGroupContentEntity2> contents = trackPageEntity.getRecords().stream().map(it -> new TableGroupContentEntity2().setId(it.userId).setRowData(Arrays.asList(
                        it.userName, it.phone, it.schoolName, it.schoolRegion, it.className,
                        it.isLoginStr, it.learnDuration + "min", it.totalCourseCount, it.completedCourseCount,
                        it.totalCourseHour, it.completedCourseHour, it.commentCount, it.homeworkStatusStr, it.homeworkScore, it.totalScore
                ))).collect(Collectors.toList());
                // Replaces the whole table body with the rows from this response.
                mBinding.tabGroupLayout.refreshContentData(contents);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Admins send the project id and school id with class and dates; non-admins send only
        // class and dates; both send this tab's type.
        if (GlobalNoteBook.STUDY_ONLINE_ROLE_ADMIN) {
            HttpRequest.trackData(subscriber, id, schoolId, clazzId, startDate, endDate, type);
        } else {
            HttpRequest.trackData2(subscriber, clazzId, startDate, endDate, type);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
