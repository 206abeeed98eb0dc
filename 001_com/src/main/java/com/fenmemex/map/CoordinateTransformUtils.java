/*
 * Converts points between WGS-84 and GCJ-02 with a polynomial-and-sine offset model. delta
 * computes the offset in degrees at a point; wgs84ToGcj02 adds it, gcj02ToWgs84 subtracts it in
 * one step, and gcj02ToWgs84Exactly searches for the WGS-84 point whose forward transform matches.
 * Each public converter first checks the rectangle in outOfChina and returns points outside it
 * unchanged. Degrees throughout, longitude first.
 */
package com.fenmemex.map;

/**
 * Conversions between WGS-84 and GCJ-02 (the offset coordinates used inside China). Points outside
 * China are the same in both systems.
 */
public class CoordinateTransformUtils {
    private static final double PI = Math.PI;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static boolean outOfChina(double lng, double lat) {
        // A plain longitude/latitude rectangle; every point inside it is shifted, including where
        // it reaches past the country's border.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    public static PointBean wgs84ToGcj02(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new PointBean(lng, lat);
        }
        double[] d = delta(lng, lat);
        return new PointBean(lng + d[0], lat + d[1]);
    }

    /** Rough inverse: subtracts the offset computed at the GCJ-02 point. */
    public static PointBean gcj02ToWgs84(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new PointBean(lng, lat);
        }
        double[] d = delta(lng, lat);
        return new PointBean(lng - d[0], lat - d[1]);
    }

    /** Inverse by iteration until the forward transform lands within 1e-9 degrees of the input. */
    public static PointBean gcj02ToWgs84Exactly(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new PointBean(lng, lat);
        }
        // Bisection on each axis on its own, starting from a box of ±0.01° around the GCJ-02
        // point, which the answer is assumed to lie in.
        double initDelta = 0.01;
        double threshold = 0.000000001;
        double dLat = initDelta, dLng = initDelta;
        double mLat = lat - dLat, mLng = lng - dLng;
        double pLat = lat + dLat, pLng = lng + dLng;
        double wgsLat = lat, wgsLng = lng;
        // Each round halves the box (0.02° / 2^24 ≈ 1.2e-9), so the tolerance is normally met
        // within a few dozen of the 10000 rounds.
        for (int i = 0; i < 10000; i++) {
            wgsLat = (mLat + pLat) / 2;
            wgsLng = (mLng + pLng) / 2;
            PointBean tmp = wgs84ToGcj02(wgsLng, wgsLat);
            dLat = tmp.getLat() - lat;
            dLng = tmp.getLng() - lng;
            if (Math.abs(dLat) < threshold && Math.abs(dLng) < threshold) {
                break;
            }
            // A forward result north or east of the target means the guess is too large, so that
            // axis's upper bound moves down to it.
            if (dLat > 0) pLat = wgsLat; else mLat = wgsLat;
            if (dLng > 0) pLng = wgsLng; else mLng = wgsLng;
        }
        return new PointBean(wgsLng, wgsLat);
    }

    private static double[] delta(double lng, double lat) {
        // Both polynomials take offsets from 105°E, 35°N, the centre of the model.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the polynomial values into degrees with the meridian and parallel radii of
        // curvature at this latitude; A serves as the equatorial radius, EE as the squared
        // eccentricity.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{dLng, dLat};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
