/*
 * Runs a code scan for the web page after asking for the camera permission. It answers through one
 * LiveData by putting a ParamsBean into the request JsBean: code "0" with the scanned text, "-1"
 * on cancel, or "-3" on failure. With no callback, the built-in scan screen is opened. With a
 * callback, the caller starts its own scanner and reports back through a wrapper that writes the
 * replies.
 */
package com.hd.webcontainer.datamodel;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import cn.bingoogolapple.qrcode.zxing.CodeScanActivity;

import com.fenmemex.app.android.commons.util.PermissionsUtil;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.model.ScanBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class DataModelScan implements IDataModelScan {
    private String TAG = "DataModelScan";
    private MutableLiveData<JsBean> mutableLiveData = new MutableLiveData<>();
    private IDataModelScan.ScanCallback mCallbackOutput;

    @Override
    public MutableLiveData<JsBean> scan(AppCompatActivity activity, JsBean jsBean, ScanCallback callback) {

        if (callback != null) {
            // Wrapper passed to the caller's onStart. The scanner the caller runs reports through
            // it, and each outcome writes the matching code into the request and posts it.
            mCallbackOutput = new ScanCallback() {

                @Override
                public void onStart(Activity activity, ScanCallback callback) {
                    onScanStart(activity, jsBean);
                }

                @Override
                public void onResult(String resultStr, Activity activity) {
                    onScanResult(resultStr, jsBean);
                }

                @Override
                public void onFail(String message, Activity activity) {
                    JsBean.ParamsBean paramsBean = new JsBean.ParamsBean<>();
                    paramsBean.setCode("-3");
                    paramsBean.setMsg(jsBean.getAction() + "::failed");
                    paramsBean.setData(new ScanBean());
                    jsBean.setParamsBean(paramsBean);
                    mutableLiveData.postValue(jsBean);
                }

                @Override
                public void onCancel(Activity activity) {
                    JsBean.ParamsBean paramsBean = new JsBean.ParamsBean<>();
                    paramsBean.setCode("-1");
                    paramsBean.setMsg(jsBean.getAction() + "::cancel");
                    paramsBean.setData(new ScanBean());
                    jsBean.setParamsBean(paramsBean);
                    mutableLiveData.postValue(jsBean);
                }
            };
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one Permission per requested permission, here only CAMERA. A refusal
        // that can still be asked again posts the request with an empty ParamsBean. A permanent
        // refusal opens the settings screen first and then posts the same empty answer.
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
            if (permission.granted) {
                if (callback != null) {
                    callback.onStart(activity, mCallbackOutput);
                } else {
                    onScanStart(activity, jsBean);
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                jsBean.setParamsBean(new JsBean.ParamsBean<>());
                mutableLiveData.postValue(jsBean);
            } else {
                PermissionsUtil.goToSet(activity);
                jsBean.setParamsBean(new JsBean.ParamsBean<>());
                mutableLiveData.postValue(jsBean);
            }
        });

        return mutableLiveData;
    }

    private void onScanStart(Activity resultResolver, JsBean jsBean) {
        Bundle bundle = new Bundle();
        bundle.putString(CodeScanActivity.SCAN_TITLE, "scan");
        // Once a code is read, the scan screen stops and closes itself before the result is
        // posted.
        CodeScanActivity.startScan(resultResolver, bundle, (resultStr, resultActivity) -> {
            resultActivity.autoStop();
            resultActivity.finish();
            onScanResult(resultStr, jsBean);
        });
    }

    /**
     * Replaces the request's ParamsBean and posts the same JsBean object, so the page receives the
     * action name with "::ok" and the scanned text.
     */
    private void onScanResult(String resultStr, JsBean jsBean) {
        JsBean.ParamsBean paramsBean = new JsBean.ParamsBean<>();
        paramsBean.setCode("0");
        paramsBean.setMsg(jsBean.getAction() + "::ok");
        ScanBean scanBean = new ScanBean();
        scanBean.setResultStr(resultStr);
        paramsBean.setData(scanBean);
        jsBean.setParamsBean(paramsBean);
        mutableLiveData.postValue(jsBean);
    }
}
