/*
 * Holds one lesson-observation record as Gson reads it from the record-list response. Its
 * @SerializedName annotations map server keys such as date, isPublish and teacherName onto shorter
 * field names. The getters turn the raw fields into display-ready text, such as joined grade and
 * subject, class plus section, a prefixed event title and a level badge resource. They also give
 * the flags that both list adapters branch on. The select flag holds multi-select state through
 * its setter and getter.
 */
package cn.selritor.note.activity.lesson.record;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LessonListened implements Serializable {
    @NonNull
    private String id;
    private int type;
    @SerializedName("date")
    private String timestamp;
    /**
     * Gson fills the score from mScore or from either alternate key, avgScore or score, so
     * different responses land in the same field.
     */
    @SerializedName(alternate = {"avgScore", "score"}, value = "mScore")
    private String score;
    @SerializedName("isPublish")
    private int status;
    private String section;
    private String title;
    @SerializedName("schoolName")
    private String school;
    @SerializedName("subjectName")
    private String subject;
    @SerializedName("gradeName")
    private String grade;
    private String createUser;
    @SerializedName("teacherName")
    private String name;
    @SerializedName("teacherAvatar")
    private String avatar;
    private String activityId;
    @SerializedName("className")
    private String clazz;
    @SerializedName("activityName")
    private String openEventTitle;
    @SerializedName("isScore")
    private int isNeedEvaluate;
    private int evaluateType;
    @SerializedName("evaluateGradeName")
    private String evaluateLevel;
    private String columnSelectedId; //栏目id
    private String customId; //自定义课程id
    @SerializedName("listenUserList")
    private List<TeacherInfo> users; // 听课用户信息

    private boolean select; //多选

    @NonNull
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any isScore value other than exactly 1 counts as forbidden, including 0 when the key is
     * absent.
     */
    public boolean isForbiddenEvaluate() {
        return isNeedEvaluate != 1;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    public boolean isEvaluateLevel() {
        // Type 2 selects the A–D letter badge; any other type falls back to the star with the
        // score text in LessonListenedToAdapter.
        return evaluateType == 2;
    }

    public int getEvaluateLevelResource() {
        // The match ignores case: "b" upper-cases to "B" and yields icon_level_b, while null,
        // empty or a letter outside A–D such as "E" yields 0.
        return !TextUtils.isEmpty(evaluateLevel) && Arrays.asList("A", "B", "C", "D").contains(evaluateLevel.toUpperCase()) ? TextUtils.equals("A", evaluateLevel.toUpperCase()) ? R.mipmap.icon_level_a :
                TextUtils.equals("B", evaluateLevel.toUpperCase()) ? R.mipmap.icon_level_b :
                        TextUtils.equals("C", evaluateLevel.toUpperCase()) ? R.mipmap.icon_level_c : R.mipmap.icon_level_d : 0;
    }

    public boolean showOpenEvent() {
        // Both the event id and its title must be non-empty; the adapters use this to show the
        // event line and to label the lesson as public.
        return !TextUtils.isEmpty(activityId) && !TextUtils.isEmpty(openEventTitle);
    }

    public String getActivityId() {
        return activityId;
    }

    public String getOpenEventTitle() {
        // The prefix is added even when the title is missing, so callers show this text only when
        // showOpenEvent is true.
        return "活动：" + openEventTitle;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public boolean isCreator() {
        return TextUtils.equals(UserManager.getUserId(), createUser);
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    public String getGradeSubject() {
        // The two values are joined even if one is empty; the adapters hide this view unless both
        // grade and subject are present.
        return grade + " · " + subject;
    }

    public String getSchool() {
        return school;
    }

    public String getTimestamp() {
        return StringUtil.replaceBlank(timestamp);
    }

    public String getClazzSection() {
        // Each empty part is dropped: class "三班" with section "2" gives "三班 第2节", section alone
        // gives " 第2节" with its leading space, and neither gives "".
        return (TextUtils.isEmpty(clazz) ? "" : clazz) +
                (TextUtils.isEmpty(section) ? "" : " 第" + section + "节");
    }

    public String getSection() {
        return section;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isCustomLesson() {
        return !TextUtils.isEmpty(customId);
    }

    public String getScore() {
        return score;
    }

    public List<TeacherInfo> getUsers() {
        // A null list becomes a fresh empty list, so callers can call size() directly, but items
        // added to that list are not kept on the record.
        return users == null ? new ArrayList<>() : users;
    }

    public String getColumnSelectedId() {
        return columnSelectedId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
