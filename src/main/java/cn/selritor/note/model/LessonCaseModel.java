/*
 * Requests for the files of a lesson-preparation node: uploading local files and binding them to
 * the node, listing them, checking their conversion status, deleting one, and importing from cloud
 * records. A node is identified by preparationId, sectionId (sent as preparationTimeId) and caseId
 * (sent as preparationCaseId), plus the type and flow type. upload is the only method that chains
 * calls. For each file it runs FileUploader and then a bind request, one file at a time, and
 * reports to the caller once at the end.
 */
package cn.selritor.note.model;

import android.app.Activity;

import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.activity.lesson.group.LessonGroupFileFragment;
import cn.selritor.note.activity.lesson.group.LessonNodeFileBean;
import cn.selritor.note.activity.lesson.group.LessonNodeFileStatusBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.FileUploader;

import java.util.List;

/**
 * 集体备课-节点文件-数据请求
 */
public class LessonCaseModel extends BaseModel {

    /**
     * 逐个上传文件并绑定到节点，全部完成后回调
     */
    public void upload(Activity context, String preparationId, String sectionId, String caseId, int type, int groupFlowType, List<String> localPaths, IResponseView iResponse) {
        // This is also where the recursion ends: after the last file is bound, the call with the
        // empty list reports success with an empty BaseBean.
        if (localPaths == null || localPaths.isEmpty()) {
            iResponse.onSuccess(new BaseBean());
            return;
        }
        // Handles the head of the list now and keeps the tail for the next round. subList is a
        // view over the caller's list, so that list must not be structurally changed while the
        // upload runs.
        String path = localPaths.get(0);
        List<String> rest = localPaths.subList(1, localPaths.size());
        // Only one file is in flight at a time. The next file does not start until this one is
        // both uploaded and bound.
        FileUploader.upload(path, new IResponse<LessonFileBean>() {
            @Override
            public void onSuccess(LessonFileBean data) {
                // Binds the uploaded file's id to the node with isGroup true. This is the same
                // endpoint selectCloudBook posts to.
                new RequestParams().setUrl(GlobalUrl.API_UTIL_FILE_BIND_TRANSFER)
                        .setMethod(RequestMethod.POST_JSON)
                        .addParams("isGroup", true)
                        .addParams("preparationId", preparationId)
                        .addParams("preparationTimeId", sectionId)
                        .addParams("preparationCaseId", caseId)
                        .addParams("fileId", data.getData().getId())
                        .addParams("type", type)
                        .addParams("flowType", groupFlowType)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .setOnResponseClass(BaseBean.class)
                        .setOnResponse(new IResponse<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                // Recurses with the tail. For paths [a, b, c] the order is: upload
                                // a, bind a, upload b, bind b, upload c, bind c, then the
                                // empty-list call reports success.
                                upload(context, preparationId, sectionId, caseId, type, groupFlowType, rest, iResponse);
                            }

                            @Override
                            public void onFailure(String errorCode, String errorInfo) {
                                // A failed bind ends the chain. Files already bound stay bound,
                                // and the remaining files are never sent.
                                iResponse.onFailure(errorCode, errorInfo);
                            }
                        })
                        .request();
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                // A failed upload is reported the same way. iResponse hears either one failure or,
                // at the end, one success.
                iResponse.onFailure(errorCode, errorInfo);
            }
        });
    }

    /**
     * 节点文件列表
     */
    public void getNodeFile(String preparationId, String sectionId, String caseId, int type, int groupFlowType, IResponseView iResponse) {
        // A GET that names the node by all five keys. The reply is read as LessonNodeFileBean.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_NODE_FILE)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", preparationId)
                .addParams("preparationTimeId", sectionId)
                .addParams("preparationCaseId", caseId)
                .addParams("type", type)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonNodeFileBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 节点文件转换状态
     */
    public void loopNodeFileStatus(String preparationId, String sectionId, String caseId, int type, int groupFlowType, IResponse iResponse) {
        // Takes a plain IResponse rather than an IResponseView and sends one status request per
        // call. Any repeated polling is left to the caller.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_NODE_FILE_STATUS)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", preparationId)
                .addParams("preparationTimeId", sectionId)
                .addParams("preparationCaseId", caseId)
                .addParams("type", type)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonNodeFileStatusBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 删除节点文件
     */
    public void deleteFile(String id, String sectionId, IResponseView iResponse) {
        // Identifies the file by its id together with the section, which is sent as
        // preparationTimeId.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_NODE_FILE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .addParams("preparationTimeId", sectionId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 云记录引入
     */
    public void selectCloudBook(LessonGroupFileFragment.RequestBody body, IResponseView iResponse) {
        // addParamsClass sends the fields of the given body rather than single keys. It posts to
        // the same bind endpoint that upload uses.
        new RequestParams().setUrl(GlobalUrl.API_UTIL_FILE_BIND_TRANSFER)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(body)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
