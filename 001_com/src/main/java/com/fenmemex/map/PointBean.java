/*
 * Fixed longitude/latitude pair; the constructor takes longitude first, unlike MapInterface's
 * latitude-first methods.
 */
package com.fenmemex.map;

/**
 * A longitude/latitude pair (result of CoordinateTransformUtils).
 */
public class PointBean {
    private double lng;
    private double lat;

    public PointBean(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
