/*
 * Immutable list item that pairs a display type, which chooses the layout, with a category, which
 * chooses the indicator set, around one summary entity.
 */
package cn.selritor.note.activity.inspection;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeachingMultiBean implements MultiItemEntity {

    /**
     * These type values are the keys TeachingMultiAdapter registers its layouts under.
     */
    public static final int TYPE_SCHOOL = 0, TYPE_GROUP = 1, TYPE_TEAM = 2;
    public static final int CATEGORY_PREPARE = 0, CATEGORY_LISTENED = 1, CATEGORY_EVALUATE = 2;
    private final int itemType, category;
    private final SummaryEntity entity;

    /**
     * @param itemType {@link TeachingMultiBean#TYPE_SCHOOL}   {@link TeachingMultiBean#TYPE_GROUP}  {@link TeachingMultiBean#TYPE_TEAM}
     * @param category {@link TeachingMultiBean#CATEGORY_PREPARE}  {@link TeachingMultiBean#CATEGORY_LISTENED}  {@link TeachingMultiBean#CATEGORY_EVALUATE}
     */
    public TeachingMultiBean(int itemType, int category, SummaryEntity entity) {
        this.itemType = itemType;
        this.category = category;
        this.entity = entity;
    }

    @Override public int getItemType() {
        return itemType;
    }

    public int getCategory() {
        return category;
    }

    public SummaryEntity getEntity() {
        // A null entity yields a new empty SummaryEntity on each call, so callers never receive
        // null.
        return entity == null ? new SummaryEntity() : entity;
    }
}
