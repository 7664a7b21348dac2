package cn.selritor.note.bean;

/**
 * 日程详情
 */
public class CalendarDetailBean extends BaseBean {
}
