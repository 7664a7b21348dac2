/*
 * Reads and writes app settings in the private preference file "setting", which get opens on every
 * call, with one key per setting. Setters save through apply, so the disk write finishes in the
 * background, but reads in this process already see the new value. Missing keys read as false, 0
 * or an empty string. A fresh install therefore has no privacy consent, no guide seen, no update
 * found and no remembered pen.
 */
package cn.selritor.note.util.SharedUtils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.selritor.note.bean.UpgradeEntity;

/**
 * App settings kept apart from the user's data (which UserManager holds): privacy consent, guides
 * seen, the last update found, the last pen.
 */
public class SharedPreferenceUtils {

    private static final String TABLE_NAME = "setting";

    /**
     * These key names are what is stored on disk, so renaming one drops the value saved under the
     * old name.
     */
    private static final String AGREE_PRIVACY = "agreePrivacy";
    private static final String GUIDE_TIME = "guideTime";
    private static final String GUIDE = "guide";
    private static final String GUIDE_SCHEDULE = "guideSchedule";
    private static final String VERSION_STATUS = "versionStatus";
    private static final String VERSION_NAME = "versionName";
    private static final String CHECK_UPDATE_TIME = "checkUpdateTime";
    private static final String LAST_MAC = "lastMac";
    private static final String LAST_PEN_NAME = "lastPenName";

    /**
     * The update check runs at most once a day.
     */
    private static final long CHECK_UPDATE_INTERVAL = 24 * 60 * 60 * 1000L;

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE);
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        get(context).edit().putBoolean(AGREE_PRIVACY, agree).apply();
    }

    public static boolean isAgreePrivacy(Context context) {
        return get(context).getBoolean(AGREE_PRIVACY, false);
    }

    /**
     * When the first-run guide was finished; 0 while it has not been.
     */
    public static void setGuideTime(Context context, long time) {
        get(context).edit().putLong(GUIDE_TIME, time).apply();
    }

    public static long getGuideTime(Context context) {
        return get(context).getLong(GUIDE_TIME, 0);
    }

    public static void setGuide(Context context) {
        get(context).edit().putBoolean(GUIDE, true).apply();
    }

    public static boolean isGuide(Context context) {
        return get(context).getBoolean(GUIDE, false);
    }

    public static void setGuideSchedule(Context context) {
        get(context).edit().putBoolean(GUIDE_SCHEDULE, true).apply();
    }

    public static boolean isGuideSchedule(Context context) {
        return get(context).getBoolean(GUIDE_SCHEDULE, false);
    }

    /**
     * Keeps the version the server offers, and marks that a newer one exists.
     */
    public static void setUpgradeInfo(Context context, UpgradeEntity.DataBean data) {
        get(context).edit().putBoolean(VERSION_STATUS, true)
                .putString(VERSION_NAME, data.getVersionName()).apply();
    }

    /**
     * Sets only the new-version flag; the version name stays as setUpgradeInfo last saved it.
     */
    public static void setVersionStatus(Context context, boolean hasNewVersion) {
        get(context).edit().putBoolean(VERSION_STATUS, hasNewVersion).apply();
    }

    public static boolean getVersionStatus(Context context) {
        return get(context).getBoolean(VERSION_STATUS, false);
    }

    public static String getVersionName(Context context) {
        return get(context).getString(VERSION_NAME, "");
    }

    /**
     * True at most once a day; a true answer counts as the day's check.
     */
    public static boolean canCheckUpdate(Context context) {
        long now = System.currentTimeMillis();
        // With no stored time the gap from 0 is huge, so the first call returns true. A true
        // answer stores now, so a second call right after gets false. A call 23 hours later also
        // gets false, and one 24 hours later gets true and restarts the interval. If the clock
        // moves back, the gap is negative and the answer stays false until the stored time plus a
        // day passes.
        if (now - get(context).getLong(CHECK_UPDATE_TIME, 0) < CHECK_UPDATE_INTERVAL) {
            return false;
        }
        get(context).edit().putLong(CHECK_UPDATE_TIME, now).apply();
        return true;
    }

    /**
     * Returns an empty string until setLastMac has stored a value.
     */
    public static String getLastMac(Context context) {
        return get(context).getString(LAST_MAC, "");
    }

    public static void setLastMac(Context context, String mac) {
        get(context).edit().putString(LAST_MAC, mac).apply();
    }

    public static void setLastPenName(Context context, String name) {
        get(context).edit().putString(LAST_PEN_NAME, name).apply();
    }

    public static String getLastPenName(Context context) {
        return get(context).getString(LAST_PEN_NAME, "");
    }
}
