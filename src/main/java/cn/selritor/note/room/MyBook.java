package cn.selritor.note.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One of the user's note books, keyed by sBookId; exerciseId is the printed book (BookLibrary) it
 * is written in. isSealed is 1 once archived.
 */
@Entity
public class MyBook {
    @NonNull
    @PrimaryKey
    public String sBookId = "";
    public String bookName;
    public String exerciseId;
    public int height;
    public int width;
    public int isSealed;
    public String printingId;
    public int type;
    public String ip;
    public String cover;

    public MyBook() {
    }

    @Ignore
    public MyBook(@NonNull String sBookId, String bookName, String exerciseId, int height, int width,
                  int isSealed, String printingId, int type, String ip) {
        this.sBookId = sBookId;
        this.bookName = bookName;
        this.exerciseId = exerciseId;
        this.height = height;
        this.width = width;
        this.isSealed = isSealed;
        this.printingId = printingId;
        this.type = type;
        this.ip = ip;
    }
}
