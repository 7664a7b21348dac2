/*
 * Wraps three app-API requests behind a group book's detail view: fetching a student's page
 * pictures, uploading a correction voice clip, and deleting such a clip. Each method builds a
 * RequestParams, sends it against the app API base and hands the parsed bean to the caller's
 * IResponseView. No state is kept between calls, so they can be made in any order.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.GroupBookPicBean;
import cn.selritor.note.bean.VoiceBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import java.io.File;
import java.util.List;

public class GroupBookDetailModel extends BaseModel {

    /**
     * Sends the friend, group and book ids with a fixed type value of 5, and parses the reply as
     * GroupBookPicBean.
     */
    public void getGroupBookDetails(String friendId, String groupId, String bookId, IResponseView<GroupBookPicBean> iResponseView) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_GROUP_BOOK_DETAILS)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId", friendId)
                .addParams("groupId", groupId)
                .addParams("bookId", bookId)
                .addParams("type", 5)
                .setOnResponseClass(GroupBookPicBean.class)
                .setOnResponse(iResponseView)
                .request();
    }


    /**
     * 批改示范上传语音
     */
    public void correctingTask(String bookId, String pageId, String friendId, List<File> mFile,
                               IResponseView<VoiceBean> iResponseView) {
        // Sent as a file upload, with the book id sent as cloudBookId and friendId as studentId.
        // Only the first element of mFile is attached, so an empty list throws
        // IndexOutOfBoundsException before any request is made.
        new RequestParams()
                .setUrl(GlobalUrl.API_CORRECTION_TASK_SHARE)
                .setMethod(RequestMethod.POST_FILE)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("cloudBookId", bookId)
                .addParams("pageId", pageId)
                .addParams("studentId", friendId)
                .addParamFiles("file", mFile.get(0))
                .setOnResponseClass(VoiceBean.class)
                .setOnResponse(iResponseView)
                .request();
    }

    /**
     * 删除音频
     */
    public void deleteCorrectingVoice(String voiceId, IResponseView<BaseBooleanBean> iResponseView) {
        // Removes one voice clip by its id; the reply is parsed as BaseBooleanBean.
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_CORRECTION_VOICE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("voiceId", voiceId)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(iResponseView)
                .request();
    }

}
