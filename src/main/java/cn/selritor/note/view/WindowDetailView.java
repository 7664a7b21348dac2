/*
 * Callbacks for a detail item: loading it, deleting, collection and like checks, topping,
 * comments, removing a collection and correcting tasks. Each has a success and a failure that
 * takes a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.WindowDetailBean;
import cn.selritor.note.bean.WindowDetailCommentBean;

public interface WindowDetailView extends IBaseView {
    void getWindowDetailSuccess(WindowDetailBean bean);

    void getWindowDetailFailure(String msg);


    void deleteSuccess(BaseBooleanBean bean);

    void deleteFailure(String msg);


    void articleIsCollectionSuccess(BaseBooleanBean bean);

    void articleIsCollectionFailure(String msg);


    void articleLikeSuccess(BaseBooleanBean bean);

    void articleLikeFailure(String msg);

    void topWindowSuccess(BaseBooleanBean bean);

    void topWindowFailure(String msg);

    /**
     * isNoteTaking is passed alongside the result bean; what it changes is left to the
     * implementer.
     */
    void addWindowCommentSuccess(BaseBean bean, boolean isNoteTaking);

    void addWindowCommentFailure(String msg);

    void getWindowCommentSuccess(WindowDetailCommentBean bean);

    void getWindowCommentFailure(String msg);

    void deleteCollectSuccess(BaseStringBean bean);

    void deleteCollectFailure(String msg);

    void correctingTaskSuccess(BaseStringBean bean);

    void correctingTaskFailure(String msg);

    /**
     * noteId comes back with the boolean result, identifying which note the correction removal
     * applied to.
     */
    void deleteCorrectingSuccess(BaseBooleanBean bean,String noteId);

    void deleteCorrectingFailure(String msg);
}
