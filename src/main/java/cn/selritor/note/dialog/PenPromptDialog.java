/*
 * Shows a cancelable prompt with a fixed success message and cancel and confirm buttons. onCreate
 * sets the layout, applies the focus and navigation-bar handling, then finds the views, writes the
 * message and wires the buttons in that order; initEvent would fail without the views from
 * initView. Confirm runs the optional listener and then dismisses; cancel only dismisses.
 */
package cn.selritor.note.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.bean.QRBean;

public class PenPromptDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    /**
     * Title
     */
    private String mTitle;
    /**
     * 提示内容
     */
    private String mMessage;
    /**
     * 内容
     */
    private TextView mTvContent;
    /**
     * 取消按钮
     */
    private TextView mTvCancel;
    /**
     * 确定按钮
     */
    private TextView mTvSure;
    /**
     * 确定按钮监听
     */
    private onDialogOnclickListener onclickListeners;

    private QRBean bean;

    public void setOnclickListener(onDialogOnclickListener onclickListener) {
        this.onclickListeners = onclickListener;
    }

    public PenPromptDialog(Context context) {
        super(context, R.style.customDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pen_prompt);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // A missing window makes only this step return early; initView, initData and initEvent
        // still follow.
        initHideBottomNavInner();
        initView();
        initData();
        initEvent();
    }
    private void initHideBottomNavInner() {
        //打开dialog的不可获取焦点flag
        Window window = getWindow();
        if (window == null || window.getDecorView() == null){
            return;
        }

        // Removed again by the show listener, so focus is blocked only until the dialog appears.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setOnShowListener(di->{
            //关闭dialog的不可获取焦点flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        });

        window.getDecorView().
                setOnSystemUiVisibilityChangeListener(visibility -> hideBottomNavInner());
        hideBottomNavInner();
    }
    /**
     * Combines the hide flags with the current visibility bits; re-run each time the decor view
     * reports a system UI visibility change.
     */
    private void hideBottomNavInner() {
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void initView() {
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view's id. Confirm notifies the listener first and dismisses
        // afterwards; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_sure:
                if (onclickListeners != null) {
                    onclickListeners.onClickBtn();
                }
                this.dismiss();
                break;

            default:
                break;
        }
    }

    private void initData() {
        // Set once the views exist, so the text is shown; this replaces any message stored before
        // onCreate.
        setMessage("创建成功,请连接智能笔");
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    /**
     * Stores the title only; nothing here shows it on screen.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * With the views not yet found, the text is just stored and then overwritten by initData.
     * After showing, it updates the content view directly.
     */
    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
        if (mTvContent != null) {
            mTvContent.setText(mMessage);
        }

    }

    /**
     * Called by the confirm button before the dialog closes.
     */
    public interface onDialogOnclickListener {
        public void onClickBtn();
    }
}
