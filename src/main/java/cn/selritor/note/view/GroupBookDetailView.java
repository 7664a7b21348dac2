/*
 * Callbacks through which GroupBookDetailPresenter delivers book detail, voice upload and voice
 * deletion results. The failure method serves both the upload and the delete requests.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.GroupBookPicBean;
import cn.selritor.note.bean.VoiceBean;

public interface GroupBookDetailView extends IBaseView {
    /**
     * 获取作业乐详情成功
     */
    void onGetBookDetailSuccess(GroupBookPicBean bean);
    /**
     * 获取作业乐详情失败
     */
    void onGetBookDetailFail(String errorMsg);
    /**
     * 提交作业语音成功
     */
    void correctingTaskSuccess(VoiceBean bean);
    void deleteCorrectingSuccess(BaseBooleanBean bean, String voiceId);
    void failure(String errorMsg);
}
