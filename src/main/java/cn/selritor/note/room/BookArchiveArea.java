/*
 * Room entity, in a table named after the class, holding one page area of a book. It stores the
 * raw pageId, the page range parsed from it, a value, a frame kept as a JSON string, and a type.
 * An id of 0 lets the database assign the key.
 */
package cn.selritor.note.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BookArchiveArea {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String sBookId;
    public String pageId;
    /**
     * pageIdStart and pageIdEnd are inclusive bounds, and range lookups compare against them.
     */
    public int pageIdStart;

    public int pageIdEnd;

    public String value;

    public String frame;

    public int type;

    public BookArchiveArea(String sBookId, String pageId, int pageIdStart, int pageIdEnd, String value, String frame, int type) {
        this.sBookId = sBookId;
        this.pageId = pageId;
        this.pageIdStart = pageIdStart;
        this.pageIdEnd = pageIdEnd;
        this.value = value;
        this.frame = frame;
        this.type = type;
    }
}
