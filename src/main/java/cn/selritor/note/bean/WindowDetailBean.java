/*
 * Page window detail response: getData returns a DataBean with page metadata, social counters and
 * voice entries. All voice entries are VoiceCorrectionBean objects, reached through a flat
 * voiceCorrection list, a voiceMapList, a VoiceBean split into manager and member lists, or
 * TeacherVoiceBean items that pair one TeacherBean with its own list. Most getters swap null for
 * an empty string, empty list or new object, so reads can be chained. getUserId, getUserIcon and
 * getFileUrl of VoiceCorrectionBean, and every TeacherBean getter, return raw values.
 */
package cn.selritor.note.bean;

import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 窗口主体内容详情
 */
public class WindowDetailBean extends BaseBean {

    private DataBean data;

    /**
     * A null data yields a new DataBean on each call, so a response without data reads as zero
     * ints and the empty fallbacks of DataBean's getters instead of throwing.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    /**
     * One voice entry on a page: string coordinates, voice and voiceTime values, a fileUrl, a post
     * value and the owning user's id, icon and name.
     */
    public static class VoiceCorrectionBean implements Serializable {

        private String voiceId;
        /**
         * Gson maps this field to and from the JSON key teacherId; userIcon and userName below are
         * likewise mapped to teacherIcon and teacherName.
         */
        @SerializedName(value = "teacherId")
        private String userId;
        @SerializedName(value = "teacherIcon")
        private String userIcon;
        @SerializedName(value = "teacherName")
        private String userName;
        private String coordinateX;
        private String coordinateY;
        private String voice;
        private String voiceTime;
        private String fileUrl;
        private int post;

        /**
         * Leaves every field null and post 0; the top-level VoiceBean.getData uses it as its
         * fallback, and its null-checked getters then return empty strings.
         */
        public VoiceCorrectionBean() {
        }

        /**
         * Argument order differs from field order: coordinates, voice and voiceTime come before
         * the user fields, and fileUrl comes last; post is not set here.
         */
        public VoiceCorrectionBean(String voiceId, String coordinateX, String coordinateY, String voice,
                                   String voiceTime, String userId, String userIcon, String userName, String fileUrl) {
            this.voiceId = voiceId;
            this.coordinateX = coordinateX;
            this.coordinateY = coordinateY;
            this.voice = voice;
            this.voiceTime = voiceTime;
            this.userId = userId;
            this.userIcon = userIcon;
            this.userName = userName;
            this.fileUrl = fileUrl;
        }

        public int getPost() {
            return post;
        }

