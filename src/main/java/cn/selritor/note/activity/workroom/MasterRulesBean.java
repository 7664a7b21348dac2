/*
 * Gson target for the rules-detail response, whose rule list sits under the JSON key "indexList".
 * Both getters return a new empty object when the value is absent, so callers can chain calls
 * without null checks.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterRulesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("indexList")
        private List<MasterRulesItem> list;

        public List<MasterRulesItem> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }
}
