package com.hd.webcontainer.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.hd.webcontainer.datamodel.RequestPermissionCallback;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.model.JsInitUtil;
import com.hd.webcontainer.viewmodel.H5ContainerViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host of an H5 page and its JS bridge. The page posts {action, callbackKey, param} through
 * kWHScriptHandlerName.postMessage (or, with the back catch open, through quanera:// links the
 * subclass hands to getViewModel().handlePostMessage); each call is handed to the
 * H5ContainerViewModel, whose data models and plugin answer through
 * window.webViewHost.__callback. The menu actions (right menu, close window) are answered here.
 * Subclasses set the content view, then call setWebView and setOpenJssdkBackCatch.
 */
@SuppressLint("AddJavascriptInterface")
public class H5ContainerActivity extends AppCompatActivity {

    public static final String TAG = "H5ContainerActivity";

    public static final String INJECTION_NAME = H5ContainerViewModel.INJECTION_NAME;

    static final String HOST_GET_CLICK_RIGHT_MENU = "clickRightMenu";
    static final String HOST_GET_SHOW_RIGHT_MENU = "showRightMenu";
    static final String HOST_GET_HIDE_RIGHT_MENU = "hideRightMenu";
    public static final String HOST_GET_CLOSE_WINDOW = "closeWindow";

    public WebView mWebView;

    /** Action of the last call the page made. */
    public String mCurrentAction = "";

    /** Takes the page's calls (JsBean in msg.obj) to the main thread. */
    public Handler handler;

    /** Sends a plugin's answer (JsBean with callbackKey and paramsBean in msg.obj) to the page. */
    public Handler jsRespondHandler;

    /** Subscriptions of this page, cleared in release. */
    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    private H5ContainerViewModel mViewModel;

    private ImageView mRightMenuView;

    private Runnable mRightClick;

    private boolean mJsInterfaceAdded;

    private LoadingPopupView mLoadingDialog;

