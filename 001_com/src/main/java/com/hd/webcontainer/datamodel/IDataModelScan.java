/*
 * Contract for scan calls: scan takes the activity, the request and a ScanCallback. Its hooks
 * report start (which also receives a callback), the result text, cancel, or failure with a
 * message, each with the activity.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.JsBean;

/**
 * 描述：扫码相关api
 */

public interface IDataModelScan {
    MutableLiveData<JsBean> scan(AppCompatActivity context, JsBean jsBean, ScanCallback scanCallback);

    interface ScanCallback {
        void onStart(Activity mContext, ScanCallback scanCallback);

        void onResult(String result,Activity mContext);

        void onCancel(Activity mContext);

        void onFail(String msg,Activity mContext);
    }
}
