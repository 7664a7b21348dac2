/*
 * Forwards the lesson case screen's file requests to LessonCaseModel and turns each response into
 * a LessonCaseView call. These requests cover uploading local files, listing and polling a node's
 * files, deleting a file and choosing a cloud book. Every request is asynchronous: the model
 * answers through an anonymous IResponseView whose handlers first run the base onSuccess or
 * onFailure, then call the view only when mView is not null. Failures go to the view's error
 * method, except polling failures, which go to loopNodeFileError. No state is kept here beyond the
 * inherited mView and mModel.
 */
package cn.selritor.note.presenter;

import android.app.Activity;

import cn.selritor.note.activity.lesson.group.LessonGroupFileFragment;
import cn.selritor.note.activity.lesson.group.LessonNodeFileBean;
import cn.selritor.note.activity.lesson.group.LessonNodeFileStatusBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.model.LessonCaseModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.LessonCaseView;

import java.util.List;

public class LessonCasePresenter extends BasePresenter<LessonCaseView, LessonCaseModel> {
    public LessonCasePresenter(LessonCaseView view) {
        super(view);
    }

    @Override
    public LessonCaseModel getModel() {
        return new LessonCaseModel();
    }

    //上传文件
    public void upload(Activity context, String preparationId, String sectionId, String caseId, int type, int groupFlowType, List<String> localPaths) {
        // Success carries no data to the view. It only signals uploadSuccess, the same signal
        // selectCloudBook sends, so the view cannot tell which of the two finished.
        mModel.upload(context, preparationId, sectionId, caseId, type, groupFlowType, localPaths, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                if (mView != null) {
                    mView.uploadSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
                if (mView != null) {
                    mView.error(errorInfo);
                }
            }
        });
    }

    public void getNodeFile(String preparationId, String sectionId, String caseId, int type, int groupFlowType) {
        mModel.getNodeFile(preparationId, sectionId, caseId, type, groupFlowType, new IResponseView<LessonNodeFileBean>() {
            @Override
            public void onSuccess(LessonNodeFileBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    // Only the payload from getData reaches the view, not the wrapper bean.
                    mView.nodeFileList(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
                if (mView != null) {
                    mView.error(errorInfo);
                }
            }
        });
    }

    /**
     * Unlike loopNodeFileStatus, this hands the caller's own callback to the same model poll. The
     * result goes to the caller instead of the view, and no mView check applies.
     */
    public void checkNodeFileStatus(String preparationId, String sectionId, String caseId, int type, int groupFlowType, IResponseView response) {
        mModel.loopNodeFileStatus(preparationId, sectionId, caseId, type, groupFlowType, response);
    }

    /**
     * Polls through the model and reports each status payload to the view's loopNodeFileStatus.
     * Failures use loopNodeFileError rather than error, so the view can handle a failed poll apart
     * from other errors.
     */
    public void loopNodeFileStatus(String id, String sectionId, String caseId, int type, int groupFlowType) {
        mModel.loopNodeFileStatus(id, sectionId, caseId, type, groupFlowType, new IResponseView<LessonNodeFileStatusBean>() {
            @Override
            public void onSuccess(LessonNodeFileStatusBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.loopNodeFileStatus(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
                if (mView != null) {
                    mView.loopNodeFileError(errorInfo);
                }
            }
        });
    }

    /**
     * position is never sent to the model; it is only echoed to deleteFileSuccess so the view
     * knows which row the deleted file was in. For example, position 2 comes back as
     * deleteFileSuccess(2).
     */
    public void deleteFile(int position, String id, String sectionId) {
        mModel.deleteFile(id, sectionId, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.deleteFileSuccess(position);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
                if (mView != null) {
                    mView.error(errorInfo);
                }
            }
        });
    }

    /**
     * Sends the fragment's request body unchanged and reports success through uploadSuccess, just
     * as a finished upload would.
     */
    public void selectCloudBook(LessonGroupFileFragment.RequestBody body) {
        mModel.selectCloudBook(body, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.uploadSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
                if (mView != null) {
                    mView.error(errorInfo);
                }
            }
        });
    }
}
