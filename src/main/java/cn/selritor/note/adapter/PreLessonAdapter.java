/*
 * Sectioned list of lesson times. Header rows show a group title plus an offline or online label.
 * Body rows show a selectable text line built from the lesson time. A payload of 0 refreshes only
 * a body row's selected state, so toggling a time skips the string formatting and date conversion
 * of a full bind. The base section adapter picks the head or body layout for each item from its
 * isHeader flag.
 */
package cn.selritor.note.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.GoodTeacherLessonBean;
import cn.selritor.note.bean.SectionPreLesson;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PreLessonAdapter extends BaseSectionQuickAdapter<SectionPreLesson, BaseViewHolder> {

    public PreLessonAdapter(List<SectionPreLesson> data) {
        super(R.layout.item_pre_lesson_body, R.layout.item_pre_lesson_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionPreLesson item) {
        // Type 1 labels the group offline; any other type value labels it online.
        helper.setText(R.id.title, item.header)
                .setText(R.id.type, item.type == 1
                        ? mContext.getResources().getString(R.string.lesson_pre_offline)
                        : mContext.getResources().getString(R.string.lesson_pre_online)
                );
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, SectionPreLesson item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;

        for (Object payload : payloads) {
            // Each payload is unboxed to int, so it must be an Integer; codes other than 0 do
            // nothing.
            int statul = (int) payload;
            switch (statul) {
                case 0:
                    // On a header row the method returns at once, which also skips any later
                    // payloads in the list. Only body rows hold the text view whose selected state
                    // is refreshed.
                    if (item.isHeader) return;

                    ((TextView) helper.getView(R.id.text)).setSelected(item.t.isChecked());
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionPreLesson entity) {
        GoodTeacherLessonBean.Time t = entity.t;
        TextView textView = helper.getView(R.id.text);
        textView.setSelected(t.isChecked());
        // oType 1 uses the lesson-time format with grade, class number, date and course number.
        // Other types use the teacher-timestamp format with only grade and date. In both branches
        // the teach time passes through normalizeTime3 before convertTimestamp2Date.
        textView.setText(t.getOType() == 1
                            ? String.format(
                                mContext.getResources().getString(R.string.lesson_public_format_lesson_time)
                                , t.getGradeName()
                                , t.getClassNum()
                                , Utils.convertTimestamp2Date(Utils.normalizeTime3(t.getTeachTime()))
                                , t.getCourseNum())
                            : String.format(
                                mContext.getResources().getString(R.string.lesson_public_format_teacher_timestamp)
                                , t.getGradeName()
                                , Utils.convertTimestamp2Date(Utils.normalizeTime3(t.getTeachTime()))
                            )
        );
    }
}
