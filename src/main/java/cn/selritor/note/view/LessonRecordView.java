/*
 * Declares lesson record callbacks for loading, editing, deleting, rating and choosing a cloud
 * book, all with empty default bodies.
 */
package cn.selritor.note.view;

import cn.selritor.note.activity.lesson.LessonRecordBaseBean;

public interface LessonRecordView extends IBaseView{
    default void error(String err){}
    default void editSuccess(){};
    default void deleteSuccess(int pos,int childPos){};
    default void getDataSuccess(LessonRecordBaseBean.DataBean data){};
    default void selectCloudBookSuccess(String record_id){}
    default void rateSuccess(){}
}
