/*
 * Each public method starts one group request and sends its outcome to the view. Every callback
 * checks mView, so replies that arrive after destroy are dropped. Three calls are built with
 * RequestParams and parsed into a bean. Adding members goes through SelectContactModel, which
 * returns raw strings, and quitting goes through QuitTeamModel. The presenter keeps no state
 * between calls, so calls are independent and may overlap.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupInfoBean;
import cn.selritor.note.model.BaseModel;
import cn.selritor.note.model.QuitTeamModel;
import cn.selritor.note.model.SelectContactModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.ConversationSettingGroupView;

/**
 * 群（团队）设置：群信息、置顶/免打扰、群头像、加人、退出
 */
public class ConversationSettingGroupPresenter extends BasePresenter<ConversationSettingGroupView, BaseModel> {

    public ConversationSettingGroupPresenter(ConversationSettingGroupView mView) {
        super(mView);
    }

    @Override
    public BaseModel getModel() {
        return new BaseModel();
    }

    /**
     * The request is sent as GET with the group id. On failure the error is logged and the view
     * gets the message first and then the code, the reverse of the order in which this callback
     * receives them.
     */
    public void getGroupInfo(String groupId) {
        new RequestParams().setUrl("/front/group/getGroupInfo")
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(GroupInfoBean.class)
                .setOnResponse(new IResponseView<GroupInfoBean>() {
                    @Override
                    public void onSuccess(GroupInfoBean bean) {
                        if (mView != null) {
                            mView.getTeamInfoSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        HLog.e("数据请求失败：" + code + "  errorMsg:" + errorMsg);
                        if (mView != null) {
                            mView.getTeamInfoFailure(errorMsg, code);
                        }
                    }
                })
                .request();
    }

    /**
     * type 1 置顶，2 免打扰
     */
    public void updateUserInfoSetting(String groupId, String type) {
        // This callback overrides only onSuccess, so whatever the interface does by default on
        // failure, this presenter never tells the view that the setting change failed.
        new RequestParams().setUrl("/front/group/updateUserSetting")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("type", type)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean bean) {
                        if (mView != null) {
                            mView.onUpdateUserInfoSettingSuccess();
                        }
                    }
                })
                .request();
    }

    public void uploadGroupIcon(String groupId, String fileUrl) {
        // fileUrl must already be an uploaded image address; only the address goes in the body. On
        // success the same fileUrl is handed back to the view along with the bean.
        new RequestParams().setUrl("/front/group/updateGroupIcon")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("groupIcon", fileUrl)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean bean) {
                        if (mView != null) {
                            mView.uploadTeamIconSuccess(bean, fileUrl);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (mView != null) {
                            mView.uploadTeamIconFailure(errorMsg);
                        }
                    }
                })
                .request();
    }

    /**
     * json: AddGroupPeopleBean; the body's code decides success, as in SelectContactPresenter.
     */
    public void addGroupMember(String json) {
        new SelectContactModel().addGroupPeople(json, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                // A body that arrives does not mean the members were added. For example, a body
                // with code 200 calls addGroupMemberSuccess, while code 500 with message "full"
                // calls addGroupMemberFailure("full").
                BaseStringBean body = GsonUtil.fromJson(success, BaseStringBean.class);
                if (mView == null) return;
                if (body.getCode() == 200) {
                    mView.addGroupMemberSuccess(body);
                } else {
                    mView.addGroupMemberFailure(body.getMessage());
                }
            }

            @Override
            public void onError(String message, String success) {
                // The callback gets two strings, and the second one, named success, is the one
                // forwarded as the failure text.
                if (mView != null) {
                    mView.addGroupMemberFailure(success);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                // Forwards the throwable's message, which is null for an exception created without
                // one.
                if (mView != null) {
                    mView.addGroupMemberFailure(message.getMessage());
                }
            }
        }, mContext);
    }

    public void quitGroup(String groupId) {
        // Unlike addGroupMember, QuitTeamModel replies through the same bean-typed callback as the
        // RequestParams calls, so no code check is done here.
        new QuitTeamModel().quitTeam(groupId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                if (mView != null) {
                    mView.quitGroupSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                if (mView != null) {
                    mView.quitGroupFailure(errorMsg);
                }
            }
        });
    }
}
