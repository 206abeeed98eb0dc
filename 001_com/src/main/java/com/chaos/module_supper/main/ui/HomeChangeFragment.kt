/*
 * Hosts the home screen, which shows either a CMS-driven page or a native list in a
 * pull-to-refresh layout. The choice is held in mOpenCms and is re-read from a cached remote
 * white-list each time the fragment becomes visible. When the view is set up, deep links carried
 * by the launching activity's intent are routed to in-app destinations. Those links come from an
 * extInfo extra or from the intent data. initData asks HomeViewModel for the home list, and
 * initViewObservable filters and sorts that list into HomeNewListAdapter. It also caches the list
 * as JSON in BusinessGlobal so the error path can show the last good list. The language label, the
 * RPC request language and the flag icon are kept in step through update.
 */
package com.chaos.module_supper.main.ui

import com.jakewharton.rxbinding3.view.clicks
import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.utils.ValidateUtils

import cn.bingoogolapple.qrcode.zxing.CodeScanActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.view.CMSPluginView
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.event.CommonSelectAddressEvent
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpHomeChangeFragmentBinding
import com.chaos.module_supper.events.RoleType
import com.chaos.module_supper.main.adapter.HomeNewListAdapter
import com.chaos.module_supper.main.model.HomeListBeanNew
import com.chaos.module_supper.main.viewmodel.HomeViewModel
import com.chaos.module_supper.skeleton.HomeSkeleton
import com.chaos.module_supper.view.LangSelectBottomPopView
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.google.gson.reflect.TypeToken
import com.hd.location.entity.LocationBean
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.comparisons.compareValues

import org.json.JSONObject

/**
 * Binds SpHomeChangeFragmentBinding to HomeViewModel through BaseCMSFragment. Most view lookups go
 * through requireView, so those calls need the fragment's view to exist when they run.
 */
class HomeChangeFragment : BaseCMSFragment<SpHomeChangeFragmentBinding, HomeViewModel>() {
    /**
     * Created in initView and filled by the homeListNew observer. The error observer reads its
     * data size to decide whether to show the error view.
     */
    var mHomeNewListAdapter: HomeNewListAdapter? = null

    var userLocationBean: LocationBean? = null

    /**
     * Page label handed to setCMSView in initView together with the CMS view.
     */
    var pagelable: String = "QUANERA_HOME"

    /**
     * Becomes true once the list observer has put fresh data into the adapter. While it is false,
     * the error observer falls back to the list cached in BusinessGlobal.
     */
    private var isAddList = false


    /**
     * Chooses the CMS page when true and the native list when false. It starts as true.
     * onSupportVisible overwrites it only when the remote wNHomeSwitch value is non-empty: "on"
     * gives true, and any other non-empty value gives false. While it is true, the error observer
     * returns early.
     */
    private var mOpenCms = true


    override fun onBindLayout(): Int {
        return R.layout.sp_home_change_fragment
    }

    /**
     * After the user picks another address, the base handler runs first, then the native home list
     * is requested again.
     */
    override fun reSelectAddressEvent(event: CommonSelectAddressEvent) {
        super.reSelectAddressEvent(event)
        getMViewModel().getHomeListNew_2()
    }


