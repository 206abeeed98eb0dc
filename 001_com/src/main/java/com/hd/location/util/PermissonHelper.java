/*
 * Wraps the fine-location runtime permission check and request behind one lazily created shared
 * instance. A caller registers a PermissonResult callback and calls requestLocation. When the
 * permission is already held, onSuccess fires at once. Otherwise the caller must forward the
 * activity's result to onActivityResult so the request code can be matched and onSuccess or onFail
 * fired.
 */
package com.hd.location.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class PermissonHelper {


    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 33;
    private static PermissonHelper mInstance = null;

    /**
     * Lazily creates the shared instance on first call, so the callback set through it is seen by
     * every caller of getInstance.
     */
    public static PermissonHelper getInstance() {
        if (mInstance == null) {
            mInstance = new PermissonHelper();
        }

        return mInstance;

    }

    public boolean hasPermissonGps(Context context) {
        return ContextCompat
                .checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED;
    }

    public void requestLocation(Context context) {
        if (ContextCompat
                .checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            if (mPermissonResult != null) {
                mPermissonResult.onSuccess();
            }
        } else {
            // Casts the context to Activity, so a non-Activity context throws ClassCastException
            // here; the answer comes back through onActivityResult with request code 33.
            ActivityCompat.requestPermissions(((Activity) context),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }


    private PermissonHelper.PermissonResult mPermissonResult;

    public void setReslutCallBack(PermissonHelper.PermissonResult callBack) {
        this.mPermissonResult = callBack;
    }

    public void onActivityResult(Context context, int requestCode) {

        // Re-reads the permission state instead of taking it from grant results; a result with any
        // other request code fires neither callback.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            if (hasPermissonGps(context)) {
                if (mPermissonResult != null) {
                    mPermissonResult.onSuccess();
                }
            } else {
                if (mPermissonResult != null) {
                    mPermissonResult.onFail();
                }
            }
        }
    }


    public interface PermissonResult {
        public void onSuccess();
        public void onFail();
    }

}
