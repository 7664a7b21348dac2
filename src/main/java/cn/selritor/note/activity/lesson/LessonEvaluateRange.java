/*
 * Serializable grading band that Gson fills from evaluateGradeName, minScore and maxScore.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonEvaluateRange implements Serializable {

    /**
     * 评级名称
     */
    @SerializedName("evaluateGradeName")
    private String name;
    /**
     * 最小值
     */
    @SerializedName("minScore")
    private int min;
    /**
     * 最大值
     */
    @SerializedName("maxScore")
    private int max;

    /**
     * The stored name is not returned raw; it passes through StringUtil.replaceBlank first.
     */
    public String getName() {
        return StringUtil.replaceBlank(name);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
