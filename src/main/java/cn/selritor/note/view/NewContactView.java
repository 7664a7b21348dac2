/*
 * Success and failure callbacks for the new-contact list, for agreeing to an application and for
 * deleting a notice.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.NewContactBean;

public interface NewContactView extends IBaseView {
    void getNewContactListSuccess(NewContactBean bean);

    void getNewContactListFailure(String msg);

    /**
     * The agree and delete successes also carry an int position, but their failures do not.
     */
    void agreeApplySuccess(BaseStringBean bean, int position);

    void agreeApplyFailure(String msg);

    void deletedNoticeSuccess(BaseStringBean bean, int position);

    void deletedNoticeFailure(String msg);
}
