/*
 * Binds each lesson record to the item layout: title, grade and subject, teacher, listening
 * teacher's name and publish date. It adds a type badge whose text, text color and background tint
 * depend only on whether the record type equals 1.
 */
package cn.selritor.note.activity.lesson.rm;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonRecordManageAdapter extends BaseQuickAdapter<LessonRecordManage, BaseViewHolder> {

    public LessonRecordManageAdapter(List<LessonRecordManage> data) {
        super(R.layout.item_lesson_record_manage, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonRecordManage item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Integer integer : (List<Integer>) (List<?>) payloads) {
            integer.intValue();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonRecordManage item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.gradeSubject, item.getGradeSubject())
                .setGone(R.id.gradeSubject, !TextUtils.isEmpty(item.getGradeName()) && !TextUtils.isEmpty(item.getSubjectName()))
                .setText(R.id.teacher, item.getTeacherName())
                .setText(R.id.listenTeacher, item.getUser().getName())
                .setText(R.id.date, item.getTimestamp());
        TextView type = helper.getView(R.id.type);
        // Type 1 gets the offline label with blue colors. Any other value, including the default
        // 0, gets the online label with green colors.
        type.setText(mContext.getString(item.getType() == 1 ? R.string.lesson_pre_offline : R.string.lesson_pre_online));
        type.setTextColor(mContext.getResources().getColor(item.getType() == 1 ? R.color.color_3388ff : R.color.color_30DBA5));
        // A ColorStateList with one empty state set matches every view state, so the single tint
        // applies whether the badge is pressed, enabled or not.
        type.setBackgroundTintList(new ColorStateList(new int[][]{{}}, new int[]{mContext.getResources().getColor(item.getType() == 1 ? R.color.color_F0F6FF : R.color.color_E8FAF4)}));
    }
}
