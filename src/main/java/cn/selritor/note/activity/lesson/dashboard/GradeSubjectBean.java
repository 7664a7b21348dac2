/*
 * Response bean holding a list of groups, each with a list of id-and-name children; both getters
 * return a new empty list when the field is null, so items added to that returned list are not
 * kept in the bean.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseIdNameBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeSubjectBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean implements Serializable {
        private List<BaseIdNameBean.IdNameBean> children;

        public List<BaseIdNameBean.IdNameBean> getChildren() {
            return children == null ? new ArrayList<>() : children;
        }
    }
}
