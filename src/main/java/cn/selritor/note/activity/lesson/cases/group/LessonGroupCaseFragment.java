/*
 * Lists group lesson cases for one area scope and status, ten per page, with pull-to-refresh and
 * load-more paging. Each list request reads the keyword, school, grade, subject and date filters
 * from the host activity when it is a LessonGroupCaseActivity. Tapping a row opens the detail
 * screen. The edit callback fetches the case detail and opens the create screen prefilled, and
 * delete posts the id and then refreshes. The current field holds the next page to request:
 * refresh resets it to 1, and each successful reply advances it when more pages remain.
 */
package cn.selritor.note.activity.lesson.cases.group;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.databinding.FragmentLessonGroupBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonGroupCaseFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LessonGroupCaseAdapter adapter;
    /**
     * Sent as areaScope in the list request.
     */
    private int type;
    private int status;
    /**
     * Page number for the next list request; reset to 1 on refresh and advanced after a successful
     * reply when pages remain.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful reply.
     */
    private int page = 1;

    public static LessonGroupCaseFragment getInstance(int type, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        LessonGroupCaseFragment instance = new LessonGroupCaseFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the fragment is left unset up, with no adapter and no request.
        if (args == null) return;
        type = args.getInt("type");
        status = args.getInt("status");

        adapter = new LessonGroupCaseAdapter(new ArrayList<>());
        adapter.setListener(new OnManageCallback() {
            @Override
            public void edit(int position) {
                getDetail(adapter.getData().get(position).getId());
            }

            @Override
            public void delete(int position) {
                doDelete(adapter.getData().get(position).getId());
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> LessonGroupCaseDetailActivity.startActivity(requireActivity(), this.adapter.getData().get(position).getId()));
        // Load-more stays off until a reply shows that another page exists.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Fires onRefresh after 100 ms, which loads page one.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Lets the host reload with new filters: it resets paging and requests directly while the
     * refresh animation plays.
     */
    public void refresh() {
        current = 1;
        mBinding.refreshLayout.autoRefreshAnimationOnly();
        getData();
    }

    private void getData() {
        String keyword = null;
        String schoolId = null, gradeId = null, subjectId = null, startDate = null, endDate = null;
        // When hosted by any other activity, every filter stays null.
        if (getActivity() instanceof LessonGroupCaseActivity) {
            keyword = ((LessonGroupCaseActivity) getActivity()).keyword;
            schoolId = ((LessonGroupCaseActivity) getActivity()).schoolId;
            gradeId = ((LessonGroupCaseActivity) getActivity()).gradeId;
            subjectId = ((LessonGroupCaseActivity) getActivity()).subjectId;
            startDate = ((LessonGroupCaseActivity) getActivity()).startDate;
            endDate = ((LessonGroupCaseActivity) getActivity()).endDate;
        }

        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_CASE_LIST).setMethod(RequestMethod.GET)
                .addParams("current", current).addParams("size", 10).addParams("preparationType", 1)
                .addParams("status", status).addParams("areaScope", type)
                .addParams("schoolId", schoolId).addParams("gradeId", gradeId).addParams("subjectId", subjectId)
                .addParams("startTime", startDate).addParams("endTime", endDate)
                .addParams("caseTitle", keyword)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(LessonGroupCaseBean.class).setOnResponse(new IResponseView<LessonGroupCaseBean>() {
            @Override
            public void onSuccess(LessonGroupCaseBean b) {
                super.onSuccess(b);
                mBinding.refreshLayout.finishRefresh();
                List<LessonCase> list = b.getData().getRecords();
                // Paging follows the server's current and pages values rather than the local
                // counter.
                current = b.getData().getCurrent();
                page = b.getData().getPages();
                // Ends load-more when the page is short or is the last one. For example, 10
                // records on page 2 of 3 keeps it going.
                adapter.loadMoreEnd(list.size() < 10 || current == page);
                adapter.loadMoreComplete();
                // Page one replaces the data and shows the empty view when it has no records;
                // later pages are appended.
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
                // Example: a reply with current 1 and pages 3 keeps load-more enabled and sets
                // current to 2 for the next request. On page 3 of 3, load-more is disabled and
                // current stays 3.
                boolean isMore = page > current;
                adapter.setEnableLoadMore(isMore);
                if (isMore) {
                    ++current;
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                mBinding.refreshLayout.finishRefresh();
                // current is not advanced on failure, so a retry requests the same page again.
                adapter.loadMoreFail();
                ToastUtil.showToast(msg);
            }
        }).request();
    }

    /**
     * Fetches the full case and maps its fields into a request body for the create screen; the
     * seventh argument is always 1.
     */
    private void getDetail(String id) {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_CASE_DETAIL).setMethod(RequestMethod.GET).addParams("id", id).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseDetailBean.class).setOnResponse(new IResponseView<LessonGroupCaseDetailBean>() {
            @Override
            public void onSuccess(LessonGroupCaseDetailBean bean) {
                super.onSuccess(bean);
                LessonGroupCaseFragment.this.hideLoading();
                LessonCase data = bean.getData();
                LessonGroupCaseCreateActivity.RequestBody body = new LessonGroupCaseCreateActivity.RequestBody(data.getId(),
                        data.getSchoolId(), data.getGradeId(), data.getSubjectId(), data.getTitle(), data.getDescription(),
                        1, data.getFormat(), data.getPreparationId(), data.getPreparationName(),
                        data.getStartTime(), data.getEndTime());
                LessonGroupCaseCreateActivity.startActivity(requireActivity(), body);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                LessonGroupCaseFragment.this.hideLoading();
                ToastUtil.showToast(msg);
            }
        }).request();
    }

    /**
     * The delete endpoint takes a JSON array of id objects, here with a single entry. On success
     * autoRefresh reloads the list from page one.
     */
    private void doDelete(String id) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        List<Map<String, String>> params = new ArrayList<>();
        params.add(map);
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_CASE_DELETE).setMethod(RequestMethod.POST_JSON).addParamsClass(params)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(BaseBean.class).setOnResponse(new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                LessonGroupCaseFragment.this.hideLoading();
                mBinding.refreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                LessonGroupCaseFragment.this.hideLoading();
                ToastUtil.showToast(msg);
            }
        }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
