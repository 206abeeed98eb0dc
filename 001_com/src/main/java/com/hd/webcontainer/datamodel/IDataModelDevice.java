/*
 * Contract for device-related calls: given the activity and request, it returns LiveData that
 * carries the reply.
 */
package com.hd.webcontainer.datamodel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.JsBean;

/**
 * 描述：设备相关api
 */

public interface IDataModelDevice {
    MutableLiveData<JsBean> deviceInfo(AppCompatActivity context, JsBean jsBean);
}
