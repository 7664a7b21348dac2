/*
 * Contract for issuing HTTP calls: each method starts a request and returns its okhttp3 Call, with
 * the outcome reported through the given IRequestCallback.
 */
package cn.selritor.note.net;

import android.content.Context;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

public interface IRequestManager {

    Call get(String url, IRequestCallback requestCallback);

    /**
     * 表单形式提交
     *
     * @param url
     * @param params
     * @param paramFiles
     */
    Call postFile(String url, Map<String, String> params, Map<String, File> paramFiles, IRequestCallback requestCallback);

    Call postForm(String url, Map<String, String> params, IRequestCallback requestCallback);

    Call post(String url, String requestBodyJson, IRequestCallback requestCallback, Context context);

    /**
     * Same as the JSON post above, plus a tag string for the request.
     */
    Call post(String url, String requestBodyJson, String tag, IRequestCallback requestCallback, Context context);
}
