package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of GoodTeacher platform teachers found by a search.
 */
public class GoodTeacherUserBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int current;
        private int total;
        private List<User> records;

        public int getCurrent() {
            return current;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Never null: a missing list gives a new empty list.
         */
        public List<User> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }
    }

    public static class User {
        private String trueName;

        public String getTrueName() {
            return trueName;
        }
    }
}
