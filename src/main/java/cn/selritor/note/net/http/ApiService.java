/*
 * Declares the Retrofit endpoints of the training-project backend, and each returns an RxJava
 * Flowable of HttpResult around the response entity. Paths under front/ cover paged project and
 * course lists, course details, recorded study time, reviews, homework and certificates. Paths
 * under back/ return tracking summaries and pages, each in a project-wide form and a class-only
 * form ending in 2. GET methods send their arguments as query parameters. POST methods send a map
 * that the Gson converter serializes as the JSON body.
 */
package cn.selritor.note.net.http;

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

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Package-private, so code outside this package reaches it only through AppClient.getInstance. The
 * paths have no leading slash, so Retrofit resolves each one under the base URL's path rather than
 * at the host root.
 */
interface ApiService {

    /**
     * Retrofit sends each int as its decimal text and leaves out any null String query value. So
     * schoolId may be null to drop that parameter, while current, size and state are always sent.
     */
    @GET("front/training/project/page")
    Flowable<HttpResult<StudyPageEntity>> online(@Query("current") int current,
                                                 @Query("size") int size,
                                                 @Query("schoolId") String schoolId,
                                                 @Query("state") int state);

    @GET("front/training/project/detail")
    Flowable<HttpResult<StudyEntity>> onlineDetail(@Query("id") String id);

    /**
     * Same paged response type as online, but keyed by project and course type instead of school
     * and state.
     */
    @GET("front/training/project/getCoursePage")
    Flowable<HttpResult<StudyPageEntity>> onlineStatus(@Query("current") int current,
                                                       @Query("size") int size,
                                                       @Query("projectId") String projectId,
                                                       @Query("courseType") int courseType);

    /**
     * Any null String here, projectId included, is left out of the query; current and size are
     * always sent.
     */
    @GET("front/training/project/getSelectedCoursePage")
    Flowable<HttpResult<StudyPageEntity>> onlineSelect(@Query("current") int current,
                                                       @Query("size") int size,
                                                       @Query("projectId") String projectId,
                                                       @Query("typeId") String typeId,
                                                       @Query("stageId") String stageId,
                                                       @Query("subjectId") String subjectId);

    /**
     * Both ids are expected; a null one is dropped from the query rather than sent as empty.
     */
    @GET("front/training/project/detailCourse")
    Flowable<HttpResult<StudyInfoEntity>> studyInfo(@Query("projectId") String projectId,
                                                    @Query("courseId") String courseId);

    /**
     * The client does not check the map's keys and values, so they must already match what the
     * server reads. The response body is left untyped as Object.
     */
    @POST("front/training/project/addCourseDuration")
    Flowable<HttpResult<Object>> studyDuration(@Body Map<String, Object> params);

    @POST("front/training/project/addOrUpdateSelectedCourse")
    Flowable<HttpResult<Object>> onlineSelectAdd(@Body Map<String, Object> params);

    @POST("front/training/project/addReview")
    Flowable<HttpResult<Object>> studyReviewAdd(@Body Map<String, Object> params);

    /**
     * Edits use a different path from additions, but the two map bodies have the same shape here,
     * so their contents are up to the caller.
     */
    @POST("front/training/project/editReview")
    Flowable<HttpResult<Object>> studyReviewEdit(@Body Map<String, Object> params);

    @POST("front/training/project/addHomework")
    Flowable<HttpResult<Object>> studyTaskHomework(@Body Map<String, Object> params);

    @POST("front/training/project/editHomework")
    Flowable<HttpResult<Object>> studyTaskHomeworkEdit(@Body Map<String, Object> params);

    /**
     * Unlike the other POSTs, this body map is typed String to String, so every value must already
     * be text.
     */
    @POST("front/training/project/certif/download")
    Flowable<HttpResult<CertificationEntity>> onlineCertificationDownload(@Body Map<String, String> params);

    /**
     * type is an int and is always sent; courseId may be null to leave it out.
     */
    @GET("front/training/project/detailHomework")
    Flowable<HttpResult<HomeworkEntity>> studyTaskHomeworkInfo(@Query("projectId") String projectId,
                                                               @Query("type") int type,
                                                               @Query("courseId") String courseId);

    /**
     * Any of schoolId, classId, startTime and endTime may be null to omit it. The times go out as
     * strings whose format the client does not check.
     */
    @GET("back/training/project/situation/base")
    Flowable<HttpResult<StudyTrackEntity>> trackOverview(@Query("projectId") String projectId,
                                                         @Query("schoolId") String schoolId,
                                                         @Query("classId") String classId,
                                                         @Query("startTime") String startTime,
                                                         @Query("endTime") String endTime);

