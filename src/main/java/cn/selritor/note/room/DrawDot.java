package cn.selritor.note.room;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

/**
 * One pen dot written into a book page, kept until it has been uploaded. The @Expose fields are
 * the ones sent to the server; id and uploaded stay local. type is the ordinal of the pen's dot
 * type (down, move, up).
 */
@Entity
public class DrawDot {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @Expose
    public int counter;
    @Expose
    public int sectionID;
    @Expose
    public int ownerID;
    @Expose
    public int bookId;
    @Expose
    public int pageId;
    @Expose
    public long time;
    @Expose
    public int x;
    @Expose
    public int y;
    @Expose
    public int fx;
    @Expose
    public int fy;
    @Expose
    public int force;
    @Expose
    public int type;
    @Expose
    public int alpha;
    @Expose
    public String color;
    @Expose
    public int angle;
    public boolean uploaded;

    public DrawDot() {
    }

    @Ignore
    public DrawDot(int counter, int sectionID, int ownerID, int bookId, int pageId, long time,
                   int x, int y, int fx, int fy, int force, int type, int alpha, String color,
                   int angle, boolean uploaded) {
        this.counter = counter;
        this.sectionID = sectionID;
        this.ownerID = ownerID;
        this.bookId = bookId;
        this.pageId = pageId;
        this.time = time;
        this.x = x;
        this.y = y;
        this.fx = fx;
        this.fy = fy;
        this.force = force;
        this.type = type;
        this.alpha = alpha;
        this.color = color;
        this.angle = angle;
        this.uploaded = uploaded;
    }

    public int getId() {
        return id;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
