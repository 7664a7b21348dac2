/*
 * Binds a two-level expandable list. Level-0 rows (TeamNoteNodeItem) show a title and open or
 * close their group when clicked. Level-1 rows (TeamNoteItem) each hold a nested RecyclerView of
 * users driven by a UserAdapter. The constructor registers one layout per view type, and convert
 * picks its branch from the holder's view type. Clicking a user in any nested list reports that
 * user's id and name through the one OnResultCallBack set with setOnCallback.
 */
package cn.selritor.note.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.bean.TeamNoteItem;
import cn.selritor.note.bean.TeamNoteNodeItem;
import cn.selritor.note.common.OnResultCallBack;
import cn.selritor.note.util.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TeamNoteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Read when a user is clicked, not when the row is bound, so a callback set after binding
     * still gets clicks; while it is null, user clicks are ignored.
     */
    private OnResultCallBack callback;

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * When true, opening a node first collapses every expanded item, so at most one group stays
     * open.
     */
    private boolean isOnlyExpandOne = false;

    /**
     * Every data item must report TYPE_LEVEL_0 or TYPE_LEVEL_1 as its item type, since only these
     * two layouts are registered.
     */
    public TeamNoteAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_team_note_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_team_note_lv1);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, MultiItemEntity item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            int type = (int) payload;
            switch (type) {
                case TYPE_LEVEL_0:
                    switch (helper.getItemViewType()) {
                        case TYPE_LEVEL_0:
                            break;
                        case TYPE_LEVEL_1:

                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                TeamNoteNodeItem nodeItem = (TeamNoteNodeItem) item;
                // The name view's checked state follows the node's expansion, so its look can show
                // whether the group is open.
                helper.setText(R.id.name, nodeItem.title)
                        .setChecked(R.id.name, nodeItem.isExpanded());
                helper.itemView.setOnClickListener(v -> {
                    // The position is read at click time rather than captured at bind time,
                    // because opening or closing groups above this row moves it.
                    int pos = helper.getAdapterPosition();
                    if (nodeItem.isExpanded()) {
                        collapse(pos, false);
                    } else if (isOnlyExpandOne) {
                        IExpandable topNode = (IExpandable) getData().get(pos);
                        for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                            //判断一级项目的展开状态进行判断要不要收起起来
                            if (((IExpandable) getData().get(i)).isExpanded()) {
                                collapse(i, false);
                            }
                        }
                        // The clicked node is found again by identity because collapsing groups
                        // above it removed their children and shifted its index; adding the header
                        // count turns that data index back into an adapter position.
                        expand(getData().indexOf(topNode) + getHeaderLayoutCount());
                    } else {
                        //不限制只展开一项时直接展开
                        expand(pos, false);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                TeamNoteItem teamItem = (TeamNoteItem) item;
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // A recycled holder keeps its nested adapter, so only the first bind creates it
                // and adds the item decoration; adding the decoration on every bind would stack
                // the spacing.
                if (recyclerView.getAdapter() == null) {
                    UserAdapter userAdapter = new UserAdapter(teamItem.getUsers());
                    userAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (callback == null) {
                            return;
                        }
                        callback.onSuccess(userAdapter.getData().get(position).getId(), userAdapter.getData().get(position).getName());
                    });
                    recyclerView.setAdapter(userAdapter);
                    // The gap is the screen width minus two 16dp margins and five 42dp widths,
                    // divided by 20 with integer division; for example, a 1080px width with 48px
                    // and 126px dimensions gives (1080 - 96 - 630) / 20 = 17px.
                    int itemSpace = (mContext.getResources().getDisplayMetrics().widthPixels - (int) (2 * mContext.getResources().getDimension(R.dimen.sw_16dp)) - (int) (5 * mContext.getResources().getDimension(R.dimen.sw_42dp))) / 20;
                    recyclerView.addItemDecoration(new SpaceItemDecoration(itemSpace, 5));
                } else {
                    UserAdapter userAdapter = (UserAdapter) recyclerView.getAdapter();
                    userAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (callback == null) {
                            return;
                        }
                        callback.onSuccess(userAdapter.getData().get(position).getId(), userAdapter.getData().get(position).getName());
                    });
                    // The reused nested adapter gets this row's user list in place of the previous
                    // row's.
                    userAdapter.setNewData(teamItem.getUsers());
                }
                // An empty member list clears the nested adapter and shows an inflated empty
                // layout whose hint reads no members.
                if (teamItem.getUsers().isEmpty() && recyclerView.getAdapter() != null) {
                    UserAdapter userAdapter = (UserAdapter) recyclerView.getAdapter();
                    userAdapter.setNewData(null);
                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_data_empty, recyclerView, false);
                    ((TextView) emptyView.findViewById(R.id.hint)).setText("暂无成员");
                    userAdapter.setEmptyView(emptyView);
                }
                break;
        }
    }

    /**
     * Returns this adapter so the call can be chained after construction.
     */
    public TeamNoteAdapter setOnCallback(OnResultCallBack callback) {
        this.callback = callback;
        return this;
    }

}
