/*
 * Measures and empties the app's internal and external cache folders. getCacheSize adds up the
 * byte size of every file under both folders and formats the total in the largest unit that fits.
 * deleteCache removes everything inside both folders, but the folders themselves stay.
 */
package cn.selritor.note.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import cn.selritor.note.application.MyApplication;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheClean {
    private static final CacheClean instance = new CacheClean();

    public static CacheClean getInstance() {
        return instance;
    }

    /**
     * The size as text, e.g. "0.0KB", "12.5MB".
     */
    public String getCacheSize() {
        Context context = MyApplication.getInstance();
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Totals under 1 MiB are shown in KB, e.g. 5120 bytes gives "5.0KB". Locale.ROOT keeps the
        // dot as the decimal separator whatever the device language.
        if (size < 1024L * 1024) {
            return String.format(Locale.ROOT, "%.1fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            // For example, 13107200 bytes is 12.5 × 1024 × 1024, which gives "12.5MB".
            return String.format(Locale.ROOT, "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.ROOT, "%.1fGB", size / 1024f / 1024f / 1024f);
    }

    public void deleteCache() {
        Context context = MyApplication.getInstance();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // getExternalCacheDir can return null when external storage is unavailable, so a null or
        // missing folder counts as 0.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null for a folder that cannot be listed, and such a folder then adds
        // nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File folder) {
        if (folder == null) return;
        File[] children = folder.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first because File.delete only removes a folder once it is
            // empty.
            deleteContents(child);
            child.delete();
        }
    }
}
