/*
 * Holds the parsed response of the case module endpoint: the case itself, its title, its media
 * list, its listened records and its reviews. Every getter except getTitle returns a new empty
 * object or list when its field is absent, so callers can chain calls without null checks.
 */
package cn.selritor.note.activity.lesson.cases;

import cn.selritor.note.activity.lesson.record.LessonListenedBean;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LessonGroupCaseModuleBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        // A missing body yields a fresh instance on each call, so changes made to it are not kept.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private LessonGroupCase preparationCase;
        @SerializedName("courseTitle")
        private String title;
        /**
         * Filled from whichever of mVideo, videoList or fileList the JSON carries; if several are
         * present, Gson keeps the last one it reads.
         */
        @SerializedName(value = "mVideo", alternate = {"videoList", "fileList"})
        private List<LessonGroupCaseVideo> videoList;
        @SerializedName("listenToRecord")
        private LessonListenedBean.DataBean listenedList;
        private LessonGroupCaseReviewBean reviewList;

        public LessonGroupCase getPreparationCase() {
            return preparationCase == null ? new LessonGroupCase() : preparationCase;
        }

        /**
         * Unlike the other getters, this can return null.
         */
        public String getTitle() {
            return title;
        }

        public List<LessonGroupCaseVideo> getVideoList() {
            return videoList == null ? new ArrayList<>() : videoList;
        }

        public LessonListenedBean.DataBean getListenedList() {
            return listenedList == null ? new LessonListenedBean.DataBean() : listenedList;
        }

        public LessonGroupCaseReviewBean getReviewList() {
            return reviewList == null ? new LessonGroupCaseReviewBean() : reviewList;
        }
    }
}
