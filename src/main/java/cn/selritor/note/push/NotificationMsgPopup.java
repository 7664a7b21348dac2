/*
 * Custom XPopup banner that shows a push notification's title and content across the full screen
 * width, below the status bar. The popup inflates the layout named by getImplLayoutId, and
 * onCreate binds and fills it. A tap on the root view calls the listener set through setListener,
 * and the banner dismisses itself after three seconds.
 */
package cn.selritor.note.push;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.PopupNotificationMsgBinding;
import cn.selritor.note.util.StatusBarUtil;

import com.lxj.xpopup.core.PositionPopupView;

public class NotificationMsgPopup extends PositionPopupView {

    private final String title;
    private final String content;
    private OnSimpleCallback callback;

    public NotificationMsgPopup(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public NotificationMsgPopup setListener(OnSimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        PopupNotificationMsgBinding binding = PopupNotificationMsgBinding.bind(getPopupImplView());

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.iv.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        // Moving the icon down by the status bar height keeps the banner's content from being
        // drawn under the status bar.
        lp.topMargin = statusBarHeight;
        binding.iv.setLayoutParams(lp);

        binding.title.setText(title);
        binding.content.setText(content);

        binding.getRoot().setOnClickListener(view -> {
            // Without a listener a tap does nothing, and the handler never dismisses the popup
            // itself.
            if(callback == null) return;
            callback.onResult();
        });

        // The delay is in milliseconds, so the banner closes after three seconds even if it is
        // never tapped.
        delayDismiss(3000);
    }

    @Override
    protected int getPopupWidth() {
        // The full display width in pixels makes the banner span the screen edge to edge.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notification_msg;
    }

}
