package cn.selritor.note.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The dots of one code (codeId) on a page, as a JSON list of DrawDot in text, kept so the page
 * draws without fetching them again.
 */
@Entity
public class MyBookPageInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sBookId;
    public String pageId;
    public String codeId;
    public String text;
    public int countSize;
}
