/*
 * Shows a centered dialog from the pop_net_error layout; its sure button only closes the dialog,
 * and the binding is created in onCreate without being kept.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopNetErrorBinding;

import com.lxj.xpopup.core.CenterPopupView;

public class NetErrorPop extends CenterPopupView {
    public NetErrorPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_net_error;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopNetErrorBinding.bind(getPopupImplView()).sure.setOnClickListener(v -> dismiss());
    }
}
