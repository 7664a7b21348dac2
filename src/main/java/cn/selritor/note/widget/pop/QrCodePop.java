/*
 * Renders the given url as a QR code image in a centered dialog, with an optional hint text.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopQrCodeBinding;
import cn.selritor.note.util.QRCodeUtil;
import cn.selritor.note.util.WindowUtil;

import com.lxj.xpopup.core.CenterPopupView;

public class QrCodePop extends CenterPopupView {
    private PopQrCodeBinding mBinding;
    private String url;
    private Context context;
    private String hint;


    public QrCodePop(Context context, String url, String hint) {
        super(context);
        this.context = context;
        this.url = url;
        this.hint = hint;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopQrCodeBinding.bind(getPopupImplView());

        // The code is drawn once, in onCreate, with a size argument from WindowUtil.dp2px for 100;
        // later changes to url are not shown.
        mBinding.qrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(url, WindowUtil.dp2px(context, 100.0f)));
        // A null or empty hint leaves whatever text the layout already defines.
        if (!TextUtils.isEmpty(hint)){
            mBinding.hint.setText(hint);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_qr_code;
    }
}
