/*
 * Stores one row per code for each page of a note book, holding that code's dots as JSON text, so
 * a page can be redrawn from the table. The single-code insertWrapper replaces one code's row. The
 * list form first clears the page and then runs the single form for each code, so afterwards the
 * page holds only the codes given.
 */
package cn.selritor.note.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import cn.selritor.note.bean.BookPointDrawDotBean;

import com.google.gson.Gson;

import java.util.List;

@Dao
public interface MyBookPageInfoDao {
    @Insert
    void insert(MyBookPageInfo info);

    @Query("DELETE FROM mybookpageinfo where sBookId = :sBookId")
    void deleteWithSBookId(String sBookId);

    @Query("DELETE FROM mybookpageinfo where sBookId = :sBookId AND pageId = :pageId")
    void deleteWithSBookIdAndPageId(String sBookId, String pageId);

    @Query("DELETE FROM mybookpageinfo where sBookId = :sBookId AND pageId = :pageId AND codeId = :codeId")
    void deleteWithCodeId(String sBookId, String pageId, String codeId);

    @Query("SELECT * FROM mybookpageinfo where sBookId = :sBookId AND pageId = :pageId")
    List<MyBookPageInfo> getBookPageInfoWithSBookIdAndPageId(String sBookId, String pageId);

    /**
     * Stores the dots of one code, replacing what was stored for that code on the page.
     */
    default void insertWrapper(String sBookId, String pageId, BookPointDrawDotBean.DataBean data, int countSize) {
        deleteWithCodeId(sBookId, pageId, data.getCodeIdStr());
        MyBookPageInfo info = new MyBookPageInfo();
        info.sBookId = sBookId;
        info.pageId = pageId;
        info.codeId = data.getCodeIdStr();
        // data.getText() goes into the text column as Gson JSON.
        info.text = new Gson().toJson(data.getText());
        info.countSize = countSize;
        insert(info);
    }

    /**
     * Replaces everything stored for the page with the codes given.
     */
    default void insertWrapper(String sBookId, String pageId, List<BookPointDrawDotBean.DataBean> list, int countSize) {
        // Clearing the page first drops codes missing from list; an empty list leaves the page
        // with no rows, and two entries with the same code leave only the later one.
        deleteWithSBookIdAndPageId(sBookId, pageId);
        for (BookPointDrawDotBean.DataBean data : list) {
            insertWrapper(sBookId, pageId, data, countSize);
        }
    }
}
