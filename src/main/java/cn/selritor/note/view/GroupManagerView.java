/*
 * Results of reading and setting group manager status and of disbanding a group; setting success
 * says whether to show a toast and with what text.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GroupManagerStatusBean;

public interface GroupManagerView extends IBaseView{
    void getGroupManagerStatusSuccess(GroupManagerStatusBean data);
    void getGroupManagerStatusFailure(String msg);

    void setGroupManagerStatusSuccess(boolean showToast,String toastMsg);
    void setGroupManagerStatusFailure(String msg);

    void disbandGroupSuccess(BaseStringBean data,String phone);
    void disbandGroupFailure(String msg);
}
