/*
 * Holds a bookmark-save response whose data is a boolean that reads false when absent.
 */
package cn.selritor.note.bean;

public class SaveBookMarkBean extends BaseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
