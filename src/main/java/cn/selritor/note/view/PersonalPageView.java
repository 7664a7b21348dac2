/*
 * Callbacks for a personal page: dynamic data, adding or deleting a contact, updating remarks and
 * shared notebooks. Each is reported as a success with a bean or a failure with a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupSharedBooksBean;
import cn.selritor.note.bean.PersonalDynamicBean;

public interface PersonalPageView extends IBaseView {
    void getPersonDynamicSuccess(PersonalDynamicBean bean);

    void getPersonDynamicFailure(String msg);

    void addContactSuccess(BaseStringBean bean);

    void addContactFailure(String msg);

    void deleteFriendSuccess(BaseStringBean bean);

    void deleteFriendFailure(String msg);

    void updateRemarksSuccess(BaseStringBean bean);

    void updateRemarksFailure(String msg);

    void onGetSharedNotBookSuccess(GroupSharedBooksBean bean);

    void onGetSharedNotBookFail(String msg);

    /**
     * Takes a message string rather than a bean.
     */
    void onAddSharedNotBookSuccess(String msg);
}
