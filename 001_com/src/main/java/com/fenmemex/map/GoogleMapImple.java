/*
 * Adapts the Google Maps Android SDK to the app's MapInterface, so callers work with markers,
 * lines, circles, camera moves and zoom through plain Objects and PointInfoBean values. The host
 * inflates getLayoutId, then calls initView to find the MapView, then initMap, which creates the
 * view and waits for the GoogleMap. aMap exists only after that callback, which also fires
 * MapListener.init. Camera idle, camera start, marker click and map click events are forwarded to
 * whichever listeners are set at the time, and onActivityStatus passes lifecycle events to the
 * MapView. Zoom changes made through this class are tracked in mCurrentMapLevel, which later
 * moveMap calls reuse.
 */
package com.fenmemex.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleMapImple implements MapInterface {
    /**
     * Listeners may be set before or after initMap, because each map callback reads the field when
     * the event arrives. A null listener simply drops that event.
     */
    MapListener mMapListener;
    MoveListener mMoveListener;
    PointListener mPointListener;
    OnMapClickListener mOnMapClickListener;

    /**
     * mapView is set in initView and aMap in the getMapAsync callback. aMap is null before that
     * callback and again after onDetachedFromWindow.
     */
    MapView mapView;
    GoogleMap aMap;

    Context mContext;

    /**
     * Only setZoom and setZoomBy change this value, so zooms made by user gestures leave it behind
     * the real camera zoom.
     */
    private float mCurrentMapLevel = 15; // 当前的缩放等级

    /**
     * Created on the first map click and then reused, so every onMapClick receives the same
     * instance with its coordinates overwritten. A listener that keeps the reference will see
     * later clicks.
     */
    private PointInfoBean mPointInfoBean;

    @Override
    public void setMapListener(MapListener mapListener) {
        mMapListener = mapListener;
    }

    @Override
    public void setMoveListener(MoveListener moveListener) {
        mMoveListener = moveListener;
    }

    @Override
    public void setPointListener(PointListener pointListener) {
        mPointListener = pointListener;
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        mOnMapClickListener = onMapClickListener;
    }

    @Override
    public int initStatus() {
        // Returns 1 once the map callback has stored aMap, and 0 before that and again after
        // onDetachedFromWindow.
        return aMap == null ? 0 : 1;
    }

    @Override
    public MapConfig.Flavor getFlavor() {
        return MapConfig.Flavor.GOOGLE;
    }

    @Override
    public void onActivityStatus(ActivityStatus status) {
        // Lifecycle calls made before initView has found the MapView are ignored. Exceptions
        // thrown by the MapView are swallowed, so a lifecycle event never passes a failure on to
        // the host.
        if (mapView != null) {
            try {
                switch (status) {
                    case ONSTART:
                        mapView.onStart();
                        break;
                    case ONRESUME:
                        mapView.onResume();
                        break;
                    case ONPAUSE:
                        mapView.onPause();
                        break;
                    case ONSTOP:
                        mapView.onStop();
                        break;
                    case ONLOWMEMORY:
                        mapView.onLowMemory();
                        break;
                    case ONDESTROY:
                        mapView.onDestroy();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initApplication(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_map_google;
    }

    @Override
    public void initView(View contentView) {
        // Must run before initMap, which calls into mapView, and before the map callback, whose
        // permission check reads mContext.
        mapView = contentView.findViewById(R.id.google_map);
        mContext = mapView.getContext();
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        // The MapView needs onCreate before it can deliver a map. The lambda below runs later, on
        // the main thread, once the map is ready.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> {
            aMap = googleMap;
            aMap.setOnCameraIdleListener(() -> {
                if (mMoveListener != null) {
                    mMoveListener.moveIdle();
                }
            });
            aMap.setOnCameraMoveStartedListener(i -> {
                // Translates the SDK reason into the listener's codes: gesture 1, developer
                // animation 2, API animation 3, and anything else 0.
                int moveType = 0;
                switch (i) {
                    case GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE://用户手势
                        moveType = 1;
                        break;
                    case GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION://动码
                        moveType = 3;
                        break;
                    case GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION://开发则代码
                        moveType = 2;
                        break;
                    default:
                        break;
                }
                if (mMoveListener != null) {
                    mMoveListener.moveStart(moveType);
                }
            });
            // When the listener returns true the click is consumed, so the SDK skips its default
            // centring and info window. With no listener this returns false and the default
            // behaviour runs.
            aMap.setOnMarkerClickListener(marker -> mPointListener != null && mPointListener.onClick(marker));
            aMap.setOnMapClickListener(latLng -> {
                if (mOnMapClickListener != null) {
                    if (mPointInfoBean == null) {
                        mPointInfoBean = new PointInfoBean();
                    }
                    mPointInfoBean.setLatitude(latLng.latitude);
                    mPointInfoBean.setLongitude(latLng.longitude);
                    mOnMapClickListener.onMapClick(mPointInfoBean);
                }
            });
            // Configuration and MapListener.init come last, so init can already use aMap and finds
            // the listeners above in place.
            initMapConfig();
            if (mMapListener != null) {
                mMapListener.init();
            }
        });

    }

    @Override
    public void changeLocale(Language language) {
        TileOverlayOptions tileOverlayOptions = null;
        UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {

                // Flips the tile row to bottom-up numbering. At z = 2 there are 4 rows, so y = 0
                // becomes 3 and y = 3 becomes 0.
                int reversedY = (1 << z) - y - 1;
                Locale l = null;
                // The default label comes first, but the switch still matches CHINESE and KM by
                // label. Every other language uses English.
                switch (language) {
                    default:
                        l = Locale.ENGLISH;
                        break;
                    case CHINESE:
                        l = Locale.SIMPLIFIED_CHINESE;
                        break;
                    case KM:
                        l = new Locale("km", "KH");
                        break;
                }
                // The locale only governs how format renders the three numbers in the path.
                String s = String.format(l, "http://my.image.server/images/%d/%d/%d.png", z, x, reversedY);
                URL url = null;
                try {
                    url = new URL(s);
                } catch (MalformedURLException e) {
                    // A MalformedURLException here can only come from the template itself, so it
                    // fails with an error instead of returning a null tile.
                    throw new AssertionError(e);
                }
                return url;
            }
        };
        tileOverlayOptions = new TileOverlayOptions().tileProvider(tileProvider);
        // Each call adds one more overlay on top of any added earlier, and it needs aMap to be
        // already set.
        aMap.addTileOverlay(tileOverlayOptions);
    }

    public void moveMap(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        // Re-centres at the last zoom this class set, not at the camera's current zoom, so after a
        // pinch zoom this call also moves the zoom back.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, mCurrentMapLevel);
        changeCamera(mCameraUpdate, 0, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void moveMap(double lat, double lon, boolean isAnimator) {
        moveMap(lat, lon);
    }

    public void moveMap(double lat, double lon, float x, float y) {
        LatLng latLng = new LatLng(lat, lon);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, mCurrentMapLevel);
        changeCamera(mCameraUpdate, 0, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // The pixel offset runs only after the centring animation finishes, so the target
                // ends up x, y pixels away from the centre. If the animation is cancelled, no
                // offset is applied.
                moveBy(x, y);
            }

            @Override
            public void onCancel() {
            }
        });

    }

    @Override
    public void moveMap(double lat, double lon, boolean isAnimator, float x, float y) {
        moveMap(lat, lon, x, y);
    }

    @Override
    public void showPoint(Object point, boolean isShow) {
        if (point != null && point instanceof Marker) {
            ((Marker) point).setVisible(isShow);
        }
    }

    @Override
    public void removePoint(Object point) {
        if (point != null && point instanceof Marker) {
            ((Marker) point).remove();
        }
    }

    @Override
    public Object addPoint(PointInfoBean bean) {
        LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // -1 means unset. The anchor is applied only when both coordinates are given, otherwise
        // the SDK default of bottom centre stays.
        if (bean.getAnchorU() != -1 && bean.getAnchorV() != -1) {
            markerOptions.anchor(bean.getAnchorU(), bean.getAnchorV());
        }
        if (bean.getRotation() != -1) {
            markerOptions.rotation(bean.getRotation());
        }
        // The returned Marker is the handle callers pass back to showPoint, updatePoint,
        // removePoint and the other point methods.
        Marker marker = aMap.addMarker(markerOptions);
        if (marker != null) {
            if (bean.getDefalutIcon() != null) {
                setPointIcon(marker, bean.getDefalutIcon());
            }
        }
        return marker;
    }

    @Override
    public void setPointIcon(Object point, Bitmap bitmap) {
        if (point != null && bitmap != null) {
            ((Marker) point).setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }

    @Override
    public void updatePoint(Object point, PointInfoBean bean) {
        // The position is always replaced. Anchor, rotation and icon change only when the bean
        // sets them, otherwise the old ones remain.
        if (point != null && point instanceof Marker) {
            ((Marker) point).setPosition(new LatLng(bean.getLatitude(), bean.getLongitude()));
            if (bean.getAnchorU() != -1 && bean.getAnchorV() != -1) {
                ((Marker) point).setAnchor(bean.getAnchorU(), bean.getAnchorV());
            }
            if (bean.getRotation() != -1) {
                ((Marker) point).setRotation(bean.getRotation());
            }
            if (bean.getDefalutIcon() != null) {
                ((Marker) point).setIcon(BitmapDescriptorFactory.fromBitmap(bean.getDefalutIcon()));
            }
        }
    }

    @Override
    public void indexPointToTop(Object point) {
        // A z-index of 1000 puts the marker above markers left at the default of 0, but not above
        // any given a higher value.
        if (point != null) {
            ((Marker) point).setZIndex(1000);
        }
    }

    @Override
    public void setZoom(int zoomLevel) {
        // The int is read as a distance and converted first. For example, 300 maps to level 16,
        // which is then clamped and animated with the default duration.
        setZoom(changeDistanceToZoomLevel(zoomLevel), 0);
    }

    private float checkLevel(float level) {
        // Before the map exists both limits are 0, so every level clamps to 0: for example, 25
        // becomes 0.
        float max = maxZoom();
        float min = minZoom();
        if (level > max) {
            level = max;
        }
        if (level < min) {
            level = min;
        }
        return level;
    }

    //偏移动画
    @Override
    public void moveBy(float x, float y) {
        // scrollBy moves the camera by screen pixels, and the 1 ms duration makes the shift
        // effectively instant.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.scrollBy(x, y);
        changeCamera(mCameraUpdate, 1, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public float currentZoom() {
        // Returns the tracked level rather than aMap's camera zoom, so the two can differ after
        // user gestures.
        return mCurrentMapLevel;
    }

    @Override
    public float maxZoom() {
        return aMap == null ? 0 : aMap.getMaxZoomLevel();
    }

    @Override
    public float minZoom() {
        return aMap == null ? 0 : aMap.getMinZoomLevel();
    }

    @Override
    public void setZoom(float level, int delay) {
        // The level is stored before the camera moves so that moveMap reuses it, and clamping
        // keeps the stored value inside the map's range.
        mCurrentMapLevel = level;
        mCurrentMapLevel = checkLevel(mCurrentMapLevel);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(mCurrentMapLevel);
        changeCamera(mCameraUpdate, delay, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void setZoomBy(float level, int delay) {
        // The step is relative to the tracked level: a tracked 15 plus 2 gives 17, before
        // clamping.
        mCurrentMapLevel += level;
        mCurrentMapLevel = checkLevel(mCurrentMapLevel);
        // checkLevel has already clamped the level into [min, max], so this test never returns.
        // Note that zoomBy(level) still moves by the unclamped level, so the camera and
        // mCurrentMapLevel can differ at the limits.
        if (mCurrentMapLevel < minZoom()
                || mCurrentMapLevel > maxZoom()) {
            return;
        }
        CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomBy(level);
        changeCamera(mCameraUpdate, delay, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void changeCamera(CameraUpdate update, int delay, GoogleMap.CancelableCallback callback) {
        // A delay of 0 means the SDK's default animation length. Any other value is the
        // animation's duration in milliseconds, not a wait before it starts.
        if (delay == 0) {
            aMap.animateCamera(update, callback);
        } else {
            aMap.animateCamera(update, delay, callback);
        }
    }

    private void initMapConfig() {
        // When neither location permission is granted, the my-location layer is switched off. When
        // one is granted, the layer is left in its current state, not switched on.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            aMap.setMyLocationEnabled(false);
        }
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setMapToolbarEnabled(false);
    }

    @Override
    public List<Double> getMapCenterLatLng() {
        List<Double> latLng = new ArrayList<>();
        // Each list is [latitude, longitude], and the centre is the camera target.
        LatLng m = aMap.getCameraPosition().target;
        latLng.add(m.latitude);
        latLng.add(m.longitude);
        return latLng;

    }

    @Override
    public List<Double> getMapLeftLatLng() {
        // farLeft is the top-left corner of the visible region, so this method and
        // getMapRightLatLng give the two top corners only.
        LatLng m = aMap.getProjection().getVisibleRegion().farLeft;
        List<Double> latLng = new ArrayList<>();
        latLng.add(m.latitude);
        latLng.add(m.longitude);
        return latLng;
    }

    @Override
    public List<Double> getMapRightLatLng() {
        LatLng m = aMap.getProjection().getVisibleRegion().farRight;
        List<Double> latLng = new ArrayList<>();
        latLng.add(m.latitude);
        latLng.add(m.longitude);
        return latLng;
    }

    @Override
    public Object drawLine(List<PointInfoBean> points, Paint paint) {
        PolylineOptions polylineOptions = new PolylineOptions();
        for (PointInfoBean bean : points) {
            polylineOptions.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
        }
        // Only the stroke width and colour are taken from the Paint, and the SDK reads the width
        // as screen pixels.
        polylineOptions.width(paint.getStrokeWidth())
                .color(paint.getColor());
        return aMap.addPolyline(polylineOptions);
    }

    @Override
    public boolean delLine(Object line) {
        ((Polyline) line).remove();
        // Always reports success after removing the line. The argument must be a Polyline returned
        // by drawLine.
        return true;
    }

    public Point toScreenLocation(double latitude, double longitude) {
        Projection projection = aMap.getProjection();
        // The Point is in pixels, relative to the map view's top-left corner.
        return projection.toScreenLocation(new LatLng(latitude, longitude));
    }

    @Override
    public Point toScreenLocation(double latitude, double longitude, boolean isMap) {
        Projection projection = aMap.getProjection();
        return projection.toScreenLocation(new LatLng(latitude, longitude));
    }

    @Override
    public void onDetachedFromWindow() {
        // After this, initStatus reports 0 and maxZoom and minZoom return 0. Methods that use aMap
        // directly need a newly delivered map first.
        aMap = null;
    }

    @Override
    public Object drawCircle(PointInfoBean bean, float radius, int strokeColor, float With, int fillColor) {
        // The SDK reads the radius in metres. Returns null when the map is not ready or bean is
        // null.
        if (aMap != null && bean != null) {
            Circle circle = aMap.addCircle(new CircleOptions().center(new LatLng(bean.getLatitude(), bean.getLongitude()))
                    .radius(radius).strokeColor(strokeColor).strokeWidth(With).fillColor(fillColor));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
            // Besides the circle, a marker titled with the bean's toString is added at the centre.
            // The marker is kept as the circle's tag, so delCircle removes it with the circle.
            Marker centerMarker = aMap.addMarker(markerOption.title(bean + ""));
            if (circle != null) {
                circle.setTag(centerMarker);
            }
            return circle;
        }
        return null;
    }

    @Override
    public boolean delCircle(Object o) {
        // Anything that drawCircle did not return yields false. Otherwise the centre marker is
        // removed before the circle.
        if (!(o instanceof Circle)) {
            return false;
        }
        Circle c = (Circle) o;
        if (c.getTag() instanceof Marker) {
            ((Marker) c.getTag()).remove();
        }
        c.remove();
        return true;
    }

    /**
     * 将距离换算为缩放等级，距离越小等级越高
     */
    public int changeDistanceToZoomLevel(int distance) {
        // Bounds are checked upward and are inclusive: 20 gives 20, 21 to 50 give 19, 750 gives
        // 15, and 3000 gives 12. Anything above 2000000 gives 2.
        int returnzoom = 0;
        if (distance <= 20) {
            returnzoom = 20;
        } else if (distance <= 50) {
            returnzoom = 19;
        } else if (distance <= 100) {
            returnzoom = 18;
        } else if (distance <= 200) {
            returnzoom = 17;
        } else if (distance <= 500) {
            returnzoom = 16;
        } else if (distance <= 1000) {
            returnzoom = 15;
        } else if (distance <= 2000) {
            returnzoom = 14;
        } else if (distance <= 5000) {
            returnzoom = 12;
        } else if (distance <= 10000) {
            returnzoom = 11;
        } else if (distance <= 20000) {
            returnzoom = 10;
        } else if (distance <= 50000) {
            returnzoom = 9;
        } else if (distance <= 100000) {
            returnzoom = 8;
        } else if (distance <= 200000) {
            returnzoom = 7;
        } else if (distance <= 500000) {
            returnzoom = 6;
        } else if (distance <= 1000000) {
            returnzoom = 5;
        } else if (distance <= 2000000) {
            returnzoom = 4;
        } else {
            returnzoom = 2;
        }
        return returnzoom;
    }
}
