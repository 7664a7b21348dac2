package cn.selritor.note.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One page of a note book as last loaded: whether it is bookmarked (1), and how many comments
 * (isCorrecting) and attachments (isCollection) it has.
 */
@Entity
public class MyBookInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sBookId;
    public String pageId;
    public int isBookmark;
    public int isCorrecting;
    public int isCollection;
}
