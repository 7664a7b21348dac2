/*
 * Order list reply; unlike the list getters elsewhere here, getData returns the raw field, so it
 * is null when the reply has no data.
 */
package cn.selritor.note.bean;

import java.util.List;

/**
 * 我的订单的回复.
 */
public class OrderListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderPrice;
        private String name;
        /**
         * type is a bare int with no mapping in this class.
         */
        private int type;
        private String createDate;

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
