/*
 * Response model for per-page structured comment data. Each page entry carries its size, a write
 * icon, its table cells as regions, remarks tied to region ids and a list of guidance images. Each
 * cell holds positions, an optional attribute, an optional rating block, and attachments kept both
 * as a flat list and as a map of lists. List and map getters replace null with new empty
 * containers, and the rating block has null rules described at its getters.
 */
package cn.selritor.note.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StructuralMapperCommentResult extends BaseBean {

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private int pageNum;
        private int height;
        private int width;
        private String writeIcon;
        private List<CellInfo> region;
        private List<Remark> remark;
        private List<StructuralImgResult.DataBean> imgList; // 针对性指导

        public int getPageNum() {
            return pageNum;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public String getWriteIcon() {
            return writeIcon;
        }

        public List<CellInfo> getRegion() {
            // Region, remark and image lists come back as new empty lists when missing, so they
            // can be iterated directly.
            return region == null ? new ArrayList<>() : region;
        }

        public List<Remark> getRemark() {
            return remark == null ? new ArrayList<>() : remark;
        }

        public List<StructuralImgResult.DataBean> getImgList() {
            return imgList == null ? new ArrayList<>() : imgList;
        }
    }

    /**
     * One cell of a structured table. Gson reads its positions, attribute and rating from the
     * pos_, attr_ and rate_ keys.
     */
    public static class CellInfo implements Serializable {
        private String id;
        private String word;
        @SerializedName("pos_")
        private ArrayList<Pos> pos;

        @SerializedName("attr_")
        private PdfTableAttr attr;

        @SerializedName("rate_")
        private PdfTableRate rate;
        private List<PdfTableAttachment> files;
        /**
         * Attachments come in two shapes: a flat list, and a map from a string key to lists. Both
         * getters return empty containers when the data is missing.
         */
        private HashMap<String, List<PdfTableAttachment>> filesV2;
        /**
         * Unlike the other cell fields, pageNum can also be set after parsing.
         */
        private int pageNum;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getId() {
            return id;
        }

        public String getWord() {
            return word;
        }

        public ArrayList<Pos> getPos() {
            return pos == null ? new ArrayList<>() : pos;
        }

        public PdfTableAttr getAttr() {
            // An attribute with a null or empty name counts as absent. For example, {"name":""}
            // returns null here, the same as when there is no attr_ key.
            return attr == null || attr.isNull() ? null : attr;
        }

        public PdfTableRate getRate() {
            // Unlike the list getters, this returns null when rate_ is missing, so callers must
            // check before using it.
            return rate;
        }

        public List<PdfTableAttachment> getFiles() {
            // setFiles replaces the stored list, and a later null still reads as an empty list.
            return files == null ? new ArrayList<>() : files;
        }

        public void setFiles(List<PdfTableAttachment> files) {
            this.files = files;
        }

        public HashMap<String, List<PdfTableAttachment>> getFilesV2() {
            return filesV2 == null ? new HashMap<>() : filesV2;
        }
    }

    /**
     * One point with integer x and y. A cell's pos_ array can hold several of them.
     */
    public static class Pos implements Serializable {
        private int x;
        private int y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    public static class PdfTableAttr implements Serializable {
        private String name;

        /**
         * Null and empty names are both treated as no attribute, which is what getAttr relies on.
         */
        public boolean isNull() {
            return TextUtils.isEmpty(name);
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Rating data for a cell. The number fields are boxed Integer, so a missing key stays null
     * instead of becoming 0.
     */
    public static class PdfTableRate implements Serializable {
        private Integer index;
        private Integer firstNumber;
        private Integer secondNumber;
        // 第二层表格位置
        private Integer level;
        // 第二层同级表格总个数
        private Integer totalLevel;
        private Integer thirdNumber;

        private String score;
        private Integer rateNumber;
        private String method;
        private String scoreType;

        public Integer getIndex() {
            return index;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getTotalLevel() {
            return totalLevel;
        }

        /**
         * These int getters unbox the field, so they need the key to have been present: a null
         * firstNumber, secondNumber, thirdNumber or rateNumber throws NullPointerException. Index,
         * level and totalLevel are returned boxed and may be null.
         */
        public int getFirstNumber() {
            return firstNumber;
        }

        public int getSecondNumber() {
            return secondNumber;
        }

        public int getThirdNumber() {
            return thirdNumber;
        }

        public int getRateNumber() {
            return rateNumber;
        }

        public String getMethod() {
            return method;
        }

        public String getScoreType() {
            return scoreType;
        }

        public String getScore() {
            return score;
        }

        public boolean isRateArea() {
            // True only when index, level and totalLevel are all present and level exceeds
            // totalLevel. Level 3 with totalLevel 2 gives true; level 2 with totalLevel 2 gives
            // false. The null checks come first, so unboxing in the comparison cannot fail.
            return getIndex() != null && getLevel() != null && getTotalLevel() != null && getLevel() > getTotalLevel();
        }
    }

    public static class PdfTableAttachment implements Serializable {
        /**
         * Gson fills url from the remark key.
         */
        @SerializedName("remark")
        private String url;
        private String fileName;
        private String id;
        // 以下为插入后的赋值信息
        private String attr;
        private boolean hide;

        public PdfTableAttachment() {
        }

        /**
         * Builds an attachment in code with a hide flag. attr stays null until setAttr is called.
         */
        public PdfTableAttachment(String id, String url, String fileName, boolean hide) {
            this.id = id;
            this.url = url;
            this.fileName = fileName;
            this.hide = hide;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getFileName() {
            return fileName;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public boolean isHide() {
            return hide;
        }
    }

    /**
     * Ties a piece of comment text to a region id.
     */
    public static class Remark implements Serializable {
        private String regionId;
        private String content;

        public String getRegionId() {
            return regionId;
        }

        public String getContent() {
            return content;
        }
    }
}
