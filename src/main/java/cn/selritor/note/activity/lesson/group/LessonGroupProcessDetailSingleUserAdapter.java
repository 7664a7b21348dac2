/*
 * Binds each teacher chip: avatar, name, checked state and a coloured status tag. A full bind goes
 * through convert. A bind with payload 0, as the fragment sends after a chip click, only updates
 * the checked state of three views.
 */
package cn.selritor.note.activity.lesson.group;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonGroupProcessDetailSingleUserAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    public LessonGroupProcessDetailSingleUserAdapter(List<TeacherInfo> data) {
        super(R.layout.item_lesson_group_process_detail_single_user, data);
    }


    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherInfo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list leaves the full bind to the base class.
        if (payloads.isEmpty()) return;
        for (Integer id : (List<Integer>) (Object) payloads) {
            // Payload values other than 0 cause no update.
            if (id == 0) {
                // Also updates the value view's checked state, which convert does not set.
                helper.setChecked(R.id.root, item.isChecked()).setChecked(R.id.name, item.isChecked()).setChecked(R.id.value, item.isChecked());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        final String tag;
        // Statuses 3, 2 and 1 map to the labels for not submitted, late and submitted. Any other
        // status gets an empty tag.
        if (item.getStatus() == 3) {
            tag = "未提交";
        } else if (item.getStatus() == 2) {
            tag = "补交";
        } else if (item.getStatus() == 1) {
            tag = "已提交";
        } else {
            tag = "";
        }
        helper.setText(R.id.tag, tag)
                .setText(R.id.name, item.getName())
                .setChecked(R.id.root, item.isChecked())
                .setChecked(R.id.name, item.isChecked());
        final TextView tagTv = helper.getView(R.id.tag);
        // A single empty state set matches every view state, so the tag gets one fixed tint. The
        // tint is transparent for statuses without a label.
        final int[][] tagStates = new int[][]{new int[0]};
        final ColorStateList tintList = new ColorStateList(tagStates, new int[]{
                mContext.getResources().getColor(
                item.getStatus() == 3 ? R.color.color_b7b9d0 :
                item.getStatus() == 2 ? R.color.color_F08A0E :
                item.getStatus() == 1 ? R.color.color_30DBA5 : R.color.transparent)});
        tagTv.setBackgroundTintList(tintList);
        // The "all" chip, with id "-1", uses the team icon as its placeholder, and every other
        // chip uses the generic one.
        ImageLoader.loadImage(mContext, item.getAvatar(),
                TextUtils.equals(item.getId(), "-1") ? R.mipmap.icon_team : R.mipmap.place_holder, (ImageView) helper.getView(R.id.avatar));
    }
}
