/*
 * Contract for shake-related calls, answered through the returned LiveData of JsBean.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.JsBean;

/**
 * 描述：摇一摇相关api
 */

public interface IDataModelShake {
    MutableLiveData<JsBean> shake(Activity context, JsBean jsBean);
}
