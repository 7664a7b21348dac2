/*
 * Holds one task's rule configuration as filled by Gson. The tap handler in
 * MasterRulesTaskItemAdapter reads its action, data type, category and column fields to decide
 * what a tap does.
 */
package cn.selritor.note.activity.workroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class MasterRulesConfig implements Serializable {

    @SerializedName("firstColumnId")
    private String columnId;
    @SerializedName("firstColumnName")
    private String columnName;
    private String secondColumnId;
    private String secondColumnName;
    @SerializedName("scoringAction")
    private int action;
    /**
     * The field names differ from the JSON keys: category is read from "type", while type comes
     * from "columnType".
     */
    @SerializedName("type")
    private int category;
    @SerializedName("columnType")
    private int type;
    @SerializedName("columnDataType")
    private int dataType;
    @SerializedName("indexId")
    private String id;

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getSecondColumnId() {
        return secondColumnId;
    }

    public String getSecondColumnName() {
        return secondColumnName;
    }

    public int getAction() {
        return action;
    }

    public int getType() {
        return type;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * Any value outside 1 to 4 comes back as 1, including 0 when the key is absent; for example, a
     * stored 7 reads as 1.
     */
    public int getCategory() {
        return Arrays.asList(1, 2, 3, 4).contains(category) ? category : 1;
    }
}