        /**
         * voiceId, the coordinates, voice and voiceTime all read as "" when null, while userId,
         * userIcon and fileUrl are returned unchanged and may be null.
         */
        public String getVoiceId() {
            return voiceId == null ? "" : voiceId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserIcon() {
            return userIcon;
        }

        /**
         * Unlike the other getters here, passes userName through StringUtil.replaceBlank instead
         * of a plain null check.
         */
        public String getUserName() {
            return StringUtil.replaceBlank(userName);
        }

        public String getCoordinateX() {
            return coordinateX == null ? "" : coordinateX;
        }

        public String getCoordinateY() {
            return coordinateY == null ? "" : coordinateY;
        }

        public String getVoice() {
            return voice == null ? "" : voice;
        }

        public String getVoiceTime() {
            return voiceTime == null ? "" : voiceTime;
        }

        public void setCoordinateX(String coordinateX) {
            this.coordinateX = coordinateX;
        }

        public void setCoordinateY(String coordinateY) {
            this.coordinateY = coordinateY;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * The only setter in this class that returns this, so it can be chained; for example, new
         * VoiceCorrectionBean().setVoice(v) yields the new bean.
         */
        public VoiceCorrectionBean setVoice(String voice) {
            this.voice = voice;
            return this;
        }

        public void setVoiceTime(String voiceTime) {
            this.voiceTime = voiceTime;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

    /**
     * Teacher with a group id and name, an icon, and a selected flag that defaults to false; every
     * getter returns the raw field, so a blank instance gives nulls.
     */
    public static class TeacherBean implements Serializable {
        private String teacherId;
        private String teacherName;
        private boolean selected;
        private String groupId;
        private String groupName;
        private String teacherIcon;

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherIcon() {
            return teacherIcon;
        }

        public void setTeacherIcon(String teacherIcon) {
            this.teacherIcon = teacherIcon;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 语音
     */
    public static class VoiceBean implements Serializable {

        /**
         * Both list getters return a new empty ArrayList when the field is null without storing
         * it, so items added to that list are lost; call the setter to keep a list.
         */
        private ArrayList<VoiceCorrectionBean> managerVoiceList;
        private ArrayList<VoiceCorrectionBean> memberVoiceList;

        public ArrayList<VoiceCorrectionBean> getManagerVoiceList() {
            return managerVoiceList == null ? new ArrayList<>() : managerVoiceList;
        }

        public void setManagerVoiceList(ArrayList<VoiceCorrectionBean> managerVoiceList) {
            this.managerVoiceList = managerVoiceList;
        }

        public ArrayList<VoiceCorrectionBean> getMemberVoiceList() {
            return memberVoiceList == null ? new ArrayList<>() : memberVoiceList;
        }

        public void setMemberVoiceList(ArrayList<VoiceCorrectionBean> memberVoiceList) {
            this.memberVoiceList = memberVoiceList;
        }
    }

    /**
     * 教研组语音
     */
    public static class TeacherVoiceBean implements Serializable {

        private ArrayList<VoiceCorrectionBean> voiceList;
        /**
         * Holds one TeacherBean despite the plural name; getTeacherList gives a new TeacherBean
         * for null, whose getters then return null and whose selected is false.
         */
        private TeacherBean teacherList;

        public ArrayList<VoiceCorrectionBean> getVoiceList() {
            return voiceList == null ? new ArrayList<>() : voiceList;
        }

        public void setVoiceList(ArrayList<VoiceCorrectionBean> voiceList) {
            this.voiceList = voiceList;
        }

        public TeacherBean getTeacherList() {
            return teacherList == null ? new TeacherBean() : teacherList;
        }

        public void setTeacherList(TeacherBean teacherList) {
            this.teacherList = teacherList;
        }
    }

    /**
     * Page detail payload. Every String getter except getUserName maps null to "". List getters
     * map null to a new empty ArrayList, and getVoiceMap maps null to a new VoiceBean. Int fields
     * stay 0 when the response omits them.
     */
    public static class DataBean implements Serializable {

        private String userName;
        private String userIcon;
        /**
         * currentPage and totalPage are strings that read as "" when missing; Integer.parseInt("")
         * throws NumberFormatException, so numeric use must handle that case.
         */
        private String currentPage;
        private String totalPage;
        /**
         * height and width stay 0 when missing; integer division by either then throws
         * ArithmeticException, so callers scaling by them must check for 0.
         */
        private int height;
        private int width;
        private String pageId;
        private String framework;
        private String bookId;
        private String cloudBookId;// 教材Id
        private String isTeacher;
        private String submitTime;//交作业时间
        private String writeIcon;
        /**
         * Returned by getVoiceCorrection typed as List; no method here assigns it, so its content
         * comes from deserialization.
         */
        private ArrayList<VoiceCorrectionBean> voiceCorrection;//语音内容
        private int taskId;
        private int type;
        private String studentId;//学生Id
        private String teacherId;//老师Id
        private int isPublic;
        private String ip;

        private int isCorrecting;
        private String groupName;
        private int isCollections;
        private String msgIcon; // 消息头像
        private String sendTime; // 消息时间

        private int likesNum;
        private int isLike;
        private int commentsNum;
        private int collectionsNum;
        private int isTopping;

        /**
         * More groupings of voice entries: teacherVoiceMap and voiceMap have setters, while
         * voiceMapList is never assigned by any method here.
         */
        private ArrayList<VoiceCorrectionBean> voiceMapList;
        private ArrayList<TeacherVoiceBean> teacherVoiceMap;
        private VoiceBean voiceMap;

        public void setType(int type) {
            this.type = type;
        }

        public String getUserName() {
            return StringUtil.replaceBlank(userName);
        }

        public String getUserIcon() {
            return userIcon == null ? "" : userIcon;
        }

        public String getFramework() {
            return framework == null ? "" : framework;
        }

        public String getPageId() {
            return pageId == null ? "" : pageId;
        }

        public String getWriteIcon() {
            return writeIcon == null ? "" : writeIcon;
        }

        public String getSubmitTime() {
            return submitTime == null ? "" : submitTime;
        }

        public String getCurrentPage() {
            return currentPage == null ? "" : currentPage;
        }

        public String getTotalPage() {
            return totalPage == null ? "" : totalPage;
        }

        public String getIsTeacher() {
            return isTeacher == null ? "" : isTeacher;
        }

        public int getIsTopping() {
            return isTopping;
        }

        public void setIsTopping(int isTopping) {
            this.isTopping = isTopping;
        }

        /**
         * Same value as getIsCollections below; both read isCollections.
         */
        public int getIsCollection() {
            return isCollections;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public String getIp() {
            return ip == null ? "" : ip;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getType() {
            return type;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getBookId() {
            return bookId == null ? "" : bookId;
        }

        public String getCloudBookId() {
            return cloudBookId == null ? "" : cloudBookId;
        }

        public String getStudentId() {
            return studentId == null ? "" : studentId;
        }

        public String getTeacherId() {
            return teacherId == null ? "" : teacherId;
        }

        /**
         * When set, the stored list is returned, so edits to it change this bean; when null, a new
         * list is returned on each call and edits are dropped.
         */
        public List<VoiceCorrectionBean> getVoiceCorrection() {
            return voiceCorrection == null ? new ArrayList<>() : voiceCorrection;
        }

        public ArrayList<TeacherVoiceBean> getTeacherVoiceMap() {
            return teacherVoiceMap == null ? new ArrayList<>() : teacherVoiceMap;
        }

        public ArrayList<VoiceCorrectionBean> getVoiceMapList() {
            return voiceMapList == null ? new ArrayList<>() : voiceMapList;
        }

        /**
         * A new VoiceBean's own getters return empty lists, so getVoiceMap().getManagerVoiceList()
         * never returns null, even when voiceMap is absent.
         */
        public VoiceBean getVoiceMap() {
            return voiceMap == null ? new VoiceBean() : voiceMap;
        }

        public void setVoiceMap(VoiceBean voiceMap) {
            this.voiceMap = voiceMap;
        }

        public void setTeacherVoiceMap(ArrayList<TeacherVoiceBean> teacherVoiceMap) {
            this.teacherVoiceMap = teacherVoiceMap;
        }

        public int getIsCorrecting() {
            return isCorrecting;
        }

        public String getGroupName() {
            return groupName == null ? "" : groupName;
        }

        public int getIsCollections() {
            return isCollections;
        }

        public String getMsgIcon() {
            return msgIcon == null ? "" : msgIcon;
        }

        public String getSendTime() {
            return sendTime == null ? "" : sendTime;
        }

        public int getLikesNum() {
            return likesNum;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getCommentsNum() {
            return commentsNum;
        }

        public int getCollectionsNum() {
            return collectionsNum;
        }
    }
}
