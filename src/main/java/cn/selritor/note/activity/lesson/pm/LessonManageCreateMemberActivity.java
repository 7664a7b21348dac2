/*
 * Lets the user pick teachers from a paged, server-filtered list and returns the picked ones to
 * the caller. getData sends the page number, school, optional grade and subject filters and the
 * IDs to leave out. Its response handler either replaces or appends rows and decides whether
 * another page can load. Refresh and the filter popup restart at page 1, while load-more reuses
 * the counter that the last response advanced. Tapping a row toggles its checked flag, and the
 * done button returns the checked teachers with RESULT_OK.
 */
package cn.selritor.note.activity.lesson.pm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.activity.lesson.teacher.TeacherInfoBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonManageCreateMemberBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.MenuGradeSubjectFilter2Pop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class LessonManageCreateMemberActivity extends BaseActivity<IBasePresenter, ActivityLessonManageCreateMemberBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * data holds the IDs the caller already has; getData sends them as filterUserIds so those
     * teachers are not offered again. The request code is RESULT_FIRST_USER, which is 1.
     */
    public static void startActivity(Activity mContext, String[] data) {
        mContext.startActivityForResult(new Intent(mContext, LessonManageCreateMemberActivity.class).putExtra("data", data), Activity.RESULT_FIRST_USER);
    }

    /**
     * current is the page the next request asks for; page is the page total from the last
     * response.
     */
    private int current = 1, page = 1;
    private LessonManageCreateMemberAdapter adapter;
    /**
     * Null until chosen in the filter popup, and sent as they are.
     */
    private String gradeId, subjectId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new LessonManageCreateMemberAdapter(new ArrayList<>());
        // Redraws with payload 0, which the adapter's convertPayloads handles by updating only the
        // checkbox instead of rebinding the whole row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.getData().get(position).setChecked(!this.adapter.getData().get(position).isChecked());
            this.adapter.notifyItemChanged(position, 0);
        });
        // Stays off until a response reports more pages than the current one.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        onRefresh(mBinding.refreshLayout);
        mBinding.done.setOnClickListener(view -> {
            // Collected into an ArrayList, which is Serializable, so it can travel as an extra and
            // be read back with getSerializableExtra.
            var list = adapter.getData().stream().filter(TeacherInfo::isChecked).collect(Collectors.toCollection(ArrayList::new));
            if (list.isEmpty()) {
                ToastUtil.showToast("请选择教师");
                return;
            }
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", list));
            finish();
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickIcon() {
                new XPopup.Builder(LessonManageCreateMemberActivity.this)
                        .isViewMode(true)
                        .popupPosition(PopupPosition.Right)
                        .asCustom(new MenuGradeSubjectFilter2Pop(LessonManageCreateMemberActivity.this)
                                .setCallback((grade, subject) -> {
                                    gradeId = grade;
                                    subjectId = subject;
                                    onRefresh(mBinding.refreshLayout);
                                }))
                        .show();
            }
        });
    }

    /**
     * Refresh and load-more both use this method; they differ only in the value current holds
     * beforehand. Each request asks for 20 rows.
     */
    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PLAN_MANAGE_TEACHER_SELECTOR)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(new RequestBody(current, 20,
                        UserManager.getSchoolId(),
                        gradeId,
                        subjectId,
                        getIntent().getStringArrayExtra("data")))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TeacherInfoBean.class)
                .setOnResponse(new IResponseView<TeacherInfoBean>() {
                    @Override
                    public void onSuccess(TeacherInfoBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        var list = result.getData().getRecords();
                        // The server's page number and page total replace the local counters, so
                        // the checks below use what was actually returned.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // The flag is true when fewer than 10 records arrived or this was the last
                        // page.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the rows, after a refresh or a new filter. If it has no
                        // records, the rows are cleared and the empty view is shown. Later pages
                        // are appended.
                        if (current == 1) {
                            if (list.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(list);
                            }
                        } else {
                            adapter.addData(list);
                        }
                        // current moves ahead only while pages remain. With 3 pages, the response
                        // for page 1 leaves current at 2, page 2 leaves it at 3, and page 3 turns
                        // load-more off.
                        boolean enable = page > current;
                        adapter.setEnableLoadMore(enable);
                        if (enable) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // current is unchanged, so a retry asks for the same page.
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace rows rather than append them.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    private static class RequestBody {
        private int current, size;
        private String schoolId, gradeId, subjectId;
        private String[] filterUserIds;

        public RequestBody(int current, int size, String schoolId, String gradeId, String subjectId, String[] filterUserIds) {
            this.current = current;
            this.size = size;
            this.schoolId = schoolId;
            this.gradeId = gradeId;
            this.subjectId = subjectId;
            this.filterUserIds = filterUserIds;
        }
    }
}
