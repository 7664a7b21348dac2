package cn.selritor.note.bean;

/**
 * 按手机号查到的用户
 */
public class UserInfoByPhoneBean extends BaseBean {
}
