/*
 * Success and failure callbacks for fetching group info; the failure receives only a message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.MessageGroupInfoBean;

public interface MessageView extends IBaseView {
    void getGroupInfoSuccess(MessageGroupInfoBean bean);

    void getGroupInfoFailure(String msg);
}
