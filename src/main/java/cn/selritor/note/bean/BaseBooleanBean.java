package cn.selritor.note.bean;

/**
 * Response envelope whose payload is one boolean, false when absent.
 */
public class BaseBooleanBean extends BaseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
