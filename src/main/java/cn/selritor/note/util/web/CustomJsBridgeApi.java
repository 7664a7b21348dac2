/*
 * Bridges a lesson web page and the native app: the page calls the @JavascriptInterface methods to
 * open native previews, routes, pickers and uploads, and the native side calls page functions with
 * evaluateJavascript. Bridge methods run on the WebView's background JavaBridge thread, so any
 * WebView work is posted to the main looper first. Uploads run in this order: CallbackUploadPop or
 * CallbackUploadFile opens a picker, picked paths go to uploadAndCallbackWrapper, each file is
 * uploaded on the pool and bound to the lesson in bindAndTransfer, and doUploadNext counts
 * finished files until the last one closes the popup and calls the page's getUploadResult. The
 * type, preparationId and caseId fields are written by CallbackUploadPop and read when each upload
 * is bound.
 */
package cn.selritor.note.util.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.activity.lesson.LessonWebActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.FileUploadBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.cc.CCUploader;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.popup.LoadingPopupWindow;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.FileUploader;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.DocumentSelectPop;
import cn.selritor.note.widget.pop.FileUploadPop;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import me.rosuh.filepicker.config.FilePickerManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * One instance serves one WebView inside one LessonWebActivity and keeps the upload context of the
 * most recent upload dialog in its fields.
 */
public class CustomJsBridgeApi {
    // The setting app.web (e.g. a server on this machine) replaces the address when set.
    private final static String API_URL_WEB = System.getProperty("app.web", "http://192.168.3.99:5173/v1");
    /**
     * Read once per process, so the pool sizes below are fixed at class load.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Core size is CPU_COUNT - 1 clamped to 2..4: 8 CPUs gives min(7, 4) = 4; 2 CPUs gives min(1,
     * 4) = 1, raised to 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this is 8 * 2 + 1 = 17.
     */
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;
    /**
     * In seconds, as passed with TimeUnit.SECONDS below; with core timeout enabled in the
     * constructor, idle core threads also end after this delay.
     */
    private static final int keepAliveTime = 30;
    /**
     * Per-instance pool that runs the per-file upload tasks started in uploadAndCallbackDelayed,
     * one task per picked path.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
            keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
    private final WebView webView;
    private final LessonWebActivity context;
    /**
     * Set by CallbackUploadPop; for a listening teacher it holds the preparation id passed in,
     * otherwise null. Read by note() and when each upload is bound.
     */
    private String caseId;
    /**
     * Resource type from the last CallbackUploadPop call, sent as "type" when a finished upload is
     * bound.
     */
    private String type;
    /**
     * For a listening teacher this holds the caseId argument, otherwise the preparationId argument
     * of CallbackUploadPop.
     */
    private String preparationId;
    /**
     * Assigned from the "callback" key of the JSON passed to CallbackUploadFile.
     */
    private String callBack;
    /**
     * Assigned from the "OType" key of the JSON passed to CallbackUploadFile.
     */
    private String OType;
    private final LoadingPopupWindow loading;

    public CustomJsBridgeApi(WebView webView, LessonWebActivity context) {
        this.webView = webView;
        this.context = context;
        // Built once with the uploading text and reused by showLoading and hideLoading.
        loading = new LoadingPopupWindow(context, context.getString(R.string.uploading));
        // Lets even core threads exit after keepAliveTime idle seconds, so the pool holds no
        // threads when no uploads are running.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * 点击文件夹图片预览
     */
    @JavascriptInterface
    public void CallbackPreviewImage(String imageUrl) {
        // Assigned before the start call so that index 0 passed below refers to this single image.
        LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(imageUrl));
        LookPictureMessageActivity.startActivity(context, 0);
    }

    /**
     * 点击文件夹音视频预览
     */
    @JavascriptInterface
    public void CallbackPreviewAV(String url) {
        HLog.e("XueNote : " + "CallbackPreviewAV " + url);
        // Both AV preview methods hand their argument to Utils.play unchanged; here it is a URL,
        // in CallbackPreviewCCPlayer a video id.
        Utils.play(context, url);
    }

