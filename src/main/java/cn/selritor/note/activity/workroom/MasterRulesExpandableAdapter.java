/*
 * Shows rules as a two-level expandable list: category nodes (type 0) expand into rule rows (type
 * 1) or a placeholder row (type 2), each drawn with the layout registered in the constructor. A
 * rule row hosts a nested list through MasterRulesTaskAdapter, whose rows in turn nest
 * MasterRulesTaskItemAdapter, and the task callback is handed down on every bind. Tapping a
 * collapsed node that has no sub-items reports its position and id through OnCheckedCallback, so
 * the owner can load the sub-items, attach them and expand the node.
 */
package cn.selritor.note.activity.workroom;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MasterRulesExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_EMPTY = 2;

    private OnCheckedCallback callback;
    private OnTaskCallback listener;
    /**
     * When true, expanding a node first collapses every expanded one; nothing in this class
     * changes it from false.
     */
    private boolean isOnlyExpandOne = false;

    public MasterRulesExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        // 第一级
        addItemType(TYPE_LEVEL_0, R.layout.item_workroom_master_rules_lv0);
        // 第二级
        addItemType(TYPE_LEVEL_1, R.layout.item_workroom_master_rules_lv1);
        // 第二级Empty
        addItemType(TYPE_LEVEL_EMPTY, R.layout.layout_data_empty2);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, MultiItemEntity item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Object o : payloads) {
            if ((int) o != TYPE_LEVEL_0) {
                continue;
            }
            helper.getItemViewType();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type comes from each item's getItemType, which is what makes the casts below
        // hold. TYPE_LEVEL_EMPTY has no case, so the placeholder layout shows as inflated.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                MasterRulesNodeItem node = (MasterRulesNodeItem) item;
                holder.setText(R.id.name, node.title)
                        .setChecked(R.id.name, node.isExpanded());
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time rather than bind time, because expanding
                    // or collapsing other nodes shifts rows after this holder was bound.
                    int pos = holder.getAdapterPosition();
                    if (node.isExpanded()) {
                        collapse(pos);
                    } else {
                        if (isOnlyExpandOne) {
                            IExpandable tmp = (IExpandable) getData().get(pos);
                            for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                IExpandable expandable = (IExpandable) getData().get(i);
                                if (expandable.isExpanded()) {
                                    collapse(i);
                                }
                            }
                            // Collapsing removes child rows and shifts indices, so the clicked
                            // node is looked up again before it is expanded.
                            int newPos = getData().indexOf(tmp);
                            expand(newPos + getHeaderLayoutCount());
                        } else {
                            // 第一次加载
                            if (node.hasSubItem()) {
                                expand(pos);
                            } else {
                                if (callback != null) {
                                    callback.onPosition(pos, node.id);
                                }
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                MasterRulesItem item1 = (MasterRulesItem) item;
                ImageLoader.loadImage(mContext, item1.icon, (ImageView) holder.getView(R.id.icon));
                holder.setText(R.id.name, item1.title)
                        .setText(R.id.score, item1.score)
                        .setText(R.id.describe, item1.describe);
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // The nested adapter is created once per holder and reused when a recycled holder
                // shows another rule, swapping in that rule's tasks and the current listener.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(new MasterRulesTaskAdapter(item1.getTasks()).setOnTaskCallback(listener));
                } else {
                    MasterRulesTaskAdapter taskAdapter = (MasterRulesTaskAdapter) recyclerView.getAdapter();
                    taskAdapter.setOnTaskCallback(listener);
                    taskAdapter.setNewData(item1.getTasks());
                }
                // An empty task list clears the nested data and installs a freshly inflated empty
                // view whose hint reads "暂无任务".
                if (item1.getTasks().isEmpty() && recyclerView.getAdapter() != null) {
                    MasterRulesTaskAdapter taskAdapter = (MasterRulesTaskAdapter) recyclerView.getAdapter();
                    taskAdapter.setNewData(null);
                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_data_empty, recyclerView, false);
                    TextView hint = emptyView.findViewById(R.id.hint);
                    hint.setText("暂无任务");
                    taskAdapter.setEmptyView(emptyView);
                }
                break;
        }
    }

    public MasterRulesExpandableAdapter setOnCheckedCallback(OnCheckedCallback callback) {
        this.callback = callback;
        return this;
    }

    public MasterRulesExpandableAdapter setOnTaskCallback(OnTaskCallback callback) {
        this.listener = callback;
        return this;
    }

    /**
     * Implemented by the owner to load a node's rules; pos is the adapter position read when the
     * node was tapped.
     */
    public interface OnCheckedCallback {

        void onPosition(int pos, String id);
    }

    /**
     * Passed unchanged down to the task item adapter, which calls it when a task's action button
     * is tapped.
     */
    public interface OnTaskCallback {
        /**
         * 上传档案
         */
        void profile(String id, String title);

        /**
         * 关联申请
         */
        void relate(String id, String uuid, int type);
    }
}