    /**
     * Class-only form of trackOverview with the same response type, taking no project or school.
     */
    @GET("back/training/project/class/situation/base")
    Flowable<HttpResult<StudyTrackEntity>> trackOverview2(@Query("classId") String classId,
                                                          @Query("startTime") String startTime,
                                                          @Query("endTime") String endTime);

    /**
     * Same path as trackData but without state. An int cannot be null and so cannot be dropped
     * from the query, so this variant is the way to request the page with no state value.
     */
    @GET("back/training/project/situation/page")
    Flowable<HttpResult<TrackPageEntity>> trackDataWithoutState(@Query("projectId") String projectId,
                                                                @Query("schoolId") String schoolId,
                                                                @Query("classId") String classId,
                                                                @Query("startTime") String startTime,
                                                                @Query("endTime") String endTime);

    /**
     * Class-only counterpart of trackDataWithoutState; it shares its path with trackData2.
     */
    @GET("back/training/project/class/situation/page")
    Flowable<HttpResult<TrackPageEntity>> trackDataWithoutState2(@Query("classId") String classId,
                                                                 @Query("startTime") String startTime,
                                                                 @Query("endTime") String endTime);

    /**
     * Same path as trackDataWithoutState, with state always added to the query.
     */
    @GET("back/training/project/situation/page")
    Flowable<HttpResult<TrackPageEntity>> trackData(@Query("projectId") String projectId,
                                                    @Query("schoolId") String schoolId,
                                                    @Query("classId") String classId,
                                                    @Query("startTime") String startTime,
                                                    @Query("endTime") String endTime,
                                                    @Query("state") int state);

    /**
     * Class-only form of trackData.
     */
    @GET("back/training/project/class/situation/page")
    Flowable<HttpResult<TrackPageEntity>> trackData2(@Query("classId") String classId,
                                                     @Query("startTime") String startTime,
                                                     @Query("endTime") String endTime,
                                                     @Query("state") int state);

    /**
     * reviewStatus and type are always sent; reviewStatusWithoutState calls the same path with
     * reviewStatus left out.
     */
    @GET("front/training/project/getHomeworkReviewPage")
    Flowable<HttpResult<StudyPageEntity>> reviewStatus(@Query("current") int current,
                                                       @Query("size") int size,
                                                       @Query("projectId") String projectId,
                                                       @Query("reviewStatus") int reviewStatus,
                                                       @Query("type") int type);

    @GET("front/training/project/getHomeworkReviewPage")
    Flowable<HttpResult<StudyPageEntity>> reviewStatusWithoutState(@Query("current") int current,
                                                                   @Query("size") int size,
                                                                   @Query("projectId") String projectId,
                                                                   @Query("type") int type);

    /**
     * Looks up a review by its own id and reuses HomeworkEntity for the result.
     */
    @GET("front/training/project/detailHomeworkReview")
    Flowable<HttpResult<HomeworkEntity>> studyReviewInfo(@Query("id") String id);

    /**
     * The Java parameter is named id but is sent as projectId.
     */
    @GET("front/training/project/certif/list")
    Flowable<HttpResult<List<CertificationEntity>>> onlineCertification(
            @Query("projectId") String id
    );

    //路径
    @GET("front/training/project/studyPath/overview")
    Flowable<HttpResult<PathOverviewEntity>> trackPathOverview(@Query("projectId") String projectId,
                                                               @Query("userId") String userId
    );

    /**
     * The studyPath calls from here down all take the same projectId and userId pair and return a
     * list.
     */
    @GET("front/training/project/studyPath/trend")
    Flowable<HttpResult<List<PathTrendEntity>>> trackPathTrend(@Query("projectId") String projectId,
                                                                         @Query("userId") String userId
    );

    /**
     * Comment, assignment and course data all come back as PathDataEntity lists, told apart only
     * by their path.
     */
    @GET("front/training/project/studyPath/courseReview")
    Flowable<HttpResult<List<PathDataEntity>>> trackPathComment(@Query("projectId") String projectId,
                                                                @Query("userId") String userId
    );

    @GET("front/training/project/studyPath/assignment")
    Flowable<HttpResult<List<PathDataEntity>>> trackPathAssignment(@Query("projectId") String projectId,
                                                                   @Query("userId") String userId
    );

    @GET("front/training/project/studyPath/onlineCourse")
    Flowable<HttpResult<List<PathDataEntity>>> trackPathCourse(@Query("projectId") String projectId,
                                                               @Query("userId") String userId
    );

}
