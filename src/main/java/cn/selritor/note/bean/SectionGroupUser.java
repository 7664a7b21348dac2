/*
 * Adapts PublishTeacherBean.GroupUserBean entries into SectionEntity rows. The first constructor
 * takes the header flag and header text. The second wraps one group or user as an item row.
 */
package cn.selritor.note.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

/**
 * 团队和分组的老师列表
 */
public class SectionGroupUser extends SectionEntity<PublishTeacherBean.GroupUserBean> implements Serializable {
    public SectionGroupUser(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionGroupUser(PublishTeacherBean.GroupUserBean t) {
        super(t);
    }
}
