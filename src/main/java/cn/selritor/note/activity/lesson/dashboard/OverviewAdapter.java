/*
 * Binds dashboard overview entries to item_dashboard_overview rows. A full bind sets the name, the
 * count and an icon looked up by name, while a partial bind with payload 0 rewrites only the count
 * text.
 */
package cn.selritor.note.activity.lesson.dashboard;

import androidx.annotation.NonNull;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OverviewAdapter extends BaseQuickAdapter<OverviewBean, BaseViewHolder> {
    public OverviewAdapter(List<OverviewBean> list) {
        super(R.layout.item_dashboard_overview, list);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, OverviewBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer payload : (List<Integer>) (List) payloads) {
            // Payload 0 means only the count changed; any other integer payload leaves the row
            // untouched.
            if (payload == 0) {
                helper.setText(R.id.count, item.count);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OverviewBean item) {
        helper.setText(R.id.name, item.name)
                .setText(R.id.count, item.count)
                .setImageResource(R.id.img, mContext.getResources().getIdentifier(item.resource, "mipmap", mContext.getPackageName()));
    }
}
