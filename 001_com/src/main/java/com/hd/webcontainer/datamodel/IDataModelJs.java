package com.hd.webcontainer.datamodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

/**
 * 描述：Js相关api
 */

public interface IDataModelJs {
    /**
     * 注入js
     */
    MutableLiveData<String> callbackInjection(Context context);

    /**
     * 注入js
     */
    MutableLiveData<String> loadJs();

    /**
     * 添加js回调
     *
     * @param interfaceUrl        需要监听属性的host path
     * @param javascriptCallBacks 属性名字
     */
    MutableLiveData<String> setCallBack(String interfaceUrl, String javascriptCallBacks);


}
