/*
 * Holds the same dot fields as DotBean without upload or pageIdStr, as public mutable fields, and
 * is Serializable.
 */
package cn.selritor.note.bean;

import java.io.Serializable;

public class DrawDotBean implements Serializable {
    public int x;
    public int y;
    public int fx;
    public int fy;
    public int type;
    public int force;
    public int alpha;
    public String color;

    public int pageId;
    public int bookId;
}
