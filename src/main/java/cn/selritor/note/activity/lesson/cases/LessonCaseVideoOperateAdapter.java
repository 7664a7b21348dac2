/*
 * Shows each LessonCaseVideo as a row with its title, hiding or showing an error view according to
 * showConvertError.
 */
package cn.selritor.note.activity.lesson.cases;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonCaseVideoOperateAdapter extends BaseQuickAdapter<LessonCaseVideo, BaseViewHolder> {

    public LessonCaseVideoOperateAdapter(List<LessonCaseVideo> data) {
        super(R.layout.item_lesson_case_video_operate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCaseVideo item) {
        // Registering the delete view routes its taps to the activity's child-click listener,
        // which removes the row.
        helper.addOnClickListener(R.id.delete);
        helper.setText(R.id.title, item.getTitle())
                .setGone(R.id.error,item.showConvertError());
    }

}
