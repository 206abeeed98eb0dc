/*
 * Single entry point for plugins, implemented by H5Plugin. handle takes the activity-result
 * stream, the activity and the request, and returns LiveData for the reply.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;

/**
 * 插件扩展
 */

public interface IDataModelPlugin {

    MutableLiveData<JsBean> handle(MutableLiveData<ActResultBean> mActResultBeanMutableLiveData, Activity activity, JsBean jsBean);
}
