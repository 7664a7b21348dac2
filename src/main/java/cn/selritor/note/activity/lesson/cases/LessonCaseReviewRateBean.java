/*
 * Gson response model for a saved review's comment and per-item scores. Its getters return an
 * empty DataBean or empty list in place of null, so the activity can chain calls without null
 * checks.
 */
package cn.selritor.note.activity.lesson.cases;

import cn.selritor.note.activity.lesson.LessonRateTemplateContent;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonCaseReviewRateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return null == data ? new DataBean() : data;
    }

    public static class DataBean implements Serializable {

        private String evaluate;
        /**
         * Each entry's id and score are matched against template items in getEvaluateUserScore.
         */
        @SerializedName("frontPreparationCaseEvaluateList")
        private List<LessonRateTemplateContent> evaluateList;

        public String getEvaluate() {
            return StringUtil.replaceBlank(evaluate);
        }

        public List<LessonRateTemplateContent> getEvaluateList() {
            return null == evaluateList ? new ArrayList<>() : evaluateList;
        }
    }
}
