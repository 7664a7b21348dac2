/*
 * Fills one row of the listened-to member list from a TeacherInfo: name, grade/subject, level,
 * judge marker, school and avatar. A menu icon is shown only for teachers with more than one grade
 * or subject. Tapping the icon opens a popup that lists the teacher's grade-subject data, anchored
 * just below the icon.
 */
package cn.selritor.note.activity.lesson.record;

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

public class LessonListenedToMemberAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {
    public LessonListenedToMemberAdapter(List<TeacherInfo> data) {
        super(R.layout.item_lesson_listened_to_member, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherInfo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer i : (List<Integer>) (List) payloads) {
            switch (i) {
                case 1:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        // The grade/subject text's visibility depends on grade and subject both being non-empty.
        // The level badge depends on a non-empty level. The judge marker and menu icon follow
        // their boolean flags.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.gradeSubject, item.getGradeSubject1())
                .setGone(R.id.gradeSubject, !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                .setGone(R.id.menu, item.isMultiGrade() || item.isMultiSubject())
                .setGone(R.id.level, !TextUtils.isEmpty(item.getUserLevel()))
                .setText(R.id.level, item.getUserLevel())
                .setGone(R.id.judges, item.isJudges())
                .setText(R.id.school, item.getSchool());
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
        // The listener is set again on every bind, so a recycled row always opens the popup for
        // the item it currently shows. offsetY moves the popup down by the sw_4dp dimension.
        helper.getView(R.id.menu).setOnClickListener(view -> new XPopup.Builder(mContext)
                .hasShadowBg(false).isViewMode(true).atView(view)
                .offsetY(mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                .asCustom(new MenuMultiGradeSubjectAttachPop(mContext, item.getGradeSubject()))
                .show());
    }
}
