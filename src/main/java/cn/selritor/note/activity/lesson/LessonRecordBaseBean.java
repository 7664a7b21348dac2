/*
 * Response wrapper for a lesson's record data: the writeNote record groups, cloud book notes and
 * videos.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LessonRecordBaseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        // Missing data yields an empty DataBean, whose getters in turn return empty lists, so
        // callers never receive null.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private List<LessonRecordBean> writeNote;
        private List<LessonNote.NoteBean> cloudBookList;
        private List<LessonFile> videoList;

        /**
         * Each getter returns a new empty list when its field is missing, so anything added to
         * that list is not kept.
         */
        public List<LessonRecordBean> getWriteNote() {
            return writeNote == null ? new ArrayList<>() : writeNote;
        }

        public List<LessonNote.NoteBean> getCloudBookList() {
            return cloudBookList == null ? new ArrayList<>() : cloudBookList;
        }

        public List<LessonFile> getVideoList() {
            return videoList == null ? new ArrayList<>() : videoList;
        }
    }
}
