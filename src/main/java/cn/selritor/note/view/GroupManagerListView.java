/*
 * Result of adding or deleting a group manager: a bean or a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;

public interface GroupManagerListView extends IBaseView{
    void addOrDeleteSuccess(BaseStringBean data);
    void addOrDeleteFailure(String msg);
}
