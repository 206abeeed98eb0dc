/*
 * Turns the shared location backend into a single request with a timeout. getLocation stores the
 * caller's LocationResult, asks the backend for data, and schedules a Timer that, after timeout
 * ms, posts to a Handler whose callback delivers a fallback. Success, failure, timeout and
 * destruction of the owning Activity or Fragment view all act on the shared locationResult field.
 * Success and destroy null it afterwards, and timeout does so when mSingleUpdate is true, so later
 * paths skip an answered caller. A non-empty mMockLocationString overrides the delivered
 * coordinates, and the static allAppLocationResult also receives fixes.
 */
package com.hd.location;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hd.location.entity.LocationBean;

import java.util.Timer;
import java.util.TimerTask;

public class LocationResolver {

    /**
     * Replaced on each getLocation call. The callbacks read this field when they run, so they
     * cancel the most recently scheduled timer.
     */
    private Timer timer;
    /**
     * The caller still waiting for an answer; null means nothing is pending.
     */
    private LocationResult locationResult;
    /**
     * prepare resets this to true, and onSuccess copies the caller's singleUpdate into it. The
     * timeout reports only while it is true.
     */
    private Boolean mSingleUpdate = true;
    /**
     * Holds "longitude,latitude". When non-empty, it replaces real coordinates: "116.4,39.9"
     * yields longitude 116.4 and latitude 39.9, and address fields are lost because a fresh bean
     * is built.
     */
    public static String mMockLocationString = "";
    /**
     * Static listener that also receives each successful fix, and the mock fix on failure.
     */
    public static LocationResult allAppLocationResult = null;

    /**
     * Handler(Callback) binds to the calling thread's Looper, so getLocation must run on a thread
     * that has one. The timeout is then delivered back on that thread.
     */
    public void prepare() {
        locationTimeoutHandler = new Handler(locationTimeoutCallback);
        mSingleUpdate = true;
    }

