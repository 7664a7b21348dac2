/*
 * Uploads a local file in two requests. upload() first asks the app API for upload parameters for
 * the file's name, then generateFileId() posts the file as multipart form data to the host given
 * in those parameters. The second request's result, parsed as LessonFileBean, goes straight to the
 * caller's callback. If the first request fails, that failure is forwarded to the callback
 * instead, and the second request is never sent.
 */
package cn.selritor.note.util;

import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.bean.BookOssBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import java.io.File;

/**
 * 文件上传类
 */
public class FileUploader {


    /**
     * 先获取临时上传token
     */
    public static void upload(String filePath, IResponse<LessonFileBean> response) {
        new RequestParams()
                .setUrl(GlobalUrl.API_UTIL_FILE_OSS_TOKEN)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("fileName", Utils.getFileName(filePath))
                .setOnResponseClass(BookOssBean.class)
                .setOnResponse(new IResponse<BookOssBean>() {
                    @Override
                    public void onSuccess(BookOssBean data) {
                        // The upload starts from within the success callback, so it always follows
                        // a successful token response.
                        generateFileId(filePath, data.getData(), response);
                    }

                    @Override
                    public void onFailure(String httpCode, String errorMsg) {
                        response.onFailure(httpCode, errorMsg);
                    }
                })
                .request();
    }

    /**
     * Package-private. It needs the parameters from the token response, and a null data object
     * throws at its first getter.
     */
    static void generateFileId(String filePath, BookOssBean.DataBean data, IResponse<LessonFileBean> response) {
        new RequestParams()
                .setUrl(data.getHost())
                .setMethod(RequestMethod.POST_FILE)
                .setChildThread(true)
                .addHeaders("custom_header_timeout", "true")
                .addParamFiles("file", new File(filePath))
                .addParams("OSSAccessKeyId", data.getAccessId())
                .addParams("policy", data.getPolicy())
                .addParams("signature", data.getSignature())
                .addParams("callback", data.getCallback())
                .addParams("host", data.getHost())
                .addParams("key", data.getKey())
                .addParams("dir", data.getDir())
                .addTag("request_upload_tag")
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonFileBean.class)
                .setOnResponse(response)
                .request();
    }
}
