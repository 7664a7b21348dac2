/*
 * Holds a decoded scoring template: its general info, taken from the JSON key frontEvaluate, and
 * its tree of items, taken from list.
 */
package cn.selritor.note.activity.lesson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonRateTemplate implements Serializable {
    @SerializedName(value = "frontEvaluate")
    private LessonRateTemplateInfo evaluateInfo;
    @SerializedName(value = "list")
    private List<LessonRateTemplateContent> evaluateContent;

    public LessonRateTemplateInfo getEvaluateInfo() {
        // Both getters substitute a new empty object for a missing field, so callers can chain
        // calls, but changes made to that substitute are not kept.
        return evaluateInfo == null ? new LessonRateTemplateInfo() : evaluateInfo;
    }

    public List<LessonRateTemplateContent> getEvaluateContent() {
        return evaluateContent == null ? new ArrayList<>() : evaluateContent;
    }
}
