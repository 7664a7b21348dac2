/*
 * Holds a list of team announcements. Each has an int id and isTop flag, a creator name and icon,
 * a creation time, text and a picture. getData returns a new empty list when the list is null, and
 * each string getter returns "" for null, so items can be shown without checks. The int fields
 * read 0 when absent.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class TeamAnnouncementBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {

        private int id;
        private String friendIcon;
        private String createTime;
        private String name;
        private String noticeContent;
        private String noticePicture;
        private int isTop;

        public int getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getFriendIcon() {
            return friendIcon == null ? "" : friendIcon;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getNoticeContent() {
            return noticeContent == null ? "" : noticeContent;
        }

        public String getNoticePicture() {
            return noticePicture == null ? "" : noticePicture;
        }

        public int getIsTop() {
            return isTop;
        }

    }
}
