/*
 * Binds each TeacherInfo into a simple member row. The teacher's name goes into the text view, and
 * the avatar is loaded through ImageLoader into the image view. There is no click handling or
 * payload-based partial update in this adapter.
 */
package cn.selritor.note.activity.lesson.group;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonGroupMemberAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    public LessonGroupMemberAdapter(List<TeacherInfo> data) {
        super(R.layout.item_lesson_group_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        helper.setText(R.id.text, item.getName());
        ImageLoader.loadImage(mContext, item.getAvatar(), helper.getView(R.id.img));
    }
}
