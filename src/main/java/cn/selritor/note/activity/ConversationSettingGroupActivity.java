/*
 * Shows and edits the settings of one chat group or team, whose id arrives as an Intent extra.
 * Each onResume asks the presenter for group info, and getTeamInfoSuccess stores the result in
 * bean and uses it to set visibility, switches, member grids and the icon, and to update the
 * cached recent-contact and user-group data. Clicks either call the presenter, call the Rong
 * IMCenter directly, or open other activities, and presenter results come back through the
 * ConversationSettingGroupView callbacks. Changing the icon runs from showPicPopup through
 * uploadGroupIcon and FileManager to the presenter, ending in uploadTeamIconSuccess or
 * uploadTeamIconFailure. EventBus is registered in initData and unregistered in onDestroy; this
 * screen both reacts to and posts numeric EventBean codes.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.AddGroupPeopleBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.ContactBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.GroupInfoBean;
import cn.selritor.note.bean.MessageGroupInfoBean;
import cn.selritor.note.bean.MessageTeamBean;
import cn.selritor.note.bean.UserGroupBean;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityConversationSettingGroupBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.popup.PopupPic;
import cn.selritor.note.popup.TipPopup;
import cn.selritor.note.presenter.ConversationSettingGroupPresenter;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.ImageFileCropEngine;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.WindowUtil;
import cn.selritor.note.view.ConversationSettingGroupView;
import cn.selritor.note.widget.ItemSettingSwitch;
import cn.selritor.note.widget.pop.ReportPop;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen controller for the group settings page; the base class supplies mBinding, mPresenter,
 * mActivity and mContext used throughout.
 */
public class ConversationSettingGroupActivity extends BaseActivity<ConversationSettingGroupPresenter, ActivityConversationSettingGroupBinding> implements ConversationSettingGroupView {
    /**
     * Group id read from the "id" extra; it is passed to every presenter, IMCenter and navigation
     * call as the group's target id.
     */
    private String id;
    /**
     * Latest group data from the server; null until the first getTeamInfoSuccess, which is why
     * click handlers check it before use.
     */
    private GroupInfoBean.DataBean bean;
    /**
     * Cropped image chosen in the picture popup; uploadGroupIcon reads it, so it must be assigned
     * before that call.
     */
    private File filePortrait;
    /**
     * Starts true so initDefaultText does nothing until real data arrives; getTeamInfoSuccess then
     * replaces it with bean.isTeam().
     */
    private boolean inTeam = true;

    /**
     * Launches this screen for a result with request code 1; the caller can receive 207 when the
     * group is gone, or RESULT_OK with search data forwarded from FindMessageActivity.
     */
    public static void startActivity(Activity mContext, String id) {
        Intent intent = new Intent(mContext, ConversationSettingGroupActivity.class);
        intent.putExtra("id",id);
        mContext.startActivityForResult(intent,1);
    }

    @Override
    protected ConversationSettingGroupPresenter createPresenter() {
        return new ConversationSettingGroupPresenter(this);
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy; receiveLoadFriend only
        // gets events while registered.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        // The name and nickname items stay hidden until group info loads; getTeamInfoSuccess
        // decides the name item and always shows the nickname item.
        mBinding.itemTeamName.setVisibility(View.GONE);
        mBinding.itemConversationGroupMyName.setVisibility(View.GONE);
    }

    /**
     * Switches the labels to group-style strings, but only when the loaded data says this is not a
     * team; for teams the layout's own labels are left in place.
     */
    private void initDefaultText(){
        if(inTeam){
            return;
        }
        mBinding.itemTeamName.setTip1("群名称");
        mBinding.itemTeamQrCode.setTip1("群二维码");
        mBinding.itemTeamVerificationCode.setTip1("群邀请码");
        mBinding.tvGroupAnnouncementFlag.setText("群公告");
        mBinding.itemConversationGroupMyName.setTip1(getString(R.string.my_name_in_this_group));
        mBinding.itemConversationGroupManagement.setTip1("群管理");
        mBinding.tvConversationGroupExit.setText(getString(R.string.exit_group));
    }


