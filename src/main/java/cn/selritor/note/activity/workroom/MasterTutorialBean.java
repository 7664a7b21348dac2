/*
 * Gson-mapped response model for a tutorial screen, whose data block holds an assessment, a
 * project and a studio section. Each section getter returns a new empty instance or list when the
 * field is missing, so callers can chain calls without null checks. Those fallbacks are fresh
 * objects that are never stored, so two calls on a missing field return different instances. The
 * studio section pairs a score with a list of score bands, and getIcon picks the icon of the band
 * that contains the score.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterTutorialBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return null == this.data ? new DataBean() : this.data;
    }

    public static class DataBean implements Serializable {

        private MasterTutorialAssessment assessment;
        private MasterTutorialProject project;
        private MasterTutorialStudio studio;

        public MasterTutorialProject getProject() {
            return null == project ? new MasterTutorialProject() : project;
        }

        public MasterTutorialStudio getStudio() {
            return null == this.studio ? new MasterTutorialStudio() : this.studio;
        }

        public MasterTutorialAssessment getAssessment() {
            return null == this.assessment ? new MasterTutorialAssessment() : this.assessment;
        }

    }


    /**
     * Each Key/Val pair is returned exactly as received, and none of these getters substitutes a
     * default for null.
     */
    public static class MasterTutorialProject implements Serializable {

        //项目名称
        private String name;

        //项目介绍
        private String introduceKey;
        private String introduceVal;

        //项目时间
        private String dateKey;
        private String dateVal;

        public String getName() {
            return name;
        }

        public String getIntroduceKey() {
            return introduceKey;
        }

        public String getIntroduceVal() {
            return introduceVal;
        }

        public String getDateKey() {
            return dateKey;
        }

        public String getDateVal() {
            return dateVal;
        }

    }

    public static class MasterTutorialStudio implements Serializable {

        private int score;

        private String scoreKey;

        /**
         * Arrives as a float, but getTotalScore truncates it toward zero, so 87.9 is returned as
         * 87.
         */
        private float totalScore;

        private List<Level> levelList;


        public int getScore() {
            return score;
        }

        public int getTotalScore() {
            return (int) totalScore;
        }

        public String getScoreKey() {
            return scoreKey;
        }

        public List<Level> getLevelList() {
            return levelList == null ? new ArrayList<>() : levelList;
        }

        /**
         * Returns the icon of the first level whose inclusive range holds the score, or null if
         * none does. For example, a score of 75 with levels 0–59 and 60–79 matches the second
         * level. Where bands overlap, the earlier one in list order wins.
         */
        public String getIcon() {

            for (Level item : getLevelList()) {
                if (getScore() >= item.getMinScore() && getScore() <= item.getMaxScore()) {
                    return item.getIcon();
                }
            }

            return null;
        }
    }

    public static class Level implements Serializable {

        /**
         * Gson fills name from the JSON key "level".
         */
        @SerializedName("level")
        private String name;

        private String icon;

        private int minScore;
        private int maxScore;

        public Level() {
        }

        /**
         * Sets only the score bounds, so name and icon stay null.
         */
        public Level(int minScore, int maxScore) {
            this.minScore = minScore;
            this.maxScore = maxScore;
        }

        /**
         * The bounds are stored as int but returned as float, so getIcon compares the int score
         * against float values.
         */
        public float getMinScore() {
            return minScore;
        }

        public float getMaxScore() {
            return maxScore;
        }

        public String getName() {
            return StringUtil.replaceBlank(name);
        }

        public String getIcon() {
            return icon;
        }


    }

    public static class MasterTutorialAssessment implements Serializable {
        private String detailKey;
        private List<MasterRulesNodeItem> ruleCategoryList;

        public String getDetailKey() {
            return detailKey;
        }

        public List<MasterRulesNodeItem> getRuleCategoryList() {
            return null == ruleCategoryList ? new ArrayList<>() : this.ruleCategoryList;
        }


    }

    /**
     * Plain holder of an id, a parent id and a name. None of its getters supplies a default.
     */
    public static class MasterTutorialRuleCategory implements Serializable {

        private String parentId;
        private String id;
        private String name;

        public String getParentId() {
            return parentId;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
