/*
 * Hosts a lesson web page in a WebView and connects it to native features through a JavaScript
 * bridge. The URL and title arrive as intent extras; the title bar's action button then either
 * publishes a lesson preparation or switches between several page URLs. The WebView's chrome
 * client handles file choosing, which goes through a storage-permission check and a system picker,
 * and full-screen video. Results from activities started here are sent back to the page through
 * the bridge. An EventBus event closes the page when its URL's tag matches.
 */
package cn.selritor.note.activity.lesson;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.LayoutWebWithRefreshBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.web.CustomJsBridgeApi;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.rosuh.filepicker.config.FilePickerManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonWebActivity extends BaseActivity<IBasePresenter, LayoutWebWithRefreshBinding> implements OnRefreshListener {
    /**
     * URL of the page now shown, first read from the "data" extra and replaced when the user
     * switches pages from the popup. Back handling, the title button label and tag matching in
     * jSInvokePageClose all test this value.
     */
    private String url;

    /**
     * Pending file-chooser answer from the page. Every path below calls it once, with the picked
     * URI or with null, and then clears it so a later chooser starts fresh.
     */
    private ValueCallback<Uri[]> callback;

    /**
     * Plain start, with no result expected. The states list feeds the switch popup in the title
     * bar.
     */
    public static void start(Context activity, String url, String title, ArrayList<String> states) {
        Intent intent = new Intent(activity, LessonWebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        intent.putExtra("state", states);
        activity.startActivity(intent);
    }

    /**
     * Uses request code 100. onActivityResult reloads this page when a page opened this way
     * returns RESULT_OK, which jSInvokePageClose sets.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, LessonWebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 100);

    }

    /**
     * A RESULT_OK answer to this request code makes onActivityResult call refreshCloudResult on
     * the bridge.
     */
    public static void startNoteResult(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, LessonWebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, BaseConstant.WEB_VIEW_REQUEST_CODE_NOTE);
    }

    private CustomJsBridgeApi jsBridgeApi;
    private View fullScreenView;
    /**
     * Set together with fullScreenView in onShowCustomView, so it is non-null whenever
     * fullScreenView is.
     */
    private WebChromeClient.CustomViewCallback fullScreenCallback;

    @Override
    public void onBackPressed() {
        if (fullScreenView != null) {
            // The WebView then calls onHideCustomView, which leaves full screen.
            fullScreenCallback.onCustomViewHidden();
        } else {
            // On the lesson detail route, back does not close the activity; the bridge's
            // CallbackPreparationPublish is called instead. If the bridge is null, back does
            // nothing on that route.
            if (!TextUtils.isEmpty(url) && url.contains("/#/teacher/lesson/mobile/myLessonDetail")) {
                if (jsBridgeApi != null) {
                    jsBridgeApi.CallbackPreparationPublish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 是否可刷新
     */
    public void canRefresh() {
        // Pull-to-refresh starts disabled in initData. Once enabled here, each pull goes to
        // onRefresh, which hands the work to the page.
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; the page logic lives in the web content and the bridge.
        return null;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; needed for jSInvokePageClose to receive events.
        EventBus.getDefault().register(this);

        url = getIntent().getStringExtra("data");

        ArrayList<String> states = getIntent().getStringArrayListExtra("state");

        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        // Label choice: a set-time route gets the publish label; otherwise a non-empty states list
        // gets the switch label; otherwise null. For example, states = ["…/city/1"] on a detail
        // route gives the switch label.
        mBinding.layoutTitle.setSaveTitle(
                !TextUtils.isEmpty(url) && url.contains("/#/teacher/lesson/mobile/myLessonSetTime") ? "发布备课"
                        : (states == null || states.isEmpty() ? null : "切换")
        );
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                LessonWebActivity.this.onBackPressed();
            }

            @Override
            public void onClickIcon() {
                // Dispatch goes by the label text now on the button, so the label strings here
                // must match the ones set above.
                final String tag = mBinding.layoutTitle.getSaveTitle();
                if (TextUtils.equals(tag, "发布备课")) {
                    if (jsBridgeApi != null) {
                        jsBridgeApi.handlePreparationPublish();
                    }
                } else if (TextUtils.equals(tag, "切换")) {
                    if (states == null || states.isEmpty()) {
                        return;
                    }
                    // Each state URL becomes a CheckBean labeled by the first substring it
                    // contains, tested in order: "city", "area", "school", else the last label.
                    // For example, "…/area/3" gets the "区" label, and a URL holding both "city"
                    // and "school" gets the city label.
                    new XPopup.Builder(LessonWebActivity.this).hasShadowBg(false).isViewMode(true).atView(mBinding.layoutTitle.getSaveView()).popupPosition(PopupPosition.Bottom)
                            .popupAnimation(PopupAnimation.ScrollAlphaFromTop).offsetX(getResources().getDimensionPixelSize(R.dimen.sw_8dp)).popupWidth(getResources().getDimensionPixelSize(R.dimen.sw_70dp))
                            .asCustom(new MenuItemListAttachPop(LessonWebActivity.this, url, states.stream().map(item -> new CheckBean(item, item.contains("city") ? "市" : (item.contains("area") ? "区" : (item.contains("school") ? "学校" : "教研组")))).collect(Collectors.toList())).setListener((url1, name) -> {
                                // Picking the page already shown does nothing. Any other pick
                                // loads the new URL and stores it in url, so later back and tag
                                // checks use the new page.
                                if (TextUtils.equals(url, url1)) {
                                    return;
                                }
                                mBinding.webView.loadUrl(url = url1);
                            })).show();
                }
            }
        });


        CookieManager cm = CookieManager.getInstance();
        // Third-party cookies are accepted for this WebView only.
        cm.setAcceptThirdPartyCookies(mBinding.webView, true);

        // All settings below are applied before the single loadUrl at the end of this method.
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);


        webSettings.setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE); //设置缓冲大小
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setSupportMultipleWindows(true);
        //设置是否支持js
        webSettings.setJavaScriptEnabled(true);
        //与js交互
        mBinding.webView.addJavascriptInterface(jsBridgeApi = new CustomJsBridgeApi(mBinding.webView, this), "JsBridgeApi");

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes ownership of filePathCallback. It is answered later, in
                // onRequestPermissionsResult or in onActivityResult.
                callback = filePathCallback;
                // If storage permission is missing, the flow resumes in
                // onRequestPermissionsResult; otherwise the picker opens at once.
                if (ActivityCompat.checkSelfPermission(LessonWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(LessonWebActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, BaseConstant.WEB_VIEW_REQUEST_PERMISSION);
                } else {
                    openFile();
                }
                return true;
            }

            /*全屏播放*/
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Stored so that onBackPressed can leave full screen and onHideCustomView can
                // remove this view.
                LessonWebActivity.this.fullScreenView = view;
                fullScreenCallback = callback;
                //设置当前activity的屏幕为横屏
                LessonWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                WindowManager windowManager = getWindowManager();
                WindowManager.LayoutParams wp = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION);
                // Immersive sticky mode is added only on KITKAT and later; older versions get the
                // same flags without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                } else {

                    view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                }
                // The WebView is hidden and the video view is laid over the activity as an
                // application-type window.
                mBinding.webView.setVisibility(View.GONE);
                windowManager.addView(view, wp);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Undoes onShowCustomView in reverse: orientation unlocked, overlay removed, field
                // cleared so back works normally again, WebView shown.
                LessonWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                getWindowManager().removeViewImmediate(fullScreenView);
                fullScreenView = null;
                mBinding.webView.setVisibility(View.VISIBLE);

            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String urlN) {
                try {
                    // The page's own title is used only when no title was passed in the intent.
                    if (TextUtils.isEmpty(mBinding.layoutTitle.getTitle())) {
                        mBinding.layoutTitle.setTitle(view.getTitle());
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of going on.
                sslErrorHandler.cancel();
            }
        });
        mBinding.webView.loadUrl(url);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array (an interrupted request) is handled like a denial: the page's
        // chooser gets null.
        if (grantResults.length == 0) {
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            callback = null;
            return;
        }
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            callback = null;
            // The dialog message depends on whether the system would still show a rationale. Its
            // positive button opens this app's settings screen.
            final boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            new AlertDialog.Builder(this)
                    .setMessage(shouldShowRequestPermissionRationale ? R.string.need_this_permission_and_to_user : R.string.request_permission_failure)
                    .setNegativeButton(R.string.ignore, null)
                    .setPositiveButton(R.string.permission_setting, (dialog, which) -> {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }).setCancelable(false)
                    .show();
        } else {
            // Granted: the callback stays pending until the picker returns to onActivityResult.
            openFile();
        }
    }

    /**
     * Opens a chooser for any openable file type; the result comes back under
     * WEB_VIEW_SELECT_FILE.
     */
    private void openFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "File Browser"), BaseConstant.WEB_VIEW_SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            mBinding.webView.reload();
        } else if (requestCode == BaseConstant.WEB_VIEW_SELECT_FILE) {// 调起系统文件管理
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    if (callback != null) {
                        callback.onReceiveValue(new Uri[]{uri});
                    }
                } else {
                    if (callback != null)
                        callback.onReceiveValue(null);
                }
            } else {
                if (callback != null)
                    callback.onReceiveValue(null);
            }
            callback = null;
        } else if (requestCode == BaseConstant.WEB_VIEW_LOCATION_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                if (jsBridgeApi != null) {
                    jsBridgeApi.locationSignIn();
                }
            }
        } else if (requestCode == BaseConstant.WEB_VIEW_SELECT_DOCUMENT) {// 获取文件
            if (resultCode == Activity.RESULT_OK) {
                // Documents chosen through FilePickerManager are uploaded by the bridge only when
                // at least one was chosen.
                List<String> docSelectList = FilePickerManager.obtainData(true);
                if (!docSelectList.isEmpty()) {
                    if (jsBridgeApi != null) {
                        jsBridgeApi.uploadAndCallbackWrapper(docSelectList);
                    }
                }
            }
        } else if (requestCode == BaseConstant.WEB_VIEW_REQUEST_CODE_NOTE) {
            if (resultCode == Activity.RESULT_OK) {
                if (jsBridgeApi != null) {
                    jsBridgeApi.refreshCloudResult();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering comes first so no event reaches a page that is being torn down.
        EventBus.getDefault().unregister(this);
        // Teardown order: stop loading, turn off JavaScript, clear history, remove children,
        // destroy, then detach from the parent. Any exception is swallowed so super.onDestroy
        // still runs.
        try {
            mBinding.webView.stopLoading();
            mBinding.webView.getSettings().setJavaScriptEnabled(false);
            mBinding.webView.clearHistory();
            mBinding.webView.removeAllViews();
            mBinding.webView.destroy();
            ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh spinner stops at once; the actual refresh is left to the page through the
        // bridge.
        mBinding.refreshLayout.finishRefresh();
        if (jsBridgeApi != null) {
            jsBridgeApi.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jSInvokePageClose(Events.JSInvokePageClose msg) {
        if (msg != null) {
            if (!TextUtils.isEmpty(msg.tag)) {
                if (!TextUtils.isEmpty(url)) {
                    // '#' is encoded first because on hash-routed URLs the query sits after '#'.
                    // Uri would otherwise treat it as fragment, not query. For example,
                    // "…/#/x?tag=a" becomes "…/%23/x?tag=a", whose "tag" is "a". On a match the
                    // page returns RESULT_OK and closes.
                    if (TextUtils.equals(Uri.parse(url.replace("#", "%23")).getQueryParameter("tag"), msg.tag)) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            }
        }
    }
}
