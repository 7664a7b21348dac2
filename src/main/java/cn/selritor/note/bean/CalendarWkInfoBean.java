/*
 * Wraps one item's details: a name read from the JSON key vkName, a video cover and URL, urgency,
 * a user id, a creator, and a participant list of UserDataBean. The creator and participant
 * getters substitute a fresh empty object or list for null. The string getters return fields
 * unchanged, except names, which are passed through StringUtil.replaceBlank.
 */
package cn.selritor.note.bean;

import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalendarWkInfoBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("vkName")
        private String wkName;
        private String videoCover;
        private String videoUrl;
        private int urgentLevel;
        private String userid;
        private UserDataBean creatorInfo;
        private List<UserDataBean> participantInfo;

        public String getUserid() {
            return userid;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWkName() {
            return wkName;
        }

        public int getUrgentLevel() {
            return urgentLevel;
        }

        public UserDataBean getCreatorInfo() {
            // When creatorInfo is null, a new UserDataBean is built on each call, so its id and
            // photo read as null rather than the call failing.
            return creatorInfo == null ? new UserDataBean() : creatorInfo;
        }

        public List<UserDataBean> getParticipantInfo() {
            return participantInfo == null ? new ArrayList<>() : participantInfo;
        }

    }

    public static class UserDataBean implements Serializable {
        private String id;
        private String name;
        private String userPhoto;

        public String getId() {
            return id;
        }

        public String getName() {
            // Passed through StringUtil.replaceBlank on every call; the stored name keeps its raw
            // value.
            return StringUtil.replaceBlank(name);
        }

        public String getUserPhoto() {
            return userPhoto;
        }
    }

}
