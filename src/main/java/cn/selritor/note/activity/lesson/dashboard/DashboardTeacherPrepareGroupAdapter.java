/*
 * List adapter that binds each preparation group to one row, showing its name, research group
 * name, member count and leader name.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DashboardTeacherPrepareGroupAdapter extends BaseQuickAdapter<TeacherPrepareGroupBean, BaseViewHolder> {

    public DashboardTeacherPrepareGroupAdapter(List<TeacherPrepareGroupBean> data) {
        super(R.layout.item_dashboard_teacher_prepare_group_info, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherPrepareGroupBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Each payload is cast to Integer, so a payload of any other type would throw
        // ClassCastException here.
        if (payloads.isEmpty()) return;
        for (Object object : payloads) {
            switch (((Integer) object)) {
                case 1:

                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherPrepareGroupBean item) {
        // The count and leader name are shown after fixed Chinese labels, and the count is joined
        // as text.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.teacherGroup, item.getResearchName())
                .setText(R.id.member, "人数：" + item.getCount())
                .setText(R.id.leader, "备课组长：" + item.getLeaderName());
    }
}
