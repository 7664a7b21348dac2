/*
 * Shows one personal lesson preparation's sessions as a paged list with pull-to-refresh and
 * load-more. initData reads the arguments, builds the adapter and starts an automatic refresh.
 * onRefresh resets the page counter, onLoadMoreRequested reuses it, and both call getData. Each
 * response either replaces or extends the list and moves the shared counter forward. The fragment
 * registers on the event bus in initData and unregisters in onDestroy, and reloads when a shown
 * section is deleted.
 */
package cn.selritor.note.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.activity.lesson.offline.SessionDetailBaseBean2;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonPersonalPrepareSessionListFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Packs the arguments that initData reads back under the same keys; the guide flag is stored
     * under the key "boolean".
     */
    public static LessonPersonalPrepareSessionListFragment getInstance(String preparationId, int status, int entry, boolean guide) {
        Bundle bundle = new Bundle();
        bundle.putString("id", preparationId);
        bundle.putInt("status", status);
        bundle.putInt("entry", entry);
        bundle.putBoolean("boolean", guide);
        LessonPersonalPrepareSessionListFragment fragment = new LessonPersonalPrepareSessionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String id, teacherId;

    private LessonPersonalPrepareSessionAdapter adapter;

    /**
     * current is the 1-based page the next request asks for, and page is the total page count from
     * the last response.
     */
    private int status, current = 1, page = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        id = bundle.getString("id");
        status = bundle.getInt("status");
        int entry = bundle.getInt("entry");
        boolean guide = bundle.getBoolean("boolean");
        // teacherId is only filled when the host is LessonPersonalPrepareActivity; otherwise it
        // stays null and is sent as null.
        if (getActivity() instanceof LessonPersonalPrepareActivity) {
            teacherId = ((LessonPersonalPrepareActivity) requireActivity()).getTeacherId();
        }
        adapter = new LessonPersonalPrepareSessionAdapter(new ArrayList<>());
        // Clicks on unchecked items do nothing. For a checked item, today is true when today's
        // formatted date equals its timestamp, and the user id is set only in guide mode (cleared
        // otherwise). The entry is copied onto it before the detail screen opens.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SessionDetailBean bean = this.adapter.getData().get(position);
            if (!bean.isChecked()) {
                return;
            }
            boolean today = TextUtils.equals(TimeUtil.getDateWithYearMonthDay(System.currentTimeMillis()), bean.getTimestamp());
            if (guide) {
                bean.setUserId(UserManager.getUserId());
            } else {
                bean.setUserId(null);
            }
            bean.setToday(today);
            bean.setEntry(entry);
            LessonPersonalPrepareSessionActivity.startActivity(requireContext(), bean);
        });
        // Load-more stays off until a response shows that more pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh after a 100 ms delay, which loads the first page.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SectionDeleteEvent event) {
        if (event == null) {
            return;
        }
        // Reloads only when the deleted section is one of the rows currently shown.
        if (adapter.getData().stream().noneMatch(v -> TextUtils.equals(v.getSectionId(), event.getId()))) {
            return;
        }
        onRefresh(mBinding.refreshLayout);
    }

    private void getData() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_SESSION_LIST)
            .setMethod(RequestMethod.GET)
            .addParams("current", current)
            .addParams("size", 10)
            .addParams("preparationId", id)
            .addParams("teacherId", teacherId)
            .addParams("status", status)
            .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
            .setOnResponseClass(SessionDetailBaseBean2.class)
            .setOnResponse(new IResponseView<SessionDetailBaseBean2>() {
                @Override
                public void onSuccess(SessionDetailBaseBean2 result) {
                    super.onSuccess(result);
                    mBinding.refreshLayout.finishRefresh();
                    List<SessionDetailBean> sessionDetailBeans = result.getData().getRecords();

                    sessionDetailBeans.stream().forEach(e -> {
                        // With no preparation id every row is checked; with an id only the row
                        // whose id matches is checked, so only that row is clickable.
                        e.setChecked(TextUtils.isEmpty(id) || TextUtils.equals(id, e.getId()));
                    });

                    current = result.getData().getCurrent();
                    page = result.getData().getPages();
                    // The end marker is set when a page has fewer than 10 rows or the last page
                    // has been reached.
                    adapter.loadMoreEnd(sessionDetailBeans.size() < 10 || current == page);
                    adapter.loadMoreComplete();
                    // Page 1 replaces the list and shows the empty view when nothing came back;
                    // later pages are appended.
                    if (current == 1) {
                        if (sessionDetailBeans.isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(sessionDetailBeans);
                        }
                    } else {
                        adapter.addData(sessionDetailBeans);
                    }
                    // Example: with 3 pages, a response for page 1 enables load-more and advances
                    // current to 2. A response for page 3 disables it and leaves current at 3.
                    boolean isEnable = page > current;
                    adapter.setEnableLoadMore(isEnable);
                    if (isEnable) {
                        current++;
                    }
                }

                @Override
                public void onFailure(String code, String failureMag) {
                    super.onFailure(code, failureMag);
                    mBinding.refreshLayout.finishRefresh();
                    // current is not advanced on failure, so the next load-more asks for the same
                    // page again.
                    adapter.loadMoreFail();
                    ToastUtil.showToast(failureMag);
                }
            }).request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to the first page, so the response replaces the list instead of appending.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

}
