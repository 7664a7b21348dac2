/*
 * Shows VIP purchase options with a name, a discounted price, a struck-through original price and
 * a buy button whose label depends on isCanBuy. Button taps reach OnPayClickListener only for
 * items that can be bought.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.bean.VipGoodsServerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VipGoodsAdapter extends BaseQuickAdapter<VipGoodsServerBean.VipType, BaseViewHolder> {

    private final Context mContext;
    private OnPayClickListener listener;

    public VipGoodsAdapter(Context context) {
        super(R.layout.item_vip_goods_info);
        this.mContext = context;
    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGoodsServerBean.VipType item) {
        helper
                .setText(R.id.tv_vip_goods_name, item.getName())
                .setText(R.id.tv_vip_goods_totalfee, item.getDiscountedPrice().toString())
                .setText(R.id.tv_vip_goods_originfee, mContext.getText(R.string.vip_goods_origin_fee_tip).toString() + item.getOriginalPrice())
                .setText(R.id.bt_vip_goods_buy_submit, item.isCanBuy() ? R.string.vip_goods_buy_submit : R.string.vip_goods_buy_submit_already)
        ;
        Paint originFeePaint = ((TextView) helper.getView(R.id.tv_vip_goods_originfee)).getPaint();
        // ORs in the strike-through flag so that the paint's other flags stay set.
        originFeePaint.setFlags(originFeePaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.getView(R.id.bt_vip_goods_buy_submit).setOnClickListener(view -> {
            // Items that cannot be bought show the already-bought label and ignore taps; without a
            // listener, taps do nothing.
            if (item.isCanBuy() && listener != null) {
                listener.onPayClicked(item);
            }
        });
    }

    public interface OnPayClickListener {
        void onPayClicked(VipGoodsServerBean.VipType item);
    }
}