    public H5ContainerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.obj instanceof JsBean) {
                    dispatch((JsBean) msg.obj);
                }
            }
        };
        jsRespondHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.obj instanceof JsBean) {
                    mViewModel.setCallBack((JsBean) msg.obj);
                }
            }
        };
        mViewModel = new ViewModelProvider(this).get(H5ContainerViewModel.class);
        mViewModel.setPostHandler(handler);
        mViewModel.mRequestCallback = new RequestPermissionCallback() {
            @Override
            public void request(String permission) {
                requestPermission(permission);
            }

            @Override
            public void result() {
                closePermission();
            }
        };
        mViewModel.loadJs().observe(this, str -> {
            if (str != null && !str.isEmpty()) {
                loadUrl(str);
            }
        });
        mViewModel.jsCallAndroid().observe(this, jsBean -> {
            if (jsBean != null) {
                dispatch(jsBean);
            }
        });
    }

    private void dispatch(JsBean jsBean) {
        String action = jsBean.getAction();
        if (action == null) {
            return;
        }
        mCurrentAction = action;
        switch (action) {
            case HOST_GET_CLICK_RIGHT_MENU:
            case HOST_GET_SHOW_RIGHT_MENU:
            case HOST_GET_HIDE_RIGHT_MENU:
            case HOST_GET_CLOSE_WINDOW:
                handleUI(jsBean);
                break;
            default:
                mViewModel.mScanCallback = CallbackUtil.mScanCallback;
                mViewModel.takeAction(this, jsBean);
        }
    }

    @SuppressWarnings("unchecked")
    private void handleUI(JsBean jsBean) {
        JsBean.ParamsBean<String> paramsBean = new JsBean.ParamsBean<>();
        paramsBean.setCode("0");
        paramsBean.setMsg(jsBean.getAction() + "::ok");
        switch (jsBean.getAction()) {
            case HOST_GET_CLICK_RIGHT_MENU:
                if (mRightMenuView == null || mRightMenuView.getVisibility() != View.VISIBLE) {
                    return;
                }
                mRightClick = () -> {
                    paramsBean.setData("rightClicked");
                    jsBean.setParamsBean(paramsBean);
                    mViewModel.setCallBack(jsBean);
                };
                break;
            case HOST_GET_SHOW_RIGHT_MENU:
                if (mRightMenuView != null) {
                    mRightMenuView.setVisibility(View.VISIBLE);
                }
                paramsBean.setData("showRight");
                jsBean.setParamsBean(paramsBean);
                mViewModel.setCallBack(jsBean);
                break;
            case HOST_GET_HIDE_RIGHT_MENU:
                if (mRightMenuView != null) {
                    mRightMenuView.setVisibility(View.GONE);
                }
                paramsBean.setData("hideRight");
                jsBean.setParamsBean(paramsBean);
                mViewModel.setCallBack(jsBean);
                break;
            case HOST_GET_CLOSE_WINDOW:
                paramsBean.setData("finished");
                jsBean.setParamsBean(paramsBean);
                mViewModel.setCallBack(jsBean);
                finish();
                break;
            default:
                break;
        }
    }

    /** The page's WebView; the bridge scripts and answers are loaded into it. */
    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    /**
     * false: the page reaches the app through the kWHScriptHandlerName interface. true (the back
     * catch): the interface is taken away and the page's calls come only as quanera:// links.
     */
    public void setOpenJssdkBackCatch(boolean open) {
        if (mWebView == null) {
            return;
        }
        if (!open && !mJsInterfaceAdded) {
            mWebView.addJavascriptInterface(new JsCallAndroid(), INJECTION_NAME);
            mJsInterfaceAdded = true;
        } else if (open && mJsInterfaceAdded) {
            mWebView.removeJavascriptInterface(INJECTION_NAME);
            mJsInterfaceAdded = false;
        }
    }

    /** Whether loadJssdk puts the bridge script (window.webViewHost) into the page. */
    public boolean isLoadJs() {
        return true;
    }

    /** Puts the page-side bridge (window.webViewHost) into the loaded page. */
    public void loadJssdk() {
        if (mWebView == null || !isLoadJs()) {
            return;
        }
        mWebView.evaluateJavascript(JsInitUtil.initJsCode, null);
    }

    /** The page's right menu: shown and hidden by showRightMenu/hideRightMenu, clicks answer clickRightMenu. */
    public void bindRightMenu(ImageView menu) {
        mRightMenuView = menu;
        if (menu != null) {
            menu.setOnClickListener(v -> {
                if (mRightClick != null) {
                    mRightClick.run();
                }
            });
        }
    }

    /** A data model is about to ask for permission; subclasses explain why. */
    public void requestPermission(String permission) {
    }

    /** The permission request ended. */
    public void closePermission() {
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new XPopup.Builder(this).asLoading();
        }
        if (!mLoadingDialog.isShow()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShow()) {
            mLoadingDialog.dismiss();
        }
    }

    final void loadUrl(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mViewModel != null) {
            mViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Drops the pending calls, subscriptions and the loading dialog. */
    public void release() {
        if (mViewModel != null) {
            mViewModel.onRemove();
        }
        mDisposables.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (jsRespondHandler != null) {
            jsRespondHandler.removeCallbacksAndMessages(null);
        }
        mRightClick = null;
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    /** The page's postMessage: URI-encoded JSON {action, callbackKey, param: {bussParams}}. */
    public class JsCallAndroid {
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void postMessage(String json) {
            if (json == null || json.isEmpty()) {
                return;
            }
            JsBean jsBean = new JsBean();
            try {
                JSONObject object = new JSONObject(URLDecoder.decode(json, "utf-8"));
                if (object.has(H5ContainerViewModel.POSTMSG_MAP_ACTION)) {
                    jsBean.setAction(object.getString(H5ContainerViewModel.POSTMSG_MAP_ACTION));
                }
                if (object.has(H5ContainerViewModel.POSTMSG_MAP_CALLBACKKEY)) {
                    jsBean.setCallbackKey(object.getString(H5ContainerViewModel.POSTMSG_MAP_CALLBACKKEY));
                }
                JSONObject param = object.optJSONObject(H5ContainerViewModel.POSTMSG_MAP_PARAM);
                if (param != null && param.has(H5ContainerViewModel.BUSS_PARAMS)) {
                    jsBean.setParam(param.getJSONObject(H5ContainerViewModel.BUSS_PARAMS).toString());
                }
            } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
                Log.e(TAG, "postMessage: " + e.getMessage());
                return;
            }
            mViewModel.handlePostMessage(jsBean);
        }
    }
}
