package cn.selritor.note.bean;

/**
 * 验证码请求的回复: data is the code request's serial number.
 */
public class VerificationCodeBean extends BaseStringBean {
}
