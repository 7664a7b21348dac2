package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's wrong-question papers, and the questions of a paper.
 */
public class WrongQuestionBean extends BaseBean {
    private List<DataBean> data;

    /**
     * Never null: a missing list gives a new empty list.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String volumeName;
        private String gradeName;
        private String subjectName;
        private String createDate;

        public String getVolumeName() {
            return volumeName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getCreateDate() {
            return createDate;
        }
    }

    /**
     * A question: its text (html) and its number on the paper.
     */
    public static class TopicBean {
        private String dry;
        private String topicSort;

        public String getDry() {
            return dry;
        }

        public String getTopicSort() {
            return topicSort;
        }
    }
}
