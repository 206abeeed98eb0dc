/*
 * Serializable, so a fix can be carried in Intent extras or a Bundle. Fields have no defaults
 * beyond Java's own: address parts stay null when the backend resolves none.
 */
package com.hd.location.entity;

import java.io.Serializable;

/**
 * One location fix as the location backends report it: coordinates and, where the backend
 * resolves it, the address parts.
 */
public class LocationBean implements Serializable {

    /**
     * 0.0 until set, so an unset coordinate cannot be told apart from a real fix at zero.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String city;
    private String country;
    private String province;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
