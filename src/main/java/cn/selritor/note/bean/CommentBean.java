/*
 * Holds a list of submissions, each DataBean carrying a task id, user and group names, page
 * counters kept as strings, submit date and time, a thumbnail, and int flags for correcting, read
 * state and status. Strings default to "" and the user name goes through StringUtil.replaceBlank.
 * setIsRead is the only setter, so the read flag is the one value that can change locally after
 * loading.
 */
package cn.selritor.note.bean;

import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean implements Serializable {
        private int taskId;
        private String userName;
        /**
         * Stored as strings, so any arithmetic needs a parse first, and a missing value reaches
         * that parse as "" from the getter.
         */
        private String currentPage;
        private String totalPage;
        private int isCorrecting;
        private String submitDate;
        private String submitTime;
        private String shrinkIcon;
        private int isRead;
        @SerializedName("status")
        private int type;
        private String groupName;

        public int getTaskId() {
            return taskId;
        }

        public String getUserName() {
            return StringUtil.replaceBlank(userName);
        }

        public String getCurrentPage() {
            return currentPage == null ? "" : currentPage;
        }

        public String getTotalPage() {
            return totalPage == null ? "" : totalPage;
        }

        public int getIsCorrecting() {
            return isCorrecting;
        }

        public String getSubmitDate() {
            return submitDate == null ? "" : submitDate;
        }

        public String getSubmitTime() {
            return submitTime == null ? "" : submitTime;
        }

        public String getShrinkIcon() {
            return shrinkIcon == null ? "" : shrinkIcon;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int read) {
            isRead = read;
        }

        public int getType() {
            return type;
        }

        public String getGroupName() {
            return groupName == null ? "" : groupName;
        }
    }
}
