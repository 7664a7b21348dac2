/*
 * Lists note records grouped by type, each row showing a type label, an indicator image, timeline
 * connector lines and a nested list of entries. A full bind sets everything and reuses the row's
 * nested adapter. Payload binds make narrower changes: a PayLoad of type 0 removes one entry from
 * a row's nested list, and an integer 0 refreshes only the connector lines.
 */
package cn.selritor.note.activity.lesson;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonRecordAdapter extends BaseQuickAdapter<LessonRecordBean, BaseViewHolder> {
    private OnRecordCallback callback;
    /**
     * Handed on to each nested adapter at every full bind.
     */
    private final boolean isPublished;

    public LessonRecordAdapter(List<LessonRecordBean> data, boolean isPublished) {
        super(R.layout.item_lesson_record_item, data);
        this.isPublished = isPublished;
    }

    public LessonRecordAdapter setOnRecordCallback(OnRecordCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonRecordBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // With no payloads there is no partial change to apply.
        if (payloads.isEmpty()) {
            return;
        }
        for (Object object : payloads) {
            if (object instanceof PayLoad) {
                PayLoad payLoad = (PayLoad) object;
                if (payLoad.type == 0) {
                    LessonRecordItemMoreAdapter adapter = (LessonRecordItemMoreAdapter) ((RecyclerView) helper.getView(R.id.recyclerView)).getAdapter();
                    if (adapter != null) {
                        adapter.remove(payLoad.position);
                    }
                }
            } else {
                // Any payload that is not a PayLoad is cast to int, so it must be an Integer. A
                // value of 0 re-evaluates the connectors from the current positions, hiding the
                // top line on the first row and the bottom line on the last.
                if ((int) object == 0) {
                    helper.setVisible(R.id.line_top, helper.getLayoutPosition() != 0)
                            .setVisible(R.id.line_bottom, helper.getLayoutPosition() != getItemCount() - 1);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonRecordBean item) {
        helper.setText(R.id.type, item.getType())
                .setImageResource(R.id.line, Utils.getIndicatorByType(item.getType()))
                .setVisible(R.id.line_top, helper.getLayoutPosition() != 0)
                .setVisible(R.id.line_bottom, helper.getLayoutPosition() != getItemCount() - 1);

        // The nested adapter also receives this row's layout position at bind time, alongside the
        // shared callback and the published flag.
        RecyclerView view = helper.getView(R.id.recyclerView);
        // A recycled holder keeps its nested adapter, so the adapter is fed new data instead of
        // being recreated.
        if (view.getAdapter() == null) {
            view.setAdapter(new LessonRecordItemMoreAdapter(item.getChildren()));
        } else {
            ((LessonRecordItemMoreAdapter) view.getAdapter()).setNewData(item.getChildren());
        }

        ((LessonRecordItemMoreAdapter) view.getAdapter()).setOnRecordCallback(helper.getLayoutPosition(), callback).setPublished(isPublished);
    }

    /**
     * Instruction for a partial update: a type of 0 asks the row to remove the nested entry at
     * position.
     */
    public static class PayLoad {
        private int type, position;

        public PayLoad(int type, int position) {
            this.type = type;
            this.position = position;
        }
    }
}
