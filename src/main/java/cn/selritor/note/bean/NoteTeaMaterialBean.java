/*
 * Response wrapper that lists viewed video material entries, each with a browse time, a video name
 * and a book video string.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class NoteTeaMaterialBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        // Missing data becomes a new empty list, and each entry's string fields read as empty, so
        // consumers never handle null.
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {

        private String browseTime;
        private String videoName;
        private String bookVideo;

        public String getBrowseTime() {
            return browseTime == null ? "" : browseTime;
        }

        public String getVideoName() {
            return videoName == null ? "" : videoName;
        }

        public String getBookVideo() {
            return bookVideo == null ? "" : bookVideo;
        }
    }
}
