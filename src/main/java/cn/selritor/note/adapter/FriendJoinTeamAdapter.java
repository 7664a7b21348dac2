/*
 * Shows each team a friend has joined as a single text row, the group name, in the shared simple
 * team layout; the rows bind no click of their own.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.FriendJoinTeamBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 好友加入的团队
 */
public class FriendJoinTeamAdapter extends BaseQuickAdapter<FriendJoinTeamBean.DataBean, BaseViewHolder> {

    public FriendJoinTeamAdapter(List<FriendJoinTeamBean.DataBean> data) {
        super(R.layout.item_team_simple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendJoinTeamBean.DataBean item) {
        helper.setText(R.id.tv_item_team_simple, item.getGroupName());
    }
}
