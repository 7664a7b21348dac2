/*
 * Shows a paged, pull-to-refresh list of group lesson cases for one scope and status, with edit,
 * delete and open-detail actions on each row. getInstance stores type and status in the arguments;
 * initData reads them, presets the region filters from the user's school info, wires the adapter
 * and starts a refresh. Every load goes through getData(), which builds a GET request from current
 * and the filter fields; its success callback replaces or appends rows and moves current on. The
 * public filter fields are read on each request, so callers assign them and then call
 * getData(String).
 */
package cn.selritor.note.activity.lesson.cases;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseAdapter;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseBean;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseCreateActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseDetailActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseDetailBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.data.UserManager;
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

public class LessonGroupCaseFragment
        extends BaseFragment<IBasePresenter, FragmentLessonGroupBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private LessonGroupCaseAdapter adapter;
    private int type;
    private int status;
    /**
     * Page number sent on the next request: reset to 1 by a refresh and by getData(String), then
     * taken from the response and raised by one while more pages remain.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful response.
     */
    private int page = 1;
    private String keyword;
    /**
     * Filters read on each request and sent only when non-empty; the region ids are preset by
     * initFilterParams, while grade, subject and dates stay null until a caller assigns them.
     */
    public String areaId;
    public String cityId;
    public String provinceId;
    public String schoolId;
    public String gradeId;
    public String subjectId;
    public String startDate;
    public String endDate;

    /**
     * Puts type and status into the arguments that initData reads; a status of -1 leaves the
     * status parameter off every request.
     */
    public static LessonGroupCaseFragment getInstance(int type, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        LessonGroupCaseFragment fragment = new LessonGroupCaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments nothing is set up, not even the adapter or the refresh listener.
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        type = bundle.getInt("type");
        status = bundle.getInt("status");
        // Must follow the type read, because the preset region filters depend on type.
        initFilterParams();
        adapter = new LessonGroupCaseAdapter(new ArrayList<>());
        adapter.setListener(new OnManageCallback() {
            @Override
            public void edit(int position) {
                // The row is looked up by position in the adapter's current data, so the id is the
                // one shown at that position when tapped.
                getDetail(adapter.getData().get(position).getId());
            }

            @Override
            public void delete(int position) {
                doDelete(adapter.getData().get(position).getId());
            }
        });
        // The lambda's adapter parameter shadows the field, so the field is reached through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) ->
                LessonGroupCaseDetailActivity.startActivity(requireActivity(), this.adapter.getData().get(position).getId()));
        // Load more stays off until a response shows that a further page exists.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // The first load starts through the refresh listener after a 100 ms delay, so it also
        // resets current to 1.
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * School scope copies all four region ids from the school info, area scope copies province,
     * city and area but clears school, and any other type clears all four so no region filter is
     * sent; the keyword is cleared in every case.
     */
    private void initFilterParams() {
        this.keyword = null;
        LoginUserBean.Bean schoolInfo = UserManager.getSchoolInfo();
        if (type == LessonGroupCaseActivity.TYPE_GROUP_SCHOOL) {
            this.provinceId = schoolInfo.getProvinceId();
            this.cityId = schoolInfo.getCityId();
            this.areaId = schoolInfo.getAreaId();
            this.schoolId = schoolInfo.getSchoolId();
        } else if (type == LessonGroupCaseActivity.TYPE_GROUP_AREA) {
            this.provinceId = schoolInfo.getProvinceId();
            this.cityId = schoolInfo.getCityId();
            this.areaId = schoolInfo.getAreaId();
            this.schoolId = null;
        } else {
            this.provinceId = null;
            this.cityId = null;
            this.areaId = null;
            this.schoolId = null;
        }
    }

    /**
     * Only stores the keyword; it takes effect on the next request.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Restarts from page 1 with the new keyword; the header is only animated, so the request is
     * made here directly rather than through onRefresh.
     */
    public void getData(String keyword) {
        current = 1;
        this.keyword = keyword;
        mBinding.refreshLayout.autoRefreshAnimationOnly();
        getData();
    }

    /**
     * Each request sends page size 10, preparationType 1 and the type as areaScope; the keyword
     * goes out as caseTitle and the dates as startTime and endTime.
     */
    private void getData() {
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("preparationType", 1)
                .addParams("areaScope", type);
        if (status != -1)
            params.addParams("status", status);
        if (!TextUtils.isEmpty(provinceId)) {
            params.addParams("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            params.addParams("cityId", cityId);
        }
        if (!TextUtils.isEmpty(areaId)) {
            params.addParams("areaId", areaId);
        }
        if (!TextUtils.isEmpty(schoolId)) {
            params.addParams("schoolId", schoolId);
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params.addParams("gradeId", gradeId);
        }
        if (!TextUtils.isEmpty(subjectId)) {
            params.addParams("subjectId", subjectId);
        }
        if (!TextUtils.isEmpty(startDate)) {
            params.addParams("startTime", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.addParams("endTime", endDate);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.addParams("caseTitle", keyword);
        }
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseBean.class)
                .setOnResponse(new IResponseView<LessonGroupCaseBean>() {
                    @Override
                    public void onSuccess(LessonGroupCaseBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<LessonCase> list = result.getData().getRecords();
                        // current and page come from the response, not from what was sent.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // The end marker shows when a page returns fewer than 10 rows or is the
                        // last one; for example, 7 rows on page 1 of 1 ends the list.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the rows, and an empty page 1 clears them and shows the
                        // empty view; later pages are appended.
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
                        // With pages 3 and current 1, hasNext is true, load more is enabled and
                        // current becomes 2 for the next call; on page 3 current stays 3 and load
                        // more is switched off.
                        boolean hasNext = page > current;
                        adapter.setEnableLoadMore(hasNext);
                        if (hasNext)
                            current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // current is left unchanged, so the next load-more asks for the same page
                        // again.
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Loads one case by id and opens the create screen prefilled with its fields and existing id;
     * the loading indicator is hidden on both outcomes.
     */
    private void getDetail(String id) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseDetailBean.class)
                .setOnResponse(new IResponseView<LessonGroupCaseDetailBean>() {
                    @Override
                    public void onSuccess(LessonGroupCaseDetailBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        LessonGroupCaseCreateActivity.RequestBody createBody = new LessonGroupCaseCreateActivity.RequestBody(
                                result.getData().getId(), result.getData().getSchoolId(), result.getData().getGradeId(), result.getData().getSubjectId(), result.getData().getTitle(), result.getData().getDescription(), 1,
                                result.getData().getFormat(), result.getData().getPreparationId(), result.getData().getPreparationName(), result.getData().getStartTime(), result.getData().getEndTime()
                        );
                        LessonGroupCaseCreateActivity.startActivity(requireActivity(), createBody);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Posts a JSON array holding one object whose id key is the given id; on success the list
     * reloads from page 1, and on failure a toast shows the error and the rows stay as they are.
     */
    private void doDelete(String id) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        mBinding.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Resets to page 1 so the success callback replaces the rows rather than appending.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        getData();
    }

    /**
     * Requests page current, which the previous success has already moved on.
     */
    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
