/*
 * Receives one page of comments together with its page number, or an error.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.CommentBean;

public interface CommentView extends IBaseView {
    void getDataSuccess(CommentBean data, int page);

    void getDataFailure(String error);
}
