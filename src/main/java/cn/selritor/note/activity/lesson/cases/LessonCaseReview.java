/*
 * A single review of a lesson case as read from JSON, with the reviewer's avatar, level grade and
 * creation time. Helpers turn the stored values into view decisions: a level icon resource, a
 * published flag, and whether the current user wrote the review. setIsPublish lets a screen update
 * the published state locally.
 */
package cn.selritor.note.activity.lesson.cases;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.data.UserManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class LessonCaseReview implements Serializable {

    private String caseId, id, reviewId, createUser;
    private int isPublish;

    /**
     * Gson fills this field from avatar or userAvatar as well as mAvatar.
     */
    @SerializedName(value = "mAvatar", alternate = {"avatar", "userAvatar"})
    private String avatar;

    @SerializedName("reviewGradeName")
    private String evaluateLevel;

    @SerializedName("createDate")
    private String time;

    public LessonCaseReview() {
    }

    public LessonCaseReview(String caseId, String id, String createUser, int isPublish) {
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
     * Same mapping as in LessonCase: A to D in any case each pick an icon, and anything else
     * returns 0.
     */
    public int getEvaluateLevelResource() {
        int resource = 0;
        if (!TextUtils.isEmpty(evaluateLevel) && Arrays.asList("A", "B", "C", "D").contains(evaluateLevel.toUpperCase())) {
            if (TextUtils.equals("A", evaluateLevel.toUpperCase())) {
                resource = R.mipmap.icon_level_a1;

            } else if (TextUtils.equals("B", evaluateLevel.toUpperCase())) {
                resource = R.mipmap.icon_level_b1;

            } else if (TextUtils.equals("C", evaluateLevel.toUpperCase())) {
                resource = R.mipmap.icon_level_c1;

            } else {
                resource = R.mipmap.icon_level_d1;
            }
        }

        return resource;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public boolean isPublish() {
        // Only the value 1 counts as published; 0 or any other number is false.
        return isPublish == 1;
    }

    public boolean isMine() {
        // Compares createUser with the logged-in user's id; TextUtils.equals counts two nulls as
        // equal.
        return TextUtils.equals(createUser, UserManager.getUserId());
    }

    public String getTime() {
        return time;
    }
}
