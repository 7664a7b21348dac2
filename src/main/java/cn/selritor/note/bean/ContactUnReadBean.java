package cn.selritor.note.bean;

/**
 * 联系人未读数
 */
public class ContactUnReadBean extends BaseBean {
}
