/*
 * Offers the two requests involved in joining a team: looking a group up by its team code, and
 * joining by group id. The methods are independent and do not call each other, so the caller must
 * supply the group id to joinNewTeam itself.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.JoinTeamGetGroupInfoBean;
import cn.selritor.note.bean.ServerUserGroupBean;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 加入团队：按邀请码查团队，再按团队id加入
 */
public class JoinNewTeamModel extends BaseModel {

    public void joinNewTeam(String groupId, IResponseView iResponse) {
        // A JSON POST carrying only groupId. The reply to a join is read as ServerUserGroupBean.
        new RequestParams().setUrl("/front/group/joinTeam")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(ServerUserGroupBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    public void getGroupInfo(String teamCode, IResponseView iResponse) {
        // A GET carrying only teamCode. The reply is read into JoinTeamGetGroupInfoBean.
        new RequestParams().setUrl("/front/group/getGroupByTeamCode")
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("teamCode", teamCode)
                .setOnResponseClass(JoinTeamGetGroupInfoBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
