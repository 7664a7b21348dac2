/*
 * Serializable record of an area name, a date string and a position array.
 */
package cn.selritor.note.bean;

import java.io.Serializable;

public class LocationInfoBean implements Serializable {

    private String area, date;
    private double[] position;

    public LocationInfoBean() {
    }

    public LocationInfoBean(String area, String date, double[] position) {
        this.area = area;
        this.date = date;
        this.position = position;
    }

    public String getArea() {
        return area;
    }

    public String getDate() {
        return date;
    }

    public double[] getPosition() {
        // Null gives a new {0, 0} array; otherwise the stored array itself is returned, so writes
        // to it change the bean.
        return position == null ? new double[]{0, 0} : position;
    }
}
