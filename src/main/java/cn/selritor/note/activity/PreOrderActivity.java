/*
 * Shows a pre-order screen with the user's saved delivery address, or an empty-address view, and
 * lets the user open the address editor. `hasSetAddress` is set from `UserManager.getAddress()` in
 * `initData` and again in `onActivityResult` when an address comes back; the submit handler reads
 * it and stops with a toast while it is false. `initData` creates and registers the WeChat API
 * handle, so it must run before `doWXPay`, which uses that handle to send a payment request. In
 * box mode `doWXPay` shows a QR-code popup instead. `getOrder` requests the user's order list into
 * a callback that toasts failures.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.bean.AddressBean;
import cn.selritor.note.bean.OrderBean;
import cn.selritor.note.bean.OrderListBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityPreOrderBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.WindowUtil;
import cn.selritor.note.widget.pop.QrCodePop;

import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PreOrderActivity extends BaseActivity
        <IBasePresenter, ActivityPreOrderBinding> {
    //预订单
    private boolean hasSetAddress;
    /**
     * WeChat handle created in `initData`; `doWXPay` checks it for null before using it.
     */
    private IWXAPI api;

    /**
     * Plain launch with no extras; the screen reads everything it needs from `UserManager`.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, PreOrderActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen has no presenter; network work goes straight through `RequestParams`.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化渠道appid
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The title bar closes the screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
        AddressBean addressBean = UserManager.getAddress();
        // `isEmptyNull` alone decides which address view is shown and whether submitting is
        // allowed.
        if (addressBean.isEmptyNull()) {
            hasSetAddress = false;
            mBinding.addressExist.setVisibility(View.GONE);
            mBinding.addressNone.setVisibility(View.VISIBLE);
        } else {
            hasSetAddress = true;
            mBinding.addressExist.setVisibility(View.VISIBLE);
            mBinding.addressNone.setVisibility(View.GONE);
        }
        // The text fields are filled in both branches; when no address is set they sit inside the
        // hidden view.
        mBinding.receiver.setText(addressBean.getReceiver());
        mBinding.phone.setText(addressBean.getPhone());
        mBinding.district.setText(addressBean.getArea());
        mBinding.detail.setText(addressBean.getDetail());
    }

    @Override
    public void setListener() {
        super.setListener();
        // Opens the address editor; the new address is picked up in `onActivityResult`.
        mBinding.address.setOnClickListener(view -> {
            AddressActivity.startActivity(this);
        });
        mBinding.btVipBuySubmit.setOnClickListener(view -> {
            // Submitting is refused with a toast until an address exists.
            if (!hasSetAddress){
                ToastUtil.showToast(R.string.address_add);
                return;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1 and `RESULT_OK` refreshes the address block.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            AddressBean addressBean = UserManager.getAddress();
            // An empty address leaves the earlier state and views as they were.
            if (addressBean.isEmptyNull()) return;
            hasSetAddress = true;
            mBinding.addressExist.setVisibility(View.VISIBLE);
            mBinding.addressNone.setVisibility(View.GONE);
            mBinding.receiver.setText(addressBean.getReceiver());
            mBinding.phone.setText(addressBean.getPhone());
            mBinding.district.setText(addressBean.getArea());
            mBinding.detail.setText(addressBean.getDetail());
        }
    }

    private void doWXPay(OrderBean bean) {
        // Returns silently if any level of the order response is missing, so the getters below
        // cannot see null.
        if (bean == null || bean.getData() == null || bean.getData().getWxOrderInfo() == null)
            return;
        // In box mode the order's code URL is shown as a QR code to scan, and the app-to-app
        // payment is skipped.
        if (WindowUtil.boxMode()) {
            new XPopup.Builder(this)
                    .asCustom(new QrCodePop(this, bean.getData().getWxOrderInfo().getCodeUrl(), null)).show();
            return;
        }
        // Paying through the app needs both the API handle and an installed WeChat client;
        // otherwise a toast is shown.
        if (api != null && api.isWXAppInstalled()) {
            // 传入参数表
            showLoading();
            PayReq req = new PayReq();
            // 应用号appid
            req.appId = bean.getData().getWxOrderInfo().getAppid();
            // 商户号
            req.partnerId = bean.getData().getWxOrderInfo().getPartnerid();
            // 预支付交易会话ID
            req.prepayId = bean.getData().getWxOrderInfo().getPrepayid();
            // 扩展字段 根据商户需要和微信支付约定填写
            req.packageValue = "Sign=WXPay";
            // 随机字符串
            req.nonceStr = bean.getData().getWxOrderInfo().getNoncestr();
            // 时间戳
            req.timeStamp = bean.getData().getWxOrderInfo().getTimestamp();
            // 签名
            req.sign = bean.getData().getWxOrderInfo().getSign();
            // 发起调用微信支付
            api.sendReq(req);
        } else {
            ToastUtil.showToast("未安装微信客户端");
        }
    }

    /**
     * GET request to the app API base URL; the response is parsed as `OrderListBean` and passed to
     * `iResponse`.
     */
    private void getOrder(IResponseView<OrderListBean> iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_USER_ORDER).setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(OrderListBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    private final IResponseView<OrderListBean> response = new IResponseView<OrderListBean>() {

        @Override
        public void onSuccess(OrderListBean bean) {
            super.onSuccess(bean);
        }

        @Override
        public void onFailure(String code, String errorMsg) {
            super.onFailure(code, errorMsg);
            // Shows the server's error message to the user.
            ToastUtil.showToast(errorMsg);
        }
    };
}
