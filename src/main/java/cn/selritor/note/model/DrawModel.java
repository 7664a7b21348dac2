/*
 * Wraps drawing-related server calls, one method per endpoint, each building a RequestParams chain
 * that ends with request(). The caller's IResponseView goes to setOnResponse together with the
 * bean class named in setOnResponseClass, and the methods return nothing and keep no state. Every
 * call uses the BASE_APP_API base URL; all but getAttr and getJumpResources use POST_JSON, and
 * those two use GET. Arguments go in either one at a time through addParams or as a whole object
 * through addParamsClass, and most calls also tag the request with a book id.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BookPageBean;
import cn.selritor.note.bean.BookPointDrawDotBean;
import cn.selritor.note.bean.BookResourcesBean;
import cn.selritor.note.bean.BookThumbnailBean;
import cn.selritor.note.bean.DeletePageBean;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.bean.SealedPageDataBean;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.bean.StructuralMapperResponse;
import cn.selritor.note.bean.StructuralRequest;
import cn.selritor.note.bean.request.PointCodeDataIdReqBean;
import cn.selritor.note.bean.request.PointCodeDataIdRespBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.HLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawModel extends BaseModel {
    public final static String TAG = "DrawModel";

    /**
     * bookId is both the only parameter and the tag, and the reply is declared as a
     * NoteCloudBookBean.
     */
    public void getNoteCloudBook(String bookId, IResponseView iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_NOTE_CLOUD_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addTag(bookId)
                .setOnResponseClass(NoteCloudBookBean.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * Only pageId is sent; bookId is used just as the tag, so the page id alone identifies the
     * page in the request.
     */
    public void markBook(String pageId,String bookId, IResponseView iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SAVE_BOOK_MARK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("pageId", pageId)
                .addTag(bookId)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * Sends pageId, bookId and orders, plus a fixed type given as the string "1" and
     * UserManager.getUserId() as studentId. That id is read at call time, so the same arguments
     * can produce different requests for different users.
     */
    public void getBookPointCode(String bookId, String pageId, int orders, IResponseView iResponse) {
        HLog.e("getBookPointCode:" + bookId + "|" + pageId + "|" + orders + "|");
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_BOOK_POINT_CODE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("pageId", pageId)
                .addParams("bookId", bookId)
                .addParams("orders", orders)
                .addParams("type", "1")
                .addParams("studentId", UserManager.getUserId())
                .addTag(bookId)
                .setOnResponseClass(BookPointDrawDotBean.class)
                .setOnResponse(iResponse).request();
    }


    /**
     * 点码编号获取点码数据
     *
     * @param bookId     书id
     * @param dataId     点码编号id,多页|分割
     * @param iResponse callback
     */
    public void getBookPointByCodeId(String bookId,String dataId, IResponseView iResponse) {
        // bookId serves only as the tag and only dataId is sent, so several page codes go out
        // together as one joined string in a single request.
        HLog.e("getPointCodeData:" + dataId);
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_BOOK_POINT_CODE_ID)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("dataId", dataId)
                .addTag(bookId)
                .setOnResponseClass(BookPointDrawDotBean.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * des:删除页笔迹
     */
    public void deletedPointCode(List<String> pageId, String bookId,
                                 IResponseView callback) {
        // Wraps the page id list and the book id in one DeletePageBean passed through
        // addParamsClass; unlike most calls here, this request carries no tag.
        DeletePageBean bean = new DeletePageBean();
        bean.setBookId(bookId);
        bean.setPageId(pageId);
        new RequestParams().setUrl(GlobalUrl.API_DELETED_POINT_CODE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(bean)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(callback)
                .request();
    }

    /**
     * des:上传橡皮擦数据
     */
    public void uploadEraserData(Map<String, List<Integer>> mapCode, IResponseView callback) {
        // The map is passed whole through addParamsClass, with no other parameter and no tag, so
        // the caller must build the complete payload.
        new RequestParams().setUrl(GlobalUrl.API_UPDATE_POINT_CODE_DATA)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(mapCode)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(callback)
                .request();
    }


    /**
     * des:根据书id获取缩略图map
     */
    public void getThumbnailData(String bookId, IResponseView iResponse) {
        // Same shape as getNoteCloudBook, with bookId as both the only parameter and the tag, but
        // it uses a different endpoint and declares a BookThumbnailBean reply.
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_THUMBNAIL)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addTag(bookId)
                .setOnResponseClass(BookThumbnailBean.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * 封口
     * 
     * @param iResponse callback
     */
    public void doSealedPage(BookPageBean bean, IResponseView<SealedPageDataBean> iResponse) {
        // The callback is set before the bean is added, but request() still comes last. The
        // IResponseView is typed to SealedPageDataBean to match the response class, and the
        // request is untagged.
        new RequestParams()
        .setUrl(GlobalUrl.API_AUTO_SEALED)
        .setMethod(RequestMethod.POST_JSON)
        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
        .setOnResponseClass(SealedPageDataBean.class)
        .setOnResponse(iResponse)
        .addParamsClass(bean)
        .request();
    }

    /**
     * bookId appears only in addTag; the request content comes from reqBean through
     * addParamsClass, and the callback type matches PointCodeDataIdRespBean.
     */
    public void getPointCodeDataId(String bookId, PointCodeDataIdReqBean reqBean,
                                   IResponseView<PointCodeDataIdRespBean> iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_POINT_CODE_DATA_ID)
                .setMethod(RequestMethod.POST_JSON)
                .addTag(bookId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(PointCodeDataIdRespBean.class)
                .setOnResponse(iResponse)
                .addParamsClass(reqBean)
                .request();
    }

    /**
     * 获取教材属性接口
     */
    public void getAttr(String bookId, IResponseView<StructuralMapperResponse> iResponse) {
        // One of the two GET calls in this class; bookId is its only parameter and also its tag.
        new RequestParams()
                .setUrl(GlobalUrl.API_CUSTOM_BOOK_ATTR_GET)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addTag(bookId)
                .setOnResponseClass(StructuralMapperResponse.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * 根据pageNum和点码位置获取对应评论或标注框内容
     * @param iResponse callback
     */
    public void getBaseMapRegion(StructuralRequest data, IResponseView<StructuralMapperCommentResult> iResponse) {
        // data must not be null, because its getBookId() is read for the tag while the chain is
        // being built. This is the only call here that adds a header, setting
        // BaseConstant.CUSTOM_HEADER_TIMEOUT to "true".
        new RequestParams()
                .setUrl(GlobalUrl.API_CUSTOM_BOOK_GET)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(data)
                .addTag(data.getBookId())
                .addHeaders(BaseConstant.CUSTOM_HEADER_TIMEOUT,"true")
                .setOnResponseClass(StructuralMapperCommentResult.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * 绑定附件
     * @param bookId
     * @param pageNum
     * @param fileIdList
     * @param fileType
     *             type 类型 1音频 2双击批注 3长按文件 4长按图片 5链接
     * @param iResponse
     */
    public void attachment(String bookId, int pageNum, List<String> fileIdList, int fileType, IResponseView<BaseBean> iResponse) {
        // The map is built by hand, and the int pageNum goes under the key pageNumId, so the key
        // differs from the parameter name. For example, bookId "b1", page 3, two file ids and type
        // 1 give a map of pageNumId 3, a two-entry fileIdList, bookId "b1" and type 1.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumId", pageNum);
        map.put("fileIdList", fileIdList);
        map.put("bookId", bookId);
        map.put("type", fileType);

        // Unlike deletedPointCode and uploadEraserData, this call that passes a whole object
        // through addParamsClass is tagged with bookId; its reply is declared as a plain BaseBean.
        new RequestParams().setUrl(GlobalUrl.API_BOOK_PAGE_ATTACHMENT_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(map)
                .addTag(bookId)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();

    }

    /**
     * 跳转-获取静态资源列表
     * @param bookId
     * @param pageId
     * @param iResponse
     */
    public void getJumpResources(String bookId, String pageId, IResponseView<BookResourcesBean> iResponse) {
        // The second GET call: bookId and pageId both go in as parameters, and bookId also tags
        // the request.
        new RequestParams()
                .setUrl(GlobalUrl.API_CLOUD_NOTE_JUMP_RESOURCES)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .addTag(bookId)
                .setOnResponseClass(BookResourcesBean.class)
                .setOnResponse(iResponse).request();
    }

}
