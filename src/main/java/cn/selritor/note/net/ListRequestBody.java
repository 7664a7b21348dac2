package cn.selritor.note.net;

import java.io.IOException;

import cn.selritor.note.util.GsonUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Body of a list request. ListIntercept turns it into a JSON POST body.
 */
public class ListRequestBody extends RequestBody {
    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.writeUtf8(GsonUtil.toJson(this));
    }
}
