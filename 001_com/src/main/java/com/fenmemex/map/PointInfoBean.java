package com.fenmemex.map;

import android.graphics.Bitmap;

/**
 * One point on the map: its position, marker icon and marker options, and the handle the map
 * implementation returned for it (pointObject). Anchor and rotation -1 mean "not set".
 */
public class PointInfoBean {
    private double latitude;
    private double longitude;
    private String address;
    private Bitmap defalutIcon;
    private Object pointObject;
    private Object tag;
    private float anchorU = -1;
    private float anchorV = -1;
    private float rotation = -1;
    /** true: the coordinates are GCJ-02 and are turned into WGS-84 before they are drawn. */
    private boolean transform;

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

    public Bitmap getDefalutIcon() {
        return defalutIcon;
    }

    public void setDefalutIcon(Bitmap defalutIcon) {
        this.defalutIcon = defalutIcon;
    }

    public Object getPointObject() {
        return pointObject;
    }

    public void setPointObject(Object pointObject) {
        this.pointObject = pointObject;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isTransform() {
        return transform;
    }

    /** The same flag under the property name Kotlin callers use (pointInfoBean.transform). */
    public boolean getTransform() {
        return transform;
    }

    public void setTransform(boolean transform) {
        this.transform = transform;
    }
}
