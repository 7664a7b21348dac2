/*
 * Public mutable fields for one dot: coordinates, fx and fy, force, type, alpha, color, an upload
 * flag, and page and book ids.
 */
package cn.selritor.note.bean;


public class DotBean {
    public int alpha;
    public String color;
    public int fx;
    public int fy;
    public int force;
    public int type;
    public int x;
    public int y;
    public int upload;

    public int pageId;
    public String pageIdStr;
    public int bookId;
}
