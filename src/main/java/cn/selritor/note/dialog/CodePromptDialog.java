/*
 * Shows a cancelable confirm dialog with a fixed prompt text and cancel and confirm buttons.
 * onCreate sets the layout, applies the focus and navigation-bar handling, then finds the views,
 * sets the message and attaches click handlers in that order, because initEvent needs the views
 * from initView. Confirm calls the optional listener and then dismisses; cancel only dismisses.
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

public class CodePromptDialog extends Dialog implements View.OnClickListener {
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

    public CodePromptDialog(Context context,QRBean bean) {
        super(context, R.style.customDialog);
        this.mContext = context;
        this.bean=bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_code_prompt);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Unlike BaseDialog, a missing window only skips this step; view setup and click handlers
        // still run afterwards.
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

        // The flag is cleared in the show listener, so the dialog stays non-focusable only until
        // it appears.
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
     * ORs the hide flags into the current visibility so existing bits survive; the decor-view
     * listener calls this after each system UI visibility change.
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
        // Dispatches by view id. On confirm the listener runs before dismiss, so the callback runs
        // while the dialog is still showing.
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
        // Runs after initView, so mTvContent exists and the fixed prompt reaches the screen.
        setMessage("识别到书本码,是否去云记模块添加");
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    /**
     * Only stores the value; no view in this class displays mTitle.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Before onCreate mTvContent is null, so the text is only stored, and initData later replaces
     * it with the fixed prompt. Calling this after the dialog is shown updates the view
     * immediately.
     */
    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
        if (mTvContent != null) {
            mTvContent.setText(mMessage);
        }

    }

    /**
     * Callback run by the confirm button just before the dialog dismisses.
     */
    public interface onDialogOnclickListener {
        public void onClickBtn();
    }
}
