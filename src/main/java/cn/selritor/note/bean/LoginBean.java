package cn.selritor.note.bean;

/**
 * 账号密码登录的回复: the logged-in user, in the shape of LoginUserBean's data plus the phone.
 */
public class LoginBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends LoginUserBean.DataBean {
        private String userPhone;

        public String getUserPhone() {
            return userPhone;
        }
    }
}
