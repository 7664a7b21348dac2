/*
 * Lists online study courses in item_study_more_online_data_select rows, each with a checkbox for
 * picking courses. A full bind fills the title, category, teacher, hours, subject, segment and the
 * checkbox. After item.checked changes, a refresh with payload 0 updates only the checkbox instead
 * of rebinding the whole row.
 */
package cn.selritor.note.activity.study.adapter;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.entity.StudyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyMoreOnlineDataSelectAdapter extends BaseQuickAdapter<StudyEntity, BaseViewHolder> {

    public StudyMoreOnlineDataSelectAdapter(List<StudyEntity> data) {
        super(R.layout.item_study_more_online_data_select, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, StudyEntity item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
                case 0:
                    // Only the checkbox is resynced from item.checked; the text views keep their
                    // current content.
                    helper.setChecked(R.id.checkbox, item.checked);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyEntity item) {
        // The teacher, hour, subject and segment values each get a fixed label in front; the title
        // and category are shown as they are.
        helper.setText(R.id.title, item.title)
                .setText(R.id.category, item.category)
                .setText(R.id.teacher, "授课教师：" + item.teacher)
                .setText(R.id.hour, "学时：" + item.hour)
                .setText(R.id.subject, "学科：" + item.subject)
                .setText(R.id.segment, "学段：" + item.segment)
                .setChecked(R.id.checkbox, item.checked);
    }
}
