/*
 * Hosts H5 pages in a WebView and bridges them to the app through JavaScript. A page calls
 * JsCallAndroid.postMessage with URL-encoded JSON, which becomes a JsBean for the
 * H5ContainerViewModel shared by the activity. Beans that come back through handler or the
 * jsCallAndroid LiveData are split two ways: the six toolbar actions go to handleUI and all other
 * actions go to the view model's takeAction. Replies and scripts reach the page as javascript:
 * URLs passed to loadUrl. The WebViewClient records each started URL on plugin for the white-list
 * check and sends navigation through shouldOverrideUrlDeepLink. mWebView must be assigned before
 * setOpenJssdkBackCatch or loadUrl is used.
 */
package com.chaos.module_supper.web.mall;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import chaos.glidehelper.DensityUtil;

import com.chaos.lib_common.BaseApplication;
import com.chaos.lib_common.mvvm.view.SupportFragment;
import com.chaos.lib_common.utils.AppUtils;
import com.chaos.lib_common.utils.FirebaseHelper;
import com.chaos.lib_common.utils.GlobalVarUtils;
import com.chaos.lib_common.utils.GsonUtils;
import com.chaos.module_common_business.util.RouteUtil;
import com.chaos.module_supper.R;
import com.chaos.module_supper.web.ShopPlugin2;
import com.google.gson.Gson;
import com.hd.webcontainer.model.JsBean;
import com.hd.webcontainer.viewmodel.H5ContainerViewModel;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("AddJavascriptInterface")
public class BaseMallWebViewFragment extends SupportFragment {

    public H5ContainerViewModel getViewModel() {
        return mViewModelMap;
    }

    /**
     * Taken from the activity's ViewModelStore rather than the fragment's, so it is shared with
     * anything else in the same activity and outlives this fragment's view.
     */
    H5ContainerViewModel mViewModelMap;

