/*
 * Result of deleting a collected item: a bean or a failure message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;

public interface CollectPictureDetailView extends IBaseView{
    void deleteCollectSuccess(BaseStringBean data);
    void deleteCollectFailure(String msg);

}
