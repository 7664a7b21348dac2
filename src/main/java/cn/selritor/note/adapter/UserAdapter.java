/*
 * Binds each TeacherInfo to a row with its name and its avatar, loaded through ImageLoader with
 * the place_holder picture passed along.
 */
package cn.selritor.note.adapter;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The members of a research group: avatar and name.
 */
public class UserAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    public UserAdapter(List<TeacherInfo> data) {
        super(R.layout.item_team_note_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        helper.setText(R.id.name, item.getName());
        // mContext is the context BaseQuickAdapter keeps for its rows.
        ImageLoader.loadImage(mContext, item.getAvatar(), R.mipmap.place_holder, (ImageView) helper.getView(R.id.avatar));
    }
}
