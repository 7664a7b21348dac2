/*
 * Receives the contact list and the unread new-contact-request count, or failure messages.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.ContactBean;

public interface ContactView extends IBaseView {
    void getContactSuccess(ContactBean contactBean);

    void getContactFailure(String message);

    void getNewContactApplyUnReadSuccess(Integer count);

    void getNewContactApplyUnReadFailure(String message);
}
