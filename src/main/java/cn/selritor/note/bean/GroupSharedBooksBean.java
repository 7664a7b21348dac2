package cn.selritor.note.bean;

/**
 * A friend's note books shared to a team.
 */
public class GroupSharedBooksBean extends BaseBean {
}
