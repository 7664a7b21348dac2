/*
 * Room entity for the book_library table, with one row per book keyed by sBookId. Besides the size
 * fields, printingId holds comma-separated "book.start.end" entries. BookLibraryDao matches these
 * entries against a book and page number.
 */
package cn.selritor.note.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "book_library")
public class BookLibrary {

    @NonNull
    @PrimaryKey
    public String sBookId;

    public int countSize;

    public String printingId;
    public String qrCode;
    /**
     * The constructor does not set ip, so it stays null until it is assigned or written through
     * BookLibraryPart.
     */
    public String ip;

    public int height;
    public int width;

    public BookLibrary(@NonNull String sBookId, int countSize, String printingId, String qrCode, int height, int width) {
        this.sBookId = sBookId;
        this.countSize = countSize;
        this.printingId = printingId;
        this.qrCode = qrCode;
        this.height = height;
        this.width = width;
    }

    @Override
    public String toString() {
        return "BookLibrary{" +
                "sBookId='" + sBookId + '\'' +
                ", printingId='" + printingId + '\'' +
                ", countSize='" + countSize + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", ip=" + ip +
                ", height=" + height +
                ", width=" + width +
                '}';
    }

    public static class BookLibraryPart {
        public String sBookId;
        public String ip;
        public BookLibraryPart(@NonNull String sBookId, String ip) {
            this.sBookId = sBookId;
            this.ip = ip;
        }
    }
}
