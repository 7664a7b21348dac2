/*
 * Results of loading interactive messages, resetting them all and deleting one, each as a bean or
 * failure message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.InteractiveMessageBean;

public interface InteractiveMessageView extends IBaseView{
    void getDataSuccess(InteractiveMessageBean data);
    void getDataFailure(String msg);

    void resetSuccessAll(BaseStringBean data);

    void resetFailure(String msg);

    /**
     * Delete success also passes the id of the item.
     */
    void deleteSuccess(BaseBooleanBean data,String id);

    void deleteFailure(String msg);
}
