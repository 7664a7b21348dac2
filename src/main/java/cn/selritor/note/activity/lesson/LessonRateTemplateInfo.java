package cn.selritor.note.activity.lesson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * General settings of a scoring template: its name, whether it grades by level, and the grade
 * ranges.
 */
public class LessonRateTemplateInfo implements Serializable {
    private String name;
    private int layer, evaluateType;
    @SerializedName(value = "frontEvaluateGradeList")
    private List<LessonEvaluateRange> evaluateRanges;

    public String getName() {
        return name;
    }

    public int getLayer() {
        return layer;
    }

    public boolean isEvaluateLevel() {
        // Only an evaluateType of 2 means level grading; any other value, including 0 when the
        // field is absent, means plain scoring.
        return evaluateType == 2;
    }

    public List<LessonEvaluateRange> getEvaluateRanges() {
        // Missing ranges come back as a new empty list.
        return evaluateRanges == null ? new ArrayList<>() : evaluateRanges;
    }
}