    /**
     * 资源中心点击音视频预览
     */
    @JavascriptInterface
    public void CallbackPreviewCCPlayer(String videoId) {
        HLog.e("XueNote : " + "CallbackPreviewCCPlayer " + videoId);
        Utils.play(context, videoId);
    }

    /**
     * 点击文件夹文档预览
     */
    @JavascriptInterface
    public void CallbackPreviewDocument(String url) {
        HLog.e("XueNote : " + "CallbackPreviewDocument " + url);
        // The document URL is opened full screen as given, with no rewriting.
        FullWebActivity.startActivity(context, url);
    }

    /**
     * 点击文件夹思维导图、习题预览
     */
    @JavascriptInterface
    public void CallbackMobilePage(String preparationId, String preparationFileId) {
        HLog.e("XueNote : " + "CallbackMobilePage " + preparationId + " " + preparationFileId);
        // Opens the comment screen for one file of a preparation; the null argument and the flags
        // 1, false, false are the same for every call from the page.
        LessonCommentActivity.startActivity(context, preparationId
                , null, preparationFileId, 1, false, false);
    }

    /**
     * listview下拉刷新callback
     */
    @JavascriptInterface
    public void CallbackPullRefresh() {
        HLog.e("XueNote : " + "CallbackPullRefresh ");
        // Handed straight to the hosting activity, which decides what a page pull-to-refresh
        // means.
        context.canRefresh();
    }

