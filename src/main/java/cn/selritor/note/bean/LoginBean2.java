/*
 * Login reply: getData may return null, and jcLoginInfo reuses LoginBean.Data, so these user
 * details have the same shape as the password login reply.
 */
package cn.selritor.note.bean;

/**
 * 登录的回复: the token and the user's login info.
 */
public class LoginBean2 extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private LoginBean.Data jcLoginInfo;

        public String getToken() {
            return token;
        }

        public LoginBean.Data getJcLoginInfo() {
            return jcLoginInfo;
        }
    }
}
