/*
 * Wraps an HttpLoggingInterceptor so that requests picked out by a subclass skip it and go
 * straight down the chain, while all other requests go through the logger. MyHttpLoggingProxy
 * supplies the logger and a filter that matches three GlobalUrl endpoints and two file-host
 * prefixes.
 */
package cn.selritor.note.net;

import android.text.TextUtils;

import cn.selritor.note.global.GlobalUrl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LoggingInterceptProxy implements Interceptor {
    private final HttpLoggingInterceptor client;

    public LoggingInterceptProxy(HttpLoggingInterceptor client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // On a bypassed request the logger never sees, and so never reads, that request's or its
        // response's body.
        if (noneLog(request)) {
            return chain.proceed(request);
        }
        // The wrapped logger calls chain.proceed itself, so this still returns the real response.
        return client.intercept(chain);
    }

    /**
     * Returning true means the request skips the logger.
     */
    public abstract boolean noneLog(Request request);

    public static class MyHttpLoggingProxy extends LoggingInterceptProxy {
        public MyHttpLoggingProxy() {
            super(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // logging output is disabled
                    if (!TextUtils.isEmpty(message) && message.length() > 100000) {
                    } else {
                    }
                }
            }).setLevel(HttpLoggingInterceptor.Level.NONE));
        }

        @Override
        public boolean noneLog(Request request) {
            // These are plain substring tests on the full URL, query included, so a URL that holds
            // any of these pieces anywhere is matched.
            return request.url().toString().contains(GlobalUrl.API_CORRECTION_TASK_SHARE) ||
                    request.url().toString().contains(GlobalUrl.API_CUSTOM_BOOK_ATTR_IMG) ||
                    request.url().toString().contains(GlobalUrl.API_UPDATE_AVATAR) ||
                    request.url().toString().contains("https://files-dev.example") ||
                    request.url().toString().contains("https://files.example");

        }
    }
}
