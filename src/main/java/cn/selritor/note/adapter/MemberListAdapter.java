/*
 * Lists team members with a checkbox each and keeps the selection by friend id in mapSelect, apart
 * from the row data, so the flags do not depend on list order; callers toggle through onClick and
 * read the chosen ids from getMapSelect.
 */
package cn.selritor.note.adapter;

import android.util.ArrayMap;

import cn.selritor.note.R;
import cn.selritor.note.bean.MemberListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 团队成员列表，可多选要移除的成员
 */
public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.DataBean, BaseViewHolder> {
    /**
     * friendId to selected flag.
     */
    private final Map<String, Boolean> mapSelect = new ArrayMap<>();

    public MemberListAdapter(List<MemberListBean.DataBean> data) {
        super(R.layout.item_team_simple, data);
    }

    /**
     * Flips the member's selected flag and redraws the rows.
     */
    public void onClick(String friendId) {
        // A missing entry counts as unselected, so the first tap selects: absent becomes true,
        // true becomes false, false becomes true.
        Boolean select = mapSelect.get(friendId);
        mapSelect.put(friendId, select == null || !select);
        // Redraws every row, because only the id, not a position, is known here.
        notifyDataSetChanged();
    }

    public Map<String, Boolean> getMapSelect() {
        // Returns the adapter's own map, not a copy, so changes by the caller show in the rows.
        return mapSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.DataBean item) {
        helper.setText(R.id.tv_item_team_simple, item.getName());
        // True makes the checkbox visible in this list.
        helper.setGone(R.id.cb_item_team_simple, true);
        // Boolean.TRUE.equals treats a missing entry as unchecked.
        helper.setChecked(R.id.cb_item_team_simple, Boolean.TRUE.equals(mapSelect.get(item.getFriendId())));
        helper.addOnClickListener(R.id.cl_item_team_simple);
    }
}
