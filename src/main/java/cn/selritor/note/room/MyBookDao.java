/*
 * Declares the queries on the MyBook table, keyed by sBookId, and two helpers that both end in
 * insert: one stores a MyBook as it is, the other first builds one from a cloud-list entry.
 * Because insert replaces on a key conflict, storing the cloud list again overwrites each book's
 * row instead of failing.
 */
package cn.selritor.note.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.util.NumberUtil;

import java.util.List;

@Dao
public interface MyBookDao {
    /**
     * A book already stored under the same sBookId is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MyBook book);

    @Query("DELETE FROM mybook where sBookId = :sBookId")
    void delete(String sBookId);

    @Query("SELECT * FROM mybook")
    List<MyBook> getBooks();

    @Query("SELECT * FROM mybook where sBookId = :sBookId limit 1")
    MyBook getTargetBookWithSBookId(String sBookId);

    /**
     * Returns one matching row, or null if there is none; several books can share an exerciseId,
     * and with no ORDER BY which of them comes back is not fixed.
     */
    @Query("SELECT * FROM mybook where exerciseId = :exerciseId limit 1")
    MyBook getTargetBookWithExerciseId(String exerciseId);

    @Query("UPDATE mybook SET bookName = :bookName where sBookId = :sBookId")
    void updateBookName(String sBookId, String bookName);

    @Query("UPDATE mybook SET isSealed = 1 where sBookId = :sBookId")
    void updateSealed(String sBookId);

    default void insertWrap(MyBook book) {
        insert(book);
    }

    /**
     * Stores a book of the cloud list; its isSealed text becomes a number ("1" archived).
     */
    default void insertWrap(CloudBookBean.BookCollectionBean bean) {
        MyBook book = new MyBook(bean.getBookId(), bean.getBookName(), bean.getExerciseId(),
                bean.getHeight(), bean.getWidth(), NumberUtil.parseInt(bean.getIsSealed()),
                bean.getPrintingId(), bean.getType(), bean.getIp());
        // cover is set apart because the constructor takes no cover.
        book.cover = bean.getCover();
        insert(book);
    }
}
