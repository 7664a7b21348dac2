/*
 * Shows a list of notice messages in a pull-to-refresh list. initData sets the title bar, builds
 * the adapter from literal NoticeMsgItem values and registers the activity as the refresh
 * listener. It then runs one refresh by hand. A refresh only ends the refresh indicator and never
 * reloads the data.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.bean.NoticeMsgItem;
import cn.selritor.note.databinding.ActivityListWithRefreshBinding;
import cn.selritor.note.presenter.IBasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 消息详情
 */
public class NoticeMsgItemActivity extends BaseActivity<IBasePresenter, ActivityListWithRefreshBinding> implements OnRefreshListener {

    private Adapter adapter;

    /**
     * Only the context is needed; no extras are passed because the list is built inside initData.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, NoticeMsgItemActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen makes no presenter calls, so none is created.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.layoutTitle.setTitle(getString(R.string.mine_notice_item));
        // Arrays.asList gives a fixed-size list, so the items are copied into a new ArrayList. Any
        // later add or remove on the adapter's list then won't throw.
        adapter = new Adapter(new ArrayList<>(Arrays.asList(
                new NoticeMsgItem("集体备课个案通知", "XX老师您好，您参与的四年级下册《物体的碰撞》集体备课个案段将于2023年23年23日开始，届时请您上传活动的个案", "2023年12月9日 星期一"),
                new NoticeMsgItem("集体备课个案通知", "XX老师您好，您参与的四年级下册《物体的碰撞》集体备课个案段将于2023年23年23日开始，届时请您上传活动的个案", "2023年12月10日 星期二"),
                new NoticeMsgItem("集体备课个案通知", "XX老师您好，您参与的四年级下册《物体的碰撞》集体备课个案段将于2023年23年23日开始，届时请您上传活动的个案", "2023年12月10日 星期二"),
                new NoticeMsgItem("集体备课个案通知", "XX老师您好，您参与的四年级下册《物体的碰撞》集体备课个案段将于2023年23年23日开始，届时请您上传活动的个案", "2023年12月10日 星期二"),
                new NoticeMsgItem("集体备课个案通知", "XX老师您好，您参与的四年级下册《物体的碰撞》集体备课个案段将于2023年23年23日开始，届时请您上传活动的个案", "2023年12月10日 星期二"),
                new NoticeMsgItem("集体备课个案通知", "XX老师您好，您参与的四年级下册《物体的碰撞》集体备课个案段将于2023年23年23日开始，届时请您上传活动的个案", "2023年12月11日 11:30")
        )));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Called once by hand so the screen starts in the finished-refresh state; onRefresh
        // changes no data.
        this.onRefresh(mBinding.refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only closes the pull-to-refresh indicator, so pulling down leaves the same six rows in
        // place.
        mBinding.refreshLayout.finishRefresh();
    }


    /**
     * Static, so it holds no reference to the activity; each NoticeMsgItem is bound to one
     * item_notice_msg_item row.
     */
    private static class Adapter extends BaseQuickAdapter<NoticeMsgItem, BaseViewHolder> {

        public Adapter(List<NoticeMsgItem> data) {
            super(R.layout.item_notice_msg_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeMsgItem item) {
            // Title, content and timestamp go to the three text views by id. setText returns the
            // holder, which is what lets the calls chain.
            helper.setText(R.id.title, item.getTitle())
                    .setText(R.id.content, item.getContent())
                    .setText(R.id.timestamp, item.getTimestamp());
        }
    }

}
