/*
 * Supports lesson preparation against the good-teacher service: look up textbook versions,
 * textbooks and their sections, create a prepared lesson and store its content. The lookups need
 * no identity. prepareLessons, prepareLessonResource and apply first require the stored
 * good-teacher identity with a non-empty ID; if it is missing, they report an
 * IllegalArgumentException through onFailure and send nothing. JSON bodies are built from nested
 * HashMaps and serialized with GsonUtil, while the GET lookups assemble their query strings by
 * hand. The class holds no state.
 */
package cn.selritor.note.model;

import android.text.TextUtils;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GoodTeacherUser;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.NetUtils;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.GsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 备课
 */

public class PrepareLessonModel extends BaseModel {

    /**
     * 获取教材版本
     *
     * @param grade  班级名称id
     * @param subject 科目
     * @param iResponse 响应
     */
    public void textbookVersion(String grade, String subject, IRequestCallback iResponse) {
        // The body is JSON with keys GradeCode and SubjectCode, taken from grade and subject
        // unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("GradeCode", grade);
        map.put("SubjectCode", subject);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_TEXTBOOK_VERSION, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 获取教材
     *
     * @param grade        班级名称id
     * @param subject      科目
     * @param versionCode 版本id
     * @param iResponse 响应
     */
    public void textbook(String grade, String subject, String versionCode, IRequestCallback iResponse) {
        Map<String, String> map = new HashMap<>();
        map.put("GradeCode", grade);
        map.put("SubjectCode", subject);
        map.put("BookVersionCode", versionCode);

        // Builds the query string from the map. The first pair starts with "?" because the builder
        // is still empty, and each later pair starts with "&". Keys follow HashMap iteration
        // order, so parameter order is not insertion order. For example, grade "7", subject "2"
        // and version "3" give "?GradeCode=7&SubjectCode=2&BookVersionCode=3" in some order.
        // Values are appended as they are.
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : map.keySet()) {
            stringBuilder.append(TextUtils.isEmpty(stringBuilder) ? "?" : "&");
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(map.get(key));
        }
        NetUtils.getInstance().get(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_TEXTBOOK + stringBuilder, iResponse);
    }

