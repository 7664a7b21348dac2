/*
 * Base fragment that inflates its view binding by reflection on the second generic type argument,
 * gets a presenter from createPresenter and tracks whether it is visible to the user. After the
 * activity is created it destroys any existing presenter, creates a new one, then calls initData
 * and setListener. onDestroy destroys the presenter. It also shows a loading popup centered on the
 * activity's decor view and builds a placeholder view for empty data.
 */
package cn.selritor.note.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.databinding.LayoutDataEmptyBinding;
import cn.selritor.note.popup.LoadingPopupWindow;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.view.IBaseView;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 基类
 */
public abstract class BaseFragment<P extends IBasePresenter, W extends ViewBinding>
        extends Fragment implements IBaseView,View.OnClickListener
{

    /**
     * Replaced in onActivityCreated, filled in by onViewStateRestored only if null, and set to
     * null in onDestroy.
     */
    protected P mPresenter;
    /**
     * True only between onVisible and onInVisible, driven by resume, pause, the user-visible hint
     * and the hidden state.
     */
    protected boolean isVisible = false;
    protected Activity mContext = null;
    protected W mBinding;

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        mContext=(Activity)context;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Fills in the context and presenter only when they are null, so an existing presenter is
        // kept.
        if (mContext ==null){
            mContext = getActivity();
        }
        if (mPresenter==null){
            mPresenter=createPresenter();
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes child fragments left from a previous view before a new view is inflated; the
        // removal is committed asynchronously.
        FragmentManager fm = getChildFragmentManager();
        if (fm.getFragments() != null && fm.getFragments().size() > 0) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                ft.remove(f);
            }
            ft.commit();
        }
        // For a subclass declared as F extends BaseFragment<P, FBinding>, index 1 gives FBinding,
        // whose static inflate(LayoutInflater, ViewGroup, boolean) is invoked with attach set to
        // false.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = ((ParameterizedType) type);
            try {
                Type[] typeArguments = parameterizedType.getActualTypeArguments();
                Class clz = (Class) typeArguments[1];
                Method method = clz.getDeclaredMethod("inflate",LayoutInflater.class, ViewGroup.class, boolean.class);
                mBinding = (W) method.invoke(null, getLayoutInflater(), container,false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the superclass is not parameterized or reflection throws, mBinding stays null and
        // this line throws NullPointerException.
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every view creation and assigns a new presenter; an existing one is
        // destroyed first.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        mPresenter = createPresenter();
        // Runs after the new presenter is assigned, so initData and setListener can use
        // mPresenter.
        initData(savedInstanceState);
        setListener();
    }

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Empty hook; called after initData each time onActivityCreated runs.
     */
    public void setListener() {

    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The change is computed before super updates the hint, so a callback fires only when the
        // hint actually flips and the fragment is resumed.
        boolean ischange = isVisibleToUser!= getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && ischange){
            if (getUserVisibleHint()){
                onVisible();
            }else{
                onInVisible();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires on show and hide transactions whether or not the fragment is resumed.
        if (hidden){
            onInVisible();
        }else{
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts as visible only when the hint is set and the fragment is not hidden.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment invisible on every pause, whatever its previous state.
        onInVisible();
    }

    protected void onVisible() {
        isVisible = true;
    }

    protected void onInVisible() {
        isVisible = false;
    }



    /**
     * 页面loading弹窗
     */
    private LoadingPopupWindow mLoading;

    /**
     * Reuses one popup and returns if it is already showing. Showing is posted to the decor view,
     * and exceptions are swallowed, so a failure only means no popup appears.
     */
    public void showLoading() {
        try {
            if (mLoading == null) {
                mLoading = new LoadingPopupWindow((mContext));
            }
            if (mLoading.isShowing()) {
                return;
            }
            mContext.getWindow().getDecorView().post(() -> {
                try {
                    mLoading.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } catch (Exception e1) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * hintStr is used only when a new popup is created; an existing popup keeps its text, and
     * updateLoadingWithHint changes it.
     */
    public void showLoadingWithHint(String hintStr){
        try {
            if (mLoading == null) {
                mLoading = new LoadingPopupWindow((mContext),hintStr);
            }
            if (mLoading.isShowing()) {
                return;
            }
            mContext.getWindow().getDecorView().post(() -> {
                try {
                    mLoading.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } catch (Exception e1) {
                }
            });
        } catch (Exception e) {
        }
    }

    public void updateLoadingWithHint(String hintStr){
        try {
            if (mLoading != null) {
                if (!TextUtils.isEmpty(hintStr)) {
                    // Looks up the TextView with id hint in the popup root and posts the text
                    // change to it; an empty or null hint leaves the text as it is.
                    TextView hintView = (TextView) mLoading.getViewRoot().findViewById(R.id.hint);
                    hintView.post(() -> hintView.setText(hintStr));
                }
            }
        } catch (Exception e) {
        }
    }

    public void hideLoading() {
        try {
            // Dismisses on the popup root's queue and then clears mLoading, so the next show
            // builds a new popup. With no popup, the exception is swallowed and nothing happens.
            mLoading.getViewRoot().post(() -> {
                try {
                    mLoading.dismiss();
                    mLoading = null;
                } catch (Exception e1) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 页面没有数据填位视图
     *
     * @param hintStr 提示语
     */
    public View getEmptyView(String hintStr) {
        try {
            // An empty or null hint keeps the layout's own text; if inflation fails, a blank View
            // on the application context is returned instead.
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
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and clears the reference, so it is not used after the fragment is
        // gone.
        if (mPresenter!=null){
            mPresenter.destroy();
            mPresenter=null;
        }
    }
}
