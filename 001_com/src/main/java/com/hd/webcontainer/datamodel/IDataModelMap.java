/*
 * Contract for location calls, in two overloads that both return LiveData for the reply. One gets
 * only the activity-result LiveData with the activity and request. The other also gets a LiveData
 * of permission results.
 */
package com.hd.webcontainer.datamodel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.model.PermissionsResultBean;

/**
 * 描述：地图相关api
 */

public interface IDataModelMap {
    MutableLiveData<JsBean> handleLocation(MutableLiveData<ActResultBean> mActResultBeanMutableLiveData, AppCompatActivity activity, JsBean jsBean);
    MutableLiveData<JsBean> handleLocation(MutableLiveData<ActResultBean> mActResultBeanMutableLiveData, MutableLiveData<PermissionsResultBean> mPermissionsResultBeanMutableLiveData, AppCompatActivity activity, JsBean jsBean);
}
