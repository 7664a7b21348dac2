/*
 * Makes two server calls through NetUtils: getAccessToken fetches a token, and handwriting posts
 * one image file with that token as a multipart upload. Both replies go through data, which keeps
 * the data field only when code is 200. The token call turns any failure into null, and the image
 * call turns any failure into the string error.
 */
package cn.selritor.note.net.ocr;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.NetUtils;

/**
 * Handwriting recognition through the app's server: a token first, then one picture per request.
 */
public class HandWriteRequest {
    /**
     * These paths are relative to GlobalUrl.BASE_URL, which each call prepends.
     */
    public static String API_OCR_ACCESS_TOKEN = "/front/ocr/getAccessToken";
    public static String API_OCR_HANDWRITING = "/front/ocr/handwriting";

    /**
     * Gives the token, or null when none could be had.
     */
    public static void getAccessToken(HandWriteCallback callback) {
        NetUtils.getInstance().get(GlobalUrl.BASE_URL + API_OCR_ACCESS_TOKEN, new IRequestCallback() {
            @Override
            public void onSuccess(String responseString) {
                // A reply that arrives without code 200 still yields null through data.
                callback.onResult(data(responseString));
            }

            @Override
            public void onError(String code, String errorMsg) {
                callback.onResult(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Gives the recognized text of the picture, or "error".
     */
    public static void handwriting(File file, String token, HandWriteCallback callback) {
        // The token is sent as the form field access_token and the picture as the file part image.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        Map<String, File> files = new HashMap<>();
        files.put("image", file);
        NetUtils.getInstance().postFile(GlobalUrl.BASE_URL + API_OCR_HANDWRITING, params, files, new IRequestCallback() {
            @Override
            public void onSuccess(String responseString) {
                String words = data(responseString);
                // data returns null for a code other than 200 or for a null data field, and both
                // cases become error.
                callback.onResult(words == null ? "error" : words);
            }

            @Override
            public void onError(String code, String errorMsg) {
                callback.onResult("error");
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onResult("error");
            }
        });
    }

    private static String data(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // A missing code reads as 0 and fails this check. For example, {"code":200,"data":"x"}
            // gives x, {"code":500} gives null, and text that is not JSON ends in the catch with
            // null.
            if (object.optInt("code") != 200) return null;
            return object.isNull("data") ? null : object.getString("data");
        } catch (Exception e) {
            return null;
        }
    }
}
