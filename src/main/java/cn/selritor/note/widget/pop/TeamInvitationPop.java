/*
 * Shows a team invitation with the team's icon or name and sends the user's answer to the server.
 * Agree and reject each post a JSON request keyed by the message's content id to a different
 * endpoint. On success, an EventBus ReceiveInvitationTempMsg2 event carries the message and
 * whether it was accepted, and then the popup closes. On failure, the server's error text is shown
 * as a toast and the popup stays open.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.UserGroupBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CircleImageView;

import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请加入战队的 邀请/同意通知 弹窗
 */

public class TeamInvitationPop extends CenterPopupView {
    private Context context;
    private UserGroupBean msg;

    public TeamInvitationPop(Context context, UserGroupBean msg) {
        super(context);
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CircleImageView ivPortraitBg = findViewById(R.id.iv_portrait_bg);
        TextView tvNameOnPortrait = findViewById(R.id.tv_name_on_portrait);
        TextView tvNameTeam = findViewById(R.id.tv_name_team);
        // Any exception in the setup below, such as one from a null msg, is caught.
        // The popup is then dismissed rather than shown without its handlers.
        try {
            if (!TextUtils.isEmpty(msg.getIcon())) {
                // With an icon URL the image is loaded and the name overlay is hidden; INVISIBLE
                // keeps its space, so the layout does not shift.
                tvNameOnPortrait.setVisibility(View.INVISIBLE);
                ImageLoader.loadImage(context, msg.getIcon(), ivPortraitBg);
            } else {
                // Without an icon, the last two characters of the team name are shown on the
                // portrait, e.g. a four-character name shows its final two; names of up to two
                // characters are shown whole, and a null or empty name shows nothing.
                String substrName = "";
                if (!TextUtils.isEmpty(msg.getTeamName())) {
                    substrName = msg.getTeamName().length() <= 2 ? msg.getTeamName() : msg.getTeamName().substring(msg.getTeamName().length() - 2);
                }
                tvNameOnPortrait.setVisibility(View.VISIBLE);
                tvNameOnPortrait.setText(substrName);
            }

            // String.format writes a null team name as the text null.
            tvNameTeam.setText(String.format("%s 邀请你加入", msg.getTeamName()));


            //同意或拒绝
            findViewById(R.id.reject).setOnClickListener(view -> {
                // Reject sends the content id as noticeId to API_DELETE_APPLY, while agree below
                // sends the same id as id to API_AGREE_APPLY.
                RequestParams params = new RequestParams()
                        .setUrl(GlobalUrl.API_DELETE_APPLY).setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .addParams("noticeId", msg.getContentId())
                        .setOnResponseClass(BaseStringBean.class)
                        .setOnResponse(new IResponseView<BaseStringBean>() {
                            @Override
                            public void onSuccess(BaseStringBean data) {
                                super.onSuccess(data);
                                // Listeners get the original message and false; the popup closes
                                // only after the server reports success.
                                EventBus.getDefault().post(new Events.ReceiveInvitationTempMsg2(msg, false));
                                TeamInvitationPop.this.dismiss();
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                // The popup stays open after a failure, so either button can be
                                // pressed again.
                                super.onFailure(errorCode, errorMsg);
                                ToastUtil.showToast(errorMsg);
                            }
                        });
                params.request();
            });
            findViewById(R.id.agree).setOnClickListener(view -> {
                RequestParams params = new RequestParams()
                        .setUrl(GlobalUrl.API_AGREE_APPLY).setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .addParams("id", msg.getContentId())
                        .setOnResponseClass(BaseStringBean.class)
                        .setOnResponse(new IResponseView<BaseStringBean>() {
                            @Override
                            public void onSuccess(BaseStringBean data) {
                                super.onSuccess(data);
                                // Same flow as reject, but the event carries true so listeners can
                                // tell the two outcomes apart.
                                EventBus.getDefault().post(new Events.ReceiveInvitationTempMsg2(msg, true));
                                TeamInvitationPop.this.dismiss();
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                super.onFailure(errorCode, errorMsg);
                                ToastUtil.showToast(errorMsg);
                            }
                        });
                params.request();
            });
        } catch (Exception ignored) {
            // onCreate runs before the popup is on the screen, where a dismiss does nothing.
            post(this::dismiss);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_team_invitation;
    }

}
