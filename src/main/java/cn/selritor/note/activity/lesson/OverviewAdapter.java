/*
 * Shows overview entries in two layouts, keyed by item type 0 or 1. A payload of 0 updates only
 * the count text. The image is found by resource name in mipmap; type 1 adds "_big" to the name.
 * For example, resource "ic_a" becomes "ic_a_big" for type 1. A name with no match yields id 0.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OverviewAdapter extends BaseMultiItemQuickAdapter<OverviewBean, BaseViewHolder> {


    public OverviewAdapter(List<OverviewBean> data) {
        super(data);
        addItemType(0, R.layout.item_overview_style);
        addItemType(1, R.layout.item_overview_style1);
    }

    @Override
    protected void convertPayloads(@NotNull BaseViewHolder helper, OverviewBean item, @NotNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            if ((int) payload == 0) {
                helper.setText(R.id.count, item.count);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, OverviewBean item) {
        helper.setText(R.id.name, item.name)
                .setText(R.id.count, item.count)
                .setImageResource(R.id.img, mContext.getResources().getIdentifier(item.resource + (item.getItemType() == 0 ? "" : "_big"), "mipmap", mContext.getPackageName()));
    }
}
