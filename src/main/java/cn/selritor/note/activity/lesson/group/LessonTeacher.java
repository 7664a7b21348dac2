package cn.selritor.note.activity.lesson.group;

import java.io.Serializable;

/**
 * A teacher named under a weak item of the data panel.
 */
public class LessonTeacher implements Serializable {

    private String avatar;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}
