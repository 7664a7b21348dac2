/*
 * Lists the members of a group and, when type is 1, lets the user pick one to become owner.
 * initData builds an empty adapter and asks the presenter for the members. The presenter answers
 * through the GroupMemberView callbacks, which fill the list or, after a transfer, hide the
 * loading view, post an EventBean and close the screen.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.GroupMemberBean;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.presenter.GroupMemberPresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.GroupMemberView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 群成员：type 0 查看全部成员，type 1 选择成员转让群
 */
public class GroupMemberActivity extends BaseActivity<GroupMemberPresenter, ActivityTeamSimpleBinding> implements GroupMemberView {
    private String groupId;
    /**
     * 1 means transfer mode; any other value only shows the list.
     */
    private int type;
    private BaseQuickAdapter<GroupMemberBean.DataBean, BaseViewHolder> mAdapter;

    public static void startActivity(Context mContext, String groupId, int type) {
        Intent intent = new Intent(mContext, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected GroupMemberPresenter createPresenter() {
        return new GroupMemberPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        type = getIntent().getIntExtra("type", 0);
        mBinding.layoutTitleTeamSimple.setTitle(type == 1 ? getString(R.string.transfer_owner) : "群成员");
        mBinding.etTeamSimple.setVisibility(View.GONE);
        mBinding.tvTeamSimpleSure.setVisibility(View.GONE);
        // Starts empty; getGroupMemberSuccess replaces its data once the request returns.
        mAdapter = new BaseQuickAdapter<GroupMemberBean.DataBean, BaseViewHolder>(R.layout.item_team_simple, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, GroupMemberBean.DataBean item) {
                helper.setText(R.id.tv_item_team_simple, item.getName());
                // The click is registered on the row's child view, so taps arrive at the
                // item-child listener set in setListener rather than at an item listener.
                helper.addOnClickListener(R.id.cl_item_team_simple);
            }
        };
        mBinding.rvTeamSimple.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvTeamSimple.setAdapter(mAdapter);
        mPresenter.getGroupMember(groupId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the transfer mode acts on a tap; the owner (post 1) cannot be chosen.
            GroupMemberBean.DataBean bean = mAdapter.getData().get(position);
            if (type == 1 && bean.getPost() != 1) {
                // Loading is shown before the call and hidden in both transfer callbacks, so every
                // transfer request has to end in one of them.
                showLoading();
                mPresenter.transferGroup(groupId, bean.getFriendId());
            }
        });
    }

    @Override
    public void getGroupMemberSuccess(GroupMemberBean data) {
        // Replaces the whole list with the returned data rather than appending to it.
        mAdapter.setNewData(data.getData());
    }

    @Override
    public void getGroupMemberFailure(String msg) {
        // A null message shows no toast, and the list stays as it was.
        if (msg == null) return;
        ToastUtil.showToast(msg);
    }

    @Override
    public void transferGroupSuccess(BaseStringBean data) {
        hideLoading();
        ToastUtil.showToast(R.string.team_transfer_success);
        // Event 7 closes the group manager and group settings screens.
        EventBus.getDefault().post(new EventBean(7));
        finish();
    }

    @Override
    public void transferGroupFailure(String msg) {
        hideLoading();
        // Loading is hidden before the null check, so it goes away even when there is no message
        // to show.
        if (msg == null) return;
        ToastUtil.showToast(msg);
    }
}
