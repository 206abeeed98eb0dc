/*
 * Contract for image-related calls. handlePhoto gets the activity-result stream, activity and
 * request and replies through LiveData; remover is a separate call with no arguments.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;

/**
 * 描述：图片相关api
 */

public interface IDataModelPhoto {

    void remover();

    MutableLiveData<JsBean> handlePhoto(MutableLiveData<ActResultBean> mActResultBeanMutableLiveData, Activity activity, JsBean jsBean);
}
