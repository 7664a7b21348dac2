/*
 * Lists public lessons and submits a rating for one. Both are JSON POSTs to good-teacher
 * endpoints, built from HashMaps and serialized through GsonUtil. Each method reads the stored
 * good-teacher identity first; if it is missing or the checked field is empty, it reports an
 * IllegalArgumentException via onFailure and sends nothing.
 */
package cn.selritor.note.model;

import android.text.TextUtils;

import cn.selritor.note.bean.GoodTeacherPublicLesson;
import cn.selritor.note.bean.GoodTeacherUser;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.NetUtils;
import cn.selritor.note.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 公开课
 */

public class PublicLessonModel extends BaseModel {

    /**
     * 获取公开课列表
     *
     * @param page      页数
     * @param iResponse 响应
     */
    public void get(int page, IRequestCallback iResponse) {
        GoodTeacherUser.DataBean good = UserManager.getGoodTeacherIdentity();
        // Unlike sync, this guard checks SchoolID rather than ID, so the UserID sent below is not
        // checked for emptiness.
        if (good == null || TextUtils.isEmpty(good.getSchoolID())) {
            iResponse.onFailure(new IllegalArgumentException());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("TermID", good.getAreaSchoolTerm().getID());
        map.put("SchoolID", good.getSchoolID());
        map.put("UserID", good.getID());
        // SType is fixed at 1, ActivityName is left blank and PageSize is 20. page is passed
        // straight through as PageIndex, so page 2 sends PageIndex 2.
        map.put("SType", 1);
        map.put("ActivityName", "");
        map.put("PageSize", 20);
        map.put("PageIndex", page);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_LESSON_PUBLIC, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 同步公开课评论
     *
     * @param course    课程
     * @param rateMap   打分
     * @param iResponse 响应
     */
    public void sync(GoodTeacherPublicLesson.Course course, ArrayList<StructuralAttrRateResult> rateMap, IRequestCallback iResponse) {
        GoodTeacherUser.DataBean good = UserManager.getGoodTeacherIdentity();
        // This guard checks ID, which is used below as CreateBy.
        if (good == null || TextUtils.isEmpty(good.getID())) {
            iResponse.onFailure(new IllegalArgumentException());
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        // The school, term, PID and ACID ids are copied from course, and the inner CourseType
        // comes from getOType(). Only CreateBy comes from the identity.
        map1.put("SchoolID", course.getSchoolID());
        map1.put("TermID", course.getTermID());
        map1.put("PID", course.getPID());
        map1.put("ACID", course.getACID());
        map1.put("CourseType", course.getOType());
        map1.put("CreateBy", good.getID());
        // The top-level CourseType is fixed at 1. rateMap goes under "EvaCourseGrading" as a list
        // and is serialized together with EvaCourse in one body.
        map.put("CourseType", 1);
        map.put("EvaCourse", map1);
        map.put("EvaCourseGrading", rateMap);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_SYNC_RATE, GsonUtil.toJson(map), iResponse, null);
    }

}
