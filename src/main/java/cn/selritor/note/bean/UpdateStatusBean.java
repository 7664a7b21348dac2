package cn.selritor.note.bean;

/**
 * 重置密码的回复.
 */
public class UpdateStatusBean extends BaseStringBean {
}
