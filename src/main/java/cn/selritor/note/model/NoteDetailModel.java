/*
 * Builds requests for one notebook's details and its point-code data. These fetch the notebook,
 * fetch point data for a page, look up a data id from a request bean, and fetch point data by that
 * id. All four send POST JSON to the app API base URL through a chained RequestParams and call
 * request() with the caller's IResponseView. The class declares no fields, so no state passes
 * between calls.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BookPointDrawDotBean;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.bean.request.PointCodeDataIdReqBean;
import cn.selritor.note.bean.request.PointCodeDataIdRespBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

public class NoteDetailModel extends BaseModel {

    /**
     * 笔记本详情
     */
    public void getNoteCloudBook(String id, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // detailType is always sent as 1 alongside the bookId.
        params.setUrl(GlobalUrl.API_GET_NOTE_CLOUD_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", id)
                .addParams("detailType", 1)
                .setOnResponseClass(NoteCloudBookBean.class)
                .setOnResponse(iResponse)
                .request();

    }


    public void getBookPointCode(String pageId, String bookId, String studentId, String orders, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // type is sent as the string "1", not the int 1 used elsewhere, and orders is passed
        // through as a string. The response is declared as BookPointDrawDotBean, the same type
        // getBookPointByCodeId uses.
        params.setUrl(GlobalUrl.API_GET_BOOK_POINT_CODE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("pageId", pageId)
                .addParams("bookId", bookId)
                .addParams("orders", orders)
                .addParams("type", "1")
                .addParams("studentId", studentId)
                .setOnResponseClass(BookPointDrawDotBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 查询点码数据id
     */
    public void getPointCodeDataId(PointCodeDataIdReqBean reqBean, IResponseView<PointCodeDataIdRespBean> iResponse) {
        RequestParams params = new RequestParams();
        // The caller's request bean becomes the whole payload through addParamsClass. This is the
        // only method here whose listener is typed, as IResponseView<PointCodeDataIdRespBean>,
        // matching the declared response class.
        params.setUrl(GlobalUrl.API_GET_POINT_CODE_DATA_ID)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(PointCodeDataIdRespBean.class)
                .setOnResponse(iResponse)
                .addParamsClass(reqBean)
                .request();
    }

    /**
     * 根据dataId获取点码数据
     */
    public void getBookPointByCodeId(String dataId, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // Only dataId is sent, yet the declared response is the same BookPointDrawDotBean that
        // getBookPointCode uses.
        params.setUrl(GlobalUrl.API_GET_BOOK_POINT_CODE_ID)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("dataId", dataId)
                .setOnResponseClass(BookPointDrawDotBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
