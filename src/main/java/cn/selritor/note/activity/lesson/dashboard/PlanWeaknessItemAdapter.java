/*
 * Shows each weakness entry as one row with a title, a proportion text and a progress bar. Rows
 * come from the supplied list, and convert binds them one by one from the bean's getters.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.widget.ProgressBar;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlanWeaknessItemAdapter extends BaseQuickAdapter<OverviewPlanWeakness.WeaknessBean, BaseViewHolder> {
    public PlanWeaknessItemAdapter(List<OverviewPlanWeakness.WeaknessBean> data) {
        super(R.layout.item_dashboard_plan_weakness_rank, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, OverviewPlanWeakness.WeaknessBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (int type : (List<Integer>) (List) payloads) {

        }
    }

    /**
     * The rate is cast to int before it goes to the progress bar, so any fraction is dropped: a
     * rate of 42.7 shows as 42 on the bar.
     */
    @Override
    protected void convert(BaseViewHolder helper, OverviewPlanWeakness.WeaknessBean item) {
        // 绑定组信息
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.content, item.getProportion());
        // 绑定概率信息
        ((ProgressBar) helper.getView(R.id.progress)).setProgress((int) item.getRate());
    }

}
