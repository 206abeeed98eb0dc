/*
 * Routes bridge calls from a web page to native handlers and sends each result back to the page. A
 * call arrives as a JsBean holding an action, a callback key and a param. It is wrapped in a
 * Message for the handler given by setPostHandler, and later reaches takeAction, which picks a
 * data model by action. Each model answers through a MutableLiveData that businessHandleJsBean
 * watches exactly once. Actions in the serial set run one at a time through mActionSerialList, the
 * others are tracked in mActionParallelList, and a second call with a callback key that is still
 * pending is rejected. When a serial call finishes, the next queued one is posted to
 * jsCallAndroid(), and takeAction treats it as the queue head when it arrives there.
 */
package com.hd.webcontainer.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.hd.webcontainer.datamodel.DataModelCommons;
import com.hd.webcontainer.datamodel.DataModelContacts;
import com.hd.webcontainer.datamodel.DataModelDevice;
import com.hd.webcontainer.datamodel.DataModelInput;
import com.hd.webcontainer.datamodel.DataModelJs;
import com.hd.webcontainer.datamodel.DataModelMap;
import com.hd.webcontainer.datamodel.DataModelPhoto;
import com.hd.webcontainer.datamodel.DataModelScan;
import com.hd.webcontainer.datamodel.DataModelShake;
import com.hd.webcontainer.datamodel.DataModelShare;
import com.hd.webcontainer.datamodel.H5Plugin;
import com.hd.webcontainer.datamodel.IDataModelCommons;
import com.hd.webcontainer.datamodel.IDataModelContacts;
import com.hd.webcontainer.datamodel.IDataModelDevice;
import com.hd.webcontainer.datamodel.IDataModelInput;
import com.hd.webcontainer.datamodel.IDataModelJs;
import com.hd.webcontainer.datamodel.IDataModelMap;
import com.hd.webcontainer.datamodel.IDataModelPhoto;
import com.hd.webcontainer.datamodel.IDataModelPlugin;
import com.hd.webcontainer.datamodel.IDataModelScan;
import com.hd.webcontainer.datamodel.IDataModelShake;
import com.hd.webcontainer.datamodel.IDataModelShare;
import com.hd.webcontainer.datamodel.ModelErrorInfo;
import com.hd.webcontainer.datamodel.RequestPermissionCallback;
import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.model.WVBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5ContainerViewModel extends ViewModel {

    private static final String TAG = H5ContainerViewModel.class.getSimpleName();

    private static final boolean DEBUG = true;

    /**
     * Permission helper passed to DataModelMap and DataModelContacts. takeAction reads it when it
     * dispatches, so the owner must set it before those actions run.
     */
    public RequestPermissionCallback mRequestCallback;

    /**
     * Handed to DataModelScan for scanQRCode when that action is dispatched, so set it beforehand.
     */
    public IDataModelScan.ScanCallback mScanCallback;

    /**
     * Carries the next queued serial call once the call ahead of it finishes; exposed through
     * jsCallAndroid().
     */
    private MutableLiveData<JsBean> mJsCallAndroidMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<WVBean> mWVBeanMutableLiveDataJsInterface = new MutableLiveData<>();

    /**
     * Shared channel for activity results. takeAction creates it lazily and replaces it only when
     * nothing observes it, so onActivityResult returns null until the first action has run.
     */
    private MutableLiveData<ActResultBean> mActResultBeanMutableLiveData;

    /**
     * Pending serial calls in arrival order. Index 0 is the call now running and the rest are
     * waiting.
     */
    private List<JsBean> mActionSerialList = new ArrayList<>();

    /**
     * Pending non-serial calls, kept so duplicates can be rejected and finished results can be
     * matched to their call.
     */
    private List<JsBean> mActionParallelList = new ArrayList<>();

    //顺序执行
    private Map<String, Boolean> mActionSerials = new HashMap<>();

    /**
     * Holds location subscriptions so onRemove can dispose them all at once.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Fills the serial action set at construction, so isSerial gives the right answer from the
     * very first call.
     */
    public H5ContainerViewModel() {
        initActionData();
    }

    public interface CallbackInterface {
        void callback(JsBean jsBean);
    }

    public static final String BUSS_PARAMS = "bussParams";

    /**
     * Action names sent by the page. takeAction switches on these strings, and any other action
     * goes to the plugin.
     */
    public static final String FUNCTION_CHECKJSAPI = "checkJsApi";
    public static final String FUNCTION_CHOOSEIMAGE = "chooseImage";
    public static final String FUNCTION_DOWNLOADIMAGE = "downloadImage";
    public static final String FUNCTION_UPLOADIMAGE = "uploadImage";
    public static final String FUNCTION_GETLOCALIMGDATA = "getLocalImgData";
    public static final String FUNCTION_PREVIEWIMAGE = "previewImage";
    public static final String FUNCTION_OPENADDRESS = "openAddress";
    public static final String FUNCTION_GETLOCATION = "getLocation";
    public static final String FUNCTION_OPENLOCATION = "openLocation";
    public static final String FUNCTION_HIDERIGHTMENU = "hideRightMenu";
    public static final String FUNCTION_SHOWRIGHTMENU = "showRightMenu";
    public static final String FUNCTION_CLICKRIGHTMENU = "clickRightMenu";
    public static final String FUNCTION_CLICKLEFTMENU = "clickLeftMenu";
    public static final String FUNCTION_CLICKDOCUMENTTITLE = "clickDocumentTitle";
    public static final String FUNCTION_CLOSEWINDOW = "closeWindow";
    public static final String FUNCTION_SHAREMORE = "shareMore";
    public static final String FUNCTION_SHAREFACEBOOK = "shareFacebook";
    public static final String FUNCTION_SCANQRCODE = "scanQRCode";
    public static final String FUNCTION_ONSEARCHBEACONS = "onSearchBeacons";
    public static final String FUNCTION_GETUSERDEVICE = "getUserDevice";
    public static final String FUNCTION_GETCONTACTS = "getContacts";


    //-----------------------js-----------------------------
    public static final String INJECTION_NAME = "kWHScriptHandlerName";
    public static final String POSTMSG_MAP_CALLBACKKEY = "callbackKey";
    public static final String POSTMSG_MAP_PARAM = "param";
    public static final String POSTMSG_MAP_ACTION = "action";


    //----------------------------------------------

    private IDataModelJs mDataModelJs = new DataModelJs();
    //load Js file
    public MutableLiveData<String> loadJs() {
        return mDataModelJs.loadJs();
    }


    /**
     * Passed to each new DataModelPhoto in takeAction. Set it before photo actions run, or they
     * receive null.
     */
    ModelErrorInfo errorInfo;
    public H5ContainerViewModel setErrorInfo(ModelErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }

    //for js bridge
    //for cllback
    public Handler postHandler;
    /**
     * Precondition for handlePostMessage, which sends every call through this handler; returns
     * this so setters can be chained.
     */
    public H5ContainerViewModel setPostHandler(Handler handler) {
        this.postHandler = handler;
        return this;
    }

    //add js bridge(wvInterface)
    public MutableLiveData<WVBean> addJsInterface() {
        return mWVBeanMutableLiveDataJsInterface;
    }

    //----------------------------------------------

    public MutableLiveData<JsBean> jsCallAndroid() {
        return mJsCallAndroidMutableLiveData;
    }

    /**
     * Wraps the result in an ActResultBean and posts it to the holder that takeAction created, so
     * any data model subscribed there receives it on the main thread. Returns null and posts
     * nothing when no action has created a holder yet.
     */
    public MutableLiveData<ActResultBean> onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mActResultBeanMutableLiveData == null) {
            return null;
        }

        ActResultBean actResultBean = new ActResultBean();
        actResultBean.setRequestCode(requestCode);
        actResultBean.setResultCode(resultCode);
        actResultBean.setData(data);
        mActResultBeanMutableLiveData.postValue(actResultBean);
        return mActResultBeanMutableLiveData;

    }



    private  IDataModelDevice  mDataModelDevice;


