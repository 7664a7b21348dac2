/*
 * Value holders, each a static nested class carrying the few fields one part of the app hands to
 * another. Most take their data in the constructor, but ReceiveDeleteGroup is filled through
 * setters, and several classes carry no fields at all, so only their type tells them apart. Field
 * styles differ: some fields are public and can be reassigned by any holder, others are private
 * and read through getters. Lists and other objects are stored as the reference passed in, not
 * copied.
 */
package cn.selritor.note.util;

import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.bean.UserGroupBean;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.tqltech.tqlpencomm.bean.Dot;

import java.util.ArrayList;
import java.util.List;

public class Events {

    /**
     * Name and address are kept exactly as passed, with no checks; either may be null.
     */
    public final static class DeviceConnecting {
        public String name;
        public String address;

        public DeviceConnecting(String name, String address) {
            this.name = name;
            this.address = address;
        }

    }

    public final static class ReceiveLocation {
        public String name;

        public ReceiveLocation(String name) {
            this.name = name;
        }


    }

    /**
     * A team the user left or that was disbanded; switchTeam asks to switch to another team.
     */
    public final static class ReceiveDeleteGroup {
        /**
         * Built with the default constructor and filled by setters. Until setGroupBean runs, the
         * bean is null, and switchTeam stays false unless set.
         */
        private UserGroupBean groupBean;
        private boolean switchTeam;

        public void setGroupBean(UserGroupBean groupBean) {
            this.groupBean = groupBean;
        }

        public void setSwitchTeam(boolean switchTeam) {
            this.switchTeam = switchTeam;
        }

        public UserGroupBean getGroupBean() {
            return groupBean;
        }

        public boolean isSwitchTeam() {
            return switchTeam;
        }
    }

    /**
     * The answer to a team invitation: the team, and true for agree, false for reject.
     */
    public final static class ReceiveInvitationTempMsg2 {
        /**
         * Both fields are final, so an instance cannot change after construction.
         */
        private final UserGroupBean msg;
        private final boolean agree;

        public ReceiveInvitationTempMsg2(UserGroupBean msg, boolean agree) {
            this.msg = msg;
            this.agree = agree;
        }

        public UserGroupBean getMsg() {
            return msg;
        }

        public boolean isAgree() {
            return agree;
        }
    }

    public final static class ReceiveDeletePage {
        /**
         * Holds the caller's list itself, so changes the caller makes afterwards show through
         * getPageIds(), and a null list stays null.
         */
        private List<String> pageIds;

        public List<String> getPageIds() {
            return pageIds;
        }

        public ReceiveDeletePage(List<String> pageIds) {
            this.pageIds = pageIds;
        }


    }

    public final static class ReceiveDot {
        /**
         * The field is public and non-final, so any holder of the event can replace the dot after
         * construction.
         */
        public Dot dot;

        public ReceiveDot(Dot dot) {
            this.dot = dot;
        }

        @Override
        public String toString() {
            // The text of the dot part comes from Dot's own toString().
            return "ReceiveDot{" +
                    "dot=" + dot +
                    '}';
        }
    }

    /**
     * All three fields are public and reassignable. Any int is accepted for type; this class puts
     * no range on it.
     */
    public final static class CustomBookRename {
        public String id;
        public String name;
        public int type;

        public CustomBookRename(String id, String name, int type) {
            this.id = id;
            this.name = name;
            this.type = type;
        }
    }

    public final static class CustomBookBindCourse {
        public String id;
        public String courseId;
        public boolean bind;

        public CustomBookBindCourse(String id, String courseId, boolean bind) {
            this.id = id;
            this.courseId = courseId;
            this.bind = bind;
        }
    }

    public final static class RecognizeSyncRate {
        public String id;

        public RecognizeSyncRate(String id) {
            this.id = id;
        }
    }

    public final static class JSInvokePageClose {
        public String tag;

        public JSInvokePageClose(String tag) {
            this.tag = tag;
        }

        @Override
        public String toString() {
            return "JSInvokePageClose{" +
                    "tag='" + tag + '\'' +
                    '}';
        }
    }

    public final static class DataPanelFilterConfig {
        /**
         * Keeps the FilterConfig reference, so later changes to that object are seen by whoever
         * reads config.
         */
        public LayoutDataPanelFilter.FilterConfig config;

