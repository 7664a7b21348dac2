/*
 * Shows the video list of one collective preparation case, opened with the case id, and loads it
 * through a GET request whenever the refresh layout refreshes. When the case status is not 3 and
 * the user is a member, the response also reveals an upload button and enlarges the bottom
 * padding. The adapter's menu callbacks and its error-badge clicks open the editor screen. Row
 * taps open the detail screen, and deletes go through a JSON POST that ends in another refresh.
 */
package cn.selritor.note.activity.lesson.cases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.databinding.ActivityLessonGroupCaseModuleBinding;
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

/**
 * @file LessonGroupCaseVideoActivity.java
 * @brief 模块-视频
 */
public class LessonGroupCaseVideoActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseModuleBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    private LessonGroupCaseVideoAdapter adapter;

    // 集备案例id
    private String id;

    /**
     * The case id travels in the "id" extra, and initData reads it back from there.
     */
    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, LessonGroupCaseVideoActivity.class)
                .putExtra("id", id));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle("上课视频");
        // This is the case id, not a video id: it is sent as preparationCaseId and passed as the
        // first argument to the editor.
        id = getIntent().getStringExtra("id");

        // 设置刷新控件监听
        mBinding.refreshLayout.setOnRefreshListener(this);

        // The adapter starts empty, and the first getData response fills it.
        adapter = new LessonGroupCaseVideoAdapter(new ArrayList<>());
        // 菜单回调
        adapter.setListener(new OnManageCallback(){
            // 编辑
            @Override
            public void edit(int position) {
                // The editor gets both the case id and the id of the tapped video.
                LessonGroupCaseVideoOperateActivity.startActivity(LessonGroupCaseVideoActivity.this, id, adapter.getData().get(position).getId());
            }

            // 删除
            @Override
            public void delete(int position) {
                doDelete(adapter.getData().get(position).getId());
            }
        });
        // The lambda parameter hides the field, so the field is reached through this.adapter. A
        // tap is ignored while show() is true, which is the same flag that makes the row's state
        // badge visible.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.adapter.getData().get(position).show()) return;
            // 查看详情
            LessonGroupCaseVideoItemActivity.startActivity(LessonGroupCaseVideoActivity.this, this.adapter.getData().get(position).getId());
        });
        // 编辑
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The only child view the adapter registers for clicks is its error badge, so tapping
            // the transcoding-failed badge opens the editor for that video.
            LessonGroupCaseVideoOperateActivity.startActivity(LessonGroupCaseVideoActivity.this, id, this.adapter.getData().get(position).getId());
        });
        mBinding.recyclerView.setAdapter(adapter);

        // Refreshing after a 100 ms delay calls onRefresh and then getData, so the first load
        // follows the same path as pull-to-refresh.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();
        // 标题点击
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 100 and RESULT_OK reloads the list.
        if(requestCode == 100 && resultCode == RESULT_OK) {
            mBinding.refreshLayout.autoRefresh(100);
        }
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_MODULE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("preparationCaseId", id)
                .addParams("type", 2)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonGroupCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonGroupCaseModuleBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        // Uploads are allowed only when the case is open and the user is a member.
                        // For example, status 3 gives false whatever the membership, while status
                        // 1 with isMember true gives true.
                        boolean show = result.getData().getPreparationCase().getStatus() != 3 && result.getData().getPreparationCase().isMember();

                        // The 58dp bottom padding keeps the last row clear of the visible upload
                        // button, and 10dp is used when the button is gone.
                        mBinding.recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(show ? R.dimen.sw_58dp : R.dimen.sw_10dp));

                        mBinding.upload.setVisibility(show ? View.VISIBLE : View.GONE);
                        mBinding.upload.setOnClickListener(v -> {
                            // Passing a null video id opens the editor to create a new video
                            // instead of editing one.
                            LessonGroupCaseVideoOperateActivity.startActivity(LessonGroupCaseVideoActivity.this, id, null);
                        });

                        // Each item is marked editable from the case status alone, and the adapter
                        // passes that flag to the row menu popup.
                        result.getData().getVideoList().stream().forEach(item -> {
                            item.setEditable(result.getData().getPreparationCase().getStatus() != 3);
                        });

                        // For an empty list the data is cleared and the shared empty view is shown
                        // instead of rows.
                        if(result.getData().getVideoList().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(result.getData().getVideoList());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    // 删除视频
    private void doDelete(String id) {
        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        // The request body is a list that holds a single map with the video id.
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_VIDEO_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // After a successful delete, the list is reloaded by an automatic refresh.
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
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Load-more runs the same getData, which replaces the data with setNewData rather than
     * appending to it.
     */
    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
