/*
 * Shows each PenBean's name and id as two text fields in the pool item layout. No child views are
 * registered for clicks, so a bind only sets those two texts.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.PenBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PenPoolAdapter extends BaseQuickAdapter<PenBean, BaseViewHolder> {


    public PenPoolAdapter(List<PenBean> list) {
        super(R.layout.layout_paint_item_pool, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PenBean item) {

        helper.setText(R.id.tv_paint_name, item.getName())
                .setText(R.id.tv_paint_id, item.getId());
    }
}
