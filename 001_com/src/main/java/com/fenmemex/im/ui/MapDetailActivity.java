/*
 * Shows a map for one location passed in by intent extras (title, detail text, latitude,
 * longitude), with a button to get the device's position and one to open an external map app.
 * onCreate reads the extras and wires the buttons. When the map view reports it is ready, its
 * callback sets the map language, recentres on the target and places a target marker; that
 * callback also calls checkLocation. checkLocation either reads the device's last known fix and
 * hands it to addMyLocationMarker, or asks for permission. The permission callbacks route a grant
 * through onGrantedPermission to hasPermissionHandler, which repeats the lookup. The lifecycle
 * overrides pass each activity state on to the map view.
 */
package com.fenmemex.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.fenmemex.im.R;
import com.fenmemex.map.BaseMapView;
import com.fenmemex.map.MapInterface;
import com.fenmemex.map.PointInfoBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import im.manager.ChatManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import top.maxim.im.common.utils.ToastUtil;
import top.maxim.im.common.utils.permissions.PermissionsMgr;
import top.maxim.im.common.utils.permissions.PermissionsResultAction;

@NBSInstrumented
public class MapDetailActivity extends AppCompatActivity {
    /**
     * Gates every Log.d call in this class.
     */
    private static final boolean DEBUG = true;
    private static final String TAG = MapDetailActivity.class.getSimpleName();
    private BaseMapView mBaseMapView;
    private double mMyLat;
    private double mMyLnt;

    private String mAdsTitle;
    private String mAdsDetail;
    /**
     * Target coordinates from the intent extras; both default to 0 when an extra is missing.
     */
    private double mLat;
    private double mLnt;

    /**
     * Opaque handles returned by BaseMapView.addMarker, kept so that an old marker can be removed
     * before a new one is added and markers do not pile up.
     */
    private Object mMarkerMy;
    private Object mMarkerUser;
    /**
     * Request code captured by the permission callbacks and passed back to the handlers; this is
     * the only value they act on.
     */
    private final int TYPE_LOCATION_PERMISSION = 5;

    /**
     * Mean Earth radius in meters (6,371,000), so GetDistance returns meters.
     */
    private static double EARTH_RADIUS = 6.371E06;

