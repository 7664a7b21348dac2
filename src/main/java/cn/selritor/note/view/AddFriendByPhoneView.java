/*
 * Adds to ContactListView the results of a user lookup by phone and a group member invite.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.UserInfoByPhoneBean;

public interface AddFriendByPhoneView extends ContactListView {

    void getUserInfoByPhoneSuccess(UserInfoByPhoneBean data);

    void getUserInfoByPhoneFailure(String message);

    void onInviteGroupMemberSuccess();

    void onInviteGroupMemberFail(String message);
}
