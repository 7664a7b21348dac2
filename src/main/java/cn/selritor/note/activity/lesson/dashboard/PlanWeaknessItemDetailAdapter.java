/*
 * Shows weakness entries as titled cards, each holding a nested RecyclerView of the teachers that
 * entry lists. A tap on a teacher in any card goes to the one shared OnResultCallBack with that
 * teacher's id and name. The callback is read when the tap happens, so setOnMemberClickListener
 * may be called before or after the data is bound.
 */
package cn.selritor.note.activity.lesson.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.common.OnResultCallBack;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlanWeaknessItemDetailAdapter extends BaseQuickAdapter<OverviewPlanWeakness.WeaknessBean, BaseViewHolder> {

    /**
     * This callback is shared by every card's inner list. It may stay null, in which case member
     * taps are ignored.
     */
    private OnResultCallBack callBack;


    public PlanWeaknessItemDetailAdapter(List<OverviewPlanWeakness.WeaknessBean> data) {
        super(R.layout.item_dashboard_plan_weakness_rank_info, data);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public PlanWeaknessItemDetailAdapter setOnMemberClickListener(OnResultCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, OverviewPlanWeakness.WeaknessBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (int type : (List<Integer>) (List) payloads) {

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OverviewPlanWeakness.WeaknessBean item) {
        // 绑定组信息
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.rate, "人数占比：" + item.getProportion());

        RecyclerView view = helper.getView(R.id.recyclerView);
        // A recycled card keeps its inner adapter, so the member list is swapped through
        // setNewData instead of building a new adapter on every bind.
        if (view.getAdapter() == null) {
            view.setAdapter(new PlanWeaknessItemDetailMemberAdapter(item.getEvaluateUserList()));
        } else {
            ((PlanWeaknessItemDetailMemberAdapter) view.getAdapter()).setNewData(item.getEvaluateUserList());
        }
        // The listener is set again on each bind, replacing the one from the previous item. The
        // captured adapter is the inner one, so position indexes that card's current member list.
        PlanWeaknessItemDetailMemberAdapter adapter = (PlanWeaknessItemDetailMemberAdapter) view.getAdapter();
        ((PlanWeaknessItemDetailMemberAdapter) view.getAdapter()).setOnItemClickListener((adapter1, view1, position) -> {
            // Example: tapping the third name calls onSuccess with the id and name of entry index
            // 2 of the inner adapter's data.
            if (callBack != null) {
                callBack.onSuccess(adapter.getData().get(position).getId(), adapter.getData().get(position).getName());
            }
        });

    }

}
