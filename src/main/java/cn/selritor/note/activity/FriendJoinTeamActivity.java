/*
 * Lists the teams a given user has joined. The user id arrives as an intent extra and is passed to
 * FriendJoinTeamPresenter in initData. The success callback builds a FriendJoinTeamAdapter over
 * the returned data and attaches it to the RecyclerView. A null result or a failure leaves the
 * list empty.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selritor.note.adapter.FriendJoinTeamAdapter;
import cn.selritor.note.bean.FriendJoinTeamBean;
import cn.selritor.note.databinding.ActivityFriendJoinTeamBinding;
import cn.selritor.note.presenter.FriendJoinTeamPresenter;
import cn.selritor.note.view.FriendJoinTeamView;

/**
 * 好友加入的所有团队信息
 */
public class FriendJoinTeamActivity extends BaseActivity<FriendJoinTeamPresenter, ActivityFriendJoinTeamBinding> implements FriendJoinTeamView {
   private  FriendJoinTeamAdapter mAdapter;
    private String userId;

    /**
     * Stores the id under the "userId" key, which initData reads back.
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, FriendJoinTeamActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected FriendJoinTeamPresenter createPresenter() {
        return new FriendJoinTeamPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        mPresenter.getAllTeamInfo(userId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleFriendJoinTeam.setOnClickListener(this::finish);
    }

    @Override
    public void getAllTeamInfoSuccess(FriendJoinTeamBean teamBean) {
        // A null bean shows nothing. The adapter and layout manager are created fresh on each
        // successful call.
        if (teamBean!=null){
            mAdapter = new FriendJoinTeamAdapter(teamBean.getData());
            mBinding.rvFriendJoinTeam.setAdapter(mAdapter);
            mBinding.rvFriendJoinTeam.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Failures are ignored and the list is left as it was.
     */
    @Override
    public void getAllTeamInfoFailure(String errorMsg) {

    }
}
