/*
 * Shows a paged, pull-to-refresh list of personal lesson preparations. The list is filtered by the
 * type and status passed in the fragment arguments, and by the search keyword held by the host
 * LessonPersonalActivity when it is the host. initData builds the adapter, wires item taps to
 * edit, delete, prepare and detail screens, and starts an automatic refresh. onRefresh and refresh
 * reset current to 1 before getData, while onLoadMoreRequested reuses the current value that the
 * last success already advanced. A successful delete triggers another auto refresh, which reloads
 * page 1.
 */
package cn.selritor.note.activity.lesson.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonBean;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareAdapter;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailBean;
import cn.selritor.note.common.OnOperateCallback;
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

public class LessonPersonalFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number the next getData asks for; set to 1 by a refresh and moved forward only in
     * onSuccess, and only when another page exists.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful response.
     */
    private int page = 1;
    private LessonPersonalPrepareAdapter adapter;
    private int type;
    private String status;

    /**
     * Stores type and status in the arguments Bundle under the keys that initData reads back.
     */
    public static LessonPersonalFragment getInstance(int type, String status) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("status", status);
        LessonPersonalFragment fragment = new LessonPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the method returns before the adapter and refresh listener exist, so
        // nothing is ever loaded.
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("type");
        status = bundle.getString("status");

        adapter = new LessonPersonalPrepareAdapter(new ArrayList<>(), true);
        // Edit opens the create screen with the row id; delete goes through doDelete, which
        // reloads the list on success.
        adapter.setListener(new OnOperateCallback() {
            @Override
            public void edit(int position, String id) {
                LessonPersonalCreateActivity.startActivity(requireActivity(), id);
            }

            @Override
            public void delete(int position, String id) {
                doDelete(id);
            }
        });
        // A row linked to a group preparation sends that group id as preId, otherwise its own id.
        // For example, a row with id "L1" and group id "G1" sends G1 and L1, while a row without a
        // group id sends L1 twice. The prepare view maps to mode 0, the date view to 1 and any
        // other child view to 3; the last argument is true only when the row's status is 1.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            LessonBean.Lesson item = this.adapter.getData().get(position);
            boolean isGroupProgram = !TextUtils.isEmpty(item.getGroupPreparationId());
            String preId = isGroupProgram ? item.getGroupPreparationId() : item.getId();
            String leId = item.getId();
            LessonPersonalPrepareActivity.startActivity(requireActivity(), null,
                    view.getId() == R.id.prepare ? 0 : view.getId() == R.id.date ? 1 : 3,
                    isGroupProgram, preId, leId, item.isMine(), item.getStatus() == 1);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonBean.Lesson item = this.adapter.getData().get(position);
            LessonPersonalDetailActivity.startActivity(requireActivity(), item.getId());
        });
        // Load-more stays off until a response shows that another page exists.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // After a 100 ms delay this fires onRefresh, which fetches page 1.
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * Plays only the header animation, which does not call onRefresh, so getData is called
     * directly here and page 1 is requested once.
     */
    public void refresh() {
        current = 1;
        mBinding.refreshLayout.autoRefreshAnimationOnly();
        getData();
    }

    private void getData() {
        // The keyword stays null when another activity hosts the fragment, and it is sent as the
        // title filter.
        String keyword = null;
        if (getActivity() instanceof LessonPersonalActivity) {
            keyword = ((LessonPersonalActivity) getActivity()).keyword;
        }
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("status", status)
                .addParams("personalType", type)
                .addParams("title", keyword)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonBean.class)
                .setOnResponse(new IResponseView<LessonBean>() {
                    @Override
                    public void onSuccess(LessonBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        // Trace with pages 3 and a full page of 10 records for page 2: end is
                        // false, loadMoreComplete runs, the rows are appended, hasNext is true and
                        // current becomes 3. The response for page 3 sets end to true, so
                        // loadMoreEnd is called and load-more is switched off.
                        List<LessonBean.Lesson> records = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        boolean end = records.size() < 10 || current == page;
                        if (end) {
                            adapter.loadMoreEnd(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // Page 1 replaces the list; an empty first page clears the rows and shows
                        // the empty view.
                        if (current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(records);
                            }
                        } else {
                            adapter.addData(records);
                        }
                        boolean hasNext = !end && page > current;
                        adapter.setEnableLoadMore(hasNext);
                        if (hasNext) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // current is left as it was, so retrying load-more asks for the same page
                        // again.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * The request body is a JSON list holding one map of the form {"id": id}. The response is
     * parsed but not read; only success or failure matters.
     */
    private void doDelete(String id) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(params);
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupDetailBean.class)
                .setOnResponse(new IResponseView<LessonGroupDetailBean>() {
                    @Override
                    public void onSuccess(LessonGroupDetailBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // The auto refresh reaches onRefresh, so the list restarts from page 1
                        // without the deleted row.
                        mBinding.refreshLayout.autoRefresh();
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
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

    @Override
    public void onClick(View v) {

    }
}
