/*
 * Builds dialog content from either a layout resource id or a ready View, chosen by bindType, and
 * keeps the navigation bar hidden. It then makes the dialog cancelable and calls the subclass
 * hooks initView, initData and initEvent in that order. The window is not focusable until the
 * dialog is shown. The decor view re-applies the hide flags each time system UI visibility
 * changes. If the window or decor view is missing, onCreate returns before any hook runs.
 */
package cn.selritor.note.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.selritor.note.R;

/** 基础 dialog 类 */
public abstract class BaseDialog<T> extends Dialog {
    private Activity mContext;
    /**
     * A value of 1 means getLayoutResId returns an Integer resource id; any other value means it
     * returns a View, and the cast in onCreate depends on this.
     */
    private int bindType = 1;

    public BaseDialog(Activity context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    public BaseDialog(Activity context, int bindType) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.bindType = bindType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bindType == 1) {
            int layout = (Integer) getLayoutResId();
            // An id of 0 or less skips setContentView, so no content view is set.
            if (layout > 0) {
                super.setContentView(layout);
            }
        } else {
            super.setContentView((View) getLayoutResId());
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        //打开dialog的不可获取焦点flag
        Window window = getWindow();
        // Returning here also skips initView, initData and initEvent, so the subclass hooks never
        // run.
        if (window == null || window.getDecorView() == null){
            return;
        }

        // The flag is added before showing and removed in the show listener, so the dialog stays
        // non-focusable only until it appears.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setOnShowListener(di->{
            //关闭dialog的不可获取焦点flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        });

        window.getDecorView().
                setOnSystemUiVisibilityChangeListener(visibility -> hideBottomNavInner());
        hideBottomNavInner();

        initView();
        initData();
        initEvent();
    }

    /**
     * ORs the flags into the current visibility so other bits stay set; the visibility listener in
     * onCreate calls this again whenever the system changes those bits.
     */
    private void hideBottomNavInner() {
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract T getLayoutResId();

}
