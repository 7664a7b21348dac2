/*
 * Holds four address parts as immutable strings; isEmptyNull tells whether any part is still
 * missing.
 */
package cn.selritor.note.bean;

import android.text.TextUtils;

/**
 * 收货地址: receiver, phone, area and the detailed address; empty until the user saves one.
 */
public class AddressBean {
    private String receiver;
    private String phone;
    private String area;
    private String detail;

    public AddressBean(String receiver, String phone, String area, String detail) {
        this.receiver = receiver;
        this.phone = phone;
        this.area = area;
        this.detail = detail;
    }

    /**
     * True if any one part is null or empty: receiver and phone set but area empty still gives
     * true.
     */
    public boolean isEmptyNull() {
        return TextUtils.isEmpty(receiver) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(area)
                || TextUtils.isEmpty(detail);
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }
}
