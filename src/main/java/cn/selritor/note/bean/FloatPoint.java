package cn.selritor.note.bean;

/**
 * A touch position on the drawing view.
 */
public class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
