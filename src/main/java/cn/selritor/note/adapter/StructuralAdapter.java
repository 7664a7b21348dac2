/*
 * Binds structural-note rows: a full bind sets the name and picks the indicator from the type,
 * while a bind that carries a payload only resets the name text, so a rename leaves the icon
 * alone.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.StructuralItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The groups (type 1) and members (type 2) of a structural note; "more" opens the rename menu.
 */
public class StructuralAdapter extends BaseQuickAdapter<StructuralItem, BaseViewHolder> {

    public StructuralAdapter(List<StructuralItem> data) {
        super(R.layout.item_structural, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, StructuralItem item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list carries no partial update, so nothing more is done.
        if (payloads.isEmpty()) {
            return;
        }
        // Payload 0: only the name changed.
        helper.setText(R.id.name, item.getName());
    }

    @Override
    protected void convert(BaseViewHolder helper, StructuralItem item) {
        helper.setText(R.id.name, item.getName())
                .setImageResource(R.id.iv, item.getType() == 1 ? R.mipmap.structural_indicator_1 : R.mipmap.structural_indicator_2);
        // Only the "more" view reports child clicks.
        helper.addOnClickListener(R.id.more);
    }
}
