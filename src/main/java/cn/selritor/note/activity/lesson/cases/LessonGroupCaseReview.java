/*
 * One review of a lesson case, read through Gson with renamed keys and Serializable. Beyond plain
 * getters it derives a level icon, a publish flag and whether the signed-in user created it.
 */
package cn.selritor.note.activity.lesson.cases;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.data.UserManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class LessonGroupCaseReview implements Serializable {
    @SerializedName("preparationCaseId")
    private String caseId;
    private String id;
    private String reviewId;
    private int isPublish;
    private String createUser;
    private String avatar;
    @SerializedName("reviewGradeName")
    private String evaluateLevel;
    @SerializedName("createDate")
    private String time;

    public LessonGroupCaseReview() {
    }

    /**
     * Builds an entry locally with only case id, id, creator and publish flag; reviewId, avatar,
     * level and time stay null, so the level icon resolves to 0.
     */
    public LessonGroupCaseReview(String caseId, String id, String createUser, int isPublish) {
        this.caseId = caseId;
        this.id = id;
        this.createUser = createUser;
        this.isPublish = isPublish;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getId() {
        return id;
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Maps the grade letter to an icon ignoring case, so "b" gives icon_level_b1; an empty value
     * or any letter outside A to D gives 0, which is not a resource id.
     */
    public int getEvaluateLevelResource() {
        if (TextUtils.isEmpty(evaluateLevel) || !Arrays.asList("A", "B", "C", "D").contains(evaluateLevel.toUpperCase())) {
            return 0;
        } else if (TextUtils.equals("A", evaluateLevel.toUpperCase())) {
            return R.mipmap.icon_level_a1;
        } else if (TextUtils.equals("B", evaluateLevel.toUpperCase())) {
            return R.mipmap.icon_level_b1;
        } else if (TextUtils.equals("C", evaluateLevel.toUpperCase())) {
            return R.mipmap.icon_level_c1;
        } else {
            return R.mipmap.icon_level_d1;
        }
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    /**
     * Only the value 1 counts as published; 0 or any other number does not.
     */
    public boolean isPublish() {
        return isPublish == 1;
    }

    /**
     * Compares the creator with the signed-in user's id; TextUtils.equals also returns true when
     * both are null.
     */
    public boolean isMine() {
        return TextUtils.equals(createUser, UserManager.getUserId());
    }

    public String getTime() {
        return time;
    }
}
