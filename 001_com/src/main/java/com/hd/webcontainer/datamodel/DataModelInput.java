/*
 * Answers an input request 300 ms later by posting a success bean whose data is an Address with a
 * fixed user name and country code.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.model.Address;
import com.hd.webcontainer.model.JsBean;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class DataModelInput implements IDataModelInput {

    private MutableLiveData<JsBean> mutableLiveData = new MutableLiveData<JsBean>();

    @Override
    public MutableLiveData<JsBean> input(Activity activity, JsBean jsBean) {
        final Address address = new Address();
        // Posted on the decor view's handler, so the body runs on the main thread after 300 ms;
        // the LiveData is returned before any value is set, and the passed jsBean is changed later
        // from inside the runnable.
        activity.getWindow().getDecorView().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // Pre and post hooks bracket the body for runnable instrumentation.
                NBSRunnableInstrumentation.preRunMethod(this);
                address.setUserName("sample_user");
                address.setCountryName("CN");


                JsBean.ParamsBean paramsBean = new JsBean.ParamsBean<Address>();
                paramsBean.setCode("0");
                paramsBean.setMsg(jsBean.getAction() + "::ok");
                paramsBean.setData(address);
                jsBean.setParamsBean(paramsBean);
                mutableLiveData.postValue(jsBean);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 300);
        return mutableLiveData;
    }

}
