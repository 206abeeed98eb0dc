/*
 * Waits for a shake of the phone through ShakeUtil, then answers the web page's request with code
 * "0", the action name plus "::ok", and a short description.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.fenmemex.app.android.commons.util.ShakeUtil;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.model.ShakeBean;

public class DataModelShake implements IDataModelShake {
    private MutableLiveData<JsBean> mutableLiveData = new MutableLiveData<>();

    @Override
    public MutableLiveData<JsBean> shake(Activity activity, JsBean jsBean) {
        ShakeUtil mShakeManager = new ShakeUtil(activity);
        mShakeManager.onResume();
        mShakeManager.setOnShakeListener(() -> {
            // The page is answered once, so the sensor is let go at the first shake.
            mShakeManager.onPause();
            JsBean.ParamsBean paramsBean = new JsBean.ParamsBean<>();
            paramsBean.setCode("0");
            paramsBean.setMsg(jsBean.getAction() + "::ok");
            ShakeBean scanBean = new ShakeBean();
            scanBean.setDesc("phone shaked");
            paramsBean.setData(scanBean);
            jsBean.setParamsBean(paramsBean);
            mutableLiveData.postValue(jsBean);
        });
        // Returned before any shake happens. The reply arrives later through postValue, which
        // hands it to observers on the main thread.
        return mutableLiveData;
    }
}
