/*
 * Declares the operations a map backend offers: lifecycle forwarding, view and map setup, camera
 * moves and zoom, markers, lines and circles, and projecting coordinates to screen points.
 * Markers, lines and circles come back as untyped Object handles. The caller keeps each handle and
 * passes it back to show, restyle, update or delete that same shape. Events return through four
 * listener interfaces that the caller registers with the matching setters.
 */
package com.fenmemex.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import java.util.List;

/**
 * One map backend (Google, Mapbox ...). MapConfig creates the implementation by class name and
 * BaseMapView drives it.
 */
public interface MapInterface {

    enum Language {
        CHINESE, ENGLISH, KM
    }

    /**
     * Lifecycle stages the host passes on through onActivityStatus, one call per stage.
     */
    enum ActivityStatus {
        ONSTART, ONRESUME, ONPAUSE, ONSTOP, ONLOWMEMORY, ONDESTROY
    }

    /** Called once the map has finished initialising. */
    interface MapListener {
        void init();
    }

    interface MoveListener {
        void moveStart(int reason);

        void moveIdle();
    }

    /** Marker click; returns true when the click is consumed. */
    interface PointListener {
        boolean onClick(Object obj);
    }

    interface OnMapClickListener {
        void onMapClick(PointInfoBean pointInfoBean);
    }

    MapConfig.Flavor getFlavor();

    void initApplication(Context context);

    void setMapListener(MapListener listener);

    void setMoveListener(MoveListener listener);

    void setPointListener(PointListener listener);

    void setOnMapClickListener(OnMapClickListener listener);

    /** 1 once the map is ready. */
    int initStatus();

    void onActivityStatus(ActivityStatus status);

    int getLayoutId();

    void initView(View contentView);

    void initMap(Bundle savedInstanceState);

    void changeLocale(Language language);

    /**
     * Both overloads take latitude before longitude, the reverse of PointBean's constructor.
     */
    void moveMap(double latitude, double longitude, boolean isNeedMini);

    void moveMap(double latitude, double longitude, boolean isNeedMini, float x, float y);

    void setZoom(int meter);

    void setZoom(float level, int delay);

    void setZoomBy(float level, int delay);

    float currentZoom();

    float maxZoom();

    float minZoom();

    void moveBy(float x, float y);

    void showPoint(Object o, boolean ableClick);

    void removePoint(Object o);

    /**
     * Returns the backend's own handle for the new marker; removePoint, showPoint, setPointIcon,
     * updatePoint and indexPointToTop take that handle back, not the PointInfoBean.
     */
    Object addPoint(PointInfoBean info);

    void setPointIcon(Object o, Bitmap bitmap);

    void updatePoint(Object o, PointInfoBean info);

    void indexPointToTop(Object pointObj);

    List<Double> getMapCenterLatLng();

    List<Double> getMapLeftLatLng();

    List<Double> getMapRightLatLng();

    /**
     * The returned handle is what delLine later takes to remove this line.
     */
    Object drawLine(List<PointInfoBean> points, Paint paint);

    boolean delLine(Object line);

    Point toScreenLocation(double latitude, double longitude, boolean isNeedMini);

    void onDetachedFromWindow();

    /**
     * As with drawLine, keep the returned handle to pass to delCircle.
     */
    Object drawCircle(PointInfoBean pointInfoBean, float radius, int strokeColor, float strokeWidth, int fillColor);

    boolean delCircle(Object circle);
}
