/*
 * Contract for common calls: it takes a JsBean and returns LiveData that carries the reply.
 */
package com.hd.webcontainer.datamodel;

import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.JsBean;

/**
 * 描述：公用相关api
 */

public interface IDataModelCommons {
    MutableLiveData<JsBean> commons(JsBean jsBean);
}
