/*
 * Performs the HTTP calls behind IRequestManager with OkHttp: each public method builds a Request
 * carrying the same three headers and enqueues it asynchronously. GET, form and JSON posts share
 * one client and go through addCallBack, which reads the body as a ResultData envelope, filters
 * error codes and delivers results on the main thread. File uploads use their own long-timeout
 * client with a simpler check, and deliver callbacks directly on OkHttp's worker thread.
 * postErrorMsg and postSuccessful carry that thread choice for both paths.
 */
package cn.selritor.note.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.selritor.note.activity.UpgradeActivity;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.ResultData;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.util.ActivityManager;
import cn.selritor.note.util.HLog;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OkHttpRequestManager implements IRequestManager {

    /**
     * Shared client for every request except postFile, which builds its own.
     */
    private final OkHttpClient okHttpClient = OkHttpRequest.S_OK_HTTP_CLIENT;

    private static final MediaType TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    public static OkHttpRequestManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Adds token, source and versionCode headers; the token is read from UserManager when the
     * request is built, so each request carries whatever token is current at that moment.
     */
    private Request.Builder addHeader(String url, Request.Builder builder) {
        builder.addHeader("token", UserManager.getToken());
        builder.addHeader("source", String.valueOf(BaseConstant.PLATFORM_APP_PHONE));
        builder.addHeader("versionCode", String.valueOf(15));
        return builder;
    }

    @Override
    public Call get(String url, IRequestCallback requestCallback) {
        Request request = addHeader(url, new Request.Builder().url(url)).get().build();
        return addCallBack(requestCallback, request);
    }


    @Override
    public Call postFile(String url, Map<String, String> params, Map<String, File> paramFiles, IRequestCallback requestCallback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //构造基本键值对数据
        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
        }
        //构造多个上传文件
        for (String key : paramFiles.keySet()) {
            builder.addFormDataPart(key, paramFiles.get(key).getName(),
                    RequestBody.create(MediaType.parse("file/*"), paramFiles.get(key)));
        }
        Request request = addHeader(url, new Request.Builder().url(url)).post(builder.build()).build();
        // A new client is built for each upload with ten-minute connect, write and read timeouts;
        // it does not share okHttpClient's settings.
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES).writeTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES);
        //证书
        SSLSocketFactory sslSocketFactory = OkhttpUtils.setCertificates();
        X509TrustManager x509TrustManager = OkhttpUtils.getX509TrustManager();
        // requireNonNull throws NullPointerException here, before any request is sent, if either
        // SSL object is null.
        builder1.sslSocketFactory(Objects.requireNonNull(sslSocketFactory), Objects.requireNonNull(x509TrustManager));
        Call call = builder1.build().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // The true flag makes callbacks on this path run on OkHttp's callback thread, not
                // the main thread, so callers must switch threads before touching views.
                postErrorMsg(requestCallback, e, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = "";
                if (response.code() == 200) {
                    try {
                        json = response.body().string();

                        // A body that ResultData cannot parse is reported as a parse error; the
                        // parsed codes are not inspected on this path.
                        ResultData resultData = new ResultData(json);
                    } catch (Exception e) {
                        e.printStackTrace();  //输出到控制台
                        postErrorMsg(requestCallback, new IOException("数据解析异常"), true);
                        return;
                    }
                    // An empty body gets no callback at all.
                    if (json.length() > 0) {
                        postSuccessful(requestCallback, json, true);
                        HLog.e(json);
                    }
                } else {
                    // Non-200 responses are closed and reported with the HTTP reason phrase.
                    response.close();
                    postErrorMsg(requestCallback, new IOException(response.message()), true);
                }

            }

        });
        return call;
    }

    @Override
    public Call postForm(String url, Map<String, String> params, IRequestCallback requestCallback) {
        // Values are added with addEncoded, so they must already be URL-encoded; a null value is
        // sent empty, so {a=null} becomes a=.
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            if (params.get(key) != null) {
                builder.addEncoded(key, params.get(key).toString());
            } else {
                builder.addEncoded(key, "");
            }
        }
        RequestBody formBody = builder.build();
        Request request = addHeader(url, new Request.Builder().url(url)).post(formBody).build();
        return addCallBack(requestCallback, request);
    }

    @Override
    public Call post(String url, String requestBodyJson, IRequestCallback requestCallback, Context context) {
        RequestBody body = RequestBody.create(TYPE_JSON, requestBodyJson);
        Request request = addHeader(url, new Request.Builder().url(url)).post(body).build();
        return addCallBack(requestCallback, request);
    }

    @Override
    public Call post(String url, String requestBodyJson, String tag, IRequestCallback requestCallback, Context context) {
        RequestBody body = RequestBody.create(TYPE_JSON, requestBodyJson);
        Request request = addHeader(url, new Request.Builder().url(url)).tag(tag).post(body).build();
        return addCallBack(requestCallback, request);
    }

    private Call addCallBack(IRequestCallback requestCallback, Request request) {
        // The shared client queues the call; OkHttp runs this callback on its own thread, and
        // every outcome below is posted to the main looper.
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                e.printStackTrace();
                postErrorMsg(requestCallback, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                String json = "";
                if (response.code() == 200) {
                    try {
                        json = response.body().string();
                        ResultData  resultData = new ResultData(json);

                        // Envelope rules, traced: code 0 with status 0 or 200 and result empty or
                        // "success" succeeds; code 0 with status 500 reports errorInfo; code 0
                        // with result "fail" reports errorMsg; a nonzero code other than
                        // CODE_SUCCESS fails with message, while a nonzero code equal to
                        // CODE_SUCCESS falls through to success.
                        if (resultData.getCode() != 0) {
                            // These codes end the request without calling the callback; an
                            // EventBean built with 30 is posted on the default EventBus instead.
                            if (resultData.getCode() == 5026 || resultData.getCode() == 401) {
                                // Token 失效
                                EventBus.getDefault().post(new EventBean(30));
                                return;
                            } else if (resultData.getCode() == 402) {
                                // 402 also ends without a callback: UpgradeActivity is launched
                                // from the current activity, and nothing happens when there is
                                // none.
                                Activity activity = ActivityManager.getInstance().currentActivity();
                                if (activity == null) {
                                    return;
                                }
                                Intent intent = new Intent(activity, UpgradeActivity.class);
                                // CLEAR_TOP with SINGLE_TOP reuses an UpgradeActivity already in
                                // the task instead of stacking a second one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                return;
                            } else if (resultData.getCode() != ResultData.CODE_SUCCESS) {
                                // 服务端出错，手动定义错误信息
                                postErrorMsg(requestCallback, new IOException(resultData.getMessage()));
                                return;
                            }
                        } else {
                            // 服务端出错，手动定义错误信息
                            if (resultData.getStatus() != 0 && resultData.getStatus() != 200) {
                                postErrorMsg(requestCallback, new IOException(resultData.getErrorInfo()));
                                return;
                            }

                            if (!TextUtils.isEmpty(resultData.getResult()) && !TextUtils.equals(resultData.getResult(), "success")) {
                                postErrorMsg(requestCallback, new IOException(resultData.getErrorMsg()));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // 数据解析异常
                        e.printStackTrace();  //输出到控制台
                        // Any exception while reading or parsing, including a null body, is
                        // reported with this fixed parse-error message.
                        postErrorMsg(requestCallback, new IOException("数据解析异常"));
                        return;
                    }
                    // If an empty body gets this far, no callback is made.
                    if (json.length() > 0) {
                        OkHttpRequestManager.postSuccessful(requestCallback, json);
                    }
                } else {
                    response.close();
                    OkHttpRequestManager.postErrorMsg(requestCallback, new IOException(response.message()));
                }
            }
        });
        return call;
    }

    /**
     * The optional childThread flag picks the thread: true calls onFailure at once on the calling
     * thread; omitted or false posts it to the main looper through a new Handler. A null callback
     * drops the error.
     */
    private static void postErrorMsg(IRequestCallback callback, final Exception msg, boolean... childThread) {
        if (callback != null) {
            if (childThread != null && childThread.length > 0 && childThread[0]) {
                callback.onFailure(msg);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(msg));
            }
        }
    }

    /**
     * Same thread choice and null handling as postErrorMsg, applied to onSuccess with the raw body
     * string.
     */
    private static <T> void postSuccessful(IRequestCallback callback, final String content, boolean... childThread) {
        if (callback != null) {
            if (childThread != null && childThread.length > 0 && childThread[0]) {
                callback.onSuccess(content);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(content));
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final OkHttpRequestManager INSTANCE = new OkHttpRequestManager();
    }
}
