/*
 * Wraps one scoring-template node together with the row type that the multi-layout adapter uses to
 * choose its layout.
 */
package cn.selritor.note.activity.lesson;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 评分模板 多布局 MultiItem
 */

public class LessonRateMultiItem implements MultiItemEntity {
    /**
     * Row kinds are a top heading, a second-level heading that has children, and a scorable item.
     */
    public static final int TYPE_HEAD = 0, TYPE_HEAD2 = 1, TYPE_BODY = 2;
    private int type;
    private LessonRateTemplateContent content;

    public LessonRateMultiItem(int type, LessonRateTemplateContent content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public LessonRateTemplateContent getContent() {
        // Never returns null; a missing node yields a blank node whose mScore is 0, so sums count
        // it as zero.
        return content == null ? new LessonRateTemplateContent() : content;
    }
}
