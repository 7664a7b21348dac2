package cn.selritor.note.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.databinding.LayoutDataEmptyBinding;
import cn.selritor.note.popup.LoadingPopupWindow;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ActivityManager;
import cn.selritor.note.view.IBaseView;

/**
 * 基类
 * The layout is inflated from the second type argument (a ViewBinding with a static
 * inflate(LayoutInflater, ViewGroup, boolean)), then the status bar is set, the presenter made,
 * and initData and setListener run in that order.
 */
public abstract class BaseActivity<P extends IBasePresenter, W extends ViewBinding>
        extends BasePermissionActivity implements IBaseView, View.OnClickListener {

    protected P mPresenter;
    protected W mBinding;
    protected Activity mActivity;
    protected Activity mContext;

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
        // The class that names the type arguments may sit higher up when a screen extends another.
        Type type = getClass().getGenericSuperclass();
        Class<?> clz = getClass();
        while (!(type instanceof ParameterizedType) && clz.getSuperclass() != null) {
            clz = clz.getSuperclass();
            type = clz.getGenericSuperclass();
        }
        try {
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1];
            Method method = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            mBinding = (W) method.invoke(null, getLayoutInflater(), null, false);
        } catch (Exception e) {
            throw new IllegalStateException("cannot inflate the view binding of " + getClass().getName(), e);
        }
        setContentView(mBinding.getRoot());
        setStatusBarColor(android.R.color.white);
        mPresenter = createPresenter();
        initData(savedInstanceState);
        setListener();
    }

    /**
     * The status bar's color (a color resource), with dark icons. Screens change it by overriding.
     */
    void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        setAndroidNativeLightStatusBar(true);
    }

    /**
     * @param dark true for dark status bar icons (on a light bar), false for light ones
     */
    void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setListener() {

    }

    /**
     * Makes this activity the click listener of every view given; clicks arrive in onClick.
     */
    public void getOnClicksViewList(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 页面loading弹窗
     */
    private LoadingPopupWindow mLoading;

    public void showLoading() {
        showLoadingWithHint(null);
    }

    /**
     * The hint applies only when the popup is created here; use updateLoadingWithHint to change it.
     */
    public void showLoadingWithHint(String hintStr) {
        try {
            if (mLoading == null) {
                mLoading = new LoadingPopupWindow(this, hintStr);
            }
            if (mLoading.isShowing()) {
                return;
            }
            getWindow().getDecorView().post(() -> {
                try {
                    mLoading.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } catch (Exception e1) {
                }
            });
        } catch (Exception e) {
        }
    }

    public void updateLoadingWithHint(String hintStr) {
        if (mLoading != null && !TextUtils.isEmpty(hintStr)) {
            TextView hintView = mLoading.getViewRoot().findViewById(R.id.hint);
            hintView.post(() -> hintView.setText(hintStr));
        }
    }

    public void hideLoading() {
        if (mLoading == null) {
            return;
        }
        mLoading.getViewRoot().post(() -> {
            try {
                if (mLoading != null) {
                    mLoading.dismiss();
                    mLoading = null;
                }
            } catch (Exception e1) {
            }
        });
    }

    public void hideLoadingDelay(int delayMillis) {
        getWindow().getDecorView().postDelayed(this::hideLoading, delayMillis);
    }

    /**
     * Connects the smart pen of this address; the result arrives as EventPenBean.
     */
    public void deviceConnect(String name, String address) {
        MyApplication.getInstance().mPenAgent.connect(address);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether the touch falls inside the view's bounds on screen.
     */
    public boolean isInsideTargetView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return ev.getRawX() >= location[0] && ev.getRawX() <= location[0] + view.getWidth()
                && ev.getRawY() >= location[1] && ev.getRawY() <= location[1] + view.getHeight();
    }

    /**
     * 页面没有数据填位视图
     *
     * @param hintStr 提示语
     */
    public View getEmptyView(String hintStr) {
        try {
            LayoutDataEmptyBinding dataEmptyBinding = LayoutDataEmptyBinding.inflate(getLayoutInflater());
            if (!TextUtils.isEmpty(hintStr)) {
                dataEmptyBinding.hint.setText(hintStr);
            }
            return dataEmptyBinding.getRoot();
        } catch (Exception e) {
            return new View(MyApplication.getInstance());
        }
    }

    @Override
    protected void onDestroy() {
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        ActivityManager.getInstance().removeActivity(this);
    }
}
