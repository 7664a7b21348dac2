/*
 * Turns WorkspaceBean values into SectionEntity rows. The header constructor also stores a String
 * type in the public field, which stays null for rows built from a WorkspaceBean.
 */
package cn.selritor.note.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

/**
 * 工作台列表
 */
public class SectionWorkspace extends SectionEntity<WorkspaceBean> implements Serializable {
    public String type;

    public SectionWorkspace(boolean isHeader, String type, String name) {
        super(isHeader, name);
        this.type = type;
    }

    public SectionWorkspace(WorkspaceBean t) {
        super(t);
    }
}
