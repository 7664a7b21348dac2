/*
 * List entry carrying a group of TeacherInfo users that reports ITEM as its view type, so a
 * multi-item adapter can pick its layout.
 */
package cn.selritor.note.bean;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 教研组笔记列表
 */
public class TeamNoteItem implements MultiItemEntity {
    public static final int ITEM = 1;
    private List<TeacherInfo> users;

    public TeamNoteItem() {
    }

    public TeamNoteItem(List<TeacherInfo> users) {
        this.users = users;
    }

    /**
     * A null users gives a new empty list on each call, so adding to it changes nothing stored
     * here.
     */
    public List<TeacherInfo> getUsers() {
        return users == null ? new ArrayList<>() : users;
    }

    @Override
    public int getItemType() {
        return ITEM;
    }
}
