/*
 * Binds each TeacherInfo to an item_teacher_info row showing name, phone, level, gender icon,
 * avatar and a first grade and subject line. When the record carries several comma-separated
 * grades or subjects, a menu view is shown. Clicking it opens an attached XPopup that lists every
 * grade and subject pair of that record.
 */
package cn.selritor.note.activity.lesson.teacher;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.pop.MenuMultiGradeSubjectAttachPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    public TeacherAdapter(List<TeacherInfo> data) {
        super(R.layout.item_teacher_info, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherInfo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        List<Integer> mPayloads = (List<Integer>) (List<?>) payloads;
        for (Integer payload : mPayloads) {
            switch (payload) {

            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        // The grade and subject line is shown only when both the grade and subject strings are
        // non-empty, but its text is the first gradeSubjectObj entry, which is null when that list
        // is empty. The level uses setVisible, so an empty level leaves blank space instead of
        // collapsing. Gender 0 picks the male icon; any other value, including an unset gender,
        // picks the female one.
        helper.setText(R.id.name, item.getName())
                .setGone(R.id.gradeSubject, !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                .setText(R.id.gradeSubject, item.getGradeSubject1())
                .setGone(R.id.menu, item.isMultiGrade() || item.isMultiSubject())
                .setVisible(R.id.level, !TextUtils.isEmpty(item.getUserLevel()))
                .setText(R.id.level, item.getUserLevel())
                .setText(R.id.phone, item.getPhone())
                .setImageResource(R.id.gender, item.getGender() == 0 ? R.mipmap.icon_male : R.mipmap.icon_female);
        ImageLoader.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
        // A new popup is built on every click and placed below the tapped view, shifted down by
        // sw_4dp.
        helper.getView(R.id.menu).setOnClickListener(view -> new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(view)
                .offsetY(mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                .asCustom(new MenuMultiGradeSubjectAttachPop(mContext, item.getGradeSubject()))
                .show());
    }
}
