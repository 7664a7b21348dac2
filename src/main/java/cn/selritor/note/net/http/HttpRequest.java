/*
 * Wraps each backend call exposed by AppClient in a static method that picks the endpoint, fills
 * in query values or a body map, and hands a ready Flowable to the caller's Subscriber. Every
 * method follows the same path: the AppClient call yields a Flowable of HttpResult, HttpResultFunc
 * unwraps it into the payload or an error, and toSubscribe runs the request on the IO scheduler
 * and delivers results on the Android main thread. Several methods choose between two endpoints
 * based on whether an id is empty or a state holds a sentinel value. In this way one method covers
 * both create and edit, or both filtered and unfiltered lists.
 */
package cn.selritor.note.net.http;

import android.text.TextUtils;

import cn.selritor.note.activity.study.entity.CertificationEntity;
import cn.selritor.note.activity.study.entity.HomeworkEntity;
import cn.selritor.note.activity.study.entity.PathDataEntity;
import cn.selritor.note.activity.study.entity.PathOverviewEntity;
import cn.selritor.note.activity.study.entity.PathTrendEntity;
import cn.selritor.note.activity.study.entity.StudyEntity;
import cn.selritor.note.activity.study.entity.StudyInfoEntity;
import cn.selritor.note.activity.study.entity.StudyPageEntity;
import cn.selritor.note.activity.study.entity.StudyTrackEntity;
import cn.selritor.note.activity.study.entity.TrackPageEntity;
import cn.selritor.note.data.UserManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class HttpRequest {

    /**
     * Requests a page of 10 items for the school id held by UserManager, read at call time; page
     * and state are passed through unchanged.
     */
    public static void online(Subscriber<StudyPageEntity> subscriber, int page, int state) {
        Flowable<StudyPageEntity> observable =
                AppClient.getInstance().online(page, 10, UserManager.getSchoolId(), state)
                        .flatMap(new HttpResultFunc<StudyPageEntity>());
        toSubscribe(observable, subscriber);
    }

    public static void onlineDetail(Subscriber<StudyEntity> subscriber, String id) {
        Flowable<StudyEntity> observable =
                AppClient.getInstance().onlineDetail(id)
                        .flatMap(new HttpResultFunc<StudyEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Uses the same page size of 10 as online, but filters by the given id instead of the stored
     * school id; page is the last parameter here but the first argument to the endpoint.
     */
    public static void onlineStatus(Subscriber<StudyPageEntity> subscriber, String id, int state, int page) {
        Flowable<StudyPageEntity> observable =
                AppClient.getInstance().onlineStatus(page, 10, id, state)
                        .flatMap(new HttpResultFunc<StudyPageEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Filters a 10-item page by name, type, stage and subject, forwarding the strings exactly as
     * given.
     */
    public static void onlineSelect(Subscriber<StudyPageEntity> subscriber, String name,
                                    String type, String stage, String subject, int page) {
        Flowable<StudyPageEntity> observable =
                AppClient.getInstance().onlineSelect(page, 10, name, type, stage, subject)
                        .flatMap(new HttpResultFunc<StudyPageEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Puts the project id and the list of chosen course ids into one map under projectId and
     * courseIdList, and sends that map through onlineSelectAdd.
     */
    public static void onlineSelectAdd(Subscriber<Object> subscriber, String id, List<String> list) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", id);
        map.put("courseIdList", list);
        Flowable<Object> observable =
                AppClient.getInstance().onlineSelectAdd(map)
                        .flatMap(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public static void studyReviewInfo(Subscriber<HomeworkEntity> subscriber, String id) {
        Flowable<HomeworkEntity> observable =
                AppClient.getInstance().studyReviewInfo(id)
                        .flatMap(new HttpResultFunc<HomeworkEntity>());
        toSubscribe(observable, subscriber);
    }

    public static void studyReviewAddOrEdit(Subscriber<Object> subscriber, String homeworkId,
                                            String id, String score, String content) {
        Flowable<Object> observable;
        HashMap<String, Object> params = new HashMap<>();

        // TextUtils.isEmpty is true for both null and "", so a review without an id is created
        // against the student homework, while a review with an id is edited by that id; score and
        // content are sent in both cases.
        if (TextUtils.isEmpty(id)) {
            params.put("studentHomeworkId", homeworkId);
            params.put("score", score);
            params.put("content", content);
            observable = AppClient.getInstance().studyReviewAdd(params)
                    .flatMap(new HttpResultFunc<Object>());
        } else {
            params.put("id", id);
            params.put("score", score);
            params.put("content", content);
            observable = AppClient.getInstance().studyReviewEdit(params)
                    .flatMap(new HttpResultFunc<Object>());
        }
        toSubscribe(observable, subscriber);
    }

    /**
     * Shares the studyTaskHomeworkInfo endpoint with studyHomeworkInfo: this method sends type 2
     * with no course id, and studyHomeworkInfo sends type 1 with a course id.
     */
    public static void studyTaskInfo(Subscriber<HomeworkEntity> subscriber, String id) {
        Flowable<HomeworkEntity> observable =
                AppClient.getInstance().studyTaskHomeworkInfo(id, 2, null)
                        .flatMap(new HttpResultFunc<HomeworkEntity>());
        toSubscribe(observable, subscriber);
    }

    public static void studyHomeworkInfo(Subscriber<HomeworkEntity> subscriber, String id, String courseId) {
        Flowable<HomeworkEntity> observable =
                AppClient.getInstance().studyTaskHomeworkInfo(id, 1, courseId)
                        .flatMap(new HttpResultFunc<HomeworkEntity>());
        toSubscribe(observable, subscriber);
    }

    public static void studyTask(Subscriber<Object> subscriber, String projectId,
                                 String id, String content) {
        Flowable<Object> observable;
        HashMap<String, Object> params = new HashMap<>();

        // With no id, creates a type 2 entry under the project; with an id, edits only the
        // content, so projectId is not sent on edit.
        if (TextUtils.isEmpty(id)) {
            params.put("projectId", projectId);
            params.put("type", 2);
            params.put("homeworkContent", content);
            observable = AppClient.getInstance().studyTaskHomework(params)
                    .flatMap(new HttpResultFunc<Object>());
        } else {
            params.put("id", id);
            params.put("homeworkContent", content);
            observable = AppClient.getInstance().studyTaskHomeworkEdit(params)
                    .flatMap(new HttpResultFunc<Object>());
        }
        toSubscribe(observable, subscriber);
    }

    public static void studyHomework(Subscriber<Object> subscriber, String projectId, String courseId,
                                     String id, String content, List<String> fileList) {
        Flowable<Object> observable;
        HashMap<String, Object> params = new HashMap<>();

        // Creation sends type 1 plus the course id and file ids; an edit sends only the id,
        // content and file ids, so projectId and courseId go unused when id is set.
        if (TextUtils.isEmpty(id)) {
            params.put("projectId", projectId);
            params.put("type", 1);
            params.put("courseId", courseId);
            params.put("homeworkContent", content);
            params.put("fileIdList", fileList);
            observable = AppClient.getInstance().studyTaskHomework(params)
                    .flatMap(new HttpResultFunc<Object>());
        } else {
            params.put("id", id);
            params.put("homeworkContent", content);
            params.put("fileIdList", fileList);
            observable = AppClient.getInstance().studyTaskHomeworkEdit(params)
                    .flatMap(new HttpResultFunc<Object>());
        }
        toSubscribe(observable, subscriber);
    }

    /**
     * The payload is a list, so HttpResultFunc emits the whole list as one item; if the data is
     * absent, onNext is not called at all.
     */
    public static void onlineCertification(Subscriber<List<CertificationEntity>> subscriber, String id) {
        Flowable<List<CertificationEntity>> observable =
                AppClient.getInstance().onlineCertification(id)
                        .flatMap(new HttpResultFunc<List<CertificationEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Unlike the other body maps, this one maps String to String and holds the given id under
     * confId.
     */
    public static void onlineCertificationDownload(Subscriber<CertificationEntity> subscriber, String id) {
        Flowable<CertificationEntity> observable;
        HashMap<String, String> params = new HashMap<>();
        params.put("confId", id);
        observable = AppClient.getInstance().onlineCertificationDownload(params)
                .flatMap(new HttpResultFunc<CertificationEntity>());

        toSubscribe(observable, subscriber);
    }

    public static void studyInfo(Subscriber<StudyInfoEntity> subscriber, String projectId, String courseId) {
        Flowable<StudyInfoEntity> observable =
                AppClient.getInstance().studyInfo(projectId, courseId)
                        .flatMap(new HttpResultFunc<StudyInfoEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The float duration is autoboxed to a Float in the Object map, next to the project and course
     * ids.
     */
    public static void studyDuration(Subscriber<Object> subscriber, String projectId,
                                     String courseId, float duration) {
        Flowable<Object> observable;
        HashMap<String, Object> params = new HashMap<>();

        params.put("projectId", projectId);
        params.put("courseId", courseId);
        params.put("duration", duration);
        observable = AppClient.getInstance().studyDuration(params)
                .flatMap(new HttpResultFunc<Object>());
        toSubscribe(observable, subscriber);
    }

    public static void reviewStatus(Subscriber<StudyPageEntity> subscriber, String id, int state, int type, int page) {
        Flowable<StudyPageEntity> observable;

        // A state of -1 means no state filter: the call goes to reviewStatusWithoutState and state
        // is not sent. Any other value, including 0, is passed to reviewStatus together with type.
        if (state == -1) {
            observable = AppClient.getInstance().reviewStatusWithoutState(page, 10, id, type)
                    .flatMap(new HttpResultFunc<StudyPageEntity>());
        } else {
            observable = AppClient.getInstance().reviewStatus(page, 10, id, state, type)
                    .flatMap(new HttpResultFunc<StudyPageEntity>());
        }
        toSubscribe(observable, subscriber);
    }

    /**
     * The start and end times are forwarded as the strings given, with no parsing and no check of
     * their order.
     */
    public static void trackOverview(Subscriber<StudyTrackEntity> subscriber,
                                     String id, String schoolId, String clazzId, String startTime, String endTime) {
        Flowable<StudyTrackEntity> observable =
                AppClient.getInstance().trackOverview(id, schoolId, clazzId, startTime, endTime)
                        .flatMap(new HttpResultFunc<StudyTrackEntity>());
        toSubscribe(observable, subscriber);
    }

    public static void trackData(Subscriber<TrackPageEntity> subscriber, String id, String schoolId,
                                 String clazzId, String startTime, String endTime, int state) {
        Flowable<TrackPageEntity> observable;
        // Here the no-filter sentinel is 0, not the -1 used in reviewStatus: state 0 calls
        // trackDataWithoutState, while for example state 2 calls trackData with 2.
        if (state == 0) {
            observable = AppClient.getInstance().trackDataWithoutState(id, schoolId, clazzId, startTime, endTime)
                    .flatMap(new HttpResultFunc<TrackPageEntity>());
        } else {
            observable = AppClient.getInstance().trackData(id, schoolId, clazzId, startTime, endTime, state)
                    .flatMap(new HttpResultFunc<TrackPageEntity>());
        }
        toSubscribe(observable, subscriber);
    }

    /**
     * A variant of trackOverview that is scoped by class id and time range alone, with no id or
     * school id.
     */
    public static void trackOverview2(Subscriber<StudyTrackEntity> subscriber,
                                      String clazzId, String startTime, String endTime) {
        Flowable<StudyTrackEntity> observable =
                AppClient.getInstance().trackOverview2(clazzId, startTime, endTime)
                        .flatMap(new HttpResultFunc<StudyTrackEntity>());
        toSubscribe(observable, subscriber);
    }

    public static void trackData2(Subscriber<TrackPageEntity> subscriber, String clazzId,
                                  String startTime, String endTime, int state) {
        Flowable<TrackPageEntity> observable;
        // Uses the same 0 sentinel as trackData: 0 omits the state filter, and any other value is
        // sent.
        if (state == 0) {
            observable = AppClient.getInstance().trackDataWithoutState2(clazzId, startTime, endTime)
                    .flatMap(new HttpResultFunc<TrackPageEntity>());
        } else {
            observable = AppClient.getInstance().trackData2(clazzId, startTime, endTime, state)
                    .flatMap(new HttpResultFunc<TrackPageEntity>());
        }
        toSubscribe(observable, subscriber);
    }

    /**
     * The five path methods take the same id and userId pair and differ only in endpoint and
     * result type: an overview object, a trend list, or PathDataEntity lists for courses, comments
     * and assignments.
     */
    public static void pathOverview(Subscriber<PathOverviewEntity> subscriber, String id, String userId) {
        Flowable<PathOverviewEntity> observable =
                AppClient.getInstance().trackPathOverview(id, userId)
                        .flatMap(new HttpResultFunc<PathOverviewEntity>());
        toSubscribe(observable, subscriber);
    }

    public static void pathTrend(Subscriber<List<PathTrendEntity>> subscriber, String id, String userId) {
        Flowable<List<PathTrendEntity>> observable =
                AppClient.getInstance().trackPathTrend(id, userId)
                        .flatMap(new HttpResultFunc<List<PathTrendEntity>>());
        toSubscribe(observable, subscriber);
    }

    public static void pathCourse(Subscriber<List<PathDataEntity>> subscriber, String id, String userId) {
        Flowable<List<PathDataEntity>> observable =
                AppClient.getInstance().trackPathCourse(id, userId)
                        .flatMap(new HttpResultFunc<List<PathDataEntity>>());
        toSubscribe(observable, subscriber);
    }

    public static void pathComment(Subscriber<List<PathDataEntity>> subscriber, String id, String userId) {
        Flowable<List<PathDataEntity>> observable =
                AppClient.getInstance().trackPathComment(id, userId)
                        .flatMap(new HttpResultFunc<List<PathDataEntity>>());
        toSubscribe(observable, subscriber);
    }

    public static void pathAssignment(Subscriber<List<PathDataEntity>> subscriber, String id, String userId) {
        Flowable<List<PathDataEntity>> observable =
                AppClient.getInstance().trackPathAssignment(id, userId)
                        .flatMap(new HttpResultFunc<List<PathDataEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * subscribeOn(io) runs the request and HttpResultFunc off the main thread, and
     * unsubscribeOn(io) keeps cancellation there as well. observeOn(mainThread) moves the
     * subscriber's onNext, onError and onComplete onto the Android main thread.
     */
    private static <T> void toSubscribe(Flowable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 阅读者能看到的数据结构
     *
     * @param <T> 封装好的数据类
     */
    private static class HttpResultFunc<T> implements Function<HttpResult<T>, Publisher<T>> {

        /**
         * 处理逻辑，返回阅读者能看到的数据结构
         *
         * @param tHttpResult 封装好的数据类
         * @return 重新封装后的数据结构
         */
        @Override
        public Publisher<T> apply(HttpResult<T> tHttpResult) throws Exception {
            // Any code other than 200 ends the stream with an ApiException carrying the server
            // message, which ProgressSubscriber shows as a toast.
            if (tHttpResult.getCode() != 200) {
                return Flowable.error(new ApiException(tHttpResult.getMessage()));
            }
            // A successful response without data completes with no item, so the subscriber sees
            // only onComplete; Flowable.just would reject a null value.
            if (tHttpResult.getData() == null) {
                return Flowable.empty();
            }
            return Flowable.just(tHttpResult.getData());
        }
    }
}
