/*
 * Binds one teacher per row: avatar, name, grade-subject label, an AddSub counter for that
 * teacher's task count, and a menu for teachers with several grades or subjects. Counter changes
 * are written back into the TeacherInfo, so the adapter's own data list holds the chosen counts. A
 * partial refresh with payload 0 rebinds only the counter.
 */
package cn.selritor.note.activity.lesson.pm;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.AddSub;
import cn.selritor.note.widget.pop.MenuMultiGradeSubjectAttachPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonManageTaskCountAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    public LessonManageTaskCountAdapter(List<TeacherInfo> data) {
        super(R.layout.item_lesson_manage_task_count, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherInfo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;

        List<Integer> tags = (List<Integer>) (List<?>) payloads;
        for (Integer tag : tags) {
            if (tag == 0)
                helper.<AddSub>getView(R.id.count).setRemain(99).setCount(item.getTaskCount());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        helper.addOnClickListener(R.id.avatar);
        ImageLoader.loadImage(mContext, item.getAvatar(), helper.getView(R.id.avatar));

        // setGone shows a view when its flag is true: the menu appears only for a teacher with
        // several grades or subjects, and the label only when both grade and subject are set.
        helper.setText(R.id.name, item.getName())
                .setGone(R.id.menu, item.isMultiGrade() || item.isMultiSubject())
                .setGone(R.id.gradeSubject, !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                .setText(R.id.gradeSubject, item.getGradeSubjectName());

        AddSub addSub = helper.<AddSub>getView(R.id.count).setRemain(99).setCount(item.getTaskCount());
        // The listener is replaced on every bind, so a recycled counter updates only the item
        // currently bound to it.
        addSub.setOnAmountChangeListener((view, amount) -> item.setTaskCount(amount));

        // The popup is anchored to the menu button, has no dimmed background and lists the
        // teacher's grade-subject pairs.
        helper.getView(R.id.menu).setOnClickListener(view ->
                new XPopup.Builder(mContext)
                        .hasShadowBg(false)
                        .isViewMode(true)
                        .atView(view)
                        .offsetY(mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                        .asCustom(new MenuMultiGradeSubjectAttachPop(mContext, item.getGradeSubject()))
                        .show());
    }

}