//-----------------------------------------------

    private IDataModelPlugin mDataModelPlugin;
    /**
     * Handles any action that takeAction does not match. Without a plugin, such calls are dropped
     * from tracking and no callback is ever set for them.
     */
    public void setPlugin(H5Plugin dataModelPlugin) {
        this.mDataModelPlugin = dataModelPlugin;
    }

    //处理多个业务--start

    private void initActionData() {
        //顺序执行
        mActionSerials.put(FUNCTION_SHAREFACEBOOK, true);
        // Only the presence of a key matters: isSerial uses containsKey, so the Boolean value is
        // never read.
        mActionSerials.put(FUNCTION_SHAREMORE, true);
        mActionSerials.put(FUNCTION_CHOOSEIMAGE, true);
        mActionSerials.put(FUNCTION_PREVIEWIMAGE, true);
        mActionSerials.put(FUNCTION_OPENLOCATION, true);
        mActionSerials.put(FUNCTION_GETLOCATION, true);
        mActionSerials.put(FUNCTION_SCANQRCODE, true);
        mActionSerials.put(FUNCTION_ONSEARCHBEACONS, true);
        mActionSerials.put(FUNCTION_GETCONTACTS, true);
    }

    /**
     * True when the action is in the serial set. Every other action, plugin actions included, runs
     * in parallel.
     */
    public boolean isSerial(JsBean jsBean) {
        return mActionSerials.containsKey(jsBean.getAction());
    }

    /**
     * Looks for a pending call with the same callback key, first in the serial list and then in
     * the parallel list. A bean whose own key is null never matches, because equals(null) returns
     * false.
     */
    public boolean isExitActionList(JsBean jsBean) {

        boolean isActions = false;
        for (JsBean jsBean1 : mActionSerialList) {
            // Entries here always have a non-null key, because takeAction adds only beans that
            // have one.
            if (jsBean1.getCallbackKey().equals(jsBean.getCallbackKey())) {
                Log.d("isExitActionList", "isExit---mActionSerialList");
                isActions = true;
                break;
            }
        }

        if (isActions) {
            return true;
        }

        for (JsBean jsBean2 : mActionParallelList) {
            if (jsBean2.getCallbackKey() == null) {
                Log.d("isExitActionList", "getCallbackKey----null" + jsBean.getAction());
                continue;
            }

            if (jsBean2.getCallbackKey().equals(jsBean.getCallbackKey())) {
                Log.d("isExitActionList", "isExit---mActionParallelList");
                return true;
            }
        }

        return false;

    }

    /**
     * Removes the first entry with a matching callback key from each list. A null bean, or a bean
     * with a null key, removes nothing.
     */
    public void removeJsBean(JsBean jsBean1) {
        if (jsBean1 == null) {
            return;
        }
        for (JsBean jsBean2 : mActionSerialList) {
            if (jsBean2 == null) {
                continue;
            }
            if (jsBean2.getCallbackKey() == null) {
                continue;
            }
            if (jsBean1.getCallbackKey() == null) {
                continue;
            }

            if (jsBean2.getCallbackKey().equals(jsBean1.getCallbackKey())) {
                // Breaking right after remove is needed: carrying on with the for-each over a
                // modified ArrayList would throw ConcurrentModificationException.
                mActionSerialList.remove(jsBean2);
                break;
            }
        }

        for (JsBean jsBean2 : mActionParallelList) {
            if (jsBean2 == null) {
                continue;
            }
            if (jsBean2.getCallbackKey() == null) {
                continue;
            }
            if (jsBean1.getCallbackKey() == null) {
                continue;
            }

            if (jsBean2.getCallbackKey().equals(jsBean1.getCallbackKey())) {
                mActionParallelList.remove(jsBean2);
                break;
            }
        }
    }

    //可,用于加载新的网页时调用
    public void shouldOverrideUrlLoading() {
        //清空存储的js调用
        clearActionList();
    }

    public void onPageStarted(Context context) {
        //js回调js注入
        mDataModelJs.callbackInjection(context);
    }

    public void onPageFinished(Context context) {
        //js回调js注入再注入一次
        mDataModelJs.callbackInjection(context);
    }

    /**
     * Assigns fresh lists instead of clearing the old ones. Results of calls made by the previous
     * page then fail the isExitActionList check in businessHandleJsBean and are discarded with no
     * callback.
     */
    public void clearActionList() {
        mActionSerialList = new ArrayList<>();
        mActionParallelList = new ArrayList<>();
    }

    /**
     * Decides whether a call may run now, then dispatches it. Example with two serial calls:
     * chooseImage with key a arrives, the list becomes [a], size 1, so it runs. getLocation with
     * key b arrives, the list becomes [a, b], size 2, so it returns and waits. When a finishes,
     * businessHandleJsBean removes it and posts b. b returns here as the head, so isNext skips the
     * checks and b runs.
     */
    public void takeAction(AppCompatActivity activity, JsBean jsBean) {
        //1、由于在点击事件中.take.可能多次发起请求.需要作出判断
        boolean isNext = !mActionSerialList.isEmpty() && mActionSerialList.get(0) == jsBean;
        // A repeated tap whose key is still pending is dropped silently.
        if (!isNext && isExitActionList(jsBean)) {
            return;
        }
        //获取业务
        if (!isNext && jsBean != null && jsBean.getCallbackKey() != null) {
            if (isSerial(jsBean)) {
                mActionSerialList.add(jsBean);
                // Another serial call is already running, so this one waits until it is posted
                // back as the queue head.
                if (mActionSerialList.size() != 1) {
                    return;
                }
            } else {
                mActionParallelList.add(jsBean);
            }
        }
        //----------------------------------------
        String action = jsBean.getAction();
        // A holder an earlier action still waits on stays, so its activity result reaches it.
        if (mActResultBeanMutableLiveData == null || !mActResultBeanMutableLiveData.hasObservers()) {
            mActResultBeanMutableLiveData = new MutableLiveData<>();
        }

        switch (action) {
            case FUNCTION_CHOOSEIMAGE:
            case FUNCTION_PREVIEWIMAGE: //预览图片
            case FUNCTION_DOWNLOADIMAGE://下载文件
            case FUNCTION_UPLOADIMAGE://上传图片
            case FUNCTION_GETLOCALIMGDATA: {
                // A fresh model is made for each call. mDataModelPhoto keeps only the latest one,
                // and that is the one onRemove releases.
                DataModelPhoto dataModelPhoto = new DataModelPhoto();
                mDataModelPhoto = dataModelPhoto;
                dataModelPhoto.setErrorInfo(errorInfo);
                // The photo, share, contacts and plugin models receive the shared activity-result
                // holder, so they can wait for the result of an activity they start.
                MutableLiveData<JsBean> photoLiveData = mDataModelPhoto.handlePhoto(mActResultBeanMutableLiveData, activity, jsBean);
                businessHandleJsBean(activity, photoLiveData);
            }
            break;
            case FUNCTION_OPENADDRESS: {
                mDataModelInput = new DataModelInput();
                MutableLiveData<JsBean> inputLiveData = mDataModelInput.input(activity, jsBean);
                businessHandleJsBean(activity, inputLiveData);
            }
            break;
            case FUNCTION_SCANQRCODE: {
                mDataModelScan = new DataModelScan();
                MutableLiveData<JsBean> scanLiveData = mDataModelScan.scan(activity, jsBean, mScanCallback);
                businessHandleJsBean(activity, scanLiveData);
            }
            break;
            case FUNCTION_CHECKJSAPI: {
                mDataModelCommons = new DataModelCommons();
                MutableLiveData<JsBean> commonsLiveData = mDataModelCommons.commons(jsBean);
                businessHandleJsBean(activity, commonsLiveData);
            }
            break;
            case FUNCTION_GETLOCATION:
            case FUNCTION_OPENLOCATION: {
                MutableLiveData<JsBean> mapLiveData = new MutableLiveData<>();
                // The location model reports through a callback, so its result is bridged into a
                // new LiveData with postValue. The subscription is kept so onRemove can dispose of
                // it.
                Disposable getLocationDisposable = new DataModelMap(mRequestCallback).handleLocation(activity, jsBean, bean -> mapLiveData.postValue(bean));
                mDisposable.add(getLocationDisposable);
                businessHandleJsBean(activity, mapLiveData);
            }
            break;
            case FUNCTION_ONSEARCHBEACONS: {
                mDataModelShake = new DataModelShake();
                MutableLiveData<JsBean> shakeLiveData = mDataModelShake.shake(activity, jsBean);
                businessHandleJsBean(activity, shakeLiveData);
            }
            break;
            case FUNCTION_SHAREFACEBOOK:
            case FUNCTION_SHAREMORE: {
                mDataModelShare = new DataModelShare();
                MutableLiveData<JsBean> shareLiveData = mDataModelShare.share(mActResultBeanMutableLiveData, activity, jsBean);
                businessHandleJsBean(activity, shareLiveData);
            }
            break;
            case FUNCTION_GETUSERDEVICE: {
                mDataModelDevice = new DataModelDevice();
                MutableLiveData<JsBean> deviceLiveData = mDataModelDevice.deviceInfo(activity,jsBean);
                businessHandleJsBean(activity,deviceLiveData);
            }
            break;
            case FUNCTION_GETCONTACTS: {
                //获取联系人信息
                mDataModelContacts = new DataModelContacts(mRequestCallback);
                MutableLiveData<JsBean> contactsLiveData = mDataModelContacts.getContacts(mActResultBeanMutableLiveData, activity, jsBean);
                businessHandleJsBean(activity,contactsLiveData);
            }
            break;
            default:{
                // Plugin actions are never serial, so removeJsBean here clears only the parallel
                // entry.
                if(mDataModelPlugin == null){
                    removeJsBean(jsBean);
                    return;
                }
                MutableLiveData<JsBean> pluginLiveData = mDataModelPlugin.handle(mActResultBeanMutableLiveData,activity,jsBean);

                businessHandleJsBean(activity,pluginLiveData);
            }
        }
    }

    private IDataModelPhoto mDataModelPhoto;
    private IDataModelContacts mDataModelContacts;
    private IDataModelInput mDataModelInput;
    private IDataModelMap mDataModelMap;
    private IDataModelScan mDataModelScan;
    private IDataModelCommons mDataModelCommons;
    private IDataModelShare mDataModelShare;
    private IDataModelShake mDataModelShake;
    private Gson mGson;

    /**
     * Sends a result to the page. It serializes the params with a Gson made on first use and hands
     * the JSON to the JS model under the call's key. Nothing is sent when the key or the params
     * are null.
     */
    public void setCallBack(JsBean jsBean) {
        if (jsBean.getCallbackKey() == null) {
            return;
        }
        JsBean.ParamsBean paramsBean = jsBean.getParamsBean();
        if (paramsBean != null) {
            if (mGson == null) {
                mGson = new Gson();
            }
            String json = mGson.toJson(paramsBean);
            mDataModelJs.setCallBack(jsBean.getCallbackKey(), json);
        }
    }

    /**
     * Subscribes once to a model's result LiveData. The subscription runs on the UI thread because
     * LiveData.observeForever must be called on the main thread. With a null activity the result
     * is never observed.
     */
    private void businessHandleJsBean(AppCompatActivity activity, MutableLiveData<JsBean> jsBeanMutableLiveData) {
        Log.d(TAG, "------businessHandleJsBean");
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jsBeanMutableLiveData.observeForever(new Observer<JsBean>() {
                    @Override
                    public void onChanged(JsBean jsBean) {
                        //一个业务只能执行一次
                        jsBeanMutableLiveData.removeObserver(this);

                        Log.d(TAG, "takeAction--onChanged---jsBean:" + jsBean.getParam() + "----callbackKay:" + jsBean.getCallbackKey());
                        // A result whose call is no longer tracked, because the lists were cleared
                        // or the key was never stored, is dropped without a reply.
                        if (!H5ContainerViewModel.this.isExitActionList(jsBean)) {
                            return;
                        }
                        H5ContainerViewModel.this.setCallBack(jsBean);

                        boolean serial = H5ContainerViewModel.this.isSerial(jsBean);

                        H5ContainerViewModel.this.removeJsBean(jsBean);//移除之前的，再获取下一个请求

                        if (serial) {
                            // removeJsBean has already dropped the finished head, so index 0 is
                            // now the next waiting call.
                            if (!H5ContainerViewModel.this.mActionSerialList.isEmpty()) {
                                JsBean jsBean1 = H5ContainerViewModel.this.mActionSerialList.get(0);
                                //不能直接设置，需采.post.邮寄出去
                                H5ContainerViewModel.this.mJsCallAndroidMutableLiveData.postValue(jsBean1);
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Overload that builds the JsBean from the three bridge fields before forwarding it.
     */
    public void handlePostMessage(String action, String callbackKey, String param) {
        JsBean jsBean = new JsBean();
        jsBean.setAction(action);
        jsBean.setCallbackKey(callbackKey);
        jsBean.setParam(param);
        handlePostMessage(jsBean);
    }

    /**
     * Does not run the action itself. It forwards the bean inside a Message to postHandler, so
     * setPostHandler must be called first.
     */
    public void handlePostMessage(JsBean jsBean) {
        Log.d(TAG, "postMessage----start\n" +
                "业务:" + jsBean.getAction() + "\n" +
                "参数:" + jsBean.getParam() + "\n" +
                "回调函数key:" + jsBean.getCallbackKey());
        Message message = new Message();
        message.obj = jsBean;
        postHandler.sendMessage(message);
    }

    /**
     * Cleanup step for the owner. Only the latest photo model is released, and clear() disposes
     * every stored location subscription while leaving the container reusable.
     */
    public void onRemove() {
        if (mDataModelPhoto != null) {
            mDataModelPhoto.remover();
        }

        mDisposable.clear();
    }


}
