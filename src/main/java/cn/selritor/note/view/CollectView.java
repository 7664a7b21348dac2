/*
 * Receives the collection list as a CollectBean or a failure message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.CollectBean;

public interface CollectView extends IBaseView{

    void getDataSuccess(CollectBean data);
    void getDataFailure(String msg);

}
