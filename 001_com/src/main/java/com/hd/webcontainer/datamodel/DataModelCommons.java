/*
 * Answers a JS API availability check. It reads the jsApiList string array from the bean's param
 * JSON and asks the contract which entries are available. It then posts a bean wrapping that map
 * under checkResult on a LiveData owned by the instance.
 */
package com.hd.webcontainer.datamodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.model.JsBeanFactory;

import java.util.HashMap;
import java.util.List;

import synofen.gsonutil.GsonUtils;

public class DataModelCommons implements IDataModelCommons {

    IDataCommonContract iDataCommonContract;
    private MutableLiveData<JsBean> mutableLiveData = new MutableLiveData<JsBean>();

    @Override
    public MutableLiveData<JsBean> commons(JsBean jsBean) {
        List<String> checkList = GsonUtils.jsonToBeanList(jsBean.getParam(),"jsApiList"
                , new TypeToken<List<String>>() {
        }.getType());

        // With no contract set, the incoming bean is posted back unchanged, with no check result
        // attached.
        if (iDataCommonContract != null) {
            HashMap<String,Boolean> commonCheckResult =iDataCommonContract.checkApiAvailabel(checkList);
            //结果存放到hashmap返回
            HashMap hashMap = new HashMap();
            hashMap.put("checkResult",commonCheckResult);
            jsBean = new JsBeanFactory<HashMap>()
                .setData(hashMap)
                .setJsBean(jsBean)
                .build();
        }

        mutableLiveData.postValue(jsBean);
        return mutableLiveData;
    }

}
