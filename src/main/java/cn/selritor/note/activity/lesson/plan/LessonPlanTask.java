/*
 * Holds one plan task's state: an optional clock-in location and an optional linked record id. A
 * task counts as done only when both are present, and as partly done when either one is. The
 * setters return this, so calls can be chained.
 */
package cn.selritor.note.activity.lesson.plan;

import android.text.TextUtils;

import cn.selritor.note.bean.LocationInfoBean;

import com.amap.api.maps.model.LatLng;

import java.util.Arrays;

import java.io.Serializable;

public class LessonPlanTask implements Serializable {

    private String id;
    private String title;
    private int status;

    private int index;
    private String recordId;
    private LocationInfoBean clockInInfo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDone() {
        return isLocation() && isRelate();
    }

    public boolean isDoneAny() {
        return isLocation() || isRelate();
    }

    public boolean isLocation() {
        LocationInfoBean clockInInfo = getClockInInfo();
        // A location counts only when it has a non-empty area, a non-empty date and at least one
        // non-zero coordinate.
        return clockInInfo != null && !TextUtils.isEmpty(clockInInfo.getArea())
                && !TextUtils.isEmpty(clockInInfo.getDate()) && Arrays.stream(clockInInfo.getPosition())
                .anyMatch(e -> e != 0d);
    }

    public boolean isRelate() {
        return !TextUtils.isEmpty(recordId);
    }

    public LessonPlanTask setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public LessonPlanTask setLocation(LocationInfoBean location) {
        this.clockInInfo = location;
        return this;
    }

    public LatLng getLocation() {
        // The position array stores longitude first, so index 1 is passed as latitude and index 0
        // as longitude.
        return new LatLng(getClockInInfo().getPosition()[1], getClockInInfo().getPosition()[0]);
    }

    public String getLocationName() {
        return getClockInInfo().getArea();
    }

    public String getLocationDate() {
        return getClockInInfo().getDate();
    }

    public LocationInfoBean getClockInInfo() {
        // Returns a fresh empty bean instead of null, and the location getters read through it.
        return clockInInfo == null ? new LocationInfoBean() : clockInInfo;
    }

    public LessonPlanTask setRecordId(String recordId) {
        this.recordId = recordId;
        return this;
    }

    public String getRecordId() {
        return recordId;
    }
}
