/*
 * Fetches the team invite code used for the QR code, with one JSON POST whose reply is read as
 * CreateTeamCodeBean.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.CreateTeamCodeBean;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 团队（群）二维码，二维码内容为邀请码
 */
public class TeamGroupQRCodeModel extends BaseModel {

    /**
     * Uses the same endpoint, parameter and reply type as TeamCodeModel.createTeamCode.
     */
    public void createTeamCode(String groupId, IResponseView iResponse) {
        new RequestParams().setUrl("/front/group/createTeamCode")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(CreateTeamCodeBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
