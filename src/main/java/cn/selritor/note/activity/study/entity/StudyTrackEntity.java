/*
 * Gson-mapped wrapper for one statistics block, with integer counts and string values for
 * excellent, qualified and unqualified, plus all and loginRate as strings.
 */
package cn.selritor.note.activity.study.entity;

public class StudyTrackEntity {

    public Statistics statistics;

    public static class Statistics {

        public String all;

        public int excellentCount;
        public String excellent;

        public int qualifiedCount;
        public String qualified;
        public int unqualifiedCount;
        public String unqualified;
        public String loginRate;

    }

}
