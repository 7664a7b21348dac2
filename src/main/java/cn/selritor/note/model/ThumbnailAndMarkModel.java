/*
 * Fetches and edits a book's page data. Thumbnails and bookmarks are requested from the app API
 * through RequestParams with raw IResponseView callbacks, while page deletion goes through
 * NetUtils with a JSON body built by hand. The methods share no state.
 */
package cn.selritor.note.model;

import android.content.Context;

import cn.selritor.note.bean.BookMarkBean;
import cn.selritor.note.bean.BookThumbnailBean;
import cn.selritor.note.bean.DeletePageBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.NetUtils;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;

import java.util.List;

public class ThumbnailAndMarkModel extends BaseModel {

    /**
     * Posts bookId and parses the reply as BookThumbnailBean. Because the IResponseView type is
     * raw, the compiler does not check that the callback expects that type.
     */
    public void getThumbnailData(String bookID, IResponseView iResponseView) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_THUMBNAIL)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookID)
                .setOnResponseClass(BookThumbnailBean.class)
                .setOnResponse(iResponseView)
                .request();
    }

    /**
     * Same request shape as getThumbnailData, sent to the mark endpoint and parsed as
     * BookMarkBean.
     */
    public void getMarkData(String bookID, IResponseView iResponseView) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_MARK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookID)
                .setOnResponseClass(BookMarkBean.class)
                .setOnResponse(iResponseView)
                .request();
    }

    public void deletedPointCode(List<String> pageIds, String bookId, IRequestCallback iRequestCallback, Context mContext) {
        // Joins BASE_URL and the endpoint path directly instead of choosing a base-URL type as the
        // other requests do.
        String url = GlobalUrl.BASE_URL + GlobalUrl.API_DELETED_POINT_CODE;
        // The body carries the book id and the whole page-id list, so several pages are removed in
        // one request.
        DeletePageBean bean = new DeletePageBean();
        bean.setBookId(bookId);
        bean.setPageId(pageIds);
        String json = GsonUtil.toJson(bean);
        // Logs the full request body at error level before sending.
        HLog.e("删除页数据：" + json);
        // Results and failures reach the caller only through iRequestCallback; mContext is passed
        // on to NetUtils.
        NetUtils.getInstance().post(url, json, iRequestCallback, mContext);
    }

}
