/*
 * Gson-mapped record of one homework item, holding its text, attached files, scores, review id and
 * a numeric state, with some JSON keys renamed onto shorter fields.
 */
package cn.selritor.note.activity.study.entity;

import cn.selritor.note.activity.lesson.LessonFile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkEntity {

    public String id;

    public String content;
    public int type;
    /**
     * Populated from the JSON array fileList; Gson leaves it null when that key is absent.
     */
    @SerializedName("fileList")
    public List<LessonFile> attachments;

    public int homeworkType;

    public String score;

    public String trainingScore;
    public String reviewId;

    public String homeworkContent;

    /**
     * 作业状态
     */
    @SerializedName("homeworkStatus")
    public int state;

    @SerializedName("homeworkRequire")
    public String require;
}
