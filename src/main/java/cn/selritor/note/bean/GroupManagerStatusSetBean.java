/*
 * Reply holding one flag; a missing data field reads as false.
 */
package cn.selritor.note.bean;

/**
 * 群管理开关设置后的状态，true 为开
 */
public class GroupManagerStatusSetBean extends BaseBean {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
