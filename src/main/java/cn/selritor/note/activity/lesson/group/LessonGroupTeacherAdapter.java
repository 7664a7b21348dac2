/*
 * Binds a teacher list to the lesson-group teacher row layout, where each row holds an avatar, a
 * name, a checkbox and optional grade, subject, school and location lines. The rows come from the
 * `users` list given to the constructor. The `showUsers` list, shared with the caller, decides
 * which checkboxes stay enabled. A full bind in `convert` fills every view and wires the menu
 * popup. A partial refresh sent with payload 0 goes through `convertPayloads` and only resets the
 * checkbox state.
 */
package cn.selritor.note.activity.lesson.group;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.pop.MenuMultiGradeSubjectAttachPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonGroupTeacherAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    /**
     * When true, the school name is shown, and the location is shown if the teacher has an
     * address.
     */
    private final boolean outer;
    /**
     * Teachers already in the lesson; a row whose teacher id matches any entry here gets a
     * disabled checkbox.
     */
    private final List<LessonTeacherEntity> showUsers;

    public LessonGroupTeacherAdapter(boolean outer, List<LessonTeacherEntity> showUsers, List<TeacherInfo> users) {
        super(R.layout.item_lesson_group_teacher, users);
        this.outer = outer;
        this.showUsers = showUsers;
    }

    /**
     * Handles partial refreshes so that toggling a selection does not reload the avatar. Each
     * payload must be an Integer, or the cast fails. Only the value 0 has an effect: it copies
     * `item.isChecked()` onto the checkbox.
     */
    @Override
    protected void convertPayloads(BaseViewHolder holder, TeacherInfo item, List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        if (payloads.isEmpty())
            return;

        for (Object object : payloads)
            if ((int) object == 0)
                holder.setChecked(R.id.checkbox, item.isChecked());
    }

    /**
     * A full bind, run for new or recycled rows; every view is set each time so no state leaks
     * from a recycled row.
     */
    @Override
    protected void convert(BaseViewHolder holder, TeacherInfo item) {
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.img));

        // The checkbox is enabled only when no `showUsers` entry has this teacher's id. The menu
        // button depends on the teacher having several grades or subjects. The grade/subject line
        // needs both the grade and the subject to be non-empty.
        holder.setText(R.id.text, item.getName())
                .setEnabled(R.id.checkbox, showUsers.stream().noneMatch(entity -> TextUtils.equals(item.getId(), entity.getUserId())))
                .setChecked(R.id.checkbox, item.isChecked())
                .setGone(R.id.menu, item.isMultiGrade() || item.isMultiSubject())
                .setGone(R.id.gradeSubject, !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                .setText(R.id.gradeSubject, item.getGradeSubject1())
                .setGone(R.id.location, outer && !TextUtils.isEmpty(item.getSchoolAddress()))
                .setGone(R.id.school, outer)
                .setText(R.id.location, item.getSchoolAddress())
                .setText(R.id.school, item.getSchool());

        // A new listener is set on each bind, so a recycled row always opens the popup for its
        // current item's grade/subject data. The popup is anchored under the button and shifted
        // down by the `sw_4dp` dimension.
        holder.getView(R.id.menu).setOnClickListener(view -> new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(view)
                .offsetY(mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                .asCustom(new MenuMultiGradeSubjectAttachPop(mContext, item.getGradeSubject()))
                .show());
    }
}
