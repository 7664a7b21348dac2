/*
 * One rule row under a category node, filled by Gson from the keys name, indexScore and taskList.
 * Its view type is always TYPE_LEVEL_1.
 */
package cn.selritor.note.activity.workroom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MasterRulesItem implements MultiItemEntity {

    public String id;
    @SerializedName("name")
    public String title;
    @SerializedName("indexScore")
    public String score;
    public String describe;
    public String icon;
    @SerializedName("taskList")
    private List<MasterRulesTask> tasks;

    /**
     * A fresh empty list stands in for absent tasks, so the adapter's isEmpty check never meets
     * null.
     */
    public List<MasterRulesTask> getTasks() {
        return tasks == null ? new ArrayList<>() : tasks;
    }

    @Override
    public int getItemType() {
        return MasterRulesExpandableAdapter.TYPE_LEVEL_1;
    }
}
