/*
 * Serializable record of one image tied to a structured area. It holds the image id, page number,
 * sort order, an attribute string, attached files and a path, plus OCR state that is filled in
 * later. The rate-area flag and the data fields are fixed by the full constructor, while
 * recognition state and OCR text are set through chained setters. The nested Attachment and
 * AttrValue types carry name and url pairs and key/value attribute entries with their own files.
 */
package cn.selritor.note.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StructuralAttrImg implements Serializable {
    private String id;
    private boolean isRateArea;
    private int pageNum;
    private int sortedNum;
    private String attr;
    private List<Attachment> fileList;
    private String path;
    private boolean isRecognized;
    private String ocrResult;

    public StructuralAttrImg() {
    }

    /**
     * The list is stored as given, so later changes the caller makes to it show through
     * getFileList.
     */
    public StructuralAttrImg(String id, boolean isRateArea, int pageNum, int sortedNum, String attr, List<Attachment> fileList, String path) {
        this.id = id;
        this.isRateArea = isRateArea;
        this.pageNum = pageNum;
        this.sortedNum = sortedNum;
        this.attr = attr;
        this.fileList = fileList;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public boolean isRateArea() {
        return isRateArea;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getSortedNum() {
        return sortedNum;
    }

    public String getAttr() {
        return attr;
    }

    public List<Attachment> getFileList() {
        // A null list gives a fresh empty list on each call, so additions to it are lost until
        // setFileList stores a list.
        return fileList == null ? new ArrayList<>() : fileList;
    }

    public void setFileList(List<Attachment> fileList) {
        this.fileList = fileList;
    }

    public String getPath() {
        return path;
    }

    public boolean isRecognized() {
        return isRecognized;
    }

    /**
     * Returns this so calls can chain, for example img.setRecognized(true).setOcrResult(text).
     */
    public StructuralAttrImg setRecognized(boolean recognized) {
        isRecognized = recognized;
        return this;
    }

    public String getOcrResult() {
        // Null and empty OCR text both read as an empty string.
        return TextUtils.isEmpty(ocrResult) ? "" : ocrResult;
    }

    public StructuralAttrImg setOcrResult(String ocrResult) {
        this.ocrResult = ocrResult;
        return this;
    }

    /**
     * Attachment has no getters, so its name and url can only be reached through serialization or
     * reflection.
     */
    public static class Attachment implements Serializable {
        private String name;
        private String url;

        public Attachment(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }


    /**
     * Pairs a key and a value with attachments. Its file list getter also replaces null with an
     * empty list.
     */
    public static class AttrValue implements Serializable {
        private String key;
        private String value;
        private List<Attachment> fileList;

        public AttrValue(String key, String value, List<Attachment> fileList) {
            this.key = key;
            this.value = value;
            this.fileList = fileList;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public List<Attachment> getFileList() {
            return fileList == null ? new ArrayList<>() : fileList;
        }
    }
}