    /**
     * The extra keys written here must match the ones onCreate reads, or the target falls back to
     * 0,0 with null texts.
     */
    public static void startActivity(Activity activity, String adsTitle, String adsDetail, double lat, double lnt) {
        Intent intent = new Intent(activity, MapDetailActivity.class);
        intent.putExtra("adsTitle", adsTitle);
        intent.putExtra("adsDetail", adsDetail);
        intent.putExtra("lat", lat);
        intent.putExtra("lnt", lnt);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The instrumentation begin and end calls bracket the whole of onCreate.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_detail);
        mBaseMapView = (BaseMapView) findViewById(R.id.mapview);
        // Only acts once the map view is initialised, because checkLocation can end in setZoom,
        // moveMap and addMarker calls on it.
        findViewById(R.id.igv_location).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (mBaseMapView.isInit()) {
                checkLocation();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        findViewById(R.id.igv_go).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Builds a geo URI with a labelled query, e.g. lat 11.55, lnt 104.92 and title "A B"
            // give "geo:11.55,104.92?q=11.55,104.92(A%20B)".
            Uri uri = Uri.parse("geo:" + mLat + "," + mLnt +
                    "?q=" + mLat + "," + mLnt + "(" + Uri.encode(mAdsTitle) + ")");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Attempt to start an activity that can handle the Intent
            if (mapIntent.resolveActivity(getPackageManager()) == null) { //判断系统中是否有对应地图软件，否，用browser跳转
                Intent intent = new Intent();
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://maps.google.com/maps?mrt=loc&q=" + mLat + "," + mLnt));
                startActivity(intent);
            } else {
                startActivity(mapIntent);
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        findViewById(R.id.left).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
        });
        // The click lambdas read these fields when they run, not when they are created, so
        // assigning them after the listeners are set still works.
        mLat = getIntent().getDoubleExtra("lat", 0d);
        mLnt = getIntent().getDoubleExtra("lnt", 0d);
        mAdsTitle = getIntent().getStringExtra("adsTitle");
        mAdsDetail = getIntent().getStringExtra("adsDetail");
        ((TextView) findViewById(R.id.txt_ads_title)).setText(mAdsTitle);
        ((TextView) findViewById(R.id.txt_ads_des)).setText(mAdsDetail);
        mBaseMapView.initMap(savedInstanceState);
        // Runs once the map reports it is ready. Without permission, checkLocation only starts a
        // request and the zoom is set to 1000 in the meantime. With permission and a last fix,
        // addMyLocationMarker moves the map to the device. moveMap below then recentres on the
        // target, so the target is shown last while the distance-based zoom is kept.
        mBaseMapView.setInitListener(() -> {
            boolean haspermission = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (!haspermission) {
                checkLocation();
                mBaseMapView.setZoom(1000);
            } else {
                checkLocation();
            }
            // Any language tag other than these three leaves the map's language unchanged.
            switch (ChatManager.getInstance().lang) {
                case "zh-CN":
                    mBaseMapView.changeLanguage(MapInterface.Language.CHINESE);
                    break;
                case "en-US":
                    mBaseMapView.changeLanguage(MapInterface.Language.ENGLISH);
                    break;
                case "km-KH":
                    mBaseMapView.changeLanguage(MapInterface.Language.KM);
                    break;
            }
            mBaseMapView.moveMap(mLat, mLnt);

            // Drops a target marker left over from an earlier init so that only one remains.
            if (mMarkerUser != null) {
                mBaseMapView.removeMarker(mMarkerUser);
                mMarkerUser = null;
            }

            mMarkerUser = addMarker(mLat, mLnt, mAdsTitle, R.drawable.mapuser_icon);
        });

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Acts only when both location permissions are held and ChatManager has no
     * mMessageLocationListener. It picks the first enabled provider in the order network, GPS,
     * passive and uses only its cached last fix; no new update is requested. When no provider
     * qualifies or the fix is null, it returns without a marker or message.
     */
    private void checkLocation() {
        boolean haspermission = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (haspermission) {
            if (ChatManager.getInstance().mMessageLocationListener == null) {
                Location location;
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locationManager == null) {
                    return;
                }
                List<String> providers = locationManager.getProviders(true);
                if (providers == null) {
                    ToastUtil.showTextViewPrompt("未插卡,暂不支持");
                    return;
                }
                String locationProvider = "";
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    locationProvider = LocationManager.NETWORK_PROVIDER;
                } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    locationProvider = LocationManager.GPS_PROVIDER;
                } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                    locationProvider = LocationManager.PASSIVE_PROVIDER;
                }
                if (TextUtils.isEmpty(locationProvider)) {
                    return;
                }
                // Returns when neither fine nor coarse location permission is granted, before
                // getLastKnownLocation is called.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                location = locationManager.getLastKnownLocation(locationProvider);
                if (location != null) {
                    final double longitude = location.getLongitude();
                    final double latitude = location.getLatitude();
                    addMyLocationMarker(latitude, longitude);
                }
            }


        } else {
            // Asks only for fine location; onGrantedPermission then requests coarse location
            // separately if it is still missing.
            requestPermissions(TYPE_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Places the device marker and sets the zoom from the distance to the target. The distance in
     * meters is cast to int and passed as the zoom value, e.g. 1234.5678 m gives setZoom(1234).
     */
    private void addMyLocationMarker(double latitude, double longitude) {
        // The argument order is longitude then latitude for each point, with the target as the
        // first point and the device as the second.
        double distance = GetDistance(mLnt, mLat, longitude, latitude);
        if (DEBUG) Log.d("setInitListener", "getDistance:" + distance);
        mBaseMapView.setZoom((int) distance);
        if (mMarkerMy != null) {
            mBaseMapView.removeMarker(mMarkerMy);
            mMarkerMy = null;
        }
        // Centres on the device here; during map init the caller later moves back to the target.
        mBaseMapView.moveMap(latitude, longitude);
        mMarkerMy = addMarker(latitude, longitude, "myLocation", R.drawable.mylocation_icon);
    }

    /**
     * 根据经纬度，返回距离
     *
     * @param recLongitude 接收经度
     * @param recLatitude  接收纬度
     * @param senLongitude 发送经度
     * @param senLatitude  发送纬度
     * @return 距离
     */
    public static double GetDistance(double recLongitude, double recLatitude,
                                     double senLongitude, double senLatitude) {
        // 经纬度（角度）转弧度
        double radiansAY = rad(recLatitude); // A纬弧度
        // Haversine: 2R·asin(√(sin²(Δφ/2) + cosφA·cosφB·sin²(Δλ/2))). Example: two equator points
        // 1° of longitude apart give Δλ = 0.0174533 rad, asin(sin(0.0087266)) = 0.0087266, and 2 ×
        // 0.0087266 × 6,371,000 ≈ 111194.93 m.
        double radiansBY = rad(senLatitude); // B纬弧度
        double radiansXDiff = rad(recLongitude) - rad(senLongitude); // 经度差弧度

        // 半正矢公式求球面距离，弧度乘地球半径（米）
        double result = Math.asin(Math.sqrt(Math.pow(Math.sin((radiansAY - radiansBY) / 2.0), 2.0)
                + Math.cos(radiansAY) * Math.cos(radiansBY) * Math.pow(Math.sin(radiansXDiff / 2.0), 2.0)))
                * 2.0 * EARTH_RADIUS;
        // 单位：米
        result = (double) Math.round(result * 10000) / 10000;
        // Math.round returns a long, so it is cast back to double before dividing; this keeps four
        // decimals, e.g. 111194.926735 becomes 111194.9267.
        return result;
    }

    /**
     * Packs coordinates, the label (stored through setAddress) and a bitmap decoded from the
     * drawable resource into a PointInfoBean; the map view draws it and returns the handle the
     * caller keeps for later removal.
     */
    private Object addMarker(double nlat, double nlon, String point, int drawableid) {
        PointInfoBean pointInfoBean = new PointInfoBean();
        pointInfoBean.setLatitude(nlat);
        pointInfoBean.setLongitude(nlon);
        pointInfoBean.setAddress(point);
        pointInfoBean.setDefalutIcon(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), drawableid));
        return mBaseMapView.addMarker(pointInfoBean);
    }

    /**
     * True only when every permission passed in is granted, according to PermissionsMgr.
     */
    private boolean hasPermission(String... permissions) {
        return PermissionsMgr.getInstance().hasAllPermissions(this, permissions);
    }

    /**
     * Same provider choice as checkLocation, followed by a reverse-geocode of the last fix with
     * Locale.CHINESE and at most one result. The marker is placed only when the joined address
     * lines are non-empty; the address text is used just for that test. An IOException from the
     * geocoder shows a failure toast instead.
     */
    private void sendCurrentLocation() {
        Location location;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        List<String> providers = locationManager.getProviders(true);
        if (providers == null) {
            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
            return;
        }
        String locationProvider = "";
        boolean mEnabled = providers.contains(LocationManager.NETWORK_PROVIDER);
        if (mEnabled) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            locationProvider = LocationManager.PASSIVE_PROVIDER;
        }
        if (TextUtils.isEmpty(locationProvider)) {
            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            final double longitude = location.getLongitude();
            final double latitude = location.getLatitude();
            Geocoder gc = new Geocoder(this, Locale.CHINESE);
            List mapList = null;
            try {
                mapList = gc.getFromLocation(latitude, longitude, 1);
                Address address = (Address) mapList.get(0);
                String addrStr = "";
                int num = address.getMaxAddressLineIndex();
                if (num >= 2) {
                    addrStr = address.getAddressLine(1) + address.getAddressLine(2);
                } else if (num >= 1) {
                    addrStr = address.getAddressLine(0) + address.getAddressLine(1);
                } else if (num >= 0) {
                    addrStr = address.getAddressLine(0);
                }
                if (!TextUtils.isEmpty(addrStr)) {
                    addMyLocationMarker(latitude, longitude);
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showTextViewPrompt("获取位置失败");
            }
        } else {
            ToastUtil.showTextViewPrompt("未插卡,暂不支持");
        }
    }

    /**
     * requestType is captured by the anonymous callback so that the grant and deny handlers know
     * which request the answer belongs to.
     */
    private void requestPermissions(final int requestType, String... permissions) {
        PermissionsMgr.getInstance().requestPermissionsIfNecessaryForResult(this, permissions,
                new PermissionsResultAction() {
                    @Override
                    public void onGranted(List<String> permission) {
                        if (DEBUG) Log.d(TAG, "Permission is Granted:" + permission);
                        onGrantedPermission(requestType, permission);
                    }

                    @Override
                    public void onDenied(List<String> permission) {
                        if (DEBUG) Log.d(TAG, "Permission is Denied" + permission);
                        onDeniedPermission(requestType, permission);
                    }
                });
    }

    /**
     * Shows one toast for each denied location permission, so denying both fine and coarse gives
     * two toasts.
     */
    private void onDeniedPermission(int requestType, List<String> permission) {
        if (permission != null && permission.size() != 0) {
            for (String strPermission : permission) {
                switch (strPermission) {
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                        if (requestType == TYPE_LOCATION_PERMISSION) {
                            ToastUtil.showTextViewPrompt(getString(R.string.location_fail_check_permission));
                        }
                        break;
                }
            }
        }
    }

    /**
     * A fine grant goes on to the location lookup only if coarse is already held, and otherwise
     * chains a coarse request; a coarse grant goes on directly. When both arrive in one list the
     * handler runs twice, and the marker removal in addMyLocationMarker keeps just one device
     * marker.
     */
    private void onGrantedPermission(int requestType, List<String> permission) {
        if (permission != null && permission.size() != 0) {
            for (String strPermission : permission) {
                switch (strPermission) {
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            hasPermissionHandler(requestType);
                        } else {
                            requestPermissions(requestType, Manifest.permission.ACCESS_COARSE_LOCATION);
                        }
                        break;
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                        hasPermissionHandler(requestType);
                        break;
                }
            }
        }
    }

    /**
     * Checks only coarse permission, unlike checkLocation, which needs both. The lookup below
     * accepts either fine or coarse before reading the last fix. Like checkLocation, it skips
     * everything while ChatManager holds a location listener.
     */
    private void hasPermissionHandler(int requestType) {
        if (requestType == TYPE_LOCATION_PERMISSION) {
            boolean haspermission = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (haspermission) {
                if (ChatManager.getInstance().mMessageLocationListener == null) {
                    Location location;
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (locationManager == null) {
                        return;
                    }
                    List<String> providers = locationManager.getProviders(true);
                    if (providers == null) {
                        ToastUtil.showTextViewPrompt("未插卡,暂不支持");
                        return;
                    }
                    String locationProvider = "";
                    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        locationProvider = LocationManager.NETWORK_PROVIDER;
                    } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        locationProvider = LocationManager.GPS_PROVIDER;
                    } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                        locationProvider = LocationManager.PASSIVE_PROVIDER;
                    }
                    // If no provider is usable or there is no last known fix, no marker is placed,
                    // as in checkLocation.
                    double longitude = 0d;
                    // These zeros are never used for a marker; addMyLocationMarker runs only with
                    // a real fix.
                    double latitude = 0d;
                    if (!TextUtils.isEmpty(locationProvider)
                            && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    )) {
                        location = locationManager.getLastKnownLocation(locationProvider);
                        if (location != null) {
                            longitude = location.getLongitude();
                            latitude = location.getLatitude();
                            addMyLocationMarker(latitude, longitude);
                        }
                    }
                }
            } else {
                requestPermissions(requestType, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }
    }

    /**
     * Each lifecycle override forwards the matching state to the map view. Resume and start
     * forward after super, while pause and destroy forward before super.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        mBaseMapView.activityStatus(MapInterface.ActivityStatus.ONRESUME);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        mBaseMapView.activityStatus(MapInterface.ActivityStatus.ONPAUSE);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBaseMapView.activityStatus(MapInterface.ActivityStatus.ONDESTROY);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        mBaseMapView.activityStatus(MapInterface.ActivityStatus.ONSTART);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported to instrumentation first, then to the framework, and only then to the
        // map view.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        mBaseMapView.activityStatus(MapInterface.ActivityStatus.ONSTOP);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets the map view react to the system's low-memory signal after the framework handles
        // it.
        mBaseMapView.activityStatus(MapInterface.ActivityStatus.ONLOWMEMORY);
    }


    /**
     * 转化为弧度(rad)
     */
    private static double rad(double d) {
        // Degrees to radians, e.g. 180 gives π and 1 gives about 0.0174533.
        return d * Math.PI / 180.0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event is reported to the gesture instrumentation before normal dispatch, and
        // the framework's result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code, then defers to the default key handling and returns its result.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Instrumentation calls bracket the framework restart, the same way they bracket onCreate,
        // onStart and onResume.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

}
