/*
 * Fragment that lists one teacher's weak areas for the filter settings it was created with, and
 * opens a lesson list for the tapped item. It reads the teacher id and config from its arguments,
 * registers on EventBus and starts a refresh that leads to getData. A DataPanelFilterConfig event
 * replaces the config and refreshes again. Each successful response replaces the whole list; there
 * is no paging.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.databinding.LayoutMarginListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教师能力弱项
 */
public class DashboardTeacherWeaknessFragment extends BaseFragment<IBasePresenter, LayoutMarginListWithRefreshBinding>
        implements OnRefreshListener {

    /**
     * Adapter that holds the weakness items; created in initData only when arguments are present.
     */
    private Adapter adapter;
    /**
     * Teacher id from the arguments, sent as teacherId and passed on when an item is tapped.
     */
    private String id;
    private LayoutDataPanelFilter.FilterConfig config;

    /**
     * Puts the id and config into the arguments bundle so initData can read them back.
     */
    public static DashboardTeacherWeaknessFragment getInstance(String id, LayoutDataPanelFilter.FilterConfig config) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("config", config);
        DashboardTeacherWeaknessFragment fragment = new DashboardTeacherWeaknessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, the fragment neither registers for events nor creates its adapter.
        if (bundle == null) return;
        // Registration is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        id = bundle.getString("id");
        config = (LayoutDataPanelFilter.FilterConfig) bundle.getSerializable("config");
        adapter = new Adapter(new ArrayList<>());
        // Passes the item's index and name with the teacher id and current config to the lesson
        // list screen.
        adapter.setOnItemClickListener((adapter, view, i) -> TeacherWeaknessLessonActivity.startActivity(
                requireActivity(), id, this.adapter.getData().get(i).getIndex(), this.adapter.getData().get(i).getName(), config));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // The auto refresh calls onRefresh, which loads the first data once the views are set up.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this fragment from receiving filter events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the config and refresh layout are touched on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(Events.DataPanelFilterConfig msg) {
        if (msg == null) return;
        this.config = msg.config;
        mBinding.refreshLayout.autoRefresh(100);
    }

    private void getData() {
        if (config == null) {
            return;
        }
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_INFO)
                .setMethod(RequestMethod.GET)
                .addParams("teacherId", id)
                .addParams("category", 6)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonWeaknessBean.class)
                .setOnResponse(new IResponseView<LessonWeaknessBean>() {
                    @Override
                    public void onSuccess(LessonWeaknessBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        // The getters on the response return empty objects or lists instead of
                        // null, so this chain yields an empty list when fields are absent.
                        List<LessonWeaknessBean.WeaknessItem> list = result.getData().getRecords().getRecordList();
                        // An empty result clears the list and shows the empty view; otherwise the
                        // new list replaces the old one.
                        if (list.isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure only the refresh indicator is stopped, so the earlier list
                        // stays visible.
                        mBinding.refreshLayout.finishRefresh();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Binds each weakness item's name to a single text row.
     */
    public static class Adapter extends BaseQuickAdapter<LessonWeaknessBean.WeaknessItem, BaseViewHolder> {
        public Adapter(List<LessonWeaknessBean.WeaknessItem> data) {
            super(R.layout.item_text_3388ff_0f0828_padding_12_arrow, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LessonWeaknessBean.WeaknessItem item) {
            helper.setText(R.id.tv_item_name, item.getName());
        }
    }
}
