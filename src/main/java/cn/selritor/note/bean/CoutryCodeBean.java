/*
 * Serializable holder of three strings, nm, num and cnm, whose getters and setters store and
 * return values unchanged, including null.
 */
package cn.selritor.note.bean;

import java.io.Serializable;

public class CoutryCodeBean implements Serializable {

    private String nm;
    private String num;
    private String cnm;

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCnm() {
        return cnm;
    }

    public void setCnm(String cnm) {
        this.cnm = cnm;
    }
}
