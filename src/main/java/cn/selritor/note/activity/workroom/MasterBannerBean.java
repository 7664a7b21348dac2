/*
 * Response wrapper for a banner list. When the response had no data, getData returns a fresh empty
 * list.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MasterBannerBean extends BaseBean {

    private List<MasterBanner> data;

    public List<MasterBanner> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
