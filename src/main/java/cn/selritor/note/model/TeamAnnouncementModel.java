/*
 * Team notice requests through RequestParams against BASE_APP_API. Listing is a GET by groupId,
 * read as TeamAnnouncementBean; topping, deleting, adding and editing are JSON POSTs, read as
 * BaseStringBean. An existing notice is identified by its id, sent under the key id, while a new
 * notice is tied to its team through groupId.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.TeamAnnouncementBean;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 团队公告：列表、置顶、删除、发布、编辑
 */
public class TeamAnnouncementModel extends BaseModel {

    /**
     * groupId is a query parameter, and nothing else is sent.
     */
    public void getTeamAnnouncement(String groupId, IResponseView iResponse) {
        new RequestParams().setUrl("/front/groupNotice/list")
                .setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .setOnResponseClass(TeamAnnouncementBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * isTopping is passed through as isTop; its value is not checked here.
     */
    public void topTeamAnnouncement(String noteGroupNoticeId, int isTopping, IResponseView iResponse) {
        new RequestParams().setUrl("/front/groupNotice/top")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id", noteGroupNoticeId)
                .addParams("isTop", isTopping)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * Only the notice id is sent.
     */
    public void deleteTeamAnnouncement(String noteGroupNoticeId, IResponseView iResponse) {
        new RequestParams().setUrl("/front/groupNotice/delete")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id", noteGroupNoticeId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * A new notice has no id yet, so the team id and the text are sent instead.
     */
    public void addTeamAnnouncement(String groupId, String noticeContent, IResponseView iResponse) {
        new RequestParams().setUrl("/front/groupNotice/add")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("noticeContent", noticeContent)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * Replaces the text of the notice with this id.
     */
    public void editTeamAnnouncement(String noteGroupNoticeId, String noticeContent, IResponseView iResponse) {
        new RequestParams().setUrl("/front/groupNotice/edit")
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id", noteGroupNoticeId)
                .addParams("noticeContent", noticeContent)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
