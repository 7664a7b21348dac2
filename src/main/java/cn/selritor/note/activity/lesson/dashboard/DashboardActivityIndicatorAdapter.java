/*
 * Binds ActivityIndicator rows for DashboardActivityIndicatorActivity, picking one of five row
 * layouts from the metric type. The name, group and member-count fields are set the same way in
 * every layout. Each metric's labelled rate and count texts are written in its own try block, so
 * only the blocks whose views exist in the chosen layout take effect. The same count, totalCount
 * and rate getters feed every block, because ActivityPageBean maps each metric's JSON keys onto
 * those fields.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DashboardActivityIndicatorAdapter extends BaseQuickAdapter<ActivityPageBean.ActivityIndicator, BaseViewHolder> {
    public DashboardActivityIndicatorAdapter(List<ActivityPageBean.ActivityIndicator> list, int type) {
        // Types 2 to 5 each have their own layout; any other value, including 1 and 0, falls back
        // to layout 1.
        super(type == 5 ? R.layout.item_dashboard_activity_indicator_5 :
                type == 4 ? R.layout.item_dashboard_activity_indicator_4 :
                        type == 3 ? R.layout.item_dashboard_activity_indicator_3 :
                                type == 2 ? R.layout.item_dashboard_activity_indicator_2 :
                                        R.layout.item_dashboard_activity_indicator_1, list);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, ActivityPageBean.ActivityIndicator item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (int index : (List<Integer>) (Object) payloads) {

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityPageBean.ActivityIndicator item) {
        // These three views are written outside the try blocks, so every layout must contain name,
        // teacherGroup and member.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.teacherGroup, item.getGroupName())
                .setText(R.id.member, "人数：" + item.getGroupMemberCount());
        // Each layout only contains some of these views; missing ones are skipped
        try {
            // Calls in a block run in order, so when the first view is missing, the count lines
            // after it are skipped as well.
            helper.setText(R.id.rate5, "个案提交率：" + item.getRate());
            helper.setText(R.id.count5, "已提交个案数：" + item.getCount());
            helper.setText(R.id.count5_1, "应提交个案数：" + item.getTotalCount());
        } catch (Exception ignore) {
        }
        try {
            helper.setText(R.id.rate4, "具体反馈率：" + item.getRate());
            helper.setText(R.id.count4, "具体反馈人数：" + item.getCount());
        } catch (Exception ignore) {
        }
        try {
            helper.setText(R.id.rate3, "平均反馈率：" + item.getRate());
            helper.setText(R.id.count3, "反馈人数：" + item.getCount());
        } catch (Exception ignore) {
        }
        try {
            helper.setText(R.id.rate2, "初案提交率：" + item.getRate());
            helper.setText(R.id.count2, "已发布初案数：" + item.getCount());
            helper.setText(R.id.count2_1, "应提交初案数：" + item.getTotalCount());
        } catch (Exception ignore) {
        }
        try {
            // Layout 1 is also the fallback layout, so rows for any type outside 2 to 5 show these
            // initial-plan innovation labels.
            helper.setText(R.id.rate1, "初案创新率：" + item.getRate());
            helper.setText(R.id.count1, "创新初案数：" + item.getCount());
            helper.setText(R.id.count1_1, "初案总数：" + item.getTotalCount());
        } catch (Exception ignore) {
        }
    }
}
