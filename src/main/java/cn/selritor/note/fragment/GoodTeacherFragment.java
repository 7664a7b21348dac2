/*
 * Hosts a WebView that loads a fixed course page, injects a JavaScript bridge object, and connects
 * the page's file inputs to a storage-permission check and the system content picker. The pending
 * file-chooser callback field is shared by onShowFileChooser, onRequestPermissionsResult and
 * onActivityResult, and each path answers it with a Uri array or null and then clears it. Activity
 * results are also forwarded to the bridge: a finished location sign-in and a document selection
 * whose Uris are turned into paths, filtered and uploaded. The title-bar back icon and
 * onBackPressed both step back through the WebView's history.
 */
package cn.selritor.note.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import cn.selritor.note.R;
import cn.selritor.note.databinding.FragmentGoodTeacherBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.FileUtil;
import cn.selritor.note.util.web.GoodTeacherJsBridgeApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 分区选好课
 */
public class GoodTeacherFragment extends BaseFragment<IBasePresenter, FragmentGoodTeacherBinding>
{
    /**
     * Answer channel for the page's current file input: stored when the chooser opens and answered
     * exactly once, with the picked Uri or null. It is then set to null so the next chooser starts
     * fresh.
     */
    private ValueCallback<Uri[]> callback;
    /**
     * Created in initData and kept so that later activity results for sign-in and document
     * selection can be passed to the bridge; the null checks below cover results that arrive
     * before it exists.
     */
    private GoodTeacherJsBridgeApi jsBridgeApi;