    /**
     * Native-to-page call; evaluateJavascript must run on the main thread, and the page's return
     * value is only logged.
     */
    public void refresh() {
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(
                        "javascript:pullRefresh()", value -> HLog.e("XueNote : " + "pullRefresh " + value)));
    }

    /**
     * Asks the page to reload its upload list; doUploadNext makes the same call after the last
     * file of a batch finishes.
     */
    public void refreshCloudResult() {
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(
                        "javascript:getUploadResult()", value -> HLog.e("XueNote : " + "getUploadResult " + value)));
    }

    /**
     * Triggers the page's publish action; when the page finishes publishing it calls back into
     * CallbackPreparationPublish.
     */
    public void handlePreparationPublish() {
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(
                        "javascript:AppCallbackHandler('handlePublish')", value -> HLog.e("XueNote : " + "handlePreparationPublish " + value)));
    }

    /**
     * 备课组发布教案回调
     */
    @JavascriptInterface
    public void CallbackPreparationPublish() {
        HLog.e("XueNote : " + "CallbackPreparationPublish");
        // Starts a fresh task with MainActivity at the bottom and a new LessonWebActivity on the
        // lesson list on top, so Back from the list returns to the main screen.
        context.startActivities(new Intent[]{new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                new Intent(context, LessonWebActivity.class)
                        .putExtra("data", API_URL_WEB + "/#/teacher/lesson/mobile/myLessonList")
                        .putExtra("title", context.getString(R.string.workspace_prepare_1))});
    }

    /**
     * preview callback
     */
    @JavascriptInterface
    public void CallbackPageClose(String needRefresh) {
        HLog.e("XueNote : " + "CallbackPageClose " + ", need refresh preview page: " + needRefresh + " " + TextUtils.equals(needRefresh, "1"));
        // TextUtils.equals accepts null, so only the exact string "1" sets RESULT_OK; null or any
        // other value closes the page without setting a result.
        if (TextUtils.equals(needRefresh, "1")) {
            context.setResult(Activity.RESULT_OK);
        }
        context.finish();
    }

    /**
     * 清除缓存
     */
    @JavascriptInterface
    public void CallbackCleanCache() {
        // WebView methods are posted to the main thread because this bridge method runs on the
        // JavaBridge thread; clearCache(true) also removes files on disk.
        new Handler(Looper.getMainLooper()).post(() -> {
            webView.clearHistory();
            webView.clearFormData();
            webView.clearCache(true);
        });
        // These database deletions run directly on the bridge thread, so they may finish before
        // the posted WebView clearing runs.
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }

    /**
     * Asks the page for clock-in information; as with the other native-to-page calls, the returned
     * value is only logged.
     */
    public void locationSignIn() {
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(
                        "javascript:getClockInInfo()", value -> HLog.e("XueNote : "
                                + "getClockInInfo " + value)));
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    public void CallbackUserToken() {
        // The token and school info are serialized together, giving JSON of the form
        // {"token":...,"schoolInfo":...}.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserManager.getToken());
        map.put("schoolInfo", UserManager.getSchoolInfo());
        HLog.e("XueNote : " + "getUserToken");
        // The JSON is inlined as a single-quoted JavaScript string argument to the page's
        // getUserToken function.
        String url = "javascript:getUserToken('" + GsonUtil.toJson(map) + "')";
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(url, value -> HLog.e("XueNote : " + "getUserToken " + value)));
    }

    /**
     * 跳转新页面
     *
     * @param urlPath vue路由
     */
    @JavascriptInterface
    public void CallbackRouter(String urlPath, String title) {
        // The route is appended directly to the web base address, so urlPath is expected to start
        // with "/#/..." like the fixed routes used elsewhere in this class.
        HLog.e(API_URL_WEB + urlPath);
        LessonWebActivity.start(context, API_URL_WEB + urlPath, title);
    }

    /**
     * 跳转新页面
     *
     * @param urlPath vue路由
     * @param map     参数
     */
    @JavascriptInterface
    public void CallbackRouter(String urlPath, String title, String map) {
        // Builds a query string from a JSON object's keys; for example {"id":7,"t":"a"} becomes
        // "?id=7&t=a", since the first pair gets '?' and later pairs get '&'.
        try {
            StringBuilder query =  new StringBuilder();
            JSONObject jsonObject = new JSONObject(map);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()){
                String key = keys.next();
                // The builder is empty only before the first key, which is how the separator
                // switches from '?' to '&'.
                query.append(TextUtils.isEmpty(query) ? "?" : "&");
                query.append(key);
                query.append("=");
                query.append(jsonObject.get(key));
            }
            HLog.e(API_URL_WEB + urlPath + query);
            LessonWebActivity.start(context, API_URL_WEB + urlPath + query, title);
        } catch (Exception e) {
            // Invalid JSON or any other failure is rethrown unchecked on the bridge thread rather
            // than reported to the page.
            throw new RuntimeException(e);
        }
    }

    /**
     * 从云笔记选择资源完成
     */
    @JavascriptInterface
    public void CallbackChoseNoteOk(String type) {
        HLog.e("XueNote : " + "CallbackChoseNoteOk " + type);
        // Reported to native listeners through EventBus rather than handled here; this is how the
        // note picker opened by note() reports its result.
        EventBus.getDefault().post(new Events.JSInvokePageClose(type));
    }

    /**
     * 附件上传弹窗
     *
     * @param type          资源类型
     * @param preparationId 备课id
     * @param count         已上传数量
     * @param caseId        学案id
     */
    @JavascriptInterface
    public void CallbackUploadPop(String type, String preparationId, String count, String caseId) {
        HLog.e("XueNote : "
                + "CallbackUploadPop " + type + " " + preparationId + " " + count + " " + caseId);
        // The page reports how many resources are already attached; at 50 or more no picker is
        // offered.
        int already = NumberUtil.parseInt(count);
        if (already >= 50) {
            ToastUtil.showToast(R.string.resource_count_limit);
            return;
        }
        // caseId为学案id，不为空或者非（-1）表示操作者为听课老师。值为-1表示授课老师。

        boolean lecture = !TextUtils.isEmpty(caseId) && !TextUtils.equals("-1", caseId);
        // For a listening teacher the two ids are stored swapped: the preparationId field takes
        // caseId and the caseId field takes preparationId. With caseId "-1" or empty, caseId
        // becomes null, and binding later sends isGroup false.
        this.type = type;
        this.preparationId = lecture ? caseId : preparationId;
        this.caseId = lecture ? preparationId : null;

        // The dialog offers camera, video, gallery, audio, file and cloud-note sources; the media
        // sources end in uploadAndCallbackWrapper, while file and note hand off to other screens.
        new XPopup.Builder(context).isViewMode(true).asCustom(new DocumentSelectPop(context).setOnSelectListener(
                new DocumentSelectPop.OnSelectCallback() {
                    @Override
                    public void camera() {
                        // Camera capture returns the shot as a list; an empty or null result, as
                        // on cancel, uploads nothing.
                        PictureSelector.create(context)
                                .openCamera(SelectMimeType.ofImage())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Each picked LocalMedia is reduced to its real file path,
                                        // the form the upload flow works with.
                                        if (result == null || result.isEmpty()) return;
                                        uploadAndCallbackWrapper(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void video() {
                        PictureSelector.create(context)
                                .openCamera(SelectMimeType.ofVideo())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) return;
                                        uploadAndCallbackWrapper(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void gallery() {
                        // Images are limited to png, jpeg or gif from 1 byte to 200 MB, and at
                        // most min(50 - already, 5) per pick: already = 47 allows 3, already = 10
                        // allows 5.
                        PictureSelector.create(context)
                                .openGallery(SelectMimeType.ofImage())
                                .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(200 * 1024 * 1024)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(Math.min(50 - already, 5))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) return;
                                        uploadAndCallbackWrapper(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void galleryVideo() {
                        // Video is picked one at a time, up to 500 MB, and returned as soon as it
                        // is tapped because isDirectReturnSingle is set.
                        PictureSelector.create(context).openGallery(SelectMimeType.ofVideo())
                                .setQueryOnlyMimeType("video/mp4", "video/x-flv", "video/quicktime")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(500 * 1024 * 1024) // 视频最大500M
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isDisplayCamera(false)
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isDirectReturnSingle(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) return;
                                        uploadAndCallbackWrapper(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void galleryAudio() {
                        // Only MP3 audio is listed, with the same 200 MB cap and min(5, 50 -
                        // already) limit as images.
                        PictureSelector.create(context).openGallery(SelectMimeType.ofAudio())
                                .setQueryOnlyMimeType("audio/mpeg")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(200 * 1024 * 1024)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(Math.min(5, 50 - already))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) return;
                                        uploadAndCallbackWrapper(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    // The document picker result arrives through the activity result under
                    // BaseConstant.WEB_VIEW_SELECT_DOCUMENT; nothing in this method waits for it.
                    @Override
                    public void file() {
                        // 文档
                        FilePickerManager.from(context)
                                .registerFileType(
                                        Arrays.asList(
                                                new MimeType.AudioFileType(),
                                                new MimeType.VideoFileType(),
                                                new MimeType.WordFileType(),
                                                new MimeType.PptFileType(),
                                                new MimeType.PdfFileType()
                                        ), true)
                                .enableSingleChoice()
                                .setTheme(R.style.FilePickerTheme)
                                .forResult(BaseConstant.WEB_VIEW_SELECT_DOCUMENT);
                    }

                    @Override
                    public void note() {
                        // 从云笔记选择
                        StringBuilder sb = new StringBuilder();
                        // With preparationId "12", type "3" and no caseId the query is
                        // "?preparationId=12&flowType=5&type=3&tag=note"; flowType 5 matches the
                        // value sent when binding uploads.
                        sb.append("?preparationId=");
                        sb.append(CustomJsBridgeApi.this.preparationId);
                        sb.append("&flowType=5");
                        sb.append("&type=");
                        sb.append(type);
                        sb.append("&tag=");
                        sb.append("note");
                        // The caseId field is set only for a listening teacher, so only then does
                        // the note page get a caseId parameter.
                        if (!TextUtils.isEmpty(CustomJsBridgeApi.this.caseId)) {
                            sb.append("&caseId=");
                            sb.append(CustomJsBridgeApi.this.caseId);
                        }
                        HLog.e(sb.toString());
                        // Opened for a result; the picked note is reported back through
                        // CallbackChoseNoteOk.
                        LessonWebActivity.startNoteResult(context,
                                API_URL_WEB + "/#/teacher/lesson/mobile/myLessonNote" + sb,
                                context.getString(R.string.cloud_note));
                    }
                }
        )).show();
    }

    /**
     * Generic picker entry from the page; it takes a JSON object with OType, fileType and
     * callback, and any parse error, such as a missing key, is caught and only printed.
     */
    @JavascriptInterface
    public void CallbackUploadFile(String data) {
        try {
            // getString and getInt throw when a key is missing, so all three keys must be present
            // before anything else happens.
            final JSONObject jsonObject = new JSONObject(data);
            String otype = jsonObject.getString("OType");
            int fileType = jsonObject.getInt("fileType");
            String callback = jsonObject.getString("callback");
            // 0.所有类型 1图片 2视频 3音频 4文档
            if (!Arrays.asList(0, 1, 2, 3, 4).contains(fileType)) {
                // Any fileType outside 0 to 4 shows the not-supported toast and leaves the stored
                // callback and OType unchanged.
                ToastUtil.showToast(R.string.good_teacher_operate_not_support);
                return;
            }
            // Stored only after validation, so a rejected request does not overwrite the previous
            // values.
            callBack = callback;
            OType = otype;
            // Types 0 to 3 use the media gallery and type 4 uses the document picker; for example
            // fileType 2 opens videos limited to mp4, flv and quicktime.
            if (fileType == 0 || fileType == 1 || fileType == 2 || fileType == 3) {
                // Type 0 opens every media kind but filters to the listed image and video types,
                // so audio does not appear; up to 9 items, mixing images and videos, are allowed.
                PictureSelector.create(context)
                        .openGallery(fileType == 0 ? SelectMimeType.ofAll() :
                                fileType == 1 ? SelectMimeType.ofImage() :
                                fileType == 2 ? SelectMimeType.ofVideo() : SelectMimeType.ofAudio())
                        .setQueryOnlyMimeType(
                                fileType == 0 ? new String[]{
                                        "image/png", "image/jpeg", "image/gif", "video/mp4", "video/x-flv", "video/quicktime"
                                } : fileType == 1 ? new String[]{
                                        "image/png", "image/jpeg", "image/gif"
                                } : fileType == 2 ? new String[]{
                                        "video/mp4", "video/x-flv", "video/quicktime"
                                } : new String[]{"audio/mpeg"}
                        )
                        .setFilterMinFileSize(1)
                        .setFilterMaxFileSize(200 * 1024 * 1024)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isWithSelectVideoImage(true)
                        .setMaxSelectNum(9)
                        .setMaxVideoSelectNum(9)
                        .isDisplayCamera(false)
                        .isFastSlidingSelect(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (result == null || result.isEmpty()) return;
                                uploadAndCallbackWrapper(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else {
                // 文档
                FilePickerManager.from(context)
                        .registerFileType(
                                Arrays.asList(
                                        new MimeType.AudioFileType(),
                                        new MimeType.VideoFileType(),
                                        new MimeType.WordFileType(),
                                        new MimeType.PptFileType(),
                                        new MimeType.PdfFileType()
                                ), true)
                        .enableSingleChoice()
                        .setTheme(R.style.FilePickerTheme)
                        .forResult(BaseConstant.WEB_VIEW_SELECT_DOCUMENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the calling thread, so this must be called
     * from a thread with a Looper; the 500 ms delay lets the picker close before the upload popup
     * opens.
     */
    public void uploadAndCallbackWrapper(List<String> data) {
        // The list is passed on unchanged; uploadAndCallbackDelayed ignores a null or empty list.
        new Handler().postDelayed(() -> uploadAndCallbackDelayed(data), 500);
    }

    /**
     * Uploads every path in parallel on the pool while one popup shows per-file progress; the
     * hasError flag and the uploadedSize counter are shared by all of the batch's callbacks.
     */
    private void uploadAndCallbackDelayed(List<String> data) {
        // Returning here shows no popup and never reaches doUploadNext, so the page is not asked
        // to refresh.
        if (data == null || data.isEmpty()) return;
        // Becomes true on any upload or bind failure in this batch; it also serves as the lock
        // that serializes completion counting.
        AtomicBoolean hasError = new AtomicBoolean(false);
        // Counts files that reached a final state, either bound or failed; the batch ends when it
        // equals data.size().
        AtomicInteger uploadedSize = new AtomicInteger(0);
        // Back and outside taps cannot close the popup, so it stays until doUploadNext dismisses
        // it or switches it to its confirm view.
        XPopup.Builder uploadPop = new XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);
        // One row per path, keyed by the local path, which refreshProgress uses to find the row to
        // update.
        FileUploadPop fileUploadPop = new FileUploadPop(context, data.stream()
                .map(p -> new FileUploadBean(p, Utils.getFileName(p)))
                .collect(Collectors.toList()));
        uploadPop.asCustom(fileUploadPop).show();
        for (String d : data) {

            HLog.e((!TextUtils.isEmpty(caseId)) + " " + preparationId + " " + caseId);
            // Each file is a separate pool task, so completion order is not the order of the list.
            threadPoolExecutor.execute(() -> {
                // Utils.isAVS routes a path to CCUploader, which reports a file id string; any
                // other path goes to FileUploader, which reports a LessonFileBean.
                if (Utils.isAVS(d)) {
                    CCUploader.upload(context, d, new IResponse<String>() {
                        @Override
                        public void onProgress(int progress) {
                            CustomJsBridgeApi.this.refreshProgress(fileUploadPop, d, progress);
                        }

                        @Override
                        public void onChange(String msg) {
                            // Status messages go through the String overload of refreshProgress,
                            // so they appear in the row's error field.
                            CustomJsBridgeApi.this.refreshProgress(fileUploadPop, d, msg);
                        }

                        @Override
                        public void onSuccess(String fileId) {
                            // preparationId, caseId and type are read from the fields when the
                            // upload finishes, so they reflect the latest CallbackUploadPop call
                            // at that moment.
                            bindAndTransfer(preparationId, caseId, type, fileId, uploadedSize, data, d, fileUploadPop, hasError);
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            // Set before entering the lock, so the doUploadNext call that ends the
                            // batch sees the flag.
                            hasError.set(true);
                            CustomJsBridgeApi.this.refreshProgress(fileUploadPop, d, message);
                            // A failed upload still counts toward the batch total, so the popup
                            // closes even when some files fail.
                            synchronized (hasError) { doUploadNext(uploadedSize, data, fileUploadPop, hasError.get()); }
                        }
                    });
                } else {
                    // Non-AV files go through FileUploader; its success bean carries the server
                    // file id in getData().getId().
                    FileUploader.upload(d, new IResponse<LessonFileBean>() {
                        @Override
                        public void onSuccess(LessonFileBean bean) {
                            // The file id from the response is bound exactly as in the AV branch.
                            bindAndTransfer(preparationId, caseId, type, bean.getData().getId(), uploadedSize, data, d, fileUploadPop, hasError);
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            // Same failure handling as the AV branch: flag the batch, show the
                            // message on this row, count the file as done.
                            hasError.set(true);
                            CustomJsBridgeApi.this.refreshProgress(fileUploadPop, d, message);
                            synchronized (hasError) { doUploadNext(uploadedSize, data, fileUploadPop, hasError.get()); }
                        }

                        @Override
                        public void onProgress(int progress) {
                            CustomJsBridgeApi.this.refreshProgress(fileUploadPop, d, progress);
                        }
                    });
                }
            });
        }
    }

    /**
     * Links an uploaded file id to the preparation, with caseId for group lessons, and then counts
     * the file as finished whether binding succeeds or fails.
     */
    private void bindAndTransfer(String preparationId, String caseId, String type, String data, AtomicInteger uploadedSize, List<String> list, String aLocal, FileUploadPop fileUploadPop, AtomicBoolean hasError) {
        RequestParams params = new RequestParams();
        // isGroup is true whenever caseId is non-empty, which happens only for a listening
        // teacher.
        params.setUrl(GlobalUrl.API_UTIL_FILE_BIND_TRANSFER)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("isGroup", !TextUtils.isEmpty(caseId))
                .addParams("preparationId", preparationId)
                .addParams("caseId", caseId)
                .addParams("fileId", data)
                .addParams("type", type)
                .addParams("flowType", 5)
                .setChildThread(true)
                .addHeaders("custom_header_timeout", "true")
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Counted under the shared lock so that only the call bringing the counter
                        // to list.size() finishes the batch.
                        synchronized (hasError) { CustomJsBridgeApi.this.doUploadNext(uploadedSize, list, fileUploadPop, hasError.get()); }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // A bind failure marks the batch failed and puts the server message on
                        // this file's row.
                        hasError.set(true);
                        CustomJsBridgeApi.this.refreshProgress(fileUploadPop, aLocal, message);
                        synchronized (hasError) { doUploadNext(uploadedSize, list, fileUploadPop, hasError.get()); }
                    }
                }).request();
    }

    /**
     * Posted to the main thread because progress arrives on upload threads; with duplicate paths
     * only the first matching row is updated.
     */
    private void refreshProgress(FileUploadPop fileUploadPop, String local, int progress) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fileUploadPop == null) return;
            // Rows are matched by id against the local path; a path with no row is ignored.
            FileUploadBean fileUploadBean =
                    fileUploadPop.getData().stream().filter(d -> TextUtils.equals(d.getId(), local)).findFirst().orElse(null);
            if (fileUploadBean == null) return;
            fileUploadBean.setProgress(progress);
            fileUploadPop.refresh(fileUploadBean);
        });
    }

    /**
     * Same lookup as the progress overload but writes an error or status text; callers pass both
     * failure messages and CC status messages here.
     */
    private void refreshProgress(FileUploadPop fileUploadPop, String local, String error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fileUploadPop == null) return;
            FileUploadBean fileUploadBean =
                    fileUploadPop.getData().stream().filter(d -> TextUtils.equals(d.getId(), local)).findFirst().orElse(null);
            if (fileUploadBean == null) return;
            // Only the matched row is refreshed, not the whole list.
            fileUploadBean.setError(error);
            fileUploadPop.refresh(fileUploadBean);
        });
    }

    /**
     * Called once per file in a final state; for 3 files, the third call takes the counter from 2
     * to 3, equal to data.size(), and ends the batch.
     */
    private void doUploadNext(AtomicInteger index, List<String> data, FileUploadPop fileUploadPop, boolean hasError) {
        // Every call except the last in a batch returns here.
        if (index.incrementAndGet() != data.size()) return;

        // Runs once per batch, after all uploads have finished.
        CCUploader.release(context);
        if (fileUploadPop != null) {
            // With any failure the popup stays open in its confirm view so the user can read the
            // per-file errors; otherwise it closes.
            if (hasError) {
                new Handler(Looper.getMainLooper()).post(fileUploadPop::showConfirm);
            } else {
                new Handler(Looper.getMainLooper()).post(fileUploadPop::dismiss);
            }
        }
        // The page reloads its upload results even when some files failed, so successful files
        // still appear.
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(
                        "javascript:getUploadResult()", value -> HLog.e("XueNote : " + "getUploadResult " + value)));
    }


    /**
     * 全局弹窗
     */
    private void showLoading() {
        // Skips the post when the popup is already showing; the show itself is posted to the decor
        // view so it waits for the window to be ready.
        if (!loading.isShowing()) {
            // Failures while showing, for example when the activity window is already gone, are
            // caught and printed.
            context.getWindow().getDecorView().post(() -> {
                try {
                    loading.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Both getting the view root and dismissing are wrapped, so hiding a popup that was never
     * shown or already gone fails quietly.
     */
    private void hideLoading() {
        try {
            // Dismissal is posted to the popup's own view root, so it runs on that view's thread
            // whichever thread calls this method.
            loading.getViewRoot().post(() -> {
                try {
                    loading.dismiss();
                } catch (Exception ignored) {
                }
            });
        } catch (Exception ignored) {
        }
    }
}
