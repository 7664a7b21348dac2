/*
 * Version-update response. getData returns the DataBean, or a blank DataBean (versionCode 0,
 * checkUpdate false) when data is null, so callers can read fields without a null check. DataBean
 * holds the version name and code, download link, size, md5 and description. Only getUpgradeInfo
 * normalizes its value; the other getters may return null.
 */
package cn.selritor.note.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 版本更新
 */
public class UpgradeEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean implements Serializable {

        private String versionName;
        private int versionCode;    // 版本号
        private boolean checkUpdate;
        private String apkUrl;      // 更新连接
        private int isConstraint;
        private String upgradeAt;   // 更新时间
        private String upgradeInfo; // 更新描述
        private String md5;
        private String size;        // 包大小

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public boolean isCheckUpdate() {
            return checkUpdate;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public int getIsConstraint() {
            return isConstraint;
        }

        public String getUpgradeAt() {
            return upgradeAt;
        }

        /**
         * TextUtils.isEmpty is true for null as well as for empty, so a missing description comes
         * back as an empty string.
         */
        public String getUpgradeInfo() {
            return TextUtils.isEmpty(upgradeInfo) ? "" : upgradeInfo;
        }

        public String getSize() {
            return size;
        }

        public String getMd5() {
            return md5;
        }

    }
}
