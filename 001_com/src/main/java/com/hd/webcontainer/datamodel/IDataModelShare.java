/*
 * Contract for share calls: it is given the activity-result stream, the activity and the request,
 * and returns LiveData for the reply.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;

/**
 * 描述：分享相关api
 */

public interface IDataModelShare {
    MutableLiveData<JsBean> share(MutableLiveData<ActResultBean> mActResultBeanMutableLiveData, Activity context, JsBean jsBean);
}
