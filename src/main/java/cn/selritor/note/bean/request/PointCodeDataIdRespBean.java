package cn.selritor.note.bean.request;

import java.util.List;

import cn.selritor.note.bean.BaseBean;

/**
 * The stroke data ids the app has to fetch for a page. getData may return null.
 */
public class PointCodeDataIdRespBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long dataId;

        public long getDataId() {
            return dataId;
        }
    }
}
