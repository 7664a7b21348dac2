/*
 * Shows a pull-to-refresh list of videos for one lesson case and lets the user open, edit, upload
 * or delete them. initData wires the adapter callbacks and starts a refresh, and onRefresh calls
 * getData. getData fetches the list with fixed reviewType 1 and type 2, marks every item editable
 * and swaps the list into the adapter. doDelete posts a one-element JSON array and triggers
 * another refresh when it succeeds. The id field holds the case id from the intent, never a video
 * id.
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
import cn.selritor.note.databinding.ActivityLessonCaseModuleBinding;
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

public class LessonCaseVideoActivity
        extends BaseActivity<IBasePresenter, ActivityLessonCaseModuleBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private LessonCaseVideoAdapter adapter;
    private String id;

    /**
     * The extra keys "id" and "boolean" must match the ones initData reads; show decides whether
     * the upload button appears.
     */
    public static void startActivity(Context mContext, String id, boolean show) {
        mContext.startActivity(new Intent(mContext, LessonCaseVideoActivity.class)
                .putExtra("id", id)
                .putExtra("boolean", show)
        );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle("上课视频");
        // Read before any callback can run, because edit, child click, upload and getData all send
        // this case id; it is null if the extra was not put.
        id = getIntent().getStringExtra("id");
        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new LessonCaseVideoAdapter(new ArrayList<>());
        adapter.setListener(new OnManageCallback() {
            @Override
            public void edit(int position) {
                // Opens the edit screen with both the case id and the tapped video's own id.
                LessonCaseVideoOperateActivity.startActivity(LessonCaseVideoActivity.this, id, adapter.getData().get(position).getId());
            }

            @Override
            public void delete(int position) {
                doDelete(adapter.getData().get(position).getId());
            }
        });
        // The popup menu in the adapter calls the edit and delete callbacks, while a plain row tap
        // lands here.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows whose show() is true are the ones that display the state view in the adapter,
            // and tapping them opens nothing.
            if (this.adapter.getData().get(position).show()) return;
            LessonCaseVideoItemActivity.startActivity(this, this.adapter.getData().get(position).getId());
        });
        // The adapter registers only R.id.error as a child click target, so tapping the
        // transcoding-error view opens the edit screen for that video.
        adapter.setOnItemChildClickListener((adapter, view, position) ->
                LessonCaseVideoOperateActivity.startActivity(this, id, this.adapter.getData().get(position).getId()));
        mBinding.recyclerView.setAdapter(adapter);
        // When the extra is missing the button defaults to hidden.
        mBinding.operate.setVisibility(getIntent().getBooleanExtra("boolean", false) ? View.VISIBLE : View.GONE);
        mBinding.operate.setText(R.string.upload_video);
        // Must come after the visibility line, because the bottom padding (sw_58dp with the
        // button, sw_10dp without) is chosen from the visibility set there.
        mBinding.recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(mBinding.operate.getVisibility() == View.VISIBLE ? R.dimen.sw_58dp : R.dimen.sw_10dp));
        // autoRefresh invokes onRefresh after 100 ms, which is what loads the first list; nothing
        // else fetches data at start.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for the pair request 100 and result 1; any other result leaves it
        // as it is.
        if (requestCode == 100 && resultCode == 1) {
            mBinding.refreshLayout.autoRefresh(100);
        }
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_MODULE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("preparationCaseId", id)
                .addParams("reviewType", 1)
                .addParams("type", 2)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonCaseModuleBean t) {
                        super.onSuccess(t);
                        mBinding.refreshLayout.finishRefresh();
                        // The upload button gets its click action only after a successful load, so
                        // until then tapping it does nothing; it passes no video id.
                        mBinding.operate.setOnClickListener(view -> LessonCaseVideoOperateActivity.startActivity(LessonCaseVideoActivity.this, id, null));
                        List<LessonCaseVideo> data = t.getData().getVideoList();
                        // Each returned item is flagged editable, and the adapter hands this flag
                        // to the manage popup.
                        data.stream().forEach(item -> item.setEditable(true));
                        // For an empty result the adapter data is cleared and the empty view is
                        // shown instead of rows.
                        if (data.isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Failure only stops the refresh spinner, and the rows loaded before stay
                        // on screen.
                        mBinding.refreshLayout.finishRefresh();
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * This id parameter is the video id and shadows the case-id field.
     */
    private void doDelete(String id) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The request body is a JSON array holding one object, for example [{"id":"v1"}] when
        // deleting video v1.
        List<Map<String, String>> params = new ArrayList<>();
        params.add(map);
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_VIDEO_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(params)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        super.onSuccess(t);
                        hideLoading();
                        // A successful delete reloads the whole list through onRefresh rather than
                        // removing the row locally.
                        mBinding.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        // Failure shows the server's message and leaves the list unchanged.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more sends the same request as a refresh, with no page parameter.
        getData();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
