/*
 * Gives callers one entry point for HTTP requests: each method passes the URL through generateUrl,
 * fetches the current IRequestManager from RequestFactory and forwards the call to it. The
 * caller's callback is wrapped in an anonymous IRequestCallback that drops every outcome when the
 * caller passed null, so a null callback is allowed. The returned Call is the one the manager
 * produced, so callers can cancel it. No request state is kept here; the singleton holds no field
 * besides itself.
 */
package cn.selritor.note.net;

import android.content.Context;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

/**
 * 网络框架的封装，是{@link OkHttpRequestManager}的代理类
 * 真正使用这个类即可
 */
public class NetUtils {
    /**
     * Lazily created by getInstance; the methods keep no state, so one instance serves every
     * caller.
     */
    private static NetUtils mInstance;

    public static NetUtils getInstance() {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (NetUtils.class) {
                if (mInstance == null) {
                    mInstance = new NetUtils();
                }
            }
        }
        return mInstance;
    }

    public Call get(String url, IRequestCallback callback) {
        url = generateUrl(url);
        // The wrapper forwards onSuccess, onError and onFailure unchanged; which thread they
        // arrive on is decided by the manager, not here.
        return RequestFactory.getRequestManager().get(url, new IRequestCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorMsg, String result) {
                if (callback != null) {
                    callback.onError(errorMsg, result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    public Call postFile(String url, Map<String, String> params, Map<String, File> paramFiles, IRequestCallback callback) {
        url = generateUrl(url);
        // Both maps go to the manager as they are; the OkHttp implementation iterates them, so
        // neither may be null.
        return RequestFactory.getRequestManager().postFile(url, params, paramFiles, new IRequestCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorMsg, String result) {
                if (callback != null) {
                    callback.onError(errorMsg, result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    public Call postForm(String url, Map<String, String> params, IRequestCallback callback) {
        url = generateUrl(url);
        // The OkHttp implementation still sends keys whose value is null, with an empty value.
        return RequestFactory.getRequestManager().postForm(url, params, new IRequestCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorMsg, String result) {
                if (callback != null) {
                    callback.onError(errorMsg, result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    public Call post(String url, String requestBodyJson, IRequestCallback callback, Context context) {
        url = generateUrl(url);
        // The context is handed through to the manager untouched.
        return RequestFactory.getRequestManager().post(url, requestBodyJson, new IRequestCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorMsg, String result) {
                if (callback != null) {
                    callback.onError(errorMsg, result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        }, context);
    }

    public Call post(String url, String requestBodyJson, String tag, IRequestCallback callback, Context context) {
        url = generateUrl(url);
        // The tag travels to the manager, and the OkHttp implementation attaches it to the
        // Request.
        return RequestFactory.getRequestManager().post(url, requestBodyJson, tag, new IRequestCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorMsg, String result) {
                if (callback != null) {
                    callback.onError(errorMsg, result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        }, context);
    }

    // 生成url
    private String generateUrl(String url) {
        // Returns the URL unchanged, so requests go to exactly the URL given; every public method
        // calls this first, making it the single place where all URLs could be altered.
        return url;
    }

}
