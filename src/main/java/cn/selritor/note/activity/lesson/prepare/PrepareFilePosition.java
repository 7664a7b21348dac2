/*
 * Holds per-file marker positions and message counts. The getters normalise missing values: a
 * position list is always four points, and a count is always a non-empty string.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.graphics.PointF;
import android.text.TextUtils;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查询教案图片位置信息
 */
public class PrepareFilePosition extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private List<PointF> positionObj;
        private String fileId;
        private String id;
        private String preparationId;
        private String msgCount;

        public DataBean() {

        }

        /**
         * Builds an entry locally from a position list and a count, leaving the ids null.
         */
        public DataBean(List<PointF> position, String msgCount) {
            this.positionObj = position;
            this.msgCount = msgCount;
        }

        public String getId() {
            return id;
        }

        public List<PointF> getPosition() {
            // A list of any size other than four, including null, is replaced by four (0,0)
            // points. That fallback is a fixed-size Arrays.asList list.
            return positionObj != null && positionObj.size() == 4 ? positionObj : Arrays.asList(new PointF(0, 0),
                    new PointF(0, 0),
                    new PointF(0, 0),
                    new PointF(0, 0));
        }

        public String getMsgCount() {
            // A null or empty count reads as "0".
            return TextUtils.isEmpty(msgCount) ? "0" : msgCount;
        }
    }
}
