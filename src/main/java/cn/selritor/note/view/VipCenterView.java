/*
 * Callbacks for VIP goods info, getting an order, checking order status and VIP info. Each step
 * has a success taking its bean and a failure taking a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.OrderBean;
import cn.selritor.note.bean.OrderStatusBean;
import cn.selritor.note.bean.VipBean;
import cn.selritor.note.bean.VipGoodsServerBean;

public interface VipCenterView extends IBaseView {
    void onGoodsInfoSuccess(VipGoodsServerBean vipGoodsServerBean);

    void onGoodsInfoFail(String msg);


    void onGetOrderSuccess(OrderBean orderBean);

    void onGetOrderFail(String msg);

    void onCheckOrderStatusSuccess(OrderStatusBean bean);

    void onCheckOrderStatusFail(String msg);

    void onGetVipInfoSuccess(VipBean vipBean);

    void onGetVipInfoFail(String msg);
}
