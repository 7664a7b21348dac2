/*
 * Bottom sheet with a logout entry and a cancel entry, sharing one click handler. Logout calls the
 * listener given to the constructor and then closes; cancel only closes.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopupLogoutBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class LogoutPopup extends BottomPopupView implements View.OnClickListener {

    private ClickListener listener;
    private PopupLogoutBinding mBinding;

    public LogoutPopup(@NonNull Context context, ClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_logout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupLogoutBinding.bind(getPopupImplView());
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupLogout.setOnClickListener(this);
        mBinding.tvPopupLogoutCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener neither entry reacts, so the sheet stays open until it is dismissed
        // some other way.
        if (listener == null) return;
        switch (v.getId()) {
            // There is no break here, so after onClickLogout control falls through to default and
            // the sheet is dismissed.
            case R.id.tv_popup_logout:
                listener.onClickLogout();
            default:
                dismiss();
                break;
        }
    }

    public interface ClickListener {
        void onClickLogout();
    }
}
