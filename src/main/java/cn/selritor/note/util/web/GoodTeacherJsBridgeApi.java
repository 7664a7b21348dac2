/*
 * Exposes methods that page JavaScript in a WebView calls to preview images and documents, start
 * location clock-in, fetch the user's identity, and pick and upload files. Results go back to the
 * page by evaluating global page functions such as getUserInfo and getUploadFile. JavaScript calls
 * arrive off the UI thread, so every script evaluation is posted to the main looper.
 * CallbackUploadFile stores the page's OType and callback name in fields. A gallery pick then
 * flows into uploadAndCallbackWrapper, which shows a loading popup, uploads each path on a shared
 * thread pool, and sends one combined list when the last upload reports back.
 */
package cn.selritor.note.util.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LocationSignInActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.bean.GoodTeacherFile;
import cn.selritor.note.bean.HttpResponse2;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.NetUtils;
import cn.selritor.note.popup.LoadingPopupWindow;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.ToastUtil;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class GoodTeacherJsBridgeApi {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to the range 2 to 4: with 8 cores, min(7,4)=4;
     * with 2 cores, max(2,min(1,4))=2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * The work queue below is an unbounded LinkedBlockingDeque, and ThreadPoolExecutor only adds
     * threads beyond corePoolSize when the queue is full, so extra uploads wait in the queue
     * rather than starting more threads.
     */
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;
    /**
     * Idle seconds before a pool thread exits; the constructor enables core thread timeout, so
     * this applies to core threads as well.
     */
    private static final int keepAliveTime = 30;
    private final WebView webView;
    private final Activity context;
    /**
     * One pool per bridge instance, shared by the upload tasks of every batch.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS,
            new LinkedBlockingDeque<>());
    /**
     * CallbackUploadFile sets OType and callBack, and the upload code copies them when a batch is
     * submitted. A new pick request therefore only affects batches submitted after it.
     */
    private String OType;
    /**
     * Holds the name the page passed as "callback"; it is attached to each uploaded file entry,
     * while the page function called is always getUploadFile.
     */
    private String callBack;
    /**
     * Created once with the uploading text and shared by all batches; showLoading and hideLoading
     * show and dismiss it on the UI thread.
     */
    private final LoadingPopupWindow loading;

    public GoodTeacherJsBridgeApi(WebView webView, Activity context) {
        this.webView = webView;
        this.context = context;
        this.loading = new LoadingPopupWindow(context, context.getString(R.string.uploading));
        // Lets core threads also exit after keepAliveTime, so an idle bridge keeps no threads
        // alive.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * Shows a single image by storing a one-item list in the viewer's static mList, then opening
     * the viewer at index 0, the only entry.
     */
    @JavascriptInterface
    public void CallbackPreviewImage(String data) {
        LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(data));
        LookPictureMessageActivity.startActivity(context, 0);
    }

    /**
     * Opens the full-screen web activity, passing the page's string unchanged as the "data" extra.
     */
    @JavascriptInterface
    public void CallbackPreviewDocument(String data) {
        context.startActivity(new Intent(context, FullWebActivity.class).putExtra("data", data));
    }

    /**
     * Records a clock-in tracking event, then opens the location sign-in screen for a result; that
     * result returns to the host activity's onActivityResult under WEB_VIEW_LOCATION_SIGN_IN, not
     * to this class.
     */
    @JavascriptInterface
    public void CallbackClockIn(String data) {
        EventTrack.event("clock_in_event", "key_name", context.getString(R.string.location_sign_in));
        context.startActivityForResult(new Intent(context, LocationSignInActivity.class).putExtra("data", data), BaseConstant.WEB_VIEW_LOCATION_SIGN_IN);
    }

    /**
     * 通知页面获取打卡信息
     */
    public void locationSignIn() {
        // Posted to the main looper because evaluateJavascript must run on the UI thread, so this
        // method can be called from any thread; the page's return value is only logged.
        new Handler(Looper.getMainLooper()).post(() ->
                webView.evaluateJavascript("javascript:getClockInInfo()",
                        value -> HLog.e("XueNote : getClockInInfo " + value)));
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void CallbackUserInfo() {
        // Only Phone is sent, so the loop below produces a single pair, e.g. a phone value p gives
        // "?Phone=p".
        Map<String, String> param = new HashMap<>();
        param.put("Phone", UserManager.getUserPhone());

        StringBuilder sb = new StringBuilder();
        for (String key : param.keySet()) {
            // The first pair starts with "?" while the builder is still empty; any later pair
            // starts with "&".
            sb.append(TextUtils.isEmpty(sb) ? "?" : "&");
            sb.append(key).append("=").append(param.get(key));
        }

        NetUtils.getInstance().get(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_IDENTITY + sb, new IRequestCallback() {
            @Override
            public void onSuccess(String result) {
                HttpResponse2 bean = GsonUtil.fromJson(result, HttpResponse2.class);
                // The Gson bean supplies only the status code and info message; Data is read again
                // from the raw JSON so it can be forwarded as text whatever its shape.
                if (bean != null && bean.getStatusCode() == 200) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Without a Data key, nothing is shown and nothing is sent to the page.
                        if (!object.has("Data")) {
                            return;
                        }

                        String data = object.getString("Data");
                        // getString renders a JSON null as the text "null", so both that and an
                        // empty value count as no identity, and the server's info message is shown
                        // in a confirm dialog instead.
                        if (TextUtils.isEmpty(data) || TextUtils.equals(data, "null")) {
                            new XPopup.Builder(context)
                                    .isViewMode(true)
                                    .asConfirm("提示", bean.getInfo(), null, "确认",
                                            null, null, true).show();
                            return;
                        }

                        UserManager.saveGoodTeacherIdentity(data);
                        // The identity is saved locally first, then passed to getUserInfo as a
                        // string literal; JSONObject.quote escapes quotes and backslashes so the
                        // JSON text fits inside the script.
                        String script = "javascript:getUserInfo(" + JSONObject.quote(data) + ")";
                        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script,
                                value -> HLog.e("XueNote : getUserInfo " + value)));
                    } catch (Exception e) {
                        // Parse errors are only logged; the page receives no call.
                        e.printStackTrace();
                    }
                }
            }

            // Server errors and network failures do nothing here, so getUserInfo is not called in
            // those cases.
            @Override
            public void onError(String message, String success) {
            }

            @Override
            public void onFailure(Throwable ex) {
            }
        });
    }

    /**
     * 选择文件
     */
    @JavascriptInterface
    public void CallbackUploadFile(String data) {
        // A missing OType, fileType or callback key, or a fileType that is not a number, makes the
        // JSONObject getters throw; the catch below only logs it.
        try {
            JSONObject object = new JSONObject(data);
            String uType = object.getString("OType");
            int fileType = object.getInt("fileType");
            String callBackName = object.getString("callback");

            // fileType 0 to 3 opens the gallery picker for all media, images, video or audio, and
            // 4 opens the system document picker. Any other value shows a not-supported toast and
            // leaves the stored OType and callback unchanged.
            if (!Arrays.asList(0, 1, 2, 3, 4).contains(fileType)) {
                ToastUtil.showToast(R.string.good_teacher_operate_not_support);
                return;
            }

            // These are stored only after validation; an upload batch started later reads them
            // when it is submitted.
            callBack = callBackName;
            OType = uType;
            if (fileType == 0 || fileType == 1 || fileType == 2 || fileType == 3) {
                int selectType;
                if (fileType == 0) {
                    selectType = SelectMimeType.ofAll();
                } else if (fileType == 1) {
                    selectType = SelectMimeType.ofImage();
                } else if (fileType == 2) {
                    selectType = SelectMimeType.ofVideo();
                } else {
                    selectType = SelectMimeType.ofAudio();
                }

                PictureSelector.create(context)
                        .openGallery(selectType)
                        .setFilterMinFileSize(1L)
                        .setFilterMaxFileSize(200 * 1024 * 1024L)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isWithSelectVideoImage(true)
                        .setMaxSelectNum(9)
                        .setMaxVideoSelectNum(9)
                        .isDisplayCamera(false)
                        .isFastSlidingSelect(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // A null or empty result does nothing: no loading popup appears
                                // and the page gets no reply. Cancel likewise sends nothing.
                                if (result == null || result.isEmpty()) {
                                    return;
                                }

                                // getRealPath gives a file system path, which the upload wraps in
                                // a File.
                                List<String> paths = result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList());
                                uploadAndCallbackWrapper(paths);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                // Office, PDF, RAR and ZIP types, offered to the document picker through
                // EXTRA_MIME_TYPES.
                String[] FilePath = new String[]{
                        "application/msword", // doc
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // docx
                        "application/vnd.ms-excel", //xls
                        "application/x-excel", //xls
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // xlsx
                        "application/vnd.ms-powerpoint", // ppt
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // pptx
                        "application/pdf",
                        "application/x-rar-compressed",
                        "application/zip"
                };

                Intent intent;
                // ACTION_OPEN_DOCUMENT is used from KitKat onward; older devices fall back to
                // ACTION_GET_CONTENT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                }
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, FilePath);
                intent.setType(FilePath.length > 1 ? "*/*" : FilePath[0]);
                // The chosen documents come back to the host activity under
                // WEB_VIEW_SELECT_DOCUMENT, not to this class.
                context.startActivityForResult(intent, BaseConstant.WEB_VIEW_SELECT_DOCUMENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载并上传所选文件
     */
    public void uploadAndCallbackWrapper(List<String> paths) {
        // The loading popup is shown before any task is submitted; hideLoading runs when the last
        // upload of the batch reports back.
        showLoading();
        uploadAndCallbackDelayed(paths);
    }

    private void uploadAndCallbackDelayed(List<String> paths) {
        // Null or empty input returns before any upload is submitted.
        if (paths == null || paths.isEmpty()) {
            return;
        }

        // Upload callbacks may arrive on different threads, so results go into a synchronized list
        // and completions are counted with an AtomicInteger.
        List<Object> result = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger integer = new AtomicInteger(0);
        String cb = callBack;

        for (String path : paths) {
            Map<String, String> param = new HashMap<>();
            // OType is read at submission time and placed in a fresh map for each path, since each
            // task keeps its own map after the loop moves on.
            param.put("OType", OType);

            Map<String, File> fileMap = new HashMap<>();
            fileMap.put("file", new File(path));

            // Each file is a separate multipart POST, with form field OType and file part "file",
            // run as its own pool task.
            threadPoolExecutor.execute(() -> NetUtils.getInstance().postFile(
                    GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_FILE_UPLOAD,
                    param, fileMap, new IRequestCallback() {
                        @Override
                        public void onSuccess(String result1) {
                            GoodTeacherFile bean = GsonUtil.fromJson(result1, GoodTeacherFile.class);
                            // Only a 200 status with non-null Data adds an entry. Any other
                            // response still counts toward completion below, so a failed file is
                            // simply absent from the list.
                            if (bean != null && bean.getStatusCode() == 200 && bean.getData() != null) {
                                // The callback name is attached to each file entry, read when the
                                // batch was submitted.
                                result.add(bean.getData().setCallback(cb));
                            }

                            // Every callback path increments the counter, so the batch finishes on
                            // whichever response comes last. For example, with 3 paths where 2
                            // succeed and 1 errors, the third callback sends a 2-entry list;
                            // entries follow completion order, not selection order.
                            if (integer.incrementAndGet() == paths.size()) {
                                hideLoading();

                                // The list is serialized to JSON and then quoted, so getUploadFile
                                // receives a JSON string that the page must parse, not an object.
                                String script = "javascript:getUploadFile(" + JSONObject.quote(GsonUtil.toJson(result)) + ")";
                                new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script,
                                        value -> HLog.e("XueNote : getUploadFile " + value)));
                            }
                        }

                        @Override
                        public void onError(String message, String success) {
                            // An error response adds no entry but still counts, so the batch can
                            // still finish.
                            if (integer.incrementAndGet() == paths.size()) {
                                hideLoading();

                                String script = "javascript:getUploadFile(" + JSONObject.quote(GsonUtil.toJson(result)) + ")";
                                new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script,
                                        value -> HLog.e("XueNote : getUploadFile " + value)));
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex) {
                            // A network failure is counted the same way as an error response.
                            if (integer.incrementAndGet() == paths.size()) {
                                hideLoading();

                                String script = "javascript:getUploadFile(" + JSONObject.quote(GsonUtil.toJson(result)) + ")";
                                new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script,
                                        value -> HLog.e("XueNote : getUploadFile " + value)));
                            }
                        }
                    }));
        }
    }


    private void showLoading() {
        // Returns early if the popup is already visible.
        if (loading.isShowing()) {
            return;
        }

        // Posted to the decor view so showAtLocation runs on the UI thread; any failure to show is
        // only logged.
        context.getWindow().getDecorView().post(() -> {
            try {
                loading.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void hideLoading() {
        try {
            // Dismissed through the popup view's own post, so this can be called from an upload
            // callback thread. Both layers ignore exceptions, so a popup that is already gone or
            // has no view root causes nothing.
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
