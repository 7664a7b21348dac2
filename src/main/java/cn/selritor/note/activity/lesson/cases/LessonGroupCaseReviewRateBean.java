/*
 * Response model for a saved review record: Gson fills the nested data object with the evaluation
 * text and the per-item score list, which the rating screen matches by id against its template.
 */
package cn.selritor.note.activity.lesson.cases;

import cn.selritor.note.activity.lesson.LessonRateTemplateContent;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonGroupCaseReviewRateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        // Never returns null; a missing data block yields an empty DataBean whose list is also
        // empty.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean implements Serializable {
        private String evaluate;
        @SerializedName(value = "frontPreparationCaseEvaluateList")
        private List<LessonRateTemplateContent> evaluateList;

        public String getEvaluate() {
            return StringUtil.replaceBlank(evaluate);
        }

        public List<LessonRateTemplateContent> getEvaluateList() {
            return evaluateList == null ? new ArrayList<>() : evaluateList;
        }
    }
}
