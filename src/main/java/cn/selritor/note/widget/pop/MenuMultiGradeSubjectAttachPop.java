/*
 * A popup attached to an anchor view that lists the grade-subject names it is given, as read-only
 * rows with no click handling. onCreate binds the layout and puts an adapter over the list passed
 * to the constructor, which is used directly.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.databinding.MenuPopUpMultiGradeSubjectBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

public class MenuMultiGradeSubjectAttachPop extends AttachPopupView {

    /**
     * Kept as a field after onCreate, though only onCreate uses it.
     */
    private MenuPopUpMultiGradeSubjectBinding mBinding;

    /**
     * Supplied at construction and handed straight to the adapter when the popup is created.
     */
    private final List<TeacherInfo.GradeSubject> gradeSubject;

    public MenuMultiGradeSubjectAttachPop(@NonNull Context context, List<TeacherInfo.GradeSubject> gradeSubject) {
        super(context);
        this.gradeSubject = gradeSubject;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpMultiGradeSubjectBinding.bind(getPopupImplView());
        mBinding.recyclerView.setAdapter(new Adapter(gradeSubject));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_multi_grade_subject;
    }

    /**
     * One item_grade_subject row per entry.
     */
    public static class Adapter extends BaseQuickAdapter<TeacherInfo.GradeSubject, BaseViewHolder> {

        public Adapter(List<TeacherInfo.GradeSubject> data) {
            super(R.layout.item_grade_subject, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeacherInfo.GradeSubject item) {

            // Only getGradeSubjectName() is shown; no other field of the entry is used.
            helper.setText(R.id.gradeSubject, item.getGradeSubjectName());
        }
    }
}
