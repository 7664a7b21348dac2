/*
 * Turns GoodTeacherLessonBean.Time values into SectionEntity rows. The header constructor also
 * takes an int type that it stores in the public field. Rows built from a Time leave type at 0.
 */
package cn.selritor.note.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class SectionPreLesson extends SectionEntity<GoodTeacherLessonBean.Time> implements Serializable {
    public int type;

    public SectionPreLesson(boolean isHeader, int type, String name) {
        super(isHeader, name);
        this.type = type;
    }

    public SectionPreLesson(GoodTeacherLessonBean.Time t) {
        super(t);
    }
}
