/*
 * A Gson response wrapper whose data is an unpaged list of MasterProfile; getData returns an empty
 * list instead of null.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MasterProfileBean2 extends BaseBean {

    private List<MasterProfile> data;

    public List<MasterProfile> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
