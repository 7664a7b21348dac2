/*
 * Declares callbacks for a note's book details, its point total, lists of dots and a finish
 * signal; only error is abstract, and the rest default to empty bodies.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.room.DrawDot;

import java.util.ArrayList;
import java.util.List;

public interface NoteDetailView extends IBaseView {

    default void getBookDetailSuccess(List<NoteCloudBookBean.DataBean> list){};
    default void getBookPointCountSize(int total){};
    default void getBookPointCodeSuccess(ArrayList<DrawDot> list){};
    default void getBookPointFinished(){};
    void error(String err);
}
