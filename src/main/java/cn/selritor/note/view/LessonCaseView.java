/*
 * Declares callbacks for lesson case screens: node details and stars, file lists, counts and
 * polled file status, plus listing, deleting, publishing, copying and rating single cases. Every
 * method has an empty default body, so an implementer overrides only the results it handles and
 * the rest are dropped.
 */
package cn.selritor.note.view;

import cn.selritor.note.activity.lesson.group.LessonNodeDetailBean;
import cn.selritor.note.activity.lesson.group.LessonNodeFileBean;
import cn.selritor.note.activity.lesson.group.LessonNodeFileStatusBean;
import cn.selritor.note.activity.lesson.group.LessonSingleCaseBean;

import java.util.HashMap;
import java.util.List;

public interface LessonCaseView extends IBaseView {

    default void loopNodeFileError(String msg){}
    default void loopNodeFileStatus(List<LessonNodeFileStatusBean.DataBean> beans){};

    default void error(String err){};
    default  void nodeMyStar(LessonNodeDetailBean.DataBean bean){}
    default void nodeStar(LessonNodeDetailBean.DataBean bean){}
    default void nodeDetail(LessonNodeDetailBean.DataBean bean){}
    default void deleteFileSuccess(int pos){}
    default void singleCaseList(LessonSingleCaseBean.DataBean bean){}
    default void singleCaseListNum(HashMap<String,String> data){}
    default void deleteSingleCaseSuccess(int pos){}
    default void publishSingleCaseSuccess(){}
    default void uploadSuccess(){}
    default void publishSuccess(){}
    default void cancelCaseSuccess(){}
    default void publishSingleCaseDateLackError(String result){}
    default void feedbackStarSuccess(){}
    /**
     * Overloads the no-argument feedbackStarSuccess; a caller that passes a star count reaches
     * only this form.
     */
    default void feedbackStarSuccess(int star){}
    default void nodeFileList(List<LessonNodeFileBean.DataBean> list){}
    default void nodeFileQuantity(HashMap<String,Integer> map){}
    default void copyCaseSuccess(String result,int pos){}

}
