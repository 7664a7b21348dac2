/*
 * Lists the user's teams with one GET and reads the reply as MyCreateJoinTeamBean.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.MyCreateJoinTeamBean;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 我创建的、我加入的团队
 */
public class MyTeamModel extends BaseModel {

    /**
     * type goes out unchanged as a query parameter, and the relative path resolves against
     * BASE_APP_API.
     */
    public void getMyTeamData(String type, IResponseView iResponse) {
        new RequestParams().setUrl("/front/group/getMyTeamList")
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("type", type)
                .setOnResponseClass(MyCreateJoinTeamBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
