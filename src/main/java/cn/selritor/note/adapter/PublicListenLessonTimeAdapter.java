/*
 * Lists lesson times, each as a formatted title and a checkbox bound to the item's checked flag. A
 * full bind formats grade, class number, teach date and lesson number into the lesson-time string.
 * A payload of 0 only re-reads the checked flag, so selection changes avoid reformatting.
 */
package cn.selritor.note.adapter;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.GoodTeacherLessonTime;
import cn.selritor.note.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PublicListenLessonTimeAdapter extends BaseQuickAdapter<GoodTeacherLessonTime.DataBean, BaseViewHolder> {

    public PublicListenLessonTimeAdapter(List<GoodTeacherLessonTime.DataBean> data) {
        super(R.layout.item_public_listen_lesson_time, data);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, GoodTeacherLessonTime.DataBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if(payloads.isEmpty()) return;

        for (Object payload : payloads) {
            // Each payload is unboxed to int and must be an Integer; only code 0 has an effect.
            switch ((int)payload){
                case 0:
                    helper.setChecked(R.id.checkbox, item.isChecked());
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodTeacherLessonTime.DataBean item) {
        // The teach time is normalized with normalizeTime2 before convertTimestamp2Date turns it
        // into the date for the third format slot.
        helper.setText(R.id.title, String.format(
                mContext.getResources().getString(R.string.lesson_public_format_lesson_time)
                , item.getGradeName()
                , item.getClassNum()
                , Utils.convertTimestamp2Date(Utils.normalizeTime2(item.getTeachTime()))
                , item.getLessonNum())
        ).setChecked(R.id.checkbox, item.isChecked());
    }
}
