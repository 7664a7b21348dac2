/*
 * Leaves a team with one JSON POST and reads the reply as BaseStringBean.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 退出团队
 */
public class QuitTeamModel extends BaseModel {

    /**
     * Only groupId is sent; the relative path resolves against BASE_APP_API, and the result
     * reaches the IResponseView.
     */
    public void quitTeam(String groupId, IResponseView iResponse) {
        new RequestParams().setUrl("/front/group/quitGroup")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
