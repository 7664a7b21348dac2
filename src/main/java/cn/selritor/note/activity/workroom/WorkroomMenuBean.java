/*
 * Menu response listing entries, each with an id, a type, a title, a count and a category. The
 * title is read from the JSON key "menuTypeName", and a missing list reads as empty.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkroomMenuBean extends BaseBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return null == data ? new ArrayList<>() : data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private int menuType;
        @SerializedName("menuTypeName")
        private String title;
        private int count;
        private int category;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Uses the same rule as WorkroomMaster.getStudioCategory, so values outside 1 to 4, such
         * as 0, become 1.
         */
        public int getCategory() {
            return Arrays.asList(1, 2, 3, 4).contains(category) ? category : 1;
        }

        public int getCount() {
            return count;
        }

        public int getMenuType() {
            return menuType;
        }

    }

}
