/*
 * Contract for contact-related calls: implementations get the activity-result LiveData along with
 * the activity and request, and reply through the returned LiveData.
 */
package com.hd.webcontainer.datamodel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;

/**
 * 描述：联系人相关api
 */

public interface IDataModelContacts {
    MutableLiveData<JsBean> getContacts(MutableLiveData<ActResultBean> mActResultBeanMutableLiveData, AppCompatActivity context, JsBean jsBean);
}
