/*
 * Carries one place as strings, coordinates included, and is Serializable so it can be passed as a
 * whole object. Only city, address and addressDetail have getters; province, district, lon, lat
 * and name can be set but are never read in this class.
 */
package cn.selritor.note.bean;

import java.io.Serializable;

/**
 * A place found by the location service or the place search.
 */
public class LocationBean implements Serializable {

    private String province, city, district;
    /**
     * Longitude and latitude are kept as text, so no parsing or range check happens here.
     */
    private String lon, lat;
    private String address, addressDetail, name;

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setName(String name) {
        this.name = name;
    }
}
