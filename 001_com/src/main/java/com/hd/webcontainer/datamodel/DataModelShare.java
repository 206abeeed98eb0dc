/*
 * Starts a share for the web page and answers through a LiveData with success true or false. The
 * share parameters are parsed into a ShareBean and handed to DataModelShareImp along with a
 * listener that posts the replies. Activity results arriving on the shared stream are forwarded to
 * the share helper's onActivityResult by an observer that detaches after one new result.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.model.JsBeanFactory;
import com.hd.webcontainer.model.ShareBean;

import synofen.gsonutil.GsonUtils;

public class DataModelShare implements IDataModelShare {
    DataModelShareImp iDataShare;

    private MutableLiveData<JsBean> mutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ActResultBean> mActResultBeanMutableLiveData;
    JsBean<Object> jsBackBean;
    /**
     * The value the stream held when the observer was attached. observeForever delivers it at
     * once, so it is compared by reference and ignored.
     */
    private ActResultBean staleResult;
    private Observer onActReslutObserver = new Observer<ActResultBean>() {
        @Override
        public void onChanged(ActResultBean actResultBean) {
            if (actResultBean == staleResult) {
                return;
            }
            int requestCode = actResultBean.getRequestCode();
            int resultCode = actResultBean.getResultCode();
            iDataShare.getShareHelper().onActivityResult(requestCode, resultCode, actResultBean.getData());
            mActResultBeanMutableLiveData.removeObserver(this);
        }
    };

    @Override
    public MutableLiveData<JsBean> share(MutableLiveData<ActResultBean> mActResultBeanMutableLiveData, Activity activity, JsBean jsBean) {
        this.mActResultBeanMutableLiveData = mActResultBeanMutableLiveData;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                staleResult = DataModelShare.this.mActResultBeanMutableLiveData.getValue();
                DataModelShare.this.mActResultBeanMutableLiveData.observeForever(onActReslutObserver);
            }
        });
        // When parsing gives null, the page is answered with failure at once.
        ShareBean bean = GsonUtils.jsonToBean(jsBean.getParam(), ShareBean.class);
        // A new helper is created on each call, and the result observer reads its share helper
        // through this field.
        iDataShare = new DataModelShareImp();
        if (bean != null) {
            // Error and cancel both answer success false; onStart posts nothing.
            iDataShare.share(activity, bean, new IDataShare.IShareListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuc() {
                    jsBackBean = (new JsBeanFactory<>()).setJsBean(jsBean).setSuccess(true).build();
                    mutableLiveData.postValue(jsBackBean);
                }

                @Override
                public void onError(String msg) {
                    jsBackBean = (new JsBeanFactory<>()).setJsBean(jsBean).setSuccess(false).build();
                    mutableLiveData.postValue(jsBackBean);
                }

                @Override
                public void onCancel() {
                    jsBackBean = (new JsBeanFactory<>()).setJsBean(jsBean).setSuccess(false).build();
                    mutableLiveData.postValue(jsBackBean);
                }
            });
        } else {
            jsBackBean = (new JsBeanFactory<>()).setJsBean(jsBean).setSuccess(false).build();
            mutableLiveData.postValue(jsBackBean);
            // Removal is also posted through runOnUiThread. When share is called off the main
            // thread, this queues it after the registration runnable above, so it finds the
            // observer to remove.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DataModelShare.this.mActResultBeanMutableLiveData.removeObserver(onActReslutObserver);
                }
            });
        }

        return mutableLiveData;
    }
}
