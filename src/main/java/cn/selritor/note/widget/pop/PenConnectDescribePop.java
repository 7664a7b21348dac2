/*
 * Centred dialog that shows the pen connection instructions from its layout. Its confirm and close
 * buttons both just dismiss it, and it reports nothing back to the caller.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopPenConnectDescribeBinding;

import com.lxj.xpopup.core.CenterPopupView;

public class PenConnectDescribePop extends CenterPopupView {
    public PenConnectDescribePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding stays local because no view is touched after these listeners are set.
        PopPenConnectDescribeBinding popBinding = PopPenConnectDescribeBinding.bind(getPopupImplView());
        popBinding.sure.setOnClickListener(v -> {
            dismiss();
        });
        popBinding.close.setOnClickListener(v -> {
            dismiss();
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_pen_connect_describe;
    }
}
