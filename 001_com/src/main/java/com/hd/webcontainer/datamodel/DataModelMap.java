/*
 * Serves location requests from the web container. The first handleLocation asks for fine location
 * through RxPermissions, resolves a position with LocationResolver and posts a success or failure
 * bean on the instance's LiveData, retrying once when a remote flag allows it. The callback-style
 * handleLocation asks for fine and coarse location together and answers through CallbackInterface,
 * using a location built from RpcService.mDeviceInfo as fallback. The four-argument overload only
 * registers forever-observers that detach on their first value.
 */
package com.hd.webcontainer.datamodel;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chaos.lib_common.utils.ValidateUtils;

import com.chaos.lib_common.utils.FirebaseHelper;
import com.chaos.rpc.RpcService;
import com.hd.location.LocationResolver;
import com.hd.location.entity.LocationBean;
import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.model.JsBeanFactory;
import com.hd.webcontainer.model.PermissionsResultBean;
import com.hd.webcontainer.viewmodel.H5ContainerViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class DataModelMap implements IDataModelMap {

    private MutableLiveData<JsBean> mutableLiveData = new MutableLiveData<JsBean>();
    /**
     * Kept in a field so the shared observers can remove themselves from the LiveData they were
     * attached to; each handleLocation call overwrites it.
     */
    private MutableLiveData<ActResultBean> mActResultBeanMutableLiveData;
    private MutableLiveData<PermissionsResultBean> mPermissionsResultBeanMutableLiveData;
    private RequestPermissionCallback mLocationRequestCallback;
    /**
     * Set only by the four-argument overload.
     */
    AppCompatActivity activity;

    public DataModelMap(RequestPermissionCallback callback) {
        mLocationRequestCallback = callback;
    }

    @Override
    public MutableLiveData<JsBean> handleLocation(MutableLiveData<ActResultBean> mutableLiveDataActResult, AppCompatActivity activity, JsBean jsBean) {
        mActResultBeanMutableLiveData = mutableLiveDataActResult;
        // Returns the LiveData with nothing posted when the activity or the result LiveData is
        // missing.
        if (activity == null || mutableLiveDataActResult == null
                || onActReslutObserver == null) {
            return mutableLiveData;
        }

        // observeForever must run on the main thread, hence runOnUiThread; the observer detaches
        // on the first value it sees, including a value the LiveData already holds.
        activity.runOnUiThread(() ->
                {
                    mActResultBeanMutableLiveData.observeForever(onActReslutObserver);
                }
        );

        activity.runOnUiThread(() ->
                {
                    if (mLocationRequestCallback != null) {
                        mLocationRequestCallback.request(Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                }
        );
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    // Runs once for the single requested permission; the UI hook's result() is
                    // queued before the outcome is handled.
                    activity.runOnUiThread(() ->
                            {
                                if (mLocationRequestCallback != null) {
                                    mLocationRequestCallback.result();
                                }
                            }
                    );
                    JsBean.ParamsBean paramsBean = new JsBean.ParamsBean();
                    if (permission.granted) {
                        LocationResolver locationResolver = new LocationResolver();
                        locationResolver.getLocation(activity, true, new LocationResolver
                                .LocationResult() {
                            @Override
                            public void gotLocation(LocationBean locationBean) {
                                // A null bean, or a latitude or longitude that ValidateUtils
                                // rejects, counts as a failed fix.
                                if (locationBean == null || !ValidateUtils.isValidate(locationBean
                                        .getLatitude())
                                        || !ValidateUtils.isValidate(locationBean.getLongitude())) {
                                    try {
                                        // One retry: when the flag read through FirebaseHelper is
                                        // on and mTryAgain is still 0, the counter goes to 1 and
                                        // the whole request runs again, so a second failure falls
                                        // through to the failure bean. The counter is never reset,
                                        // so each instance retries at most once.
                                        if (FirebaseHelper.getInstance().getValue
                                                ("web_location_try_again").asString().equals("on")
                                                && mTryAgain == 0) {
                                            mTryAgain++;
                                            handleLocation
                                                    (mutableLiveDataActResult, activity, jsBean);
                                            return;
                                        }
                                    } catch (Exception e) {

                                    }
                                    // Reached when no retry runs, including when reading the flag
                                    // throws: data is null and success is false.
                                    JsBean jsBean1 = new JsBeanFactory<LocationBean>()
                                        .setData(null)
                                        .setJsBean(jsBean)
                                        .setSuccess(false)
                                        .build();
                                    mutableLiveData.postValue(jsBean1);
                                    return;
                                }
                                JsBean jsBean1 = new JsBeanFactory<LocationBean>()
                                    .setData(locationBean)
                                    .setJsBean(jsBean)
                                    .setSuccess(true)
                                    .build();
                                mutableLiveData.postValue(jsBean1);
                            }
                        }, 2000);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Both denial branches post the original bean with an empty params bean,
                        // so the page gets no location data.
                        jsBean.setParamsBean(paramsBean);
                        mutableLiveData.postValue(jsBean);
                    } else {
                        jsBean.setParamsBean(paramsBean);
                        mutableLiveData.postValue(jsBean);
                    }
                });
        return mutableLiveData;
    }

    @Override
    public MutableLiveData<JsBean> handleLocation(MutableLiveData<ActResultBean> mutableLiveDataActResult, MutableLiveData<PermissionsResultBean> mutableLiveDataPermissionsResult, AppCompatActivity activity, JsBean jsBean) {

        // Only registers observers; nothing is requested or posted, so the returned LiveData gets
        // no value from this call.
        this.activity = activity;
        mActResultBeanMutableLiveData = mutableLiveDataActResult;
        activity.runOnUiThread(() ->
                {
                    // Both observers are shared fields, so each call registers the same instances
                    // again; LiveData accepts a repeated observeForever of the same observer.
                    mActResultBeanMutableLiveData.observeForever(onActReslutObserver);
                }
        );
        mPermissionsResultBeanMutableLiveData = mutableLiveDataPermissionsResult;
        activity.runOnUiThread(() ->
            {
                mPermissionsResultBeanMutableLiveData.observeForever(onPermissResObserver);
            }
        );
        return mutableLiveData;
    }

    /**
     * Detaches itself on its first value and does nothing else, removing itself from whatever
     * LiveData the field holds at that moment.
     */
    private Observer onActReslutObserver = new Observer<ActResultBean>() {

        @Override
        public void onChanged(ActResultBean actResultBean) {

            // 处理完了，不需要继续观察

            mActResultBeanMutableLiveData.removeObserver(onActReslutObserver);

        }
    };
    /**
     * The same one-shot pattern for the permission-result LiveData.
     */
    private Observer onPermissResObserver = new Observer<PermissionsResultBean>() {

        @Override
        public void onChanged(PermissionsResultBean actResultBean) {

            // 处理完了，不需要继续观察

            mPermissionsResultBeanMutableLiveData.removeObserver(onPermissResObserver);

        }
    };

    public Disposable handleLocation(
            final AppCompatActivity activity,
            final JsBean jsBean,
            H5ContainerViewModel.CallbackInterface callbackInterface) {

        // Fallback position parsed from the device info's latitude and longitude strings; a null
        // device info or a non-numeric string gives 0,0.
        LocationBean defaultLocationBean = new LocationBean();
        try {
            defaultLocationBean.setLatitude(Double.parseDouble(RpcService.mDeviceInfo.getLatitude()));
            defaultLocationBean.setLongitude(Double.parseDouble(RpcService.mDeviceInfo.getLongitude()));
        } catch (Exception e){
            defaultLocationBean.setLatitude(0);
            defaultLocationBean.setLongitude(0);
        }
        JsBean.ParamsBean paramsBean = new JsBean.ParamsBean();
        paramsBean.setData(defaultLocationBean);

        // requestEachCombined emits one combined Permission for both names, granted only when both
        // are granted; the returned Disposable lets the caller cancel the subscription.
        return (new RxPermissions(activity)).requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        LocationResolver locationResolver = new LocationResolver();
                        locationResolver.getLocation(activity, true, new LocationResolver.LocationResult() {
                            @Override
                            public void gotLocation(LocationBean locationBean) {
                                // No callback is made once the activity is finishing.
                                if(activity.isFinishing()){
                                    return;
                                }

                                JsBeanFactory<LocationBean> jsBeanFactory = new JsBeanFactory<>();
                                jsBeanFactory.setJsBean(jsBean).setSuccess(true);

                                // A null bean or either coordinate exactly 0 brings in the
                                // fallback, still reported as success; for example latitude 0 with
                                // longitude 104.1 uses the fallback.
                                if(locationBean == null || locationBean.getLatitude() == 0 || locationBean.getLongitude() == 0){
                                    jsBeanFactory.setData(defaultLocationBean);
                                } else{
                                    jsBeanFactory.setData(locationBean);
                                }

                                callbackInterface.callback(jsBeanFactory.build());
                            }
                        }, 4000);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied outcomes answer with the fallback location inside the original
                        // bean, not a bean built by the factory.
                        jsBean.setParamsBean(paramsBean);
                        callbackInterface.callback(jsBean);
                    } else {
                        jsBean.setParamsBean(paramsBean);
                        callbackInterface.callback(jsBean);
                    }
                }, e -> {
                    // The error consumer answers the page the same way, and it keeps a failed
                    // request from reaching RxJava's global error handler.
                    jsBean.setParamsBean(paramsBean);
                    callbackInterface.callback(jsBean);
                });
    }

    /**
     * Retry counter for the first handleLocation; it is only ever incremented.
     */
    int mTryAgain = 0;
}
