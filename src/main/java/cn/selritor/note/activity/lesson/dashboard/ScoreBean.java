package cn.selritor.note.activity.lesson.dashboard;

import java.io.Serializable;

/**
 * One point of a trend chart: the label under it (a date or a period) and its value.
 */
public class ScoreBean implements Serializable {
    private String name;
    private float score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
