package cn.selritor.note.bean;

import java.io.Serializable;

/**
 * A module button of the workspace: its name, its picture names (mipmap) for the list and the
 * window, its card color, and whether it is shown in the window.
 */
public class WorkspaceBean implements Serializable {
    public String name;
    public String resource;
    public String resourceInWindow;
    public String color;
    public boolean showInWindow;
}
