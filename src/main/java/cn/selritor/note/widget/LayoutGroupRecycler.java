/*
 * Shows group users in a five-column grid and, for the member grid, adds add and remove cells at
 * the end that open other screens. setData trims the list so users plus buttons fit in 16 or 20
 * cells, marks the extra cells with sentinel names and installs a new adapter on every call. A tap
 * on add opens contact selection with every current user's id, and a tap on remove opens the
 * member list. Taps on ordinary users do nothing.
 */
package cn.selritor.note.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.MemberListActivity;
import cn.selritor.note.activity.SelectContactActivity;
import cn.selritor.note.bean.GroupInfoBean;
import cn.selritor.note.util.WindowUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 群设置页的成员（type 0）或管理员（type 1）宫格。成员宫格末尾有"添加"（群主、管理员，或未限制仅群主
 * 可加人时）和"移除"（群主、管理员）两格，名称为 add_add、remove_remove。
 */
public class LayoutGroupRecycler extends RecyclerView {
    private static final String ADD = "add_add";
    private static final String REMOVE = "remove_remove";

    public LayoutGroupRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Five columns, so 20 cells make four full rows.
        setLayoutManager(new GridLayoutManager(context, 5));
    }

    public void setData(List<GroupInfoBean.TeamUserBean> list, List<GroupInfoBean.TeamUserBean> allUser, int type,
                        boolean inTeam, String groupId, boolean isAdmin, int onlyLeaderOperation, int isMemberSharing) {
        // Only the member grid (type 0) gets buttons. Add is also shown to non-admins when
        // onlyLeaderOperation is 0, while remove needs isAdmin.
        boolean canAdd = type == 0 && (isAdmin || onlyLeaderOperation == 0);
        boolean canRemove = type == 0 && isAdmin;
        // As many members as fit before the buttons: 16 cells in box mode, 20 otherwise.
        int max = (WindowUtil.boxMode() ? 16 : 20) - (canAdd ? 1 : 0) - (canRemove ? 1 : 0);
        // Copied into a new list so the button cells are not added to the caller's list; with 30
        // users, both buttons and box mode off, the first 18 users are kept.
        List<GroupInfoBean.TeamUserBean> data = new ArrayList<>(list.subList(0, Math.min(max, list.size())));
        // The sentinel name marks this cell as a button; convert and the click handler both test
        // for it.
        if (canAdd) data.add(new GroupInfoBean.TeamUserBean("", ADD, ""));
        if (canRemove) data.add(new GroupInfoBean.TeamUserBean("", REMOVE, ""));
        BaseQuickAdapter<GroupInfoBean.TeamUserBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<GroupInfoBean.TeamUserBean, BaseViewHolder>(R.layout.item_team_simple, data) {
                    @Override
                    protected void convert(BaseViewHolder helper, GroupInfoBean.TeamUserBean item) {
                        // Button cells show + and -, and every other cell shows the user's name.
                        helper.setText(R.id.tv_item_team_simple, ADD.equals(item.getName()) ? "+" : REMOVE.equals(item.getName()) ? "-" : item.getName());
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The cast needs an Activity context, because both start calls below take an Activity.
            Activity activity = (Activity) getContext();
            // Reads from the same list the adapter shows, so the position lines up with the cell
            // that was tapped.
            String name = data.get(position).getName();
            if (ADD.equals(name)) {
                // Members already in the group are shown selected; request 13 returns the choice.
                List<String> ids = new ArrayList<>();
                // Ids come from allUser rather than the trimmed list, so users hidden from the
                // grid are still included; they are joined with commas.
                for (GroupInfoBean.TeamUserBean user : allUser) ids.add(user.getFriendId());
                SelectContactActivity.startActivity(activity, 13, groupId, TextUtils.join(",", ids));
            } else if (REMOVE.equals(name)) {
                // Removal itself happens on the member list screen, not in this grid.
                MemberListActivity.startActivity(activity, groupId);
            }
        });
        setAdapter(adapter);
    }
}
