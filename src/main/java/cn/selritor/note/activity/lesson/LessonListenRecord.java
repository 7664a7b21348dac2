/*
 * Serializable listen record nested in a lesson detail. Its boolean getters turn raw int or string
 * fields into flags.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import java.io.Serializable;

public class LessonListenRecord implements Serializable {
    private String id;
    /**
     * 是否已经发布：1 是，其他 否
     */
    private int isPublish;
    /**
     * 是否写笔记
     */
    private boolean isNoteWrite;
    private String isConsistent;
    /**
     * 个人课程ID
     */
    private String customId;
    private int score;
    /**
     * 评价
     */
    private String evaluate;

    public String getId() {
        return id;
    }

    /**
     * Only the value 1 counts as published; 0 or any other value does not.
     */
    public boolean isPublished() {
        return isPublish == 1;
    }

    public boolean isNoteWrite() {
        return isNoteWrite;
    }

    public String getIsConsistent() {
        return isConsistent;
    }

    /**
     * Any non-zero score counts as scored.
     */
    public boolean isScore() {
        return score != 0;
    }

    public String getEvaluate() {
        return evaluate;
    }

    /**
     * A lesson is custom when customId is non-null and non-empty.
     */
    public boolean isCustomLesson() {
        return !TextUtils.isEmpty(customId);
    }
}
