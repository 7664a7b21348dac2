/*
 * Holds one row of dashboard group or teacher statistics. Many different JSON keys feed a small
 * set of generic fields, so one bean serves several kinds of rank and summary list. Adapters show
 * name, content and progress. The content text and rate are either read from JSON or rebuilt by
 * setRate or setHour.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeacherGroupBean implements Serializable {
    private String id, teamLeader, gradeName, subjectName;
    /**
     * Gson serializes this under the value name and, when reading, also accepts any alternate key.
     * If several of those keys occur in one object, whichever comes last wins.
     */
    @SerializedName(alternate = "describe", value = "mDescribe")
    private String describe;
    @SerializedName(alternate = {"name", "researchName", "text"}, value = "mName")
    private String name;
    @SerializedName(alternate = {"count", "rate", "value"}, value = "mRate")
    private float rate;
    /**
     * Any of these counts lands in count, so what count means depends on which endpoint produced
     * the JSON.
     */
    @SerializedName(alternate = {"researchPreparationCount", "researchGroupCount", "researchGroupMemberCount", "researchCaseSubmittedCount", "uploadCount", "listenCountByResearchGroup"}, value = "mCount")
    private int count;
    @SerializedName(alternate = {"researchInitialCaseCount", "researchCasesSubmittedCount"}, value = "mSummaryTotalCount")
    private int summaryTotalCount;
    @SerializedName(alternate = {"researchPublishedCount", "researchInnovationCount", "researchSpecificFeedbackCount", "researchShouldSubmittedCount"}, value = "mSummaryCount")
    private int summaryCount;
    @SerializedName(alternate = {"preparationRate", "caseFilingRate", "initialCaseInnovationRate", "givingRate", "specificFeedbackRate", "shouldSubmittedRate", "listenRateByGroupResearch", "avgScoreByGroupResearch"}, value = "mSummaryRate")
    private String summaryRate;
    @SerializedName(alternate = {"classHourCount", "classHoursCount"}, value = "mClazzHour")
    private int clazzHour;
    private int userCount;
    private int evaluateType;

    /**
     * Carries no SerializedName, so it takes the plain key checked if that is present. Otherwise
     * it starts false and is toggled through setChecked.
     */
    private boolean checked;
    @SerializedName(alternate = {"preparationTimeCount", "lessonPreparationTimeCount"}, value = "mPrepareHour")
    private int prepareHour;
    @SerializedName(alternate = {"researchPersonalAvailabilityRate", "researchGroupAvailabilityRate"}, value = "mPrepareTeachingSameRate")
    private String prepareTeachingSameRate;
    //备的和上的一样的人数
    @SerializedName(alternate = {"researchPersonalAvailabilityCount", "researchGroupAvailabilityCount"}, value = "mPrepareTeachingSame")
    private int prepareTeachingSameCount;
    //备的和上的不一样的人数
    @SerializedName(alternate = {"researchNoPersonalAvailabilityCount", "researchNoGroupAvailabilityCount"}, value = "mPrepareTeachingNotSame")
    private int prepareTeachingNotSameCount;
    @SerializedName("researchGroupPreparationCount")
    private int otherCount;
    @SerializedName(alternate = {"evaluateGradeName", "evaluateGradeNameByGroupResearch"}, value = "mEvaluateLevel")
    private String evaluateLevel;
    private String content;
    private String avgExcellentRateBySchool;
    private String avgExcellentRateByResearchGroup;
    @SerializedName(alternate = {"researchPreparationAverageCount", "researchGroupAverageCount", "avgUploadCount", "avgListenCountByResearchGroup"}, value = "mAverageCount")
    private String averageCount;

    /**
     * Sets only the name and leaves every number at zero and the other strings null.
     */
    public TeacherGroupBean(String name) {
        this.name = name;
    }


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public String getLeader() {
        return teamLeader;
    }

    public String getGrade() {
        return gradeName;
    }

    public String getSubject() {
        return subjectName;
    }

    public String getGradeSubject() {
        return gradeName + " · " + subjectName;
    }

    public int getUserCount() {
        return userCount;
    }

    /**
     * Keeps content in step with the rate. Example: 12.5f gives the content "12.5%".
     */
    public void setRate(float rate) {
        this.rate = rate;
        this.content = rate + "%";
    }


    public float getRate() {
        return rate;
    }

    public String getDescribe() {
        return describe;
    }

    public String getSummaryRate() {
        return summaryRate;
    }

    public int getSummaryCount() {
        return summaryCount;
    }

    public int getSummaryTotalCount() {
        return summaryTotalCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public void setHour(int clazzHour, int prepareHour) {
        this.clazzHour = clazzHour;
        this.prepareHour = prepareHour;
        // A zero prepareHour gives rate 0 and avoids dividing by zero. Example: setHour(3, 4)
        // gives rate 75.0 and content "3/4".
        this.rate = prepareHour == 0 ? 0 : 100f * clazzHour / prepareHour;
        this.content = clazzHour + "/" + prepareHour;
    }

    public int getClazzHour() {
        return clazzHour;
    }

    public int getPrepareHour() {
        return prepareHour;
    }

    /**
     * Truncates the rate for a progress bar, so 75.9 becomes 75.
     */
    public int getProgress() {
        return (int) rate;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getAverageCount() {
        return averageCount;
    }

    public String getAvgExcellentRateBySchool() {
        return avgExcellentRateBySchool;
    }

    public String getAvgExcellentRateByResearchGroup() {
        return avgExcellentRateByResearchGroup;
    }

    public String getPrepareTeachingSameRate() {
        return prepareTeachingSameRate;
    }

    public int getPrepareTeachingSameCount() {
        return prepareTeachingSameCount;
    }

    public int getPrepareTeachingNotSameCount() {
        return prepareTeachingNotSameCount;
    }

    /**
     * True only when evaluateType is exactly 2. For any other value, including a missing one that
     * reads as 0, it is false.
     */
    public boolean isEvaluateLevel() {
        return evaluateType == 2;
    }

    public String getEvaluateLevel() {
        // Shows "--" when the level is null or empty.
        return TextUtils.isEmpty(evaluateLevel) ? "--" : evaluateLevel;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns this so it can be chained.
     */
    public TeacherGroupBean setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }
}
