/*
 * Response wrapper that lists images linked to regions. Each entry has an id, the id of the region
 * it belongs to, a file name and an image url that Gson fills from the cover key.
 */
package cn.selritor.note.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StructuralImgResult extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        // A missing list reads as a new empty list, but the entry getters can still return null.
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String regionId;
        public String getRegionId() {
            return regionId;
        }

        @SerializedName("cover")
        private String url;
        public String getId() {
            return id;
        }
        public String getUrl() {
            return url;
        }
        private String fileName;
        public String getFileName() {
            return fileName;
        }
    }
}
