package cn.selritor.note.view;

import cn.selritor.note.bean.GoodTeacherUser;
import cn.selritor.note.bean.StructuralImgResult;
import cn.selritor.note.bean.StructuralMapperCommentResult;

import java.util.List;

/**
 * Callbacks for identification, rename, comment and image results. All are empty defaults, and
 * onFailure is the only abstract one.
 */
public interface TableView extends IBaseView {

    default void identify(GoodTeacherUser.DataBean bean) {

    }

    /**
     * Carries the position, content and dialog tag alongside manualResult, whose meaning is set by
     * the caller.
     */
    default void renameSuccess(int position, String content, String dialogTag, int manualResult) {

    }

    default void commentSuccess(int position, String content, String dialogTag) {

    }

    default void imgSuccess(int position, List<StructuralImgResult.DataBean> imgList) {

    }

    default void getCommentImgSuccess(List<StructuralMapperCommentResult.DataBean> imgList) {

    }

    void onFailure(String failureMassage);

}
