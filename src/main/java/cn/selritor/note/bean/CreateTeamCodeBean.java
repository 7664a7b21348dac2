/*
 * Reads a team code, team name and time string. A null data gives a fresh DataBean and each getter
 * maps null to "", so the values can be displayed without null checks.
 */
package cn.selritor.note.bean;

public class CreateTeamCodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private String teamCode;
        private String teamName;
        private String time;

        public String getTeamCode() {
            return teamCode == null ? "" : teamCode;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public String getTeamName() {
            return teamName == null ? "" : teamName;
        }
    }
}
