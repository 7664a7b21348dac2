/*
 * Builds the server requests behind lesson observation records. These cover listing a record's
 * entries, importing a cloud notebook, deleting and editing entries, and loading and submitting
 * evaluation items. Each method fills a fresh RequestParams through one chained builder call that
 * sets the endpoint, HTTP method, parameters, base URL type and expected response class, and then
 * calls request() with the caller's IResponseView attached. The class declares no fields, so its
 * calls share no state here and no call order is required.
 */
package cn.selritor.note.model;

import cn.selritor.note.activity.lesson.LessonEvaluateLayerBean;
import cn.selritor.note.activity.lesson.LessonRecordBaseBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseObjectBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 听课记录-数据请求
 */
public class LessonRecordModel extends BaseModel {

    /**
     * 记录列表
     */
    public void getData(String recordId, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // Only recordId is sent as a GET parameter, and the response type registered for the
        // caller's listener is LessonRecordBaseBean.
        params.setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_RECORD_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("recordId", recordId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonRecordBaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 云记录引入
     *
     * @param activityId 听课活动id
     * @param courseId   预约课程id
     * @param sectionId  课节id
     * @param recordId   听课记录id
     * @param bookId     记录本id
     * @param remarks    记录说明
     */
    public void selectCloudBook(String activityId, String courseId, String sectionId, String recordId, String bookId, String remarks, int course, boolean isOrder, IResponseView iResponse) {
        // The course value decides both the target and the category. When course is 1, targetId
        // takes sectionId; otherwise it takes courseId, and the other id is not sent at all.
        RequestParams params = new RequestParams();
        // category is 2 only when course is 1 and isOrder is true, and every other combination
        // sends 1. For example, course 2 with isOrder true sends courseId as targetId with
        // category 1. uploadType is fixed at 3, course is repeated under both courseType and type,
        // and remarks travels under the key annex.
        params.setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_RECORD_COMMENT_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("activityId", activityId)
                .addParams("targetId", course == 1 ? sectionId : courseId)
                .addParams("recordId", recordId)
                .addParams("uploadType", 3)
                .addParams("courseType", course)
                .addParams("type", course)
                .addParams("category", (course == 1 && isOrder) ? 2 : 1)
                .addParams("bookId", bookId)
                .addParams("annex", remarks)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 删除记录
     *
     * @param id 记录id
     */
    public void recordDelete(String id, IResponseView iResponse) {
        // The delete endpoint takes its body as a list of id maps rather than as flat parameters,
        // so the single id is wrapped in a map with key id and placed in a one-element list.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ArrayList<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        RequestParams params = new RequestParams();
        // addParamsClass hands the whole list over as the request payload instead of adding
        // key/value pairs one by one.
        params.setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_RECORD_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseObjectBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 更新记录内容
     *
     * @param id      记录id
     * @param content 记录内容
     * @param annex   附件地址
     * @param type    记录类型
     */
    public void recordEdit(String id, String content, String annex, int type, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // The type argument is sent under the key noteType, not type. content and annex are passed
        // as given, with no null or empty check in this method.
        params.setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_RECORD_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .addParams("content", content)
                .addParams("annex", annex)
                .addParams("noteType", type)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseObjectBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 评价项
     *
     * @param schoolId 学校id
     */
    public void evaluateLayer(String schoolId, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // schoolId is sent under the key orgId, and the response is declared as
        // LessonEvaluateLayerBean.
        params.setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_EVALUATE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("orgId", schoolId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonEvaluateLayerBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 评价提交
     *
     * @param recordId   记录id
     * @param evaluateId 评价项id
     * @param child      评价列表
     */
    public void rateBatch(String recordId, String evaluateId, ArrayList<StructuralAttrRateResult> child, IResponseView iResponse) {
        // The map is typed Map<String, Object> so that the child list can sit beside the two
        // string ids. The map holds a reference to the caller's list rather than a copy.
        Map<String, Object> map = new HashMap<>();
        map.put("recordId", recordId);
        map.put("evaluateId", evaluateId);
        map.put("child", child);
        RequestParams params = new RequestParams();
        // The whole map goes through addParamsClass as the payload, and only a plain BaseBean is
        // declared as the response.
        params.setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_EVALUATE_USER_EDIT_BATCH)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(map)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

}
