/*
 * Shows a CMS-driven home page keyed by pagelable and acts on links in the host activity's intent,
 * first an 'extInfo' extra and then the intent data, by opening ARouter routes or passing URLs to
 * RouteUtil. ARouter injection fills the five annotated fields before initView uses them to set up
 * the CMS view; they also decide whether a floating browse countdown is created and which values
 * updateUrlParams writes. CMS clicks store tracking source values in BusinessGlobal before
 * routing, and the countdown is only checked once a CMS refresh completes.
 */
package com.chaos.module_supper.main.ui

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.event.RefreshHomeAddressEvent
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.CountViewUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpHomeNewFragmentBinding
import com.chaos.module_supper.main.viewmodel.HomeViewModel
import com.chaos.module_supper.skeleton.HomeSkeleton
import com.chaos.rpc.LoginLoader
import com.kingja.loadsir.callback.Callback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HomeNewFragment : BaseCMSFragment<SpHomeNewFragmentBinding, HomeViewModel>() {
    /**
     * Default page label; the generated injector overwrites it with the 'pageLable' argument even
     * when that key is absent, so initView restores this value when it ends up null or empty.
     */
    @JvmField
    @Autowired(name = "pageLable")
    var pagelable: String? = "QUANERA_HOME3.0_O2O"

    /**
     * Initial stay time handed to the countdown, and written to the URL parameters only while no
     * countdown exists.
     */
    @JvmField
    @Autowired(name = "stayTime")
    var stayTime: String? = ""

    /**
     * The value '1' makes checkCountDownData skip the countdown, while updateUrlParams only writes
     * parameters when this is '1', null or empty.
     */
    @JvmField
    @Autowired(name = "redirection")
    var redirection: String? = ""

    /**
     * browseType and mTaskNo must both be non-empty for checkCountDownData to create a countdown.
     */
    @JvmField
    @Autowired(name = "browseType")
    var browseType: String? = ""

    @JvmField
    @Autowired(name = "taskNo")
    var mTaskNo: String? = ""

    /**
     * Stays 'on' unless initData reads a remote config value for the one matching channel.
     */
    var yingYongBaoSwitch = "on"
    /**
     * Replaced in initData by the manifest's TD_CHANNEL_ID metadata.
     */
    var appChannel = "Portal"

    /**
     * Created at most once by checkCountDownData; while set, updateUrlParams takes stayTime from
     * its current time instead of the argument.
     */
    var mCountViewUtil: CountViewUtil? = null

    override fun onBindLayout(): Int {
        return R.layout.sp_home_new_fragment
    }

    override fun initView() {
        if (pagelable.isNullOrEmpty()) {
            pagelable = "QUANERA_HOME3.0_O2O"
        }
        // The page label selects the CMS page and mTaskNo and 'home' are passed alongside; the ?:
        // "" fallback is never taken because the check above has already filled the label.
        setCMSView(mBinding?.cmsPluginV?.cmsView, (pagelable ?: ""), mBinding?.cmsPluginV, mTaskNo, "home")
        (activity as BaseActivity).changeStatusColorLight()
        showInitView()
        // Deep links are handled during view setup, before the navigation bar and click listeners
        // exist.
        getTinhNowDataFromBrowser()
        initNavigateBar()
        // Each refresh clears the loading status; the countdown check runs only on a complete
        // refresh and creates nothing once a countdown exists, so repeated refreshes do not stack
        // countdowns.
        mBinding?.cmsPluginV?.setRefreshCallBack(object : CMSViewBase.OnRefreshCallBack {
            override fun onResult(complete: Boolean) {
                clearStatus()
                if (complete) {
                    checkCountDownData()
                }
            }

        })
        // The remote value is a JSON object keyed by language code; 'off' for the current language
        // swaps the header background. A missing key, bad JSON or any other exception is swallowed
        // and the layout background stays.
        try {
            val data = FirebaseHelper.getInstance().getValue("home_page_show_default_img_01").asString()
            if (JSONObject(data).optString(GlobalVarUtils.lang) == "off") {
                mBinding?.apply {
                    ivHeadBg?.setBackgroundResource(R.mipmap.home_f_new_year_bg)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A return anywhere inside the extra's branches leaves the whole method, so the intent data is
     * then not examined; return@let leaves only the current let and handling continues.
     */
    private fun getTinhNowDataFromBrowser() {
        // Links forwarded through the "extInfo" extra
        (activity as BaseActivity).intent?.apply {
            RouteUtil.handleShortID(null, this)
            // The extra is parsed as a URI and its query parameters are read up front for the
            // branches below; absent ones are null, except tab, which defaults to 'single', and
            // source, which defaults to empty.
            extras?.getString("extInfo")?.let {
                val uri = Uri.parse(it)
                val productId = uri?.getQueryParameter("productId")
                val sn = uri?.getQueryParameter("sn")
                val channel = uri?.getQueryParameter("channel")
                val adjBuy = uri?.getQueryParameter("f")
                val supplierId = uri?.getQueryParameter("sp")
                val distributorCode = uri?.getQueryParameter("sc")
                val path = uri?.path
                Log.i("scheme", "path: $path")
                val tab = uri?.getQueryParameter("tab") ?: "single"
                val compgoods_source = uri?.getQueryParameter("source") ?: ""
                // Lowercased and trimmed so the host check ignores case and surrounding spaces.
                val host = uri?.host?.lowercase()?.trim()
                // For the custom host, '/route' forwards the inner 'url' parameter and return@let
                // ends only the extra handling, keeping the extra and moving on to the intent
                // data.
                if ("quanera" == host) {
                    if ((null != path) && path == "/route") {
                        val url = uri?.getQueryParameter("url")
                        if (!url.isNullOrEmpty()) {
                            RouteUtil.getValidRoute(url.toString())
                        }
                        return@let
                    }
                }
                // Product links split on the 'sp' supplier parameter: with one, the detail opens
                // with supplier_id and role_type 'buyers'; without, it gets buy_type from tab
                // instead. For example '/productdetails?productId=5&sp=9' takes this branch.
                if (!supplierId.isNullOrEmpty() && path == "/productdetails") {
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/shop/goods_detail")
                            .withString("productId", productId)
                            .withString("goods_sn", sn)
                            .withString("goods_source", compgoods_source)
                            .withString("goods_channel", channel)
                            .withString("supplier_id", supplierId)
                            .withString("adjBuy", adjBuy)
                            .withString("distributorCode", distributorCode)
                            .withString("role_type", "buyers"),
                        1
                    )
                    // Removing the extra stops a later pass over the same intent from routing it
                    // again; only the product, IM and fallback branches remove it.
                    removeExtra("extInfo")
                } else if (path == "/productdetails") {
                    RouterUtil.navigateTo(
                        mRouter.build("/shop/goods_detail")
                            .withString("productId", productId)
                            .withString("goods_sn", sn)
                            .withString("goods_source", compgoods_source)
                            .withString("goods_channel", channel)
                            .withString("adjBuy", adjBuy)
                            .withString("distributorCode", distributorCode)
                            .withString("buy_type", tab),
                        1
                    )
                    removeExtra("extInfo")
                } else if (path == "/im") {
                    val operatorNo = uri?.getQueryParameter("operatorNo")
                    Log.i("scheme", "operatorNo: $operatorNo")
                    val cardData = uri?.getQueryParameter("card")
                    Log.i("scheme", "card: $cardData")
                    val input = uri?.getQueryParameter("prepareSendTxt")
                    Log.i("scheme", "prepareSendTxt: $input")
                    val operatorType = uri?.getQueryParameter("operatorType")
                    // The IM route is rebuilt with one optional part: a URL-decoded card wins over
                    // prepareSendTxt, which is inserted as read, and with neither only operatorNo
                    // and operatorType remain.
                    val imUrl: String = if (!cardData.isNullOrEmpty()) {
                        "SuperApp://SuperApp/im?operatorNo=${operatorNo}&card=${Uri.decode(cardData)}&operatorType=${operatorType}"
                    } else if (!input.isNullOrEmpty()) {
                        "SuperApp://SuperApp/im?operatorNo=${operatorNo}&prepareSendTxt=${input}&operatorType=${operatorType}"
                    } else {
                        "SuperApp://SuperApp/im?operatorNo=${operatorNo}&operatorType=${operatorType}"
                    }
                    Log.i("scheme", "imUrl: $imUrl")
                    RouteUtil.getValidRoute(imUrl)
                    removeExtra("extInfo")
                } else if (path == "/helpfriend") {
                    // A missing taskId returns from the whole method. The shop main screen is
                    // opened before the help page, in that order.
                    val taskId = uri?.getQueryParameter("taskId") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    RouterUtil.navigateTo(mRouter.build("/shop/help/help_friend").withString("id", taskId))
                } else if (path == "/bargainproductdetail") {
                    val activityId = uri?.getQueryParameter("activityId") ?: return
                    RouterUtil.navigateTo(mRouter.build("/shop/help/goods_detail").withString("id", activityId))
                } else if (path == "/bargaindetail") {
                    val taskId = uri?.getQueryParameter("taskId") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    // Logged-out users are sent to login with '/shop/help/detail' as the skip path
                    // and the task id in 'login_bundle', and the method returns without opening
                    // the detail.
                    if (!LoginLoader.getInstance().isLogin()) {
                        val bundle = Bundle()
                        bundle.putString("id", taskId)
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build(Constans.Router.Home.f_LOGIN)
                                .withString("login_skip_path", "/shop/help/detail").withBundle("login_bundle", bundle)
                        )
                        return
                    }
                    RouterUtil.navigateTo(mRouter.build("/shop/help/detail").withString("id", taskId))
                } else if (path == "/message") {
                    val clientType = uri?.getQueryParameter("clientType") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    RouterUtil.navigateTo(
                        mRouter.build("/supper/message_new")
                            .withString("businessLine", clientType)
                    )
                } else if ((null != path) && path == "/route") {
                    uri?.getQueryParameter("url").let { url ->
                        if (url.isNullOrEmpty()) {
                            return
                        }
                        RouteUtil.getValidRoute(url.toString())
                    }
                } else if (path == "/group" || path == "/delivery") {
                    val url = uri?.getQueryParameter("url")
                    if (!url.isNullOrEmpty()) {
                        RouteUtil.getValidRoute(url.toString())
                    }
                } else {
                    // Any other path routes the full extra URI as a string.
                    RouteUtil.getValidRoute(uri.toString())
                    removeExtra("extInfo")
                }
            }

        }.also {
            // Links opened through the intent data
            it?.let {
                // Intent data is examined after the extra unless the extra handling returned from
                // the method; most branches here leave the data set, and only the product and
                // help-friend branches clear it.
                it.data?.let { link ->
                    val linkUrl = link.toString()
                    val action = it.action
                    Log.i("scheme", "initView-2-->完整url: $linkUrl")
                    val host = link.host ?: ""
                    Log.i("scheme", "host: $host")
                    val path = link.path
                    Log.i("scheme", "path: $path")
                    Log.i("scheme", "appLinkAction: $action")
                    // A download-page path on the listed portal hosts ends handling with nothing
                    // routed.
                    when (host.lowercase().trim()) {
                        "h5-sit.portal.example",
                        "h5-uat.portal.example",
                        "h5.portal.example" -> {
                            if (!path.isNullOrEmpty() && path == "/app-quanera-links/quanera/down-loading") {
                                return
                            }
                        }
                    }
                    // Custom-host '/route' links are forwarded only when the remote flag reads
                    // 'off'; with any other value this branch routes nothing and the later
                    // '/route' branch is not reached.
                    if ("quanera" == host.lowercase().trim() && (null != path) && path == "/route") {
                        if (FirebaseHelper.getInstance().getValue("fix_quanera_route_url_get_v2").asString() == "off") {
                            val url = link.getQueryParameter("url")
                            if (!url.isNullOrEmpty()) {
                                RouteUtil.getValidRoute(url.toString())
                            }
                        }
                    } else if (link.host?.endsWith("shop.example") == true
                        || (!path.isNullOrEmpty() && (path == "/productdetails" || path == "/h5/goodsdetails"))
                    ) {
                        val productId = link.getQueryParameter("productId")
                        val adjBuy = link.getQueryParameter("f")
                        val sCode = link.getQueryParameter("sc")
                        val supplier = link.getQueryParameter("sp")
                        val sn = link.getQueryParameter("sn")
                        val channel = link.getQueryParameter("channel")
                        val tab = link.getQueryParameter("tab") ?: "single"
                        val compgoods_source = link.getQueryParameter("source") ?: ""
                        if (null == productId && null == sn) {
                            return@let
                        }
                        // The shop main screen, given the productId and source, opens before the
                        // detail page; the detail gets supplier_id and role_type 'buyers' when
                        // 'sp' is present, otherwise buy_type from tab.
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/shop/mainFragment").withString("productId", productId)
                                .withString("goods_source", compgoods_source)
                        )
                        if (!supplier.isNullOrEmpty()) {
                            RouterUtil.navigateTo(
                                ARouter.getInstance().build("/shop/goods_detail")
                                    .withString("productId", productId)
                                    .withString("goods_sn", sn)
                                    .withString("goods_source", compgoods_source)
                                    .withString("goods_channel", channel)
                                    .withString("supplier_id", supplier)
                                    .withString("adjBuy", adjBuy)
                                    .withString("distributorCode", sCode)
                                    .withString("role_type", "buyers"),
                                1
                            )
                        } else {
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/goods_detail")
                                    .withString("productId", productId)
                                    .withString("goods_sn", sn)
                                    .withString("goods_source", compgoods_source)
                                    .withString("goods_channel", channel)
                                    .withString("adjBuy", adjBuy)
                                    .withString("distributorCode", sCode)
                                    .withString("buy_type", tab),
                                1
                            )
                        }
                        // Clearing the data stops the same link from being routed again on a later
                        // pass over this intent.
                        it.data = null
                    } else if (path == "/im") {
                        val operatorNo = link.getQueryParameter("operatorNo")
                        Log.i("scheme", "operatorNo: $operatorNo")
                        val cardData = link.getQueryParameter("card")
                        Log.i("scheme", "card: $cardData")
                        val input = link.getQueryParameter("prepareSendTxt")
                        Log.i("scheme", "prepareSendTxt: $input")
                        val operatorType = link.getQueryParameter("operatorType")
                        // Built as in the extra branch: a decoded card wins over prepareSendTxt.
                        val imUrl: String = if (!cardData.isNullOrEmpty()) {
                            "SuperApp://SuperApp/im?operatorNo=${operatorNo}&card=${Uri.decode(cardData)}&operatorType=${operatorType}"
                        } else if (!input.isNullOrEmpty()) {
                            "SuperApp://SuperApp/im?operatorNo=${operatorNo}&prepareSendTxt=${input}&operatorType=${operatorType}"
                        } else {
                            "SuperApp://SuperApp/im?operatorNo=${operatorNo}&operatorType=${operatorType}"
                        }
                        Log.i("scheme", "imUrl: $imUrl")
                        RouteUtil.getValidRoute(imUrl)
                    } else if (path == "/helpfriend") {
                        val taskId = link.getQueryParameter("taskId") ?: return
                        RouterUtil.navigateTo("/shop/mainFragment")
                        RouterUtil.navigateTo(mRouter.build("/shop/help/help_friend").withString("id", taskId))
                        it.data = null
                    } else if (path == "/bargainproductdetail") {
                        val activityId = link.getQueryParameter("activityId") ?: return
                        RouterUtil.navigateTo(mRouter.build("/shop/help/goods_detail").withString("id", activityId))
                    } else if (path == "/bargaindetail") {
                        val taskId = link.getQueryParameter("taskId") ?: return
                        RouterUtil.navigateTo("/shop/mainFragment")
                        if (!LoginLoader.getInstance().isLogin()) {
                            val bundle = Bundle()
                            bundle.putString("id", taskId)
                            RouterUtil.navigateTo(
                                ARouter.getInstance().build(Constans.Router.Home.f_LOGIN)
                                    .withString("login_skip_path", "/shop/help/detail").withBundle("login_bundle", bundle)
                            )
                            return
                        }
                        RouterUtil.navigateTo(mRouter.build("/shop/help/detail").withString("id", taskId))
                    } else if (path == "/message") {
                        val clientType = link.getQueryParameter("clientType") ?: return
                        RouterUtil.navigateTo("/shop/mainFragment")
                        RouterUtil.navigateTo(
                            mRouter.build("/supper/message_new")
                                .withString("businessLine", clientType)
                        )
                    } else if ((null != path) && path == "/route") {
                        link.getQueryParameter("url").let { url ->
                            if (url.isNullOrEmpty()) {
                                return
                            }
                            RouteUtil.getValidRoute(url.toString())
                        }
                    } else if (path == "/storeinfo") {
                        val supplier = link.getQueryParameter("sp")
                        supplier?.let { supplierId ->
                            RouterUtil.navigateTo(
                                ARouter.getInstance().build("/shop/samll_store_detail")
                                    .withString("supplier_id", supplierId)
                                    .withString("store_type", StoreType.Micro_Store_Buyer.name)
                            )
                        }
                    } else if (path == "/group" || path == "/delivery") {
                        val url = link.getQueryParameter("url")
                        val shareCode = link.getQueryParameter("shareCode")
                        // shareCode is appended with '&', so url is expected to carry a query
                        // already; for example 'x?id=1' with shareCode 'ab' gives
                        // 'x?id=1&shareCode=ab'. Nothing is routed when url is empty.
                        val groupUrl = if (!shareCode.isNullOrEmpty()) {
                            url + "&shareCode=" + shareCode
                        } else {
                            url
                        }
                        if (!url.isNullOrEmpty()) {
                            RouteUtil.getValidRoute(groupUrl.toString())
                        }
                    } else {
                        // Any other link is routed as its full string.
                        RouteUtil.getValidRoute(linkUrl)
                    }
                }
            }
        }
    }

    /**
     * Shows the province or a fallback text, then picks the language icon: with no langIcon URL
     * the let branch sets a bundled flag by comparing lang to localized language names, and its
     * Unit result keeps the ?: from running; a non-empty URL makes takeIf return null, so the icon
     * is loaded as a circle with a placeholder on error.
     */
    private fun initNavigateBar() {
        mBinding?.run {
            adapterTopView(clBg)
            tvLocation.text = GlobalVarUtils.wownowprovince.takeIf { it.isNotEmpty() }
                ?: getString(R.string.unknown_location)
            GlobalVarUtils.langIcon.takeIf { it.isEmpty() }?.let {
                when (GlobalVarUtils.lang) {
                    getString(R.string.language_khmer) -> {
                        ivLang.setImageResource(R.mipmap.ic_cambodia)
                    }
                    getString(R.string.language_zh) -> {
                        ivLang.setImageResource(R.mipmap.ic_china)
                    }
                    else -> {
                        ivLang.setImageResource(R.mipmap.ic_english)
                    }
                }
            }
            ?: GlideAdvancedHelper.getInstance(mActivity, ivLang)
                .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45_round)
                .setUrl(GlobalVarUtils.langIcon).setCircle(true)
                .loadImage()
        }

    }

    /**
     * Base listeners are set first, then CMS clicks and the navigation bar.
     */
    override fun initListener() {
        super.initListener()
        setupCMSListener()
        setupNavigateBarListener()
    }

    private fun setupCMSListener() {
        // Link priority on a click: the node's 'link' in its JSON content, then for subtitle
        // clicks the card's subTitleLink, then the card's titleLink, else empty. For example a
        // node without a link on a non-subtitle click with titleLink 'T' routes 'T'.
        mBinding?.cmsPluginV?.cmsView?.setClickCallback(object : CMSCardViewAdapter.OnClickCallBack {
            override fun onclick(
                cardPosition: Int, card: CMSCardBean, nodePosition: Int, node: CMSNodeBean?, isSubTitle: Boolean?,
            ) {
                var isToWeb = false
                var nodeLink = ""
                node?.let {
                    val nodeContent = it.nodeContent
                    val nodeContentJson = if (!nodeContent.isNullOrEmpty()) JSONObject(nodeContent) else null
                    nodeLink = nodeContentJson?.optString("link", "") ?: ""
                    if (nodeLink.isNotEmpty()) {
                        isToWeb = true
                    }
                }

                if (isSubTitle == true && !isToWeb) {
                    if (!card.cardContent.isNullOrEmpty()) {
                        val jsonObject = JSONObject(card.cardContent)
                        val subTitleLink = jsonObject.optString("subTitleLink", "")
                        if (subTitleLink.isNotEmpty()) {
                            nodeLink = subTitleLink
                            isToWeb = true
                        }
                    }
                }

                val cardLink = if (!card.cardContent.isNullOrEmpty() && !isToWeb) {
                    val cardJsonObject = JSONObject(card.cardContent)
                    val cardLinkTemp = cardJsonObject.optString("titleLink", "")
                    if (cardLinkTemp.isNotEmpty()) {
                        cardLinkTemp
                    } else {
                        nodeLink
                    }
                } else {
                    nodeLink
                }

                // The chosen link fills both link and imageUrl of the ad click record, with the
                // click time in milliseconds.
                val adsBean = AdsBean(
                    bannerId = node?.nodeNo,
                    clickTime = System.currentTimeMillis().toString(),
                    link = cardLink,
                    h5link = "",
                    imageUrl = cardLink,
                    action = AdsBean.action_enter,
                    bannerLocation = AdsBean.bannerlocation_wn_tool,
                    bannerTitle = "",
                    businessLine = AdsBean.businessLine_sa,
                )
                val dataJson = AdsContentBean.submit(AdsContentBean.eventName_ad_click, "", adsBean, cardLink)
                // No navigation happens when the click record yields no JSON.
                if (dataJson.isNullOrEmpty()) {
                    return
                }
                // Clearing the tracking globals first means values from an earlier click do not
                // carry over when this node lacks a name or publish number.
                if (node?.nodeName.isNullOrEmpty()) {
                    BusinessGlobal.standardcollectionSource = ""
                }
                if (node?.nodePublishNo.isNullOrEmpty()) {
                    BusinessGlobal.standardcollectionAssociatedid = ""
                }
                node?.nodeName?.let {
                    if (it.isNotEmpty()) {
                        BusinessGlobal.standardcollectionSource =
                            "${cmsView?.mPageName}.${card.cardName}@${cardPosition}.${it}@${nodePosition}"
                    }
                }
                node?.nodePublishNo?.let {
                    if (it.isNotEmpty()) {
                        BusinessGlobal.standardcollectionAssociatedid = it
                    }
                }
                // The click data is encoded into the link with type 'waterfall' and pagelable as
                // origin; any exception is printed and the click opens nothing.
                try {
                    val codedLink = CommonTraceUtils.browserTraceDataToLink(
                        dataJson, node?.nodeName, type = "waterfall", from = pagelable
                    )
                    RouteUtil.getValidRoute(codedLink, activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Both location views open the address page with the same BusinessType; search passes the city
     * code and coordinates kept by the base class.
     */
    private fun setupNavigateBarListener() {
        mBinding?.apply {
            tvLocation.setOnClickListener { RouterUtil.navigateTo(mRouter.build("/home/address").withInt("BusinessType", 212)) }
            tvLocationTip.setOnClickListener { RouterUtil.navigateTo(mRouter.build("/home/address").withInt("BusinessType", 212)) }
            ivLang.setOnClickListener { RouteUtil.getValidRoute("SuperApp://SuperApp/changeLanguage") }
            searchTxt.setOnClickListener {
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/sp/search")
                        .withString("cityCode", mCityCode)
                        .withString("selectted_lati", mLat)
                        .withString("selectted_longt", mLot)
                        .withString("standardcollection_source", "WOWNOW首页")
                )
            }
            ivScan.setOnClickListener {
                RouteUtil.getValidRoute("SuperApp://SuperApp/scanQRCode")
            }
        }
    }

    override fun initViewObservable() {
    }

    /**
     * Does the same as networkEnable: the base class's networkEnable, then initData.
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
     * Runs on the main thread and applies the same province fallback as initNavigateBar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshHomeAddressEvent) {
        mBinding?.tvLocation?.text = GlobalVarUtils.wownowprovince.takeIf { it.isNotEmpty() }
            ?: getString(R.string.unknown_location)
    }

    override fun initData() {
        // The channel comes from manifest metadata; the !! throws if TD_CHANNEL_ID is missing.
        // Only the one matching channel reads the remote switch, keeping the current value when
        // the remote value is null.
        val appInfo = BaseApplication.mInstance.getPackageManager()
            .getApplicationInfo(BaseApplication.mInstance.getPackageName(), PackageManager.GET_META_DATA)
        appChannel = appInfo.metaData.getString("TD_CHANNEL_ID")!!
        if (appChannel == "YingYongBao") {
            yingYongBaoSwitch = FirebaseHelper.getInstance().getValue("android_yingyongbao_examine_switch")?.asString() ?: yingYongBaoSwitch
        }
        // The default address is fetched only when the stored one fails validation and a user is
        // logged in.
        if (!ValidateUtils.isValidate(GlobalVarUtils.defaultAddress)) {
            if (LoginLoader.getInstance().isLogin()) {
                mViewModel.getDefaultDeliveryAddress()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // When the quick-visibility check reports true, the flag and status bar are left
        // unchanged.
        if (checkQuickOnSupportVisible()) return
        BusinessGlobal.isOpenHomeFragmentDevivery = "0";
        (activity as BaseActivity).changeStatusColor()
    }

    override fun onRevisible() {
        super.onRevisible()
        // Coupon collection for the page runs on each revisit, only for logged-in users.
        if (LoginLoader.getInstance().isLogin()) {
            mViewModel.onPageCollectCoupon(requireContext())
        }
    }

    override fun getInitStatus(): Callback {
        // HomeSkeleton is the initial status shown while the page loads.
        return HomeSkeleton()
    }

    /**
     * Creates the countdown at most once: redirection '1' or an existing countdown returns early,
     * and both browseType and mTaskNo must be non-empty. For example redirection empty, browseType
     * 'a', taskNo 't1' creates it; redirection '1' never does.
     */
    private fun checkCountDownData() {
        if (!redirection.isNullOrEmpty() && redirection == "1") return
        if (null != mCountViewUtil) return
        if (!browseType.isNullOrEmpty() && !mTaskNo.isNullOrEmpty()) {
            mCountViewUtil = CountViewUtil(
                mBinding?.layoutFloatingLayout?.layoutFloatingCountDown,
                mBinding?.layoutFloatingLayout?.txtFloatingCountDown,
                mBinding?.layoutFloatingLayout?.clTipsBottomCountDown,
                browseType?.takeIf { it.isNotEmpty() } ?: "", stayTime, mTaskNo
            )

            // The countdown is added as a lifecycle observer of this fragment before checkTask
            // runs.
            mCountViewUtil?.let { lifecycle.addObserver(it) }
            mCountViewUtil?.checkTask()
        }
    }

    /**
     * Runs only when redirection is null, empty or '1', and replaces params with a new ordered map
     * each time. stayTime comes from the countdown's current time when one exists, else from the
     * argument; other fields are added only when non-empty. For example redirection '1', stayTime
     * '30' and no countdown give stayTime=30 and redirection=1 plus any browseType and taskNo.
     */
    override fun updateUrlParams() {
        if (!redirection.isNullOrEmpty() && redirection != "1") return
        params = LinkedHashMap()
        mCountViewUtil?.let {
            params?.put("stayTime", it.currentTime.toString())
        }
        stayTime?.let {
            if (it.isNotEmpty() && mCountViewUtil == null) {
                params?.put("stayTime", it)
            }
        }
        redirection?.let {
            if (it.isNotEmpty()) {
                params?.put("redirection", it)
            }
        }
        browseType?.let {
            if (it.isNotEmpty()) {
                params?.put("browseType", it)
            }
        }
        mTaskNo?.let {
            if (it.isNotEmpty()) {
                params?.put("taskNo", it)
            }
        }
    }

    /**
     * Swipe-back and the simple bar are both turned off for this page.
     */
    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
