package cn.selritor.note.bean;

/**
 * 我创建的、我加入的团队
 */
public class MyCreateJoinTeamBean extends BaseBean {
}
