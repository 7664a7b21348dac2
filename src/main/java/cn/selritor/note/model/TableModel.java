/*
 * Requests for structural note books. Most methods build a RequestParams JSON POST against
 * BASE_APP_API with a typed reply. img switches to a multipart POST_FILE upload, and
 * goodTeacherIdentify is the only one that uses NetUtils, with a raw-string callback and the phone
 * from UserManager.
 */
package cn.selritor.note.model;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.StructuralImgResult;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.bean.StructuralRequest;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.NetUtils;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import java.io.File;
import java.util.List;

/**
 * Structural (custom) note books: the comments and pictures of their regions, renaming groups
 * and members, and the good-teacher identity of the user.
 */
public class TableModel extends BaseModel {

    /**
     * The whole StructuralRequest is handed to addParamsClass instead of being added field by
     * field, and the reply is read as StructuralMapperCommentResult.
     */
    public void getCommentImg(StructuralRequest request, IResponseView<StructuralMapperCommentResult> iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_CUSTOM_BOOK_ATTR_IMG)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(request)
                .setOnResponseClass(StructuralMapperCommentResult.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * pageNum and regionId are sent together with the remark text and bookId, and the reply is
     * read as BaseStringBean.
     */
    public void comment(int pageNum, String regionId, String remark, String bookId, IResponseView<BaseStringBean> iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_CUSTOM_BOOK_ATTR_COMMENT)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("pageNum", pageNum)
                .addParams("regionId", regionId)
                .addParams("remark", remark)
                .addParams("bookId", bookId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * setRepeatsFileParamsName("files") is set on the builder before any file is added under that
     * same name.
     */
    public void img(int pageNum, String regionId, List<File> files, String bookId, IResponseView<StructuralImgResult> iResponse) {
        RequestParams params = new RequestParams().setUrl(GlobalUrl.API_CUSTOM_BOOK_ATTR_COMMENT)
                .setMethod(RequestMethod.POST_FILE).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setRepeatsFileParamsName("files")
                .addParams("pageNum", pageNum)
                .addParams("regionId", regionId)
                .addParams("bookId", bookId);
        // Each file is added under files in list order. An empty list sends only the three fields,
        // and a null list throws NullPointerException here.
        for (File file : files) {
            params.addParamFiles("files", file);
        }
        // The reply type and the view are set only after the loop, and then request() fires the
        // upload.
        params.setOnResponseClass(StructuralImgResult.class)
                .setOnResponse(iResponse).request();
    }

    /**
     * type 1 renames a group, 2 a member.
     */
    public void rename(String id, String name, int type, String bookId, IResponseView<BaseStringBean> iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_CUSTOM_BOOK_GROUP_MEMBER_RENAME)
                .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id", id)
                .addParams("name", name)
                .addParams("type", type)
                .addParams("bookId", bookId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse).request();
    }

    public void goodTeacherIdentify(IRequestCallback callback) {
        // Builds a full URL with the phone appended as the Phone query parameter; the callback
        // gets the raw reply.
        NetUtils.getInstance().get(GlobalUrl.API_CUSTOM_BOOK_GOOD_TEACHER_IDENTITY + "?Phone=" + UserManager.getUserPhone(), callback);
    }
}
