/*
 * Fetches paged public lessons and submits rating results for a course through PublicLessonModel,
 * turning each raw JSON reply into calls on PublicLessonView. Each request runs through an
 * anonymous IRequestCallback: onSuccess parses the body with GsonUtil and requires status code
 * 200, while onError and onFailure pass their error text on. Every view call is skipped when mView
 * is null at the moment the reply arrives.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.GoodTeacherPublicLesson;
import cn.selritor.note.bean.HttpResponse2Int;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.model.PublicLessonModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.view.PublicLessonView;

import java.util.ArrayList;

public class PublicLessonPresenter extends BasePresenter<PublicLessonView, PublicLessonModel> {

    public PublicLessonPresenter(PublicLessonView mView) {
        super(mView);
    }

    @Override
    public PublicLessonModel getModel() {
        // A fresh model instance is returned on every call; this presenter keeps no request state
        // of its own.
        return new PublicLessonModel();
    }

    public void get(int page) {
        mModel.get(page, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherPublicLesson httpResponse = GsonUtil.fromJson(success, GoodTeacherPublicLesson.class);
                // A null parse result and any status other than 200 take the same branch, so the
                // view gets an empty message instead of the server's reason.
                if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.success(httpResponse.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.onFailure("");
                    }
                }
            }

            @Override
            public void onError(String detailInfo, String type) {
                if (mView != null) {
                    mView.onFailure(detailInfo);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mView != null) {
                    // t.getMessage() may be null, so the view's onFailure has to cope with a null
                    // message.
                    mView.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Only a data value of exactly 1 counts as success; the codes -1 to -5 each map to a fixed
     * message, and any other value, for example 2 or 0, falls through to the generic rating-failed
     * message.
     */
    public void sync(GoodTeacherPublicLesson.Course course, ArrayList<StructuralAttrRateResult> data) {
        mModel.sync(course, data, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HttpResponse2Int hri = GsonUtil.fromJson(success, HttpResponse2Int.class);
                if (hri != null && hri.getStatusCode() == 200) {
                    if (mView != null) {
                        if (hri.getData() == 1) {
                            mView.success();
                        } else if (hri.getData() == -1) {
                            mView.onFailure("该评分信息已经存在，已评分");
                        } else if (hri.getData() == -2) {
                            mView.onFailure("未设置评分模板");
                        } else if (hri.getData() == -3) {
                            mView.onFailure("评分分数异常");
                        } else if (hri.getData() == -4) {
                            mView.onFailure("未评分");
                        } else if (hri.getData() == -5) {
                            mView.onFailure("打分的信息不存在，未识别成功");
                        } else {
                            mView.onFailure("评分失败");
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.onFailure("");
                    }
                }
            }

            @Override
            public void onError(String detailInfo, String type) {
                if (mView != null) {
                    mView.onFailure(detailInfo);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mView != null) {
                    mView.onFailure(t.getMessage());
                }
            }
        });
    }
}
