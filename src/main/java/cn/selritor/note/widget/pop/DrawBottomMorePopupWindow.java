/*
 * Bottom "more" menu for a drawing page. Each button dismisses the menu and then reports the
 * choice to a ClickListener, except the send button, which opens the recent-contact screen. The
 * showSend flag picks which set of rows is visible: send alone, or share plus thumbnail marking.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.LastContactActivity;

import com.lxj.xpopup.core.BottomPopupView;

public class DrawBottomMorePopupWindow extends BottomPopupView implements View.OnClickListener {

    private final Activity mContext;
    private final String bookId;
    private final String pageId;
    private final boolean showSend;

    public DrawBottomMorePopupWindow(@NonNull Activity context, String pageId, String bookId, boolean showSend) {
        super(context);
        mContext = context;
        this.bookId = bookId;
        this.pageId = pageId;
        this.showSend = showSend;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setListener();
        // showSend true shows only the send row. False hides it and shows the share and
        // mark-thumbnail rows.
        findViewById(R.id.cl_popup_draw_bottom_send).setVisibility(showSend ? VISIBLE : GONE);
        findViewById(R.id.cl_popup_draw_bottom_shared).setVisibility(showSend ? GONE : VISIBLE);
        findViewById(R.id.cl_popup_draw_bottom_mark_thumbnail).setVisibility(showSend ? GONE : VISIBLE);
    }

    private void setListener() {
        findViewById(R.id.iv_popup_more_shared_pic).setOnClickListener(this);
        findViewById(R.id.iv_popup_more_delete).setOnClickListener(this);
        findViewById(R.id.tv_popup_more_node_info).setOnClickListener(this);
        findViewById(R.id.tv_popup_more_mark_thumbnail).setOnClickListener(this);
        findViewById(R.id.tv_popup_more_replay).setOnClickListener(this);
        findViewById(R.id.iv_popup_more_shared1).setOnClickListener(this);
        findViewById(R.id.iv_popup_more_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, no button acts, not even send, which does not use the listener.
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_popup_more_send://发送
                dismiss();
                // The menu is dismissed first, then the recent-contact screen is started from the
                // activity passed to the constructor.
                LastContactActivity.startActivity(mContext);
                break;
            case R.id.iv_popup_more_shared_pic:
            // Both share buttons lead to the same callback, onClickSend.
            case R.id.iv_popup_more_shared1://分享
                dismiss();
                mListener.onClickSend();
                break;
            case R.id.iv_popup_more_delete://删除
                dismiss();
                mListener.onClickDelete();
                break;
            case R.id.tv_popup_more_node_info://笔记信息
                dismiss();
                mListener.onClickNoteInfo();
                break;
            case R.id.tv_popup_more_mark_thumbnail://标注缩略图
                dismiss();
                mListener.onClickMarkThumbnail();
                break;
            case R.id.tv_popup_more_replay://重新录屏
                dismiss();
                mListener.onClickReplay();
                break;
        }
    }

    /**
     * Must be called before the user taps; taps are ignored while mListener is null. It returns
     * this so it can be chained.
     */
    public DrawBottomMorePopupWindow setClickListener(ClickListener listener) {
        mListener = listener;
        return this;
    }

    public DrawBottomMorePopupWindow showSend() {
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_draw_bottom_more;
    }

    private ClickListener mListener;

    /**
     * One method per menu action. Each is called after the menu has been dismissed.
     */
    public interface ClickListener {
        void onClickSend();

        void onClickDelete();

        void onClickMarkThumbnail();

        void onClickReplay();

        void onClickNoteInfo();
    }
}
