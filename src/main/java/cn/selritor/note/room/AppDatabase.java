package cn.selritor.note.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.selritor.note.application.MyApplication;

/**
 * The app's local database: the printed books and their areas, the user's books and pages, and the
 * pen dots not yet uploaded. Queries run on the calling thread, the main thread included.
 */
@Database(entities = {BookArchiveArea.class, BookLibrary.class, DrawDot.class, MyBook.class,
        MyBookInfo.class, MyBookPageInfo.class, PaperDot.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "note.db";

    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(MyApplication.getInstance(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract BookArchiveAreaDao bookArchiveAreaDao();

    public abstract BookLibraryDao bookLibraryDao();

    public abstract DrawDotDao drawDotDao();

    public abstract MyBookDao myBookDao();

    public abstract MyBookInfoDao myBookInfoDao();

    public abstract MyBookPageInfoDao myBookPageInfoDao();

    public abstract PaperDotDao paperDotDao();

    /**
     * Empties every table (on logout).
     */
    public void clear() {
        clearAllTables();
    }
}
