/*
 * Reports upload progress in percent. writeTo sends the wrapped body's bytes through a counting
 * sink placed over OkHttp's sink, and after each chunk reports bytes written over content length.
 */
package cn.selritor.note.util.Glide.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Request body that reports the upload progress of the body it wraps, in percent.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final OnUploadProgressListener listener;

    public interface OnUploadProgressListener {
        void onProgress(int progress);
    }

    public ProgressRequestBody(RequestBody body, OnUploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once per write; an unknown (-1) or zero length means no progress is
        // reported.
        long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null && total > 0) {
                    // For example, 3000 of 12000 bytes written gives 25. The listener is called on
                    // every chunk, so the same percent can repeat.
                    listener.onProgress((int) (written * 100 / total));
                }
            }
        });
        body.writeTo(progressSink);
        // The flush pushes the buffered tail through to the real sink; without it the last bytes
        // would stay in the wrapper's buffer.
        progressSink.flush();
    }
}
