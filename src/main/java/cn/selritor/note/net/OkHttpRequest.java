/*
 * Turns a RequestParams into an OkHttp request, sends it asynchronously, and hands the result or
 * an error code to the params' IResponse callback. request() resolves the URL, builds a body that
 * fits the RequestMethod, adds the fixed and caller headers, then passes the request to enqueue.
 * enqueue picks one of two shared clients, reads the reply as a ResultData, and, based on its
 * code, parses the payload or reports a failure. postSuccessful and postErrorMsg run the callback
 * on the main thread unless the params ask for the worker thread. Tags set on the request let
 * cancelByTag and requestIsRunning find a call on either client.
 */
package cn.selritor.note.net;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.selritor.note.activity.UpgradeActivity;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.ResultData;
import cn.selritor.note.broadcast.NetWorkBroadCastReceiver;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.util.ActivityManager;
import cn.selritor.note.util.Glide.progress.ProgressRequestBody;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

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
import org.json.JSONObject;

public class OkHttpRequest {
    /**
     * Default client with 30-second timeouts. ListIntercept is added before the logging proxy, so
     * the logger sees the body after it has been rewritten to JSON.
     */
    public static final OkHttpClient S_OK_HTTP_CLIENT = new OkHttpClient.Builder().connectTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .sslSocketFactory(OkhttpUtils.setCertificates(), OkhttpUtils.getX509TrustManager())
            .addInterceptor(new ListIntercept())
            .addInterceptor(new LoggingInterceptProxy.MyHttpLoggingProxy())
            .build();

    /**
     * Long-timeout client (500 seconds each), used by enqueue only when the request has a
     * non-empty custom_header_timeout header. It has no ListIntercept, so a ListRequestBody sent
     * through it is not rewritten.
     */
    public static final OkHttpClient S_OK_HTTP_CLIENT2 = new OkHttpClient.Builder().connectTimeout(500000, TimeUnit.MILLISECONDS)
            .writeTimeout(500000, TimeUnit.MILLISECONDS)
            .readTimeout(500000, TimeUnit.MILLISECONDS)
            .sslSocketFactory(OkhttpUtils.setCertificates(), OkhttpUtils.getX509TrustManager())
            .addInterceptor(new LoggingInterceptProxy.MyHttpLoggingProxy())
            .build();

    /**
     * Builds "?k1=v1&k2=v2" from the params, or "" when there are none. Null values are skipped,
     * values are appended via toString and URI-encoded, and HashMap gives no key order.
     */
    private static String createGetParams(RequestParams requestParams) {
        HashMap<String, Object> params = requestParams.getParams();
        // With no params the URL is left as it is.
        if (params == null || params.size() == 0) return "";
        StringBuilder paramsBuilder = new StringBuilder("?");
        Iterator<String> keys = params.keySet().iterator();
        while (keys.hasNext()) {
            String str = keys.next();
            if (null == params.get(str)) {
                continue;
            }
            // A length above 1 means a pair already follows the "?", so "&" is only added between
            // pairs. Example: {a=1, b=null, c="x y"} gives "?a=1&c=x%20y" (pair order may vary).
            // If every value is null the result is just "?".
            if (paramsBuilder.length() > 1) {
                paramsBuilder.append("&");
            }
            paramsBuilder.append(str).append("=")
                    .append(Uri.encode(String.valueOf(params.get(str))));
        }
        return paramsBuilder.toString();
    }

