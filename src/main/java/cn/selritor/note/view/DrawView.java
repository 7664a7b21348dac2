/*
 * Declares the result callbacks a drawing screen implements. Most come in success and failure
 * pairs for sealing pages, marking books, deleting point codes and uploading eraser data, and
 * there are also canvas and memory cache refresh hooks. Only bookResources and baseMapRegionSingle
 * have empty default bodies, so an implementer may leave them out; every other method is abstract
 * and must be written.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BookResourcesBean;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.bean.StructuralMapperResult;
import cn.selritor.note.room.DrawDot;

import java.util.ArrayList;
import java.util.List;

public interface DrawView extends IBaseView {

    default void bookResources(BookResourcesBean.DataBean bean) {

    }

    void getAttrSuccess(StructuralMapperResult bean);

    default void baseMapRegionSingle(StructuralMapperCommentResult.DataBean bean) {

    }

    void baseMapRegion(List<StructuralMapperCommentResult.DataBean> beans);

    void onSealedPageSuccess();

    void onSealedPageFailure();

    void uploadAttachmentSuccess(int result);

    void markBookSuccess(boolean success);

    void markBookFailure(String message);

    void refreshCanvas(boolean refreshPage);

    void getNoteCloudBookPageSuccess(String executorStatus, String pageId);

    void getNoteCloudBookSuccess(String title, NoteCloudBookBean entity, boolean isCache);

    void showError();

    void deletedPointCodeSuccess(List<String> deletedList);

    void deletedPointCodeFailure(String error);

    void uploadEraserDataSuccess(BaseBooleanBean baseBooleanBean);

    void uploadEraserDataFailure(String msg);

    void refreshMemoryCache(String ep_type, String executorStatus, boolean refreshGlideCache, boolean isCache, boolean hideIcon, ArrayList<DrawDot> dotArrayList);

    /**
     * Overloads the no-argument showError, so an implementer has to supply both forms.
     */
    void showError(String s);
}
