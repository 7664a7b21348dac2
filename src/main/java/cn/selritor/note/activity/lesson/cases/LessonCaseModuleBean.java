/*
 * Response wrapper for a case module: a page of listened records, the review list, a review record
 * id, the course title, a review flag and the videos. Each list or nested getter replaces null
 * with a fresh empty object. Callers can therefore chain getData().getListenedList() without null
 * checks.
 */
package cn.selritor.note.activity.lesson.cases;

import cn.selritor.note.activity.lesson.record.LessonListenedBean;
import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LessonCaseModuleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        /**
         * The paged listened records reuse LessonListenedBean's DataBean and are read from the key
         * listenToRecord.
         */
        @SerializedName("listenToRecord")
        private LessonListenedBean.DataBean listenedList;

        private LessonCaseReviewBean reviewList;

        @SerializedName("preparationCaseReviewId")
        private String reviewRecordId;

        @SerializedName("courseTitle")
        private String title;

        private boolean isReview;

        /**
         * Whichever of mVideo, videoList or fileList the JSON carries fills this one list.
         */
        @SerializedName(value = "mVideo", alternate = {"videoList", "fileList"})
        private List<LessonCaseVideo> videoList;

        public boolean isReview() {
            return isReview;
        }

        public String getReviewRecordId() {
            return reviewRecordId;
        }

        public String getTitle() {
            return title;
        }

        public List<LessonCaseVideo> getVideoList() {
            return videoList == null ? new ArrayList<>() : videoList;
        }

        public LessonListenedBean.DataBean getListenedList() {
            return listenedList == null ? new LessonListenedBean.DataBean() : listenedList;
        }

        public LessonCaseReviewBean getReviewList() {
            return reviewList == null ? new LessonCaseReviewBean() : reviewList;
        }
    }

}
