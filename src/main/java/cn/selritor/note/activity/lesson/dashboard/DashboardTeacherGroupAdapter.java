/*
 * Binds teacher-group rows for the dashboard list, using one item layout per category chosen at
 * construction. convert first fills the name, subject, member and leader fields that every layout
 * shares. It then tries each category's block of statistic fields in turn. A block whose views are
 * missing from the inflated layout throws and is swallowed by its catch, so the blocks whose views
 * exist fill in.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.data.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DashboardTeacherGroupAdapter extends BaseQuickAdapter<TeacherGroupBean, BaseViewHolder> {
    public DashboardTeacherGroupAdapter(List<TeacherGroupBean> data, int category) {
        // Categories 13 and 15 share one layout, and every other value from 1 to 20 has its own.
        // Any other value, such as the 0 an intent without a category yields, falls back to the
        // generic item layout.
        super(category == 20 ? R.layout.item_dashboard_teacher_group_info_20 : category == 19 ? R.layout.item_dashboard_teacher_group_info_19 : category == 18 ? R.layout.item_dashboard_teacher_group_info_18 : category == 17 ? R.layout.item_dashboard_teacher_group_info_17 : category == 16 ? R.layout.item_dashboard_teacher_group_info_16 : category == 14 ? R.layout.item_dashboard_teacher_group_info_14 : (category == 15 || category == 13) ? R.layout.item_dashboard_teacher_group_info_13_15 : category == 12 ? R.layout.item_dashboard_teacher_group_info_12 : category == 11 ? R.layout.item_dashboard_teacher_group_info_11 : category == 10 ? R.layout.item_dashboard_teacher_group_info_10 : category == 9 ? R.layout.item_dashboard_teacher_group_info_9 : category == 8 ? R.layout.item_dashboard_teacher_group_info_8 : category == 7 ? R.layout.item_dashboard_teacher_group_info_7 : category == 6 ? R.layout.item_dashboard_teacher_group_info_6 : category == 5 ? R.layout.item_dashboard_teacher_group_info_5 : category == 4 ? R.layout.item_dashboard_teacher_group_info_4 : category == 3 ? R.layout.item_dashboard_teacher_group_info_3 : category == 2 ? R.layout.item_dashboard_teacher_group_info_2 : category == 1 ? R.layout.item_dashboard_teacher_group_info_1 : R.layout.item_dashboard_teacher_group_info, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherGroupBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (int payload : (List<Integer>) (List) payloads) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherGroupBean item) {
        // These four views are set outside any try block, so every item layout must contain them
        // or binding the row throws.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.gradeSubject, item.getGradeSubject())//年级学科
                .setText(R.id.member, "人数：" + item.getUserCount())
                .setText(R.id.leader, "组长：" + item.getLeader());

        // Each try block covers the fields of one layout. When a view id is absent the call throws
        // and the catch swallows it, so any later lines in that same block are skipped as well.
        try {
            helper.setText(R.id.count20, "上课课时：" + item.getClazzHour());
            helper.setText(R.id.count20_1, "备课课时：" + item.getPrepareHour());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.rate19, "备授一致率：" + item.getPrepareTeachingSameRate());
            helper.setText(R.id.count19, "备授一致课节数：" + item.getPrepareTeachingSameCount());
            helper.setText(R.id.count19_1, "备授非一致课节数：" + item.getPrepareTeachingNotSameCount());
        } catch (Exception e) {
        }

        try {
            // The score group is visible only when UserManager.isSchoolEvaluateShow is true. The
            // text shows the average level if the item is level-based, and otherwise shows the
            // summary rate as an average score.
            helper.getView(R.id.countGroup).setVisibility(UserManager.isSchoolEvaluateShow() ? View.VISIBLE : View.GONE);
            helper.setText(R.id.count18, item.isEvaluateLevel() ? "教研组评课平均等级：" + item.getEvaluateLevel() : "教研组评课平均分：" + item.getSummaryRate());
        } catch (Exception e) {
        }

        try {
            // The same summary rate value feeds several layouts under different labels, as here
            // and in the next block.
            helper.setText(R.id.rate17, "教研组被听率：" + item.getSummaryRate());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.rate16, "教研组听课率：" + item.getSummaryRate());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.count14, "教研组被听记录：" + item.getCount());
            helper.setText(R.id.avgCount14, "教研组人均被听记录：" + item.getAverageCount());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.count13, "教研组听课记录：" + item.getCount());
            helper.setText(R.id.avgCount13, "教研组人均听课记录：" + item.getAverageCount());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.count12, "全校优秀率：" + item.getAvgExcellentRateBySchool());
            helper.setText(R.id.avgCount12, "教研组优秀率：" + item.getAvgExcellentRateByResearchGroup());
        } catch (Exception e) {
        }

        // Layouts 11 and 10 both label count as uploaded online courses, and only 11 adds the
        // per-member average.
        try {
            helper.setText(R.id.count11, "上传在线课程数：" + item.getCount());
            helper.setText(R.id.avgCount11, "教研组人均上传数：" + item.getAverageCount());
        } catch (Exception e) {
        }
        try {
            helper.setText(R.id.count10, "上传在线课程数：" + item.getCount());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.rate9, "备授一致率：" + item.getPrepareTeachingSameRate());
            helper.setText(R.id.count9, "备授一致课节数：" + item.getPrepareTeachingSameCount());
            helper.setText(R.id.count9_1, "备授非一致课节数：" + item.getPrepareTeachingNotSameCount());
        } catch (Exception e) {
        }

        // The blocks from here down through layout 4 pair a summary rate with otherCount, shown as
        // the number of group activities, plus counts that differ per layout.
        try {
            helper.setText(R.id.rate8, "个案提交率：" + item.getSummaryRate());
            helper.setText(R.id.count8, "集体活动次数：" + item.getOtherCount());
            helper.setText(R.id.count8_1, "已提交个案人数：" + item.getCount());
            helper.setText(R.id.count8_2, "应提交个案人数：" + item.getSummaryCount());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.rate7, "具体反馈率：" + item.getSummaryRate());
            helper.setText(R.id.count7, "集体活动次数：" + item.getOtherCount());
            helper.setText(R.id.count7_1, "集体备课参与人数：" + item.getCount());
            helper.setText(R.id.count7_2, "具体反馈人数：" + item.getSummaryCount());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.rate6, "平均反馈率：" + item.getSummaryRate());
            helper.setText(R.id.count6, "集体活动次数：" + item.getOtherCount());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.rate5, "初案提交率：" + item.getSummaryRate());
            helper.setText(R.id.count5, "集体活动次数：" + item.getOtherCount());
            helper.setText(R.id.count5_1, "已发布初案数：" + item.getSummaryCount());
            // Layouts 5 and 4 show summaryTotalCount as the total count beside summaryCount.
            helper.setText(R.id.count5_2, "应提交初案数：" + item.getSummaryTotalCount());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.rate4, "初案创新率：" + item.getSummaryRate());
            helper.setText(R.id.count4, "创新初案数：" + item.getSummaryCount());
            helper.setText(R.id.count4_1, "初案总数：" + item.getSummaryTotalCount());
            helper.setText(R.id.count4_2, "集体活动次数：" + item.getOtherCount());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.rate3, "集体备课率：" + item.getSummaryRate());
            helper.setText(R.id.count3, "参与集体备课成员数：" + item.getCount());
        } catch (Exception e) {
        }

        try {
            // Layouts 2 and 1 show the same count and average fields and differ only in their
            // count label.
            helper.setText(R.id.count2, "集体备课节数：" + item.getCount());
            helper.setText(R.id.avgCount2, "教研组人均节数：" + item.getAverageCount());
        } catch (Exception e) {
        }

        try {
            helper.setText(R.id.count1, "个人备课节数：" + item.getCount());
            helper.setText(R.id.avgCount1, "教研组人均节数：" + item.getAverageCount());
        } catch (Exception e) {
        }
    }
}
