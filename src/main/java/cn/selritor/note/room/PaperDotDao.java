/*
 * Reads and clears PaperDot rows: it lists the pages with dots still to upload and those dots per
 * page, and deletes by object, by page or every uploaded dot.
 */
package cn.selritor.note.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PaperDotDao {
    @Delete
    int delete(PaperDot... dots);

    @Query("DELETE FROM paperdot where uploaded = 1")
    void deleteAllUploaded();

    /**
     * Removes the page's dots whether uploaded or not.
     */
    @Query("DELETE FROM paperdot where pageId = :pageId")
    void deleteAllWithPageID(String pageId);

    /**
     * The pages that hold dots not yet uploaded.
     */
    @Query("SELECT DISTINCT pageId FROM paperdot where uploaded = 0")
    List<String> getAll();

    @Query("SELECT * FROM paperdot where pageId = :pageId AND uploaded = 0")
    List<PaperDot> getAllWithPage(String pageId);
}
