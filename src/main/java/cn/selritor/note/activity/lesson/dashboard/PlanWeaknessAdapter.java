/*
 * Binds each top-level entry of the plan response list into one row showing its name, count and
 * proportion, and fills a nested RecyclerView in that row with the entry's chart through a nested
 * item adapter.
 */
package cn.selritor.note.activity.lesson.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.util.SpannableBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlanWeaknessAdapter extends BaseQuickAdapter<OverviewPlanWeakness.DataBean, BaseViewHolder> {
    public PlanWeaknessAdapter(List<OverviewPlanWeakness.DataBean> data) {
        super(R.layout.item_dashboard_plan_weakness, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder baseViewHolder, OverviewPlanWeakness.DataBean dataBean, List<Object> payloads) {
        super.convertPayloads(baseViewHolder, dataBean, payloads);
        // Payloads must be Integers: the loop casts the list and unboxes each element, so any
        // other payload type throws ClassCastException.
        if (payloads.isEmpty()) return;
        for (Integer o : (List<Integer>) (List) payloads) {
            o.intValue();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OverviewPlanWeakness.DataBean dataBean) {
        baseViewHolder.setText(R.id.title, dataBean.getName())
                .setText(R.id.weaknessNumber, new SpannableBuilder().valueUnit(dataBean.getCount(), "个"))
                .setText(R.id.weaknessRate, new SpannableBuilder().valueUnit(dataBean.getProportion(), "%"));

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        // Forward touches on the nested list to the item view so the item still receives them
        recyclerView.setOnTouchListener((v, event) -> baseViewHolder.getConvertView().onTouchEvent(event));
        // Recycled holders keep their nested adapter, so only the first bind creates one and later
        // binds swap in this entry's chart with setNewData; the cast expects that adapter type.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new PlanWeaknessItemAdapter(dataBean.getChart()));
        } else {
            ((PlanWeaknessItemAdapter) recyclerView.getAdapter()).setNewData(dataBean.getChart());
        }
    }
}
