/*
 * One success callback with a WrongQuestionBean and one error callback with a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.WrongQuestionBean;

public interface WrongQuestionView extends IBaseView {
    void success(WrongQuestionBean bean);

    void error(String msg);
}