    /**
     * Returns null when there are no params. PUT and POST swap in an empty FormBody, while DELETE
     * passes the null through, so that request goes without a body.
     */
    private static FormBody createPostParams(RequestParams requestParams) {
        HashMap<String/*参数名*/, Object/*参数值*/> params = requestParams.getParams();
        if (params == null || params.size() == 0) return null;
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            if (params.get(key) == null) continue;
            // Non-string values are sent as their toString() text.
            builder.add(key, params.get(key).toString());
        }
        return builder.build();
    }


    private static MultipartBody createPostFileParams(RequestParams requestParams, IResponse iResponse) {
        HashMap<String/*参数名*/, Object/*参数值*/> params = requestParams.getParams();
        HashMap<String/*参数名*/, File/*参数值*/> paramFiles = requestParams.getParamFiles();
        if (paramFiles == null || paramFiles.size() == 0) {
            return null;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            if (params.get(key) == null) continue;
            builder.addFormDataPart(key, params.get(key).toString());
        }
        for (String key : paramFiles.keySet()) {
            // With a repeats name set, every file goes under that one field name, and without the
            // progress wrapper. The numbered keys made by addParamFiles only keep the map entries
            // apart. Otherwise the map key is the field name.
            if (!TextUtils.isEmpty(requestParams.getRepeatsFileParamsName())) {
                builder.addFormDataPart(requestParams.getRepeatsFileParamsName(), paramFiles.get(key).getName()
                        , RequestBody.create(MediaType.parse("file/*"), paramFiles.get(key)));
                continue;
            }
            builder.addFormDataPart(key, paramFiles.get(key).getName(),
                    new ProgressRequestBody(RequestBody.create(MediaType.parse("file/*"), paramFiles.get(key)), progress -> {
                        if (iResponse != null) {
                            iResponse.onProgress(progress);
                        }
                    }));
        }
        return builder.build();
    }

    /**
     * The four fixed headers come first. addHeader appends rather than replaces, so a caller
     * header with the same name as a fixed one is sent as a second value. The token is read when
     * the request is built.
     */
    public static Request addHeaders(Request.Builder builder, RequestParams requestParams) {
        builder.addHeader("token", UserManager.getToken());
        builder.addHeader("platform", "android");
        builder.addHeader("source", String.valueOf(BaseConstant.PLATFORM_APP_PHONE));
        builder.addHeader("versionCode", String.valueOf(26));
        HashMap<String, String> headers = requestParams.getHeaders();
        if (headers == null || headers.size() == 0) {
            return builder.build();
        }
        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }
        return builder.build();
    }

    /**
     * 通过tag取消请求(取消对应请求)
     *
     * @param tag
     */
    public static void cancelByTag(String tag) {
        // Requests built without addTag carry the tag "", so a call with "" would match all of
        // them.
        if (tag == null) return;
        HLog.e(tag + " is prepare cancel");
        // Queued and running calls are both scanned on both clients, because enqueue may have put
        // the call on either one.
        for (Call call : S_OK_HTTP_CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                Log.e("rz", "tag = " + call.request().tag() + " cancel queued request url " + call.request().url());
                call.cancel();
            }
        }
        for (Call call : S_OK_HTTP_CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                Log.e("rz", "tag = " + call.request().tag() + " cancel running request url " + call.request().url());
                call.cancel();
            }
        }
        for (Call call : S_OK_HTTP_CLIENT2.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                Log.e("rz", "tag2 = " + call.request().tag() + " cancel queued request url " + call.request().url());
                call.cancel();
            }
        }
        for (Call call : S_OK_HTTP_CLIENT2.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                Log.e("rz", "tag2 = " + call.request().tag() + " cancel running request url " + call.request().url());
                call.cancel();
            }
        }

    }


    /**
     * 请求中
     *
     * @return true表示请求中
     */
    public static boolean requestIsRunning(String tag) {
        // Both clients are checked, since enqueue may have placed the call on either one.
        if (tag == null) return false;
        for (OkHttpClient client : new OkHttpClient[]{S_OK_HTTP_CLIENT, S_OK_HTTP_CLIENT2}) {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    // The method returns at the first match, so later calls on either client are
                    // not checked.
                    HLog.e(tag + " is requesting");
                    return true;
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    HLog.e(tag + " is requesting");
                    return true;
                }
            }
        }
        return false;
    }

    public static Call request(RequestParams requestParams) {
        Request.Builder builder = new Request.Builder();

        String baseUrl = getMyBaseUrl();

        if (requestParams.getUrl().contains("http://") || requestParams.getUrl().contains("https://")) {
            baseUrl = "";
        }
        // Each method sets the URL on the builder; DELETE_L and PUT_L are sent as DELETE and PUT.
        if (requestParams.getMethod() == RequestMethod.GET) {
            // Only GET and HEAD put the params in the query string. The other methods put them in
            // the body.
            builder = builder.url(baseUrl + requestParams.getUrl() + createGetParams(requestParams)).tag(requestParams.getTag()).get();
        } else if (requestParams.getMethod() == RequestMethod.PUT || requestParams.getMethod() == RequestMethod.PUT_L) {
            FormBody putBody = createPostParams(requestParams);
            builder = builder.url(baseUrl + requestParams.getUrl()).tag(requestParams.getTag()).put(
                    putBody != null ? putBody : new FormBody.Builder().build()
            );
        } else if (requestParams.getMethod() == RequestMethod.DELETE || requestParams.getMethod() == RequestMethod.DELETE_L) {
            // DELETE and DELETE_L send form params, or no body at all when there are none.
            builder = builder.url(baseUrl + requestParams.getUrl()).tag(requestParams.getTag()).delete(
                    createPostParams(requestParams)
            );
        } else if (requestParams.getMethod() == RequestMethod.DELETE_JSON) {
            // JSON bodies come from createJsonParams. An empty param map gives an empty body, not
            // "{}".
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), createJsonParams(requestParams));
            builder = builder.url(baseUrl + requestParams.getUrl()).tag(requestParams.getTag()).delete(
                    requestBody
            );
        } else if (requestParams.getMethod() == RequestMethod.PUT_JSON) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), createJsonParams(requestParams));
            builder = builder.url(baseUrl + requestParams.getUrl()).tag(requestParams.getTag()).put(
                    requestBody
            );
        } else if (requestParams.getMethod() == RequestMethod.HEAD) {
            builder = builder.url(baseUrl + requestParams.getUrl() + createGetParams(requestParams)).tag(requestParams.getTag()).head();
        } else if (requestParams.getMethod() == RequestMethod.POST_JSON) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), createJsonParams(requestParams));
            builder = builder.url(baseUrl + requestParams.getUrl()).tag(requestParams.getTag()).post(
                    requestBody
            );
        } else if (requestParams.getMethod() == RequestMethod.POST) {
            FormBody postBody = createPostParams(requestParams);
            builder = builder.url(baseUrl + requestParams.getUrl()).tag(requestParams.getTag()).post(
                    postBody != null ? postBody : new FormBody.Builder().build()
            );
        } else if (requestParams.getMethod() == RequestMethod.POST_JSON_FILE) {
            // Sends the file set with setFile as the raw body, typed as markdown. The params map
            // is not used.
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), requestParams.getFile());
            builder = builder.url(baseUrl + requestParams.getUrl()).tag(requestParams.getTag()).post(
                    requestBody
            );
        } else if (requestParams.getMethod() == RequestMethod.POST_FILE) {
            // The response callback goes in too, so it can get upload progress.
            builder = builder.url(baseUrl + requestParams.getUrl()).tag(requestParams.getTag()).post(
                    createPostFileParams(requestParams, requestParams.getResponseCallback())
            );
        } else if (requestParams.getMethod() == RequestMethod.POST_LIST) {
            // The caller's list, set with addParamsClass, is the body. This is a plain RequestBody,
            // not a ListRequestBody, so ListIntercept leaves it unchanged.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                    createJsonParams(requestParams));
            new ListRequestBody();
            builder = builder.url(baseUrl + requestParams.getUrl()).tag(requestParams.getTag()).post(
                    requestBody
            );
        }
        // Headers are added last, onto whichever builder the method branch set up. The returned
        // Call is what RequestParams.cancel() cancels.
        return enqueue(addHeaders(builder, requestParams), requestParams);
    }

    private static String getMyBaseUrl() {
        return GlobalUrl.BASE_URL;
    }

    /**
     * An object set with addParamsClass takes precedence, and the param map is then ignored. Map
     * entries with null values are dropped. Any exception is printed and gives null.
     */
    private static String createJsonParams(RequestParams requestParams) {
        try {
            if (requestParams.getParamsClass() != null) {
                return GsonUtil.getInstance().toJson(requestParams.getParamsClass());
            }
            JSONObject jsonParams = new JSONObject();
            HashMap<String/*参数名*/, Object/*参数值*/> params = requestParams.getParams();
            if (params == null || params.size() == 0) return "";
            for (String key : params.keySet()) {
                if (null == params.get(key)) {
                    continue;
                }
                jsonParams.put(key, params.get(key));
            }
            return jsonParams.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 直接解析list
     *
     * @param <W>
     * @return
     */
    private static <W> Call enqueue(Request request, final RequestParams requestParams) {
        OkHttpClient client;
        // Only whether this header is present matters; its value is never read as a duration. The
        // header is still sent to the server.
        if (!TextUtils.isEmpty(request.header("custom_header_timeout"))) {
            client = S_OK_HTTP_CLIENT2;
        } else {
            client = S_OK_HTTP_CLIENT;
        }
        Call call = client.newCall(request);
        // Both callbacks run on an OkHttp worker thread. postSuccessful and postErrorMsg decide
        // where the IResponse runs.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport failure is reported with code -10000. No connection is checked
                // first, then a socket timeout, and anything else gets the generic message.
                if (!NetWorkBroadCastReceiver.isConnect()) {
                    postErrorMsg(requestParams, "-10000", "请检查网络");
                } else {
                    if (e instanceof SocketTimeoutException) {
                        postErrorMsg(requestParams, "-10000", "请求超时");
                    } else {
                        postErrorMsg(requestParams, "-10000", "数据请求失败");
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx reply is reported as "code:message", for example "404:Not Found".
                    // The body is closed because it is never read.
                    postErrorMsg(requestParams, "-10000", response.code() + ":" + response.message());
                    response.close();
                    return;
                }
                // string() reads and closes the body, so it can be read only once; jsonString is
                // reused for all parsing below.
                String jsonString = Objects.requireNonNull(response.body()).string();
                ResultData resultData;
                try {
                    resultData = new ResultData(jsonString);
                } catch (Exception e) {
                    // A body that ResultData cannot parse ends the callback here with code -10000.
                    postErrorMsg(requestParams, "-10000", "数据解析异常");
                    return;
                }
                try {
                    // Reached only for 2xx codes other than 200, such as 204. These are always
                    // failures, using the body's code when it is non-zero and the HTTP code
                    // otherwise. For example, 201 with body code 0 is reported as "201".
                    if (response.code() != 200) {
                        try {
                            postErrorMsg(requestParams, String.valueOf(resultData.getCode() != 0 ? resultData.getCode() : response.code()), resultData.getMessage());
                        } catch (Exception e) {
                            postErrorMsg(requestParams, String.valueOf(resultData.getCode() != 0 ? resultData.getCode() : response.code()), "数据请求异常");
                        }
                    } else {
                        if (resultData.getCode() == ResultData.CODE_SUCCESS) {
                            //成功
                            if (requestParams.getResponseClass() == null || (requestParams.getResponseClass() == Object.class && requestParams.getResponseList() == Object[].class)) {//不需要解析
                                postSuccessful(requestParams, jsonString);
                            } else {
                                if (requestParams.getResponseList() == Object[].class) {
                                    Object a = parse(requestParams, jsonString);
                                    postSuccessful(requestParams, a);
                                } else {
                                    W list = parseList(requestParams, jsonString);
                                    postSuccessful(requestParams, list);
                                }
                            }
                        } else {
                            //失败
                            if (resultData.getCode() == 5026 || resultData.getCode() == 401) {
                                postErrorMsg(requestParams, String.valueOf(resultData.getCode() != 0 ? resultData.getCode() : response.code()), resultData.getMessage());
                                EventBus.getDefault().post(new EventBean(30));
                            } else if (resultData.getCode() == BaseConstant.CODE_APP_UPGRADE) {
                                // For 403 with constraint 0 the caller gets the failure, since the
                                // same request would only be answered 403 again; in either case
                                // the upgrade screen opens when an activity is in front.
                                if (resultData.getConstraint() == 0) {
                                    postErrorMsg(requestParams, String.valueOf(resultData.getCode()), resultData.getMessage());
                                }
                                Activity activity = ActivityManager.getInstance().currentActivity();
                                // When the constraint is not 0, no callback is made at all,
                                // whether or not an activity is found.
                                if (activity == null) return;
                                UpgradeActivity.startActivity(activity, null);
                            } else {
                                postErrorMsg(requestParams, String.valueOf(resultData.getCode() != 0 ? resultData.getCode() : response.code()), resultData.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    postErrorMsg(requestParams, String.valueOf(resultData.getCode() != 0 ? resultData.getCode() : response.code()), "数据请求异常");
                }
            }
        });
        return call;
    }

    /**
     * With no callback set, the error is dropped. Otherwise, unless isChildThread is set, the call
     * is posted to the main looper through a new Handler each time.
     */
    private static void postErrorMsg(final RequestParams requestParams, final String code, final String msg) {
        final IResponse responseCallback = requestParams.getResponseCallback();
        if (responseCallback != null) {
            if (requestParams.isChildThread()) {
                responseCallback.onFailure(code, msg);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> responseCallback.onFailure(code, msg));
            }
        }
    }

    /**
     * The data is the raw JSON string, a single parsed object or a parsed array, depending on the
     * branch in enqueue. Threading follows the same rule as postErrorMsg.
     */
    private static <T> void postSuccessful(final RequestParams requestParams, final T data) {
        final IResponse responseCallback = requestParams.getResponseCallback();
        if (responseCallback != null) {
            if (requestParams.isChildThread()) {
                responseCallback.onSuccess(data);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> responseCallback.onSuccess(data));
            }
        }
    }

    private static <T> T parse(RequestParams requestParams, String response) {
        // With no callback there is nobody to deliver to, so parsing is skipped and null is
        // returned. The cast to T is unchecked.
        if (requestParams.getResponseCallback() == null) return null;
        return (T) new ResponseParser<T>().parse(GsonUtil.getInstance(), response, requestParams.getResponseClass());

    }

    private static <W> W parseList(RequestParams requestParams, String response) {
        if (requestParams.getResponseCallback() == null) return null;
        // The array class from setOnResponseList decides the element type. Like parse, it returns
        // null when no callback is set.
        return (W) new ResponseParser<W>().parseList(GsonUtil.getInstance(), response, requestParams.getResponseList());
    }

}
