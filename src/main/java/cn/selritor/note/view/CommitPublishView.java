/*
 * Results of loading teams for publishing and of submitting a task, each as a bean or message.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.PublishTeacherBean;

public interface CommitPublishView extends IBaseView {

    void getMyTeamSuccess(PublishTeacherBean data);

    void getMyTeamFailure(String msg);

    void submitTaskSuccess(BaseBean data);

    void submitTaskFailure(String msg);
}
