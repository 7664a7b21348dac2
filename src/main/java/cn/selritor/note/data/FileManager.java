/*
 * Keeps cached text in a private SharedPreferences table named "file" and uploads single files to
 * the server. The cached text covers book lists, materials, page info, thumbnails, marks and
 * messages. Per-book entries join a fixed prefix directly to a caller key, so saveBookMark("12",
 * s) writes the key "book_mark12" and getBookMark("12") reads it back. Every write goes through
 * one lazily created shared Editor and is applied asynchronously, while cleanFile wipes the whole
 * table synchronously. Reads return an empty string when nothing is stored.
 */
package cn.selritor.note.data;

import android.content.Context;
import android.content.SharedPreferences;

import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import java.io.File;

public class FileManager {

    /**
     * A different table from UserManager's "user", so cleanFile and cleanUser each wipe only their
     * own keys.
     */
    private static final String TABLE_NAME = "file";

    /**
     * Both are created on first use and then kept in static fields, shared by every method of the
     * class.
     */
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;

    private static final String BOOK_LIST = "book_list";
    private static final String BOOK_MATERIAL = "book_material";
    private static final String BOOK_PAGE_INFO = "book_page_info";
    private static final String BOOK_THUMBNAIL = "book_thumbnail";
    private static final String BOOK_MARK = "book_mark";
    private static final String MESSAGE_LIST = "message_list";
    private static final String CURRENT_USER_ID = "current_user_id";

    /**
     * Result of uploadFile: the server path on success, or the error message on failure.
     */
    public interface UploadFileListener {
        void uploadSuccess(String fileUrl);

        void uploadFailure(String msg);
    }

    /**
     * Uploads one file; the listener gets its address on the server.
     */
    public static void uploadFile(File file, UploadFileListener listener) {
        // Sends a multipart POST to the app API base with the file under the part name "file"; the
        // reply is parsed into LessonFileBean before the listener is told.
        new RequestParams().setUrl(GlobalUrl.API_UTIL_FILE_UPLOAD)
                .setMethod(RequestMethod.POST_FILE).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamFiles("file", file)
                .setOnResponseClass(LessonFileBean.class)
                .setOnResponse(new IResponseView<LessonFileBean>() {
                    @Override
                    public void onSuccess(LessonFileBean bean) {
                        // Only the path inside the data block is passed on; the listener is called
                        // without a null check, so it must be non-null.
                        listener.uploadSuccess(bean.getData().getPath());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The error code is dropped; only the message reaches the listener.
                        listener.uploadFailure(errorMsg);
                    }
                })
                .request();
    }

    public static void saveMessageList(String list) {
        saveString(MESSAGE_LIST, list);
    }

    public static String getMessageList() {
        return getString(MESSAGE_LIST);
    }

    public static void saveCurrentUserId(String id) {
        saveString(CURRENT_USER_ID, id);
    }

    public static void saveBookList(String list) {
        saveString(BOOK_LIST, list);
    }

    public static String getBookList() {
        return getString(BOOK_LIST);
    }

    /**
     * The key is "book_material" followed directly by id, so each book keeps its own entry; for
     * example, id "7" gives "book_material7".
     */
    public static void saveBookMaterial(String id, String list) {
        saveString(BOOK_MATERIAL + id, list);
    }

    public static String getBookMaterial(String id) {
        return getString(BOOK_MATERIAL + id);
    }

    /**
     * Uses the same prefix-plus-key scheme as the material cache, with "book_page_info" as the
     * prefix.
     */
    public static void saveBookPage(String key, String list) {
        saveString(BOOK_PAGE_INFO + key, list);
    }

    public static String getBookPage(String key) {
        return getString(BOOK_PAGE_INFO + key);
    }

    public static void saveBookThumbnail(String key, String list) {
        saveString(BOOK_THUMBNAIL + key, list);
    }

    public static String getBookThumbnail(String key) {
        return getString(BOOK_THUMBNAIL + key);
    }

    public static void saveBookMark(String key, String list) {
        saveString(BOOK_MARK + key, list);
    }

    public static String getBookMark(String key) {
        return getString(BOOK_MARK + key);
    }

    /**
     * Puts into the shared editor and applies it. The in-memory copy changes at once and the disk
     * write happens in the background.
     */
    private static void saveString(String key, String value) {
        getEditor().putString(key, value);
        getEditor().apply();
    }

    private static String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return getSharedPreferences().getString(key, "");
    }


    private static void saveBoolean(String key, Boolean value) {
        getEditor().putBoolean(key, value);
        getEditor().apply();
    }

    private static boolean getBoolean(String key) {
        // A missing boolean reads as true in this table, while UserManager's reads as false.
        return getSharedPreferences().getBoolean(key, true);
    }

    private static SharedPreferences getSharedPreferences() {
        // Opened lazily in private mode from the application instance, which must already exist at
        // the first read or write.
        if (mSharedPreferences == null) {
            mSharedPreferences = MyApplication.getInstance().getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    private static SharedPreferences.Editor getEditor() {
        // One editor is reused for every write, so puts from different calls accumulate in it
        // until the next apply or commit.
        if (mEditor == null) {
            mEditor = getSharedPreferences().edit();
        }
        return mEditor;
    }

    /**
     * Removes every key in the "file" table, book caches and messages alike. commit waits for the
     * disk write, unlike the save methods, which use apply.
     */
    public static void cleanFile() {
        getEditor().clear();
        getEditor().commit();
    }

}
