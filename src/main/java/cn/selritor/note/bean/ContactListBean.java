/*
 * Pairs a contact name with a number; sortLetters starts unset and is filled later through its
 * setter.
 */
package cn.selritor.note.bean;

import cn.selritor.note.util.StringUtil;

public class ContactListBean {

    private String sortLetters, name, number;// 联系人都有

    public ContactListBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        // The name is passed to StringUtil.replaceBlank as stored, while number and sortLetters
        // fall back to an empty string instead.
        return StringUtil.replaceBlank(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSortLetters() {
        return sortLetters == null ? "" : sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
