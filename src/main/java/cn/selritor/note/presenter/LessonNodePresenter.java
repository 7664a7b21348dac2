/*
 * Drives the lesson node case workflow by calling LessonNodeModel and routing each result to
 * LessonCaseView. It covers node details, star ratings and file counts, publishing, copying and
 * cancelling cases, and listing or deleting personal cases. Every request is asynchronous, and its
 * callback runs the base IResponseView handler first, then touches the view only if mView is not
 * null. Several public methods are thin overloads that fill in a null sectionId or convert a star
 * value, then delegate to a fuller method. nodeFileExist hands the caller's callback straight to
 * the model and bypasses the view. publishSingleCase is the one place that picks a view method by
 * inspecting the failure text.
 */
package cn.selritor.note.presenter;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.group.LessonNodeDetailBean;
import cn.selritor.note.activity.lesson.group.LessonNodeFileQuantityBean;
import cn.selritor.note.activity.lesson.group.LessonSingleCaseBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BaseMapBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.model.LessonNodeModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.LessonCaseView;

/**
 * Shares LessonCaseView with LessonCasePresenter, so one view type receives both presenters'
 * results and both report failures through error.
 */
public class LessonNodePresenter extends BasePresenter<LessonCaseView, LessonNodeModel> {
    public LessonNodePresenter(LessonCaseView view) {
        super(view);
    }

    @Override
    public LessonNodeModel getModel() {
        return new LessonNodeModel();
    }