    public WebView mWebView;
    public String mUrl;
    public String mTitle;
    public Handler handler;
    /**
     * Turns a JsBean carried in a message's obj into a callback call on the page.
     */
    public Handler jsRespondHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects each message's obj to hold a JsBean; it is given to the view model through
        // setPostHandler. Unlike the LiveData observer below, it drops every action unless plugin
        // is set and its current URL passes the white list.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JsBean jsBean = (JsBean) msg.obj;
                // only a page on the white list reaches the app through the bridge
                if (plugin == null || !plugin.isWhiteListUrl(plugin.getMCurrentUrl())) {
                    return;
                }
                // Remembered so later code can tell which bridge action was handled last; only
                // this handler path updates it.
                mCurrentAction = jsBean.getAction();
                // The first five labels fall through to the sixth, so all six toolbar actions
                // reach handleUI and any other action goes to the view model.
                switch (mCurrentAction) {
                    case HOST_GET_CLICK_DOCUMENT_TITLE:

                    case HOST_GET_CLICK_LEFT_MENU:

                    case HOST_GET_CLICK_RIGHT_MENU:

                    case HOST_GET_SHOW_RIGHT_MENU:

                    case HOST_GET_HIDE_RIGHT_MENU:

                    case HOST_GET_CLOSE_WINDOW:
                        handleUI(jsBean);
                        break;
                    default:
                        mViewModelMap.takeAction((AppCompatActivity) getActivity(), (JsBean) msg.obj);
                }
            }
        };

        jsRespondHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JsBean jsBean = (JsBean) msg.obj;


                // If encoding fails the string stays empty, and loadUrl is called with it anyway.
                String js = "";
                try {
                    // For callback key k1 and params {"code":"0"} this builds
                    // javascript:window.webViewHost.__callback('k1',%7B%22code%22%3A%220%22%7D).
                    // The JSON is URL-encoded so quotes and spaces can't break the URL.
                    js = "javascript:window.webViewHost.__callback(" + "'" + jsBean.getCallbackKey() + "'"
                            + "," + URLEncoder.encode((GsonUtils.toJson(jsBean.getParamsBean())), "utf-8") + ")";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                loadUrl(js);
            }
        };
        // getActivity() must be non-null here, which holds once onCreate runs after attach.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(BaseApplication.mInstance);
        ViewModelStoreOwner viewModelStoreOwner = getActivity();
        mViewModelMap = new ViewModelProvider(viewModelStoreOwner.getViewModelStore(), factory).get(H5ContainerViewModel.class);
        mViewModelMap.setPostHandler(handler);
        // Observed with the fragment as lifecycle owner, so script strings are only run while this
        // fragment is started and stop after it is destroyed; null or empty strings are logged and
        // skipped.
        mViewModelMap.loadJs().observe(this, str -> {
            if (str != null && !"".equals(str)) {
                Log.d(TAG, "callBack---loadJs-------str:" + str);
                loadUrl(str);
            } else {
                Log.e(TAG, "callBack---loadJs-------str==null");
            }
        });

        // Same dispatch as handler, but with no white-list check; a null bean is logged and
        // ignored.
        mViewModelMap.jsCallAndroid().observe(this, new Observer<JsBean>() {
            @Override
            public void onChanged(JsBean jsBean) {
                if (jsBean == null) {
                    Log.e(TAG, "jsCallAndroid--onChanged-------jsBean==null");
                    return;
                }
                Log.d(TAG, "jsCallAndroid--onChanged-------action:" + jsBean.getAction() + "----key:" + jsBean.getCallbackKey() + "--params:" + jsBean.getParam());
                switch (jsBean.getAction()) {
                    case HOST_GET_CLICK_DOCUMENT_TITLE:

                    case HOST_GET_CLICK_LEFT_MENU:

                    case HOST_GET_CLICK_RIGHT_MENU:

                    case HOST_GET_SHOW_RIGHT_MENU:

                    case HOST_GET_HIDE_RIGHT_MENU:

                    case HOST_GET_CLOSE_WINDOW:
                        handleUI(jsBean);
                        break;
                    default:
                        mViewModelMap.takeAction((AppCompatActivity) getActivity(), jsBean);
                }
            }
        });
    }

    /**
     * Runs a URL or a javascript: string in mWebView, using the instrumented loader when mWebView
     * is a View.
     */
    final void loadUrl(String urlContent) {
        Log.d("tinhnow", "urlContent:" + urlContent);
        if (!(mWebView instanceof View)) {
            mWebView.loadUrl(urlContent);
        } else {
            NBSWebLoadInstrument.loadUrl((View) mWebView, urlContent);
        }
    }

    ////////////////////////////UI/////////////////////////////
    public ImageView mBackImageView;
    private TextView mTitleTextView;
    public ImageView mShareImageView;

    public ImageView mCallPhoneImageView;
    private View mLineView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout; a subclass is expected to call initView with the returned view
        // to bind the toolbar.
        return inflater.inflate(R.layout.fragment_agentweb, container, false);
    }

    /**
     * 设置自定义的布局
     */

    protected void initView(View view) {
        mBackImageView = view.findViewById(R.id.iv_back);
        mTitleTextView = view.findViewById(R.id.toolbar_title);
        mBackImageView.setOnClickListener(mOnClickListener);
        mShareImageView = view.findViewById(R.id.iv_share);
        mCallPhoneImageView = view.findViewById(R.id.iv_call_phone);

    }

    /**
     * Turns on the page JS monitor only while the FirebaseHelper value "openTingYun" equals "on",
     * checked again on every progress change.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (FirebaseHelper.getInstance().getValue("openTingYun").asString().equals("on")) {
                NBSWebChromeClient.initJSMonitor(view, newProgress);
            }
            super.onProgressChanged(view, newProgress);
            Log.i(TAG, "onProgressChanged:" + newProgress + "  view:" + view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles longer than 12 characters are cut, so a 15-character title shows its first 12
            // characters plus "..." (15 characters). A null or empty title is set as is.
            String tit = title;
            if (mTitleTextView != null && !TextUtils.isEmpty(tit)) {
                if (title.length() > 12) {
                    tit = title.substring(0, 12).concat("...");
                }
            }
            if (mTitleTextView != null) {
                mTitleTextView.setText(tit);
            }
        }
    };
    protected WebViewClient mWebViewClient = new WebViewClient() {
        // Start time per URL, written in onPageStarted and read in onPageFinished to log how long
        // a page took to load.
        HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Boolean isDeepLink = shouldOverrideUrlDeepLink(request.getUrl().toString());
            if (isDeepLink) {
                try {
                    String url = request.getUrl().toString();
                    if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                        if (view != null) {
                            if (!(view instanceof View)) {
                                view.loadUrl(url);

                            } else {
                                NBSWebLoadInstrument.loadUrl((View) view, url);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "view:" + new Gson().toJson(view.getHitTestResult()));
            Log.i(TAG, "mWebViewClient shouldOverrideUrlLoading:" + url);
            Boolean isDeepLink = shouldOverrideUrlDeepLink(url);
            if (isDeepLink && !(url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp"))) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(TAG, "mUrl:" + url);
            timer.put(url, System.currentTimeMillis());
            if (plugin != null) {
                // Kept up to date before the page can post bridge messages, so the white-list
                // check in handler looks at the page now loading.
                plugin.setMCurrentUrl(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (timer.get(url) != null) {
                Log.i(TAG, "  page mUrl:" + url + "  used time:" + (System.currentTimeMillis() - timer.get(url)));
            }
            // Requires mAgentWeb to be assigned before the first page finishes.
            mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onReceivedHttpError(@NonNull WebView view, @NonNull WebResourceRequest request, @NonNull WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    /**
     * Share and title clicks fire only when a page has registered a callback for them. The back
     * button first notifies any left callback, then steps back in page history, or pops the
     * fragment when there is no history.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_share && rightClick != null) {
                rightClick.click();
            } else if (v.getId() == R.id.toolbar_title && titleClick != null) {
                titleClick.click();
            }
            if (v.getId() == R.id.iv_back) {
                if (leftClick != null) {
                    leftClick.click();
                }
                if (!mWebView.canGoBack()) {
                    pop();
                } else {
                    mWebView.goBack();
                }
            }
        }
    };
    //////////////////////////////////////////////////////////////////
    public AgentWeb mAgentWeb;


    /**
     * Injects the asset script into the current page first, then exposes JsCallAndroid under
     * INJECTION_NAME. Interfaces added through addJavascriptInterface become visible to scripts
     * only after the next page load.
     */
    public void setOpenJssdkBackCatch() {
        loadJssdk();
        addJsInterface(new JsCallAndroid(), INJECTION_NAME);
    }

    private void addJsInterface(Object object, String name) {
        //addJavascriptInterface 安全隐患需要处理，使用polyfill方案可以不使用此方法
        mWebView.addJavascriptInterface(object, name);
    }

    /**
     * Name under which JsCallAndroid is exposed to page scripts.
     */
    public final static String INJECTION_NAME = "kWHScriptHandlerName";

    /**
     * Receives bridge messages from page scripts. As a JavascriptInterface method, postMessage is
     * called on a WebView thread rather than the main thread.
     */
    public class JsCallAndroid {
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void postMessage(String json) {
            Log.e(TAG, "postMessage----进入" + json);
            if ((json == null) || "".equals(json)) {
                return;
            }

            String js = null;
            try {
                js = URLDecoder.decode(json, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
            JsBean jsBean = new JsBean();
            try {
                JSONObject object = new JSONObject(js);
                if (object.has("action")) {
                    jsBean.setAction(object.getString("action"));
                }
                if (object.has("callbackKey")) {
                    jsBean.setCallbackKey(object.getString("callbackKey"));
                }
                if (object.has("param")) {
                    JSONObject param = object.getJSONObject("param");
                    if (param.has("bussParams")) {
                        jsBean.setParam(param.getJSONObject("bussParams").toString());
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                return;
            }
            mViewModelMap.handlePostMessage(jsBean);
        }
    }


    //loadJs
    public void loadJssdk() {
        // The asset content is sent to the page as one javascript: URL.
        String cc = "javascript:" + getJS(getActivity(), "JssdkCallbackInjection.txt");
        if (!(mWebView instanceof View)) {
            mWebView.loadUrl(cc);
        } else {
            NBSWebLoadInstrument.loadUrl((View) mWebView, cc);
        }
        Log.e(TAG, "callbackInjection成功");
    }

    /**
     * Reads the stream as UTF-8 line by line and adds "\n" after each line. So "a\r\nb" comes back
     * as "a\nb\n", and an empty stream gives "".
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        line = sb.toString();
        return line;
    }

    /////////////////


    static final String HOST_GET_CLICK_DOCUMENT_TITLE = "clickDocumentTitle";//点击标题
    static final String HOST_GET_CLICK_LEFT_MENU = "clickLeftMenu";//点击左侧菜单
    static final String HOST_GET_CLICK_RIGHT_MENU = "clickRightMenu";//点击右蔡单
    static final String HOST_GET_SHOW_RIGHT_MENU = "showRightMenu";//显示右菜单
    static final String HOST_GET_HIDE_RIGHT_MENU = "hideRightMenu";//隐藏右菜单
    public static final String HOST_GET_CLOSE_WINDOW = "closeWindow";//关闭当前窗口


    public Boolean shouldOverrideUrlDeepLink(String url) {

        Log.e(TAG, "shouldOverrideUrlDeepLink = " + url);


        if (!url.toLowerCase(Locale.ROOT).startsWith("quanera://")) {
            if (url.toLowerCase(Locale.ROOT).startsWith("superapp://")) {
                RouteUtil.Companion.getValidRoute(url, getActivity(), "");
                return true;
            }
            if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                return true;
            }
        } else {
            return true;
        }
        // other schemes are handed to an external app as an intent
        try {
            Intent intent = null;
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME, so intent: URIs with extras and package are
                // understood.
                intent = Intent.parseUri(url, 1);
            } catch (URISyntaxException se) {
                return false;
            }
            if (intent == null) {
                return true;
            }
            // Clearing component and selector leaves the intent to be resolved like a browsable
            // link instead of naming a target activity. When no app can handle it, the error is
            // ignored and the URL is still claimed.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e1) {
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Each call builds a new CustomSettings bound to the current activity.
     */
    public IAgentWebSettings getSettings() {
        return new CustomSettings(getActivity());
    }

    /**
     * Appends " QUANERA/<version name>" and " AcceptLanguage/<tag>" to the user agent. The
     * contains checks keep a second call on the same WebView from adding them twice.
     */
    protected void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        String ua = settings.getUserAgentString();
        String verSion = " QUANERA/" + AppUtils.Companion.getVerName(getActivity());
        if (!ua.contains(verSion)) {
            settings.setUserAgentString(ua + verSion);
        }

        ua = settings.getUserAgentString();
        // Defaults to en-US, so English and any language other than Khmer or Chinese get en-US.
        // Khmer gives km-KH and Chinese gives zh-CN.
        String acceptLanguage = " AcceptLanguage/en-US";
        if (!GlobalVarUtils.INSTANCE.getLang().equals(getActivity().getResources().getString(com.chaos.lib_common.R.string.language_en))) {
            if (GlobalVarUtils.INSTANCE.getLang().equals(getActivity().getResources().getString(com.chaos.lib_common.R.string.language_khmer))) {
                acceptLanguage = " AcceptLanguage/km-KH";
            } else if (GlobalVarUtils.INSTANCE.getLang().equals(getActivity().getResources().getString(com.chaos.lib_common.R.string.language_zh))) {
                acceptLanguage = " AcceptLanguage/zh-CN";
            }
        }
        if (!ua.contains(acceptLanguage)) {
            settings.setUserAgentString(ua + acceptLanguage);
        }

        // An https page may still load http images and media, but no http scripts.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setBlockNetworkImage(false);//解决图片不显示
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setAllowFileAccessFromFileURLs(false); //是否允许通过file url加载的Javascript读取本地文件，默认值 false。
        settings.setAllowUniversalAccessFromFileURLs(false); //是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true); //设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setNeedInitialFocus(true);

        //其他细节操作
        settings.setLoadsImagesAutomatically(true);//设置自动加载图片

        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the view model, so actions it started through takeAction can
        // finish.
        mViewModelMap.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty until the first bridge message passes through handler.
     */
    public String mCurrentAction = "";

    /**
     * Callback for a toolbar tap a page asked to hear about. The three sub-interfaces let
     * regitstClick tell which slot a callback fills.
     */
    public interface IClick {
        public void click();
    }

    public interface ILeftClick extends IClick {
    }

    public interface IRightClick extends IClick {
    }

    public interface ITitleClick extends IClick {
    }

    private ILeftClick leftClick;

    private IRightClick rightClick;

    private ITitleClick titleClick;

    /**
     * Answers the page with code "0" and msg "<action>::ok" through setCallBack. Show, hide and
     * close answer right away. The three click actions only register a callback when their view is
     * visible, and answer later on each tap with data such as "titleClicked". A missing view
     * returns with no answer at all.
     */
    final void handleUI(JsBean jsBean) {
        JsBean.ParamsBean paramsBean = new JsBean.ParamsBean();
        paramsBean.setCode("0");
        paramsBean.setMsg(jsBean.getAction() + "::ok");
        switch (jsBean.getAction()) {
            case HOST_GET_CLICK_DOCUMENT_TITLE: {
                if (mTitleTextView == null) {
                    return;
                }
                if (mTitleTextView.getVisibility() == View.VISIBLE) {
                    regitstClick(new ITitleClick() {
                        @Override
                        public void click() {
                            paramsBean.setData("titleClicked");
                            jsBean.setParamsBean(paramsBean);
                            setCallBack(jsBean);
                        }
                    });
                }
            }
            break;
            case HOST_GET_CLICK_LEFT_MENU: {
                if (mBackImageView == null) {
                    return;
                }
                if (mBackImageView.getVisibility() == View.VISIBLE) {
                    regitstClick(new ILeftClick() {
                        @Override
                        public void click() {
                            paramsBean.setData("leftClicked");
                            jsBean.setParamsBean(paramsBean);
                            setCallBack(jsBean);
                        }
                    });
                }
            }
            break;
            case HOST_GET_CLICK_RIGHT_MENU: {
                if (mShareImageView == null) {
                    return;
                }
                if (mShareImageView.getVisibility() == View.VISIBLE) {
                    regitstClick(new IRightClick() {
                        @Override
                        public void click() {
                            paramsBean.setData("rightClicked");
                            jsBean.setParamsBean(paramsBean);
                            setCallBack(jsBean);
                        }
                    });
                }
            }
            break;
            case HOST_GET_SHOW_RIGHT_MENU: {
                // Makes the share icon visible; the param text is only used when the view is a
                // TextView, so for this ImageView it has no effect.
                setView(mShareImageView, jsBean.getParam());

                paramsBean.setData("showRight");
                jsBean.setParamsBean(paramsBean);
                setCallBack(jsBean);
            }
            break;
            case HOST_GET_HIDE_RIGHT_MENU: {
                if (mShareImageView == null) {
                    return;
                }
                mShareImageView.setVisibility(View.GONE);
                paramsBean.setData("hideRight");
                jsBean.setParamsBean(paramsBean);
                setCallBack(jsBean);
            }
            break;
            case HOST_GET_CLOSE_WINDOW: {
                // The fragment is popped before the reply is sent, and the reply still goes
                // through the shared view model.
                pop();
                paramsBean.setData("finished");
                jsBean.setParamsBean(paramsBean);
                setCallBack(jsBean);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Shows the view and, for a TextView, puts param in as its text. A null view is ignored.
     */
    public void setView(View view, String param) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(param);
                return;
            }
            if (view instanceof ImageView) {
                return;
            }
        }
    }

    /**
     * Each kind has one slot, so a later registration replaces the earlier one. Right and title
     * also attach the click listener here; the back button already has it from initView. The title
     * branch requires mTitleTextView to be non-null.
     */
    public void regitstClick(IClick iClick) {
        if (iClick instanceof ILeftClick) {
            leftClick = (ILeftClick) iClick;
        }
        if (iClick instanceof IRightClick) {
            rightClick = (IRightClick) iClick;
            mShareImageView.setOnClickListener(mOnClickListener);
        }
        if (iClick instanceof ITitleClick) {
            titleClick = (ITitleClick) iClick;
            mTitleTextView.setOnClickListener(mOnClickListener);
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    private void setCallBack(JsBean jsBean) {
        // Replies are sent through the view model rather than written to the page directly.
        mViewModelMap.setCallBack(jsBean);
    }

    /**
     * Maps the app language to an Accept-Language header: Khmer to km-KH, Chinese to zh-CN,
     * anything else to en-US. Each call returns a new map.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();


        if (GlobalVarUtils.INSTANCE.getLang().equals(getActivity().getResources().getString(com.chaos.lib_common.R.string.language_khmer))) {
            map.put("Accept-Language", "km-KH");
        } else if (GlobalVarUtils.INSTANCE.getLang().equals(getActivity().getResources().getString(com.chaos.lib_common.R.string.language_zh))) {
            map.put("Accept-Language", "zh-CN");
        } else {
            map.put("Accept-Language", "en-US");
        }

        return map;
    }

    /**
     * Also the log tag for every message in this class.
     */
    public final static String TAG = "tinhnow";

    /**
     * Sets the top padding to the status bar height and resets the other three sides to 0.
     * getIdentifier returns 0 when the system dimension can't be found, and then 25dp is used
     * instead.
     */
    public void adapterTopView(View view) {
        int identifier = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize;
        if (identifier > 0) {
            dimensionPixelSize = getActivity().getResources().getDimensionPixelSize(identifier);
        } else {
            dimensionPixelSize = DensityUtil.dip2px(getActivity(), 25);
        }
        view.setPadding(0, dimensionPixelSize, 0, 0);

    }

    /**
     * Reads an asset in 2048-byte chunks and decodes it with the default charset, which is UTF-8
     * on Android. Returns null when the asset can't be opened or read; both streams are closed in
     * every case.
     */
    public static String getJS(Context context, String fileName) {
        ByteArrayOutputStream outputStream = null;
        InputStream inputStream = null;

        String content;
        try {
            inputStream = context.getAssets().open(fileName);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];

            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    content = new String(outputStream.toByteArray());
                    break;
                }

                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            content = null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return content;
    }

    /**
     * Assigned from outside this class. While it is null, handler drops every bridge message and
     * onPageStarted records no current URL.
     */
    public ShopPlugin2 plugin;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