        public DataPanelFilterConfig(LayoutDataPanelFilter.FilterConfig config) {
            this.config = config;
        }
    }

    public final static class OnlineAvgRate {
        public String value;

        public OnlineAvgRate(String value) {
            this.value = value;
        }
    }

    public final static class AvatarEvent {
        public String value;

        public AvatarEvent(String value) {
            this.value = value;
        }
    }

    /**
     * This class has no fields, and neither do DraftEvent, DocumentEvent,
     * SectionConditionTabEvent, LessonTodayEvent, NotificationSetting, NoticeMsgEvent,
     * StudyOnlineReviewRefreshEvent and RethinkRefreshEvent. They carry only their type.
     */
    public final static class WorkroomEvent {

    }

    public final static class WorkroomProfileEvent {
        public String id;

        public WorkroomProfileEvent(String id) {
            this.id = id;
        }
    }

    public final static class DraftEvent {

    }

    public final static class DraftCountEvent {
        /**
         * Any int is accepted, including zero and negative values; nothing here bounds the count.
         */
        public int value;

        public DraftCountEvent(int value) {
            this.value = value;
        }
    }

    public final static class DocumentEvent {

    }

    public final static class BubbleEvent {
        /**
         * Set only by the constructor; with no setter, the id cannot change from outside, although
         * the field is not final.
         */
        private String fileId;

        public BubbleEvent(String fileId) {
            this.fileId = fileId;
        }

        public String getFileId() {
            return fileId;
        }
    }

    public final static class NoticeBubbleEvent {
        /**
         * The count is fixed at construction and read only through getCount(); any int, zero
         * included, is kept as given.
         */
        private int count;

        public NoticeBubbleEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

    }

    public final static class SectionConditionChangeEvent {
        private int type;

        public SectionConditionChangeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public final static class SectionConditionTabEvent {
    }

    public final static class SectionConditionEvent {
        private String id;

        public SectionConditionEvent(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public final static class SectionAddEvent {
        private String id;

        public SectionAddEvent(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public final static class SectionDeleteEvent {
        private String id;

        public SectionDeleteEvent(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public final static class LessonSelectEvent {
        private String id;
        /**
         * The id and name are stored together and exposed only through getters, so a receiver gets
         * the pair exactly as the sender built it.
         */
        private String name;

        public LessonSelectEvent(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public final static class LessonTodayEvent {
    }

    public final static class NotificationSetting {
    }

    public final static class NoticeMsgEvent {
    }

    public final static class NoteCommentEvent {
        /**
         * The page ID and the count are set together and never changed afterwards, since no
         * setters exist.
         */
        private String pageId;
        private int count;

        public NoteCommentEvent(String pageId, int count) {
            this.pageId = pageId;
            this.count = count;
        }

        public String getPageId() {
            return pageId;
        }

        public int getCount() {
            return count;
        }
    }

    public final static class NoteAttachmentDeleteEvent {
        private String bookId;
        private int pageNum;

        public NoteAttachmentDeleteEvent(String bookId, int pageNum) {
            this.bookId = bookId;
            this.pageNum = pageNum;
        }

        public String getBookId() {
            return bookId;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public final static class StudyOnlineReviewEvent {
        /**
         * The status is a public int with no range check; its values are not interpreted here.
         */
        public int status;

        public StudyOnlineReviewEvent(int status) {
            this.status = status;
        }

    }

    public final static class StudyOnlineReviewRefreshEvent {
    }

    public final static class StudyOnlineSelectEvent {
        public String id;
        public int status;

        public StudyOnlineSelectEvent(String id, int status) {
            this.id = id;
            this.status = status;
        }

    }

    public final static class RethinkRefreshEvent {
    }


    public final static class NoteSelectEvent {
        /**
         * May hold null, which getFiles() turns into an empty list.
         */
        private List<LessonFile> files;

        public NoteSelectEvent(List<LessonFile> files) {
            this.files = files;
        }

        public List<LessonFile> getFiles() {
            // A null list yields a new empty ArrayList on each call, so adding to it changes
            // nothing stored. A non-null list is returned itself, so changes to it do affect this
            // event.
            return null == files ? new ArrayList<>() : files;
        }
    }
}
