/*
 * Holds provinces in the field Data, each with an ID and a name. A null list reads as a new empty
 * list, while names and ids may be null.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodTeacherProvince extends HttpResponse2 {


    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public static class DataBean {
        private String ProvinceName;
        private String ID;

        public String getID() {
            return ID;
        }

        public String getProvinceName() {
            return ProvinceName;
        }
    }
}
