/*
 * Result of renaming a team; success also passes a group name alongside the bean.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;

public interface EditDataView extends IBaseView {
    void editTeamNameSuccess(BaseStringBean data, String groupName);

    void editTeamNameFailure(String message);

}
