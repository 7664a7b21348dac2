/*
 * Callbacks for loading book point codes: a count, DrawDot lists, a failure and a finished signal.
 */
package cn.selritor.note.view;

import cn.selritor.note.room.DrawDot;

import java.util.ArrayList;

public interface WindowVideoView extends IBaseView {
    void getBookPointCountSize(int size);

    void getBookPointCodeSuccess(ArrayList<DrawDot> drawList);

    void getBookPointCodeFailure(String msg);

    void getBookPointFinished();
}
