package cn.selritor.note.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A top row of the tree: its title, whether it is checked, and its LevelItem rows.
 */
public class LevelNodeItem extends AbstractExpandableItem<LevelItem> implements MultiItemEntity {

    public boolean check;
    public String title;

    public LevelNodeItem(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
