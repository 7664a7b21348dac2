/*
 * Reads the result of a profile edit: a code, a message, and a DataBean with gender, id, name,
 * icon, phone and rongToken. Code and message are declared here, not inherited. String getters map
 * null to "", except getName, which hands the raw name to StringUtil.replaceBlank.
 */
package cn.selritor.note.bean;

import cn.selritor.note.util.StringUtil;

public class EditPersonalInfoBean {


    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public DataBean getData() {
        // A null data yields a new empty DataBean on each call, so the plain string getters then
        // read as "".
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private String gender;
        private String id;
        private String name;
        private String userIcon;
        private String userPhone;
        private String rongToken;

        public String getGender() {
            return gender == null ? "" : gender;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return StringUtil.replaceBlank(name);
        }

        public String getUserIcon() {
            return userIcon == null ? "" : userIcon;
        }

        public String getUserPhone() {
            return userPhone == null ? "" : userPhone;
        }

        public String getRongToken() {
            return rongToken == null ? "" : rongToken;
        }
    }
}
