/*
 * Binds teacher statistics rows for the dashboard list, using one row layout chosen in the
 * constructor from a type and a category. convert first sets the shared fields, such as name,
 * grade-subject, level, phone, gender and avatar, and wires the menu button to a grade-subject
 * popup. It then tries to fill every known counter view. A layout holds only its own category's
 * counters, so writes to the others fail and are skipped. Labels are built from the item's count,
 * average, score or hour getters.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.pop.MenuMultiGradeSubjectAttachPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class DashboardTeacherAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    /**
     * Type 0 and type 1 each map categories to their own layouts, and some layouts are shared. For
     * example, type 0 with category 10 or 4 uses item_dashboard_teacher_info_0_4_10, and type 1
     * with category 7 uses item_dashboard_teacher_info_1_5_7_8. Any category not listed for its
     * type, and any type other than 0 or 1, falls back to item_dashboard_teacher_info. The choice
     * is fixed for the adapter's life, so every row uses the same layout.
     */
    public DashboardTeacherAdapter(List<TeacherInfo> data, int type, int category) {
        super(type == 0 ? (category == 17 ? R.layout.item_dashboard_teacher_info_0_17 : (category == 12 ? R.layout.item_dashboard_teacher_info_0_12 : (category == 11 ? R.layout.item_dashboard_teacher_info_0_11
                : (category == 8 ? R.layout.item_dashboard_teacher_info_0_8 : (category == 7 ? R.layout.item_dashboard_teacher_info_0_7
                : (category == 6 ? R.layout.item_dashboard_teacher_info_0_6 : (category == 5 ? R.layout.item_dashboard_teacher_info_0_5
                : ((category == 10 || category == 4) ? R.layout.item_dashboard_teacher_info_0_4_10 : ((category == 9 || category == 3) ? R.layout.item_dashboard_teacher_info_0_3_9
                : (category == 2 ? R.layout.item_dashboard_teacher_info_0_2
                : ((category == 18 || category == 1) ? R.layout.item_dashboard_teacher_info_0_1_18
                : R.layout.item_dashboard_teacher_info))))))))))) : (type == 1 ? (category == 13 ? R.layout.item_dashboard_teacher_info_1_13 : (category == 12 ? R.layout.item_dashboard_teacher_info_1_12
                : (category == 11 ? R.layout.item_dashboard_teacher_info_1_11 : (category == 10 ? R.layout.item_dashboard_teacher_info_1_10
                : ((category == 9 || category == 6) ? R.layout.item_dashboard_teacher_info_1_6_9 : ((category == 8 || category == 7 || category == 5) ? R.layout.item_dashboard_teacher_info_1_5_7_8
                : (category == 4 ? R.layout.item_dashboard_teacher_info_1_4 : (category == 3 ? R.layout.item_dashboard_teacher_info_1_3
                : (category == 2 ? R.layout.item_dashboard_teacher_info_1_2 : (category == 1 ? R.layout.item_dashboard_teacher_info_1_1
                : R.layout.item_dashboard_teacher_info)))))))))) : R.layout.item_dashboard_teacher_info), data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherInfo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (int flag : (List<Integer>) (List) payloads) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        // 基本信息
        helper.setText(R.id.name, item.getName())
                .setVisible(R.id.gradeSubject, !TextUtils.isEmpty(item.getGradeSubject1()))
                .setText(R.id.gradeSubject, item.getGradeSubject1())
                .setGone(R.id.menu, item.isMultiGrade() || item.isMultiSubject())
                .setVisible(R.id.level, !TextUtils.isEmpty(item.getUserLevel()))
                .setText(R.id.level, item.getUserLevel()) // 职级
                .setText(R.id.phone, item.getPhone())
                .setImageResource(R.id.gender, item.getGender() == 0 ? R.mipmap.icon_male : R.mipmap.icon_female);

        ImageLoader.loadImage(mContext, item.getAvatar(), helper.getView(R.id.avatar));
        // The popup is anchored to the tapped menu view, offset downward by the sw_4dp dimension,
        // drawn without a shadow background, and lists item.getGradeSubject().
        helper.getView(R.id.menu).setOnClickListener(v -> new XPopup.Builder(mContext)
                .hasShadowBg(false).isViewMode(true)
                .atView(v)
                .offsetY(mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                .asCustom(new MenuMultiGradeSubjectAttachPop(mContext, item.getGradeSubject()))
                .show());
        // 各布局只含部分统计控件，缺少的控件在此忽略
        try {
            // Each counter has its own try block, so a view missing from one block does not stop
            // the others; inside a block, a missing first view also skips the second call.
            helper.setText(R.id.count17, "听课节数：" + item.getCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count12, "上传在线课程数：" + item.getCount());
        } catch (final Exception ignored) {
        }
        try {
            // isEvaluateLevel chooses between the average evaluation level and the average score;
            // the type 1 evaluation block below makes the same choice for the group averages.
            helper.setText(R.id.count11, item.isEvaluateLevel() ? "评课平均等级：" + item.getEvaluateLevel() : "评课平均分：" + item.getScore());
        } catch (final Exception ignored) {
        }
        try {
            // count8 takes the record count, and count8_1 takes getTotalCount labelled as target
            // data.
            helper.setText(R.id.count8, "听课记录：" + item.getCount());
            helper.setText(R.id.count8_1, "目标数据：" + item.getTotalCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count7, "在线课听课记录：" + item.getCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count6, "现场课听课记录：" + item.getCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count5, "公开课听课记录：" + item.getCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count4, "被听记录：" + item.getCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count3, "听课记录：" + item.getCount());
        } catch (final Exception ignored) {
        }
        try {
            // The type 0 lesson-preparation blocks compare the teacher's count with the
            // school-wide per-person average, while the type 1 blocks further down compare it with
            // the teaching-research group average.
            helper.setText(R.id.count2, "集体备课节数：" + item.getCount());
            helper.setText(R.id.avgCount2, "全校人均节数：" + item.getAverageCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count1, "个人备课节数：" + item.getCount());
            helper.setText(R.id.avgCount1, "全校人均节数：" + item.getAverageCount());
        } catch (final Exception ignored) {
        }
        try {
            // Unlike the other blocks, this one shows class hours and preparation hours instead of
            // getCount.
            helper.setText(R.id.count1_13, "上课课时：" + item.getClazzHour());
            helper.setText(R.id.count1_13_1, "备课课时：" + item.getPrepareHour());
        } catch (final Exception ignored) {
        }
        try {
            // Both consistency blocks put lessons whose preparation matches teaching in count, and
            // the non-matching ones in otherCount.
            helper.setText(R.id.count1_12, "备授一致课节数：" + item.getCount());
            helper.setText(R.id.count1_12_1, "备授非一致课节数：" + item.getOtherCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count1_11, "备授一致课节数：" + item.getCount());
            helper.setText(R.id.count1_11_1, "备授非一致课节数：" + item.getOtherCount());
        } catch (final Exception ignored) {
        }
        try {
            // When school evaluation display is off, the indicator and the teacher's own score
            // become INVISIBLE rather than GONE, so the row keeps its space; the group average
            // line is still filled and shown.
            helper.getView(R.id.indicator).setVisibility(UserManager.isSchoolEvaluateShow() ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.count1_10).setVisibility(UserManager.isSchoolEvaluateShow() ? View.VISIBLE : View.INVISIBLE);
            helper.setText(R.id.count1_10, item.isEvaluateLevel() ? "评课平均等级：" + item.getEvaluateLevel() : "评课平均分：" + item.getScore());
            helper.setText(R.id.count1_10_1, item.isEvaluateLevel() ? "教研组评课平均等级：" + item.getAvgEvaluateLevel() : "教研组评课平均分：" + item.getAvgScore());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count1_6, "被听记录：" + item.getCount());
            helper.setText(R.id.count1_6_1, "教研组人均被听记录：" + item.getAverageCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count1_5, "听课记录：" + item.getCount());
            helper.setText(R.id.count1_5_1, "教研组人均听课记录：" + item.getAverageCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count1_4, "上传在线课程数：" + item.getCount());
            helper.setText(R.id.count1_4_1, "教研组人均上传数：" + item.getAverageCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count1_3, "上传在线课程数：" + item.getCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count1_2, "集体备课节数：" + item.getCount());
            helper.setText(R.id.avgCount1_2, "教研组人均节数：" + item.getAverageCount());
        } catch (final Exception ignored) {
        }
        try {
            helper.setText(R.id.count1_1, "个人备课节数：" + item.getCount());
            helper.setText(R.id.avgCount1_1, "教研组人均节数：" + item.getAverageCount());
        } catch (final Exception ignored) {
        }
    }
}
