/*
 * Lists teachers in a plain text item layout, one row per GoodTeacherUserBean.User, showing only
 * the user's real name and registering no click targets.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.GoodTeacherUserBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PreLessonTeacherAdapter extends BaseQuickAdapter<GoodTeacherUserBean.User, BaseViewHolder> {

    public PreLessonTeacherAdapter(List<GoodTeacherUserBean.User> list) {
        super(R.layout.item_text, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodTeacherUserBean.User item) {
        helper.setText(R.id.tv_item_name, item.getTrueName());
    }
}
