/*
 * Wraps a list of questions, each carrying only its title; unlike BaseIdNameBean, getData may
 * return null.
 */
package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 错题本：一个学科的错题
 */
public class AssistWrongTopicBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String questTitle;

        public String getQuestTitle() {
            return questTitle;
        }
    }
}
