/*
 * Binds each LessonGroupCaseVideo to a row showing its title, shows the error view only when
 * showConvertError is true, and registers the delete button as a child click that the activity
 * turns into a removal.
 */
package cn.selritor.note.activity.lesson.cases;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonGroupCaseVideoOperateAdapter extends BaseQuickAdapter<LessonGroupCaseVideo, BaseViewHolder> {

    public LessonGroupCaseVideoOperateAdapter(List<LessonGroupCaseVideo> data) {
        super(R.layout.item_lesson_group_case_video_operate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonGroupCaseVideo item) {
        helper.addOnClickListener(R.id.delete);
        helper.setText(R.id.title, item.getTitle()).setGone(R.id.error, item.showConvertError());
    }
}
