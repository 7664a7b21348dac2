package cn.selritor.note.bean;

/**
 * The team found by its team code, before joining it.
 */
public class JoinTeamGetGroupInfoBean extends BaseBean {
}
