/*
 * Gson-mapped studio record used by list and detail responses, with several fields accepting
 * alternative JSON keys. Count getters pass their strings through StringUtil.replaceBlank, and
 * list getters substitute a new empty list for null. The type and category getters replace unknown
 * values with 1. The checked flag and studioButtonType have setters, so they can be changed after
 * parsing.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkroomMaster implements Serializable {

    private boolean checked;

    private String id;

    private String studioLogoUrl;
    private String studioName;
    /**
     * Gson writes this field under "mCount" and reads it from "mCount", "totalCount" or
     * "memberCount", so differently shaped responses fill the same field.
     */
    @SerializedName(value = "mCount", alternate = {"totalCount", "memberCount"})
    private String memberCount;
    private String essayCount;
    private String achievementCount;
    /**
     * Holds the JSON "isScoreShare" value, and workGuide() is true only when it equals 1.
     */
    @SerializedName("isScoreShare")
    private int workGuide;

    @SerializedName("frontStudioBannerList")
    private List<MasterBanner> bannerList;

    @SerializedName("backStudioNoticeList")
    private List<MasterNotice> noticeList;

    private List<MasterColumn> columnList;

    private int studioButtonType;

    private int draftCount;

    @SerializedName(value = "mGrade", alternate = {"grade", "stageName"})
    private String grade;

    @SerializedName(value = "mSubject", alternate = {"subject", "subjectName"})
    private String subject;

    private int studioCategory;
    private int studioType;

    public boolean workGuide() {
        return workGuide == 1;
    }

    public String getId() {
        return id;
    }

    public String getStudioLogoUrl() {
        return studioLogoUrl;
    }

    public String getStudioName() {
        return studioName;
    }

    public String getMemberCount() {
        return StringUtil.replaceBlank(memberCount);
    }

    public String getEssayCount() {
        return StringUtil.replaceBlank(essayCount);
    }

    public String getAchievementCount() {
        return StringUtil.replaceBlank(achievementCount);
    }

    public void setStudioButtonType(int studioButtonType) {
        this.studioButtonType = studioButtonType;
    }

    public int getStudioButtonType() {
        return studioButtonType;
    }


    public List<MasterColumn> getColumnList() {
        return columnList == null ? new ArrayList<>() : columnList;
    }

    public List<MasterNotice> getNoticeList() {
        return noticeList == null ? new ArrayList<>() : noticeList;
    }

    public List<MasterBanner> getBannerList() {
        return bannerList == null ? new ArrayList<>() : bannerList;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    public String getGradeSubject() {
        // Joins grade and subject with a middle dot without checking either part, so the adapter
        // decides visibility from getGrade and getSubject.
        return grade + " · " + subject;
    }

    public int getDraftCount() {
        return draftCount;
    }

    public int getStudioType() {
        // Returns studioType only if MasterPacketActivity.tabsType contains it, and otherwise
        // returns 1.
        return Arrays.stream(MasterPacketActivity.tabsType).anyMatch(item -> item == studioType) ? studioType : 1;
    }

    public int getStudioCategory() {
        // Only categories 1 to 4 pass through unchanged, so values such as 0 or 5 become 1.
        return Arrays.asList(1, 2, 3, 4).contains(studioCategory) ? studioCategory : 1;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
