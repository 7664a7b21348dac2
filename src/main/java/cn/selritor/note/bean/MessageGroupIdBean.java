/*
 * Request body with setters only: callers fill userIds with DataBean entries; nothing here reads
 * them back.
 */
package cn.selritor.note.bean;

import java.util.List;

/**
 * 请求会话对象信息：每个会话的id和类型（1 好友，2 群，3 团队成员）
 */
public class MessageGroupIdBean {
    private List<DataBean> userIds;

    public void setUserIds(List<DataBean> userIds) {
        this.userIds = userIds;
    }

    public static class DataBean {
        private String id;
        /**
         * type is a String, not an int, so a code is set as text, for example "2".
         */
        private String type;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
