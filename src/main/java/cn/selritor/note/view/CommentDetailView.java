/*
 * Receives results for a comment detail screen: loading the detail, pinning the window,
 * collecting, publishing, deleting a correction, loading pen dots and submitting a correcting
 * task.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.WindowDetailBean;
import cn.selritor.note.room.DrawDot;

import java.util.ArrayList;

public interface CommentDetailView extends IBaseView{

    // 获取圈阅详情成功
    void getCommentDetailSuccess(WindowDetailBean data);
    // 获取圈阅详情失败
    void getCommentDetailFailure(String msg);
    // 置顶窗口
    void topWindowSuccess(BaseBooleanBean data);
    // 置顶窗口
    void topWindowFailure(String msg);

    /**
     * Collection, publish and window-pin results all carry a BaseBooleanBean.
     */
    void collectionSuccess(BaseBooleanBean baseBean);

    void collectionFailure(String msg);

    void publishSuccess(BaseBooleanBean baseBean);

    void publishFailure(String msg);

    // 删除点评成功
    void deleteCorrectingSuccess(BaseBooleanBean data,String msg);
    // 删除点评失败
    void deleteCorrectingFailure(String msg);


    /**
     * Delivers the dots as DrawDot objects; getBookPointCodeFinished is a separate signal that
     * carries no data.
     */
    void getBookPointCodeSuccess(ArrayList<DrawDot> drawDotList);

    void getBookPointCodeFailure(String msg);

    void getBookPointCodeFinished();

    //点阅数量
    void getBookPointCountSize(int size);


    void correctingTaskSuccess(BaseStringBean baseBean);

    void correctingTaskFailure(String msg);
}
