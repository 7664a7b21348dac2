/*
 * Fills each order row with a price styled by SpannableBuilder, the order name, a type badge and
 * the creation date. It also registers the copy button as a child click target, so the host's
 * child-click listener receives taps on it.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.OrderListBean;
import cn.selritor.note.util.SpannableBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    public OrderListAdapter(List<OrderListBean.DataBean> list) {
        super(R.layout.item_order_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        // Type 1 picks the virtual badge; every other type value falls back to the real badge.
        helper.setText(R.id.price, new SpannableBuilder().price(item.getOrderPrice()))
                .setText(R.id.title, item.getName())
                .setImageResource(R.id.flag, item.getType() == 1 ? R.mipmap.vip_virtual_check : R.mipmap.vip_real_check)
                .setText(R.id.time, item.getCreateDate());
        helper.addOnClickListener(R.id.copy_no);

    }
}
