/*
 * Wraps one row bean for the workroom list and tags it with the item type that picks its layout in
 * the adapter. The constructor chosen fixes both the type and the field it fills. The bean getters
 * never return null: an unset field yields a fresh empty bean on each call, so changes made to it
 * are not kept and it matches nothing by reference. getId and isSelect forward to whichever bean
 * the type selects.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.activity.lesson.LessonBean;
import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.activity.lesson.group.LessonGroup;
import cn.selritor.note.activity.lesson.record.LessonListened;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MasterMultipleEntity implements MultiItemEntity {

    /**
     * These ids must match the addItemType registrations in the adapter, which map each one to a
     * layout.
     */
    public static final int TYPE_PROFILE = 0;

    public static final int TYPE_PREPARE_PERSONAL = 1;

    public static final int TYPE_PREPARE_GROUP = 2;

    public static final int TYPE_CASE_GROUP = 3;

    public static final int TYPE_LISTEN_RECORD = 4;

    private int itemType;

    private LessonBean.Lesson preparePersonal;

    private LessonGroup prepareGroup;

    private LessonCase caseGroup;

    private MasterProfile profile;

    private LessonListened listenedRecord;

    private boolean select;

    private String id;

    public MasterMultipleEntity(MasterProfile profile) {
        this.itemType = TYPE_PROFILE;
        this.profile = profile;
    }

    public MasterMultipleEntity(LessonBean.Lesson preparePersonal) {
        this.itemType = TYPE_PREPARE_PERSONAL;
        this.preparePersonal = preparePersonal;
    }

    public MasterMultipleEntity(LessonGroup prepareGroup) {
        this.itemType = TYPE_PREPARE_GROUP;
        this.prepareGroup = prepareGroup;
    }

    public MasterMultipleEntity(LessonCase caseGroup) {
        this.itemType = TYPE_CASE_GROUP;
        this.caseGroup = caseGroup;
    }

    public MasterMultipleEntity(LessonListened listenedRecord) {
        this.itemType = TYPE_LISTEN_RECORD;
        this.listenedRecord = listenedRecord;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MasterProfile getProfile() {
        return profile == null ? new MasterProfile() : profile;
    }

    public LessonBean.Lesson getPreparePersonal() {
        return preparePersonal == null ? new LessonBean.Lesson() : preparePersonal;
    }

    public LessonGroup getPrepareGroup() {
        return prepareGroup == null ? new LessonGroup() : prepareGroup;
    }

    public LessonListened getListenedRecord() {
        return listenedRecord == null ? new LessonListened() : listenedRecord;
    }

    public LessonCase getCaseGroup() {
        return caseGroup == null ? new LessonCase() : caseGroup;
    }

    /**
     * Reads through the getters, so the profile row or any unknown type returns the empty string.
     */
    public String getId() {
        return itemType == TYPE_PREPARE_PERSONAL ? getPreparePersonal().getId() :
                itemType == TYPE_PREPARE_GROUP ? getPrepareGroup().getId() :
                        itemType == TYPE_CASE_GROUP ? getCaseGroup().getId() :
                                itemType == TYPE_LISTEN_RECORD ? getListenedRecord().getId() : "";
    }

    /**
     * The last arm uses &&, so the profile row and any other type outside the four lesson types
     * yield false.
     */
    public boolean isSelect() {
        return itemType == TYPE_PREPARE_PERSONAL ? getPreparePersonal().isSelect() :
                itemType == TYPE_PREPARE_GROUP ? getPrepareGroup().isSelect() :
                        itemType == TYPE_CASE_GROUP ? getCaseGroup().isSelect() :
                                itemType == TYPE_LISTEN_RECORD && getListenedRecord().isSelect();
    }
}