    /**
     * Re-fetches group info every time the screen returns to the foreground, so edits made in
     * screens launched from here appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getGroupInfo(id);
    }

    /**
     * Attaches the toggle handlers; each one changes the local Rong conversation state first, then
     * reports it to the server through updateUserInfoSetting with "1" for pinning and "2" for
     * do-not-disturb.
     */
    private void setCheckListener(){
        mBinding.itemConversationGroupToTop.setSwitchChangeListener(new ItemSettingSwitch.SwitchChangeListener() {
            @Override
            public void onChange(boolean isCheck) {
                IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, id, isCheck, false, null);
                mPresenter.updateUserInfoSetting(id,"1");
                EventTrack.event("conversation_group_event","key_name",getString(R.string.add_to_top));
            }
        });

        mBinding.itemConversationGroupMessageDoNotDisturb.setSwitchChangeListener(new ItemSettingSwitch.SwitchChangeListener() {
            @Override
            public void onChange(boolean isCheck) {
                // Turning the switch on maps to DO_NOT_DISTURB and turning it off maps to NOTIFY.
                Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                if (!isCheck) {
                    status = Conversation.ConversationNotificationStatus.NOTIFY;
                }
                IMCenter.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, id, status, null);
                mPresenter.updateUserInfoSetting(id,"2");
                EventTrack.event("conversation_group_event","key_name",getString(R.string.message_do_not_disturb));
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();

        // The report popup only shows a success toast when an item is picked; no request is made
        // here.
        mBinding.itemConversationGroupReport.setOnClickListener(view -> new XPopup.Builder(this)
                .asCustom(new ReportPop(this).setOnItemClickListener(() -> ToastUtil.showToast(R.string.report_success)))
                .show());

        mBinding.layoutTitleConversationGroup.setOnClickListener(() -> finish());

        // The QR screen gets the item's current label, the displayed group name and the icon URL,
        // or an empty string if info has not loaded yet.
        mBinding.itemTeamQrCode.setOnClickListener(view -> {
            EventTrack.event("conversation_group_event","key_name",getString(R.string.team_qr_codee));
            TeamGroupQRCodeActivity.startActivity(mActivity, mBinding.itemTeamQrCode.getTip1(), mBinding.tvConversationGroupName.getText().toString(), bean!=null?bean.getGroupIcon():"",id);
        });

        mBinding.itemTeamVerificationCode.setOnClickListener(view -> {
            EventTrack.event("conversation_group_event","key_name",getString(R.string.team_verification_code));
            TeamCodeActivity.startActivity(mActivity,id,mBinding.tvConversationGroupName.getText().toString());
        });

        mBinding.itemTeamName.setOnClickListener(view -> {
            EventTrack.event("conversation_group_event","key_name","修改名称");
            // The final int tells EditDataActivity what is being edited: 0 here for the group name
            // and 1 below for the user's nickname in the group.
            EditDataActivity.startActivity(mActivity, id,mBinding.tvConversationGroupName.getText().toString(),0,inTeam);
        });

        mBinding.itemConversationGroupMyName.setOnClickListener(view -> {
            // Without loaded data there is no current nickname to pass, so the click does nothing.
            if(bean!=null){
                EventTrack.event("conversation_group_event","key_name",inTeam?"修改团队昵称":"修改群昵称");
                EditDataActivity.startActivity(mActivity, id,bean.getGroupNick(),1,inTeam);
            }
        });

        // The "Land" variants reuse the main items' handlers through performClick, so tracking and
        // navigation are defined in one place.
        mBinding.itemTeamNameLand.setOnClickListener(view -> mBinding.itemTeamName.performClick());
        mBinding.itemTeamQrCodeLand.setOnClickListener(view -> mBinding.itemTeamQrCode.performClick());
        mBinding.itemTeamVerificationCodeLand.setOnClickListener(view -> mBinding.itemTeamVerificationCode.performClick());

        mBinding.tvGroupAnnouncement.setOnClickListener(view -> {
            EventTrack.event("conversation_group_event","key_name",mBinding.tvGroupAnnouncement.getText().toString());
            // Only members whose post is 1 or 2 may open the announcement editor; it opens in add
            // mode when there is no notice id and in edit mode otherwise.
            if(bean != null && (bean.getPost() == 2 || bean.getPost() == 1)){
                AddTeamAnnouncementActivity.startActivity(mActivity,id,bean.getNoticeId(),bean.getNoticeContent(), TextUtils.isEmpty(bean.getNoticeId())?AddTeamAnnouncementActivity.TYPE_ADD:AddTeamAnnouncementActivity.TYPE_EDIT);
            }
        });
        mBinding.tvConversationGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same post 1 or 2 check as the announcement, and also matches the
                // visibility of the camera badge set in getTeamInfoSuccess.
                if(bean != null  && (bean.getPost() == 2 || bean.getPost() == 1)){
                    showPicPopup();
                    EventTrack.event("conversation_group_event","key_name","修改头像");

                }
            }
        });



        mBinding.itemConversationGroupClearChatHistory.setOnClickListener(view -> {
            EventTrack.event("conversation_group_event","key_name",getString(R.string.clear_chat_history));
            showPopCleanChat();
        });

        mBinding.itemConversationGroupSearch.setOnClickListener(view -> {
            EventTrack.event("conversation_group_event","key_name",getString(R.string.find));
            // The trailing "2" is passed through unchanged to FindMessageActivity; a search result
            // comes back through onActivityResult under FIND_MSG.
            FindMessageActivity.startActivity(mActivity,BaseConstant.TYPE_GROUP,id,"2");
        });

        mBinding.tvConversationGroupMemberLookMore.setOnClickListener(view -> {
            EventTrack.event("conversation_group_event","key_name","查看更多成员");
            GroupMemberActivity.startActivity(mActivity,id,0);
        });
        mBinding.itemConversationGroupManagement.setOnClickListener(view -> {
            EventTrack.event("conversation_group_event","key_name",getString(R.string.team_management));
            GroupManagerActivity.startActivity(mActivity,id,mBinding.itemConversationGroupManagement.getTip1());
        });

        mBinding.tvConversationGroupExit.setOnClickListener(view -> {
            EventTrack.event("conversation_group_event","key_name","退出");
            showPopQuitGroup();
        });
    }

    /**
     * Dims the window while the confirm popup is open and restores it on dismiss. Confirming shows
     * loading, and quitGroupSuccess or quitGroupFailure hides it again.
     */
    private void showPopQuitGroup(){
        WindowUtil.setBgAlpha(mActivity, WindowUtil.MASK);
        TipPopup popup = new TipPopup(mActivity);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.setTip("是否确认退出群组", "");
        popup.setButton("取消", "退出");
        popup.setButtonColor(0, ContextCompat.getColor(mContext, R.color.color_e63f3f));
        popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity,WindowUtil.LIGHT));
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                showLoading();
                mPresenter.quitGroup(id);
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * Asks for confirmation, then deletes this group's local messages through IMCenter; only a
     * toast reports the outcome, and the screen itself is not reloaded.
     */
    private void showPopCleanChat() {
        TipPopup popup = new TipPopup(mContext);
        popup.setTip("是否清空聊天记录", "");
        popup.setButton("", "删除");
        popup.setButtonColor(0, ContextCompat.getColor(mContext, R.color.color_ff5757));
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity,WindowUtil.LIGHT));
        WindowUtil.setBgAlpha(mActivity, WindowUtil.MASK);
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                IMCenter.getInstance().deleteMessages(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToastUtil.showToast("删除成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtil.showToast("删除失败");
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    /**
     * Offers camera or album. Both paths take the cropped path of the first result, store it in
     * filePortrait, start the upload and show the local image at once as a preview.
     */
    private void showPicPopup() {
        WindowUtil.setBgAlpha(mActivity, WindowUtil.MASK);
        PopupPic popupPic = new PopupPic(mActivity);
        popupPic.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupPic.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, WindowUtil.LIGHT));
        popupPic.setSelectPicListener(new PopupPic.SelectPicListener() {
            @Override
            public void onClickCamera() {
                PictureSelector.create(ConversationSettingGroupActivity.this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCropEngine(new ImageFileCropEngine())
                        .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // getCutPath is the output of ImageFileCropEngine; the album
                                // picker is single-select with direct return, so index 0 is the
                                // only item.
                                String avatarPath = result.get(0).getCutPath();
                                filePortrait = new File(avatarPath);
                                uploadGroupIcon();
                                // The preview appears before the upload finishes; if the upload
                                // fails, uploadTeamIconFailure reloads group info, which puts the
                                // server icon back.
                                ImageLoader.loadImagePortrait(mActivity, avatarPath, mBinding.ivConversationGroupIcon);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onClickAlbum() {
                PictureSelector.create(ConversationSettingGroupActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDirectReturnSingle(true)
                        .setCropEngine(new ImageFileCropEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                String avatarPath = result.get(0).getCutPath();
                                filePortrait = new File(avatarPath);
                                uploadGroupIcon();
                                ImageLoader.loadImagePortrait(mActivity, avatarPath, mBinding.ivConversationGroupIcon);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    /**
     * Two-step upload: FileManager stores the file and returns a URL, then the presenter saves
     * that URL as the group icon, which leads to uploadTeamIconSuccess.
     */
    private void uploadGroupIcon(){
        FileManager.uploadFile(filePortrait, new FileManager.UploadFileListener() {
            @Override
            public void uploadSuccess(String fileUrl) {
                mPresenter.uploadGroupIcon(id,fileUrl);
            }

            @Override
            public void uploadFailure(String msg) {
                // A failed file upload reuses the same view callback as a failed presenter save: a
                // toast and a reload.
                uploadTeamIconFailure(msg);
            }
        });
    }

    /**
     * Main render step, run after every successful fetch. It stores bean, sets role-based
     * visibility, switch states, cached sidebar and contact data, the member grids and the icon.
     * Student accounts are handled last so their hiding overrides everything set earlier.
     */
    @Override
    public void getTeamInfoSuccess(GroupInfoBean baseBean) {
        // A null response leaves the previous bean and UI untouched; a non-null response is
        // assumed to carry non-null data and lists.
        if(baseBean == null) return;
        bean = baseBean.getData();
        mBinding.tvConversationGroupName.setText((bean.getGroupName()));
        if(bean.isAdmin()){    //群主
            mBinding.itemTeamQrCode.setVisibility(View.VISIBLE);
            mBinding.itemTeamVerificationCode.setVisibility(View.VISIBLE);
        }else{   //群成员
            // For non-admins, isMemberSharing == 1 hides the QR code and invite code items; any
            // other value shows them.
            if(bean.getIsMemberSharing() == 1){
                mBinding.itemTeamQrCode.setVisibility(View.GONE);
                mBinding.itemTeamVerificationCode.setVisibility(View.GONE);
            }else{
                mBinding.itemTeamQrCode.setVisibility(View.VISIBLE);
                mBinding.itemTeamVerificationCode.setVisibility(View.VISIBLE);
            }
        }
        // Server flags equal to 1 turn the switches on; the change listeners are attached only
        // after both switches have been set.
        mBinding.itemConversationGroupToTop.setSwitch(bean.getIsTopping() == 1);
        mBinding.itemConversationGroupMessageDoNotDisturb.setSwitch(bean.getIsAlert() == 1);
        setCheckListener();
        inTeam = bean.isTeam();
        // For a team the pin switch is forced on and setProhibit(false) is applied; for a plain
        // group setProhibit(true) is applied instead.
        if(inTeam){
            mBinding.itemConversationGroupToTop.setSwitch(true);
            mBinding.itemConversationGroupToTop.setProhibit(false);
            // Looks for the cached user group whose numeric id, as a string, equals this id. When
            // its icon differs from the server icon, the icon is updated, the list is saved and
            // EventBean 40 is posted. The loop stops at the first changed entry.
            List<UserGroupBean> userGroups = UserManager.getUserGroups();
            boolean flag = false;
            for (UserGroupBean userGroup : userGroups) {
                if(TextUtils.equals(String.valueOf(userGroup.getId()),id)){
                    if(!TextUtils.equals(userGroup.getIcon(),bean.getGroupIcon())){
                        userGroup.setIcon(bean.getGroupIcon());
                        flag = true;
                        break;
                    }
                }
            }
            if(flag){
                UserManager.saveUserGroups(userGroups);
                EventBus.getDefault().post(new EventBean(40));
            }
        }else{
            mBinding.itemConversationGroupToTop.setProhibit(true);
        }

        // Builds a list of administrator ids so later checks can treat the owner (isAdmin) and
        // listed administrators alike as managers.
        List<String> administratorIds = new ArrayList<>(bean.getAdministratorList().size());
        for (GroupInfoBean.TeamUserBean teamUserBean : bean.getAdministratorList()) {
            administratorIds.add(teamUserBean.getFriendId());
        }

        mBinding.ivConversationGroupCamera.setVisibility(bean.getPost() == 2 || bean.getPost() == 1?View.VISIBLE:View.GONE);
        // The rename item appears only for non-team groups and only to the owner or a listed
        // administrator; in every other case both the item and its Land variant are hidden.
        if(inTeam || !(bean.isAdmin() || administratorIds.contains(UserManager.getUserId()))){
            mBinding.itemTeamName.setVisibility(View.GONE);
            mBinding.itemTeamNameLand.setVisibility(View.GONE);
        }else{
            mBinding.itemTeamName.setVisibility(View.VISIBLE);
            mBinding.itemTeamNameLand.setVisibility(View.VISIBLE);
        }
        mBinding.tvGroupAnnouncement.setText(bean.getNoticeContent());
        mBinding.itemConversationGroupMyName.setTip2(bean.getGroupNick());
        mBinding.tvGroupAnnouncement.setText(bean.getNoticeContent());
        // Member list in contact-bean form, filled below and written into the cached recent
        // contact further down; it stays empty when the group has no members.
        List<ContactBean.UserBean> userBeans = new ArrayList<>();
        if(bean.getGroupUserList().size()>0){
            String currentGroupId = UserManager.getCurrentGroupId();
            for (GroupInfoBean.TeamUserBean teamUserBean : bean.getGroupUserList()) {
                ContactBean.UserBean userBean = new ContactBean.UserBean();
                userBean.setUserName(teamUserBean.getName());
                userBean.setUserIcon(teamUserBean.getFriendIcon());
                userBeans.add(userBean);
                // Key for the Rong group-user cache: the friend id, plus "_" and the current group
                // id when one is set. For example, friend "u1" with current group "g9" gives
                // "u1_g9", and with no current group just "u1".
                String cacheId = teamUserBean.getFriendId() + (TextUtils.isEmpty(currentGroupId)?"":"_"+currentGroupId);
                // Caches each member's name as their display name in this group; EventBean 47 is
                // posted afterwards only when there was at least one member.
                RongUserInfoManager.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(id, cacheId, teamUserBean.getName()));
            }
            EventBus.getDefault().post(new EventBean(47));
        }

        // If this group is in the in-memory recent-contact map, its name, icon, member list and
        // member count are overwritten with server values and the whole map is saved to a file as
        // JSON. Nothing is written when the group is not in the map.
        MessageGroupInfoBean.DataBean teamBean = TemporaryEntity.getInstance().getMapRecentContact(id);   //更新本地数据

        if(teamBean != null){
            teamBean.setName(bean.getGroupName());   //改名
            teamBean.setUserIcon(bean.getGroupIcon());
            MessageGroupInfoBean.UserInfoBean userInfo = teamBean.getUserInfo();
            MessageGroupInfoBean.UserInfoBean userInfoTemp = new MessageGroupInfoBean.UserInfoBean();
            // If the cached entry has no user info object yet, a new one is filled and attached,
            // so later reads of the entry find a member list.
            if(userInfo!=null){
                userInfo.setUserList(userBeans);
                userInfo.setMsgNum(bean.getGroupUserList().size());
            }else{
                userInfoTemp.setUserList(userBeans);
                userInfoTemp.setMsgNum(bean.getGroupUserList().size());
                teamBean.setUserInfo(userInfoTemp);
            }

            MessageTeamBean messageTeamBean = new MessageTeamBean();
            messageTeamBean.setMapBean(TemporaryEntity.getInstance().getMapRecentContact());
            FileManager.saveMessageList(GsonUtil.toJson(messageTeamBean));
        }


        // The grid capacity is 16 in box mode and 20 otherwise; lessMember is 1 once the member
        // count reaches that capacity.
        int lessMember = bean.getGroupUserList().size() >= (WindowUtil.boxMode()?16:20)?1: 0;

        // Managers get capacity minus 2, others get capacity minus 1 when onlyLeaderOperation is
        // 0, and the full capacity otherwise. With capacity 20 this gives 18, 19 or 20.
        int lessColumns = bean.isAdmin() || administratorIds.contains(UserManager.getUserId())
                ?(WindowUtil.boxMode()?16:20)-2:
                bean.getOnlyLeaderOperation() == 0?(WindowUtil.boxMode()?16:20)-1:(WindowUtil.boxMode()?16:20);

        // Shows "look more" only when the group is full and lessColumns is below capacity. For
        // example, 25 members with capacity 20 shows it for a manager (20 > 18) but hides it for a
        // member when onlyLeaderOperation is non-zero (20 > 20 is false).
        mBinding.tvConversationGroupMemberLookMore.setVisibility((lessMember != 0 && (WindowUtil.boxMode()?16:20) > lessColumns)?View.VISIBLE: View.GONE);

        // The member grid gets the full user list twice with mode 0, and its manager flag includes
        // listed administrators; the manager grid below gets the administrator list with mode 1,
        // and its flag covers only the owner.
        mBinding.rvLayoutGroupRecyclerGroupMember.setData(
                bean.getGroupUserList(),
                bean.getGroupUserList(),
                0,
                inTeam,
                id,
                bean.isAdmin() || administratorIds.contains(UserManager.getUserId()),
                bean.getOnlyLeaderOperation(),
                bean.getIsMemberSharing());

        mBinding.rvLayoutGroupRecyclerManager.setData(
                bean.getAdministratorList(),
                bean.getGroupUserList(),
                1,
                inTeam,
                id,
                bean.isAdmin(),
                bean.getOnlyLeaderOperation(),
                bean.getIsMemberSharing());

         // A non-empty server icon is shown as a single image; otherwise a composite view is built
         // from member names and icons through getList.
         if(bean.getGroupIcon()!=null && bean.getGroupIcon().length()>0){  //单图
            ImageLoader.loadImage(mActivity,bean.getGroupIcon(),mBinding.ivConversationGroupIcon);
            mBinding.ivConversationGroupIcon.setVisibility(View.VISIBLE);
            mBinding.ivConversationGroupIconGroup.setVisibility(View.GONE);
        }else{
            mBinding.ivConversationGroupIcon.setVisibility(View.GONE);
            mBinding.ivConversationGroupIconGroup.setVisibility(View.VISIBLE);
            List<ContactBean.UserBean> list = getList(bean.getGroupUserList());
            mBinding.ivConversationGroupIconGroup.setList(list);
        }
        mBinding.itemConversationGroupManagement.setVisibility(bean.isAdmin()?View.VISIBLE:View.GONE);
        mBinding.tvConversationGroupExit.setVisibility(bean.isAdmin()?View.GONE:View.VISIBLE);
        hideLoading();
        mBinding.itemConversationGroupMyName.setVisibility(View.VISIBLE);
        // Runs after inTeam has been set above, so group labels are applied only when the server
        // reports a non-team group.
        initDefaultText();
        // Student accounts lose the divider, QR and invite code items, both switches, management
        // and exit, whatever the role checks above decided.
        if(UserManager.isStudent()){
            mBinding.divider.setVisibility(View.GONE);
            mBinding.itemTeamQrCode.setVisibility(View.GONE);
            mBinding.itemTeamQrCodeLand.setVisibility(View.GONE);
            mBinding.itemTeamVerificationCode.setVisibility(View.GONE);
            mBinding.itemTeamVerificationCodeLand.setVisibility(View.GONE);
            mBinding.itemConversationGroupToTop.setVisibility(View.GONE);
            mBinding.itemConversationGroupMessageDoNotDisturb.setVisibility(View.GONE);
            mBinding.itemConversationGroupManagement.setVisibility(View.GONE);
            mBinding.tvConversationGroupExit.setVisibility(View.GONE);
        }
    }

    /**
     * Converts server members to contact beans for the composite icon. A null or empty input gives
     * an empty list, and entries named exactly "add_add" or "remove_remove" are skipped.
     */
    private List<ContactBean.UserBean> getList(List<GroupInfoBean.TeamUserBean> mList) {
        List<ContactBean.UserBean> list = new ArrayList<>();
        if (mList == null || mList.size() == 0) return list;
        for (GroupInfoBean.TeamUserBean childListBean : mList) {
            if ("add_add".equals(childListBean.getName()) || "remove_remove".equals(childListBean.getName())) {
                continue;
            }
            ContactBean.UserBean userBean = new ContactBean.UserBean();
            userBean.setUserName(childListBean.getName());
            userBean.setUserIcon(childListBean.getFriendIcon());
            list.add(userBean);
        }
        return list;
    }


    /**
     * Codes "207" and "218" remove the Rong conversation, set result 207 and close the screen.
     * Both codes also swap msg for a fixed message, and every failure shows a toast.
     */
    @Override
    public void getTeamInfoFailure(String msg, String code) {
        if(TextUtils.equals(code,"207")  || TextUtils.equals(code,"218")){
            IMCenter.getInstance().removeConversation(Conversation.ConversationType.GROUP, id, null);
            setResult(207);
            finish();
        }
        msg = TextUtils.equals("207",code)?"群组不存在或已解散":TextUtils.equals("218",code)?"您已经不是该群成员":msg;

        ToastUtil.showToast(msg);
    }

    /**
     * Updates the icon of the cached recent contact in memory only, shows the new URL when it is
     * non-empty, and posts EventBean 1 in all cases.
     */
    @Override
    public void uploadTeamIconSuccess(BaseStringBean dataBean, String fileUrl) {
        MessageGroupInfoBean.DataBean teamBean = TemporaryEntity.getInstance().getMapRecentContact(id);   //更新本地数据
        if(teamBean != null){
            teamBean.setUserIcon(fileUrl);
        }
        if(fileUrl!=null && fileUrl.length()>0){  //单图
            ImageLoader.loadImage(mActivity,fileUrl,mBinding.ivConversationGroupIcon);
            mBinding.ivConversationGroupIcon.setVisibility(View.VISIBLE);
            mBinding.ivConversationGroupIconGroup.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new EventBean(1));
    }

    /**
     * Reloading after the toast replaces the local preview with whatever icon the server still
     * holds.
     */
    @Override
    public void uploadTeamIconFailure(String msg) {
        ToastUtil.showToast(msg);
        if (mPresenter != null) mPresenter.getGroupInfo(id);
    }

    /**
     * Only reports the server message; the member grids refresh on the next getGroupInfo.
     */
    @Override
    public void addGroupMemberSuccess(BaseStringBean data) {
        ToastUtil.showToast(data.getMessage());
    }

    @Override
    public void addGroupMemberFailure(String msg) {
        hideLoading();
        ToastUtil.showToast(msg);
    }

    /**
     * Always posts EventBean 16 first. If the id matches a cached user group, it is handled as a
     * team and a ReceiveDeleteGroup with switchTeam set is posted; otherwise EventBean 14 is
     * posted with this id and the GROUP conversation type. The screen finishes in either case.
     */
    @Override
    public void quitGroupSuccess(BaseStringBean data) {
        hideLoading();
        EventBus.getDefault().post(new EventBean(16));
        UserGroupBean userGroupByGroupId = UserManager.getUserGroupByGroupId(id);
        if(userGroupByGroupId != null){   //团队
            ToastUtil.showToast(getResources().getString(R.string.quit_team_quite_sucess));
            Events.ReceiveDeleteGroup deleteGroup = new Events.ReceiveDeleteGroup();
            deleteGroup.setGroupBean(userGroupByGroupId);
            deleteGroup.setSwitchTeam(true);
            EventBus.getDefault().post(deleteGroup);
        }else{   //群组
            ToastUtil.showToast(getResources().getString(R.string.exit_group_success));
            EventBean eventBean = new EventBean(14);
            eventBean.setFriendId(id);
            eventBean.setConversationType(Conversation.ConversationType.GROUP);
            EventBus.getDefault().post(eventBean);
        }
        finish();
    }


    @Override
    public void quitGroupFailure(String msg) {
        hideLoading();
        ToastUtil.showToast(msg);
    }

    /**
     * Runs on the main thread because the handlers touch views and the presenter. Code 6 reloads
     * group info, 7 and 9 close the screen, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean event) {
        if (event == null) return;
        switch (event.getCode()) {
            case 6:
                mPresenter.getGroupInfo(id);
                break;
            case 7:
            case 9:
                finish();
                break;
        }
    }

    /**
     * Returns without data are ignored, so a cancelled child screen changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) return;
        switch (requestCode){
            // A message picked in search is passed back to this screen's caller unchanged as
            // RESULT_OK, and this screen closes so the caller can act on it.
            case FindMessageActivity.FIND_MSG:
                setResult(RESULT_OK, data);
                finish();
                break;
            // Request 13 returns the selected Rong conversations under "select". Their target ids
            // and this group id are sent as JSON to add the members, and loading is shown only
            // when at least one was selected.
            case 13:
                ArrayList<Conversation> selects = data.getParcelableArrayListExtra("select");
                if(selects!=null&&selects.size()>0){
                    List<String> beans = new ArrayList<>();
                    for (Conversation select : selects) {
                        beans.add(select.getTargetId());
                    }
                    AddGroupPeopleBean addGroupPeopleBean = new AddGroupPeopleBean();
                    addGroupPeopleBean.setIds(beans);
                    addGroupPeopleBean.setGroupId(id);
                    mPresenter.addGroupMember(GsonUtil.toJson(addGroupPeopleBean));
                    showLoading();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initData so EventBus no longer delivers events
        // to this finished activity.
        EventBus.getDefault().unregister(this);
    }



    /**
     * Nothing to refresh here, because the switch and the local Rong state were already changed
     * before the server call.
     */
    @Override
    public void onUpdateUserInfoSettingSuccess() {

    }
}
