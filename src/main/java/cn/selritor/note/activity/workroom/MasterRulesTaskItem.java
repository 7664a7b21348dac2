/*
 * Gson model of one task entry; its getters normalise the fields that the item adapter branches
 * on.
 */
package cn.selritor.note.activity.workroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class MasterRulesTaskItem implements Serializable {

    private int status;
    @SerializedName("completeStatus")
    private String formatStatus;
    @SerializedName("statusStr")
    private String formatStr;
    @SerializedName("task")
    private String title;
    @SerializedName("indexRuleConf")
    private MasterRulesConfig config;

    /**
     * Any status other than 1, 2 or 3 reads as 3, including 0 when the key is absent, so the item
     * adapter treats such an entry as expired.
     */
    public int getStatus() {
        return Arrays.asList(1, 2, 3).contains(status) ? status : 3;
    }

    public String getFormatStatus() {
        return formatStatus;
    }

    public String getFormatStr() {
        return formatStr;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A missing config yields a fresh one with action 0, which the tap handler sends to its final
     * toast branch.
     */
    public MasterRulesConfig getConfig() {
        return config == null ? new MasterRulesConfig() : config;
    }
}
