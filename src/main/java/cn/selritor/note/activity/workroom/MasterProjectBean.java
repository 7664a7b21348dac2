/*
 * Response wrapper for a list of projects, each exposing only its id; getData never returns null,
 * and gives a fresh empty list when the field is absent.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MasterProjectBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String id;
        private String projectName;

        public String getId() {
            return id;
        }
    }

}
