/*
 * Unwraps a response in two levels: Data holds a status, an ExtJson string and Data1, whose
 * RealData carries an id, content and its own ExtJson. Both getData and getData1 return new empty
 * objects for null, so getData().getData1().getID() yields null instead of throwing.
 */
package cn.selritor.note.bean;

import cn.selritor.note.util.StringUtil;

public class GoodTeacherLessonInfo extends HttpResponse2 {



    private DataBean Data;

    public DataBean getData() {
        return Data == null ? new DataBean() : Data;
    }

    public static class DataBean {

        private int Status;
        private String ExtJson;
        private RealData Data1;

        public RealData getData1() {
            return Data1 == null ? new RealData() : Data1;
        }

        public String getExtJson() {
            return ExtJson;
        }

        /**
         * True only when Status equals 2; a missing Status stays 0 and reads as false.
         */
        public boolean isPublished() {
            return Status == 2;
        }
    }

    public static class RealData {
        private String ID;
        private String LContent;
        private String ExtJson;

        public String getID() {
            return ID;
        }

        public String getLContent() {
            return StringUtil.replaceBlank(LContent);
        }

        public String getExtJson() {
            return ExtJson;
        }
    }
}
