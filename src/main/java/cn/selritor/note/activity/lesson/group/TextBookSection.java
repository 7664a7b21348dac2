/*
 * Gson model of a textbook's section tree. The top-level list comes from the capitalised `Data`
 * key. Each `DataBean` node holds an id, a label read from `name`, a depth and child nodes. Nodes
 * can also be built locally, and their depth adjusted with `setDeep`. `getChildren` and `getData`
 * return a new empty list for a missing list, and additions to that result are not stored.
 */
package cn.selritor.note.activity.lesson.group;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TextBookSection {

    private ArrayList<DataBean> Data;

    public ArrayList<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public static class DataBean implements Serializable {
        private String id;
        @SerializedName("name")
        private String label;
        /**
         * The node's level in the tree. It is stored as given rather than computed from the
         * children, so callers must keep it consistent.
         */
        private int deep;
        private ArrayList<DataBean> children;
        @SerializedName("bookCode")
        private String code;

        public DataBean(String id, String label, int deep, ArrayList<DataBean> children) {
            this.id = id;
            this.label = label;
            this.deep = deep;
            this.children = children;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getDeep() {
            return deep;
        }

        public void setDeep(int deep) {
            this.deep = deep;
        }

        public ArrayList<DataBean> getChildren() {
            return children == null ? new ArrayList<>() : children;
        }
    }
}
