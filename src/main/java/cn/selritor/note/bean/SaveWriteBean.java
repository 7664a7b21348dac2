/*
 * Wraps a save response whose DataBean holds one writeIcon string; a null data or icon comes back
 * as a new empty DataBean or as "".
 */
package cn.selritor.note.bean;

public class SaveWriteBean extends BaseBean {

    private DataBean data;
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private String writeIcon;
        public String getWriteIcon() {
            return writeIcon == null ? "" : writeIcon;
        }

    }
}
