/*
 * Code-request callbacks; the success gets the same CreateTeamCodeBean type that TeamCodeView
 * uses.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.CreateTeamCodeBean;

public interface TeamGroupQRCodeView extends IBaseView{
    void onCodeSuccess(CreateTeamCodeBean bean);

    void onCodeFail(String msg);
}
