/*
 * Shows one video entry as a list of inline players, fetched once by id 200 ms after the screen is
 * created. Playback goes through GSYVideoManager's single shared player. The scroll listener
 * releases that player when the playing row leaves the visible range, unless it is in full screen,
 * and the lifecycle methods pause, resume and release it. On back press the adapter first restores
 * portrait, then the player may leave window full screen, and only then does the screen close.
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

public class LessonCaseVideoItemActivity
        extends BaseActivity<IBasePresenter, ActivityListBinding> {
    private LessonCaseVideoItemAdapter adapter;
    private String id;

    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, LessonCaseVideoItemActivity.class)
                .putExtra("id", id)
        );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle("视频详情");
        id = getIntent().getStringExtra("id");
        // Although it is posted before the adapter is created, the fetch runs at least 200 ms
        // later on the main thread, so adapter is already assigned when the response arrives.
        new Handler().postDelayed(this::getData, 200);
        adapter = new LessonCaseVideoItemAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes a LinearLayoutManager; if no manager is set, the null check
                // below skips the release.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // For example, a video playing at position 7 while rows 2 to 5 are visible
                    // falls outside the range and is released.
                    if (linearLayoutManager != null && (position < linearLayoutManager.findFirstVisibleItemPosition() || position > linearLayoutManager.findLastVisibleItemPosition())) {
                        //播放项滑出屏幕时释放播放器
                        //是否全屏
                        if (GSYVideoManager.isFullState(LessonCaseVideoItemActivity.this)) {
                            // A full-screen player is detached from the list, so scrolling must
                            // not release it.
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        adapter.notifyItemChanged(GSYVideoManager.instance().getPlayPosition());
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The adapter resets orientation before the player handles back; if backFromWindowFull
        // consumes the press, the activity stays open.
        this.onBackPressAdapter();
        if (GSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        // The shared player is released before the adapter resets the global play manager and
        // drops its orientation listener.
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // adapter is only assigned in initData, so the null check guards a destroy that happens
        // before that.
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    private void onBackPressAdapter() {
        // The shown adapter's getListNeedAutoLand always returns true, so this runs whenever an
        // adapter exists.
        if (adapter != null && adapter.getListNeedAutoLand()) {
            adapter.onBackPressed();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    private void getData() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_VIDEO_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonCaseModuleBean t) {
                        super.onSuccess(t);
                        hideLoading();
                        // The detail call reuses LessonCaseModuleBean and reads the same videoList
                        // as the list screen.
                        List<LessonCaseVideo> data = t.getData().getVideoList();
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
                        // On failure only the loading view is hidden, and the list stays empty.
                        hideLoading();
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
