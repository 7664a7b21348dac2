/*
 * Results of portrait and profile data uploads; each success also carries an integer code.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.EditPersonalInfoBean;

public interface EditPersonalInfoView extends IBaseView {
    void uploadPortraitSuccess(int code, String filePath);

    void uploadPortraitFailure(String message);

    void uploadDataSuccess(int code, EditPersonalInfoBean data);

    void uploadDataFailure(String message);
}
