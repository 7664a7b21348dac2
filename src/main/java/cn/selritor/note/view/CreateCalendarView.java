/*
 * Receives the result of publishing a calendar event: a bean or a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseBean;

public interface CreateCalendarView extends IBaseView {

    void publishCalendarSuccess(BaseBean data);

    void publishCalendarFailure(String msg);
}
