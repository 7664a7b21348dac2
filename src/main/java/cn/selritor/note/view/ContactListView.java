/*
 * Result of adding a friend by phone: a bean or an error.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;

public interface ContactListView extends IBaseView {
    void addFriendsByPhoneSuccess(BaseStringBean data);

    void addFriendsByPhoneFailure(String error);

}
