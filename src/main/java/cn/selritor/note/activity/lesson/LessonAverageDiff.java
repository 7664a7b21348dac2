/*
 * Holds one row of an average-score comparison as four display strings: an avatar reference, a
 * name, a score and a difference. They are set once in the constructor and only read after that,
 * and the class is Serializable.
 */
package cn.selritor.note.activity.lesson;

import java.io.Serializable;

public class LessonAverageDiff implements Serializable{
    private String avatar;
    private String name;
    private String score;
    private String diff;

    public LessonAverageDiff(String avatar, String name, String score, String diff) {
        this.avatar = avatar;
        this.name = name;
        this.score = score;
        this.diff = diff;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getDiff() {
        return diff;
    }
}
