/*
 * Adapts the Mapbox SDK to MapInterface. initView grabs the MapView. initMap then loads the
 * streets style asynchronously and only afterwards sets mStyle, mSymbolManager and mMapboxMap, and
 * it forwards camera, click and symbol events to listeners registered beforehand. Markers are
 * Symbols whose icon is a bitmap rendered from an inflated layout and stored in the style under a
 * key built from position and name. Lines, polygons and circles go through the map's annotation
 * calls. Most methods that touch the map dereference mMapboxMap directly, so callers should wait
 * for initStatus() to return 1, and the host must feed lifecycle events through onActivityStatus.
 */
package com.fenmemex.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import java.util.ArrayList;
import java.util.List;

public class MapBoxImple implements MapInterface {
    private final String TAG = getClass().getSimpleName();

    /**
     * Set in initView and used to inflate marker layouts and read display metrics, so initView
     * must run before addPoint or changeDistanceToZoomLevel.
     */
    Context mContext;
    MapView mMapView;
    /**
     * Assigned only inside the style-loaded callback, after the symbol manager exists, and nulled
     * by onDetachedFromWindow; initStatus, maxZoom and minZoom test it for null.
     */
    MapboxMap mMapboxMap;
    Style mStyle;
    SymbolManager mSymbolManager;
    MapListener mMapListener;
    MoveListener mMoveListener;
    PointListener mPointListener;
    OnMapClickListener mOnMapClickListener;
    /**
     * Zoom tracked locally rather than read from the camera: only setZoom and setZoomBy write it,
     * so zooming by gesture does not change currentZoom() or the zoom moveMap animates to.
     */
    private float mCurrentMapLevel = 15;
    /**
     * One bean reused for every map click, so a listener that keeps it sees it overwritten by the
     * next click.
     */
    private PointInfoBean mPointInfoBean;
    /**
     * Handle of the last polygon from drawCircle, removed before the next one is drawn.
     */
    private Polygon mCircle;

    @Override
    public MapConfig.Flavor getFlavor() {
        return MapConfig.Flavor.MAPBOX;
    }

    @Override
    public void initApplication(Context mContext) {
        // Registers the access token from string resources with the Mapbox singleton before any
        // map view is used.
        Mapbox.getInstance(mContext, mContext.getString(R.string.mapbox_access_token));
    }

    @Override
    public void setMapListener(MapListener listener) {
        this.mMapListener = listener;
    }

    @Override
    public void setMoveListener(MoveListener listener) {
        this.mMoveListener = listener;
    }

    @Override
    public void setPointListener(PointListener listener) {
        this.mPointListener = listener;
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mOnMapClickListener = listener;
    }

    @Override
    public int initStatus() {
        // 1 once the style has loaded in initMap, 0 before that or after onDetachedFromWindow.
        return mMapboxMap == null ? 0 : 1;
    }

