/*
 * Binds LessonListened records to the item_lesson_listened row for the list in
 * LessonListenedFragment. convert sets every view from the record's getters on each bind, so a
 * recycled holder does not show an earlier row's avatar, status or labels. The row shows the
 * status chip, the teacher, optional event and grade lines, and a colored lesson-type label.
 */
package cn.selritor.note.activity.lesson.record;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonListenedAdapter extends BaseQuickAdapter<LessonListened, BaseViewHolder> {
    public LessonListenedAdapter(List<LessonListened> data) {
        super(R.layout.item_lesson_listened, data);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, LessonListened item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        //局部刷新
        if (payloads.isEmpty()) return;
        for (Object payload : payloads) {
            switch ((int) payload) {
                case 0:
                    break;
                case 1:
                    break;
                default:
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonListened item) {
        //头像
        ImageLoader.loadImage(mContext, item.getAvatar(), helper.getView(R.id.img));
        //状态
        helper.setBackgroundRes(R.id.status, item.getStatus() == 0 ? R.drawable.shape_solid_fcdede_corner_5 : R.drawable.shape_solid_defce2_corner_5)
                .setTextColor(R.id.status, mContext.getResources().getColor(item.getStatus() == 0 ? R.color.color_C9381E : R.color.color_1EC91E))
                .setText(R.id.status, mContext.getResources().getString(item.getStatus() == 0 ? R.string.lesson_group_publish_normal : R.string.lesson_group_published_normal));

        // setGone shows a view when its flag is true and uses GONE otherwise, so the event line
        // and the grade–subject line drop out when their data is incomplete. The class and section
        // text is filled only for type 1 and blanked for other types.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.text, item.getName())
                .setGone(R.id.open, item.showOpenEvent())
                .setText(R.id.open, item.getOpenEventTitle())
                .setGone(R.id.gradeSubject, !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                .setText(R.id.gradeSubject, item.getGradeSubject())
                .setText(R.id.school, item.getSchool())
                .setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.clazzSession, item.getType() == 1 ? item.getClazzSection() : "");
        TextView type = helper.getView(R.id.type);
        // An attached open event takes priority for the label. Otherwise type 1 is offline and
        // every other type is online, and the next two lines pick the text and tint colors in the
        // same order.
        type.setText(mContext.getString(item.showOpenEvent() ? R.string.lesson_public : item.getType() == 1 ? R.string.lesson_pre_offline : R.string.lesson_pre_online));
        type.setTextColor(mContext.getResources().getColor(item.showOpenEvent() ? R.color.color_F08A0E : item.getType() == 1 ? R.color.color_3388ff : R.color.color_30DBA5));
        // A state-set array holding one empty state matches every view state, so the label
        // background is tinted with a single color whatever its pressed or selected state.
        type.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{mContext.getResources().getColor(item.showOpenEvent() ? R.color.color_FFEED4 : item.getType() == 1 ? R.color.color_F0F6FF : R.color.color_E8FAF4)}));
    }
}
