/*
 * A placeholder rule row, used under a category whose rule list came back empty.
 */
package cn.selritor.note.activity.workroom;

public class MasterRulesItemEmpty extends MasterRulesItem {

    @Override
    public int getItemType() {
        return MasterRulesExpandableAdapter.TYPE_LEVEL_EMPTY;
    }
}
