/*
 * Wraps each response body so that reading it reports a percent to the listener registered for the
 * request's URL. Listeners live in a static synchronized map keyed by the URL string; callers add
 * one before the load and remove it afterwards. Progress is bytes read over content length,
 * counted while the consumer reads, and end of stream calls onComplete.
 */
package cn.selritor.note.util.Glide.progress;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the download progress of Glide's requests to the listener added for their URL.
 */
public class ProgressInterceptor implements Interceptor {
    /**
     * Public, static and replaceable; addListener recreates the map if it has been set to null.
     */
    public static Map<String, ProgressListener> listenerMap = Collections.synchronizedMap(new HashMap<>());

    public static void addListener(String url, ProgressListener listener) {
        if (listenerMap == null) {
            listenerMap = Collections.synchronizedMap(new HashMap<>());
        }
        listenerMap.put(url, listener);
    }

    public static void removeListener(String url) {
        if (listenerMap != null) {
            listenerMap.remove(url);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The key is the full URL text, so a listener must be added under exactly this string to
        // receive reports.
        String url = chain.request().url().toString();
        ResponseBody body = response.body();
        if (body == null) return response;
        // newBuilder keeps the status and headers and only swaps in the counting body.
        return response.newBuilder().body(new ProgressResponseBody(url, body)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is built lazily only once, so all reads share the same counters.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;
                    int last = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        long total = contentLength();
                        // The map is read into a local so that a null assigned between the check
                        // and the get cannot break the lookup.
                        Map<String, ProgressListener> map = listenerMap;
                        ProgressListener listener = map == null ? null : map.get(url);
                        if (count == -1) {
                            if (listener != null) listener.onComplete();
                        } else {
                            read += count;
                            // An unknown length (-1) or empty body gives 0; otherwise, e.g. 512 of
                            // 2048 bytes read gives 25.
                            int progress = total > 0 ? (int) (read * 100 / total) : 0;
                            // Reports only when the percent changes, so many small reads within
                            // one percent produce a single call.
                            if (listener != null && progress != last) {
                                last = progress;
                                listener.onProgress(progress);
                            }
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