    /**
     * Asks the model for a node's detail and passes the payload to nodeDetail on the view.
     * sectionId may be null, which is what the three-argument overload sends.
     */
    public void nodeDetail(String preparationId, String sectionId, String caseId, int groupFlowType) {
        mModel.nodeDetail(preparationId, sectionId, caseId, groupFlowType, new IResponseView<LessonNodeDetailBean>() {
            @Override
            public void onSuccess(LessonNodeDetailBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.nodeDetail(bean.getData());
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
     * Loads the detail without a section by passing null as sectionId.
     */
    public void nodeDetail(String preparationId, String caseId, int groupFlowType) {
        nodeDetail(preparationId, null, caseId, groupFlowType);
    }

    /**
     * Makes the same model request as nodeDetail with a null sectionId, but delivers the result to
     * nodeMyStar. This keeps the two answers apart for the view even though the request is
     * identical.
     */
    public void nodeMyStar(String preparationId, String caseId, int groupFlowType) {
        mModel.nodeDetail(preparationId, null, caseId, groupFlowType, new IResponseView<LessonNodeDetailBean>() {
            @Override
            public void onSuccess(LessonNodeDetailBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.nodeMyStar(bean.getData());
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
     * Requests the node's star data using only the preparation id and flow type, and reports the
     * payload to the view's nodeStar.
     */
    public void nodeStar(String preparationId, int groupFlowType) {
        mModel.nodeStar(preparationId, groupFlowType, new IResponseView<LessonNodeDetailBean>() {
            @Override
            public void onSuccess(LessonNodeDetailBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.nodeStar(bean.getData());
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
     * Fetches file counts for a node and hands the payload to nodeFileQuantity on the view.
     */
    public void nodeFileQuantity(String preparationId, String sectionId, String caseId, int groupFlowType) {
        mModel.nodeFileQuantity(preparationId, sectionId, caseId, groupFlowType, new IResponseView<LessonNodeFileQuantityBean>() {
            @Override
            public void onSuccess(LessonNodeFileQuantityBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.nodeFileQuantity(bean.getData());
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
     * Counts files without a section by passing null as sectionId.
     */
    public void nodeFileQuantity(String preparationId, String caseId, int groupFlowType) {
        nodeFileQuantity(preparationId, null, caseId, groupFlowType);
    }

    /**
     * The caller's callback receives the boolean answer directly. The view is not involved and no
     * mView check applies.
     */
    public void nodeFileExist(String preparationId, String caseId, int groupFlowType, IResponseView<BaseBooleanBean> iResponse) {
        mModel.nodeFileExist(preparationId, caseId, groupFlowType, iResponse);
    }

    /**
     * A successful publish yields no data; the view just gets publishSuccess, the same signal
     * publishTogetherCase sends.
     */
    public void publishInitCase(String preparationId, String sectionId, String caseId, int groupFlowType) {
        mModel.publishInitCase(preparationId, sectionId, caseId, groupFlowType, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.publishSuccess();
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
     * Sends the star text unchanged and, on success, calls the view's no-argument
     * feedbackStarSuccess.
     */
    public void feedbackStar(String preparationId, String star, int groupFlowType) {
        feedbackStar(preparationId, star, groupFlowType, () -> mView.feedbackStarSuccess());
    }

    /**
     * Converts the number to text for the request, so 4 is sent as "4". On success it calls
     * feedbackStarSuccess(4) with the original int.
     */
    public void feedbackStar(String preparationId, int star, int groupFlowType) {
        feedbackStar(preparationId, String.valueOf(star), groupFlowType, () -> mView.feedbackStarSuccess(star));
    }

    /**
     * success runs on the view once the star is saved.
     */
    private void feedbackStar(String preparationId, String star, int groupFlowType, Runnable success) {
        // Both public overloads pass lambdas that dereference mView, so success runs only after
        // the null check. Running it without the check would throw when mView is null.
        mModel.feedbackStar(preparationId, star, groupFlowType, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    success.run();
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
     * source is sent to the model and also echoed, together with the returned string, to
     * copyCaseSuccess. The view thus receives the server's answer alongside the source it asked
     * for.
     */
    public void copyCase(String preparationId, int differenceFlowType, int groupFlowType, int source) {
        mModel.copyCase(preparationId, differenceFlowType, groupFlowType, source, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.copyCaseSuccess(bean.getData(), source);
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
     * Takes the same four values as copyCase but reports only cancelCaseSuccess, with no payload.
     */
    public void cancelCase(String preparationId, int differenceFlowType, int groupFlowType, int source) {
        mModel.cancelCase(preparationId, differenceFlowType, groupFlowType, source, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.cancelCaseSuccess();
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
     * Publishes with both the difference and group ids plus their flow types. Success is reported
     * as publishSuccess, the same as publishInitCase.
     */
    public void publishTogetherCase(String preparationId, String differenceId, String groupId, String caseId, int differenceFlowType, int groupFlowType) {
        mModel.publishTogetherCase(preparationId, differenceId, groupId, caseId, differenceFlowType, groupFlowType, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.publishSuccess();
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
     * 个人案例
     */
    public void getSingleCaseList(String preparationId, String beComment, int type, int groupFlowType) {
        // beComment and type are passed through unchanged, and the list payload goes to
        // singleCaseList.
        mModel.getSingleCaseList(preparationId, beComment, type, groupFlowType, new IResponseView<LessonSingleCaseBean>() {
            @Override
            public void onSuccess(LessonSingleCaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.singleCaseList(bean.getData());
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
     * 获取各项数量
     */
    public void getSingleCaseListNum(String preparationId) {
        // The map payload of BaseMapBean goes to singleCaseListNum as is. Failures are handled
        // like the other calls despite the shorter parameter names.
        mModel.getSingleCaseListNum(preparationId, new IResponseView<BaseMapBean>() {
            @Override
            public void onSuccess(BaseMapBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.singleCaseListNum(bean.getData());
                }
            }

            @Override
            public void onFailure(String errCode, String errInfo) {
                super.onFailure(errCode, errInfo);
                if (mView != null) {
                    mView.error(errInfo);
                }
            }
        });
    }

    /**
     * Only id reaches the model. position is echoed to deleteSingleCaseSuccess so the view can
     * drop that row.
     */
    public void deleteSingleCase(int position, String id) {
        mModel.deleteSingleCase(id, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.deleteSingleCaseSuccess(position);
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

    public void publishSingleCase(String preparationId, String caseId, String sectionId, int type, int groupFlowType) {
        // Here caseId comes before sectionId, unlike in nodeDetail, nodeFileQuantity and
        // publishInitCase, so callers must keep this order.
        mModel.publishSingleCase(preparationId, caseId, sectionId, type, groupFlowType, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                // Returns early when there is no view, so the base handling still runs but nothing
                // else happens.
                if (mView == null) {
                    return;
                }
                mView.publishSingleCaseSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errorInfo) {
                super.onFailure(errorCode, errorInfo);
                if (mView == null) {
                    return;
                }
                // A failure whose text contains "授课课节" goes to publishSingleCaseDateLackError with
                // the caseId captured from the call. Null or empty text, or any other message,
                // falls back to error. TextUtils.isEmpty is checked first so contains is never
                // called on null.
                if (!TextUtils.isEmpty(errorInfo) && errorInfo.contains("授课课节")) {
                    mView.publishSingleCaseDateLackError(caseId);
                } else {
                    mView.error(errorInfo);
                }
            }
        });
    }
}
