/*
 * Tree row with depth, leaf and checked flags, an id and a title, all public and mutable.
 */
package cn.selritor.note.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LevelItem implements MultiItemEntity {

    public int deep;
    public boolean check, leaf;
    public String id, title;

    public LevelItem(int deep, boolean leaf, String id, String title, boolean check) {
        this.deep = deep;
        this.leaf = leaf;
        this.id = id;
        this.title = title;
        this.check = check;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
