/*
 * Opens an in-app web page: startActivity puts the URL and title into the intent, and initData
 * walks the inflated layout to find the WebView, turns on JavaScript and DOM storage, attaches the
 * clients and loads the URL. The Chrome client rewrites the title bar only when the intent's title
 * was empty. The webView field links setup to the back handling and to onDestroy, which frees the
 * view.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.selritor.note.databinding.ActivityWebBinding;
import cn.selritor.note.presenter.IBasePresenter;

/**
 * Shows a web page under a title bar. The URL arrives in the "data" extra and the title in
 * "title"; without a title the page's own title is shown. Back steps back in the page first.
 */
public class WebActivity extends BaseActivity<IBasePresenter, ActivityWebBinding> {

    /**
     * Set in initData; stays null if that never ran, which is why onBackPressed and onDestroy
     * check it.
     */
    private WebView webView;

    public static void startActivity(Context mContext, String url, String title) {
        mContext.startActivity(new Intent(mContext, WebActivity.class)
                .putExtra("data", url)
                .putExtra("title", title));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen has no presenter of its own.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        mBinding.layoutTitleWeb.setTitle(title);
        // The page's WebView has no id in activity_web; it is found under the root.
        webView = findWebView(mBinding.getRoot());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the intent's value captured at setup, so a passed title is never
                // replaced; otherwise each title the page reports, on every load, overwrites the
                // bar.
                if (TextUtils.isEmpty(title)) {
                    mBinding.layoutTitleWeb.setTitle(pageTitle);
                }
            }
        });
        // The clients are set before this call, so the first load already stays inside the view
        // and reports its title.
        webView.loadUrl(getIntent().getStringExtra("data"));
    }

    /**
     * Depth-first, in child order: a WebView child wins before its later siblings are searched;
     * returns null when the tree holds none.
     */
    private static WebView findWebView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WebView) {
                return (WebView) child;
            }
            WebView found = child instanceof ViewGroup ? findWebView((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleWeb.setOnClickListener(this::finish);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Released before super.onDestroy so the page's resources go with the screen.
            webView.destroy();
        }
        super.onDestroy();
    }
}
