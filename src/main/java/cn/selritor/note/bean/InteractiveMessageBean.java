package cn.selritor.note.bean;

/**
 * 互动消息分页列表
 */
public class InteractiveMessageBean extends BaseBean {
}
