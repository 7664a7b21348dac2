/*
 * Wraps a DataBean describing a file: name, Ext, a fileSys int, Size, Path and a callback string.
 * setCallback returns the DataBean itself, so the call can be chained.
 */
package cn.selritor.note.bean;

public class GoodTeacherFile extends HttpResponse2 {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String name;
        private String Ext;
        private int fileSys;
        private String Size;
        private String Path;

        private String callback;

        public DataBean setCallback(String callback) {
            this.callback = callback;
            return this;
        }
    }
}
