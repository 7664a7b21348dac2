/*
 * Fills guide rows: each item's three name parts are joined and styled by
 * SpannableBuilder.guideText, and its id is used directly as the image's drawable resource.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.util.SpannableBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GuideAdapter extends BaseQuickAdapter<BaseIdNameBean.IdName, BaseViewHolder> {
    public GuideAdapter(List<BaseIdNameBean.IdName> data) {
        super(R.layout.item_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseIdNameBean.IdName item) {
        // getId must hold a drawable resource id, since it goes straight to setImageResource.
        helper.setText(R.id.tv, new SpannableBuilder().guideText(item.getName1(), item.getName2(), item.getName3()))
                .setImageResource(R.id.iv, item.getId());
    }

}
