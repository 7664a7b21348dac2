/*
 * Response bean for a teacher's weak areas, with paging fields, teacher info and a nested list of
 * weakness items. The getters return defaults instead of null, so callers can chain them without
 * null checks.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计-获取教师薄弱环节
 */
public class LessonWeaknessBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int size;
        private int total;
        private int pages;

        private Weakness records;
        private TeacherInfo teacherInfo;

        public int getCurrent() {
            // Page numbers below 1 are reported as 1.
            return Math.max(1, current);
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            // A size of 0 is reported as 1, which keeps the page calculation below from dividing
            // by zero.
            return Math.max(1, size);
        }

        public int getPages() {
            // When pages is 0 it is worked out from total and size: total 25 with size 10 gives 2
            // plus 1 for the remainder, so 3; total 20 gives 2.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public Weakness getRecords() {
            return records == null ? new Weakness() : records;
        }

        public TeacherInfo getTeacherInfo() {
            return teacherInfo == null ? new TeacherInfo() : teacherInfo;
        }
    }

    public static class Weakness {
        private List<WeaknessItem> recordList;

        public List<WeaknessItem> getRecordList() {
            return recordList == null ? new ArrayList<>() : recordList;
        }
    }

    public static class WeaknessItem {
        private String index;
        private String name;
        /**
         * Lesson records for this weak area; the getter returns a new empty list when it is
         * absent.
         */
        private ArrayList<LessonListened> listenToRecordList;

        public String getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public ArrayList<LessonListened> getListenToRecordList() {
            return listenToRecordList == null ? new ArrayList<>() : listenToRecordList;
        }
    }
}
