/*
 * Order reply that nests the payment fields two levels deep, under data and then wxOrderInfo;
 * either level can be null, so callers check both before reading. Every WxOrderInfo value is a
 * string, timestamp included.
 */
package cn.selritor.note.bean;

/**
 * 下单的回复: the WeChat pay order to hand to the WeChat client (or its code URL in box mode).
 */
public class OrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private WxOrderInfo wxOrderInfo;

        public WxOrderInfo getWxOrderInfo() {
            return wxOrderInfo;
        }
    }

    public static class WxOrderInfo {
        private String codeUrl;
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * noncestr, timestamp and sign are passed through untouched; this class neither builds nor
         * checks the signature.
         */
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
