/*
 * Wraps a team's four management switches as ints; getData returns null when the reply carries no
 * data, and an absent switch reads as 0.
 */
package cn.selritor.note.bean;

/**
 * A team's management switches; 1 means on.
 */
public class GroupManagerStatusBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int onlyLeaderOperation;
        private int isMemberSharing;
        /**
         * isExamine and allProhibitionsSpeak appear only here, not among GroupInfoBean's switches.
         */
        private int isExamine;
        private int allProhibitionsSpeak;

        public int getOnlyLeaderOperation() {
            return onlyLeaderOperation;
        }

        public int getIsMemberSharing() {
            return isMemberSharing;
        }

        public int getIsExamine() {
            return isExamine;
        }

        public int getAllProhibitionsSpeak() {
            return allProhibitionsSpeak;
        }
    }
}
