/*
 * Abstract contract for a location backend: init prepares it, getLocationData reports fixes
 * through ILocationResult's success or failure callbacks, and releaseLocation stops it.
 */
package com.hd.location;

import android.app.Activity;

import com.hd.location.entity.LocationBean;

public abstract class LocationInterface {

    public abstract void init(Activity context);

    public abstract void getLocationData(Activity context, ILocationResult iLocationResult);

    public abstract void releaseLocation();

    public interface ILocationResult {
        void onSuccess(LocationBean locationBean);

        void onFail(int code, String msg);
    }
}
