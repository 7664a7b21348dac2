/*
 * Carries out PaperDotDao on a RoomDatabase. delete removes rows by id through a deletion adapter.
 * The two bulk deletes acquire a shared statement, run it in a transaction and release it, and the
 * two reads walk a cursor and close it. The boolean uploaded lives as an integer column, read back
 * as true for any nonzero value.
 */
package cn.selritor.note.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaperDotDao_Impl implements PaperDotDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<PaperDot> __deletionAdapterOfPaperDot;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUploaded;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithPageID;

  public PaperDotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfPaperDot = new EntityDeletionOrUpdateAdapter<PaperDot>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row, so the other fields of a passed PaperDot play no part in the
        // delete.
        return "DELETE FROM `PaperDot` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaperDot value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paperdot where uploaded = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWithPageID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paperdot where pageId = ?";
        return _query;
      }
    };
  }

  @Override
  public int delete(final PaperDot... dots) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete per dot and adds up the rows changed, so dots whose id is
      // no longer stored add 0 and an empty array returns 0.
      _total +=__deletionAdapterOfPaperDot.handleMultiple(dots);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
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
      // The statement goes back to its shared holder even when the delete fails, so later calls
      // can acquire it.
      __db.endTransaction();
      __preparedStmtOfDeleteAllUploaded.release(_stmt);
    }
  }

  @Override
  public void deleteAllWithPageID(final String pageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithPageID.acquire();
    // A null pageId binds NULL, and "pageId = NULL" is never true in SQL, so nothing is deleted.
    if (pageId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWithPageID.release(_stmt);
    }
  }

  @Override
  public List<String> getAll() {
    final String _sql = "SELECT DISTINCT pageId FROM paperdot where uploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Reads column 0, the only one selected; dots stored without a pageId show up as a single
        // null entry, since DISTINCT groups NULLs together.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PaperDot> getAllWithPage(final String pageId) {
    final String _sql = "SELECT * FROM paperdot where pageId = ? AND uploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // As in deleteAllWithPageID, a null pageId matches no row and yields an empty list.
    if (pageId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PaperDot> _result = new ArrayList<PaperDot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaperDot _item = new PaperDot();
        _item.id = _cursor.getInt(_cursor.getColumnIndexOrThrow("id"));
        _item.pageId = _cursor.getString(_cursor.getColumnIndexOrThrow("pageId"));
        _item.x = _cursor.getInt(_cursor.getColumnIndexOrThrow("x"));
        _item.y = _cursor.getInt(_cursor.getColumnIndexOrThrow("y"));
        _item.fx = _cursor.getInt(_cursor.getColumnIndexOrThrow("fx"));
        _item.fy = _cursor.getInt(_cursor.getColumnIndexOrThrow("fy"));
        _item.force = _cursor.getInt(_cursor.getColumnIndexOrThrow("force"));
        _item.type = _cursor.getInt(_cursor.getColumnIndexOrThrow("type"));
        // Only rows with uploaded = 0 reach here, so this is false for every dot returned.
        _item.uploaded = _cursor.getInt(_cursor.getColumnIndexOrThrow("uploaded")) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so a failing row leaves neither open.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty since int, String and boolean columns need no converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
