/*
 * Gson-mapped detail of one study item with its nested list of videos. The getters show "--" in
 * place of empty duration and class-hour text.
 */
package cn.selritor.note.activity.study.entity;

import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudyInfoEntity {

    public int type;

    public String id;

    @SerializedName("name")
    public String title;

    @SerializedName("description")
    public String content;

    public String frameUrl;

    @SerializedName("lecturerName")
    public String teacher;

    public String commentCount;

    @SerializedName("lecturerIntroduce")
    public String teacherIntro;

    /**
     * 课时
     */
    @SerializedName("studyDuration")
    public String mHour;


    public String duration;

    @SerializedName("videoFileArray")
    public List<StudyVideo> videos;

    public String getDuration() {
        return TextUtils.isEmpty(duration) ? "--" : duration;
    }

    public String getMHour() {
        return TextUtils.isEmpty(mHour) ? "--" : mHour;
    }

    /**
     * One entry of videoFileArray, with a download path and its children key mapped to a list of
     * files.
     */
    public static class StudyVideo {

        @SerializedName("name")
        public String title;

        @SerializedName("downloadPath")
        public String path;

        @SerializedName("children")
        public List<LessonFile> files;

        /**
         * Not tied to any renamed key, so it stays false unless the JSON sends checked or code
         * sets it.
         */
        public boolean checked;

    }
}
