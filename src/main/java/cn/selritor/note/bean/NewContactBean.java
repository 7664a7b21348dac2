package cn.selritor.note.bean;

/**
 * The list of new contact requests.
 */
public class NewContactBean extends BaseBean {
}
