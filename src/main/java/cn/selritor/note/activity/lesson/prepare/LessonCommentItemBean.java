/*
 * Gson-mapped record for a lesson comment or reply, also Serializable so it can be passed between
 * components. Several fields accept alternate JSON names so differently named server payloads
 * parse into the same class. The 0/1 integer flags are exposed as booleans. Object and list
 * getters return a fresh empty value when the field is null, so adapters can chain calls without
 * null checks, but anything written into such a default is not stored on the bean.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonCommentItemBean implements Serializable {
    private String id;
    private String parentId;
    private String content;
    /**
     * Gson fills this from the JSON key createTime.
     */
    @SerializedName("createTime")
    private String timestamp;
    @SerializedName("sendUserId")
    private String userId;

    /**
     * The value name is used when writing JSON, and the alternates are also accepted when reading.
     * If several of these keys are present, Gson keeps the last one it reads.
     */
    @SerializedName(value = "mUserName", alternate = {"userName", "sendUserName"})
    private String userName;
    @SerializedName(value = "mUserAvatar", alternate = {"userAvatar", "sendUserAvatar"})
    private String userAvatar;
    private String receiveUserId;
    private String receiveUserName;
    private String receiveUserAvatar;
    /**
     * Only exactly 1 counts as true in isAdopt; any other number reads as false. The same holds
     * for isLike.
     */
    private int isAdopt; // 是否被采纳为最佳回复
    private int isLike; // 是否点赞
    private int likeCount; // 点赞数量
    /**
     * The total number of second-level replies, which may exceed how many are loaded in
     * replyComments.
     */
    @SerializedName(value = "secondReplyCount", alternate = {"secondLevelCount", "secondCommentCount"})
    private int secondLevelCount;
    @SerializedName(value = "annexObj")
    private AnnexObject annex;
    @SerializedName(value = "audioObj")
    private LessonFile audio;
    private List<LessonCommentItemBean> replyComments;
    private List<LessonFile> annexList; // 附件


    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getContent() {
        return content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public String getReceiveUserAvatar() {
        return receiveUserAvatar;
    }

    public void setAdopt(boolean adopt) {
        isAdopt = adopt ? 1 : 0;
    }

    public boolean isAdopt() {
        return isAdopt == 1;
    }

    public void setLike(boolean like) {
        isLike = like ? 1 : 0;
    }

    public boolean isLike() {
        return isLike == 1;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setSecondLevelCount(int secondLevelCount) {
        this.secondLevelCount = secondLevelCount;
    }

    public int getSecondLevelCount() {
        return secondLevelCount;
    }

    public void setReplyComments(List<LessonCommentItemBean> replyComments) {
        this.replyComments = replyComments;
    }

    public List<LessonCommentItemBean> getReplyComments() {
        if (replyComments == null) {
            // A new list is returned each time the field is null, so elements added to it are lost
            // unless setReplyComments is called.
            return new ArrayList<>();
        }
        return replyComments;
    }

    public boolean existAudio() {
        // Audio with an empty path counts as absent, even though getAudio still returns that
        // object.
        return audio != null && !TextUtils.isEmpty(audio.path);
    }

    public LessonFile getAudio() {
        // A new LessonFile is created on every call when audio is null, so a duration set on it is
        // not kept.
        return audio == null ? new LessonFile() : audio;
    }

    public AnnexObject getAnnex() {
        return annex == null ? new AnnexObject() : annex;
    }

    public List<LessonFile> getAnnexList() {
        return annexList == null ? new ArrayList<>() : annexList;
    }

    /**
     * Attachments grouped by kind. Each getter returns an empty list for a missing array.
     */
    public static class AnnexObject implements Serializable {

        private List<LessonFile> fileArray;
        private List<LessonFile> imageArray;
        private List<LessonFile> videoArray;

        public List<LessonFile> getFileArray() {
            return fileArray == null ? new ArrayList<>() : fileArray;
        }

        public List<LessonFile> getImageArray() {
            return imageArray == null ? new ArrayList<>() : imageArray;

        }

        public List<LessonFile> getVideoArray() {
            return videoArray == null ? new ArrayList<>() : videoArray;

        }
    }
}
