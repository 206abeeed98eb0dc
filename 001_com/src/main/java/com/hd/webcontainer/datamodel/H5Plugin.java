/*
 * Base class for native plugins that answer page calls. handle first lets the subclass fill the
 * action list in onPrepare and ignores requests whose action is not listed. It queues the rest in
 * mJsBeanList, registers a one-shot observer on the activity-result LiveData, then calls both
 * handleEvent hooks. A subclass answers later through callJs, which takes the oldest queued
 * request for that action, attaches the result and posts it on mutableLiveData, the same object
 * every handle call returns. Activity results reach the subclass through onActivityReslut.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class H5Plugin implements IDataModelPlugin {
    private MutableLiveData<ActResultBean> mActResultBeanMutableLiveData;
    /**
     * One LiveData shared by all requests, and returned even for rejected ones.
     */
    public MutableLiveData<JsBean> mutableLiveData=new MutableLiveData<>();
    private List<String> mActionFilter = new ArrayList<>();
    public List<JsBean> mJsBeanList = new ArrayList<>();
    // True while the observer is being registered, so the value already held is not delivered
    private boolean mRegisteringObserver;
    // Forwards the activity result once, then detaches itself
    private Observer<ActResultBean> onActReslutObserver = new Observer<ActResultBean>() {
        @Override
        public void onChanged(ActResultBean actResultBean) {
            // Without this guard, a result left from an earlier request would be passed to this
            // request's hook, and the observer would detach before the real result arrived.
            if (mRegisteringObserver) return;
            H5Plugin.this.onActivityReslut(actResultBean.getRequestCode(), actResultBean.getResultCode(), actResultBean.getData());
            H5Plugin.this.mActResultBeanMutableLiveData.removeObserver(this);
        }
    };

    @Override
    public MutableLiveData<JsBean> handle(MutableLiveData<ActResultBean> mActResultBeanMutableLiveData, Activity activity, JsBean jsBean) {
        // onPrepare is called on every handle with the same list, which is never cleared, so a
        // subclass that appends each time collects duplicates; matching only checks membership.
        onPrepare(mActionFilter);
        if (!isExitFilter(jsBean)) {
            return mutableLiveData;
        }
        mJsBeanList.add(jsBean);
        this.mActResultBeanMutableLiveData = mActResultBeanMutableLiveData;
        // With no activity, no observer is registered, so onActivityReslut never fires for this
        // call, though the event hooks still run.
        if (activity != null) {
            // runOnUiThread runs at once on the UI thread but is queued from any other thread, so
            // handleEvent below can run before the observer exists.
            activity.runOnUiThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    mRegisteringObserver = true;
                    try {
                        H5Plugin.this.mActResultBeanMutableLiveData.observeForever(H5Plugin.this.onActReslutObserver);
                    } finally {
                        mRegisteringObserver = false;
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
        handleEvent(jsBean.getAction(), jsBean.getParam());
        handleEvent(jsBean.getAction(), jsBean.getCallbackKey(), jsBean.getParam());
        return mutableLiveData;
    }

    // Whether the action is one this plugin registered in onPrepare
    private boolean isExitFilter(JsBean jsBean) {
        for (String action : mActionFilter) {
            if (action.equals(jsBean.getAction())) {
                return true;
            }
        }
        return false;
    }

    public JsBean getJsBeanWithCallbackKey(String callbackKey) {
        for (JsBean queueJsBean : mJsBeanList) {
            if (queueJsBean.getCallbackKey() != null && queueJsBean.getCallbackKey().equals(callbackKey)) {
                return queueJsBean;
            }
        }
        return null;
    }

    public JsBean getJsBean(String action) {
        for (JsBean queueJsBean : mJsBeanList) {
            if (queueJsBean.getAction() != null && queueJsBean.getAction().equals(action)) {
                return queueJsBean;
            }
        }
        return null;
    }

    /**
     * postValue hands the bean to the main thread, and several calls made before it runs deliver
     * only the last bean.
     */
    public void callJs(String action, JsBean.ParamsBean paramsBean) {
        JsBean callJsBean = getJsBean(action);
        if (callJsBean == null) return;
        callJsBean.setParamsBean(paramsBean);
        mutableLiveData.postValue(callJsBean);
        mJsBeanList.remove(callJsBean);
    }

    public void handleEvent(String action, String param) {

    }

    public void handleEvent(String action, String callbackKey, String param) {

    }

    public void onActivityReslut(int requestCode, int resultCode, Intent data) {

    }

    public void onPrepare(List<String> actionFilter) {

    }

}
