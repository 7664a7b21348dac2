/*
 * Binds CheckBean rows to a checkable text view: a full bind sets the name and the check state,
 * while a bind that carries any payload refreshes only the check state, so a change of choice can
 * be redrawn without resetting the text.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Single-choice rows: the name, checked when chosen.
 */
public class CheckAdapter2 extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
    public CheckAdapter2(List<CheckBean> data) {
        super(R.layout.item_text_3388ff_0f0828_padding_14, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CheckBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // With no payload there is no partial change to apply here.
        if (payloads.isEmpty()) {
            return;
        }
        helper.setChecked(R.id.tv_item_name, item.check);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        helper.setText(R.id.tv_item_name, item.name)
                .setChecked(R.id.tv_item_name, item.check);
    }
}
