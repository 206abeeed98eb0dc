/*
 * Builds a DeviceInfo for the given activity, sets its device id and the terminal type android,
 * and posts it as a success bean on a LiveData owned by the instance.
 */
package com.hd.webcontainer.datamodel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.chaos.rpc.utils.DeviceUtils;
import com.fenmemex.app.android.commons.entity.DeviceInfo;
import com.hd.webcontainer.model.JsBean;

public class DataModelDevice implements IDataModelDevice {

    private MutableLiveData<JsBean> mutableLiveData = new MutableLiveData<JsBean>();

    @Override
    public MutableLiveData<JsBean> deviceInfo(AppCompatActivity activity, JsBean jsBean) {
        // A null or destroyed activity gets the LiveData back with nothing posted, so observers
        // see no new value.
        if (activity == null || activity.isDestroyed()) {
            return mutableLiveData;
        }
        DeviceInfo deviceInfo = DeviceInfo.create(activity,"","");
        deviceInfo.setDeviceld(DeviceUtils.getDeviceId(activity));
        deviceInfo.setTermType("android");
        JsBean.ParamsBean paramsBean = new JsBean.ParamsBean<DeviceInfo>();
        paramsBean.setCode("0");
        paramsBean.setMsg(jsBean.getAction() + "::ok");
        paramsBean.setData(deviceInfo);
        jsBean.setParamsBean(paramsBean);
        mutableLiveData.postValue(jsBean);
        return mutableLiveData;
    }

}
