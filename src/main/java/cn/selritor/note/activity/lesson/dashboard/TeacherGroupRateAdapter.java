/*
 * Shows preparation indicators as checkable tiles whose root, count and name views all follow the
 * item's checked flag. A full bind also sets the title and the rate text. A partial bind with
 * payload 0 refreshes only the checked state.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherGroupRateAdapter extends BaseQuickAdapter<OverviewPrepare.PrepareIndicator, BaseViewHolder> {

    public TeacherGroupRateAdapter(List<OverviewPrepare.PrepareIndicator> data) {
        super(R.layout.item_teacher_group_rate, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, OverviewPrepare.PrepareIndicator item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        // Each payload is treated as an Integer. For example, notifyItemChanged(position, 0)
        // reaches this loop and leaves the texts untouched.
        for (int type : (List<Integer>) (List) payloads) {
            if (type == 0){
                helper.setChecked(R.id.root, item.isChecked())
                        .setChecked(R.id.count, item.isChecked())
                        .setChecked(R.id.name, item.isChecked());
            }
        }
    }

    /**
     * The root, count and name views must be Checkable in the item layout for setChecked to affect
     * them.
     */
    @Override
    protected void convert(BaseViewHolder helper, OverviewPrepare.PrepareIndicator item) {
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.count, item.getStringRate())
                .setChecked(R.id.root, item.isChecked())
                .setChecked(R.id.count, item.isChecked())
                .setChecked(R.id.name, item.isChecked());
    }

}
