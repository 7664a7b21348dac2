/*
 * Binds teacher rows for the picker. convert fills the avatar, name, grade/subject text and
 * checkbox, and wires a popup menu for teachers with several grades or subjects. convertPayloads
 * handles payload 0, sent when a row is toggled, by refreshing only the checkbox.
 */
package cn.selritor.note.activity.lesson.pm;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.pop.MenuMultiGradeSubjectAttachPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonManageCreateMemberAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    public LessonManageCreateMemberAdapter(List<TeacherInfo> data) {
        super(R.layout.item_lesson_manage_member, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherInfo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // With no payloads there is nothing partial to apply; the full bind goes through convert.
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            if ((Integer) payload == 0) {
                helper.setChecked(R.id.checkbox, item.isChecked());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        ImageLoader.loadImage(mContext, item.getAvatar(), helper.getView(R.id.img));
        // setGone keeps the menu view visible only when isMultiGrade or isMultiSubject is true.
        helper.setText(R.id.text, item.getName())
                .setGone(R.id.menu, item.isMultiGrade() || item.isMultiSubject())
                .setText(R.id.gradeSubject, item.getGradeSubject1())
                .setChecked(R.id.checkbox, item.isChecked());
        // The popup opens below the menu view, offset by sw_4dp, and lists everything
        // getGradeSubject returns for this teacher.
        helper.getView(R.id.menu).setOnClickListener(view -> new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(view)
                .offsetY(mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                .asCustom(new MenuMultiGradeSubjectAttachPop(mContext, item.getGradeSubject()))
                .show());
    }
}
