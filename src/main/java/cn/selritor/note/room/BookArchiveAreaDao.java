/*
 * Room DAO for the page areas of a book. insertWrap replaces all areas of one book from page
 * metadata beans in a single transaction. While doing so it splits a "start.end" pageId into the
 * integer range that getTargetBookArea later searches.
 */
package cn.selritor.note.room;

import android.text.TextUtils;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import cn.selritor.note.bean.NoteFormMetaPageBean;
import cn.selritor.note.util.NumberUtil;

import com.google.gson.Gson;

import java.util.List;

@Dao
public interface BookArchiveAreaDao {

    @Insert
    void insert(BookArchiveArea info);

    @Update
    void update(BookArchiveArea info);

    @Query("DELETE FROM bookarchivearea where sBookId = :sBookId")
    void delete(String sBookId);

    @Query("DELETE FROM bookarchivearea")
    void deleteAll();

    @Transaction
    default void insertWrap(String sBookId, List<NoteFormMetaPageBean> list) {
        delete(sBookId);
        for (NoteFormMetaPageBean bean : list) {
            String pageId = bean.getPageId();
            if (!TextUtils.isEmpty(pageId) && pageId.contains(".") && pageId.split("\\.").length == 2) {
                insert(new BookArchiveArea(sBookId, bean.getPageId(),
                        NumberUtil.parseInt(pageId.split("\\.")[0]),
                        NumberUtil.parseInt(pageId.split("\\.")[1]), bean.getValue(), new Gson().toJson(bean.getFrame()), bean.getType()));
            } else {
                insert(new BookArchiveArea(sBookId, bean.getPageId(), 0, 0,
                        bean.getValue(), new Gson().toJson(bean.getFrame()), bean.getType()));
            }
        }
    }

    /**
     * There is no ORDER BY, so when several ranges of one book cover pageID, which row LIMIT 1
     * returns is unspecified.
     */
    @Query("SELECT * FROM bookarchivearea where sBookId = :sBookId  AND pageIdStart <= :pageID AND pageIdEnd >= :pageID limit 1")
    public BookArchiveArea getTargetBookArea(String sBookId, int pageID);

}
