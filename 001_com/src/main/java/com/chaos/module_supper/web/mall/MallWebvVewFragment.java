/*
 * Shows a mall web page inside an AgentWeb WebView and connects its JavaScript plugin to the
 * native toolbar and to app events. getInstance stores the URL and a title in the arguments.
 * onViewCreated reads them, registers with EventBus, builds the WebView, creates a ShopPlugin2 on
 * it and then calls addListener, which needs that plugin. Plugin callbacks decide how the back
 * icon behaves and whether the share and call icons appear. Resume, pause and destroy are
 * forwarded to AgentWeb, a relogin reloads the page, and a chosen shop address is sent back to the
 * page under the pending mCurrentAction.
 */
package com.chaos.module_supper.web.mall;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.chaos.lib_common.bean.AddressShopBean;
import com.chaos.lib_common.event.SelectShopAddressEvent;
import com.chaos.lib_common.utils.GsonUtils;
import com.chaos.lib_common.utils.PhoneUtils;
import com.chaos.module_common_business.event.ReloginEvent;
import com.chaos.module_common_business.view.SharePopView;
import com.chaos.module_supper.R;
import com.chaos.module_supper.web.ShopPlugin2;
import com.chaos.module_supper.web.model.PluginContractBean;
import com.fenmemex.share.ShareBean;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class MallWebvVewFragment extends BaseMallWebViewFragment {
    private BasePopupView sharePopView;
    /**
     * Holds the ShareBean built by the most recent share-icon click.
     */
    public ShareBean _shareBean;
    /**
     * The rid argument is stored under the "title" key and comes back as mTitle in onViewCreated;
     * the fragment needs these arguments, since onViewCreated reads them without a null check.
     */
    public static Fragment getInstance(String rid, String webUrl) {
        MallWebvVewFragment fragment = new MallWebvVewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl",webUrl);
        bundle.putString("title",rid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-applied on every visible callback: dark status bar icons, with content laid out under
        // the status bar.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (mAgentWeb != null) {
            WebView view = mAgentWeb.getWebCreator().getWebView();
            // Each time the fragment becomes visible again, the page's
            // QUANERA_BRIDGE.addGoodsToShoppingCar function is called, but only once AgentWeb has
            // been built.
            String jsContent = "javascript:QUANERA_BRIDGE.addGoodsToShoppingCar()";
            // A non-null WebView is always a View, so the load normally goes through
            // NBSWebLoadInstrument.
            if (!(view instanceof View)) {
                view.loadUrl(jsContent);
            } else {
                NBSWebLoadInstrument.loadUrl((View) view, jsContent);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle mBundle = getArguments();
        mUrl = mBundle.getString("webUrl");
        mTitle = mBundle.getString("title");
        Log.e("tinhnow",mUrl);
        // Subscriptions for ReloginEvent and SelectShopAddressEvent start here and end in
        // onDestroy. The AgentWeb built below casts the root view to LinearLayout and appends the
        // WebView to it, and the headers from getHeaders are attached for mUrl only.
        EventBus.getDefault().register(this);
        //初始化 AgentWeb
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) view, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getActivity().getResources().getColor(R.color.color_FC821A_shop), 2)//设置进度条颜色与高度，高度为2，单位为dp。
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .additionalHttpHeader(mUrl, getHeaders())
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(mUrl);

        // The plugin is created only when a WebView exists; it answers the page through
        // jsRespondHandler, is shared with the view model and starts with mUrl as its current URL.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        if (mWebView != null) {
            plugin = new ShopPlugin2(jsRespondHandler, mWebView);
            getViewModel().setPlugin(plugin);
            plugin.setMCurrentUrl(mUrl);
        }
        // addListener must come after the plugin is created, because it registers callbacks on it
        // straight away.
        initView(view);
        adapterTopView(view);
        initWebView(mWebView);
        setOpenJssdkBackCatch();
        addListener();

    }

    /**
     * Registers the two plugin callbacks; each one replaces the listener on an icon, so the latest
     * message from the page decides what that icon does.
     */
    public void addListener() {
        plugin.setIILeftClickStyle(new ShopPlugin2.ILeftClickStyle() {
            @Override
            public void setStyle(String type) {
                // "close" makes the back icon leave the fragment at once; any other type, null
                // included, first steps back through the web history. Both cases use the same
                // icon.
                if ("close".equals(type)) {
                    mBackImageView.setImageDrawable( getActivity().getResources().getDrawable(R.mipmap.left_black));
                    mBackImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view);
                            pop();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else {
                    mBackImageView.setImageDrawable( getActivity().getResources().getDrawable(R.mipmap.left_black));
                    mBackImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view);
                            // back() already navigates when it returns true
                            if (!mAgentWeb.back()) {
                                pop();
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            }
        });

        plugin.setIShowListener(new ShopPlugin2.IShowOptionIconListener() {
            @Override
            public void showShare(com.chaos.lib_common.bean.ShareBean bean2) {
                // Clicking share maps the page's bean onto the share library's bean: content
                // becomes the URL, a missing image uses a default logo, and a missing description
                // falls back to content. For example, title "Sale", content "c" and desc "" share
                // "c" as both URL and description.
                mShareImageView.setVisibility(View.VISIBLE);
                final com.chaos.lib_common.bean.ShareBean shareBean = bean2;
                mShareImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        _shareBean = new ShareBean();
                        _shareBean.setTitle(shareBean.getTitle());
                        _shareBean.setUrl(shareBean.getContent());
                        // Only a non-empty Facebook URL is copied; otherwise that field is left
                        // unset here.
                        if (shareBean.getFacebookWebpageUrl() != null && !shareBean.getFacebookWebpageUrl().isEmpty())
                            _shareBean.setFacebookWebpageUrl(shareBean.getFacebookWebpageUrl());
                        if (shareBean.getImage() != null && !shareBean.getImage().isEmpty())
                            _shareBean.setThumbUrl(shareBean.getImage());
                        else
                            _shareBean.setThumbUrl("https://img.shop.example/assets/logo.png");

                        if (shareBean.getDesc() != null && !shareBean.getDesc().isEmpty())
                            _shareBean.setDescription(shareBean.getDesc());
                        else
                            _shareBean.setDescription(shareBean.getContent());
                        // Bottom-sheet share popup that closes on back or outside touch but cannot
                        // be dragged.
                        new XPopup.Builder(getActivity())
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(new SharePopView(getActivity(), _shareBean, shareBean.getTitle(), new SharePopView.ShareCallBack() {
                                    @Override
                                    public void onPicShareCallback() {
                                        super.onPicShareCallback();
                                    }
                                }, false,"",null,null,true,"","","",false)
                                )
                                .show();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            @Override
            public void showCall(PluginContractBean.CallBean mCallBean) {
                // The call icon shows a confirm dialog that only its buttons can close. Confirming
                // requests CALL_PHONE and dials only when it is granted, while a refusal is only
                // logged.
                mCallPhoneImageView.setVisibility(View.VISIBLE);
                final PluginContractBean.CallBean callBean = mCallBean;

                mCallPhoneImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        String phone = callBean.getPhone();
                        XPopup.Builder builder = new XPopup.Builder(getActivity());
                        builder.dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asConfirm("", "Call:" + PhoneUtils.callNumFilter(phone), getString(R.string.Cancel), getString(R.string.confirm), new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                                        rxPermissions
                                                .requestEach(Manifest.permission.CALL_PHONE)
                                                .subscribe(new Consumer<Permission>() {
                                                    @Override
                                                    public void accept(Permission permission) throws Exception {
                                                        if (permission.granted) {
                                                            // The number is filtered again and wrapped as a tel:
                                                            // URI; ACTION_CALL dials directly rather than
                                                            // opening the dialer.
                                                            String phone = "tel:"+PhoneUtils.callNumFilter(callBean.getPhone());
                                                            Log.d("tinhnow", "text_sms granted");
                                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
                                                            startActivity(intent);

                                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                                            Log.d("tinhnow", "text_sms shouldShowRequestPermissionRationale");
                                                        } else {
                                                            Log.d("tinhnow", "text_sms ");
                                                        }
                                                    }
                                                });




                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }, false)
                                .bindLayout(R.layout.normal_confirm_popview)
                                .show();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            @Override
            public void removeBtn() {
                // Hides both option icons; their click listeners remain set until the next show
                // callback replaces them.
                mShareImageView.setVisibility(View.GONE);
                mCallPhoneImageView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true in both branches means the back press is always consumed here: web
        // history first, then the fragment pops.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack(); // 返回WebView的上一页
        } else {
            pop();
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloginEvent event) {
        //重新加载
        if (mAgentWeb!=null){
            // The current page is fetched again after the user logs in again.
            mAgentWeb.getWebCreator().getWebView().reload();
        }
    }


    @Override
    public void onResume() {
        // Timers are resumed before AgentWeb's own resume; pauseTimers and resumeTimers act on
        // every WebView in the process, not just this one.
        if (mAgentWeb!=null){
            mAgentWeb.getWebCreator().getWebView().resumeTimers();
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAgentWeb!=null){
            mAgentWeb.getWebCreator().getWebView().pauseTimers();
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb!=null){
            // EventBus is unregistered here, matching the register in onViewCreated, so no event
            // reaches a destroyed fragment.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectShopAddressEvent event) {
        AddressShopBean mBean = event.getAddressBean();
        HashMap<String, Object> map = new HashMap<>();
        boolean success =false;
        String addressData ="";
        // success is true only for a non-empty address number, and then the whole bean is sent as
        // JSON; otherwise the page gets success false with addressData "". The reply goes to
        // whichever action mCurrentAction holds.
        if (mBean.getAddressNo()!=null&&!mBean.getAddressNo().equals("")){
            addressData = GsonUtils.toJson(event.getAddressBean());
            success=true;
        }
        map.put("addressData",addressData);
        plugin.respondJs(success,mCurrentAction,map);
    }

}
