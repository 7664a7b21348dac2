/*
 * Sends edits for regions of a structured notebook page, and the GoodTeacher identification, to
 * the model, then reports the results to TableView. get, comment, img and rename use typed
 * IResponseView callbacks whose failures all go to the single mView.onFailure(errorMsg), so the
 * view cannot tell from the callback which request failed. On success, comment and rename echo
 * their own arguments back, while get and img pass the data part of the reply. goodTeacherIdentify
 * instead receives the raw string, parses it and decides success itself.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GoodTeacherUser;
import cn.selritor.note.bean.StructuralImgResult;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.bean.StructuralRequest;
import cn.selritor.note.model.TableModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.view.TableView;

import java.io.File;
import java.util.List;

public class TablePresenter extends BasePresenter<TableView, TableModel> {
    public TablePresenter(TableView mView) {
        super(mView);
    }

    @Override
    public TableModel getModel() {
        return new TableModel();
    }

    public void get(StructuralRequest request) {
        mModel.getCommentImg(request, new IResponseView<StructuralMapperCommentResult>() {
            @Override
            public void onSuccess(StructuralMapperCommentResult data) {
                super.onSuccess(data);
                if (mView != null)
                    mView.getCommentImgSuccess(data.getData());
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                if (mView != null)
                    mView.onFailure(errorMsg);
            }
        });
    }

    /**
     * position is not sent to the model. It stays in the closure and returns to commentSuccess
     * with regionId and remark, so the view can update that row from what it sent rather than from
     * the reply.
     */
    public void comment(int position, int pageNum, String regionId, String remark, String bookId) {
        mModel.comment(pageNum, regionId, remark, bookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView != null)
                    mView.commentSuccess(position, regionId, remark);
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                if (mView != null)
                    mView.onFailure(errorMsg);
            }
        });
    }

    /**
     * The files list goes to the model with pageNum, regionId and bookId; position again only
     * travels back to imgSuccess together with the returned data.
     */
    public void img(int position, int pageNum, String regionId, List<File> files, String bookId) {
        mModel.img(pageNum, regionId, files, bookId, new IResponseView<StructuralImgResult>() {
            @Override
            public void onSuccess(StructuralImgResult data) {
                super.onSuccess(data);
                if (mView != null)
                    mView.imgSuccess(position, data.getData());

            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                if (mView != null)
                    mView.onFailure(errorMsg);
            }
        });
    }

    /**
     * type is both sent to the model and echoed to renameSuccess along with position, id and name.
     */
    public void rename(int position, String id, String name, int type, String bookId) {

        mModel.rename(id, name, type, bookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean data) {
                super.onSuccess(data);
                if (mView != null)
                    mView.renameSuccess(position, id, name, type);
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                if (mView != null)
                    mView.onFailure(errorMsg);
            }
        });
    }

    /**
     * Identifies the user with the GoodTeacher service; on a failed answer the
     * error text is handed to the view inside an otherwise empty DataBean.
     */
    public void goodTeacherIdentify() {
        mModel.goodTeacherIdentify(new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherUser body = GsonUtil.fromJson(success, GoodTeacherUser.class);
                // Success needs all three: a parsed body, statusCode 200 and non-null data. A 200
                // reply without data still takes the error branch.
                if (body != null && body.getStatusCode() == 200 && body.getData() != null) {
                    if (mView != null)
                        mView.identify(body.getData());
                } else {
                    if (mView != null) {
                        GoodTeacherUser.DataBean data = new GoodTeacherUser.DataBean();
                        // When parsing yields null, a fixed fallback text is used as the error;
                        // otherwise the server's info string is used.
                        data.setError(body != null ? body.getInfo() : "未知错误");
                        mView.identify(data);
                    }
                }

            }

            @Override
            public void onError(String message, String success) {
                // Here the first argument, message, is shown, unlike the IRequestCallback handlers
                // in SelectContactPresenter, which show the second.
                if (mView != null)
                    mView.onFailure(message);
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null)
                    mView.onFailure(message.getMessage());
            }
        });
    }
}