    /**
     * Returns a new fragment with an empty arguments bundle; nothing is read from it in this
     * class.
     */
    public static GoodTeacherFragment getInstance()
    {
        Bundle bundle = new Bundle();
        GoodTeacherFragment fragment = new GoodTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Third-party cookies are accepted for this WebView, so embedded content served from other
        // domains keeps its session.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.webView, true);
        // 获取webview设置
        WebSettings settings = mBinding.webView.getSettings();
        settings.setAllowFileAccess(true);
        // 设置自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDatabaseEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Even with the app cache enabled and unlimited, LOAD_NO_CACHE below makes every load go
        // to the network.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // webview 中的缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // webview 设置多窗口支持
        settings.setSupportMultipleWindows(true);
        //js方法接口注入
        mBinding.webView.addJavascriptInterface(jsBridgeApi = new GoodTeacherJsBridgeApi(
                mBinding.webView, requireActivity()), "JsBridgeApi");
        //js回调，去自己的选择文件界面
        mBinding.webView.setWebChromeClient(new WebChromeClient()
        {
            // Returning true tells the WebView the app will call filePathCallback itself. The
            // callback is stored first so the permission result or the picker result can answer it
            // later. Without storage permission, the request waits for onRequestPermissionsResult;
            // otherwise the picker opens at once.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
            {
                callback = filePathCallback;
                if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    //存储授权
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, BaseConstant.WEB_VIEW_REQUEST_PERMISSION);
                }
                else
                {
                    openFile();
                }
                return true;
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient()
        {
            // Runs after each page load: the title bar shows the page title, and the back icon
            // appears only when the WebView has history to go back to.
            @Override
            public void onPageFinished(WebView view, String url)
            {
                mBinding.tvTitleWithIcon.setText(view.getTitle());
                if (view.canGoBack())
                {
                    mBinding.ivLayoutTitleWithIconBack.setVisibility(View.VISIBLE);
                }
                else
                {
                    mBinding.ivLayoutTitleWithIconBack.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError)
            {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
        // Loaded last, so the first page already uses the settings, the bridge and both clients
        // set above.
        mBinding.webView.loadUrl("https://www.school.example");
    }

    @Override
    protected IBasePresenter createPresenter()
    {
        // No presenter is used; the page logic runs in the WebView and the bridge.
        return null;
    }

    @Override
    public void setListener()
    {
        super.setListener();
        // Steps the WebView back once. onPageFinished updates the icon again when the previous
        // page has loaded.
        mBinding.ivLayoutTitleWithIconBack.setOnClickListener(view1 ->
        {
            // 回退
            mBinding.webView.goBack();
            if (mBinding.webView.canGoBack())
            {
                mBinding.ivLayoutTitleWithIconBack.setVisibility(View.VISIBLE);
            }
            else
            {
                mBinding.ivLayoutTitleWithIconBack.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 存储权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // An empty result array means the permission request was interrupted; the page still gets
        // null so its file input is not left waiting.
        if (grantResults.length == 0)
        {
            callback.onReceiveValue(null);
            callback = null;
            return;
        }
        // Only one permission is requested, so only the first result is checked. On denial the
        // page gets null, and then a non-cancelable dialog is shown.
        // shouldShowRequestPermissionRationale is true when the user denied without blocking
        // future prompts, which selects the explanatory message; otherwise the failure message is
        // used.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED)
        {
            callback.onReceiveValue(null);
            callback = null;
            //没权限
            boolean alwaysRefuse = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // 构建对话框
            new AlertDialog.Builder(requireActivity())
                    .setMessage(alwaysRefuse ? R.string.need_this_permission_and_to_user : R.string.request_permission_failure)
                    .setNegativeButton(R.string.ignore, null)
                    .setPositiveButton(R.string.permission_setting, (di, i) ->
                    {
                        // Opens this app's system detail-settings page so the user can grant
                        // storage by hand; NEW_TASK starts it in its own task.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    })
                    .setCancelable(false)
                    .show();
        }
        else
        {
            //有权限，
            openFile();
        }
    }

    /**
     * 选择文件
     */
    private void openFile()
    {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"), BaseConstant.WEB_VIEW_SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BaseConstant.WEB_VIEW_SELECT_FILE)
        {
            // If the picker is cancelled or returns no Uri, the callback gets null, so the page
            // always receives an answer.
            Uri result = data == null ? null : data.getData();
            if (result != null)
            {
                callback.onReceiveValue(new Uri[]{result});
            }
            else
            {
                callback.onReceiveValue(null);
            }
            callback = null;
        }
        else if (requestCode == BaseConstant.WEB_VIEW_LOCATION_SIGN_IN)
        {
            // The bridge is told about sign-in only when the result is RESULT_OK; cancelled
            // results are ignored.
            if (resultCode == Activity.RESULT_OK)
            {
                // 回调完成
                if (jsBridgeApi != null)
                {
                    jsBridgeApi.locationSignIn();
                }
            }
        }
        else if (requestCode == BaseConstant.WEB_VIEW_SELECT_DOCUMENT)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (data == null)
                {
                    return;
                }
                // Items from multi-select ClipData are collected first, then the single getData
                // Uri if there is one; each Uri becomes a file path through FileUtil.
                List<String> fileList = new ArrayList<>();
                ClipData clipData = data.getClipData();
                if (clipData != null)
                {
                    // 文件选中多个
                    for (int i = 0; i < clipData.getItemCount(); i++)
                    {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri fileUri = item.getUri();
                        fileList.add(FileUtil.getFilePathByUri(requireContext(), fileUri));
                    }
                }
                Uri fileUri = data.getData();
                if (fileUri != null)
                {
                    fileList.add(FileUtil.getFilePathByUri(requireContext(), fileUri));
                }
                // 过滤无效文件
                List<String> valid = fileList.stream().filter(path ->
                {
                    // Keeps only paths that exist, are regular files and are longer than zero
                    // bytes. For example, if a picked directory and a 0-byte file are returned,
                    // both are dropped.
                    File file = new File(path);
                    return file.exists() && file.isFile() && file.length() > 0;
                }).collect(Collectors.toList());
                // 进行上传
                if (!valid.isEmpty() && jsBridgeApi != null)
                {
                    // The upload runs only when at least one valid file remains.
                    jsBridgeApi.uploadAndCallbackWrapper(valid);
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * 页面后退
     *
     * @return false：直接销毁fragment，否则仅仅回退上一页
     */
    public boolean onBackPressed()
    {
        // Returns true when the WebView handles back by going one page back. If there is no
        // history, or any exception is thrown, it returns false so the caller handles back itself.
        try
        {
            if (mBinding.webView.canGoBack())
            {
                mBinding.webView.goBack();
                return true;
            }
        }
        catch (Exception e)
        {

        }
        return false;
    }
}
