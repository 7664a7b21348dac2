/*
 * Turns GoodTeacherPublicLesson.Course values into SectionEntity rows. One constructor takes a
 * header flag and title, and the other wraps a single course.
 */
package cn.selritor.note.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class SectionPublicLesson extends SectionEntity<GoodTeacherPublicLesson.Course> implements Serializable {
    public SectionPublicLesson(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionPublicLesson(GoodTeacherPublicLesson.Course t) {
        super(t);
    }
}
