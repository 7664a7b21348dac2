/*
 * Lists public listen lessons as a title with a checkbox bound to each lesson's checked flag. A
 * full bind sets both. A payload of 0 re-reads only the flag into the checkbox, so selection can
 * change through a partial item update.
 */
package cn.selritor.note.adapter;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.GoodTeacherLesson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PublicListenLessonAdapter extends BaseQuickAdapter<GoodTeacherLesson.Lesson, BaseViewHolder> {

    public PublicListenLessonAdapter(List<GoodTeacherLesson.Lesson> data) {
        super(R.layout.item_public_listen_lesson, data);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, GoodTeacherLesson.Lesson item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if(payloads.isEmpty()) return;

        for (Object payload : payloads) {
            // Payloads are unboxed to int, so each must be an Integer; codes other than 0 do
            // nothing.
            switch ((int)payload){
                case 0:
                    helper.setChecked(R.id.checkbox, item.isChecked());
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodTeacherLesson.Lesson item) {
        helper.setText(R.id.title, item.getTitle())
                .setChecked(R.id.checkbox, item.isChecked());
    }
}