    /**
     * 教材章节接口
     *
     * @param code 教材code
     * @param iResponse
     */
    public void section(String code, IRequestCallback iResponse) {
        Map<String, String> map = new HashMap<>();
        map.put("BookCode", code);
        // With a single key, the loop always yields "?BookCode=" followed by code.
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : map.keySet()) {
            stringBuilder.append(TextUtils.isEmpty(stringBuilder) ? "?" : "&");
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(map.get(key));
        }
        NetUtils.getInstance().get(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_TEXTBOOK_SECTION + stringBuilder, iResponse);
    }

    /**
     * 同步备课
     *
     * @param title      备课课题
     * @param gradeDode  班级名称id
     * @param subject    科目
     * @param isCustomer 是否通过自定义备课
     * @param versionCode 课程版本
     * @param textbook   教材
     * @param menuId     章节id
     * @param iResponse 响应
     */
    public void prepareLessons(String title,
                               String gradeDode,
                               String subject,
                               String isCustomer,
                               String versionCode,
                               String textbook,
                               int menuId,
                               String menuName,
                               IRequestCallback iResponse) {
        // Same identity precondition as the other sync calls: no identity or an empty ID means
        // onFailure with IllegalArgumentException and an early return.
        GoodTeacherUser.DataBean good = UserManager.getGoodTeacherIdentity();
        if (good == null || TextUtils.isEmpty(good.getID())) {
            iResponse.onFailure(new IllegalArgumentException());
            return;
        }

        Map<String, Object> map1 = new HashMap<>();
        Map<String, Object> map2 = new HashMap<>();
        map2.put("SchoolID", good.getSchoolID());
        map2.put("TermID", good.getAreaSchoolTerm().getID());
        // CreateBy takes the identity's ID, while ID takes its UserID; these are two different
        // identity fields.
        map2.put("CreateBy", good.getID());
        map2.put("ID", good.getUserID());
        map2.put("PID", good.getPID());
        // LessonType is fixed at 1, and GroupID, ActivityID and MissionID are fixed at 0 for every
        // lesson created here.
        map2.put("LessonType", 1);
        map2.put("GroupID", 0);
        map2.put("ActivityID", 0);
        map2.put("MissionID", 0);
        map2.put("Title", title);
        map2.put("GradeCode", gradeDode);
        map2.put("SubjectCode", subject);
        map2.put("IsCustomer", isCustomer);

        // The menu entry is built on every call but is only sent when isCustomer is not "2".
        Map<String, Object> menu = new HashMap<>();
        menu.put("BookVersionCode", versionCode);
        menu.put("BookCode", textbook);
        menu.put("MenuID", menuId);
        menu.put("MenuName", menuName);
        // CreateTime is a fixed constant, not the current time.
        menu.put("CreateTime", "1900-01-01T00:00:00.000Z");
        map1.put("PrepareLesson", map2);
        // TextUtils.equals handles null, so only the exact value "2" sends an empty menu list. Any
        // other value, including null, sends a one-element list. For example, isCustomer "1" with
        // menuId 12 sends a single menu entry whose MenuID is 12.
        map1.put("PrepareLessonMenuList",
                TextUtils.equals("2", isCustomer) ? new ArrayList<String>() : Collections.singletonList(menu));
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_SYNC,
                GsonUtil.toJson(map1), iResponse, null);
    }

    /**
     * 同步备案资源内容
     *
     * @param ids       数据id集合
     * @param savedText 富文本内容
     * @param iResponse 响应
     */
    public void prepareLessonResource(String ids,
                                      String savedText,
                                      IRequestCallback iResponse) {
        // Requires the stored identity with a non-empty ID before building the body; otherwise
        // onFailure fires and nothing is posted.
        GoodTeacherUser.DataBean good = UserManager.getGoodTeacherIdentity();
        if (good == null || TextUtils.isEmpty(good.getID())) {
            iResponse.onFailure(new IllegalArgumentException());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        // The record is wrapped under "Data1". ID 0 and the empty AttachmentList are fixed, LType
        // is 1, and the ids string goes out unchanged as LID.
        map1.put("ID", 0); // 固定
        map1.put("LID", ids);
        map1.put("LType", 1);
        map1.put("LContent", savedText);
        map1.put("AttachmentList", new ArrayList<>()); // 固定
        map1.put("CreateBy", good.getID());
        map.put("Data1", map1); // 参数key
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_SYNC_RESOURCE, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 同步备课申请
     *
     * @param ids       数据id集合
     * @param extJson 扩展内容
     * @param iResponse 响应
     */
    public void apply(String ids,
                                      String extJson,
                                      IRequestCallback iResponse) {
        // Same identity check and the same endpoint and Data1 shape as prepareLessonResource.
        GoodTeacherUser.DataBean good = UserManager.getGoodTeacherIdentity();
        if (good == null || TextUtils.isEmpty(good.getID())) {
            iResponse.onFailure(new IllegalArgumentException());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("ID", 0); // 固定
        map1.put("LID", ids);
        map1.put("LType", 1);
        // apply adds ExtJson, which prepareLessonResource does not send.
        map1.put("ExtJson", extJson);
        // LContent is always an empty HTML paragraph here instead of caller-supplied text.
        map1.put("LContent", "<p></p>");
        map1.put("AttachmentList", new ArrayList<>()); // 固定
        map1.put("CreateBy", good.getID());
        map.put("Data1", map1); // 参数key
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_SYNC_RESOURCE, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 绑定教材，添加到笔记本里
     *
     * @param ids        笔记本ids
     * @param courseId   课程id
     * @param bookId 书本id
     * @param iResponse 响应
     */
    public void bindCourse(String ids, String courseId, String bookId, IResponseView<BaseStringBean> iResponse) {
        // Identical to PreLessonModel.bindCourse: a GET with userId read from UserManager at call
        // time.
        new RequestParams().setUrl(GlobalUrl.API_CUSTOM_BOOK_ATTR_BIND_COURSE)
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("ids", ids)
                .addParams("courseId", courseId)
                .addParams("bookId", bookId)
                .addParams("userId", UserManager.getUserId())
                .setOnResponseClass(BaseStringBean.class).setOnResponse(iResponse).request();
    }

}
