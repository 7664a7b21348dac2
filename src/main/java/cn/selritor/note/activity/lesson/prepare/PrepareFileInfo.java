/*
 * Parsed response holding a list of DataBean entries. Each entry resolves its path, width, height
 * and regions from either its cloudBook (when dataType is 2) or its file. Every list getter
 * returns a fresh empty list instead of null so callers can iterate directly. That empty list is
 * not stored, so changes made to it never reach the object. Marker points come from
 * PrepareFilePosition and can be attached through setPoint.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.graphics.Point;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.util.GsonUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrepareFileInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class FileObject implements Serializable {
    }

    public static class CloudBookRegion implements Serializable {
        private String id;
        /**
         * Filled from the JSON key "pos_" rather than "pos".
         */
        @SerializedName("pos_")
        private List<Point> pos;
        private List<FileObject> files;

        public String getId() {
            return id;
        }

        public List<FileObject> getFiles() {
            return files == null ? new ArrayList<>() : files;
        }

        public List<Point> getPos() {
            return pos == null ? new ArrayList<>() : pos;
        }
    }

    public static class CloudBook implements Serializable {
        private int height;
        private int width;
        private String pageNum;
        private List<CloudBookRegion> region;
        private String writeIcon;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public String getPageNum() {
            return pageNum;
        }

        public List<CloudBookRegion> getRegion() {
            return region == null ? new ArrayList<>() : region;
        }

        public String getWriteIcon() {
            return writeIcon;
        }
    }

    private static class ExtJsonBean {
        private int width; //文件宽
        private int height; //文件高

        private int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private static class FileBean {
        private String storagePath;
        private String extJson;
        private ExtJsonBean ext;

        public String getStoragePath() {
            return storagePath;
        }

        /**
         * Parses extJson again on every call and returns 1, not 0, when GsonUtil.fromJson gives
         * null. The same rule applies to getHeight.
         */
        public int getWidth() {
            if (GsonUtil.fromJson(extJson, ExtJsonBean.class) != null) {
                return GsonUtil.fromJson(extJson, ExtJsonBean.class).getWidth();
            } else {
                return 1;
            }
        }

        public int getHeight() {
            if (GsonUtil.fromJson(extJson, ExtJsonBean.class) != null) {
                return GsonUtil.fromJson(extJson, ExtJsonBean.class).getHeight();
            } else {
                return 1;
            }
        }
    }

    public static class DataBean {
        private String id;
        private String preparationFileId;
        private FileBean file;
        private CloudBook cloudBook;
        private int dataType;
        private List<PrepareFilePosition.DataBean> point; // 标记信息

        public String getId() {
            return id;
        }

        public String getPreparationFileId() {
            return preparationFileId;
        }

        public String getPath() {
            // dataType 2 takes the cloud book's writeIcon. Any other value takes the file's
            // storagePath, and a missing source gives "".
            if (dataType == 2) {
                return cloudBook != null ? cloudBook.getWriteIcon() : "";
            } else {
                return file != null ? file.getStoragePath() : "";
            }
        }

        /**
         * A missing cloudBook or file gives 1, matching FileBean's fallback, so a dimension is
         * never 0 from a missing source.
         */
        public int getWidth() {
            if (dataType == 2) {
                return cloudBook != null ? cloudBook.getWidth() : 1;
            } else {
                return file != null ? file.getWidth() : 1;
            }
        }

        public int getHeight() {
            if (dataType == 2) {
                return cloudBook != null ? cloudBook.getHeight() : 1;
            } else {
                return file != null ? file.getHeight() : 1;
            }
        }

        public boolean isCloudNote() {
            return dataType == 2;
        }

        public void setPoint(List<PrepareFilePosition.DataBean> point) {
            this.point = point;
        }

        public List<PrepareFilePosition.DataBean> getPoint() {
            return point == null ? new ArrayList<>() : point;
        }

        public List<CloudBookRegion> getRegion() {
            // Non-cloud entries always get an empty list, even when a cloudBook is present.
            return dataType == 2 ? (cloudBook == null ? new ArrayList<>() : cloudBook.getRegion()) : new ArrayList<>();
        }
    }
}
