/*
 * Hosts an H5 page in a WebView and connects it to native UI, payment, OCR, sharing and permission
 * flows through a ShopPlugin2 bridge. onCreate builds the plugin first, clones the container
 * layout into a ConstraintSet, registers with EventBus and then configures the WebView from intent
 * extras such as webUrl, webScript, businessLine and the countdown parameters. Load, progress and
 * title callbacks from WebViewClientUtil and ChromeClient drive the loading popup, the progress
 * bar, the title text and a one-time script or JS SDK injection. EventBus handlers turn cashier,
 * address, login, close and AWL events into JS callbacks, mostly chosen by the inherited
 * mCurrentAction. Activity results from the camera, the file chooser and the photo picker are
 * routed back to the page, and finish and onDestroy post close events, dispose subscriptions and
 * tear down the WebView.
 */
package com.chaos.module_supper.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.transition.TransitionManager

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.event.ChangeTabByRouterEvent
import com.chaos.lib_common.event.NetErrorEvent
import com.chaos.lib_common.event.OrderStatusChangeEvent
import com.chaos.lib_common.event.PermissionLayoutEvent
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.lib_common.event.SelectShopAddressEvent
import com.chaos.lib_common.event.ShopOrderSubmitEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.requestPermissionStorage
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.keyboard.AndroidBug5497WorkaroundWebView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.SlowlyProgressBar
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.awl.AWLCloseLoadingEvent
import com.chaos.module_common_business.awl.AWLPaySuccessEvent
import com.chaos.module_common_business.awl.AWLPaySuccessType
import com.chaos.module_common_business.awl.WakePaymentEvent
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.event.CashClosePaySdkEvent
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.CloseH5Event
import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.event.H5CloseEvent
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.event.SelectAddressH5Event
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CountViewUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_common_business.util.extension.formatDollarAmount
import com.chaos.module_common_business.view.LkMaskCameraActivity
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_common_business.web.manager.ChromeClient
import com.chaos.module_common_business.web.manager.WebViewClientUtil
import com.chaos.module_common_business.web.ui.WebViewFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.events.CheckCurrentH5ActionEvent
import com.chaos.module_supper.events.CloseLoadingEvent
import com.chaos.module_supper.events.PhoneCallEvent
import com.chaos.module_supper.events.ShowLoadingEvent
import com.chaos.module_supper.main.event.ChangeTabEvent
import com.chaos.module_supper.main.ui.SpMainFragment
import com.chaos.module_supper.web.model.PluginContractBean
import com.chaos.rpc.BaseLoader
import com.fenmemex.share.ShareBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hd.webcontainer.datamodel.DataModelPhoto
import com.hd.webcontainer.datamodel.H5Plugin
import com.hd.webcontainer.datamodel.ModelErrorInfo
import com.hd.webcontainer.model.JsBean
import com.hd.webcontainer.view.H5ContainerActivity
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.config.PictureConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils

import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import top.maxim.im.common.utils.ScreenUtils

/**
 * The activity passes itself as the load, progress, title and bridge listener to WebViewClientUtil
 * and ChromeClient, so the page lifecycle callbacks below run on it.
 */
