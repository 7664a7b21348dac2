/*
 * Supplies what RoomDatabase needs to run AppDatabase. It provides an open helper that creates the
 * seven entity tables and Room's hash table on first open, an invalidation tracker over the same
 * seven tables, and one implementation per DAO built on first use. The table names in
 * createAllTables, dropAllTables, clearAllTables and the tracker must match each other and the DAO
 * SQL, or queries and change notices point at a missing table. An added entity therefore needs a
 * line in each of these lists, a converter entry and a DAO getter.
 */
package cn.selritor.note.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room's compiler gives (no annotation processor runs in this build);
 * Room.databaseBuilder finds it by name. The tables match the entities and the SQL of the DAO
 * implementations. The schema is not checked against the file on open: version 1 is the only one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile and is filled at most once, under the lock in its getter, so every
  // caller of one database object shares one DAO.
  private volatile BookArchiveAreaDao _bookArchiveAreaDao;

  private volatile BookLibraryDao _bookLibraryDao;

  private volatile DrawDotDao _drawDotDao;

  private volatile MyBookDao _myBookDao;

  private volatile MyBookInfoDao _myBookInfoDao;

  private volatile MyBookPageInfoDao _myBookPageInfoDao;

  private volatile PaperDotDao _paperDotDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1. The two strings after the delegate are the identity
    // and legacy hashes. On each open after the first, RoomOpenHelper reads the hash row written
    // by createAllTables and compares it with them, so that row must keep the same value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps this from failing on a file that already has the table. Java
        // primitives, booleans included, become INTEGER NOT NULL (0 or 1 for booleans), and String
        // fields become nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookArchiveArea` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sBookId` TEXT, `pageId` TEXT, `pageIdStart` INTEGER NOT NULL, `pageIdEnd` INTEGER NOT NULL, `value` TEXT, `frame` TEXT, `type` INTEGER NOT NULL)");
        // BookLibrary and MyBook are keyed on the text sBookId instead of an autoincrement id. A
        // second row with the same sBookId conflicts with the first, and the DAO's insert strategy
        // decides what happens then.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookLibrary` (`sBookId` TEXT NOT NULL, `printingId` TEXT, `countSize` INTEGER NOT NULL, `qrCode` TEXT, `ip` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, PRIMARY KEY(`sBookId`))");
        // The columns follow DrawDot's fields. uploaded is stored here as 0 or 1 even though it is
        // not sent to the server.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DrawDot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `counter` INTEGER NOT NULL, `sectionID` INTEGER NOT NULL, `ownerID` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `fx` INTEGER NOT NULL, `fy` INTEGER NOT NULL, `force` INTEGER NOT NULL, `type` INTEGER NOT NULL, `alpha` INTEGER NOT NULL, `color` TEXT, `angle` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyBook` (`sBookId` TEXT NOT NULL, `bookName` TEXT, `exerciseId` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `isSealed` INTEGER NOT NULL, `printingId` TEXT, `type` INTEGER NOT NULL, `ip` TEXT, `cover` TEXT, PRIMARY KEY(`sBookId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyBookInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sBookId` TEXT, `pageId` TEXT, `isBookmark` INTEGER NOT NULL, `isCorrecting` INTEGER NOT NULL, `isCollection` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyBookPageInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sBookId` TEXT, `pageId` TEXT, `codeId` TEXT, `text` TEXT, `countSize` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaperDot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` TEXT, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `fx` INTEGER NOT NULL, `fy` INTEGER NOT NULL, `force` INTEGER NOT NULL, `type` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the hash row that later opens check. INSERT OR REPLACE keeps a single row even if
        // this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92a5cdacd9589af8c6ba280fc1258ce9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BookArchiveArea`");
        _db.execSQL("DROP TABLE IF EXISTS `BookLibrary`");
        _db.execSQL("DROP TABLE IF EXISTS `DrawDot`");
        _db.execSQL("DROP TABLE IF EXISTS `MyBook`");
        _db.execSQL("DROP TABLE IF EXISTS `MyBookInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `MyBookPageInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `PaperDot`");
        // mCallbacks is null when the builder was given no callbacks, which is the case in
        // AppDatabase.getInstance.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts, because the tracker sets up its change
        // tracking on this connection. Listeners run last, so any query they make finds both
        // ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's step before migrating. With no FTS tables in this schema, it finds no sync
        // triggers to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "92a5cdacd9589af8c6ba280fc1258ce9", "92a5cdacd9589af8c6ba280fc1258ce9");
    // The file name (note.db from AppDatabase) and the context come from the builder's
    // configuration, and the configured factory picks the SQLite helper that opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The seven names are
    // the tables whose writes notify observers of queries on them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookArchiveArea","BookLibrary","DrawDot","MyBook","MyBookInfo","MyBookPageInfo","PaperDot");
  }

  @Override
  public void clearAllTables() {
    // The check throws only on the main thread and only when main-thread queries are not allowed;
    // getInstance allows them, so clear() passes there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BookArchiveArea`");
      _db.execSQL("DELETE FROM `BookLibrary`");
      _db.execSQL("DELETE FROM `DrawDot`");
      _db.execSQL("DELETE FROM `MyBook`");
      _db.execSQL("DELETE FROM `MyBookInfo`");
      _db.execSQL("DELETE FROM `MyBookPageInfo`");
      _db.execSQL("DELETE FROM `PaperDot`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, so they run even after a failed delete. The full checkpoint
      // moves the changes from the write-ahead log into the main file, and VACUUM then shrinks it.
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation asks for, so that Room
    // can match them with the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookArchiveAreaDao.class, BookArchiveAreaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookLibraryDao.class, BookLibraryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrawDotDao.class, DrawDotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyBookDao.class, MyBookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyBookInfoDao.class, MyBookInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyBookPageInfoDao.class, MyBookPageInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaperDotDao.class, PaperDotDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto migrations exist; getAutoMigrations below returns an empty list to
    // match.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public BookArchiveAreaDao bookArchiveAreaDao() {
    // The read without the lock serves every call after the first. The second check under the lock
    // stops two first callers from each building an implementation. The six getters below follow
    // the same pattern.
    if (_bookArchiveAreaDao != null) {
      return _bookArchiveAreaDao;
    } else {
      synchronized(this) {
        if(_bookArchiveAreaDao == null) {
          _bookArchiveAreaDao = new BookArchiveAreaDao_Impl(this);
        }
        return _bookArchiveAreaDao;
      }
    }
  }

  @Override
  public BookLibraryDao bookLibraryDao() {
    if (_bookLibraryDao != null) {
      return _bookLibraryDao;
    } else {
      synchronized(this) {
        if(_bookLibraryDao == null) {
          _bookLibraryDao = new BookLibraryDao_Impl(this);
        }
        return _bookLibraryDao;
      }
    }
  }

  @Override
  public DrawDotDao drawDotDao() {
    if (_drawDotDao != null) {
      return _drawDotDao;
    } else {
      synchronized(this) {
        if(_drawDotDao == null) {
          _drawDotDao = new DrawDotDao_Impl(this);
        }
        return _drawDotDao;
      }
    }
  }

  @Override
  public MyBookDao myBookDao() {
    if (_myBookDao != null) {
      return _myBookDao;
    } else {
      synchronized(this) {
        if(_myBookDao == null) {
          _myBookDao = new MyBookDao_Impl(this);
        }
        return _myBookDao;
      }
    }
  }

  @Override
  public MyBookInfoDao myBookInfoDao() {
    if (_myBookInfoDao != null) {
      return _myBookInfoDao;
    } else {
      synchronized(this) {
        if(_myBookInfoDao == null) {
          _myBookInfoDao = new MyBookInfoDao_Impl(this);
        }
        return _myBookInfoDao;
      }
    }
  }

  @Override
  public MyBookPageInfoDao myBookPageInfoDao() {
    if (_myBookPageInfoDao != null) {
      return _myBookPageInfoDao;
    } else {
      synchronized(this) {
        if(_myBookPageInfoDao == null) {
          _myBookPageInfoDao = new MyBookPageInfoDao_Impl(this);
        }
        return _myBookPageInfoDao;
      }
    }
  }

  @Override
  public PaperDotDao paperDotDao() {
    if (_paperDotDao != null) {
      return _paperDotDao;
    } else {
      synchronized(this) {
        if(_paperDotDao == null) {
          _paperDotDao = new PaperDotDao_Impl(this);
        }
        return _paperDotDao;
      }
    }
  }
}
