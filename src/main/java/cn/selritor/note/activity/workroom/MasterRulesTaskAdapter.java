/*
 * Binds one rule's task groups. Each row shows a score only for non-group tasks and hosts a nested
 * MasterRulesTaskItemAdapter for the group's children.
 */
package cn.selritor.note.activity.workroom;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterRulesTaskAdapter extends BaseQuickAdapter<MasterRulesTask, BaseViewHolder> {

    private MasterRulesExpandableAdapter.OnTaskCallback listener;

    public MasterRulesTaskAdapter(List<MasterRulesTask> data) {
        super(R.layout.item_workroom_master_rules_task, data);
    }

    public MasterRulesTaskAdapter setOnTaskCallback(MasterRulesExpandableAdapter.OnTaskCallback callback) {
        this.listener = callback;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterRulesTask item) {
        // setGone hides the score view when the task is a group; otherwise the label puts the
        // prefix "得分：" before the raw score string.
        helper.setGone(R.id.score, item.isGroup())
                .setText(R.id.score, "得分：" + item.getScore())
        ;
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The child adapter is created on the first bind. Later binds reuse it with the new
        // children and the current listener, because recycled holders keep their RecyclerView and
        // its adapter.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new MasterRulesTaskItemAdapter(item.getChildren()).setOnTaskCallback(listener));
        } else {
            MasterRulesTaskItemAdapter itemAdapter = (MasterRulesTaskItemAdapter) recyclerView.getAdapter();
            itemAdapter.setOnTaskCallback(listener);
            itemAdapter.setNewData(item.getChildren());
        }
    }
}
