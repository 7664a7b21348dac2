package cn.selritor.note.bean;

import java.util.List;

/**
 * 橱窗分页列表
 */
public class WindowBean extends BaseBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String userIcon;
        private String userName;
        private String msgIcon;
        private int width;
        private int height;
        private int isTopping;

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getIsTopping() {
            return isTopping;
        }
    }
}
