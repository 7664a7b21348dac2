/*
 * Loads the chain of lookups the view needs (province, school, term, evaluation config, grade,
 * subject, teacher, lesson and lesson time) and finally submits rating results, all through
 * PublicListenLessonModel. Each method issues one request with an anonymous IRequestCallback that
 * parses the JSON reply with GsonUtil, requires status code 200 and forwards the data to the
 * matching PublicListenLessonView method. Transport errors and exceptions go to the view's
 * onFailure with their text, and every view call is skipped when mView is null. The term and
 * evaluation-config lookups hand their ID to a caller-supplied IResultCallBack instead of the
 * view, so the caller decides which request runs next.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.GoodTeacherEvaConfig;
import cn.selritor.note.bean.GoodTeacherGrade;
import cn.selritor.note.bean.GoodTeacherLesson;
import cn.selritor.note.bean.GoodTeacherLessonTime;
import cn.selritor.note.bean.GoodTeacherProvince;
import cn.selritor.note.bean.GoodTeacherSchool;
import cn.selritor.note.bean.GoodTeacherSchool2;
import cn.selritor.note.bean.GoodTeacherSubject;
import cn.selritor.note.bean.GoodTeacherTeacher;
import cn.selritor.note.bean.GoodTeacherTerm;
import cn.selritor.note.bean.HttpResponse2Int;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.model.PublicListenLessonModel;
import cn.selritor.note.net.IRequestCallback;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.view.PublicListenLessonView;

import java.util.ArrayList;

public class PublicListenLessonPresenter extends BasePresenter<PublicListenLessonView, PublicListenLessonModel> {

    /**
     * mModel, which every request method below uses, comes from the superclass rather than from
     * this class.
     */
    public PublicListenLessonPresenter(PublicListenLessonView mView) {
        super(mView);
    }

    @Override
    public PublicListenLessonModel getModel() {
        // Returns a new model on each call; each request's inputs come only from the method's
        // parameters, as the presenter stores nothing between calls.
        return new PublicListenLessonModel();
    }


    /**
     * Takes no parameters and hands the parsed province data straight to the view.
     */
    public void getProvince() {
        mModel.province(new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherProvince httpResponse = GsonUtil.fromJson(success, GoodTeacherProvince.class);
                // A null parse result and a non-200 status are handled alike: the view gets an
                // empty failure message, not the server's reason.
                if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.province(httpResponse.getData());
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
                    // t.getMessage() may be null, so the view's onFailure must accept a null
                    // message.
                    mView.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * The reply shape depends on provinceID; schoolID and PID are only passed through to the
     * model.
     */
    public void getSchool(String schoolID, String PID, int provinceID) {
        mModel.school(schoolID, PID, provinceID, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                // provinceID 0 parses the reply as GoodTeacherSchool and forwards its data
                // directly; any other value, such as 12, parses GoodTeacherSchool2 and forwards
                // the schoolInfoList inside its data, so both branches reach the same view method.
                if (provinceID == 0) {
                    GoodTeacherSchool httpResponse = GsonUtil.fromJson(success, GoodTeacherSchool.class);
                    if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                        if (mView != null) {
                            mView.school(httpResponse.getData());
                        }
                    } else {
                        if (mView != null) {
                            mView.onFailure("");
                        }
                    }
                } else {
                    GoodTeacherSchool2 httpResponse = GsonUtil.fromJson(success, GoodTeacherSchool2.class);
                    if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                        if (mView != null) {
                            mView.school(httpResponse.getData().getSchoolInfoList());
                        }
                    } else {
                        if (mView != null) {
                            mView.onFailure("");
                        }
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

    /**
     * Looks up the term for a school and returns only its ID, through callBack rather than the
     * view.
     */
    public void getSchoolTerm(String schoolID, IResultCallBack callBack) {
        mModel.term(schoolID, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherTerm httpResponse = GsonUtil.fromJson(success, GoodTeacherTerm.class);
                if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                    // A 200 reply with null data means the school has no term set up; the view
                    // gets a fixed message and callBack is not invoked, so any step waiting on it
                    // does not run.
                    if (httpResponse.getData() == null) {
                        if (mView != null) {
                            mView.onFailure("所选学校未设置学期信息，无法听课");
                        }
                    } else {
                        // callBack is notified only on this path; parse failures, non-200 replies
                        // and transport errors all report to the view instead.
                        if (callBack != null) {
                            callBack.onSuccess(httpResponse.getData().getID());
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
                // detailInfo becomes the message; the type argument from the request layer is not
                // used.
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

    /**
     * Follows the getSchoolTerm pattern for the evaluation config of a school and term; termID can
     * be the value getSchoolTerm's callback receives.
     */
    public void evaConfig(String schoolID, String termID, IResultCallBack callBack) {
        mModel.evaConfig(schoolID, termID, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherEvaConfig httpResponse = GsonUtil.fromJson(success, GoodTeacherEvaConfig.class);
                if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                    // Null data means no evaluation table is configured for the school, reported
                    // with a fixed message instead of calling callBack.
                    if (httpResponse.getData() == null) {
                        if (mView != null) {
                            mView.onFailure("所选学校未设置评价表，无法听课");
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onSuccess(httpResponse.getData().getID());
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

    /**
     * Fetches grades for the given type, school and term and passes the parsed data to the view
     * unchanged.
     */
    public void getGrade(int type, String schoolID, String termID) {
        mModel.grade(type, schoolID, termID, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherGrade httpResponse = GsonUtil.fromJson(success, GoodTeacherGrade.class);
                if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.grade(httpResponse.getData());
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

    /**
     * code and range are only forwarded to the model; the presenter does not interpret them.
     */
    public void getSubject(int type, String schoolID, String termID, String code, String range) {
        mModel.subject(type, schoolID, termID, code, range, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherSubject httpResponse = GsonUtil.fromJson(success, GoodTeacherSubject.class);
                if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.subject(httpResponse.getData());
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

    /**
     * The teacher list sits one level down in the response, so the view receives data.getTeacher()
     * rather than data itself.
     */
    public void getTeacher(int type, String schoolID, String grade, String subject) {
        mModel.teacher(type, schoolID, grade, subject, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherTeacher httpResponse = GsonUtil.fromJson(success, GoodTeacherTeacher.class);
                if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.teacher(httpResponse.getData().getTeacher());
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

    /**
     * As in getTeacher, the lesson list is nested in data and unwrapped with getLesson() before
     * reaching the view.
     */
    public void getLesson(int type, String schoolID, String termID, String id, String grade, String subject) {
        mModel.lesson(type, schoolID, termID, id, grade, subject, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherLesson httpResponse = GsonUtil.fromJson(success, GoodTeacherLesson.class);
                if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                    if (mView != null) {
                        mView.lesson(httpResponse.getData().getLesson());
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

    /**
     * lesson is not sent to the server; only id goes to the model, and lesson is captured by the
     * callback so the view can pair the chosen lesson with the returned time data.
     */
    public void getLessonTime(GoodTeacherLesson.Lesson lesson, String id) {
        mModel.lessonTime(id, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                GoodTeacherLessonTime httpResponse = GsonUtil.fromJson(success, GoodTeacherLessonTime.class);
                if (httpResponse != null && httpResponse.getStatusCode() == 200) {
                    // mView is checked when the reply arrives, not when the request is made.
                    if (mView != null) {
                        mView.lessonTime(lesson, httpResponse.getData());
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

    /**
     * Asks the server, through an integer status in HttpResponse2Int, whether listening info
     * already exists for the lesson before going on.
     */
    public void getLessonTimeExist(String schoolID, String termID, String PID, GoodTeacherLesson.Lesson lesson) {
        mModel.lessonTimeExist(schoolID, termID, PID, lesson, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HttpResponse2Int hri = GsonUtil.fromJson(success, HttpResponse2Int.class);
                if (hri != null && hri.getStatusCode() == 200) {
                    if (mView != null) {
                        // -1 means the lesson already has listening info and -2 a failed
                        // operation; any other value, for example 0 or 1, counts as clear and
                        // calls lessonTime with the lesson and null data, the same view method
                        // getLessonTime feeds with real data.
                        if (hri.getData() == -1) {
                            mView.onFailure("该节课已存在听课信息");
                        } else if (hri.getData() == -2) {
                            mView.onFailure("操作失败，请重试");
                        } else {
                            mView.lessonTime(lesson, null);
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

    /**
     * Submits the rating results in data together with school, term, PID, course type and lesson
     * in one request; the server's integer reply decides the outcome.
     */
    public void sync(String schoolID, String termID, String PID, String courseType, GoodTeacherLesson.Lesson lesson, ArrayList<StructuralAttrRateResult> data) {
        mModel.sync(schoolID, termID, PID, courseType, lesson, data, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                HttpResponse2Int hri = GsonUtil.fromJson(success, HttpResponse2Int.class);
                if (hri != null && hri.getStatusCode() == 200) {
                    if (mView != null) {
                        // Any value of 1 or more counts as success here, so a reply of 3 calls
                        // success(); -1 to -5 map to fixed messages, and 0 or anything below -5,
                        // such as -7, falls to the generic rating-failed message.
                        if (hri.getData() >= 1) {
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
