package cn.selritor.note.bean;

/**
 * 橱窗详情的评论
 */
public class WindowDetailCommentBean extends BaseBean {
}
