/*
 * Shows each CheckBean's name in one text view, with the view's checked state taken from the
 * bean's check flag.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TextSimpleAdapter2 extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
    public TextSimpleAdapter2(List<CheckBean> data) {
        super(R.layout.item_text_3388ff_0f0828_padding_14, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        helper.setText(R.id.tv_item_name, item.name)
                .setChecked(R.id.tv_item_name, item.check);
    }
}
