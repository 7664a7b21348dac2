/*
 * Rewrites any request whose body is a ListRequestBody into one whose body is that object as Gson
 * JSON; every other request passes through untouched.
 */
package cn.selritor.note.net;

import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ListIntercept implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        if (requestBody instanceof ListRequestBody) {
            HLog.e("ListRequestBody的请求");
            String json = GsonUtil.toJson((ListRequestBody) requestBody);
            RequestBody nowBody = RequestBody.create(MediaType.parse("application/json"), json);
            // post() also sets the method, so the rewritten request is always a POST, whatever
            // method it had before.
            request = request.newBuilder().post(nowBody).build();
        }
        //执行操作
        return chain.proceed(request);
    }
}
