/*
 * Declares the Room operations on stored dots: insert, delete by id, bulk deletes, and reads that
 * return only rows whose uploaded column is 0. insertWrap turns a Dot into a DrawDot row before
 * inserting it.
 */
package cn.selritor.note.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import cn.selritor.note.book.BookPointDBRebuildUtil;

import com.tqltech.tqlpencomm.bean.Dot;

import java.util.List;

@Dao
public interface DrawDotDao {
    @Insert
    void insert(DrawDot dot);

    @Delete
    int delete(DrawDot... dots);

    @Query("DELETE FROM drawdot where bookID = :bookID AND pageID = :pageID")
    void deleteAllWithBookAndPageID(int bookID, int pageID);

    @Query("DELETE FROM drawdot")
    void deleteAll();

    @Query("DELETE FROM drawdot where uploaded = 1")
    void deleteAllUploaded();

    @Query("SELECT * FROM drawdot where uploaded = 0")
    List<DrawDot> getAll();

    @Query("SELECT * FROM drawdot where bookID = :bookID AND pageID = :pageID AND uploaded = 0")
    List<DrawDot> getAllWithBookAndPageID(int bookID, int pageID);

    /**
     * Copies the Dot fields positionally into the DrawDot constructor, passing the literals 1 and
     * false for the remaining arguments. The type enum is stored as its ordinal, so reordering
     * that enum's constants would change the meaning of rows already saved.
     */
    default void insertWrap(Dot dot) {
        DrawDot dotEntity = new DrawDot(dot.Counter, dot.SectionID, dot.OwnerID, dot.BookID,
                dot.PageID, dot.timelong, dot.x, dot.y, dot.fx, dot.fy, dot.force, dot.type.ordinal(),
                1, BookPointDBRebuildUtil.getColorString(dot.color), dot.angle, false);
        insert(dotEntity);
    }

}
