/*
 * Binds a selectable list of users, each showing a name, a count in parentheses and an avatar. The
 * checked state is mirrored onto the root, name and value views. A full bind sets everything. A
 * rebind with payload 0 updates only the three checked states, so the avatar is not reloaded when
 * the selection changes.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonCommentUserAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    public LessonCommentUserAdapter(List<TeacherInfo> data) {
        super(R.layout.item_lesson_comment_user, data);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, TeacherInfo item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            int payloadType = (int) payload;
            // Only payload 0 is acted on here, and other payload values change nothing.
            if (payloadType == 0) {
                helper.setChecked(R.id.root, item.isChecked())
                        .setChecked(R.id.name, item.isChecked())
                        .setChecked(R.id.value, item.isChecked());
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherInfo item) {
        // A count of 5 is shown as "(5)".
        helper.setText(R.id.name, item.getName())
                .setText(R.id.value, "(" + item.getCount() + ")")
                .setChecked(R.id.root, item.isChecked())
                .setChecked(R.id.name, item.isChecked())
                .setChecked(R.id.value, item.isChecked());

        // The entry whose id is "total" passes icon_comment3 to ImageLoader, and every other entry
        // passes place_holder.
        ImageLoader.loadImage(mContext,
                item.getAvatar(),
                TextUtils.equals(item.getId(), "total") ? R.mipmap.icon_comment3 : R.mipmap.place_holder,
                (ImageView) helper.getView(R.id.avatar));
    }
}
