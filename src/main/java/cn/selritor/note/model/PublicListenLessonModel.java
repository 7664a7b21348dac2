/*
 * Wraps the good-teacher endpoints used to book and score a public lesson: province, school, term,
 * evaluation table, grade, subject, teacher, lesson, lesson time, an existence check and the final
 * score upload. Province is a plain GET. Every other method fills a HashMap with PascalCase keys,
 * turns it into JSON with GsonUtil and posts it through NetUtils with a null Context; the raw
 * reply goes to the IRequestCallback. The class holds no state, so each ID a step needs, such as
 * SchoolID, TermID, PID or a grade or subject code, must come from the caller.
 */
package cn.selritor.note.model;

import android.text.TextUtils;

import cn.selritor.note.bean.GoodTeacherLesson;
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
 * 公开课听课
 */

public class PublicListenLessonModel extends BaseModel {

    /**
     * 省份列表
     *
     * @param iResponse 响应
     */
    public void province(IRequestCallback iResponse) {
        // This is the only request here with no body.
        NetUtils.getInstance().get(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_PROVINCE, iResponse);
    }

    /**
     * 学校列表
     *
     * @param schoolID   本校id
     * @param PID        区域id
     * @param provinceID 省份id，0 时按区域查询
     * @param iResponse  响应
     */
    public void school(String schoolID, String PID, int provinceID, IRequestCallback iResponse) {
        Map<String, Object> map = new HashMap<>();
        map.put("SchoolID", schoolID);
        // A provinceID of 0 means the query is by area. For example, provinceID 0 posts {SchoolID,
        // PID} to the school endpoint, while provinceID 3 posts {SchoolID, ProvinceID: 3} to the
        // province-school endpoint.
        if (provinceID == 0) {
            map.put("PID", PID);
            NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_SCHOOL, GsonUtil.toJson(map), iResponse, null);
        } else {
            // This branch leaves out PID, so a request carries either PID or ProvinceID, never
            // both.
            map.put("ProvinceID", provinceID);
            NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_PROVINCE_SCHOOL, GsonUtil.toJson(map), iResponse, null);
        }
    }

    /**
     * 学校当前学期
     *
     * @param schoolID  学校id
     * @param iResponse 响应
     */
    public void term(String schoolID, IRequestCallback iResponse) {
        Map<String, Object> map = new HashMap<>();
        map.put("SchoolID", schoolID);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_TERM, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 学校评价表
     *
     * @param schoolID  学校id
     * @param termID    学期id
     * @param iResponse 响应
     */
    public void evaConfig(String schoolID, String termID, IRequestCallback iResponse) {
        // The body has exactly two keys, SchoolID and TermID.
        Map<String, Object> map = new HashMap<>();
        map.put("SchoolID", schoolID);
        map.put("TermID", termID);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_EVA_CONFIG, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 年级列表
     *
     * @param type      听课类型（-1 线下）或范围（1 校内，2 校外）
     * @param schoolID  学校id
     * @param termID    学期id
     * @param iResponse 响应
     */
    public void grade(int type, String schoolID, String termID, IRequestCallback iResponse) {
        // Type is posted as an int, so -1, 1 and 2 reach the server as JSON numbers.
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("SchoolID", schoolID);
        map.put("TermID", termID);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_GRADE, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 科目列表
     *
     * @param code      年级code
     * @param range     学段
     * @param iResponse 响应
     */
    public void subject(int type, String schoolID, String termID, String code, String range, IRequestCallback iResponse) {
        // The body is the grade() body plus GradeCode and GradeRange.
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("SchoolID", schoolID);
        map.put("TermID", termID);
        map.put("GradeCode", code);
        map.put("GradeRange", range);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_SUBJECT, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 授课老师列表
     *
     * @param grade     年级code
     * @param subject   科目code
     * @param iResponse 响应
     */
    public void teacher(int type, String schoolID, String grade, String subject, IRequestCallback iResponse) {
        // Unlike subject() and lesson(), this body has no TermID.
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("SchoolID", schoolID);
        map.put("GradeCode", grade);
        map.put("SubjectCode", subject);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_TEACHER, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 老师的课程列表
     *
     * @param id        老师id
     * @param iResponse 响应
     */
    public void lesson(int type, String schoolID, String termID, String id, String grade, String subject, IRequestCallback iResponse) {
        // Uses the same filters as teacher() plus TermID, with the teacher id sent under the key
        // UserID.
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("SchoolID", schoolID);
        map.put("TermID", termID);
        map.put("UserID", id);
        map.put("GradeCode", grade);
        map.put("SubjectCode", subject);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_LESSON, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 课程的上课时间
     *
     * @param id        课程id
     * @param iResponse 响应
     */
    public void lessonTime(String id, IRequestCallback iResponse) {
        // Only the lesson id is sent, under LID.
        Map<String, Object> map = new HashMap<>();
        map.put("LID", id);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_LESSON_TIME, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 课程是否已有听课信息
     *
     * @param lesson    课程
     * @param iResponse 响应
     */
    public void lessonTimeExist(String schoolID, String termID, String PID, GoodTeacherLesson.Lesson lesson, IRequestCallback iResponse) {
        Map<String, Object> map = new HashMap<>();
        map.put("SchoolID", schoolID);
        map.put("TermID", termID);
        map.put("PID", PID);
        // lesson must not be null: reading getID() here would throw NullPointerException before
        // any request is made.
        map.put("LID", lesson.getID());
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_LESSON_TIME_EXIST, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 同步听课评分
     *
     * @param courseType 听课范围
     * @param lesson     课程
     * @param rateMap    打分
     * @param iResponse  响应
     */
    public void sync(String schoolID, String termID, String PID, String courseType, GoodTeacherLesson.Lesson lesson, ArrayList<StructuralAttrRateResult> rateMap, IRequestCallback iResponse) {
        // The score is tagged with the user's good-teacher identity from UserManager. If there is
        // none, or its ID is empty, the callback gets onFailure with an IllegalArgumentException
        // and no request is sent.
        GoodTeacherUser.DataBean good = UserManager.getGoodTeacherIdentity();
        if (good == null || TextUtils.isEmpty(good.getID())) {
            iResponse.onFailure(new IllegalArgumentException());
            return;
        }
        // map is the request body, and map1 becomes its EvaCourse object.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("SchoolID", schoolID);
        map1.put("TermID", termID);
        map1.put("PID", PID);
        map1.put("CourseType", courseType);
        map1.put("LID", lesson.getID());
        map1.put("CourseName", lesson.getTitle());
        map1.put("GradeCode", lesson.getGradeCode());
        map1.put("SubjectCode", lesson.getSubjectCode());
        map1.put("UserID", lesson.getTeacherID());
        map1.put("ClassNum", lesson.getClassNum());
        map1.put("CNum", lesson.getCNum());
        map1.put("CourseDate", lesson.getCourseDate());
        // CreateBy is the identity checked above, while the lesson's teacher goes in as UserID.
        map1.put("CreateBy", good.getID());
        // CourseType is sent twice, at the top level and inside EvaCourse; EvaCourseGrading holds
        // the score list, which Gson serializes with the rest.
        map.put("CourseType", courseType);
        map.put("EvaCourse", map1);
        map.put("EvaCourseGrading", rateMap);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_SYNC_RATE, GsonUtil.toJson(map), iResponse, null);
    }
}
