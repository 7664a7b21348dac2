/*
 * Holds the fields of a push message: int type and subType codes plus string ids for team,
 * schedule, teacher, task and message. The id getters return the stored values, which may be null,
 * and type is the only field with a setter.
 */
package cn.selritor.note.bean;

public class PushEntity {
    private int type;
    private int subType;
    private String teamId;
    private String scheduleId;
    private String teacherId;
    private String taskId;
    private String msgId;


    public String getTeamId() {
        return teamId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getTeacherId() {
        return teacherId;
    }


    public String getTaskId() {
        return taskId;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }
}
