/*
 * Binds listening records into selectable rows for the relate picker. A full bind in convert sets
 * the avatar, status badge, texts, type badge and checkbox. A partial update with payload 0 only
 * refreshes the checkbox from the item's checked flag, which lets the picker redraw the selection
 * without reloading images.
 */
package cn.selritor.note.activity.lesson.plan;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonPlanRelateAdapter extends BaseQuickAdapter<LessonPlanRelate, BaseViewHolder> {

    public LessonPlanRelateAdapter(List<LessonPlanRelate> data) {
        super(R.layout.item_lesson_plan_relate, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonPlanRelate item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Empty payloads mean a full bind, which convert handles.
        if (payloads.isEmpty()) {
            return;
        }
        // Callers must post Integer payloads, because the list is cast to Integer elements; only 0
        // is acted on.
        for (Integer payload : (List<Integer>) (List<?>) payloads) {
            if (payload == 0) {
                helper.setChecked(R.id.checkbox, item.isChecked());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonPlanRelate item) {
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img));
        // Status 0 selects the first background, text colour and label, and any other status
        // selects the second set.
        helper.setBackgroundRes(R.id.status,
                        item.getStatus() == 0 ? R.drawable.shape_solid_fcdede_corner_5 : R.drawable.shape_solid_defce2_corner_5)
                .setTextColor(R.id.status,
                        mContext.getResources()
                                .getColor(item.getStatus() == 0 ? R.color.color_C9381E : R.color.color_1EC91E))
                .setText(R.id.status, mContext.getResources()
                        .getString(item.getStatus() == 0 ? R.string.lesson_group_publish_normal
                                : R.string.lesson_group_published_normal))

                .setText(R.id.title, item.getTitle())
                .setText(R.id.text, item.getName())
                .setGone(R.id.gradeSubject,
                        !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                .setText(R.id.gradeSubject, item.getGradeSubject())
                .setText(R.id.school, item.getSchool())
                .setText(R.id.timestamp, item.getTimestamp())
                .setChecked(R.id.checkbox, item.isChecked());

        TextView type = helper.getView(R.id.type);
        // Type 1 selects the offline label and the first colour pair, and every other type value
        // gets the online label and the second pair.
        type.setText(
                mContext.getString(item.getType() == 1 ? R.string.lesson_pre_offline : R.string.lesson_pre_online));
        type.setTextColor(mContext.getResources()
                .getColor(item.getType() == 1 ? R.color.color_3388ff : R.color.color_30DBA5));
        // A ColorStateList with a single empty state set applies the same tint in every view
        // state.
        type.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{
                                mContext.getResources()
                                        .getColor(item.getType() == 1 ? R.color.color_F0F6FF : R.color.color_E8FAF4)
                        }
                )
        );
    }
}
