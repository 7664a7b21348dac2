// Stand-in for com.tqltech.tqlpencomm.bean.Dot (smart-pen Bluetooth SDK, not served): one point the
// pen read from dot-coded paper: the paper's section, owner, book and page, the position (x, y whole
// units, fx, fy hundredths), pressure, stroke phase, time, angle and colour. No settings.
package com.tqltech.tqlpencomm.bean;

public class Dot {

    public enum DotType {
        PEN_DOWN, PEN_MOVE, PEN_UP
    }

    public int Counter;
    public int SectionID;
    public int OwnerID;
    public int BookID;
    public int PageID;
    public long timelong;
    public int x;
    public int y;
    public int fx;
    public int fy;
    public int force;
    public DotType type = DotType.PEN_MOVE;
    public int angle;
    public int color;

    @Override
    public String toString() {
        return "Dot{Counter=" + Counter + ", SectionID=" + SectionID + ", OwnerID=" + OwnerID
                + ", BookID=" + BookID + ", PageID=" + PageID + ", timelong=" + timelong
                + ", x=" + x + ", y=" + y + ", fx=" + fx + ", fy=" + fy + ", force=" + force
                + ", type=" + type + ", angle=" + angle + ", color=" + color + "}";
    }
}
