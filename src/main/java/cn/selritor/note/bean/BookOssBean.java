package cn.selritor.note.bean;

/**
 * Response carrying upload credentials: callback URL, access id, policy, signature, target
 * directory, key, host and expiry.
 */
public class BookOssBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        // A missing payload yields a new empty DataBean on each call.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private String callback;
        private String accessId;
        private String policy;
        private String signature;
        private String dir;
        private String key;
        private String host;
        private long expire;

        /**
         * 回调回去的URL
         */
        public String getCallback() {
            // Unlike most beans in this package, these getters return the raw field, so a value
            // missing from the response comes back as null.
            return callback;
        }

        /**
         * id
         */
        public String getAccessId() {
            return accessId;
        }

        /**
         * 唯一凭证
         */
        public String getPolicy() {
            return policy;
        }

        /**
         * 签名
         */
        public String getSignature() {
            return signature;
        }

        /**
         * 文件夹
         */
        public String getDir() {
            return dir;
        }

        /**
         * keyvalue模式
         */
        public String getKey() {
            return key;
        }

        /**
         * 存储桶名称 构建的域名
         */
        public String getHost() {
            return host;
        }

        /**
         * 过期时间
         */
        public long getExpire() {
            // Defaults to 0 when the response leaves it out.
            return expire;
        }
    }
}
