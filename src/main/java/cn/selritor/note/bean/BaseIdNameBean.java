/*
 * Wraps a list of IdNameBean pairs with optional code and mask name, and also declares IdName, a
 * fixed four-value holder. getData swaps a null list for an empty one.
 */
package cn.selritor.note.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A reply whose data is a list of id and name pairs. getData never returns null.
 */
public class BaseIdNameBean extends BaseBean {
    private List<IdNameBean> data;

    public List<IdNameBean> getData() {
        // When data is null a new empty list is returned on each call, so items added to it are
        // not kept; otherwise the stored list itself is returned.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * Its constructors fill only the name, or the id and name; code and maskName have no setters.
     */
    public static class IdNameBean implements Serializable {
        private String id;
        private String name;
        private String code;
        private String maskName;

        public IdNameBean() {
        }

        public IdNameBean(String name) {
            this.name = name;
        }

        public IdNameBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getMaskName() {
            return maskName;
        }
    }

    /**
     * A guide page: its picture resource id and three lines of text.
     */
    public static class IdName {
        /**
         * All four fields are final and set once in the constructor.
         */
        private final int id;
        private final String name1;
        private final String name2;
        private final String name3;

        public IdName(int id, String name1, String name2, String name3) {
            this.id = id;
            this.name1 = name1;
            this.name2 = name2;
            this.name3 = name3;
        }

        public int getId() {
            return id;
        }

        public String getName1() {
            return name1;
        }

        public String getName2() {
            return name2;
        }

        public String getName3() {
            return name3;
        }
    }
}
