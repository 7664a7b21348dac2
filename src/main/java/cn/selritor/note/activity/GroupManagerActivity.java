/*
 * Manages a chat group's settings. On start it fetches four toggle states for the group id taken
 * from the intent. Each toggle tap sends a type code from "1" to "4" to GroupManagerPresenter, and
 * the switch changes only when the presenter reports success. The screen also opens ownership
 * transfer in GroupMemberActivity and disbands the group after a confirmation popup. It then
 * updates the locally stored group list and current identity and posts EventBus events. The
 * activity itself registers on EventBus in initData, unregisters in onDestroy, and closes when
 * event code 7 arrives.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.GroupManagerStatusBean;
import cn.selritor.note.bean.UserGroupBean;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityGroupManagerBinding;
import cn.selritor.note.global.TeamTypeEnum;
import cn.selritor.note.popup.TipPopup;
import cn.selritor.note.presenter.GroupManagerPresenter;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.WindowUtil;
import cn.selritor.note.view.GroupManagerView;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群管理
 */
public class GroupManagerActivity extends BaseActivity<GroupManagerPresenter, ActivityGroupManagerBinding> implements GroupManagerView {
    /**
     * Group id and name from the intent extras; every presenter call uses the id.
     */
    private String groupId;
    private String groupName;