    public synchronized boolean getLocation(Activity context, Boolean singleUpdate, LocationResult result,
                                            int timeout) {
        prepare();
        this.locationResult = result;
        // The backend rebuilds its SDK client on every call, so each getLocation starts a fresh
        // request.
        HdLocation.getInstance().mLocation.getLocationData(context, new LocationInterface.ILocationResult() {

            @Override
            public void onSuccess(LocationBean locationBean) {
                // Cancels the pending timeout so it cannot answer again after this fix.
                timer.cancel();
                mSingleUpdate = singleUpdate;
                if (locationResult != null) {
                    try {
                        // Parsing stops at the first error. For "116.4", longitude is set, then
                        // index 1 throws, so latitude keeps the bean's default.
                        if (mMockLocationString != null && !mMockLocationString.isEmpty()) {
                            LocationBean ret = new LocationBean();
                            try {
                                ret.setLongitude(Double.parseDouble(mMockLocationString.split(",")[0]));
                                ret.setLatitude(Double.parseDouble(mMockLocationString.split(",")[1]));
                            } catch (Exception e) {

                            }
                            locationBean = ret;
                        }
                    } catch (Exception e) {
                    }
                    locationResult.gotLocation(locationBean);
                    // Cleared after delivery so the timeout and destroy paths skip this caller.
                    locationResult = null;
                }
                // Runs even when no caller was waiting. In that case it receives the unmocked fix,
                // because the mock swap happens only inside the branch above.
                if (allAppLocationResult != null) {
                    allAppLocationResult.gotLocation(locationBean);
                }
                // Stops the SDK client after the first fix; otherwise it would keep reporting
                // every second.
                HdLocation.getInstance().mLocation.releaseLocation();
            }

            @Override
            public void onFail(int code, String msg) {
                timer.cancel();
                if (locationResult != null) {
                    // With a mock string set, a failure still produces a fix built from it, and
                    // the global listener receives the same bean.
                    if (mMockLocationString != null && !mMockLocationString.isEmpty()) {
                        try {
                            LocationBean ret = new LocationBean();
                            ret.setLongitude(Double.parseDouble(mMockLocationString.split(",")[0]));
                            ret.setLatitude(Double.parseDouble(mMockLocationString.split(",")[1]));
                            locationResult.gotLocation(ret);
                            if (allAppLocationResult != null) {
                                allAppLocationResult.gotLocation(ret);
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        locationResult.gotLocation(null);
                    }
                    HdLocation.getInstance().mLocation.releaseLocation();
                }
            }
        });
        // The task only posts an empty message. The timeout work itself runs in
        // locationTimeoutCallback on the handler's thread.
        timer = new Timer();
        GetLastLocationTask task = new GetLastLocationTask();
        timer.schedule(task, timeout);
        try {
            // Activity.registerActivityLifecycleCallbacks exists only from API 29. Below that, no
            // destroy hook is set, and only success, failure or timeout end the request.
            if (Build.VERSION.SDK_INT >= 29) {
                context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                    @Override
                    public void onActivityStarted(Activity arg0) {
                    }

                    @Override
                    public void onActivityStopped(Activity arg0) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity arg0, Bundle arg1) {
                    }

                    @Override
                    public void onActivityResumed(Activity arg0) {
                    }

                    @Override
                    public void onActivityPaused(Activity arg0) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity arg0) {
                        // Destruction answers a still-pending caller with null and stops the SDK
                        // client. The callback unregisters itself so it runs once.
                        if (arg0 == context) {
                            context.unregisterActivityLifecycleCallbacks(this);
                            timer.cancel();
                            if (locationResult != null) {
                                locationResult.gotLocation(null);
                                HdLocation.getInstance().mLocation.releaseLocation();
                            }
                            // set to null, indicating we were already called
                            locationResult = null;
                        }
                    }

                    @Override
                    public void onActivityCreated(Activity arg0, Bundle arg1) {
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Same flow keyed to a Fragment: the backend gets the host activity, and ON_DESTROY of the
     * view lifecycle takes the role of activity destruction. Here a failure whose mock string
     * cannot be parsed still answers null.
     */
    public synchronized boolean getLocation(Fragment context, Boolean singleUpdate, LocationResult result,
                                            int timeout) {
        prepare();
        this.locationResult = result;
        HdLocation.getInstance().mLocation.getLocationData(context.getActivity(), new LocationInterface.ILocationResult() {

            @Override
            public void onSuccess(LocationBean locationBean) {
                timer.cancel();
                mSingleUpdate = singleUpdate;
                if (locationResult != null) {
                    try {
                        if (mMockLocationString != null && !mMockLocationString.isEmpty()) {
                            LocationBean ret = new LocationBean();
                            try {
                                ret.setLongitude(Double.parseDouble(mMockLocationString.split(",")[0]));
                                ret.setLatitude(Double.parseDouble(mMockLocationString.split(",")[1]));
                            } catch (Exception e) {

                            }
                            locationBean = ret;
                        }
                    } catch (Exception e) {
                    }
                    locationResult.gotLocation(locationBean);
                    locationResult = null;
                }
                if (allAppLocationResult != null) {
                    allAppLocationResult.gotLocation(locationBean);
                }
                HdLocation.getInstance().mLocation.releaseLocation();
            }

            @Override
            public void onFail(int code, String msg) {
                timer.cancel();
                if (locationResult != null) {
                    try {
                        if (mMockLocationString != null && !mMockLocationString.isEmpty()) {
                            LocationBean ret = new LocationBean();
                            ret.setLongitude(Double.parseDouble(mMockLocationString.split(",")[0]));
                            ret.setLatitude(Double.parseDouble(mMockLocationString.split(",")[1]));
                            locationResult.gotLocation(ret);
                            if (allAppLocationResult != null) {
                                allAppLocationResult.gotLocation(ret);
                            }
                        } else {
                            locationResult.gotLocation(null);
                        }
                    } catch (Exception e) {
                        locationResult.gotLocation(null);
                    }
                    HdLocation.getInstance().mLocation.releaseLocation();
                }
            }
        });
        timer = new Timer();
        GetLastLocationTask task = new GetLastLocationTask();
        timer.schedule(task, timeout);
        try {
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view.
            // The catch then leaves the request without a destroy hook.
            context.getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        timer.cancel();
                        if (locationResult != null) {
                            locationResult.gotLocation(null);
                            HdLocation.getInstance().mLocation.releaseLocation();
                        }
                        locationResult = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Receives null when nothing usable arrived: a failure without a mock, a timeout without a
     * mock, or the owner being destroyed.
     */
    public abstract static class LocationResult {
        public abstract void gotLocation(LocationBean location);
    }

    /**
     * Runs on the handler's thread. It stops the SDK client first, whatever state the request is
     * in, then answers a pending caller.
     */
    private final android.os.Handler.Callback locationTimeoutCallback = new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            locationTimeoutFunc();
            return true;
        }

        private void locationTimeoutFunc() {
            HdLocation.getInstance().mLocation.releaseLocation();
            // return null location as LocationResult in case nothing
            //  was found.
            if (locationResult != null) {
                // prepare sets this true for every new request, so the timeout answers unless
                // onSuccess has since stored a false singleUpdate.
                if (mSingleUpdate) {
                    try {
                        // "116.4,39.9" delivers that fix. "116.4" alone throws on index 1, and the
                        // caller gets null instead.
                        if (mMockLocationString != null && !mMockLocationString.isEmpty()) {
                            LocationBean ret = new LocationBean();
                            ret.setLongitude(Double.parseDouble(mMockLocationString.split(",")[0]));
                            ret.setLatitude(Double.parseDouble(mMockLocationString.split(",")[1]));
                            locationResult.gotLocation(ret);
                        } else {
                            locationResult.gotLocation(null);
                        }
                    } catch (Exception e) {
                        locationResult.gotLocation(null);
                    }
                    locationResult = null;
                }
            }
        }

    };

    /**
     * Created in prepare. GetLastLocationTask dereferences it, so prepare must run before any
     * timer is scheduled.
     */
    private Handler locationTimeoutHandler;

    private class GetLastLocationTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread, so it only hands off to the handler rather than
            // touching shared state directly.
            locationTimeoutHandler.sendEmptyMessage(0);
        }
    }

}
