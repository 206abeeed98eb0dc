/*
 * Contract for input-related calls, answered through the returned LiveData of JsBean.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.JsBean;

/**
 * 描述：输入相关api
 */

public interface IDataModelInput {
    MutableLiveData<JsBean> input(Activity context, JsBean jsBean);
}
