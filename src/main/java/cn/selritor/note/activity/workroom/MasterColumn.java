/*
 * Column tree node filled by Gson: secondColumnList becomes children, and columnType, isUser and
 * columnName become type, isMime and name. Only can has a setter. streamContents walks the whole
 * tree.
 */
package cn.selritor.note.activity.workroom;

import com.google.gson.annotations.SerializedName;

import java.util.stream.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterColumn implements Serializable {

    private String parentId;
    private String id;
    @SerializedName(value = "columnType")
    private int type;
    @SerializedName(value = "isUser")
    private boolean isMime;
    @SerializedName(value = "columnName")
    private String name;
    @SerializedName(value = "secondColumnList")
    private List<MasterColumn> children;
    private int dataType;
    private boolean can;

    public MasterColumn() {
    }

    public MasterColumn(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getRelateDataType() {
        return dataType;
    }

    public boolean isMime() {
        return isMime;
    }

    public String getName() {
        return name;
    }

    public List<MasterColumn> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    public void setCan(boolean can) {
        this.can = can;
    }

    public boolean isCan() {
        return can;
    }

    public Stream<MasterColumn> streamContents() {
        // The walk is pre-order, with each node before its descendants. For a root with children A
        // (which holds A1) and B, the stream is root, A, A1, B.
        return Stream.concat(Stream.of(this), getChildren().stream().flatMap(MasterColumn::streamContents));
    }
}
