package cn.selritor.note.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import cn.selritor.note.bean.NoteCloudBookBean;

import java.util.List;

@Dao
public interface MyBookInfoDao {
    @Insert
    void insert(MyBookInfo info);

    @Query("DELETE FROM mybookinfo where sBookId = :sBookId")
    void deleteWithSBookId(String sBookId);

    @Query("DELETE FROM mybookinfo where sBookId = :sBookId AND pageId = :pageId")
    void deleteWithSBookIdAndPageId(String sBookId, String pageId);

    @Query("SELECT * FROM mybookinfo where sBookId = :sBookId")
    List<MyBookInfo> getAllBookInfoWithSBookId(String sBookId);

    @Query("SELECT * FROM mybookinfo where sBookId = :sBookId AND pageId = :pageId limit 1")
    MyBookInfo getBookInfoWithSBookIdAndPageId(String sBookId, String pageId);

    @Query("UPDATE mybookinfo SET isBookmark = :isBookmark where sBookId = :sBookId AND pageId = :pageId")
    void updateBookMark(String sBookId, String pageId, int isBookmark);

    /**
     * Replaces the page's row with the page as loaded: its bookmark, comment count and file count.
     */
    default void insertWrapper(String sBookId, NoteCloudBookBean.DataBean page) {
        // Without this delete each reload would add another row for the page, since no unique rule
        // stops it; the delete and the insert commit as two separate transactions.
        deleteWithSBookIdAndPageId(sBookId, page.getPageId());
        MyBookInfo info = new MyBookInfo();
        info.sBookId = sBookId;
        info.pageId = page.getPageId();
        info.isBookmark = page.getIsBookmark();
        info.isCorrecting = page.getCommentCount();
        info.isCollection = page.getFileCount();
        insert(info);
    }
}
