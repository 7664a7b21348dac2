/*
 * Serializable dashboard entry holding an index, a display name, an icon resource name, count
 * text, a target and a tab, plus an optional category.
 */
package cn.selritor.note.activity.lesson.dashboard;

import java.io.Serializable;

public class OverviewBean implements Serializable {
    public int index;
    public String name;
    public String resource;
    public String count;
    public String target;
    public int tab;
    public int category;

    /**
     * Leaves category at its default of 0; the seven-argument constructor is the one that sets it.
     */
    public OverviewBean(int index, String name, String resource, String count, String target, int tab) {
        this.index = index;
        this.name = name;
        this.resource = resource;
        this.count = count;
        this.target = target;
        this.tab = tab;
    }

    public OverviewBean(int index, String name, String resource, String count, String target, int tab, int category) {
        this.index = index;
        this.name = name;
        this.resource = resource;
        this.count = count;
        this.target = target;
        this.tab = tab;
        this.category = category;
    }
}
