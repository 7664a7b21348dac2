/*
 * Wraps a single-notice response and returns an empty notice when data is absent.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

public class MasterNoticeBean2 extends BaseBean {

    private MasterNotice data;

    public MasterNotice getData() {
        return data == null ? new MasterNotice() : data;
    }
}
