/*
 * Carries a code, a message and a DataBean holding topping and alert flags as ints, plus a name
 * and icon. It does not extend BaseBean, so it declares its own code and message.
 */
package cn.selritor.note.bean;

public class ConversationSettingBean {


    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // When data is null, a new DataBean is returned on each call, so values set through its
        // setters are not kept and two calls give two separate objects.
        return data == null ? new DataBean() : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public static class DataBean {

        private int isTopping;
        private int isAlert;
        private String name;
        private String userIcon;

        public int getIsTopping() {
            return isTopping;
        }

        public void setIsTopping(int isTopping) {
            this.isTopping = isTopping;
        }

        public int getIsAlert() {
            return isAlert;
        }

        public void setIsAlert(int isAlert) {
            this.isAlert = isAlert;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
