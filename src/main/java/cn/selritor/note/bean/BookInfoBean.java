package cn.selritor.note.bean;

/**
 * Response carrying one book's summary: page total, preview page, teacher name and icon, like,
 * comment and read counts, and a creation date. String getters turn null into an empty string, and
 * numeric fields default to 0.
 */
public class BookInfoBean extends BaseBean {

    private DataBean data;

    /**
     * A missing payload yields a new empty DataBean on each call, so callers read zeros and empty
     * strings instead of checking for null.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {

        private int pageTotal;
        private int exercisePage;
        private String userName;
        private int likesNum;
        private String userIcon;
        private int commentsNum;
        private int readNum;
        private String createDate;

        public int getLikesNum() {
            return likesNum;
        }

        //总页数
        public int getPageTotal() {
            return pageTotal;
        }

        //已有阅读人数
        public int getReadNum() {
            return readNum;
        }

        //预习页
        public int getExercisePage() {
            return exercisePage;
        }

        //老师名称
        public String getUserName() {
            return userName == null ? "" : userName;
        }

        /**
         * 用户头像
         */
        public String getUserIcon() {
            return userIcon == null ? "" : userIcon;
        }

        /**
         * 作业评论数量
         */
        public int getCommentsNum() {
            return commentsNum;
        }

        /**
         * 作业布置时间
         */
        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }
    }
}
