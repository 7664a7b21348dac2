/*
 * Wraps the detail response. getData never returns null; it gives an empty MasterProfile when the
 * data is absent.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

public class MasterProfileObjectBean extends BaseBean {

    private MasterProfile data;

    public MasterProfile getData() {
        return data == null ? new MasterProfile() : data;
    }

}
