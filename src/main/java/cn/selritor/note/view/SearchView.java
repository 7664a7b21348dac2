/*
 * Success and failure callbacks for search results; the success receives a generic BaseBean.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseBean;

public interface SearchView extends IBaseView {
    void getSearchDataSuccess(BaseBean bean);

    void getSearchDataFailure(String msg);
}
