/*
 * Requests for the nodes of the group lesson-preparation flow. They cover node detail and stars,
 * whether files exist and how many, publishing initial, shared and personal cases, rating, quoting
 * a case and undoing the quote, and listing, counting and deleting personal cases. Every method
 * builds one RequestParams against the app API base, using GET for reads and a JSON POST for
 * changes, and answers through the caller's IResponseView. The same keys recur: sectionId is sent
 * as preparationTimeId, caseId as preparationCaseId, and the flow type as flowType. Four methods
 * post to the same publish endpoint and differ only in the parameters they send.
 */
package cn.selritor.note.model;

import cn.selritor.note.activity.lesson.group.LessonNodeDetailBean;
import cn.selritor.note.activity.lesson.group.LessonNodeFileQuantityBean;
import cn.selritor.note.activity.lesson.group.LessonSingleCaseBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BaseMapBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 集体备课-流程节点-数据请求
 */
public class LessonNodeModel extends BaseModel {

    /**
     * 节点详情
     */
    public void nodeDetail(String preparationId, String sectionId, String caseId, int groupFlowType, IResponseView iResponse) {
        // A GET for one node, keyed by preparation, section, case and flow type. The reply is read
        // into LessonNodeDetailBean.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_NODE)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", preparationId)
                .addParams("preparationTimeId", sectionId)
                .addParams("preparationCaseId", caseId)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonNodeDetailBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 点赞数量
     */
    public void nodeStar(String preparationId, int groupFlowType, IResponseView iResponse) {
        // Keyed only by preparation and flow type. The reply is read into the same
        // LessonNodeDetailBean as nodeDetail, so the star count comes back in that bean's shape.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_NODE_STAR)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", preparationId)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonNodeDetailBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 节点是否已有文件
     */
    public void nodeFileExist(String preparationId, String caseId, int groupFlowType, IResponseView iResponse) {
        // Leaves out the section, unlike nodeFileQuantity. The answer is read as a
        // BaseBooleanBean.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_NODE_FILE_EXIST)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", preparationId)
                .addParams("preparationCaseId", caseId)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 节点各类文件数量
     */
    public void nodeFileQuantity(String preparationId, String sectionId, String caseId, int groupFlowType, IResponseView iResponse) {
        // Uses the same four keys as nodeDetail, but the reply is read as
        // LessonNodeFileQuantityBean.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_NODE_FILE_QUANTITY)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", preparationId)
                .addParams("preparationTimeId", sectionId)
                .addParams("preparationCaseId", caseId)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonNodeFileQuantityBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 发布初案
     */
    public void publishInitCase(String preparationId, String sectionId, String caseId, int groupFlowType, IResponseView iResponse) {
        // Posts to the shared publish endpoint with the node keys and flow type. Because the URL
        // is the same as the other publish calls, what gets published is set by these parameters
        // alone.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_PUBLISH)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", preparationId)
                .addParams("preparationTimeId", sectionId)
                .addParams("preparationCaseId", caseId)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 反馈/研讨评星
     */
    public void feedbackStar(String preparationId, String star, int groupFlowType, IResponseView iResponse) {
        // Also posts to the publish endpoint, but sends star in place of the section and case
        // keys. star is passed as a String without any range check.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_PUBLISH)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", preparationId)
                .addParams("star", star)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 引用课备课程
     */
    public void copyCase(String preparationId, int differenceFlowType, int groupFlowType, int source, IResponseView iResponse) {
        // differenceFlowType is sent as copyFlowType and groupFlowType as newFlowType, and source
        // is passed through unchanged. The reply is read as BaseStringBean.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_COPY)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", preparationId)
                .addParams("copyFlowType", differenceFlowType)
                .addParams("newFlowType", groupFlowType)
                .addParams("source", source)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 取消引用课备课程
     */
    public void cancelCase(String preparationId, int differenceFlowType, int groupFlowType, int source, IResponseView iResponse) {
        // Sends the same four fields under the same keys as copyCase, so a caller can pass the
        // values it used there. Only the endpoint and the BaseBean reply differ.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_COPY_CANCEL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", preparationId)
                .addParams("copyFlowType", differenceFlowType)
                .addParams("newFlowType", groupFlowType)
                .addParams("source", source)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 发布共案
     */
    public void publishTogetherCase(String preparationId, String differenceId, String groupId, String caseId, int differenceFlowType, int groupFlowType, IResponseView iResponse) {
        // The widest of the publish calls. differenceId is sent under the key difference and
        // differenceFlowType as copyFlowType, alongside the group id and the case keys.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_PUBLISH)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", preparationId)
                .addParams("difference", differenceId)
                .addParams("groupId", groupId)
                .addParams("preparationCaseId", caseId)
                .addParams("copyFlowType", differenceFlowType)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 个人案例列表
     */
    public void getSingleCaseList(String preparationId, String beComment, int type, int current, IResponseView iResponse) {
        // The page size is fixed at 10 here and cannot be set by the caller. current, beComment
        // and type are passed through as given.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_SINGLE_CASE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", preparationId)
                .addParams("beComment", beComment)
                .addParams("type", type)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonSingleCaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 个人案例各项数量
     */
    public void getSingleCaseListNum(String preparationId, IResponseView iResponse) {
        // Needs only the preparation id. The counts come back in a BaseMapBean.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_SINGLE_CASE_LIST_NUM)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", preparationId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseMapBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 删除个人案例
     */
    public void deleteSingleCase(String id, IResponseView iResponse) {
        // Deletes a personal case by its id alone, with no preparation or flow keys.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_CASE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 发布个人案例
     */
    public void publishSingleCase(String preparationId, String caseId, String sectionId, int type, int groupFlowType, IResponseView iResponse) {
        // The publish call for a personal case. It sends the case and section keys plus type and
        // flow type, posted to the same endpoint as the other publish calls.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_PUBLISH)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", preparationId)
                .addParams("preparationCaseId", caseId)
                .addParams("preparationTimeId", sectionId)
                .addParams("type", type)
                .addParams("flowType", groupFlowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
