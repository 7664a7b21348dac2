/*
 * Receives the calendar data as a CalendarServerBean or a failure message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.CalendarServerBean;

public interface CalendarView extends IBaseView{

    void getDataSuccess(CalendarServerBean data);
    void getDataFailure(String msg);

}
