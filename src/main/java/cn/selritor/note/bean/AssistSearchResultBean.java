/*
 * Holds only the nested PracticeBean, a read-only question title.
 */
package cn.selritor.note.bean;

/**
 * 拍照搜题结果
 */
public class AssistSearchResultBean extends BaseBean {

    /**
     * 同类练习题
     */
    public static class PracticeBean {
        private String questTitle;

        public String getQuestTitle() {
            return questTitle;
        }
    }
}
