package cn.selritor.note.bean;

/**
 * The team the server returns after the user creates or joins it.
 */
public class ServerUserGroupBean extends BaseBean {
}
