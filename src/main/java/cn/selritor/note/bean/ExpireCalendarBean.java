/*
 * Holds a flat list of CalendarServerBean.ScheduleListBean entries; a null list reads as a new,
 * unstored empty list.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class ExpireCalendarBean extends BaseBean {
    private List<CalendarServerBean.ScheduleListBean> data;

    public List<CalendarServerBean.ScheduleListBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
