/*
 * A WebView that sets up its settings and clients when it is constructed and then loads an empty
 * page. Every constructor runs initWebView and then loadEmptyData. Those two, and loadData, return
 * early in the layout editor preview. loadData(String) wraps an HTML fragment in a body with zero
 * margin, images capped at full width and a stylesheet link, then loads it with no base URL.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
        initWebView();
        loadEmptyData();
    }


    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
        loadEmptyData();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
        loadEmptyData();
    }

    private void initWebView() {

        //在布局预览中不需要初始化
        if (isInEditMode()) {
            return;
        }

        WebSettings webSettings = getSettings();
        // File access is enabled again further down with the same value.
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setAllowContentAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);//播放音频和视频不依赖于用户手势
        webSettings.setDatabaseEnabled(true);
        //始终允许加载混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(false);
        // 设置文字缩放百分比默认100%
        webSettings.setTextZoom(100);
        //是否允许JavaScript自动打开窗口；默认false。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否允许WebView使用File协议。
        webSettings.setAllowFileAccess(true);
        //  设置适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置缓存
        webSettings.setAppCacheEnabled(true);
        // 启用DOM存储API
        webSettings.setDomStorageEnabled(true);
        // 启用地理位置API
        webSettings.setGeolocationEnabled(true);
        // 设置应用程序缓存文件的最大大小。
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //    设置是否允许file协议的URL访问文件
        webSettings.setAllowFileAccessFromFileURLs(true);


        // 设置启用或禁用插件的enum值
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Returning true consumes every long press, so the default long-press handling does not
        // run.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        // Forwards progress to the base implementation and adds nothing to it.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
            }
        });


        /**
         * setVerticalScrollBarEnabled      设置垂直方向滚动
         * setVerticalScrollbarOverlay     设置
         * setHorizontalScrollBarEnabled    设置水平方向滚动
         * setHorizontalScrollbarOverlay   设置
         * setPadding                    设置边距
         */
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setPadding(0, 0, 0, 0);

    }

    /**
     * 加载数据
     */
    public void loadData(String content) {

        //在布局预览中不需要初始化
        if (isInEditMode()) {
            return;
        }

        // Empty or null content is ignored, and the current page stays loaded.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // The stylesheet link is appended after the closing body tag. The img rule keeps images no
        // wider than the view.
        String html = "<body style='margin:0;padding:0;'><style>img {max-width:100%}</style>" + content + "</body> <link rel=\"stylesheet\" href=\"https://cdn.jsdelivr.net/npm/katex@0.16.2/dist/katex.min.css\" crossorigin=\"anonymous\"></link>";
        // The base URL is null and the content is passed as text/html with UTF-8 encoding.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void loadEmptyData() {

        //在布局预览中不需要初始化
        if (isInEditMode()) {
            return;
        }

        // This is WebView's three-argument loadData, not the one-argument method above, so the
        // empty-content return there does not apply here.
        loadData(null, "text/html", "UTF-8");
    }
}
