/*
 * Room DAO for book_library rows. Besides plain insert, update and delete, it finds which stored
 * book covers a given book and page number by scanning every row's printingId in memory. It also
 * offers an upsert that looks up the sBookId before choosing between insert and update.
 */
package cn.selritor.note.room;

import android.text.TextUtils;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import cn.selritor.note.util.NumberUtil;

import java.util.List;

@Dao
public interface BookLibraryDao {

    @Insert
    void insert(BookLibrary info);

    @Update
    void update(BookLibrary info);

    @Query("DELETE FROM book_library")
    void deleteAll();

    @Update(entity = BookLibrary.class)
    void update(BookLibrary.BookLibraryPart info);

    /**
     * Changes only the ip of the row with this bookId; when no such row exists, nothing changes.
     */
    default void updateWrap(String bookId, String ip) {
        update(new BookLibrary.BookLibraryPart(bookId, ip));
    }

    @Query("SELECT * FROM book_library")
    List<BookLibrary> getAllBookLibrary();

    @Query("SELECT * FROM book_library where sBookId = :sBookId limit 1")
    BookLibrary getById(String sBookId);

    /**
     * For example, with printingId "3.1.50,4.1.20", bookID 4 and pageID 10 fail the first entry
     * and match the second, so that row is returned. Rows are tried in query order and the first
     * match wins, with both page bounds inclusive. Empty printingId values and entries without
     * exactly three dot-separated parts are skipped, and the result is null when nothing matches.
     */
    default BookLibrary getTargetBookLibrary(int bookID, int pageID) {
        List<BookLibrary> allBookLibrary = getAllBookLibrary();
        for (BookLibrary book : allBookLibrary) {
            if(TextUtils.isEmpty(book.printingId)) continue;
            if(book.printingId.contains(",")){
                //多条配置
                String[] split = book.printingId.split(",");
                for (String s : split) {
                    if(TextUtils.isEmpty(s)) continue;
                    String[] split1 = s.split("\\.");
                    if(split1.length!=3) continue;
                    if(bookID == NumberUtil.parseInt(split1[0]) && NumberUtil.parseInt(split1[1]) <= pageID && pageID <= NumberUtil.parseInt(split1[2])){
                        return book;
                    }
                }
            }else{
                // A single entry follows the same three-part rule as each comma-separated entry
                // above.
                String[] split1 = book.printingId.split("\\.");
                if(split1.length!=3) continue;
                if(bookID == NumberUtil.parseInt(split1[0]) && NumberUtil.parseInt(split1[1]) <= pageID && pageID <= NumberUtil.parseInt(split1[2])){
                    return book;
                }
            }
        }
        return null;
    }

    default boolean notSupportedBook(int bookID, int pageID) {
        // True when no row's printingId covers this book and page.
        return getTargetBookLibrary(bookID, pageID) == null;
    }

    default void insertWrap(BookLibrary bookLibrary) {
        // The lookup and the write are separate calls. update replaces every column, including ip,
        // with this object's values, so an ip stored earlier is overwritten by the passed object's
        // ip.
        if (getById(bookLibrary.sBookId) == null) {
            insert(bookLibrary);
        } else {
            update(bookLibrary);
        }
    }
}
