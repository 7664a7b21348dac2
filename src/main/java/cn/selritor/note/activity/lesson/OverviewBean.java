/*
 * Plain data item for a multi-type list: getItemType hands back the stored type, so each entry
 * picks its row view type from it. Three constructors fill growing subsets of the fields. Any
 * field not passed keeps its default, which is null for strings and 0 for ints.
 */
package cn.selritor.note.activity.lesson;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OverviewBean implements MultiItemEntity {

    public int type, index;

    public String name, resource, count, target;
    public int tab, category;

    public OverviewBean(int type, String name, String resource, String count) {
        this.type = type;
        this.name = name;
        this.resource = resource;
        this.count = count;
    }

    public OverviewBean(int type, int index, String name, String resource, String count, String target, int tab) {
        this.type = type;
        this.index = index;
        this.name = name;
        this.resource = resource;
        this.count = count;
        this.target = target;
        this.tab = tab;
    }

    public OverviewBean(int type, int index, String name, String resource, String count, String target, int tab, int category) {
        this.type = type;
        this.index = index;
        this.name = name;
        this.resource = resource;
        this.count = count;
        this.target = target;
        this.tab = tab;
        this.category = category;
    }

    /**
     * The value returned here is what the adapter uses as the row's view type, so type must match
     * a view type the list handles.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
