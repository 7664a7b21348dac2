package cn.selritor.note.activity.lesson.dashboard;

import java.io.Serializable;

/**
 * One prepare group row of the dashboard: its name, research group, member count and leader.
 */
public class TeacherPrepareGroupBean implements Serializable {
    private String id;
    private String name;
    private String researchName;
    private int count;
    private String leaderName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResearchName() {
        return researchName;
    }

    public int getCount() {
        return count;
    }

    public String getLeaderName() {
        return leaderName;
    }
}
