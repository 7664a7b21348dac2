package cn.selritor.note.bean;

import java.io.Serializable;

/**
 * Selectable option with public fields for its checked flag, code, name, second code and int code;
 * the constructors fill different subsets of them.
 */
public class CheckBean implements Serializable {
    public boolean check;
    public String code, name;
    public String code2;
    public int codeInt;

    public CheckBean() {
    }

    public CheckBean(boolean check, String name) {
        this.check = check;
        this.name = name;
    }

    public CheckBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public CheckBean(boolean check, String code, String name) {
        this.check = check;
        this.code = code;
        this.name = name;
    }

    /**
     * This overload stores the code in codeInt, leaving the string code null, so getCode returns
     * null for beans built this way.
     */
    public CheckBean(boolean check, int code, String name) {
        this.check = check;
        this.codeInt = code;
        this.name = name;
    }

    public CheckBean(boolean check, String code, String name, String code2) {
        this.check = check;
        this.code = code;
        this.name = name;
        this.code2 = code2;
    }

    /**
     * TextSimpleAdapter2 reads the public check and name fields directly rather than through
     * getters.
     */
    public boolean isCheck() {
        return check;
    }

    public String getCode() {
        return code;
    }


}
