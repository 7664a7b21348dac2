/*
 * Callback that gets a list of BookPointDrawDotBean.DataBean on success, or an error with no
 * details.
 */
package cn.selritor.note.book;

import cn.selritor.note.bean.BookPointDrawDotBean;

import java.util.ArrayList;

public interface PageCodePointCallback {

    void success(ArrayList<BookPointDrawDotBean.DataBean> dotList);

    void error();

}
