/*
 * Lists the lessons tied to one weakness index for one teacher, fetched under the filter config
 * passed in by the caller. The automatic first refresh and pull-to-refresh both go through
 * onRefresh to getData. getData sends a GET with the teacher id, the weakness index, and the
 * config's category and date range. Results replace the adapter's rows, an empty result shows the
 * empty view, and tapping a row opens that record's detail screen.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.activity.lesson.record.LessonListenedToAdapter;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.databinding.ActivityTeacherWeaknessLessonBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherWeaknessLessonActivity extends BaseActivity<IBasePresenter, ActivityTeacherWeaknessLessonBinding> implements OnRefreshListener {

    private String id;
    private String index;
    private LessonListenedToAdapter adapter;
    private LayoutDataPanelFilter.FilterConfig config;

    public static void startActivity(Context mContext, String id, String index, String name,
                                     LayoutDataPanelFilter.FilterConfig config) {
        // The index travels under the key state, which initData reads back into index.
        mContext.startActivity(new Intent(mContext, TeacherWeaknessLessonActivity.class)
                .putExtra("id", id).putExtra("state", index).putExtra("title", name)
                .putExtra("config", config));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        index = getIntent().getStringExtra("state");
        mBinding.title.setText(getIntent().getStringExtra("title"));
        this.config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");

        adapter = new LessonListenedToAdapter(new ArrayList<>());
        // Inside the lambda the parameter named adapter shadows the field, so the field is reached
        // as this.adapter to look up the tapped record's id and activity id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonListenedToDetailActivity.startActivity(TeacherWeaknessLessonActivity.this,
                    this.adapter.getData().get(position).getId(),
                    this.adapter.getData().get(position).getActivityId());
        });
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts a refresh after a 100 ms delay. That calls onRefresh and so loads the first data;
        // nothing is fetched before this fires.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();

        // The title bar click goes through onBackPressed, so it behaves like the system back key.
        mBinding.layoutTitle.setOnClickListener(() -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getData() {
        // With no config there is nothing to filter by, so no request is sent.
        if (config == null) return;
        new RequestParams().setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_WEAKNESS_LESSON)
                .setMethod(RequestMethod.GET)
                .addParams("teacherId", id)
                .addParams("weaknessIndex", index)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonWeaknessDetailBean.class)
                .setOnResponse(new IResponseView<LessonWeaknessDetailBean>() {
                    @Override
                    public void onSuccess(LessonWeaknessDetailBean result) {
                        super.onSuccess(result);
                        // The refresh indicator is stopped on both success and failure, so a reply
                        // of either kind ends the spinner.
                        mBinding.refreshLayout.finishRefresh();

                        List<LessonListened> listenToRecordList = result.getData().getListenToRecordList();
                        if (listenToRecordList.isEmpty()) {
                            // Clearing the data before setting the empty view makes the adapter
                            // show that view instead of rows from an earlier load.
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(listenToRecordList);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure the rows already shown are kept; only the refresh indicator
                        // stops.
                        mBinding.refreshLayout.finishRefresh();
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }
}