    /**
     * Sets up the views in a fixed order. It registers the CMS view, adjusts the top bar, shows
     * the language and the initial state, and builds the native list. It then routes any deep link
     * from the launching intent and applies the CMS or native visibility from the current
     * mOpenCms.
     */
    override fun initView() {
        setCMSView(
            requireView().findViewById<CMSPluginView>(R.id.cms_plugin_v)?.cmsView,
            pagelable, requireView().findViewById<CMSPluginView>(R.id.cms_plugin_v)
        )
        // The top bar may be absent from the layout, so adapterTopView runs only when the bar is
        // found.
        val topLayout = requireView().findViewById<ConstraintLayout>(R.id.top_layout)
        if (null != topLayout) {
            adapterTopView(topLayout)
        }
        (activity as BaseActivity).changeStatusColorLight()
        // Shows the saved language label and, through update, also sets the RPC request language.
        initLangView()
        showInitView()
        // Only pull-to-refresh is used. onLoadMore in initListener is empty, so load-more is
        // switched off here.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setEnableLoadMore(false)
        mHomeNewListAdapter = HomeNewListAdapter()
        // The adapter keeps a reference back to this fragment.
        mHomeNewListAdapter?.fragment = this
        requireView().findViewById<RecyclerView>(R.id.pick_recyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.pick_recyclerView)
            .setAdapter(mHomeNewListAdapter)
        // The retry text inside the error view resets the page to its initial state and reloads
        // through initData, the same path a network or login event takes.
        requireView().findViewById<View>(R.id.error_view)
            .findViewById<TextView>(R.id.refresh_tv).setOnClickListener { v ->
                showInitView()
                initData()
            }

        // Deep links on the launching intent are handled on every initView. Some branches clear
        // the extra or the data afterwards, so those particular links are not routed a second time
        // from the same intent.
        getTinhNowDataFromBrowser()

        // This is the same visibility switch as in onSupportVisible. It uses whatever mOpenCms
        // holds at this point, which is the default true unless onSupportVisible has already
        // changed it.
        if (mOpenCms) {
            // 使用 CMS 首页
            requireView().findViewById<CMSPluginView>(R.id.cms_plugin_v)?.visibility = View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.visibility =
                View.GONE

        } else {
            // 使用原生首页
            requireView().findViewById<CMSPluginView>(R.id.cms_plugin_v)?.visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.visibility =
                View.VISIBLE
        }

        // When the CMS view finishes refreshing, whether it succeeded or not, the loading state is
        // cleared.
        requireView().findViewById<CMSPluginView>(R.id.cms_plugin_v)
            ?.setRefreshCallBack(object : CMSViewBase.OnRefreshCallBack {
                override fun onResult(success: Boolean) {
                    clearStatus()
                }
            })

        // The scan icon is optional in the layout. Taps are throttled so that only the first one
        // in each 300 ms window opens a scanner.
        requireView().findViewById<ImageView>(R.id.scan)?.let {
            it.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Each accepted tap is traced before either scan path runs.
                    LKDataManager.traceEvent("click", "@click", "quanera_home_scan", this)

                    // A remote Firebase value picks the scanner. Exactly "on" routes to the app's
                    // shared scan page. Any other value, including an empty one, uses the built-in
                    // CodeScanActivity after a camera permission request.
                    if (FirebaseHelper.getInstance().getValue("ScanCommonConfigSwitch")
                            .asString() == "on"
                    ) {
                        RouteUtil.getValidRoute("SuperApp://SuperApp/scanQRCode", activity)
                    } else {
                        // requestEach emits one result for the camera permission. The scanner
                        // opens only when the permission is granted; a denial does nothing.
                        RxPermissions(activity as FragmentActivity).requestEach(
                            Manifest.permission.CAMERA
                        )
                            .subscribe { permission ->
                                if (permission.granted) {
                                    val bundle = Bundle()
                                    bundle.putString(CodeScanActivity.SCAN_TITLE, "scan")
                                    // The callback receives the scanned text and the scanner. It
                                    // stops and closes the scanner, then hands the raw scanned
                                    // text to RouteUtil as a route.
                                    CodeScanActivity.startScan(
                                        getActivity(),
                                        bundle
                                    ) { qrCode, codeScanActivity ->
                                        codeScanActivity.autoStop()
                                        codeScanActivity.finish()
                                        RouteUtil.getValidRoute(qrCode)
                                    }
                                }
                            }
                    }

                }
        }
    }

    /**
     * Routes deep links from the launching activity's intent. Two sources are checked in turn: an
     * extInfo string extra parsed as a URI, and the intent's data URI from an app link. Each
     * source is first matched on the generic /route form and then by path, and query parameters
     * become ARouter extras. A return inside the first block also skips the second block.
     */
    private fun getTinhNowDataFromBrowser() {
        // 处理业务逻辑
        val intentFromSkip = (activity as BaseActivity).intent
        if (null != intentFromSkip) {
            // The extras bundle is read once here, and both null checks below guard that same
            // bundle.
            val bundle = intentFromSkip.extras
            if (null != intentFromSkip.extras) {
                //---------处理APP内部页面参数------------
                if (null != bundle && null != bundle.getString("extInfo")) {
                    val uri = Uri.parse(bundle.getString("extInfo"))

                    // These parameters are read before the path is known, and only the product
                    // branches use them. A missing parameter stays null and is passed to
                    // withString as null.
                    val productId = uri.getQueryParameter("productId")
                    val adjBuy = uri.getQueryParameter("f")
                    val supId = uri.getQueryParameter("sp")
                    val buyType = uri.getQueryParameter("tab")
                    val distributionCode = uri.getQueryParameter("sc")

                    /* 获取URL中(scheme之后的部分) */
                    val path = uri.path
                    Log.i("scheme", "path: $path")

                    // The host match ignores case and surrounding spaces, so "QuaneRa" also takes
                    // the generic /route path. It is checked before every other path rule.
                    if ("quanera" == uri.host?.lowercase(Locale.ROOT)?.trim() && path != null && path == "/route"
                    ) {
                        // An empty or missing url does nothing; otherwise the nested url is routed
                        // unchanged.
                        val url = uri.getQueryParameter("url")
                        if (!url.isNullOrEmpty()) {
                            RouteUtil.getValidRoute(url.toString())
                        }
                    } else {
                        // A non-empty sp marks a supplier's product, so supplier_id and the buyers
                        // role_type are added. The shop main fragment is navigated to first, then
                        // the goods detail.
                        if (!supId.isNullOrEmpty() && path == "/productdetails") {//微店商品详情
                            RouterUtil.navigateTo("/shop/mainFragment")
                            RouterUtil.navigateTo(
                                ARouter.getInstance().build("/shop/goods_detail")
                                    .withString("productId", productId)
                                    .withString("supplier_id", supId)
                                    .withString("adjBuy", adjBuy)
                                    .withString("distributorCode", distributionCode)
                                    .withString("buy_type", buyType)
                                    .withString("role_type", RoleType.buyers.name),
                                1
                            )
                        } else if (path == "/productdetails") {//优选商品详情
                            // Same product path without sp, so no supplier fields are sent. The
                            // extInfo extra is removed afterwards so this intent does not route
                            // the link again.
                            RouterUtil.navigateTo("/shop/mainFragment")
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/goods_detail")
                                    .withString("productId", productId)
                                    .withString("adjBuy", adjBuy)
                                    .withString("buy_type", buyType)
                                    .withString("distributorCode", distributionCode), 1
                            )
                            intentFromSkip.removeExtra("extInfo")
                        } else if (path == "/im") {//微生活IM
                            // The IM link is rebuilt rather than forwarded. operatorNo and
                            // operatorType are always copied. card is added if present, otherwise
                            // prepareSendTxt if present. Because plain string concatenation is
                            // used, a missing parameter is written as the text "null".
                            val operatorNo = uri.getQueryParameter("operatorNo")
                            Log.i("scheme", "operatorNo: $operatorNo")
                            val card = uri.getQueryParameter("card")
                            Log.i("scheme", "card: $card")
                            val prepareSendTxt = uri.getQueryParameter("prepareSendTxt")
                            Log.i("scheme", "prepareSendTxt: $prepareSendTxt")
                            val operatorType = uri.getQueryParameter("operatorType")

                            var imUrl = ""
                            if (!card.isNullOrEmpty()) {
                                // card arrives percent-encoded inside this URI and is decoded
                                // before being placed in imUrl. For example, %7B%7D becomes {}.
                                val decodeCard = Uri.decode(card)
                                imUrl =
                                    "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&card=" + decodeCard + "&operatorType=" + operatorType
                            } else if (!prepareSendTxt.isNullOrEmpty()) {
                                imUrl =
                                    "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&prepareSendTxt=" + prepareSendTxt + "&operatorType=" + operatorType
                            } else {
                                imUrl =
                                    "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&operatorType=" + operatorType
                            }

                            Log.i("scheme", "imUrl: $imUrl")
                            RouteUtil.getValidRoute(imUrl)
                            intentFromSkip.removeExtra("extInfo")
                        } else if (path == "/helpfriend") {
                            // A missing taskId ends the whole method, so the intent-data block
                            // below is not checked either.
                            val id = uri.getQueryParameter("taskId") ?: return
                            RouterUtil.navigateTo("/shop/mainFragment")
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/help/help_friend").withString(
                                    "id",
                                    id
                                )
                            )
                        } else if (path == "/bargainproductdetail") {
                            // Opens the help goods page with the activity id as "id". A missing
                            // activityId ends the whole method.
                            val id = uri.getQueryParameter("activityId") ?: return
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/help/goods_detail").withString(
                                    "id",
                                    id
                                )
                            )
                        } else if (path == "/bargaindetail") {
                            val id = uri.getQueryParameter("taskId") ?: return
                            RouterUtil.navigateTo("/shop/mainFragment")
                            // For a user who is not logged in, login is opened with
                            // login_skip_path set to the detail route and the id placed in
                            // login_bundle. The method then returns without opening the detail
                            // directly.
                            if (!LoginLoader.getInstance().isLogin()) {
                                val bundle = Bundle()
                                bundle.putString("id", id)
                                RouterUtil.navigateTo(
                                    ARouter.getInstance()
                                        .build(Constans.Router.Home.F_LOGIN)
                                        .withString("login_skip_path", "/shop/help/detail")
                                        .withBundle("login_bundle", bundle)
                                )
                                return
                            }
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/help/detail").withString(
                                    "id",
                                    id
                                )
                            )
                        } else if (path == "/message") {
                            // clientType becomes the businessLine extra of the message page. A
                            // missing clientType ends the method.
                            val id = uri.getQueryParameter("clientType") ?: return
                            RouterUtil.navigateTo("/shop/mainFragment")
                            RouterUtil.navigateTo(
                                mRouter.build("/supper/message_new").withString(
                                    "businessLine",
                                    id
                                )
                            )

                        } else if (path == "/route") {
                            // Reached only when the host check above failed, for example on
                            // another host with path /route. It then behaves like that branch.
                            val url = uri.getQueryParameter("url")
                            if (url.isNullOrEmpty()) {
                                return
                            }
                            RouteUtil.getValidRoute(url.toString())
                        } else if (path == "/group" || path == "/delivery") {
                            // Group and delivery links carry their target in url, which is passed
                            // to RouteUtil directly without an emptiness check.
                            val url = uri.getQueryParameter("url")
                            RouteUtil.getValidRoute(url.toString())
                        } else {
                            // Any other path routes the whole extInfo URI, then removes the extra.
                            RouteUtil.getValidRoute(uri.toString())
                            intentFromSkip.removeExtra("extInfo")
                        }
                    }
                }
            }

            // Runs after the extInfo block unless a return there ended the method. An intent
            // carrying both an extInfo extra and data can therefore trigger two navigations.
            if (null != intentFromSkip.data) {
                //---------处理AppLink参数------------
                /* 获取URL */
                val uri = intentFromSkip.data
                val url = uri.toString()
                val appLinkAction = intentFromSkip.action
                if (uri != null) {
                    Log.i("scheme", "initView-2-->完整url: $url")
                    val host = uri.host
                    Log.i("scheme", "host: $host")
                    val path = uri.path
                    Log.i("scheme", "path: $path")
                    Log.i("scheme", "appLinkAction: $appLinkAction")

                    // tab is the only parameter read up front. It feeds buy_type in both product
                    // branches, while the other parameters are read inside the product branch.
                    val buyType = uri.getQueryParameter("tab")

                    if ("quanera" == uri.host?.lowercase(Locale.ROOT)?.trim() && path != null && path == "/route"
                    ) {
                        val url = uri.getQueryParameter("url")
                        if (!url.isNullOrEmpty()) {
                            RouteUtil.getValidRoute(url.toString())
                        }
                    } else {
                        // Any host ending in "quanera.net" is treated as a product link, whatever
                        // its path. The host!! means a link with no host throws here, so
                        // non-hierarchical or host-less URIs must not reach this branch.
                        if (host!!.endsWith("quanera.net") || "/productdetails" == path) {
                            RouterUtil.navigateTo("/shop/mainFragment")
                            val productId = uri.getQueryParameter("productId")
                            val goods_sn = uri.getQueryParameter("sn")
                            val goods_channel = uri.getQueryParameter("channel")
                            val adjBuy = uri.getQueryParameter("f")
                            val distributionCode = uri.getQueryParameter("sc")
                            val supId = uri.getQueryParameter("sp")
                            val goods_source = uri.getQueryParameter("source")

                            // With neither productId nor sn there is nothing to open. By then the
                            // shop main fragment has already been navigated to.
                            if (productId == null && goods_sn == null) {
                                return
                            }
                            // Supplier links add supplier_id and the buyers role_type; otherwise
                            // the same product extras are sent without them. Both variants include
                            // sn, source and channel, which the extInfo product path does not
                            // read.
                            if (!supId.isNullOrEmpty()) {
                                RouterUtil.navigateTo(
                                    ARouter.getInstance()
                                        .build("/shop/goods_detail")
                                        .withString("productId", productId)
                                        .withString("goods_sn", goods_sn)
                                        .withString("goods_source", goods_source)
                                        .withString("goods_channel", goods_channel)
                                        .withString("supplier_id", supId)
                                        .withString("buy_type", buyType)
                                        .withString("adjBuy", adjBuy)
                                        .withString("distributorCode", distributionCode)
                                        .withString("role_type", RoleType.buyers.name), 1
                                )
                            } else {
                                RouterUtil.navigateTo(
                                    mRouter.build("/shop/goods_detail")
                                        .withString("productId", productId)
                                        .withString("goods_sn", goods_sn)
                                        .withString("goods_source", goods_source)
                                        .withString("goods_channel", goods_channel)
                                        .withString("adjBuy", adjBuy)
                                        .withString("buy_type", buyType)
                                        .withString("distributorCode", distributionCode), 1
                                )
                            }
                            // Clearing the intent data stops this product link from being routed
                            // again when the method runs later with the same intent.
                            intentFromSkip.data = null
                        } else if (path == "/im") {//微生活IM
                            // Builds the IM route the same way as the extInfo IM branch, including
                            // decoding card. The intent data is not cleared here.
                            val operatorNo = uri.getQueryParameter("operatorNo")
                            Log.i("scheme", "operatorNo: $operatorNo")
                            val card = uri.getQueryParameter("card")
                            Log.i("scheme", "card: $card")
                            val prepareSendTxt = uri.getQueryParameter("prepareSendTxt")
                            Log.i("scheme", "prepareSendTxt: $prepareSendTxt")
                            val operatorType = uri.getQueryParameter("operatorType")

                            var imUrl = ""
                            if (!card.isNullOrEmpty()) {
                                val decodeCard = Uri.decode(card)
                                imUrl =
                                    "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&card=" + decodeCard + "&operatorType=" + operatorType
                            } else if (!prepareSendTxt.isNullOrEmpty()) {
                                imUrl =
                                    "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&prepareSendTxt=" + prepareSendTxt + "&operatorType=" + operatorType
                            } else {
                                imUrl =
                                    "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&operatorType=" + operatorType
                            }

                            Log.i("scheme", "imUrl: $imUrl")
                            RouteUtil.getValidRoute(imUrl)
                        } else if (path == "/helpfriend") {
                            // As in the extInfo block, a missing taskId ends the method. On
                            // success the intent data is cleared after navigating.
                            val id = uri.getQueryParameter("taskId") ?: return
                            RouterUtil.navigateTo("/shop/mainFragment")
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/help/help_friend").withString(
                                    "id",
                                    id
                                )
                            )
                            intentFromSkip.data = null
                        } else if (path == "/bargainproductdetail") {
                            val id = uri.getQueryParameter("activityId") ?: return
                            RouterUtil.navigateTo("/shop/mainFragment")
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/help/goods_detail").withString(
                                    "id",
                                    id
                                )
                            )
                        } else if (path == "/bargaindetail") {
                            val id = uri.getQueryParameter("taskId") ?: return
                            RouterUtil.navigateTo("/shop/mainFragment")
                            // A user who is not logged in goes to login with the detail route and
                            // the id bundle, and the method stops there.
                            if (!LoginLoader.getInstance().isLogin()) {
                                val bundle = Bundle()
                                bundle.putString("id", id)
                                RouterUtil.navigateTo(
                                    ARouter.getInstance()
                                        .build(Constans.Router.Home.F_LOGIN)
                                        .withString("login_skip_path", "/shop/help/detail")
                                        .withBundle("login_bundle", bundle)
                                )
                                return
                            }
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/help/detail").withString(
                                    "id",
                                    id
                                )
                            )
                        } else if (path == "/message") {
                            val id = uri.getQueryParameter("clientType") ?: return
                            RouterUtil.navigateTo("/shop/mainFragment")
                            RouterUtil.navigateTo(
                                mRouter.build("/supper/message_new").withString(
                                    "businessLine",
                                    id
                                )
                            )

                        } else if (path == "/route") {
                            val url = uri.getQueryParameter("url")
                            if (url.isNullOrEmpty()) {
                                return
                            }
                            RouteUtil.getValidRoute(url.toString())
                        } else if (path == "/storeinfo") {
                            RouterUtil.navigateTo("/shop/mainFragment")
                            //微店铺
                            uri.getQueryParameter("sp")?.let { supplierId ->
                                RouterUtil.navigateTo(
                                    ARouter.getInstance()
                                        .build("/shop/samll_store_detail")
                                        .withString("supplier_id", supplierId)
                                        .withString("store_type", StoreType.Micro_Store_Buyer.name)
                                )
                            }
                        } else if (path == "/group" || path == "/delivery") {
                            val url = uri.getQueryParameter("url")
                            RouteUtil.getValidRoute(url.toString())
                        } else {
                            // Unmatched app links are passed to RouteUtil as the full URI string.
                            RouteUtil.getValidRoute(uri.toString())
                        }
                    }
                }
            }
        }

    }

    /**
     * Holds the display label of the current language, not a language code. update compares it
     * with the localized language names.
     */
    private var langStr: String = ""
    /**
     * Starts from GlobalVarUtils.lang and falls back to the English label when that is empty, then
     * applies the result through update.
     */
    fun initLangView() {
        langStr = GlobalVarUtils.lang
        if (langStr.isNullOrEmpty()) {
            langStr = getString(R.string.language_en)
        }
        update(langStr)

    }

    /**
     * 界面更新
     */
    private fun update(str: String) {
        // The label is always set. A value equal to none of the three localized names leaves the
        // RPC language and the icon unchanged.
        requireView().findViewById<TextView>(R.id.switch_lang)?.text = str
        if (str == getString(R.string.language_en)) {
            // Each recognised language sets both the RPC request language and the flag drawn to
            // the left of the label, with the down arrow on the right.
            RpcService.getInstance().changeLang(RpcService.Lang.EN_US)
            requireView().findViewById<TextView>(R.id.switch_lang)
                ?.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_english_small, 0, R.drawable.lang_down_arrow, 0
                )
        } else if (str == getString(R.string.language_khmer)) {
            RpcService.getInstance().changeLang(RpcService.Lang.KM_KH)
            requireView().findViewById<TextView>(R.id.switch_lang)
                ?.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_cambodia_small, 0, R.drawable.lang_down_arrow, 0
                )
        } else if (str == getString(R.string.language_zh)) {
            RpcService.getInstance().changeLang(RpcService.Lang.ZH_CN)
            requireView().findViewById<TextView>(R.id.switch_lang)
                ?.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_china_small, 0, R.drawable.lang_down_arrow, 0
                )
        }
    }

    /**
     * Registers click handling for CMS cards, the language switch, the location label and
     * pull-to-refresh, after the base class's listeners.
     */
    override fun initListener() {
        super.initListener()
        // 全局点击事件
        requireView().findViewById<CMSPluginView>(R.id.cms_plugin_v)?.cmsView
            ?.let { cmsView ->
                cmsView.setClickCallback(object : CMSCardViewAdapter.OnClickCallBack {
                    override fun onclick(
                        positionCard: Int,
                        cardBean: CMSCardBean,
                        positionNode: Int,
                        nodeBean: CMSNodeBean?,
                        isSubTitle: Boolean?
                    ) {
                        // The link follows a fixed priority: the node's link first, then the
                        // card's subTitleLink when the subtitle was tapped, then the card's
                        // titleLink. For example, a subtitle tap on a node with empty content,
                        // where the card has a subTitleLink, routes to that subTitleLink. If no
                        // link is set, an empty string is passed on.
                        var dealEventUrl = ""
                        var isDealNodeEvent = false
                        if (null != nodeBean) {
                            val nodeJson = nodeBean.nodeContent
                            // Empty node content yields no link, and optString returns "" when the
                            // link key is absent.
                            val jsonObject = if (nodeJson.isNullOrEmpty()) null else JSONObject(nodeJson)
                            val tmpUrl = jsonObject?.optString("link", "")
                            if (!tmpUrl.isNullOrEmpty()) {
                                dealEventUrl = tmpUrl
                                isDealNodeEvent = true // 优先处理点击 node
                            }
                        }
                        // isDealNodeEvent effectively means a link was already chosen, so a
                        // subtitle link also blocks the title link below.
                        if (isSubTitle == true && !isDealNodeEvent) {
                            val cardJson = cardBean.cardContent
                            if (!cardJson.isNullOrEmpty()) {
                                val jsonObject = JSONObject(cardJson)
                                val tmpUrl = jsonObject.optString("subTitleLink", "")
                                if (!tmpUrl.isNullOrEmpty()) {
                                    dealEventUrl = tmpUrl
                                    isDealNodeEvent = true // 点击的是 subTitle
                                }
                            }
                        }
                        val cardJson = cardBean.cardContent
                        if (!cardJson.isNullOrEmpty() && !isDealNodeEvent) {
                            val jsonObject = JSONObject(cardJson)
                            val tmpUrl = jsonObject.optString("titleLink", "")
                            if (!tmpUrl.isNullOrEmpty()) {
                                dealEventUrl = tmpUrl
                            }
                        }


                        // AdsContentBean.submit wraps the chosen link into an ad-click event,
                        // using the node number as banner id and the current time in milliseconds
                        // as click time. Only a non-empty result is routed.
                        val ads = AdsContentBean.submit(
                            AdsContentBean.eventName_ad_click,
                            adsBean = AdsBean(
                                bannerId = nodeBean?.nodeNo,
                                clickTime = System.currentTimeMillis().toString(),
                                link = dealEventUrl,
                                h5link = "",
                                imageUrl = dealEventUrl,
                                action = AdsBean.action_enter,
                                bannerLocation = AdsBean.bannerlocation_wn_tool,
                                bannerTitle = "",
                                businessLine = AdsBean.businessLine_sa,
                            ),
                            url = dealEventUrl
                        )
                        if (!ads.isNullOrEmpty()) {
                            // 广告数据上报
                            if (nodeBean?.nodeName.isNullOrEmpty()) {
                                BusinessGlobal.standardcollectionSource = ""
                            }
                            if (nodeBean?.nodePublishNo.isNullOrEmpty()) {
                                BusinessGlobal.standardcollectionAssociatedid = ""
                            }
                            nodeBean?.nodeName?.takeIf { it.isNotEmpty() }?.let {
                                BusinessGlobal.standardcollectionSource = it
                            }
                            nodeBean?.nodePublishNo?.takeIf { it.isNotEmpty() }?.let {
                                BusinessGlobal.standardcollectionAssociatedid = it
                            }
                            // Exceptions thrown while routing are caught and printed, so the click
                            // handler returns normally.
                            try {
                                RouteUtil.getValidRoute(ads, activity)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                    }
                })
            }

        // The language button opens a bottom sheet. A choice stores the text, refreshes the
        // activity locale and runs update, so the label, icon and RPC language all follow.
        mBinding?.switchLang?.let {
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    LKDataManager.traceEvent(
                        "other",
                        "click_switch_language_button",
                        "语言切换点击",
                        this
                    )
                    XPopup.Builder(
                        context
                    )
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(
                            LangSelectBottomPopView(
                                context!!,
                                OnSelectListener { position, text ->
                                    langStr = text
                                    (mActivity as BaseActivity).updateLocale()
                                    update(text)
                                })
                        ).show()

                }
        }
        (requireView().findViewById<TextView>(R.id.location_tv)).clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                // Taps on the location label, throttled like the other buttons, open the address
                // page.
                RouterUtil.navigateTo(
                    mRouter.build("/home/address")
                        .withInt("BusinessType", 210)
                        .withString("BusinessType", "yumnow")
                )
            }

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // Pull-to-refresh reloads only the native home list. On success, the list observer
                // ends the refresh indicator.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mViewModel.getHomeListNew_2()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })

    }

    /**
     * Re-login is handled like regained network: the base networkEnable runs, then initData.
     */
    override fun reloginEvent() {
        super.networkEnable()
        initData()
    }

    override fun networkEnable() {
        super.networkEnable()
        initData()
    }

    /**
     * Holds the remote review switch. When it is "on" and the channel matches the special channel,
     * the list observer drops certain banners. It keeps "on" whenever the remote value is not
     * read.
     */
    var yingYongBaoSwitch = "on"
    /**
     * Install channel read from manifest metadata on each initData. It stays "Portal" until then.
     */
    var appChannel = "Portal"

    /**
     * Reads the channel and, for one channel, the review switch. It then requests the home list
     * and, for logged-in users without a valid saved address, the default delivery address.
     */
    override fun initData() {
        val packageManager: PackageManager =
            BaseApplication.mInstance.packageManager //获取packagemanager
        val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
            BaseApplication.mInstance.packageName,
            PackageManager.GET_META_DATA
        ) //获取application的信息
        // The manifest must carry a TD_CHANNEL_ID metadata string; the non-null assertion requires
        // it.
        appChannel = applicationInfo.metaData.getString("TD_CHANNEL_ID")!! //获取渠道号
        if (appChannel == "YingYongBao") {
            // The remote switch is read only for this one channel. Every other channel keeps the
            // default and never reaches the channel filters in the observer.
            FirebaseHelper.getInstance().getValue("android_yingyongbao_examine_switch")
                ?.let {
                    yingYongBaoSwitch = it.asString()
                }
        }
        mViewModel.getHomeListNew_2()
        // 获取默认地址
        if (!ValidateUtils.isValidate(GlobalVarUtils.getDefaultAddress()) &&  LoginLoader.getInstance().isLogin(
            ) ) {
            mViewModel.getDefaultDeliveryAddress()
        }
    }

    private fun locationPermissionEnable(): Boolean {
        return (ActivityCompat.checkSelfPermission(
            mActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
            mActivity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
                == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Observes the native home list and its errors. On success the items are filtered, cached and
     * sorted into the adapter. On error the cached list is used or the error view is shown.
     */
    override fun initViewObservable() {
        mViewModel.homeListNew?.observe(this, Observer { data ->
            val dataList = ArrayList<HomeListBeanNew>()
            showErrorContainer(false)

            // The first pass keeps only items with a non-empty banner list. For the special
            // channel with the switch on, it also drops type 1 items whose first banner's jumpLink
            // contains a fixed route segment.
            for (home_list_bean_new in data) {
                if (home_list_bean_new?.bannerList.isNullOrEmpty()) {
                } else {
                    if (appChannel == "YingYongBao") {
                        if (yingYongBaoSwitch == "on") {
                            if (home_list_bean_new.itemType == 1 && !home_list_bean_new.bannerList!![0].jumpLink.isNullOrEmpty() && home_list_bean_new.bannerList!![0].jumpLink?.contains(
                                    "SuperApp/TinhNow"
                                ) == true
                            ) {

                            } else {
                                dataList.add(home_list_bean_new)
                            }
                        } else {
                            dataList.add(home_list_bean_new)
                        }
                    } else {
                        dataList.add(home_list_bean_new)
                    }
                }
            }

            // The second pass looks for a banner in a type 3 item whose link contains a fixed
            // travel host, recording the item index and the banner index. Only the last match is
            // kept, so at most one banner is removed. Example: items [A, B] where B's banners are
            // [x, y] and y matches gives 1 and 1, so B keeps only x.
            var outRemoveIndex = -1
            var inRemoveIndex = -1
            var filterIndex = 0
            var filterSubIndex = 0

            for (home_list_bean_new in dataList) {
                if (home_list_bean_new.bannerList.isNullOrEmpty()) {
                } else {
                    if (appChannel == "YingYongBao") {
                        if (yingYongBaoSwitch == "on") {
                            if (home_list_bean_new.itemType == 3) {
                                home_list_bean_new.bannerList.forEach {
                                    if (it.jumpLink?.contains("travel.quanera.net") == true) {
                                        outRemoveIndex = filterIndex
                                        inRemoveIndex = filterSubIndex
                                    }
                                    filterSubIndex += 1
                                }

                            }
                        }
                    }
                }
                // The banner counter restarts for each item, and the item counter advances for
                // every item, so the indexes match dataList positions even for skipped items.
                filterSubIndex = 0
                filterIndex += 1
            }
            Log.d(
                "HomeChangeFragment",
                "indexOutRemoveIndex:" + outRemoveIndex + ",indexInRemoveIndex:" + inRemoveIndex
            )
            if (outRemoveIndex != -1 && inRemoveIndex != -1) {
                // A new list without the matched banner replaces that item's banner list.
                dataList[outRemoveIndex]?.let { it.bannerList = it.bannerList.filterIndexed { i, _ -> i != inRemoveIndex } }
            }

            // The filtered list is cached as JSON before sorting. The error observer reads this
            // cache back when no fresh list has been shown yet.
            BusinessGlobal.setSupperHomeList(com.google.gson.Gson().toJson(dataList))
            // Items are sorted by advertiseType ascending. compareValues puts nulls first, and
            // sortedWith is stable, so items with equal types keep their order.
            mHomeNewListAdapter?.setNewData(dataList.sortedWith(kotlin.Comparator { v1, v2 ->
                compareValues(
                    v1?.advertiseType,
                    v2?.advertiseType
                )
            }))
            isAddList = true

            // Ends the loading state and the pull indicator. finishRefresh is called with no
            // delay, success true and no-more-data false.
            clearStatus()
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                ?.finishRefresh(0, true, false)
        })
        mViewModel.errorInfo?.observe(this, androidx.lifecycle.Observer {
            // In CMS mode errors are ignored here, because the CMS view reports its own refresh
            // result.
            if (mOpenCms) {
                // 使用 CMS 首页
                return@Observer
            }
            // Before any fresh list has been shown, the cached JSON is parsed and displayed if
            // ValidateUtils accepts it, so a failed first load still shows the last list.
            if (!isAddList) {
                var homeListAccess =
                    GsonUtils.fromJson<List<HomeListBeanNew>>(
                        BusinessGlobal.getSupperHomeList(),
                        object :
                            TypeToken<List<HomeListBeanNew>?>() {}.type
                    )
                if (ValidateUtils.isValidate(homeListAccess)) {

                    mHomeNewListAdapter?.setNewData(homeListAccess)
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                        ?.finishRefresh(0, true, false)
                }
            }


            // The loading state is cleared first. With an error value, an empty adapter shows the
            // error view. The network-exception message also shows the fail layout, whose button
            // reloads through initData.
            clearStatus()
            it?.let {
                if (mHomeNewListAdapter?.data?.size!! == 0) {
                    showErrorContainer(true)
                }
                if (it.errorInfo == getString(R.string.net_exception)) {
                    val loadFailLayout = mBinding?.loadFailLayout
                    loadFailLayout?.visibility = View.VISIBLE
                    mBinding?.refreshBtn?.let {
                        it.clicks().subscribe {
                            initData()
                        }
                    }
                }
            }

        })
    }

    /**
     * Hiding the error view also clears the loading state; showing it leaves the status as it is.
     */
    fun showErrorContainer(show: Boolean) {
        mBinding?.errorView?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            clearStatus()
        }
    }

    /**
     * Each time the fragment is visible, wNHomeSwitch from the cached JSSDK white list decides CMS
     * versus native. Then visibility, the status bar and the language are refreshed. Parse errors
     * are swallowed, and the previous mode stays.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        try {
            val whiteListBean: WhiteListBean? = com.blankj.utilcode.util.GsonUtils.fromJson(
                BusinessGlobal.jssdkWhiteListCommon, object : TypeToken<WhiteListBean?>() {}.type
            )
            if (whiteListBean != null && whiteListBean.apollo != null) {
                val wNHomeSwitch = whiteListBean.apollo?.wNHomeSwitch
                if (!wNHomeSwitch.isNullOrEmpty()) {
                    mOpenCms = wNHomeSwitch == "on"
                }
            }
        } catch (e: Exception) {
        }
        if (mOpenCms) {
            // 使用 CMS 首页
            requireView().findViewById<CMSPluginView>(R.id.cms_plugin_v)?.visibility = View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.visibility =
                View.GONE

        } else {
            // 使用原生首页
            requireView().findViewById<CMSPluginView>(R.id.cms_plugin_v)?.visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.visibility =
                View.VISIBLE
        }
        // Resets a delivery flag in BusinessGlobal to "0" on each visit.
        BusinessGlobal.setOpenHomeFragmentDevivery("0")
        (activity as BaseActivity).changeStatusColorLight()
        initLangView()
    }

    /**
     * The home skeleton serves as the initial LoadSir status shown while content loads.
     */
    override fun getInitStatus(): Callback {
        return HomeSkeleton()
    }

    /**
     * Swipe-back is turned off for this page, and the simple bar is turned off below.
     */
    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
