/*
 * Presenter for choosing teachers and lessons and for submitting ratings, and it mixes two
 * callback styles. teacher, lesson and apply use a raw IRequestCallback. There the JSON body is
 * parsed with GsonUtil and its data reaches PreLessonView only when the status is 200. A non-200
 * or null result, a server error and a thrown failure all end in view.onFailure. bindCourse
 * instead uses IResponseView, which already delivers a typed BaseStringBean. Each callback skips
 * the view when mView is null.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.GoodTeacherLessonBean;
import cn.selritor.note.bean.GoodTeacherUserBean;
import cn.selritor.note.bean.HttpResponse2Int;
import cn.selritor.note.model.PreLessonModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.view.PreLessonView;

import java.util.ArrayList;

public class PreLessonPresenter extends BasePresenter<PreLessonView, PreLessonModel> {

    public PreLessonPresenter(PreLessonView mView) {
        super(mView);
    }

    @Override
    public PreLessonModel getModel() {
        return new PreLessonModel();
    }

    /**
     * current and the school and grade filters are passed straight to the model; the parsed list
     * arrives through view.teacher.
     */
    public void teacher(int current, String schoolId,String schoolName,String gradeName) {
        mModel.teacher(current,schoolId,schoolName,gradeName,new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherUserBean bean = GsonUtil.fromJson(success, GoodTeacherUserBean.class);
                // GoodTeacherUserBean reports its result through getCode, not getStatusCode as in
                // apply. If parsing yields null, the generic error string from mContext is shown
                // because there is no server message.
                if (bean != null && bean.getCode() == 200) {
                    if (mView != null) {
                        mView.teacher(bean.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.onFailure(bean != null ? bean.getMessage() : mContext.getString(R.string.error));
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                if (mView != null) {
                    mView.onFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    // The Throwable's own message is passed as is, so the view gets whatever text
                    // it carries.
                    mView.onFailure(message.getMessage());
                }
            }
        });
    }

    public void lesson(String userId, String schoolId,String teacherName,String gradeName) {
        mModel.lesson(userId,schoolId,teacherName,gradeName, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherLessonBean bean = GsonUtil.fromJson(success, GoodTeacherLessonBean.class);
                if (bean != null && bean.getCode() == 200) {
                    if (mView != null) {
                        mView.lesson(bean.getData());
                    }
                } else {
                    if (mView != null) {
                        // On a failed reply the view first gets an empty list and then the error,
                        // so view.lesson is called on both paths; teacher makes no such empty-list
                        // call.
                        mView.lesson(new ArrayList<>());
                        mView.onFailure(bean != null ? bean.getMessage() : mContext.getString(R.string.error));
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                if (mView != null) {
                    mView.onFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    mView.onFailure(message.getMessage());
                }
            }
        });
    }

    /**
     * lesson is a single GoodTeacherLessonBean.Time entry, and attr and rate are sent with it
     * unchanged.
     */
    public void apply(String schoolId, String attr,String rate,GoodTeacherLessonBean.Time lesson){
        mModel.apply(schoolId,attr,rate ,lesson,new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HttpResponse2Int response = GsonUtil.fromJson(success, HttpResponse2Int.class);
                // A 200 status here only means the call went through; the integer in data carries
                // the actual outcome of the rating.
                if (response != null && response.getStatusCode() == 200) {
                    if (mView != null) {
                        // A data value of 1 or more counts as success and is passed on as text, so
                        // 42 becomes apply("42"). The codes -1 to -5 each map to a fixed message,
                        // and any other value, such as 0 or -6, gets the generic rating-failed
                        // text.
                        if(response.getData() >= 1){
                        mView.apply(String.valueOf(response.getData()));
                        }else if(response.getData() == -1){
                            // The messages are shown in Chinese: -1 means already rated, -2 means
                            // no rating template is set, -3 means an abnormal score, -4 means not
                            // rated, and -5 means the rated item was not found.
                            mView.onFailure("该评分信息已经存在，已评分");
                        }else if(response.getData() == -2){
                            mView.onFailure("未设置评分模板");
                        }else if(response.getData() == -3){
                            mView.onFailure("评分分数异常");
                        }else if(response.getData() == -4){
                            mView.onFailure("未评分");
                        }else if(response.getData() == -5){
                            mView.onFailure("打分的信息不存在，未识别成功");
                        }else {
                            mView.onFailure("评分失败");
                        }
                    }
                } else {
                    if (mView != null) {
                        // HttpResponse2Int carries its server text in getInfo rather than
                        // getMessage.
                        mView.onFailure(response != null ? response.getInfo() : mContext.getString(R.string.error));
                    }
                }
            }

            @Override
            public void onError(String message, String success) {
                if (mView != null) {
                    mView.onFailure(message);
                }
            }

            @Override
            public void onFailure(Throwable message) {
                if (mView != null) {
                    mView.onFailure(message.getMessage());
                }
            }
        });
    }

    /**
     * The reply bean is not inspected on success; view.web receives courseId exactly as the caller
     * passed it.
     */
    public void bindCourse(String ids, String courseId, String bookId) {
        mModel.bindCourse(ids, courseId, bookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean bean) {
                super.onSuccess(bean);
                if (mView != null) {
                    mView.web(courseId);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // Goes to the same single onFailure callback used by the raw-callback methods.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onFailure(errorMsg);
                }
            }
        });
    }
}
