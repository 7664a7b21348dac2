/*
 * Implements DrawDotDao with Room. The constructor prepares an insert adapter, a delete-by-id
 * adapter and three shared delete statements, and each write method runs one of them in a
 * transaction that commits only when no exception escapes. The two read methods map cursor rows to
 * DrawDot objects field by field and return only rows whose uploaded column is 0, while
 * deleteAllUploaded removes those marked 1. The SQL text mixes drawdot with DrawDot and bookID
 * with bookId; SQLite treats these as the same identifiers because names are case-insensitive.
 */
package cn.selritor.note.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrawDotDao_Impl implements DrawDotDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DrawDot> __insertionAdapterOfDrawDot;

  // Matches rows by id alone; the other fields of each DrawDot passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<DrawDot> __deletionAdapterOfDrawDot;

  // Each shared statement is compiled once and reused through acquire and release in the methods
  // below.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithBookAndPageID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUploaded;

  public DrawDotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the key. A nonzero id is
    // inserted as given and aborts on a duplicate.
    this.__insertionAdapterOfDrawDot = new EntityInsertionAdapter<DrawDot>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DrawDot` (`id`,`counter`,`sectionID`,`ownerID`,`bookId`,`pageId`,`time`,`x`,`y`,`fx`,`fy`,`force`,`type`,`alpha`,`color`,`angle`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrawDot value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.counter);
        stmt.bindLong(3, value.sectionID);
        stmt.bindLong(4, value.ownerID);
        stmt.bindLong(5, value.bookId);
        stmt.bindLong(6, value.pageId);
        stmt.bindLong(7, value.time);
        stmt.bindLong(8, value.x);
        stmt.bindLong(9, value.y);
        stmt.bindLong(10, value.fx);
        stmt.bindLong(11, value.fy);
        stmt.bindLong(12, value.force);
        stmt.bindLong(13, value.type);
        stmt.bindLong(14, value.alpha);
        // color is the only field bound with a null check; every other field is a primitive.
        if (value.color == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.color);
        }
        stmt.bindLong(16, value.angle);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read queries and
        // deleteAllUploaded rely on exactly these values.
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(17, _tmp);
      }
    };
    this.__deletionAdapterOfDrawDot = new EntityDeletionOrUpdateAdapter<DrawDot>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DrawDot` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrawDot value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllWithBookAndPageID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM drawdot where bookID = ? AND pageID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM drawdot";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM drawdot where uploaded = 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DrawDot dot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert returns nothing, so the id SQLite assigns is not passed back to the caller.
      __insertionAdapterOfDrawDot.insert(dot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DrawDot... dots) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per dot inside this single transaction and sums the
      // affected rows. An empty array gives 0, and a dot whose id is not stored adds 0; for
      // example, deleting three dots of which two exist returns 2. If one delete throws, none of
      // them are committed.
      _total +=__deletionAdapterOfDrawDot.handleMultiple(dots);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWithBookAndPageID(final int bookID, final int pageID) {
    __db.assertNotSuspendingTransaction();
    // Positions 1 and 2 match the bookID and pageID placeholders in the query text. The ids are
    // bound before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithBookAndPageID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pageID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release, so the statement goes back to the shared slot only
      // after the commit or rollback.
      __db.endTransaction();
      __preparedStmtOfDeleteAllWithBookAndPageID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes uploaded and pending rows alike, unlike deleteAllUploaded, which leaves rows with
      // uploaded 0.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllUploaded() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUploaded.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUploaded.release(_stmt);
    }
  }

  @Override
  public List<DrawDot> getAll() {
    // The explicit column list fixes cursor positions 0 to 16, which the loop reads directly; time
    // is the only column read as a long.
    final String _sql = "SELECT `drawdot`.`id` AS `id`, `drawdot`.`counter` AS `counter`, `drawdot`.`sectionID` AS `sectionID`, `drawdot`.`ownerID` AS `ownerID`, `drawdot`.`bookId` AS `bookId`, `drawdot`.`pageId` AS `pageId`, `drawdot`.`time` AS `time`, `drawdot`.`x` AS `x`, `drawdot`.`y` AS `y`, `drawdot`.`fx` AS `fx`, `drawdot`.`fy` AS `fy`, `drawdot`.`force` AS `force`, `drawdot`.`type` AS `type`, `drawdot`.`alpha` AS `alpha`, `drawdot`.`color` AS `color`, `drawdot`.`angle` AS `angle`, `drawdot`.`uploaded` AS `uploaded` FROM drawdot where uploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DrawDot> _result = new ArrayList<DrawDot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DrawDot _item;
        // Built with the no-argument constructor, then every field is set directly from the
        // cursor.
        _item = new DrawDot();
        _item.id = _cursor.getInt(0);
        _item.counter = _cursor.getInt(1);
        _item.sectionID = _cursor.getInt(2);
        _item.ownerID = _cursor.getInt(3);
        _item.bookId = _cursor.getInt(4);
        _item.pageId = _cursor.getInt(5);
        _item.time = _cursor.getLong(6);
        _item.x = _cursor.getInt(7);
        _item.y = _cursor.getInt(8);
        _item.fx = _cursor.getInt(9);
        _item.fy = _cursor.getInt(10);
        _item.force = _cursor.getInt(11);
        _item.type = _cursor.getInt(12);
        _item.alpha = _cursor.getInt(13);
        if (_cursor.isNull(14)) {
          _item.color = null;
        } else {
          _item.color = _cursor.getString(14);
        }
        _item.angle = _cursor.getInt(15);
        final boolean _tmpUploaded;
        // Any nonzero stored value reads as true. Because the query already keeps only uploaded =
        // 0, every item returned here has uploaded false.
        _tmpUploaded = _cursor.getInt(16) != 0;
        _item.uploaded = _tmpUploaded;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DrawDot> getAllWithBookAndPageID(final int bookID, final int pageID) {
    // SELECT * leaves column positions unknown, so they are looked up by name below, and the
    // lookup throws if any expected column is missing.
    final String _sql = "SELECT * FROM drawdot where bookID = ? AND pageID = ? AND uploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
      final int _cursorIndexOfSectionID = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionID");
      final int _cursorIndexOfOwnerID = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerID");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfFx = CursorUtil.getColumnIndexOrThrow(_cursor, "fx");
      final int _cursorIndexOfFy = CursorUtil.getColumnIndexOrThrow(_cursor, "fy");
      final int _cursorIndexOfForce = CursorUtil.getColumnIndexOrThrow(_cursor, "force");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      // The list is empty when no pending dots exist for that book and page.
      final List<DrawDot> _result = new ArrayList<DrawDot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DrawDot _item;
        _item = new DrawDot();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.counter = _cursor.getInt(_cursorIndexOfCounter);
        _item.sectionID = _cursor.getInt(_cursorIndexOfSectionID);
        _item.ownerID = _cursor.getInt(_cursorIndexOfOwnerID);
        _item.bookId = _cursor.getInt(_cursorIndexOfBookId);
        _item.pageId = _cursor.getInt(_cursorIndexOfPageId);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.x = _cursor.getInt(_cursorIndexOfX);
        _item.y = _cursor.getInt(_cursorIndexOfY);
        _item.fx = _cursor.getInt(_cursorIndexOfFx);
        _item.fy = _cursor.getInt(_cursorIndexOfFy);
        _item.force = _cursor.getInt(_cursorIndexOfForce);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.alpha = _cursor.getInt(_cursorIndexOfAlpha);
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.color = null;
        } else {
          _item.color = _cursor.getString(_cursorIndexOfColor);
        }
        _item.angle = _cursor.getInt(_cursorIndexOfAngle);
        final boolean _tmpUploaded;
        _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0;
        _item.uploaded = _tmpUploaded;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed, then the query is released to its pool, even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed because uploaded is converted inline and every other column is a
  // primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
