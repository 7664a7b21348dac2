/*
 * Holds one summary row of teaching-research statistics deserialized from JSON. The Gson
 * @SerializedName annotations map server keys such as logo, region and stageName onto fields with
 * different names, while unannotated fields use their own names as keys. Every metric except
 * subjectType is kept as a String, so counts and rates display exactly as the server formatted
 * them. The getters return fields unchanged except the subject list and several rate fields, which
 * pass through StringUtil.replaceBlank, and getSubjectTypeText, which turns the numeric type into
 * a label. Serializable lets an instance travel in an Intent or Bundle.
 */
package cn.selritor.note.activity.inspection;

import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SummaryEntity implements Serializable {

    /**
     * id
     */
    private String id;

    /**
     * 教研组名称
     */
    private String name;

    /**
     * logo
     */
    @SerializedName(value = "logo")
    private String avatar;

    /**
     * 区域
     */
    @SerializedName(value = "region")
    private String area;

    /**
     * 学段
     */
    @SerializedName(value = "stageName")
    private String stage;

    /**
     * 学科
     */
    @SerializedName(value = "groupSubjectStr")
    private String subjects;

    /**
     * 学科类型 0 单学科 1 跨学科
     */
    private int subjectType;

    /**
     * 学校数量
     */
    private String schoolCount;

    /**
     * 教研组数量
     */
    @SerializedName(value = "researchGroupCount")
    private String groupCount;

    /**
     * 备课组数量
     */
    @SerializedName(value = "preparingGroupCount")
    private String teamCount;

    /**
     * 教师数量
     */
    private String teacherCount;

    /**
     * 教案发布率
     */
    @SerializedName(value = "preparationRate")
    private String prepareRate;

    /**
     * 平均案例数/备课组
     */
    @SerializedName(value = "caseCount")
    private String prepareCase;

    /**
     * 平均每周教研时长/教研组
     */
    @SerializedName(value = "classHourCount")
    private String prepareTime;

    /**
     * 平均教研时长/备课组
     */
    @SerializedName(value = "classHourAverageCount")
    private String prepareAvg;

    /**
     * 全部同意授予/授予率
     */
    @SerializedName(value = "grantedUnanimous")
    private String prepareSame;

    /**
     * 全部同意授予率
     */
    @SerializedName(value = "grantedUnanimousRate")
    private String prepareSameRate;

    /**
     * 原创初始案例占比
     */
    @SerializedName(value = "initialCaseInnovateRate")
    private String initCaseRate;

    /**
     * 案例反馈参与率
     */
    @SerializedName(value = "feedbackParticipateRate")
    private String feedbackRate;

    /**
     * 针对性反馈占比
     */
    @SerializedName(value = "specificFeedbackRate")
    private String specificRate;

    /**
     * 协同优化占比
     */
    @SerializedName(value = "coCaseOptimizeRate")
    private String togetherRate;

    /**
     * 课例讨论参与率
     */
    @SerializedName(value = "discussionParticipateRate")
    private String discussionRate;

    /**
     * 单课备课推送占比
     */
    @SerializedName(value = "casesSubmitRate")
    private String singleCaseRate;

    /**
     * 平均听评课次数/教师
     */
    @SerializedName(value = "listenCount")
    private String listenSection;

    /**
     * 平均讲课数量/教师
     */
    @SerializedName(value = "listenAverageCount")
    private String listenAvg;

    /**
     * 平均完成讲课数量占比
     */
    private String listenFinishRate;

    /**
     * 平均完成讲课数量
     */
    private String listenFinish;

    /**
     * 平均听课数量占比
     */
    private String listenToRate;

    /**
     * 平均听课数量
     */
    private String listenTo;


    /**
     * 应听课次数
     */
    private String listenToCount;

    /**
     * 公开课占比
     */
    @SerializedName(value = "activityListenCount")
    private String listenPublic;

    /**
     * 常态课占比
     */
    @SerializedName(value = "routineListenCount")
    private String listenNormal;

    /**
     * 达标数量
     */
    @SerializedName(value = "scoreStandard")
    private String evaluateStandard;

    /**
     * 达标率
     */
    @SerializedName(value = "scoreStandardRate")
    private String evaluateStandardRate;

    /**
     * 参评优质率
     */
    @SerializedName(value = "ratedHighQuality")
    private String evaluateGood;

    /**
     * 评优率
     */
    @SerializedName(value = "ratedHighQualityRate")
    private String evaluateGoodRate;

    /**
     * 平均评议课分数/教师
     */
    @SerializedName(value = "lessonAssessmentAverageCount")
    private String evaluateAvgScore;

    /**
     * Like the other plain getters, returns null when the key was absent from the JSON.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Filled from the JSON key logo.
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Filled from the JSON key region.
     */
    public String getArea() {
        return area;
    }

    /**
     * Filled from the JSON key stageName.
     */
    public String getStage() {
        return stage;
    }

    /**
     * Filled from groupSubjectStr and passed through StringUtil.replaceBlank before it is
     * returned.
     */
    public String getSubjects() {
        return StringUtil.replaceBlank(subjects);
    }

    /**
     * 学科类型 0 单学科 1 跨学科
     */
    public int getSubjectType() {
        // Stays 0 when the key is absent, because Gson leaves the int at its default.
        return subjectType;
    }

    /**
     * 学科类型 0 单学科 1 跨学科
     */
    public String getSubjectTypeText() {
        // Any value other than 1 gives the single-subject label; a missing key (0) or an
        // unexpected 2 both read as single-subject.
        return subjectType == 1 ? "跨学科" : "单学科";
    }

    public String getSchoolCount() {
        return schoolCount;
    }

    /**
     * Filled from researchGroupCount.
     */
    public String getGroupCount() {
        return groupCount;
    }

    /**
     * Filled from preparingGroupCount.
     */
    public String getTeamCount() {
        return teamCount;
    }

    public String getTeacherCount() {
        return teacherCount;
    }

    /**
     * Filled from preparationRate.
     */
    public String getPrepareRate() {
        return prepareRate;
    }

    public String getPrepareCase() {
        return prepareCase;
    }

    public String getPrepareTime() {
        return prepareTime;
    }

    public String getPrepareAvg() {
        return prepareAvg;
    }

    /**
     * Filled from grantedUnanimous and returned as is, unlike its rate getter below.
     */
    public String getPrepareSame() {
        return prepareSame;
    }

    /**
     * Filled from grantedUnanimousRate and cleaned with replaceBlank.
     */
    public String getPrepareSameRate() {
        return StringUtil.replaceBlank(prepareSameRate);
    }

    public String getInitCaseRate() {
        return initCaseRate;
    }

    public String getFeedbackRate() {
        return feedbackRate;
    }

    public String getSpecificRate() {
        return specificRate;
    }

    public String getTogetherRate() {
        return togetherRate;
    }

    public String getDiscussionRate() {
        return discussionRate;
    }

    public String getSingleCaseRate() {
        return singleCaseRate;
    }

    public String getListenSection() {
        return listenSection;
    }

    public String getListenAvg() {
        return listenAvg;
    }

    public String getListenFinish() {
        return listenFinish;
    }

    /**
     * This field has no annotation, so the JSON key matches the field name; the value is cleaned
     * with replaceBlank.
     */
    public String getListenFinishRate() {
        return StringUtil.replaceBlank(listenFinishRate);
    }

    public String getListenTo() {
        return listenTo;
    }

    /**
     * Cleaned with replaceBlank; the JSON key matches the field name.
     */
    public String getListenToRate() {
        return StringUtil.replaceBlank(listenToRate);
    }

    public String getListenToCount() {
        return listenToCount;
    }

    /**
     * Filled from activityListenCount.
     */
    public String getListenPublic() {
        return listenPublic;
    }

    /**
     * Filled from routineListenCount.
     */
    public String getListenNormal() {
        return listenNormal;
    }

    public String getEvaluateStandard() {
        return evaluateStandard;
    }

    /**
     * Filled from scoreStandardRate and cleaned with replaceBlank.
     */
    public String getEvaluateStandardRate() {
        return StringUtil.replaceBlank(evaluateStandardRate);
    }

    public String getEvaluateGood() {
        return evaluateGood;
    }

    /**
     * Filled from ratedHighQualityRate and cleaned with replaceBlank.
     */
    public String getEvaluateGoodRate() {
        return StringUtil.replaceBlank(evaluateGoodRate);
    }

    /**
     * Filled from lessonAssessmentAverageCount.
     */
    public String getEvaluateAvgScore() {
        return evaluateAvgScore;
    }
}
