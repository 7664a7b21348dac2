/*
 * Response wrapper for one banner. Missing data yields an empty MasterBanner instead of null.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

public class MasterBannerBean2 extends BaseBean {

    private MasterBanner data;

    public MasterBanner getData() {
        return data == null ? new MasterBanner() : data;
    }
}