class ShopWebActivity : H5ContainerActivity(),
    WebViewClientUtil.WebClientLoadListener,
    ChromeClient.ProgressChangedListener,
    ChromeClient.ReceivedTitleListener,
    WebViewClientUtil.IJSBridge {

    /**
     * When true, the back key and the back icon walk the WebView history instead of closing; only
     * the "goBack" left-click style sets it.
     */
    var isGoBack = false

    /**
     * One-shot guard for the injection in onProgressChanged; it is set once progress passes 80 on
     * the tracked URL and is not cleared anywhere in this class.
     */
    var loadJssdk = false

    @JvmField // 使用 @JvmField
    var mUrl = ""

    @JvmField // 使用 @JvmField
    var mParamStr = ""

    /**
     * Script from the "webScript" extra; wherever it is run it gets a "javascript:" prefix, and
     * its presence replaces the loadJssdk() call.
     */
    @JvmField // 使用 @JvmField
    var mScript = ""

    @JvmField // 使用 @JvmField
    var mTitle = ""

    /**
     * Read from the "businessLine" extra in initWebView. "paySdk" and "Lotto" pick the
     * WebViewClientUtil with custom-scheme handling, "Lotto" also adds the wallet header, turns
     * off isLoadJs and ignores CloseWebEvent, and "paySdk" makes finish post a "goback" tab event.
     */
    @JvmField // 使用 @JvmField
    var mBusinessLine = ""

    /**
     * This field and the next three are filled by initCountDownParams, where a query parameter in
     * the URL overrides the matching intent extra.
     */
    @JvmField // 使用 @JvmField
    var stayTime: String = ""

    @JvmField // 使用 @JvmField
    var redirection: String = ""

    @JvmField // 使用 @JvmField
    var browseType: String = ""

    @JvmField // 使用 @JvmField
    var mTaskNo: String = ""

    @JvmField // 使用 @JvmField
    var cashBusinessBean = CashBusinessBean()

    /**
     * Created in initWebView before the ChromeClient is attached, so onProgressChanged finds it
     * initialised.
     */
    lateinit var slowlyProgressBar: SlowlyProgressBar

    /**
     * Cloned once from container_fl in onCreate; changeFullScreen edits and re-applies this same
     * set, so every call starts from the previous call's result.
     */
    lateinit var mConstraintSetFullScreen: ConstraintSet

    /**
     * Subscription of the OCR photo upload; it is disposed in finish and when a NetErrorEvent
     * names an upload URL.
     */
    var uploadPhotosDis: Disposable? = null
    /**
     * Holds the latest wallet-balance query started by onResume; each resume replaces the
     * reference, and finish disposes only the one held last.
     */
    var awlDisposable: Disposable? = null

    /**
     * Keeps the pending file-chooser callbacks that onActivityResult and onActivityResultAboveL
     * complete.
     */
    private lateinit var myChromeClient: ChromeClient

    var mIsLoadSuccess = true
    /**
     * Given to the view model in onCreate so it can show and hide the loading popup and show a
     * confirm dialog with an error message.
     */
    var errorInfo: ModelErrorInfo? = null
    /**
     * The URL handlers report each overridden URL with its browseType to this helper only when it
     * is non-null.
     */
    var mCountViewUtil: CountViewUtil? = null
    /**
     * Last URL seen in onProgressChanged that starts with "http" or, ignoring case, with "supper";
     * the injection there only runs when the WebView's URL equals it.
     */
    var currentUrl = ""
    /**
     * Only this class can write it; when true, onCreate starts the camera flow straight away
     * through plugin.getPhoto.
     */
    var testOcr = false
        private set

    /**
     * Built in onCreate from the inherited jsRespondHandler and the WebView; addListener and
     * initWebView both use it, so it must exist before they run.
     */
    lateinit var plugin: ShopPlugin2

    override fun handleWithTypeCode(type: String, funName: String, callbackId: String, jsonString: String) {
    }

    /**
     * Holds the share popup most recently shown from the share icon.
     */
    private var sharePopView: BasePopupView? = null

    /**
     * Reused across share clicks: title, url, thumbUrl and description are overwritten on each
     * click, but facebookWebpageUrl is only written when the page supplies one, so an earlier
     * value stays otherwise.
     */
    var _shareBean: ShareBean = ShareBean()

    /**
     * Style codes the page sends to setStyle. "0" and "1" both give a white bar with dark text,
     * "2" hides the back icon and goes full screen, "3" gives a transparent bar with white text
     * and "4" uses the colour the page passes.
     */
    val NAVIGATIONBARSTYLEWHITE = "0"
    val NAVIGATIONBARSTYLETHEME = "1"
    val NAVIGATIONBARSTYLEHIDDEN = "2"
    val NAVIGATIONBARSTYLETRANSPARENT = "3"
    val NAVIGATIONBARSTYLEOTHER = "4"

    /**
     * Hold a payOrder result that CashierCloseEvent defers for third-party types that settle
     * later; checkCurrentActionPayOrderIsNotRightNowReceive answers the page with them and resets
     * them to "" and 0.
     */
    var mCurrentActionPayOrderOrderNo = ""
    var mCurrentActionPayOrderThirdPayType = 0

    /**
     * Moves the top of the WebView between a status-bar spacer (full screen) and the bottom of the
     * title layout. With a 72 px status bar, full screen gives top_target a height of 72 and hangs
     * the WebView under it; when the "fixWebViewBarHeight" flag is "on" the spacer is only 1 px.
     * Leaving full screen shrinks the spacer to 0 and anchors the WebView under title_layout.
     */
    fun changeFullScreen(isFullScreen: Boolean) {
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        if (FirebaseHelper.getInstance().getValue("fixWebViewBarHeight").asString() == "on"){
            statusBarHeight = 1
        }
        if (isFullScreen) {
            // Clearing the top constraint first drops the previous anchor before the new connect
            // is added.
            mConstraintSetFullScreen.clear(R.id.webView, ConstraintSet.TOP)
            mConstraintSetFullScreen.constrainHeight(R.id.top_target, statusBarHeight)
            mConstraintSetFullScreen.connect(
                R.id.webView,
                ConstraintSet.TOP,
                R.id.top_target,
                ConstraintSet.BOTTOM
            )
        } else {
            mConstraintSetFullScreen.clear(R.id.webView, ConstraintSet.TOP)
            mConstraintSetFullScreen.constrainHeight(R.id.top_target, 0)
            mConstraintSetFullScreen.connect(
                R.id.webView,
                ConstraintSet.TOP,
                R.id.title_layout,
                ConstraintSet.BOTTOM
            )
        }
        // The transition has to begin before applyTo, so that the constraint change is animated
        // and not applied at once.
        TransitionManager.beginDelayedTransition(findViewById<ViewGroup>(R.id.webView))
        // The set is applied back to the same container_fl it was cloned from in onCreate.
        mConstraintSetFullScreen.applyTo(findViewById<ConstraintLayout>(R.id.container_fl))
    }

    /**
     * Runs super.finish first, then releases the upload and wallet subscriptions. The H5CloseEvent
     * it posts also reaches this activity, which stays registered until onDestroy, so a deferred
     * payOrder result is sent to the page before the screen closes.
     */
    override fun finish() {
        super.finish()
        if (uploadPhotosDis != null) {
            uploadPhotosDis?.dispose()
            uploadPhotosDis = null
        }
        awlDisposable?.dispose()
        EventBus.getDefault().post(H5CloseEvent())
        // For the "paySdk" business line, closing also asks the host to go back through
        // ChangeTabByRouterEvent.
        if (mBusinessLine == "paySdk") {
            EventBus.getDefault().post(ChangeTabByRouterEvent("goback"))
        }
    }

    /**
     * The order of steps matters: the plugin must exist before addListener and initWebView use it,
     * the ConstraintSet must be cloned before any navigation-bar callback can call
     * changeFullScreen, and setUpAwlTopRight runs after initWebView has read mBusinessLine from
     * the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent and then given dark icons by changeStatusColor before
        // the content view is set.
        StatusBarUtils.transparentStatusBar(window)
        changeStatusColor()
        // Registered here and unregistered in onDestroy; every @Subscribe handler below is live in
        // between.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_sp_web)

        val webView: WebView = findViewById(R.id.webView)
        // The plugin gets the base class's JS response handler and this WebView, and a
        // back-reference to the activity. The view model receives it as an H5Plugin, so bridge
        // calls it handles reach the callbacks set in addListener and below.
        plugin = ShopPlugin2(jsRespondHandler, webView)
        plugin.activity = this
        viewModel.setPlugin(plugin as H5Plugin)

        mConstraintSetFullScreen = ConstraintSet()
        mConstraintSetFullScreen.clone(findViewById<ConstraintLayout>(R.id.container_fl))

        addListener()
        setWebView(webView)
        initWebView()
        // Sets the title margins once at start; the button callbacks call it again whenever
        // right-side icons change.
        refreshTitleMargin()

        setUpAwlTopRight()
        val backIv: ImageView = findViewById(R.id.back_iv)
        // The back icon closes the screen by default; a later left-click style subscribes again
        // and swaps the icon and the action.
        backIv.clicks().subscribe { this.finish() }
        backIv.setImageResource(R.mipmap.left_close)
        // These views are used by requestPermission, closePermission and the PermissionLayoutEvent
        // handler.
        mPermissionLayout = findViewById(R.id.permission_layout)
        mPermissionTitle = findViewById(R.id.txt_title_permission)
        mPermissionContent = findViewById(R.id.txt_content_permission)

        // Lets the view model show the same loading popup used elsewhere (the info text is not
        // passed on), hide it through clearStatus, and show a confirm dialog with a single OK
        // button for errors.
        errorInfo = object : ModelErrorInfo() {
            override fun showProgress(info: String?) {
                showLoadingView("")
            }

            override fun hideProgress() {
                clearStatus()
            }

            override fun showErrorInfo(info: String?) {
                getCommonConfirmDialog(
                    this@ShopWebActivity,
                    this@ShopWebActivity,
                    "",
                    info ?: "",
                    "",
                    getString(R.string.ok),
                    {},
                    {},
                    true
                ).show()
            }
        }
        viewModel.setErrorInfo(errorInfo)
        // Attached after setContentView, because it acts on the activity's content layout.
        AndroidBug5497WorkaroundWebView.assistActivity(this)
        // Callbacks the page triggers through the navigation-bar bridge calls, to recolour the
        // bar, add right buttons, set the title or switch the bar style.
        plugin.setNavigationBarCallback(object : ShopPlugin2.NavigationBarCallback {
            override fun setBgColor(color: String) {
                super.setBgColor(color)
                Log.d("setNavigationBar", "setBgColor--color:$color")
                // A colour that fails to parse is turned into 0, and a result of 0 is ignored like
                // a failure, so the bar keeps its current colour.
                val colorInt = try {
                    AppUtils.parseColor(color)
                } catch (e: Exception) {
                    0
                }

                if (colorInt == 0) {
                    return
                }
                findViewById<View>(R.id.title_layout).setBackgroundColor(colorInt)
                // Any custom background colour from the page also switches the WebView to
                // full-screen placement under the status-bar spacer.
                changeFullScreen(true)
            }

            override fun setTitleRight(
                title: String?,
                onclick: String?,
                color: String?,
                imageBase64: String?,
                imageWidth: String?,
                imageHeight: String?
            ) {
                super.setTitleRight(title, onclick, color, imageBase64, imageWidth, imageHeight)
                val view: View
                // With no image the button is text in the page's colour. Otherwise the part after
                // "base64," is decoded; a missing marker throws, the error is caught, the bitmap
                // stays null, and the button falls back to text.
                if (imageBase64.isNullOrEmpty()) {
                    view = LayoutInflater.from(this@ShopWebActivity)
                        .inflate(R.layout.page_title_webview_right_txt, null)
                    val titleRightTxt: TextView = view.findViewById(R.id.web_right_txt)
                    titleRightTxt.text = title
                    titleRightTxt.setTextColor(AppUtils.parseColor(color))
                } else {
                    var bitmap: Bitmap? = null
                    try {
                        bitmap = ImageUtil.base64ToBitmap(imageBase64.split("base64,")[1])
                    } catch (e: Exception) {
                        // Ignore
                    }
                    if (bitmap != null) {
                        view = LayoutInflater.from(this@ShopWebActivity)
                            .inflate(R.layout.page_title_webview_right_igv, null)
                        val igv: ImageView = view.findViewById(R.id.web_right_igv)

                        // The icon height is fixed at 24 dp and the width keeps the page's aspect
                        // ratio. For example, imageWidth "60" and imageHeight "30" at 3x density
                        // give a height of 72 px and a width of 144 px. Non-numeric sizes throw
                        // and are ignored, so the layout's default size stays.
                        if (imageWidth != null && imageHeight != null) {
                            try {
                                val layoutParams = igv.layoutParams as LinearLayout.LayoutParams
                                layoutParams.height = ScreenUtils.dp2px(24f)
                                layoutParams.width =
                                    (layoutParams.height * imageWidth.toFloat() / imageHeight.toFloat()).toInt()
                                igv.layoutParams = layoutParams
                            } catch (e: Exception) {
                                // Ignore
                            }
                        }
                        igv.setImageBitmap(bitmap)
                    } else {
                        view = LayoutInflater.from(this@ShopWebActivity)
                            .inflate(R.layout.page_title_webview_right_txt, null)
                        val titleRightTxt: TextView = view.findViewById(R.id.web_right_txt)
                        titleRightTxt.text = title
                        titleRightTxt.setTextColor(AppUtils.parseColor(color))
                    }
                }

                // The flag chooses whether new buttons are appended after existing right-side
                // views or put in front of them at index 0.
                if (FirebaseHelper.getInstance().getValue("change_h5_add_button_left_to_right")
                        .asString() == "on"
                ) {
                    findViewById<LinearLayout>(R.id.ll_right)?.addView(view)
                } else {
                    findViewById<LinearLayout>(R.id.ll_right)?.addView(view, 0)
                }
                // A tap fires navigationBar.rightButton.onclick in the page with {"id": onclick},
                // or with {} when the page gave no id.
                view.setOnClickListener {
                    val result: MutableMap<String, String> = mutableMapOf()
                    if (onclick != null) {
                        result["id"] = onclick
                    }
                    mWebView.loadUrl(
                        "javascript:window.webViewHost.__fire('navigationBar.rightButton.onclick'," + Gson().toJson(
                            result
                        ) + ");"
                    )
                }
                // The new button changes where the right-side views start, so the title margins
                // are measured again.
                refreshTitleMargin()
            }

            override fun setTitle(title: String) {
                super.setTitle(title)
                Log.d("setNavigationBar", "setTitle----title:$title")
                findViewById<TextView>(R.id.title_tv).text = title
            }

            // Each call first makes the back icon visible again, so only style "2" leaves it
            // hidden. An unknown style changes nothing else.
            override fun setStyle(style: String, color: String) {
                super.setStyle(style, color)
                Log.d("setNavigationBar", "setStyle:$style-----color:$color")
                val backIv: ImageView = findViewById(R.id.back_iv)
                val titleTv: TextView = findViewById(R.id.title_tv)
                val titleLayout: View = findViewById(R.id.title_layout)
                backIv.visibility = View.VISIBLE

                if (style == NAVIGATIONBARSTYLEWHITE) {
                    backIv.setImageResource(R.mipmap.left_black)
                    titleTv.setTextColor(
                        resources.getColor(R.color.titleColor)
                    )
                    titleLayout.setBackgroundColor(
                        resources.getColor(
                            R.color.white
                        )
                    )
                    changeFullScreen(false)
                } else if (style == NAVIGATIONBARSTYLETHEME) {
                    backIv.setImageResource(R.mipmap.left_black)
                    titleTv.setTextColor(
                        resources.getColor(R.color.titleColor)
                    )
                    titleLayout.setBackgroundColor(
                        resources.getColor(
                            R.color.white
                        )
                    )
                    changeFullScreen(false)
                } else if (style == NAVIGATIONBARSTYLEHIDDEN) {
                    backIv.visibility = View.INVISIBLE
                    titleLayout.setBackgroundColor(
                        resources.getColor(R.color.transparent)
                    )
                    changeFullScreen(true)
                } else if (style == NAVIGATIONBARSTYLETRANSPARENT) {
                    backIv.setImageResource(R.drawable.left_white)
                    titleTv.setTextColor(
                        resources.getColor(R.color.white)
                    )
                    titleLayout.setBackgroundColor(
                        resources.getColor(R.color.transparent)
                    )
                    changeFullScreen(false)
                } else if (style == NAVIGATIONBARSTYLEOTHER) {
                    // For the custom style, an unparsable or zero colour returns early, and the
                    // full-screen placement stays as it was.
                    val colorInt = try {
                        AppUtils.parseColor(color)
                    } catch (e: Exception) {
                        0
                    }
                    if (colorInt == 0) {
                        return
                    }
                    titleLayout.setBackgroundColor(colorInt)
                    changeFullScreen(false)
                }
            }
        })
        // Starts the camera flow at once; its result comes back through onActivityResult with
        // LkMaskCameraActivity.REQUEST_CODE.
        if (testOcr) {
            plugin.getPhoto(LkMaskCameraActivity.REQUEST_CODE, 1)
        }
    }

    /**
     * On API 23 and later, the content is drawn under the status bar and the status-bar icons turn
     * dark for a light background.
     */
    fun changeStatusColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView: View = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Only for "Lotto": inflates the wallet header into ll_right, and tapping it routes to the
     * wallet page through "/sp/route_activity". queryAwlWalletBalance later fills in the balance,
     * reading the header as the first child of ll_right.
     */
    private fun setUpAwlTopRight() {
        if (mBusinessLine != "Lotto") {
            return
        }
        val layout: View =
            LayoutInflater.from(this).inflate(R.layout.item_awl_home_top_right, null)
        layout.findViewById<LinearLayoutCompat>(R.id.ll_awl_wallet).setOnClickListener {
            ARouter.getInstance().build("/sp/route_activity").withString(
                "webUrl", "/awl/awl_wallet"
            ).navigation()
        }
        findViewById<LinearLayout>(R.id.ll_right)?.addView(layout)
    }

    /**
     * Runs on every onResume for "Lotto" only. The wallet's setPaymentPwd is compared with "10",
     * and the result is stored in GlobalVarUtils.awlSetPsw. The balance is shown with the dollar
     * sign replaced by the riel sign, so a formatted "$12.50" appears as "៛12.50". When the
     * comparison fails the balance is masked as "******". Errors are ignored.
     */
    private fun queryAwlWalletBalance() {
        if (mBusinessLine != "Lotto") {
            return
        }
        BaseActivity.mInstance?.dismissLoadingDialog()
        awlDisposable = CommonApiLoader.queryAwlWallet().subscribe(
            { res ->
                res.data?.let {
                    val isPswSet = it.setPaymentPwd == "10"
                    GlobalVarUtils.awlSetPsw = isPswSet
                    val lay: View = findViewById<LinearLayout>(R.id.ll_right).getChildAt(0)

                    lay.findViewById<TextView>(R.id.tv_balance).setText(
                        it.balance.amount.formatDollarAmount().replace("$", "៛")
                    )
                    if (!isPswSet) {
                        lay.findViewById<TextView>(R.id.tv_balance).setText("******")
                    }
                }
            },
            { error ->
            }
        )
    }

    /**
     * Clears the shared address coordinates and posts CloseH5Event before unregistering. Because
     * it is posted from the main thread to a MAIN-mode subscriber, this activity's own
     * CloseH5Event handler runs synchronously here, which can still send a cancel callback to the
     * page.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("ShopWebActivity", "----onDestroy----")
        BusinessGlobal.addAddressLnt = ""
        BusinessGlobal.addAddressLat = ""

        EventBus.getDefault().post(CloseH5Event())
        EventBus.getDefault().unregister(this)

        // The WebView is detached from its parent before being destroyed. Any failure during
        // teardown is swallowed, so release() still runs.
        try {
            val webView: WebView? = findViewById(R.id.webView)
            if (webView != null) {
                val parent: ViewParent = webView.parent
                (parent as ViewGroup).removeView(webView)
                webView.removeAllViews()
                webView.destroy()
            }
        } catch (e: Exception) {
        }
        release()
    }

    /**
     * Goes back in page history only when the "goBack" style is active and there is history; in
     * every other case the screen closes.
     */
    override fun onBackPressed() {
        val webView: WebView = findViewById(R.id.webView)
        if (isGoBack && webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * After a login the page reloads, so it picks up the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        val webView: WebView? = findViewById(R.id.webView)
        webView?.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopOrderSubmitEvent) {
        finish()
    }

    /**
     * Acts only while the page is waiting on payOrder or phoneChargePay. For payOrder, when
     * CashViewModel.mIsNeedCallH5UserCancel is false, the close is consumed: the flag is set back
     * to true and nothing is sent. Otherwise the pending JsBean for the action is removed, its
     * callbackKey is called with a URL-encoded JSON message, and webScript, if any, is run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseH5Event) {
        try {
            if (mCurrentAction == "payOrder" || mCurrentAction == "phoneChargePay") {
                if (mCurrentAction == "payOrder" && !CashViewModel.mIsNeedCallH5UserCancel) {
                    CashViewModel.mIsNeedCallH5UserCancel = true
                    return
                }
                val action = mCurrentAction
                val paramsBean = JsBean.ParamsBean<Any>()
                paramsBean.code = "-3"
                paramsBean.msg = "用户主动关闭"
                paramsBean.data = null
                paramsBean.msg = "${action}::cancel"
                // With no pending bean for the action there is no callback to answer, so the
                // handler stops here.
                val bean: JsBean<*> = plugin.getJsBean(action) ?: return
                plugin.mJsBeanList.remove(bean)
                var script2 = ""
                try {
                    script2 = "javascript:window.webViewHost.__callback('${bean.callbackKey}',${
                        URLEncoder.encode(
                            GsonUtils.toJson("用户主动关闭"), "utf-8"
                        )
                    })"
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                val webView: WebView = findViewById(R.id.webView)
                webView.loadUrl(script2)
                if (intent.hasExtra("webScript")) {
                    intent.getStringExtra("webScript")?.let { mScript = it }
                    val finalScript = "javascript:$mScript"
                    mWebView.loadUrl(finalScript)
                }
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectAddressH5Event) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderStatusChangeEvent) {
        // Tells the page, through its event hub, that a scanned-code order changed status; the
        // second argument is an empty function.
        val script = "javascript:window.webViewHost.__fire('changeCodeScanningOrderStatus'," +
                " function () {});"
        mWebView.loadUrl(script)
    }

    /**
     * Wires the plugin's left-button style: "close" makes the back icon close the screen, and
     * "goBack" makes it go back in history through onBackPressed. Any other style is ignored.
     */
    fun addListener() {
        plugin.setIILeftClickStyle(object : ShopPlugin2.ILeftClickStyle {
            override fun setStyle(style: String) {
                super.setStyle(style)
                val backIv: ImageView = findViewById(R.id.back_iv)
                if (style == "close") {
                    isGoBack = false
                    backIv.clicks().subscribe { this@ShopWebActivity.finish() }
                    backIv.setImageResource(R.mipmap.left_close)
                } else if (style == "goBack") {
                    isGoBack = true
                    backIv.clicks().subscribe { this@ShopWebActivity.onBackPressed() }
                    backIv.setImageResource(R.mipmap.left_black)
                }
            }
        })
        // Wires the page-driven call and share icons and a reset that removes every right-side
        // control, and re-measures the title margins after each change.
        plugin.setIShowListener(object : ShopPlugin2.IShowOptionIconListener {
            override fun showCall(callBean: PluginContractBean.CallBean) {
                super.showCall(callBean)
                val callIv: ImageView = findViewById(R.id.web_call_iv)
                callIv.visibility = View.VISIBLE
                callIv.setOnClickListener {
                    // The dialog shows the number after PhoneUtils.callNumFilter. Only the second
                    // callback asks for CALL_PHONE, and it dials the raw callBean.phone only if
                    // the permission is granted.
                    getCommonConfirmDialog(
                        this@ShopWebActivity, this@ShopWebActivity, "",
                        "Call:" + PhoneUtils.callNumFilter(callBean.phone),
                        getString(R.string.confirm), getString(R.string.Cancel), {
                        }, {
                            val rxPermissions: RxPermissions =
                                RxPermissions(this@ShopWebActivity)
                            rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe {
                                    if (it.granted) {
                                        val intent: Intent =
                                            Intent(Intent.ACTION_CALL, Uri.parse("tel:${callBean.phone}"))
                                        this@ShopWebActivity.startActivity(intent)
                                    }
                                }
                        }, false
                    ).show()
                }
                refreshTitleMargin()
            }

            override fun showShare(shareBean: com.chaos.lib_common.bean.ShareBean) {
                super.showShare(shareBean)
                val shareIv: ImageView = findViewById(R.id.web_share_iv)
                shareIv.visibility = View.VISIBLE
                // A non-empty titleImage replaces the share image before the click handler copies
                // it into _shareBean.
                val image: String? = shareBean.titleImage
                if (image != null && image.isNotEmpty()) {
                    shareBean.image = image
                }
                // Each click copies the page's data into the shared _shareBean. The page's content
                // is used as the share URL, and also as the description when desc is empty. The
                // popup opens from the bottom and can be dismissed with back or an outside tap.
                shareIv.setOnClickListener {
                    this@ShopWebActivity._shareBean.title = shareBean.title
                    this@ShopWebActivity._shareBean.url = shareBean.content
                    this@ShopWebActivity._shareBean.thumbUrl = shareBean.image
                    if (shareBean.facebookWebpageUrl.isNullOrEmpty()) {
                    } else {
                        this@ShopWebActivity._shareBean.facebookWebpageUrl = shareBean.facebookWebpageUrl
                    }
                    if (shareBean.desc.isNullOrEmpty()) {
                        this@ShopWebActivity._shareBean.description = shareBean.content
                    } else {
                        this@ShopWebActivity._shareBean.description = shareBean.desc
                    }
                    this@ShopWebActivity.sharePopView = XPopup.Builder(this@ShopWebActivity).popupAnimation(
                        PopupAnimation.TranslateFromBottom
                    ).dismissOnBackPressed(true) // 按返回键是否关闭弹窗，默认为true
                        .dismissOnTouchOutside(true)  // 点击外部是否关闭弹窗，默认为true
                        .enableDrag(false)  // 是否开启弹窗拖拽效果,默认为true. 如果弹窗中有拖拽手势操作，必须为false
                        .asCustom(
                            SharePopView(
                                this@ShopWebActivity,
                                this@ShopWebActivity._shareBean, shareBean.title!!,
                                object : SharePopView.ShareCallBack() {
                                    override fun onSuc(type: Int) {
                                    }

                                    override fun onCancel(type: Int) {
                                    }

                                    override fun onError(type: Int) {
                                    }

                                    override fun onClose() {
                                    }
                                })
                        ).show()
                }
                refreshTitleMargin()
            }

            // Hides the call and share icons and removes every child of ll_right, including
            // page-added buttons and the wallet header.
            override fun removeBtn() {
                super.removeBtn()
                val callIv: ImageView = findViewById(R.id.web_call_iv)
                callIv.visibility = View.GONE

                val shareIv: ImageView = findViewById(R.id.web_share_iv)
                shareIv.visibility = View.GONE

                findViewById<LinearLayout>(R.id.ll_right).removeAllViews()

                refreshTitleMargin()
            }
        })
    }

    private var timer: Timer? = null
    /**
     * Cancels and drops the timer; it does nothing when no timer is set.
     */
    fun stopTimer() {
        if (timer != null) {
            timer?.cancel()
            timer?.purge()
            timer = null
        }
    }

    private val timeout: Long = 10000

    /**
     * Configures JavaScript, storage, file access, user agent, clients, cache and mixed content,
     * then runs the optional webScript and loads mUrl with an Accept-Language header. It also
     * installs a download handler.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView: WebView = findViewById(R.id.webView)
        val menuIv: ImageView = findViewById(R.id.web_menu_iv)
        val progressBar: ProgressBar = findViewById(R.id.progress_bar)

        bindRightMenu(menuIv)
        slowlyProgressBar = SlowlyProgressBar(progressBar)
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        val appCachePath: String = BaseApplication.mInstance.cacheDir.absolutePath

        webView.settings.allowFileAccess = false
        // An app token plus the version name is appended to the user agent. The contains check
        // keeps it from being added twice when the WebView is set up again.
        var agentString: String = webView.settings.userAgentString
        Log.d("initWebView", "before--agentString:" + webView.settings.userAgentString)
        var sign: String = " QUANERA/" + AppUtils.getVerName(this)
        if (!agentString.contains(sign)) {
            webView.settings.userAgentString = agentString + sign
        }

        agentString = webView.settings.userAgentString
        val lang: String = GlobalVarUtils.lang
        // Maps the app language to a user-agent language tag. Khmer gives " AcceptLanguage/km-KH",
        // Chinese gives " AcceptLanguage/zh-CN", and English or any unknown language falls back to
        // en-US.
        sign = if (lang == getString(com.chaos.lib_common.R.string.language_en)) {
            " AcceptLanguage/en-US"
        } else if (lang == getString(com.chaos.lib_common.R.string.language_khmer)) {
            " AcceptLanguage/km-KH"
        } else if (lang == getString(com.chaos.lib_common.R.string.language_zh)) {
            " AcceptLanguage/zh-CN"
        } else {
            " AcceptLanguage/en-US"
        }
        if (!agentString.contains(sign)) {
            webView.settings.userAgentString = agentString + sign
        }
        Log.d("initWebView", "after--agentString:" + webView.settings.userAgentString)

        if (intent.hasExtra("businessLine")) {
            intent.getStringExtra("businessLine")?.let { mBusinessLine = it }
        }
        // An empty or ordinary business line gets a client with only the browse-counting URL
        // handler. "paySdk" and "Lotto" also get a handler for custom superapp URLs.
        if (mBusinessLine.isNullOrEmpty() || (mBusinessLine != "paySdk" && mBusinessLine != "Lotto")) {
            webView.webViewClient = WebViewClientUtil(
                this, this,
                this, null,
                object : WebViewClientUtil.OverrideUrlHandle {
                    override fun overrideUrlHandle(url: String) {
                        if (mCountViewUtil != null) {
                            mCountViewUtil!!.checkSpecifyUrl(
                                url,
                                getUrlParam(url, "browseType", browseType)
                            )
                        }
                    }
                })
        } else {
            webView.webViewClient = WebViewClientUtil(
                this, this,
                this,
                object : WebViewClientUtil.OverrideUrlHandle {
                    override fun overrideUrlHandle(url: String) {
                        // A cashier-result URL closes the pay SDK through CashClosePaySdkEvent. An
                        // awl-service URL shows a loading dialog and posts WakePaymentEvent with
                        // its orderId query value, or "" if there is none. Every other URL goes to
                        // RouteUtil.getValidRoute.
                        if (url.contains("superapp://SuperApp/CashierResult")) {
                            EventBus.getDefault().post(CashClosePaySdkEvent())
                        } else if (url.contains("superapp://SuperApp/awl-service")) {
                            // The gap is truncated to whole seconds, so any tap less than 2000 ms
                            // after the last is dropped. For example, last 10,000 ms and now
                            // 11,900 ms gives 1, which is under 2, so it is skipped.
                            if ((System.currentTimeMillis() - mLastAwlClickTime) / 1000 < 2) {
                                // Debounce
                                return
                            }
                            mLastAwlClickTime = System.currentTimeMillis()
                            showLoadingDialog()
                            val paymentNo = Uri.parse(url).getQueryParameter("orderId").orEmpty()
                            EventBus.getDefault().post(WakePaymentEvent(paymentNo))
                        } else {
                            RouteUtil.getValidRoute(url)
                        }
                    }
                },
                object : WebViewClientUtil.OverrideUrlHandle {
                    override fun overrideUrlHandle(url: String) {
                        if (mCountViewUtil != null) {
                            mCountViewUtil!!.checkSpecifyUrl(
                                url,
                                getUrlParam(url, "browseType", browseType)
                            )
                        }
                    }
                })
        }

        webView.settings.savePassword = false
        // The page cache is used only when the flag's value equals 1.0; any other value, including
        // an unset flag, turns caching off.
        if (FirebaseHelper.getInstance()
                .getValue("webViewCacheModeDefault").asDouble() == 1.0
        ) {
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView.settings.loadsImagesAutomatically = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.allowFileAccess = false
        myChromeClient = ChromeClient(this, this, this)
        webView.webChromeClient = myChromeClient
        // An https page may still load http images and media, but no http scripts.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        title = mTitle
        // The language header sent with the first load matches the user-agent tag: km-KH, zh-CN,
        // or en-US by default.
        val urlHashMap: MutableMap<String, String> = HashMap()
        val lang1: String = GlobalVarUtils.lang
        if (lang1 == getString(R.string.language_khmer)) {
            urlHashMap["Accept-Language"] = "km-KH"
        } else if (lang1 == getString(R.string.language_zh)) {
            urlHashMap["Accept-Language"] = "zh-CN"
        } else {
            urlHashMap["Accept-Language"] = "en-US"
        }

        // The loading popup is closed later by onProgressChanged above 80, by loadFinished, or by
        // onReceivedError.
        showLoadingView("")
        if (intent.hasExtra("webUrl")) {
            intent.getStringExtra("webUrl")?.let { mUrl = it }
            mUrl = mUrl.trim()
        }
        // Reads the countdown fields from the extras, then lets query parameters in mUrl override
        // them.
        initCountDownParams(mUrl)
        plugin.mCurrentUrl = mUrl
        if (mUrl == null) {
            return
        }

        // The special handling turns on when any entry of apollo.h5ContainerSpecialList in the
        // stored whitelist JSON is a substring of mUrl. Parse failures are swallowed and leave it
        // false.
        var openJssdkBackCatch = false
        try {
            val jssdkWhiteList: WhiteListBean? = com.blankj.utilcode.util.GsonUtils.fromJson<WhiteListBean>(
                com.chaos.module_supper.utils.BusinessGlobal.jssdkWhiteListSp,
                object : TypeToken<WhiteListBean>() {}.type
            )

            if (jssdkWhiteList?.apollo != null) {
                val specialList = jssdkWhiteList.apollo?.h5ContainerSpecialList
                if (!specialList.isNullOrEmpty() && mUrl.isNotEmpty()) {
                    openJssdkBackCatch = specialList.any { mUrl.contains(it) }
                }
            }
        } catch (e: Exception) {
        }
        // A webScript runs right away, before the page load below. Without one,
        // setOpenJssdkBackCatch(false) is called unless mUrl contains the host on this line or
        // matched the whitelist.
        if (intent.hasExtra("webScript")) {
            intent.getStringExtra("webScript")?.let { mScript = it }
            val finalScript = "javascript:$mScript"
            mWebView.loadUrl(finalScript)
        } else {
            if (!mUrl.contains("travel.webshop.example") && !openJssdkBackCatch) {
                setOpenJssdkBackCatch(false)
            }
        }

        // Only URLs starting with "http" are loaded here; anything else leaves the WebView without
        // a page from this method.
        if (mUrl.startsWith("http")) {
            webView.loadUrl(mUrl, urlHashMap)
        }

        // Data URLs holding "base64," are decoded to a bitmap and saved to the gallery after the
        // storage permission is granted; the result callbacks do nothing. Any other download URL
        // is handed to an ACTION_VIEW intent, and a failure to start it is ignored.
        webView.setDownloadListener { url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
            Log.d("shopWeb", "url----$url")
            if (!url.isNullOrEmpty() && url.contains("base64,")) {
                val base64: String = url.split("base64,")[1]
                Log.d("shopWeb", "base64----$base64")
                val bitmap: Bitmap = ImageUtil.base64ToBitmap(base64)
                Log.d("shopWeb", "bitmap----" + bitmap.width)
                (this@ShopWebActivity.mWebView.context as FragmentActivity).requestPermissionStorage {
                    ImageUtil.saveBitmapToGalleryWithPermission(
                        this@ShopWebActivity.mWebView.context, bitmap,
                        object : ImageUtil.ISaveFileResult {
                            override fun successCallBack() {
                            }

                            override fun failCallBack() {
                            }
                        })
                }
            } else {
                try {
                    val intent: Intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }

        Log.e("url==", mUrl)
    }

    /**
     * Both this and CheckCurrentH5ActionEvent trigger the check for a deferred payOrder answer;
     * finish posts H5CloseEvent, so the check also runs on close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: H5CloseEvent) {
        checkCurrentActionPayOrderIsNotRightNowReceive()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CheckCurrentH5ActionEvent) {
        checkCurrentActionPayOrderIsNotRightNowReceive()
    }

    /**
     * Answers the page only when CashierCloseEvent stored an open-H5 or wait-receive third-party
     * type and the page is still waiting on payOrder. It responds with success and the stored
     * orderNo, then resets both fields, so a later event does not answer twice.
     */
    private fun checkCurrentActionPayOrderIsNotRightNowReceive() {
        Log.d(
            "ShopWebActivity",
            "检查payOrder指令的是否需要回调" + mCurrentActionPayOrderThirdPayType + "---" + mCurrentActionPayOrderOrderNo
        )
        if ((mCurrentActionPayOrderThirdPayType == CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY ||
                    mCurrentActionPayOrderThirdPayType == CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_WAITE_RECEIVE) &&
            mCurrentAction == "payOrder"
        ) {
            val params: MutableMap<String, Any?> = hashMapOf("orderNo" to mCurrentActionPayOrderOrderNo)
            plugin.respondJs(true, mCurrentAction, params)
            mCurrentActionPayOrderThirdPayType = 0
            mCurrentActionPayOrderOrderNo = ""
        }
    }

    /**
     * For phoneChargePay, resultCode 0 calls the page with code "0" and closes; any other code
     * switches tab, opens the phone order detail popped to SpMainFragment, and closes. For
     * payOrder, the instant types respond at once, while open-H5 and wait-receive types are stored
     * for checkCurrentActionPayOrderIsNotRightNowReceive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        if (mCurrentAction == "phoneChargePay") {
            if (event.resultCode == 0) {
                val paramsBean = JsBean.ParamsBean<Any>()
                paramsBean.code = "0"
                paramsBean.msg = "话费充值成功"
                paramsBean.data = null
                paramsBean.msg = "phoneChargePay::ok"
                plugin.callJs("phoneChargePay", paramsBean)
                finish()
            } else {
                EventBus.getDefault().post(ChangeTabEvent())
                val postcard: Postcard =
                    ARouter.getInstance().build("/sp/Phone_detail")
                        .withString("orderNo", event.orderNo)
                RouterUtil.navigateStartPopTo(postcard, SpMainFragment::class.java)
                finish()
            }
        }
        if (mCurrentAction == "payOrder") {
            val params: MutableMap<String, Any?> = hashMapOf("orderNo" to event.orderNo)
            var currentResultCode = event.resultCode
            if (event.thirdPayType != CashViewModel.THIRDPAYTYPE_OPEN_H5_PAY &&
                event.thirdPayType != CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_WAITE_RECEIVE
            ) {
                // A right-now-receive payment counts as success whatever the code. For example,
                // resultCode -1 becomes 0, and the page gets success with the orderNo.
                if (event.thirdPayType == CashViewModel.THIRDPAYTYPE_OPEN_APP_PAY_RIGHTNOW_RECEIVE) {
                    currentResultCode = 0
                }
                if (currentResultCode == 0) {
                    plugin.respondJs(true, mCurrentAction, params)
                } else {
                    // A failure passes the result code as a string, so the page sees, for example,
                    // "-1".
                    plugin.respondJs(
                        false,
                        currentResultCode.toString(),
                        mCurrentAction,
                        params
                    )
                }
            } else {
                mCurrentActionPayOrderOrderNo = event.orderNo
                mCurrentActionPayOrderThirdPayType = event.thirdPayType
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseWebEvent) {
        // A close request is ignored while a payOrder is pending or on the "Lotto" business line.
        if (mCurrentAction != "payOrder" && mBusinessLine != "Lotto") {
            finish()
        }
    }

    /**
     * Only one popup is tracked: showLoadingView clears the previous one before replacing the
     * reference, and clearStatus uses it.
     */
    private var loadingView: LoadingPopupView? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowLoadingEvent) {
        showLoadingView(event.msg)
    }

    /**
     * Time of the last accepted awl-service URL, used for the two-second debounce in initWebView.
     */
    private var mLastAwlClickTime: Long = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseLoadingEvent) {
        clearStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AWLCloseLoadingEvent) {
        dismissLoadingDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PhoneCallEvent) {
        // The phone number comes from the event, and dialing happens only after CALL_PHONE is
        // granted.
        val rxPermissions: RxPermissions = RxPermissions(this)
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
            .subscribe {
                if (it.granted) {
                    val intent: Intent =
                        Intent(Intent.ACTION_CALL, Uri.parse("tel:${event.phone}"))
                    this@ShopWebActivity.startActivity(intent)
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AWLPaySuccessEvent) {
        // Only betting payments are checked. The order status is compared with "2" to pick a
        // success or failure toast, and every outcome, errors included, refreshes the tickets. The
        // subscription is added to the inherited mDisposables.
        if (event.type != AWLPaySuccessType.BETTING) return
        showLoadingDialog()
        val disposable: Disposable =
            CommonApiLoader.queryAwlOrderStatus(event.payOrderNo.orEmpty()).subscribe({ res ->
                if (res.data?.orderStatus == "2") {
                    refreshAwlPage()
                    ToastUtil.showToast(
                        ToastUtil.LEVEL_S,
                        getString(R.string.submit_order_suc)
                    )
                } else {
                    refreshAwlPage()
                    ToastUtil.showToast(
                        getString(R.string.submit_order_fail)
                    )
                }
            }, {
                refreshAwlPage()
            })
        mDisposables.add(disposable)
    }

    /**
     * Closes the base loading dialog, then asks the page to reload its tickets. The script is
     * posted to the UI thread because evaluateJavascript has to run there, whatever thread the
     * query result arrived on.
     */
    private fun refreshAwlPage() {
        dismissLoadingDialog()
        runOnUiThread {
            mWebView.evaluateJavascript("window.getTickets()") { }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PermissionLayoutEvent) {
        try {
            // When the flag is "off" the permission hint stays hidden. Otherwise it is shown or
            // hidden only when SdkUtil.shouldNotShowLocation returns true, and the title and
            // content change only for non-null values. Exceptions are swallowed.
            if (FirebaseHelper.getInstance()
                    .getValue("showPermissionLayout").asString() == "off"
            ) {
                mPermissionLayout?.visibility = View.GONE
                return
            }
            if (!SdkUtil.shouldNotShowLocation(this@ShopWebActivity)) return
            Log.d("ShopWebActivity", "show:" + event.show)
            mPermissionLayout?.visibility = if (event.show) View.VISIBLE else View.GONE
            event.title?.let {
                mPermissionTitle?.setText(it)
            }
            event.content?.let {
                mPermissionContent?.setText(it)
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * Clears loading, shows the page title, and hides the error layout only when the load
     * succeeded, so an earlier error view stays visible after a failed load.
     */
    override fun loadFinished(title: String?, isError: Boolean) {
        clearStatus()
        findViewById<TextView>(R.id.title_tv).text = title
        val errorLayout: ConstraintLayout? = findViewById(R.id.load_fail_layout)
        if (!isError && errorLayout != null) {
            errorLayout.visibility = View.GONE
        }
        initCountDownView()
    }

    /**
     * Every page start injects the webScript again, or calls the base loadJssdk when there is
     * none, so each navigation gets the bridge again.
     */
    public override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        if (intent.hasExtra("webScript")) {
            intent.getStringExtra("webScript")?.let { mScript = it }
            val finalScript = "javascript:$mScript"
            mWebView.loadUrl(finalScript)
        } else {
            loadJssdk()
        }
    }

    /**
     * Records every URL in plugin.mCurrentUrl. A URL with the bridge scheme on the next line is
     * parsed into an action (authority), a callback (path without the leading slash) and the
     * "bussParams" object from the decoded params query. It then goes to
     * viewModel.handlePostMessage, and false is returned. Every other URL goes to
     * viewModel.shouldOverrideUrlLoading, and true means the WebView does not load it itself.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url.toString()
        Log.d("shouldOverrideUrlLoading", "url:$url")

        plugin.mCurrentUrl = url
        if (url.startsWith("quanera")) {
            Log.d("shouldOverrideUrlLoading", "jssdk注入兜底处理-----url:$url")
            val uri: Uri = Uri.parse(url)
            val action: String? = uri.authority
            val callback: String = uri.path.orEmpty().drop(1)
            val params: String? = uri.getQueryParameter("params")
            val decodedParams: String?
            try {
                decodedParams = params?.let { URLDecoder.decode(it, "utf-8") }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return false
            }

            var finalParams = ""
            try {
                if (!decodedParams.isNullOrEmpty()) {
                    val jsonObject: JSONObject = JSONObject(decodedParams)
                    // This is a plain text check. For decoded params {"bussParams":{"a":1}},
                    // finalParams becomes {"a":1}. When bussParams is not a top-level object,
                    // getJSONObject throws, and the method returns false without dispatching.
                    if (decodedParams.contains("bussParams")) {
                        finalParams = jsonObject.getJSONObject("bussParams").toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

            Log.d(
                "shouldOverrideUrlLoading",
                "jssdk注入兜底处理-----action:$action,callback:$callback, bussParams:$finalParams"
            )
            viewModel.handlePostMessage(action, callback, finalParams)
            return false
        }
        viewModel.shouldOverrideUrlLoading()
        return true
    }

    /**
     * Shows the error layout with the description. Refresh shows the loading popup and reloads,
     * and success later hides the layout through loadFinished.
     */
    override fun onReceivedError(errorCode: Int, description: String) {
        Log.e("onReceivedError", "$errorCode------$description")
        clearStatus()
        val errorLayout: ConstraintLayout? = findViewById(R.id.load_fail_layout)
        val errorDesTv: TextView = findViewById(R.id.fail_des_tv)
        val refreshBtn: TextView = findViewById(R.id.refresh_btn)
        if (errorLayout != null) {
            errorLayout.visibility = View.VISIBLE
            errorDesTv.text = "$description"
            refreshBtn.clicks().subscribe { unit: Any? ->
                this@ShopWebActivity.showLoadingView("")
                this@ShopWebActivity.mWebView.reload()
            }
        }
    }

    override fun onProgressChanged(
        view: WebView?,
        newProgress: Int
    ) {
        // The JS monitor hook from the NBS library runs only when the "openTingYun" flag is "on".
        if (FirebaseHelper.getInstance().getValue("openTingYun").asString() == "on") {
            NBSWebChromeClient.initJSMonitor(view, newProgress)
        }
        slowlyProgressBar.onProgressChange(newProgress)
        val webView2: WebView = findViewById(R.id.webView)
        if (webView2.url == null) {
            return
        }
        val url: String? = webView2.url
        // Only http URLs, and URLs starting with "supper" in any case, update currentUrl. Above
        // 80% the loading popup closes, and the one-time injection runs if the WebView's URL
        // equals currentUrl. For example, 85% on an https page injects once, and a later 90% skips
        // because loadJssdk is already true.
        run {
            if (url != null) {
                if (!url.startsWith("http")) {
                    if (url.lowercase(Locale.getDefault()).startsWith("supper")) {
                        currentUrl = url
                    }
                } else {
                    currentUrl = url
                }
            }
            if (newProgress > 80) {
                clearStatus()
                if (!loadJssdk && webView2.url == currentUrl) {
                    loadJssdk = true
                    if (intent.hasExtra("webScript")) {
                        intent.getStringExtra("webScript")?.let { mScript = it }
                        val finalScript = "javascript:$mScript"
                        mWebView.loadUrl(finalScript)
                    } else {
                        loadJssdk()
                    }
                }
            }
        }
    }

    override fun onReceivedTitle(
        view: WebView?,
        title: String?
    ) {
        // The title also comes from loadFinished, so the last of the two to run decides the text.
        findViewById<TextView>(R.id.title_tv).text = title
    }

    override fun onShowCustomView(
        view: View?,
        callback: WebChromeClient.CustomViewCallback?
    ) {
    }

    override fun onHideCustomView() {
    }

    /**
     * Replaces any current popup with a new loading popup using the common layout; the tip
     * argument does not reach the popup.
     */
    fun showLoadingView(tip: String?) {
        clearStatus()
        loadingView = XPopup.Builder(this)
            .asLoading()
            .bindLayout(com.chaos.lib_common.R.layout.common_layout_loading)
            .show() as LoadingPopupView
    }

    /**
     * With the flag "on", a tracked popup that is not shown yet is dismissed after 50 ms and
     * forgotten. In every case a popup that is showing is dismissed, and its reference is kept.
     */
    fun clearStatus() {
        if (FirebaseHelper.getInstance()
                .getValue("fix_h5_loading_not_close").asString() == "on"
        ) {
            try {
                if (loadingView != null && !loadingView!!.isShown) {
                    loadingView!!.delayDismiss(50)
                    loadingView = null
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
        if (loadingView != null && loadingView!!.isShown) {
            loadingView!!.dismiss()
        }
    }


    /**
     * Path of the last camera photo; the NetErrorEvent handler uses it to attach the original
     * image when the upload fails.
     */
    var photoPath = ""

    /**
     * Camera results come first. A cancel answers the current OCR action with the user-cancel
     * code, and an empty path answers with the fail code. Otherwise the photo is uploaded to
     * "boss", and on success the page gets the local file as Base64 in "imageData". File-chooser
     * and photo-picker codes are handled after that, with errors swallowed.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED && requestCode == LkMaskCameraActivity.REQUEST_CODE) {
            // User cancelled the camera operation
            val showMenu: String? = ShopPlugin2.currentOcrAction
            if (showMenu != null) {
                plugin.respondJs(
                    false, ShopPlugin2.RESULTCODE_USER_CANCEL,
                    showMenu, null
                )
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == LkMaskCameraActivity.REQUEST_CODE) {
            // User used the camera successfully, let's fetch the data returned
            val mode: String? = data?.getStringExtra("mode")
            if (data != null) {
                data.getStringExtra("path")?.let {
                    photoPath = it
                }
            }
            var fileBase64 = ""
            if (photoPath.isEmpty()) {
                val showMenu: String? = ShopPlugin2.currentOcrAction
                if (showMenu != null) {
                    plugin.respondJs(
                        false,
                        ShopPlugin2.RESULTCODE_FAIL, showMenu, null
                    )
                }
                return
            }
            showLoadingView("")
            val fileList: MutableList<File> = ArrayList<File>()
            fileList.add(File(photoPath))

            uploadPhotosDis = BaseLoader.getInstance().uploadPhotos(fileList, "boss")
                .subscribe(
                { result ->
                    clearStatus()
                    fileBase64 = fileToBase64(photoPath)
                    val showMenu: String? = ShopPlugin2.currentOcrAction
                    if (showMenu != null) {
                        val paramsMap: MutableMap<String?, Any?> = mutableMapOf<String?, Any?>()
                        paramsMap["imageData"] = fileBase64
                        plugin.respondJs(true, showMenu, paramsMap)
                    }
                },
                { throwable ->
                    clearStatus()
                    val showMenu: String? = ShopPlugin2.currentOcrAction
                    if (showMenu != null) {
                        plugin.respondJs(
                            false,
                            ShopPlugin2.RESULTCODE_FAIL,
                            showMenu, null
                        )
                    }
                })
            return
        }
        try {
            if (requestCode == WebViewFragment.FILE_CHOOSER_RESULT_CODE) {
                // On cancel or with no data the chooser gets null, which still completes the
                // page's pending file input.
                val result: Uri? = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
                myChromeClient.mUploadMessage.onReceiveValue(result)
            } else if (requestCode == WebViewFragment.FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5) {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    data.data
                }
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (DataModelPhoto.mInstance != null && requestCode == PictureConfig.CHOOSE_REQUEST) {
                DataModelPhoto.mInstance.handlerResultActivity(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Tells the base container to skip JS loading for the "Lotto" business line.
     */
    override fun isLoadJs(): Boolean {
        return mBusinessLine != "Lotto"
    }

    /**
     * All clip items are collected first, but a non-null dataString then replaces them with that
     * single URI. Cancel or missing data sends an empty array, so the pending callback always
     * receives a value.
     */
    private fun onActivityResultAboveL(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        if (requestCode != WebViewFragment.FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5) return

        var results: Array<Uri> = arrayOf()
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val dataString: String? = intent.dataString
            val clipData: ClipData? = intent.clipData
            if (clipData != null) {
                @Suppress("UNCHECKED_CAST")
                results = arrayOfNulls<Uri>(clipData.itemCount) as Array<Uri>
                for (i in 0..<clipData.itemCount) {
                    val item: ClipData.Item = clipData.getItemAt(i)
                    results[i] = item.uri
                }
            }

            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }

        if (results.isEmpty()) {
            myChromeClient.mUploadMessageForAndroid5.onReceiveValue(results)
        } else {
            myChromeClient.mUploadMessageForAndroid5.onReceiveValue(results)
        }
    }

    /**
     * Each resume routes any stored notification and refreshes the "Lotto" wallet balance.
     */
    override fun onResume() {
        super.onResume()
        unHandleNotificationClear()
        queryAwlWalletBalance()
    }

    /**
     * Runs only when the flag is "on". A stored RootContainerRouterEvent JSON with a non-empty
     * fullRouterUrl is routed through "/sp/route_activity", and the stored value is cleared so it
     * is handled once. A parse error leaves it in place for the next resume.
     */
    private fun unHandleNotificationClear() {
        if (FirebaseHelper.getInstance().getValue("handle_notification_url_switchV2")
                .asString() != "on"
        ) {
            return
        }
        try {
            if (!ValidateUtils.isValidate(GlobalVarUtils.unHandleNotification)) return
            val event: RootContainerRouterEvent =
                GsonUtils.fromJson(GlobalVarUtils.unHandleNotification, RootContainerRouterEvent::class.java)
            if (ValidateUtils.isValidate(event.fullRouterUrl)) {
                val fullRouterUrl = event.fullRouterUrl
                if (!fullRouterUrl.isNullOrEmpty()) {
                    ARouter.getInstance().build("/sp/route_activity").withString("webUrl", fullRouterUrl)
                        .navigation()
                    GlobalVarUtils.unHandleNotification = ""
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * After layout, the title's left margin is set to the space from the right-line icon to the
     * screen edge, with 40 dp as the minimum, so the text stays centred. For example, width 1080
     * and icon left 900 give 180, which beats 40 dp = 120 px at 3x. The right margin is 40 dp only
     * when the icon touches the screen edge.
     */
    private fun refreshTitleMargin() {
        val rightIgv: ImageView? = findViewById(R.id.igv_right_line)
        val titleText: TextView? = findViewById(R.id.title_tv)
        rightIgv?.let { imageView ->
            imageView.post(Runnable {
                val widthPixels: Int = ScreenUtils.widthPixels
                val margin:
                        Int = (widthPixels - imageView.left)
                val margin40: Int = ScreenUtils.dp2px(40f)
                val param: ConstraintLayout.LayoutParams =
                    titleText!!.getLayoutParams() as ConstraintLayout.LayoutParams
                param.leftMargin = if (margin > margin40) margin else margin40
                param.rightMargin =
                    if (imageView.right == widthPixels) margin40 else 0
                titleText.setLayoutParams(param)
            })
        }
    }

    /**
     * An empty addressNo counts as failure and sends an empty addressData. Otherwise the whole
     * bean is sent as JSON, answering the inherited mCurrentAction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectShopAddressEvent) {
        val addressBean: AddressShopBean = event.addressBean
        val result: MutableMap<String, String> = mutableMapOf()
        val success: Boolean = addressBean.addressNo != ""
        if (success) {
            result["addressData"] = GsonUtils.toJson(event.addressBean)
        } else {
            result["addressData"] = ""
        }
        plugin.respondJs(success, mCurrentAction, result)
    }

    /**
     * Reads the whole file into an array sized by its length and encodes it with Base64.DEFAULT,
     * which breaks lines every 76 characters. An IOException returns "".
     */
    fun fileToBase64(path: String): String {
        try {
            val file: File = File(path)
            val fis: FileInputStream = FileInputStream(file)
            val bytes: ByteArray = ByteArray(file.length().toInt())
            fis.read(bytes)
            val str: String = Base64.encodeToString(bytes, Base64.DEFAULT)
            // 关闭数据流
            fis.close()
            return str
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Only failures of the ticket or batch-upload requests matter here. The loading popup closes,
     * the current OCR action gets the fail code, with the original image as "oriImageData" when a
     * photo path is known, and the upload subscription is disposed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(
        event: NetErrorEvent?
    ) {
        if (event == null) return
        val url: String? = event.url
        if (!url.isNullOrEmpty() && (url.contains("authcenter/apply/ticket.do") || url.contains(
                "file-service/file/batch-upload.do"
            ))
        ) {
            // 如果发生错误，关闭loading
            clearStatus()
            val showMenu: String? = ShopPlugin2.currentOcrAction
            if (showMenu != null) {
                val paramsMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                if (photoPath.isNotEmpty()) {
                    paramsMap.put("oriImageData", fileToBase64(photoPath))
                }
                plugin.respondJs(false, ShopPlugin2.RESULTCODE_FAIL, showMenu, paramsMap)
            }
            if (this.uploadPhotosDis != null) {
                uploadPhotosDis!!.dispose()
                this.uploadPhotosDis = null
            }
        }
    }

    /**
     * Extras come first, then the URL's query wins. For example, extra stayTime "30" with
     * "?stayTime=60" gives "60", and with no such query it stays "30". Note that the extra is
     * "taskNo" but the query key is "taskId".
     */
    private fun initCountDownParams(currentUrl: String? = null) {
        if (intent.hasExtra("stayTime")) {
            intent.getStringExtra("stayTime")?.let { stayTime = it }
        }
        if (intent.hasExtra("redirection")) {
            intent.getStringExtra("redirection")?.let { redirection = it }
        }
        if (intent.hasExtra("browseType")) {
            intent.getStringExtra("browseType")?.let { browseType = it }
        }
        if (intent.hasExtra("taskNo")) {
            intent.getStringExtra("taskNo")?.let { mTaskNo = it }
        }
        mTaskNo = getUrlParam(currentUrl, "taskId", mTaskNo)
        stayTime = getUrlParam(currentUrl, "stayTime", stayTime)
        redirection = getUrlParam(currentUrl, "redirection", redirection)
        browseType = getUrlParam(currentUrl, "browseType", browseType)
    }

    private fun getUrlParam(url: String?, paramsKey: String, paramsValue: String): String {
        if (url.isNullOrEmpty()) return paramsValue
        val uri: Uri = Uri.parse(url)
        val paramSet: Set<String> = uri.queryParameterNames
        val bundle: Bundle = Bundle()
        for (i in paramSet.indices) {
            val key: String = paramSet.elementAt(i)
            bundle.putString(key, uri.getQueryParameter(key))
        }
        return bundle.getString(paramsKey, paramsValue)
    }

    private fun initCountDownView() {
        if (!redirection.isNullOrEmpty()) {
            if (redirection == "1") {
            }
        }
    }

    /**
     * Permission hint views found in onCreate; all three are only changed through null-safe calls.
     */
    private var mPermissionLayout: View? = null
    var mPermissionTitle: TextView? = null
    var mPermissionContent: TextView? = null

    /**
     * With the flag "off" the hint is hidden. Otherwise it is shown only when
     * SdkUtil.shouldNotShowLocation returns true. Location and contacts get their own texts, and
     * any other permission keeps the text already shown.
     */
    override fun requestPermission(permission: String) {
        if (FirebaseHelper.getInstance()
                .getValue("showPermissionLayout").asString() == "off"
        ) {
            mPermissionLayout?.visibility = View.GONE
            return
        }
        if (!SdkUtil.shouldNotShowLocation(this)) return
        mPermissionLayout?.visibility = View.VISIBLE
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            mPermissionTitle?.text = getString(R.string.permissions_title_location)
            mPermissionContent?.text = getString(R.string.permissions_content_location)
        } else if (permission == Manifest.permission.READ_CONTACTS) {
            mPermissionTitle?.text = getString(R.string.permissions_title_contact)
            mPermissionContent?.text = getString(R.string.permissions_content_contact)
        }
    }

    /**
     * Called by the base container to hide the permission hint, whether it was shown by
     * requestPermission or by PermissionLayoutEvent.
     */
    override fun closePermission() {
        mPermissionLayout?.visibility = View.GONE
    }
}
