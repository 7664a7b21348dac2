/*
 * Connects the lesson record screen to LessonRecordModel and reports each outcome to
 * LessonRecordView when mView is not null. Its requests load a record, choose a cloud notebook
 * page, delete or edit a note, and submit batch ratings. Each call is asynchronous, and its
 * callback runs the base IResponseView handler before the view method. evaluateLayer differs: it
 * reports through the caller's OnValueCallback instead of the view, gives a layer value or -1, and
 * never checks mView.
 */
package cn.selritor.note.presenter;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonEvaluateLayerBean;
import cn.selritor.note.activity.lesson.LessonRecordBaseBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.model.LessonRecordModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.LessonRecordView;

import java.util.ArrayList;

public class LessonRecordPresenter extends BasePresenter<LessonRecordView, LessonRecordModel> {
    public LessonRecordPresenter(LessonRecordView mView) {
        super(mView);
    }

    @Override
    public LessonRecordModel getModel() {
        return new LessonRecordModel();
    }

    /**
     * Loads a record by id and passes its payload to getDataSuccess.
     */
    public void getData(String id) {
        mModel.getData(id, new IResponseView<LessonRecordBaseBean>() {
            @Override
            public void onSuccess(LessonRecordBaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.getDataSuccess(bean.getData());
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
     * The note and notebook fields plus isLiveLesson go to the model as given. The string payload
     * of the reply is handed to selectCloudBookSuccess.
     */
    public void selectCloudBook(String id, String groupId, String noteId, String fileId, String noteBookName, String noteBookPage, int type, boolean isLiveLesson) {
        mModel.selectCloudBook(id, groupId, noteId, fileId, noteBookName, noteBookPage, type, isLiveLesson, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.selectCloudBookSuccess(bean.getData());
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
     * Only noteId is sent. position and childPosition are echoed to deleteSuccess so the view can
     * locate the removed item in its nested list.
     */
    public void recordDelete(int position, int childPosition, String noteId) {
        mModel.recordDelete(noteId, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.deleteSuccess(position, childPosition);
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

    public void recordEdit(String noteId, String contentId, String content, int type) {
        // Success carries no payload; the view only receives editSuccess.
        mModel.recordEdit(noteId, contentId, content, type, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.editSuccess();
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

    public void evaluateLayer(String schoolId, String layerId, OnValueCallback callback) {
        // layerId is never sent to the model. The model returns the school's layers, and the match
        // happens in this callback.
        mModel.evaluateLayer(schoolId, new IResponseView<LessonEvaluateLayerBean>() {
            @Override
            public void onSuccess(LessonEvaluateLayerBean bean) {
                super.onSuccess(bean);
                // Picks the first item whose id equals layerId; TextUtils.equals also treats two
                // nulls as equal. For example, with item ids "a" and "b" and layerId "b", the
                // layer of "b" is reported. With layerId "c" there is no match and dataBean stays
                // null.
                LessonEvaluateLayerBean.DataBean dataBean = bean
                        .getData()
                        .stream()
                        .filter(item -> TextUtils.equals(item.getId(), layerId))
                        .findFirst()
                        .orElse(null);
                // -1 stands for no matching layer. The failure path reports the same -1, so the
                // caller cannot tell a failed request from a missing id.
                callback.onChange(dataBean != null ? dataBean.getLayer() : -1);
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
                callback.onChange(-1);
            }
        });
    }

    public void rateBatch(String dataId, String evaluateId, ArrayList<StructuralAttrRateResult> scores) {
        // The scores list goes to the model as given, along with the data and evaluation ids.
        // Success reports rateSuccess without a payload.
        mModel.rateBatch(dataId, evaluateId, scores, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.rateSuccess();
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