    @Override
    public void onActivityStatus(ActivityStatus mStatus) {
        // Forwards host lifecycle calls to the MapView; on destroy the symbol manager is released
        // too, and its null check covers a destroy that arrives before the style finished loading.
        switch (mStatus) {
            case ONSTART:
                mMapView.onStart();
                break;
            case ONRESUME:
                mMapView.onResume();
                break;
            case ONPAUSE:
                mMapView.onPause();
                break;
            case ONSTOP:
                mMapView.onStop();
                break;
            case ONLOWMEMORY:
                mMapView.onLowMemory();
                break;
            case ONDESTROY:
                mMapView.onDestroy();
                if (mSymbolManager != null) {
                    mSymbolManager.onDestroy();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_mapbox;
    }

    @Override
    public void initView(View contentView) {
        mContext = contentView.getContext();
        mMapView = contentView.findViewById(R.id.mapView);
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        // savedInstanceState may be null on first creation.
        mMapView.onCreate(savedInstanceState);
        // Map and style both arrive asynchronously; mMapboxMap is assigned after the symbol
        // manager is built, so initStatus reports 1 only once markers can be added.
        mMapView.getMapAsync(mapboxMap -> {
            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
                mStyle = style;
                mSymbolManager = new SymbolManager(mMapView, mapboxMap, style);
                // Overlap and ignore-placement keep every marker drawn even where icons collide
                // with each other or with labels.
                mSymbolManager.setIconAllowOverlap(true);
                mSymbolManager.setIconIgnorePlacement(true);
                mSymbolManager.addClickListener(new OnSymbolClickListener() {
                    @Override
                    public boolean onAnnotationClick(Symbol symbol) {
                        // True consumes the click; with no point listener the click is not
                        // consumed.
                        return mPointListener != null && mPointListener.onClick(symbol);
                    }
                });

                mMapboxMap = mapboxMap;

                mMapboxMap.addOnCameraIdleListener(() -> {
                    if (mMoveListener != null) mMoveListener.moveIdle();
                });
                mMapboxMap.addOnCameraMoveStartedListener(i -> {
                    // Reasons 1..3 are passed on as they are, anything else becomes 0
                    int reason = 0;
                    switch (i) {
                        case 1:
                            reason = 1;
                            break;
                        case 2:
                            reason = 2;
                            break;
                        case 3:
                            reason = 3;
                            break;
                        default:
                            break;
                    }
                    if (mMoveListener != null) mMoveListener.moveStart(reason);
                });
                mMapboxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
                    @Override
                    public void onCameraMove() {
                    }
                });
                // Returning false lets other map click handlers still receive the event.
                mMapboxMap.addOnMapClickListener(point -> {
                    if (mOnMapClickListener != null) {
                        if (mPointInfoBean == null) mPointInfoBean = new PointInfoBean();
                        mPointInfoBean.setLatitude(point.getLatitude());
                        mPointInfoBean.setLongitude(point.getLongitude());
                        mOnMapClickListener.onMapClick(mPointInfoBean);
                    }
                    return false;
                });
                // The listener's init call marks the point from which map, style and symbol
                // manager are all available.
                if (mMapListener != null) mMapListener.init();
            });

        });
    }

    /**
     * Inflates the marker layout with no parent and puts the bitmap in its ImageView; generate
     * then renders the whole view.
     */
    private View generateView(Bitmap bitmap) {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.layout_point_mapbox, null);
        ImageView imageView = customView.findViewById(R.id.igv);
        imageView.setImageBitmap(bitmap);
        return customView;
    }

    /**
     * Measuring with UNSPECIFIED gives the view its natural size; it is laid out at that size and
     * drawn onto a transparent ARGB bitmap, and a view measuring 0 by 0 would make createBitmap
     * throw.
     */
    private Bitmap generate(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, width);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        view.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void changeLocale(Language language) {

        // Only the country-label layer is relabelled, using the style's per-language name fields;
        // any language other than CHINESE or KM falls back to English.
        if (mMapboxMap != null) mMapboxMap.getStyle(style -> {
            Layer countries = style.getLayer("country-label");
            if (countries != null)
                switch (language) {
                    default:
                        countries.setProperties(PropertyFactory.textField("{name_en}"));
                        break;
                    case CHINESE:
                        countries.setProperties(PropertyFactory.textField("{name_zh-Hans}"));
                        break;
                    case KM:
                        countries.setProperties(PropertyFactory.textField("{name_km}"));
                        break;
                }
        });
    }

    /**
     * Centres on the point at the stored mCurrentMapLevel, not at the camera's present zoom.
     */
    public void moveMap(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        mMapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mCurrentMapLevel), new MapboxMap.CancelableCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void moveMap(double latitude, double longitude, boolean isNeedMini) {
        if (isNeedMini) {
            // Converts GCJ-02 input to WGS-84 before moving; the utility takes longitude first and
            // returns latitude and longitude separately.
            PointBean changeRS = CoordinateTransformUtils.gcj02ToWgs84Exactly(longitude, latitude);
            moveMap(changeRS.getLat(), changeRS.getLng());
        } else {
            moveMap(latitude, longitude);
        }
    }

    /**
     * Centres on the point, then shifts by the screen offset through moveBy once the animation
     * finishes; if the animation is cancelled the shift never happens.
     */
    public void moveMap(double latitude, double longitude, float x, float y) {
        LatLng latLng = new LatLng(latitude, longitude);
        mMapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mCurrentMapLevel), new MapboxMap.CancelableCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {
                moveBy(x, y);
            }
        });
    }

    @Override
    public void moveMap(double latitude, double longitude, boolean isNeedMini, float x, float y) {
        if (isNeedMini) {
            PointBean changeRS = CoordinateTransformUtils.gcj02ToWgs84Exactly(longitude, latitude);
            moveMap(changeRS.getLat(), changeRS.getLng(), x, y);
        } else {
            moveMap(latitude, longitude, x, y);
        }
    }

    @Override
    public void setZoom(int meter) {

        // Example: 300 m falls in the 500 bucket, which gives 15 and then 14 after the final step
        // down.
        float level = changeDistanceToZoomLevel(meter);
        // Stored before animating, so moveMap and setZoomBy use the new level even if the
        // animation is cancelled.
        mCurrentMapLevel = level;
        mMapboxMap.animateCamera(CameraUpdateFactory.zoomTo(level), new MapboxMap.CancelableCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void showPoint(Object o, boolean ableClick) {
        if (mSymbolManager != null && o != null) {
            if (o instanceof Symbol) {
                Symbol s = (Symbol) o;
            }
        }
    }

    @Override
    public void removePoint(Object o) {
        // Deletes the symbol and also drops the icon bitmap registered under its key, so the style
        // does not keep images no symbol uses.
        if (mSymbolManager != null && mStyle != null && o != null && o instanceof Symbol) {
            Symbol symbol = (Symbol) o;
            mSymbolManager.delete(symbol);
            mStyle.removeImage(symbol.getIconImage());
        }
    }

    /**
     * Returns null without a style; otherwise the key is latitude-longitude-name, e.g.
     * 22.5-114.0-Home, so two markers with the same position and name share one key and the later
     * bitmap replaces the earlier one.
     */
    private String addImage(LatLng latLng, String name, Bitmap bitmap) {
        if (mStyle == null) {
            return null;
        }
        View customView = generateView(bitmap);
        String pointName = latLng.getLatitude() + "-" + latLng.getLongitude() + "-" + name;
        mStyle.addImage(pointName, generate(customView));
        return pointName;
    }

    @Override
    public Object addPoint(PointInfoBean mInfo) {
        if (mSymbolManager == null) {
            return null;
        }
        double latitude = mInfo.getLatitude();
        double longitude = mInfo.getLongitude();
        // Converted values are written back into mInfo, so after this call the bean holds WGS-84
        // coordinates.
        if (mInfo.isTransform()) {
            PointBean changeRS = CoordinateTransformUtils.gcj02ToWgs84Exactly(longitude, latitude);
            latitude = changeRS.getLat();
            longitude = changeRS.getLng();
        }
        mInfo.setLatitude(latitude);
        mInfo.setLongitude(longitude);

        LatLng latLng = new LatLng(mInfo.getLatitude(), mInfo.getLongitude());

        String pointName = addImage(latLng, mInfo.getAddress(), mInfo.getDefalutIcon());
        Symbol mSymbol = mSymbolManager.create(new SymbolOptions()
                .withLatLng(latLng)
                .withIconImage(pointName)
                .withIconSize(1f));
        // -1 on either anchor means no anchor. Only the nine pairs built from 0, 0.5 and 1 map to
        // Mapbox anchors; any other pair keeps the default.
        if (mInfo.getAnchorU() != -1 && mInfo.getAnchorV() != -1) {

            if (mInfo.getAnchorU() == 0.5 && mInfo.getAnchorV() == 0.5) {
                mSymbol.setIconAnchor(Property.ICON_ANCHOR_CENTER);
            } else if (mInfo.getAnchorU() == 0f && mInfo.getAnchorV() == 0.5) {
                mSymbol.setIconAnchor(Property.ICON_ANCHOR_LEFT);
            } else if (mInfo.getAnchorU() == 1f && mInfo.getAnchorV() == 0.5) {
                mSymbol.setIconAnchor(Property.ICON_ANCHOR_RIGHT);
            } else if (mInfo.getAnchorU() == 0.5 && mInfo.getAnchorV() == 0f) {
                mSymbol.setIconAnchor(Property.ICON_ANCHOR_TOP);
            } else if (mInfo.getAnchorU() == 0.5 && mInfo.getAnchorV() == 1f) {
                mSymbol.setIconAnchor(Property.ICON_ANCHOR_BOTTOM);
            } else if (mInfo.getAnchorU() == 1f && mInfo.getAnchorV() == 0f) {
                mSymbol.setIconAnchor(Property.ICON_ANCHOR_TOP_RIGHT);
            } else if (mInfo.getAnchorU() == 0f && mInfo.getAnchorV() == 0f) {
                mSymbol.setIconAnchor(Property.ICON_ANCHOR_TOP_LEFT);
            } else if (mInfo.getAnchorU() == 0f && mInfo.getAnchorV() == 1f) {
                mSymbol.setIconAnchor(Property.ICON_ANCHOR_BOTTOM_LEFT);
            } else if (mInfo.getAnchorU() == 1f && mInfo.getAnchorV() == 1f) {
                mSymbol.setIconAnchor(Property.ICON_ANCHOR_BOTTOM_RIGHT);
            }
        }
        // -1 means leave the icon unrotated.
        if (mInfo.getRotation() != -1) {
            mSymbol.setIconRotate(mInfo.getRotation());
        }

        // The Symbol is also stored in the bean, so callers can later hand it to updatePoint,
        // setPointIcon or removePoint.
        mInfo.setPointObject(mSymbol);
        return mSymbol;
    }

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void setPointIcon(Object o, Bitmap mBitmap) {
        if (mSymbolManager != null && mStyle != null && o != null && mBitmap != null && o instanceof Symbol) {
            Symbol symbol = (Symbol) o;
            LatLng latLng = symbol.getLatLng();
            String key = symbol.getIconImage();
            // The old image is removed before the new one is added; the new key has an empty name,
            // so it becomes latitude-longitude- for the symbol's current position.
            if (key != null && !key.isEmpty()) mStyle.removeImage(key);
            String pointName = addImage(latLng, "", mBitmap);
            symbol.setIconImage(pointName);
            mSymbolManager.update(symbol);
        }
    }

    @Override
    public void updatePoint(Object o, PointInfoBean mInfo) {
        // Only the position changes; the icon key still encodes the position the symbol had when
        // its image was added.
        if (mSymbolManager != null && o != null && o instanceof Symbol) {
            Symbol symbol = (Symbol) o;
            double latitude = mInfo.getLatitude();
            double longitude = mInfo.getLongitude();
            if (mInfo.isTransform()) {
                PointBean changeRS = CoordinateTransformUtils.gcj02ToWgs84Exactly(longitude, latitude);
                latitude = changeRS.getLat();
                longitude = changeRS.getLng();
            }

            LatLng latLng = new LatLng(latitude, longitude);
            symbol.setLatLng(latLng);
            mSymbolManager.update(symbol);
        }
    }

    @Override
    public List<Double> getMapCenterLatLng() {

        List<Double> result = new ArrayList<Double>();
        // Returns [latitude, longitude] of the camera target, in the coordinates the map uses.
        CameraPosition mapStatus = mMapboxMap.getCameraPosition();
        LatLng latLng = mapStatus.target;
        result.add(latLng.getLatitude());
        result.add(latLng.getLongitude());

        return result;
    }

    @Override
    public List<Double> getMapLeftLatLng() {
        // farLeft is the top-left corner of the visible region; the list is [latitude, longitude].
        LatLng lt = mMapboxMap.getProjection().getVisibleRegion().farLeft;
        List<Double> result = new ArrayList<Double>();
        result.add(lt.getLatitude());
        result.add(lt.getLongitude());

        return result;
    }

    @Override
    public List<Double> getMapRightLatLng() {
        // farRight is the top-right corner of the visible region, returned as [latitude,
        // longitude].
        LatLng rb = mMapboxMap.getProjection().getVisibleRegion().farRight;
        List<Double> result = new ArrayList<Double>();
        result.add(rb.getLatitude());
        result.add(rb.getLongitude());

        return result;
    }

    @Override
    public Object drawLine(List<PointInfoBean> dot_line_ls, Paint lineInx) {
        // Each point is converted when flagged; only the Paint's stroke width and colour are
        // carried over to the polyline.
        PolylineOptions polyline = new PolylineOptions();
        for (PointInfoBean lnls : dot_line_ls) {
            double latitude = lnls.getLatitude();
            double longitude = lnls.getLongitude();
            if (lnls.isTransform()) {
                PointBean changeRS = CoordinateTransformUtils.gcj02ToWgs84Exactly(longitude, latitude);
                latitude = changeRS.getLat();
                longitude = changeRS.getLng();
            }
            LatLng latLng = new LatLng(latitude, longitude);
            polyline.add(latLng);
        }
        //设置画笔颜色
        polyline.width(lineInx.getStrokeWidth()).color(lineInx.getColor());
        return mMapboxMap.addPolyline(polyline);
    }

    @Override
    public boolean delLine(Object mline) {
        // Expects the Polyline object that drawLine returned; any other object makes the cast
        // throw.
        Polyline polyline = (Polyline) mline;
        polyline.remove();

        return true;
    }

    public Point toScreenLocation(double latitude, double longitude) {
        Point p = new Point();
        LatLng latLng = new LatLng(latitude, longitude);

        // Pixel coordinates are truncated toward zero, not rounded.
        android.graphics.PointF pointF = mMapboxMap.getProjection().toScreenLocation(latLng);
        p.x = (int) pointF.x;
        p.y = (int) pointF.y;

        return p;
    }

    @Override
    public void onDetachedFromWindow() {
        // After this, initStatus reports 0 and minZoom and maxZoom return 0.
        mMapboxMap = null;
    }

    @Override
    public void indexPointToTop(Object mPointObj) {
    }

    @Override
    public Point toScreenLocation(double latitude, double longitude, boolean isNeedMini) {
        if (isNeedMini) {
            PointBean changeRS = CoordinateTransformUtils.gcj02ToWgs84Exactly(longitude, latitude);
            return toScreenLocation(changeRS.getLat(), changeRS.getLng());
        } else {
            return toScreenLocation(latitude, longitude);
        }
    }

    @Override
    public void setZoom(float level, int delay) {
        // Clamped into the map's min–max range before it is stored and animated.
        mCurrentMapLevel = checkLevel(level);
        changeCamera(CameraUpdateFactory.zoomTo(mCurrentMapLevel), delay, new MapboxMap.CancelableCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void setZoomBy(float level, int delay) {
        // The sum is clamped before it is stored, e.g. 15 + 3 with a max of 20 stores 18, and the
        // camera then zooms by 3.
        mCurrentMapLevel = checkLevel(mCurrentMapLevel + level);
        if (mCurrentMapLevel < minZoom() || mCurrentMapLevel > maxZoom()) {
            return;
        }
        changeCamera(CameraUpdateFactory.zoomBy(level), delay, new MapboxMap.CancelableCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public float currentZoom() {
        return mCurrentMapLevel;
    }

    @Override
    public float maxZoom() {
        // 0 before the map is ready, which makes checkLevel clamp every level to 0.
        return mMapboxMap == null ? 0 : (float) mMapboxMap.getMaxZoomLevel();
    }

    @Override
    public float minZoom() {
        return mMapboxMap == null ? 0 : (float) mMapboxMap.getMinZoomLevel();
    }

    @Override
    public void moveBy(float x, float y) {
        // Both offsets are negated, so moveBy(10, 20) calls scrollBy(-10, -20).
        mMapboxMap.scrollBy(-x, -y);
    }

    /**
     * Clamps into [minZoom, maxZoom], e.g. 25 with a max of 22 gives 22, and -1 with a min of 0
     * gives 0.
     */
    private float checkLevel(float level) {
        float max = maxZoom();
        float min = minZoom();
        if (level > max) {
            level = max;
        }
        return level < min ? min : level;
    }

    private void changeCamera(CameraUpdate update, int delay, MapboxMap.CancelableCallback callback) {
        // A delay of 0 keeps the SDK's default animation length; any other value is passed as the
        // animation duration in milliseconds.
        if (delay == 0) {
            mMapboxMap.animateCamera(update, callback);
        } else {
            mMapboxMap.animateCamera(update, delay, callback);
        }
    }

    //根据比例尺永固定值改变级别
    public int changeDistanceToZoomLevel(int distance) {
        // The screen width is only logged; the level depends on distance alone.
        int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
        Log.d(TAG, "changeDistanceToZoomLevel----distanceMetre:" + distance + ",width:" + widthPixels + ", sizeZoom:" + (double) distance / widthPixels);

        // Buckets by upper bound in metres: 200, 500 and 1000 all give 15, and anything over
        // 2,000,000 gives 2.
        int level = 18;
        if (distance <= 20) {
            level = 18;
        } else if (distance <= 50) {
            level = 17;
        } else if (distance <= 100) {
            level = 16;
        } else if (distance <= 200) {
            level = 15;
        } else if (distance <= 500) {
            level = 15;
        } else if (distance <= 1000) {
            level = 15;
        } else if (distance <= 2000) {
            level = 14;
        } else if (distance <= 5000) {
            level = 12;
        } else if (distance <= 10000) {
            level = 11;
        } else if (distance <= 20000) {
            level = 10;
        } else if (distance <= 50000) {
            level = 9;
        } else if (distance <= 100000) {
            level = 8;
        } else if (distance <= 200000) {
            level = 7;
        } else if (distance <= 500000) {
            level = 6;
        } else if (distance <= 1000000) {
            level = 5;
        } else if (distance <= 2000000) {
            level = 4;
        } else {
            level = 2;
        }

        // Every bucket level is above 1, so the result is always one less, from 17 down to 1.
        if (level > 1) {
            level = level - 1;//根据范围缩小一级
        }
        return level;
    }

    @Override
    public Object drawCircle(PointInfoBean pm, float radius, int strokeColor, float strokeWidth, int fillColor) {
        if (mMapboxMap != null && pm != null) {
            // Only the previously drawn circle is removed; other annotations stay.
            if (mCircle != null) {
                mCircle.remove();
            }
            List<LatLng> list = new ArrayList<>();
            // 360 vertices, one per degree, each radius metres from the centre, with the radius
            // truncated to whole metres, and only the fill colour applied to the polygon.
            for (int i = 0; i < 360; i++) {
                list.add(getPoint(new LatLng(pm.getLatitude(), pm.getLongitude()), (int) radius, (i * 2 * Math.PI) / 360));
            }
            PolygonOptions fillOptions = new PolygonOptions().addAll(list).fillColor(fillColor);

            mCircle = mMapboxMap.addPolygon(fillOptions);
            return mCircle;
        }
        return null;
    }

    /**
     * Mean Earth radius in metres, used by getPoint to turn metre offsets into degrees.
     */
    private static int EARTH_RADIUS = 6371000;//地球半径(单位m)

    /**
     * @param center  圆心
     * @param radius  半径
     * @param degrees 角度(弧度)
     */
    private LatLng getPoint(LatLng center, int radius, double degrees) {
        // Flat-earth approximation: the north offset y becomes degrees of latitude through y / R ×
        // 180 / π, and the east offset x is divided by R × cos(lat), so a metre spans more
        // longitude away from the equator; 1000 m north at the equator adds about 0.009 degrees.
        double x = radius * Math.cos(degrees);
        double y = radius * Math.sin(degrees);
        double lng = center.getLongitude();
        double lat = center.getLatitude();
        double polygon = EARTH_RADIUS * Math.cos(lat / 180 * Math.PI);
        return new LatLng(lat + y / EARTH_RADIUS / Math.PI * 180, lng + x / polygon / Math.PI * 180);
    }

    @Override
    public boolean delCircle(Object p) {
        if (mMapboxMap != null && p != null) {
            // Clears every annotation on the map, not only the circle, and reports true whenever
            // the map exists and p is non-null.
            mMapboxMap.clear();
            mCircle = null;
            return true;
        }
        return false;
    }

}
