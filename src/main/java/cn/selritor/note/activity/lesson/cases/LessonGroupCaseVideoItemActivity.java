/*
 * Shows the videos of one entry as a list of inline players, loaded by id from the detail endpoint
 * after a short delay. A scroll listener compares the player manager's play position with the
 * visible range and releases playback once the playing row scrolls away while not full screen. The
 * back, pause, resume and destroy events are forwarded to the video manager and the adapter, so
 * rotation state and players are cleaned up with the screen.
 */
package cn.selritor.note.activity.lesson.cases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityListBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @file LessonGroupCaseVideoItemActivity.java
 * @brief 模块-视频详情
 */
public class LessonGroupCaseVideoItemActivity extends BaseActivity<IBasePresenter, ActivityListBinding> {
    private String id;

    // item的适配器
    private LessonGroupCaseVideoItemAdapter adapter;

    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, LessonGroupCaseVideoItemActivity.class)
                .putExtra("id", id));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        mBinding.layoutTitle.setTitle("视频详情");

        // The load is posted 200 ms ahead, and by the time it runs initData has already created
        // the adapter that the callback fills.
        new Handler().postDelayed(this::getData, 200);

        adapter = new LessonGroupCaseVideoItemAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);

        // 监听当前滚动的位置，是否为以前播放的位置，否则需要释放当前的资源，并暂停播放
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The adapter stores each row's layout position as the player's play position, so
                // it compares directly with the visible item range. For example, with play
                // position 0 and visible items 3 to 6, the video is released.
                LinearLayoutManager linearManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //播放的位置已滑出可见范围
                    if (linearManager != null
                            && (position < linearManager.findFirstVisibleItemPosition()
                            || position > linearManager.findLastVisibleItemPosition())) {
                        //是否旋转了或者全屏了
                        if (!GSYVideoManager.isFullState(LessonGroupCaseVideoItemActivity.this)) {
                            // Release happens only outside full or rotated state, so scrolling
                            // behind a full-screen player does not stop it.
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyItemChanged(GSYVideoManager.instance().getPlayPosition());
                        }
                    }
                }
            }
        });
    }

    // 当点击返回的时候，需要释放当前的资源，并调用父级的点击事件
    @Override
    public void onBackPressed() {
        if (adapter != null) {
            onBackPressAdapter();
        }
        // The adapter first turns the screen back to portrait. If the manager then reports it left
        // window full screen, the back press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming are forwarded so the shared player follows the activity's
        // lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放所有的资源
        GSYVideoManager.releaseAllVideos();
        // The adapter also clears the player manager factory and releases its orientation helper,
        // so the next screen starts fresh.
        if (adapter != null)
            adapter.onDestroy();
    }

    // 布局返回事件的处理
    private void onBackPressAdapter() {
        // getListNeedAutoLand always returns true, so this call goes through whenever an adapter
        // exists.
        if(adapter != null && adapter.getListNeedAutoLand()) {
            adapter.onBackPressed();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // 标题点击
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    private void getData() {
        showLoading();

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_VIDEO_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonGroupCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonGroupCaseModuleBean result) {
                        super.onSuccess(result);
                        hideLoading();

                        // The detail response reuses the list bean and reads its videos from the
                        // same getVideoList field.
                        List<LessonGroupCaseVideo> list = result.getData().getVideoList();
                        if(list.isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
