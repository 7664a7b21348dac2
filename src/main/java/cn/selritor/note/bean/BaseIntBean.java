package cn.selritor.note.bean;

/**
 * Response envelope whose payload is one int, 0 when absent.
 */
public class BaseIntBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
