/*
 * Builds requests for the notebook list. These fetch all notebooks and a teacher's cloud
 * notebooks, and rename, seal or delete one notebook by id. Each method builds a RequestParams
 * chain for the app API base URL and calls request() with the caller's IResponseView. Only the
 * cloud-book lookup is a GET; every other call is POST JSON.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.bean.NoteBookBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

/**
 * 笔记列表
 */
public class NoteModel extends BaseModel {

    /**
     * 笔记本信息
     */
    public void getAllBookInfo(IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // Sends no parameters, and the response is declared as NoteBookBean.
        params.setUrl(GlobalUrl.API_ALL_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(NoteBookBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 云记录本信息请求
     */
    public void getCloudBookInfo(String key, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // The key argument is sent under the name teacherId as a GET parameter, and the response
        // is declared as CloudBookBean.
        params.setUrl(GlobalUrl.API_CLOUD_BOOK)
                .addParams("teacherId", key)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(CloudBookBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 笔记本重命名
     */
    public void renameBook(String uid, String name, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // uid is sent as bookId, the same key that sealedBook and deleteBook use, and the new name
        // goes under bookName.
        params.setUrl(GlobalUrl.API_RENAME_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", uid)
                .addParams("bookName", name)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 笔记本封存
     */
    public void sealedBook(String uid, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // Only bookId is sent. As with rename and delete, the reply is declared as BaseStringBean.
        params.setUrl(GlobalUrl.API_SEALED_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", uid)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * 笔记本删除
     */
    public void deleteBook(String uid, int type, IResponseView iResponse) {
        RequestParams params = new RequestParams();
        // type is forwarded unchanged as an int beside bookId, with no range check in this method.
        params.setUrl(GlobalUrl.API_DELETE_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", uid)
                .addParams("type", type)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
