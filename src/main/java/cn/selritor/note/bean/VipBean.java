package cn.selritor.note.bean;

/**
 * 会员信息的回复.
 */
public class VipBean extends BaseBean {
}
