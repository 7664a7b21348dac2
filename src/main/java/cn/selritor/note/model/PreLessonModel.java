/*
 * Issues teacher and lesson-rating requests. The two list queries put string fields into a map and
 * hand it to NetUtils.postForm. apply nests course details under "EvaCourse" and posts the whole
 * map as JSON through GsonUtil, but only after checking the good-teacher identity held by
 * UserManager. bindCourse instead uses the RequestParams builder with a GET. The class keeps no
 * fields, so each call is independent.
 */
package cn.selritor.note.model;

import android.text.TextUtils;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GoodTeacherLessonBean;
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

import java.util.HashMap;
import java.util.Map;

/**
 * 备课
 */

public class PreLessonModel extends BaseModel {

    /**
     * 老师列表
     *
     * @param iResponse 响应
     */
    public void teacher(int page, String schoolId, String userName, String gradeName, IRequestCallback iResponse) {
        // The map holds only strings because postForm takes form fields. The page is converted
        // with String.valueOf, so page 3 becomes "current" = "3", and "size" is always "20".
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(page));
        map.put("size", "20");
        map.put("schoolId", schoolId);
        map.put("trueName", userName);
        map.put("gradeName", gradeName);
        NetUtils.getInstance().postForm(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_QUERY_TEACHER, map, iResponse);
    }

    /**
     * 评课列表
     *
     * @param olid      教师编号
     * @param schoolId  学校id
     * @param trueName  教师名
     * @param gradeName 年级名
     * @param iResponse 响应
     */
    public void lesson(String olid, String schoolId, String trueName, String gradeName, IRequestCallback iResponse) {
        // The parameter names differ from the wire keys: olid is sent as "userId" and trueName as
        // "teacherName".
        Map<String, String> map = new HashMap<>();
        map.put("userId", olid);
        map.put("schoolId", schoolId);
        map.put("teacherName", trueName);
        map.put("gradeName", gradeName);
        NetUtils.getInstance().postForm(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_QUERY_LESSON, map, iResponse);
    }

    /**
     * 提交评课
     *
     * @param schoolId  学校id
     * @param evaluates 评课内容
     * @param lesson    课堂
     * @param iResponse 响应
     */
    public void apply(String schoolId, String evaluates, String rate, GoodTeacherLessonBean.Time lesson, IRequestCallback iResponse) {
        // Precondition: a stored good-teacher identity with a non-empty ID. Without it, onFailure
        // receives an IllegalArgumentException on the calling thread and no request is made.
        GoodTeacherUser.DataBean good = UserManager.getGoodTeacherIdentity();
        if (good == null || TextUtils.isEmpty(good.getID())) {
            iResponse.onFailure(new IllegalArgumentException());
            return;
        }

        // The maps hold Object values so that nested maps and mixed value types can sit together.
        // GsonUtil turns the whole structure into one JSON body.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> course = new HashMap<>();
        course.put("SchoolID", schoolId);
        course.put("TermID", lesson.getTermId());
        course.put("PID", good.getPID());
        // CourseType inside EvaCourse comes from getOType(), while the top-level CourseType below
        // comes from getCourseType(). These are two separate fields.
        course.put("CourseType", lesson.getOType());
        course.put("ACID", lesson.getAcid());
        course.put("GradeCode", lesson.getGradeCode());
        course.put("SubjectCode", lesson.getSubjectCode());
        course.put("UserID", lesson.getTeacherId());
        course.put("ClassNum", lesson.getClassNum());
        course.put("CNum", lesson.getCourseNum());
        course.put("CourseDate", lesson.getTeachTime());
        course.put("CourseName", lesson.getTitle());
        course.put("LID", lesson.getLID());
        // PID and CreateBy come from the stored identity, not from lesson. Every other EvaCourse
        // field is copied from lesson or schoolId.
        course.put("CreateBy", good.getID());
        course.put("ExtJson", evaluates);
        map.put("CourseType", lesson.getCourseType());
        map.put("EvaCourse", course);
        // rate is placed under "EvaCourseGrading" exactly as given. It is a single string, whereas
        // PublicLessonModel.sync sends a list under the same key.
        map.put("EvaCourseGrading", rate);
        NetUtils.getInstance().post(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_SAVE_RATE, GsonUtil.toJson(map), iResponse, null);
    }

    /**
     * 绑定教材，添加到笔记本里
     *
     * @param ids        笔记本ids
     * @param courseId   课程id
     * @param bookId 书本id
     * @param iResponse
     */
    public void bindCourse(String ids, String courseId, String bookId, IResponseView<BaseStringBean> iResponse) {
        // This is a GET to the app API. userId is read from UserManager when the call is made, not
        // passed in, exactly as in PrepareLessonModel.bindCourse.
        new RequestParams().setUrl(GlobalUrl.API_CUSTOM_BOOK_ATTR_BIND_COURSE)
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("ids", ids)
                .addParams("courseId", courseId)
                .addParams("bookId", bookId)
                .addParams("userId", UserManager.getUserId())
                .setOnResponseClass(BaseStringBean.class).setOnResponse(iResponse).request();
    }
}
