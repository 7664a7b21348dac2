// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// one value at an x position, with optional data of the caller's. No settings.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
