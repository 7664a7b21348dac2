/*
 * Sectioned list of public lessons. Headers show only a title. Body rows show subject, grade and
 * course, then the teacher with a course date, and a checkbox bound to the course's checked flag.
 * A payload of 0 refreshes only a body row's checkbox, so a check change skips the text formatting
 * of a full bind.
 */
package cn.selritor.note.adapter;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.GoodTeacherPublicLesson;
import cn.selritor.note.bean.SectionPublicLesson;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PublicLessonAdapter extends BaseSectionQuickAdapter<SectionPublicLesson, BaseViewHolder> {

    public PublicLessonAdapter(List<SectionPublicLesson> data) {
        super(R.layout.item_public_lesson_body, R.layout.item_public_lesson_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionPublicLesson item) {
        helper.setText(R.id.title, item.header);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, SectionPublicLesson item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;

        for (Object payload : payloads) {
            // Each payload is unboxed to int, so it must be an Integer; codes other than 0 are
            // ignored.
            int statul = (int) payload;
            switch (statul) {
                case 0:
                    // A header row returns at once, also skipping any later payloads, because only
                    // body rows hold the checkbox.
                    if (item.isHeader) return;

                    helper.setChecked(R.id.checkbox, item.t.isChecked());
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionPublicLesson entity) {
        GoodTeacherPublicLesson.Course t = entity.t;
        // The course date is normalized with normalizeTime2 and then converted to a date string
        // for the second format slot. The checkbox mirrors the course's checked flag on every full
        // bind.
        helper
                .setText(R.id.title, String.format(
                        mContext.getString(R.string.lesson_public_format_subject_grade_course)
                        , t.getSubjectName(), t.getGradeName(), t.getCourseName())
                )
                .setText(R.id.content, String.format(
                        mContext.getString(R.string.lesson_public_format_teacher_timestamp)
                        , t.getTrueName()
                        , Utils.convertTimestamp2Date(Utils.normalizeTime2(t.getCourseDate())))
                )
                .setChecked(R.id.checkbox, t.isChecked());
    }
}
