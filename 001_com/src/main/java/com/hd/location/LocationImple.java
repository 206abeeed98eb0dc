/*
 * Drives the Baidu location SDK. init first checks GPS permission, then replaces any earlier
 * client with a fresh LocationClient that requests high-accuracy gcj02 fixes every second, and
 * starts it. getLocationData calls init and attaches one listener that copies each fix into a
 * LocationBean and passes it to the caller's onSuccess. The client and the single registered
 * listener are shared state among the three methods. releaseLocation detaches that listener and
 * stops the client, so the expected order is getLocationData, then releaseLocation.
 */
package com.hd.location;

import android.app.Activity;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hd.location.entity.LocationBean;
import com.hd.location.util.PermissonHelper;

public class LocationImple extends LocationInterface {
    private LocationClient mLocationClient;
    private BDAbstractLocationListener lastListener;

    @Override
    public void init(Activity context) {
        // Without GPS permission init returns here and leaves any earlier client in place, so
        // getLocationData stops only when no client was ever built.
        if (!PermissonHelper.getInstance().hasPermissonGps(context)) {
            return;
        }
        // Stops the previous client and drops its listener before the field is overwritten, so an
        // old client is not left running beside the new one.
        releaseLocation();
        mLocationClient = new LocationClient(context.getApplicationContext());
        Log.d("LocationImple", "biaduLocation sdkVersion:" + mLocationClient.getVersion());
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
        locationOption.setCoorType("gcj02");//gcj02火星坐标系；bd09ll百度经纬度坐标系；bd09墨卡托坐标系
        locationOption.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
        locationOption.setIsNeedAddress(true);//可选，设置是否需要地址信息
        locationOption.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        locationOption.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
        locationOption.setLocationNotify(true);//可选，设置是否当gps有效时按照1S1次频率输出GPS结果
        locationOption.setIgnoreKillProcess(true);//可选，设置是否在stop的时候杀死定位SDK的进程
        locationOption.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        locationOption.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        locationOption.SetIgnoreCacheException(false);
        locationOption.setOpenGps(true);//可选，设置是否开启Gps定位
        locationOption.setIsNeedAltitude(false);//可选，设置定位时是否需要海拔信息
        locationOption.setOpenAutoNotifyMode();//可选，开启自动回调位置模式
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);//可选，自定义自动回调的间隔、最小距离和灵敏度
        mLocationClient.setLocOption(locationOption);
        //定位开始
        mLocationClient.start();
    }

    @Override
    public void getLocationData(Activity context, ILocationResult iLocationResult) {
        // init normally runs releaseLocation, which clears lastListener. The check below matters
        // only when init returned early and an older client and listener survive.
        init(context);
        if(mLocationClient == null){
            return;
        }
        if(lastListener != null){
            mLocationClient.unRegisterLocationListener(lastListener);
        }
        // The listener is kept so it can be unregistered later. With a 1000 ms scan span, it can
        // fire repeatedly until releaseLocation runs.
        mLocationClient.registerLocationListener(lastListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                saveLocationInfo(location, iLocationResult);
            }
        });
    }

    @Override
    public void releaseLocation() {
        if(mLocationClient == null){
            return;
        }
        if(lastListener != null){
            mLocationClient.unRegisterLocationListener(lastListener);
        }
        lastListener = null;
        mLocationClient.stop();
    }

    /**
     * Reads only the address fields and coordinates. Nothing in this class ever calls onFail, so
     * failures reach the caller only through a timeout elsewhere.
     */
    private void saveLocationInfo(BDLocation location, ILocationResult iLocationResult) {
        LocationBean locationBean = new LocationBean();
        locationBean.setAddress(location.getAddress().address);
        locationBean.setCity(location.getAddress().city);
        locationBean.setCountry(location.getAddress().country);
        locationBean.setProvince(location.getAddress().province);
        locationBean.setLatitude(location.getLatitude());
        locationBean.setLongitude(location.getLongitude());
        iLocationResult.onSuccess(locationBean);

    }
}
