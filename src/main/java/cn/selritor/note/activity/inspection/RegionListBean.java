/*
 * Response wrapper holding a list of RegionEntity; getData returns a new empty list instead of
 * null when the payload had none.
 */
package cn.selritor.note.activity.inspection;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class RegionListBean extends BaseBean {
    private List<RegionEntity> data;

    public List<RegionEntity> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }
}
