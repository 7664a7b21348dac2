/*
 * Success and failure callbacks for window data and for unread-contact data; each failure carries
 * a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.ContactUnReadBean;
import cn.selritor.note.bean.WindowBean;

public interface WindowView extends IBaseView{
    void getWindowDataSuccess(WindowBean bean);

    void getWindowDataFailure(String msg);

    void getUnReadDataSuccess(ContactUnReadBean bean);

    void getUnReadDataFailure(String msg);
}
