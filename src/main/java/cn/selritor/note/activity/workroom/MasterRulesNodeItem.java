package cn.selritor.note.activity.workroom;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * A rule category of the tutorial. getItemType() must stay 0 to match TYPE_LEVEL_0 in the
 * expandable adapter; its rules are filled in when the category is first opened.
 */
public class MasterRulesNodeItem extends AbstractExpandableItem<MasterRulesItem> implements MultiItemEntity {

    public String id;
    @SerializedName("name")
    public String title;

    @Override
    public int getItemType() {
        return MasterRulesExpandableAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
