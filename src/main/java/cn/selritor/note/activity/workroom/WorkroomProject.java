/*
 * Holds one project's id, name, type code, description and timestamp as read-only values; no field
 * has a setter.
 */
package cn.selritor.note.activity.workroom;

import java.io.Serializable;

/**
 * One project row of the project list in MasterTypeActivity.
 */
public class WorkroomProject implements Serializable {

    private String id;
    private String projectName;
    /**
     * Kept as the raw int code; no meaning is attached to it here.
     */
    private int projectType;
    private String description;
    private String timestamp;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getProjectType() {
        return projectType;
    }

    public String getDescription() {
        return description;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
