/*
 * Binds each weak item row: its title, a hint with the number of users, and the avatar and name of
 * at most the first two users.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonTeachWeakAdapter extends BaseQuickAdapter<LessonDataPanelBean.WeakItem, BaseViewHolder> {

    public LessonTeachWeakAdapter(List<LessonDataPanelBean.WeakItem> data) {
        super(R.layout.item_lesson_teach_weak, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonDataPanelBean.WeakItem item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (int i : (List<Integer>) (List) payloads) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonDataPanelBean.WeakItem item) {
        // Each of the two slots is cleared when the list is too short, so a recycled row does not
        // keep the previous item's avatar or name.
        if (item.getUsers().size() > 0) {
            ImageLoader.loadImage(mContext, item.getUsers().get(0).getAvatar(), helper.getView(R.id.avatar));
            helper.setText(R.id.name, item.getUsers().get(0).getName());
        } else {
            helper.setImageDrawable(R.id.avatar, null);
            helper.setText(R.id.name, "");
        }
        if (item.getUsers().size() > 1) {
            ImageLoader.loadImage(mContext, item.getUsers().get(1).getAvatar(), helper.getView(R.id.avatar2));
            helper.setText(R.id.name2, item.getUsers().get(1).getName());
        } else {
            helper.setImageDrawable(R.id.avatar2, null);
            helper.setText(R.id.name2, "");
        }
        // The hint counts all users, so with five users two avatars show while the hint says five.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.hint, "等" + item.getUsers().size() + "人，建议改进");
    }
}