    public static void startActivity(Context context, String id, String name) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        intent.putExtra("groupId", id);
        intent.putExtra("groupName", name);
        context.startActivity(intent);
    }

    @Override
    protected GroupManagerPresenter createPresenter() {
        return new GroupManagerPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        mPresenter.getGroupManagerStatus(groupId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleGroupManager.setOnClickListener(this::finish);
        mBinding.layoutTitleGroupManager.setTitle(groupName);
        // Each row sends a fixed type code, and setStatus and setGroupManagerStatusSuccess map
        // that code back to the same row.
        mBinding.itemSettingOnlyOwner.setOnClickListener((v) -> {
            setStatus("1");
        });
        mBinding.itemSettingAllowSharedGroup.setOnClickListener((v) -> {
            setStatus("2");
        });
        mBinding.itemSettingGroupVerification.setOnClickListener((v) -> {
            setStatus("3");
        });
        mBinding.itemSettingAllMute.setOnClickListener((v) -> {
            setStatus("4");
        });

        // Switch state is set only from presenter results, through getGroupManagerStatusSuccess
        // and setGroupManagerStatusSuccess.
        mBinding.itemSettingOnlyOwner.setSwitchUnClick();
        mBinding.itemSettingAllowSharedGroup.setSwitchUnClick();
        mBinding.itemSettingGroupVerification.setSwitchUnClick();
        mBinding.itemSettingAllMute.setSwitchUnClick();
        //转让群
        mBinding.itemSettingTransferOwner.setOnClickListener((v) -> {
            EventTrack.event("conversation_group_event", "key_name", getString(R.string.transfer_owner));
            GroupMemberActivity.startActivity(mActivity, groupId, 1);
        });
        //解散群
        mBinding.tvDisbandGroup.setOnClickListener((v) -> {
            EventTrack.event("conversation_group_event", "key_name", "解散");
            showPopQuitGroup();
        });

    }

    //解散群弹窗
    private void showPopQuitGroup() {
        // Dims the window behind the popup. The dismiss listener restores it whichever button
        // closes the popup.
        WindowUtil.setBgAlpha(mActivity, WindowUtil.MASK);
        TipPopup pop = new TipPopup(mActivity);
        pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        pop.setTip("是否确认解散群组", "");
        pop.setButton("取消", "解散");
        pop.setButtonColor(0, ContextCompat.getColor(mContext, R.color.color_e63f3f));
        pop.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, WindowUtil.LIGHT));
        pop.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                // Confirming sends the disband request and shows loading, which
                // disbandGroupSuccess or disbandGroupFailure hides again.
                mPresenter.disbandGroup(groupId);
                showLoading();
            }

            @Override
            public void onClickCancel() {

            }
        });

    }

    private void setStatus(String type) {
        // Turns the type into a label for tracking. "1", "2" and "3" each have their own string,
        // and any other value, including "4", falls through to the all-mute label.
        EventTrack.event("conversation_group_event", "key_name", getString(TextUtils.equals("1", type) ? R.string.only_owner_can_add_member : TextUtils.equals("2", type) ? R.string.allow_member_shared_group : TextUtils.equals("3", type) ? R.string.group_verification : R.string.all_mute));
        mPresenter.setGroupManagerStatus(groupId, type);
    }

    @Override
    public void getGroupManagerStatusSuccess(GroupManagerStatusBean statusBean) {
        // A flag counts as on only when its value equals 1; any other value turns the switch off.
        if (statusBean != null) {
            GroupManagerStatusBean.DataBean dataBean = statusBean.getData();
            mBinding.itemSettingOnlyOwner.setSwitch(dataBean.getOnlyLeaderOperation() == 1);
            mBinding.itemSettingAllowSharedGroup.setSwitch(dataBean.getIsMemberSharing() == 1);
            mBinding.itemSettingGroupVerification.setSwitch(dataBean.getIsExamine() == 1);
            mBinding.itemSettingAllMute.setSwitch(dataBean.getAllProhibitionsSpeak() == 1);
        }
    }

    @Override
    public void getGroupManagerStatusFailure(String msg) {
        // A null message is dropped silently instead of showing an empty toast.
        if (msg == null) return;
        ToastUtil.showToast(msg);
    }

    @Override
    public void setGroupManagerStatusSuccess(boolean isOpen, String type) {
        // Applies the presenter's isOpen result to the row that matches the type; an unknown type
        // changes nothing.
        if ("1".equals(type)) {
            mBinding.itemSettingOnlyOwner.setSwitch(isOpen);
        } else if ("2".equals(type)) {
            mBinding.itemSettingAllowSharedGroup.setSwitch(isOpen);
        } else if ("3".equals(type)) {
            mBinding.itemSettingGroupVerification.setSwitch(isOpen);
        } else if ("4".equals(type)) {
            mBinding.itemSettingAllMute.setSwitch(isOpen);
        }
    }

    @Override
    public void setGroupManagerStatusFailure(String msg) {
        if (msg == null) return;
        ToastUtil.showToast(msg);
    }

    @Override
    public void disbandGroupSuccess(BaseStringBean baseStringBean, String id) {
        hideLoading();
        // Event 9 is posted before the local group list is updated.
        EventBus.getDefault().post(new EventBean(9));
        hideLoading();

        // 在本地群组列表中查找并移除该群组
        UserGroupBean group = null;
        // Ids are compared as strings by prefixing "" to getId, so id 42 matches "42". If no group
        // matches, group stays null and is still passed to removeUserGroupInfo.
        for (UserGroupBean userGroupBean : UserManager.getUserGroups()) {
            if (("" + userGroupBean.getId()).equals(id)) {
                group = userGroupBean;
                break;
            }
        }
        UserGroupBean userGroupBean = UserManager.removeUserGroupInfo(group);
        // When removeUserGroupInfo returns a group, that group's icon, Rong token and id become
        // the saved current values, its id is also saved as user id for a personal team, and event
        // 26 is posted. Otherwise event 14 is posted carrying the group id and the GROUP
        // conversation type.
        if (null != userGroupBean) {
            ToastUtil.showToast(getResources().getString(R.string.quit_team_quite_sucess));
            if (userGroupBean.getTeamType() == TeamTypeEnum.PERSONAL.getNum()) {
                UserManager.saveUserId(userGroupBean.getId() + "");
            }
            UserManager.saveUserIcon(userGroupBean.getIcon());
            UserManager.saveRongToken(userGroupBean.getRongToken());
            FileManager.saveCurrentUserId(userGroupBean.getId() + "");
            EventBus.getDefault().post(new EventBean(26));
        } else {
            ToastUtil.showToast(getResources().getString(R.string.disband_group_success));
            EventBean eventBean = new EventBean(14);
            eventBean.setFriendId(id);
            eventBean.setConversationType(Conversation.ConversationType.GROUP);
            EventBus.getDefault().post(eventBean);
        }
        // The screen closes in both branches.
        finish();
    }

    @Override
    public void disbandGroupFailure(String msg) {
        // Loading is hidden before the null check, so the indicator also goes away when there is
        // no message.
        hideLoading();
        if (msg == null) return;
        ToastUtil.showToast(msg);
    }

    // 收到事件码 7 时关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events) {
        if (events == null) {
            return;
        }
        // Only code 7 is handled; every other code is ignored.
        switch (events.getCode()) {
            case 7:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
