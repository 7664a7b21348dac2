/*
 * Results for group conversation settings: team info, user setting update, team icon upload,
 * adding members and quitting the group.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupInfoBean;

public interface ConversationSettingGroupView extends IBaseView {
    void getTeamInfoSuccess(GroupInfoBean data);

    /**
     * Failure passes both a message and a code.
     */
    void getTeamInfoFailure(String toastMessage,String code);

    void onUpdateUserInfoSettingSuccess();

    /**
     * Icon upload success also passes the URL string.
     */
    void uploadTeamIconSuccess(BaseStringBean data,String url);

    void uploadTeamIconFailure(String message);

    void addGroupMemberSuccess(BaseStringBean data );

    void addGroupMemberFailure(String message);

    void quitGroupSuccess(BaseStringBean data);

    void quitGroupFailure(String message);
}
