/*
 * Binds LessonMainer rows that show a name, an avatar and a checked state on both the root and the
 * name. The completion indicator is shown only when the item is completed and the adapter was not
 * built with hide set. Partial updates by payload rebind only one aspect: payload 0 refreshes the
 * checked state and payload 1 refreshes the indicator, without touching the avatar.
 */
package cn.selritor.note.activity.lesson.group;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonGroupMainerAdapter extends BaseQuickAdapter<LessonMainer, BaseViewHolder> {

    /**
     * Fixed at construction; when true, the completion indicator never appears, whatever the
     * item's state.
     */
    private final boolean hide;

    public LessonGroupMainerAdapter(boolean hide, List<LessonMainer> data) {
        super(R.layout.item_lesson_group_mainer, data);
        this.hide = hide;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonMainer item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty())
            return;
        for (Object payload : payloads) {
            int id = (int) payload;
            // Payloads are read as Integer codes; a value other than 0 or 1 changes nothing.
            if (id == 0)
                helper.setChecked(R.id.root, item.isChecked())
                        .setChecked(R.id.name, item.isChecked());
            else if (id == 1)
                helper.setVisible(R.id.indicator, !hide && item.isCompleted());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonMainer item) {
        helper.setText(R.id.name, item.getName())
                .setVisible(R.id.indicator, !hide && item.isCompleted())
                .setChecked(R.id.root, item.isChecked())
                .setChecked(R.id.name, item.isChecked());
        // A user id of "-1" gets the team icon as its placeholder image; every other id gets the
        // generic placeholder.
        ImageLoader.loadImage(mContext, item.getAvatar(), TextUtils.equals(item.getUserId(), "-1") ? R.mipmap.icon_team: R.mipmap.place_holder, helper.getView(R.id.avatar));


    }
}
