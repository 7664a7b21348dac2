/*
 * Wraps either a studio or a project as one list item, and the constructor used fixes its view
 * type.
 */
package cn.selritor.note.activity.workroom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MasterTypeMultiEntity implements MultiItemEntity {

    public static final int TYPE_WORKROOM_MASTER = 0;
    public static final int TYPE_WORKROOM_PROJECT = 1;

    private int itemType;

    private WorkroomMaster master;
    private WorkroomProject project;


    public MasterTypeMultiEntity(WorkroomMaster master) {
        this.itemType = TYPE_WORKROOM_MASTER;
        this.master = master;
    }

    public MasterTypeMultiEntity(WorkroomProject project) {
        this.itemType = TYPE_WORKROOM_PROJECT;
        this.project = project;
    }


    /**
     * The getter for the side that was not set returns a new empty object rather than null, so a
     * call on the wrong side still yields a usable object.
     */
    public WorkroomMaster getMaster() {
        return null == master ? new WorkroomMaster() : master;
    }

    public WorkroomProject getProject() {
        return null == project ? new WorkroomProject() : project;
    }


    @Override
    public int getItemType() {
        return itemType;
    }


}
