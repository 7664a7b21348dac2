package cn.selritor.note.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

/**
 * One pen dot written on a paper page (pageId is the page's address), kept until it has been
 * uploaded. The @Expose fields are the ones sent.
 */
@Entity
public class PaperDot {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String pageId;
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
    public boolean uploaded;

    public int getId() {
        return id;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getFx() {
        return fx;
    }

    public void setFx(int fx) {
        this.fx = fx;
    }

    public int getFy() {
        return fy;
    }

    public void setFy(int fy) {
        this.fy = fy;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
