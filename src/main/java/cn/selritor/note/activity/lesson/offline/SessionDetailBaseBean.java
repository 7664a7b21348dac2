/*
 * Response for the offline timetable: a list of class rows, each holding a class id, a class name
 * and its lessons as SessionDetailBean. Both list getters return a new empty list when the field
 * is null, so callers can loop without null checks.
 */
package cn.selritor.note.activity.lesson.offline;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下听线课程表数据
 */
public class SessionDetailBaseBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String classId;
        private String className;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public List<SessionDetailBean> getLessonInfoList() {
            return lessonInfoList == null ? new ArrayList<>() : lessonInfoList;
        }

        private List<SessionDetailBean> lessonInfoList;
    }
}
