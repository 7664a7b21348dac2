package cn.selritor.note.bean;

import cn.selritor.note.adapter.TeamNoteAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A research group row of the team notes list: its name and one TeamNoteItem with its users.
 */
public class TeamNoteNodeItem extends AbstractExpandableItem<TeamNoteItem> implements MultiItemEntity {

    public String title;

    public TeamNoteNodeItem(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TeamNoteAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
