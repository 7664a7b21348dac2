/*
 * Results of loading, rejecting and deleting a calendar entry, each as a success bean or failure
 * message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CalendarDetailBean;

public interface CalendarDetailView extends IBaseView {
    void getDataSuccess(CalendarDetailBean data);

    void getDataFailure(String msg);

    void rejectSuccess(BaseStringBean data);

    void rejectFailure(String msg);

    void deleteSuccess(BaseStringBean data);

    void deleteFailure(String msg);
}
