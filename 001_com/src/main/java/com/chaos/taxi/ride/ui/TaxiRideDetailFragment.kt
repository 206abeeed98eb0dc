/*
 * Shows the details of one taxi ride, keyed by orderNo. The fragment asks the view model for the
 * ride, and each rideInfo emission resets and redraws the price, address, status and button views,
 * then creates the map child fragment if there is none yet. The map's onMapReady callback draws
 * the markers and route polylines. It also replays work that had to wait for the map: a deferred
 * ad page and the one-time repay popup requested through the add_repay argument. The rating view
 * shares rateListBean and rateDisposable with the view model, and showRateDialog decides whether a
 * finished rating request opens its popup. Cashier EventBus events reload the ride info.
 */
package com.chaos.taxi.ride.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.CashierPaySuccessEvent
import com.chaos.module_common_business.event.TaxiEvent
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.model.IBannerItem
import com.chaos.taxi.common.model.TaxiPayMethod
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.ui.BannerMultipleAdapter
import com.chaos.taxi.common.utils.DataStoreUtils
import com.chaos.taxi.common.utils.TaxiActionTracker
import com.chaos.taxi.common.utils.TaxiLoading
import com.chaos.taxi.common.utils.TaxiLog
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiRideDetailFragmentNewBinding
import com.chaos.taxi.map.model.RouteMarkerStyle
import com.chaos.taxi.map.ui.BaseMapFragment
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.chaos.taxi.map.ui.BaseMapNewFragment
import com.chaos.taxi.order.model.AdvertisementBean
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.chaos.taxi.order.widget.AdvertiseView
import com.chaos.taxi.order.widget.RepayPopWindow
import com.chaos.taxi.ride.model.RateBean
import com.chaos.taxi.ride.model.RideInfoBean
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.util.IMHelp
import com.chaos.taxi.ride.util.RideUtil
import com.chaos.taxi.ride.viewmodel.TaxiRidePayViewModel
import com.chaos.taxi.ride.widget.CallPhonePopupView
import com.chaos.taxi.ride.widget.DriverInfoPopupView
import com.chaos.taxi.ride.widget.PayBillPopupView
import com.chaos.taxi.ride.widget.RideMorePopupView
import com.chaos.taxi.ride.widget.RideRateView
import com.chaos.taxi.ride.widget.TipDriverPopupView
import com.fenmemex.map.MapConfig
import com.google.android.gms.maps.model.LatLng
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@NBSInstrumented
class TaxiRideDetailFragment :
    BaseMvvmFragment<TaxiRideDetailFragmentNewBinding, TaxiRidePayViewModel>() {
    /**
     * Public JVM field read by initData for the first getRideInfo call, and later by every rating,
     * tip, payment and web request and by the CashierCloseEvent filter. While it stays empty,
     * those calls receive an empty order number.
     */
    @JvmField
    var orderNo: String = ""
    /**
     * Set in initMap before the child map fragment is committed. Every use goes through a safe
     * call, so location and drawing work is skipped while it is null. getAd instead remembers its
     * page in pendingAdPage.
     */
    private var mapView: BaseMapInterfaceFragment? = null

    private var routePoints = mutableSetOf<LatLng>()
    /**
     * Polyline handles that the map returns through the addPolyline callback, kept so clearRoutes
     * can remove them.
     */
    private var routeLines = mutableListOf<Any>()
    /**
     * Filled by addRouteMarker. setMapView returns early while this list is non-empty, so markers
     * and lines are drawn once per map until clearRoutes empties it.
     */
    private var routeMarkers = mutableListOf<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TaxiUtils.setStatusBarIconColor(activity, true)
    }

    /**
     * Created in initData. setRideView logs it in with the driver's operatorNo for non-cancelled
     * rides, and onDestroyView logs it out.
     */
    private var imHelp: IMHelp? = null


    /**
     * Gathers converted marker positions and route polyline points, so moveToRoute can fit the
     * camera to all of them. As a set it counts a repeated coordinate once, and this file never
     * clears it.
     */
    private val allPointSet = mutableSetOf<LatLng>()
    override fun initViewObservable() {
        // Observed with the fragment as lifecycle owner, so each new ride info, including reloads
        // after tips and cashier events, redraws the whole page.
        mViewModel.rideInfo.observe(this) {
            loading.dismissLoading()
            // clearStatus runs before setRideView so each render starts from a reset state.
            clearStatus()
            setRideView(it)
            // mapReadTag turns true only in onMapReady, so later emissions stop trying to create
            // the map once it is ready. Before that, initGoogleOrMapboxMap's own container check
            // prevents a second fragment.
            if (!mapReadTag) {
                initGoogleOrMapboxMap()
            }
        }
    }

    /**
     * Created on first use, which must come after the view exists, because it reads
     * requireActivity and viewLifecycleOwner.
     */
    val loading: TaxiLoading by lazy { TaxiLoading(requireActivity(), viewLifecycleOwner) }


    /**
     * Set by the add_rate argument or when a rating request is already running. The rate list or
     * detail callback opens its popup only while this is true, then clears it.
     */
    private var showRateDialog = false
    /**
     * Set by the add_repay argument and cleared the first time the payment popup opens, either
     * from setRideView or from onMapReady.
     */
    private var showRepayDialog = false
    override fun onBindLayout(): Int = R.layout.taxi_ride_detail_fragment_new


    override fun initView() {
        mBinding?.apply {
            val params = taxiToolbar.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                // Adds the system bar height to the toolbar's top margin so the toolbar sits below
                // the status bar.
                params.topMargin += BaseActivity.getSystemBarTopHeight()
            }

            initListener(this)

            initBanner()
        }
    }

    override fun initData() {
        // Every action here is inside arguments?.apply, so when the fragment has no arguments, no
        // ride info is requested.
        arguments?.apply {
            (getBoolean("cancel_reason", false)).let {
                if (it) {
                    // Opens the cancelled-success web page right away, without waiting for ride
                    // info.
                    submitReason()
                }
            }
            (getBoolean("add_rate", false)).let {
                if (it) {
                    showRateDialog = true
                }
            }
            (getBoolean("add_repay", false)).let {
                if (it) {
                    showRepayDialog = true
                }
            }
            // Its result arrives through the rideInfo observer set up in initViewObservable.
            mViewModel.getRideInfo(orderNo)
        }
        imHelp = IMHelp()

    }

    private fun submitReason() {
        // Builds the cancelled-page URL from the taxi H5 base and appends the session and order
        // values as encoded query parameters. The page opens in the /sp/web_container route.
        val builder =
            Uri.parse("${Constans.h5BaseUrlTaxi()}app/cancelledSuccessPage").buildUpon()
        builder.appendQueryParameter("accessToken", GlobalVarUtils.getAccessToken())
        builder.appendQueryParameter("operatorNo", GlobalVarUtils.getOperatorNo())
        builder.appendQueryParameter("loginName", GlobalVarUtils.getLoginName())
        builder.appendQueryParameter("deviceId", GlobalVarUtils.getDeviceId())
        builder.appendQueryParameter("orderNo", orderNo)
        // The language comes from the lib_common GlobalVarUtils, while the other session values
        // come from the rpc GlobalVarUtils imported at the top.
        builder.appendQueryParameter("language", com.chaos.lib_common.utils.GlobalVarUtils.getLang())
        mRouter.build("/sp/web_container")
            .withString("webUrl", builder.build().toString()).navigation()
    }


    private fun initListener(binding: TaxiRideDetailFragmentNewBinding) {
        binding.apply {
            ivOrderCopy.setOnClickListener {
                // Posts the clipboard work to the main looper, so it runs after the current click
                // dispatch finishes.
                Handler(Looper.getMainLooper()).post {
                    context?.apply {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE)
                        clipboard?.apply {
                            // Copies the order number from the latest rideInfo, not the orderNo
                            // field. Nothing is copied, and no toast shows, when that value is
                            // null or empty or when the service is not a ClipboardManager.
                            val orderNo = mViewModel.rideInfo.value?.orderNo
                            orderNo?.let {
                                if (clipboard is ClipboardManager && it.isNotEmpty()) {
                                    val mClipData = ClipData.newPlainText("orderNo", it)
                                    clipboard.setPrimaryClip(mClipData) //将ClipData内容放到系统剪贴板里。
                                    ToastUtil.showToast(
                                        ToastUtil.LEVEL_S,
                                        R.string.copy_successfully
                                    )
                                }
                            }
                        }
                    }
                }
            }
            btnCustomerService.setOnClickListener {
                // Opens the driver service center through the /common/webView route, not the
                // /sp/web_container route used by gotoWebView.
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView").withString(
                        "webUrl",
                        Constans.h5BaseUrlTaxi() + "app/driverServiceCenter"
                    )
                )
            }
            btnBackRide.setOnClickListener {
                RideUtil.postBackRide(mViewModel.rideInfo.value)
            }
            btnRepeatRide.setOnClickListener {
                RideUtil.postRepeatRide(mViewModel.rideInfo.value)
            }
            btnCallRide.setOnClickListener {
                // Sends the same repeat-ride post as btnRepeatRide. resetButton hides this button,
                // and only the cancelled branch or the PAY_ING config check shows it again.
                RideUtil.postRepeatRide(mViewModel.rideInfo.value)
            }
            btnPay.setOnClickListener {
                showPaymentPop()
            }
            tvOriginPrice.setOnClickListener {
                showBillDialog()
            }
            tvSpecialPrice.setOnClickListener {
                showInfoDialog()
            }
            btnMore.setOnClickListener {
                showMoreDialog()
            }
            btnTip.setOnClickListener {
                showTipDialog()
            }
            // The secondary security and feedback buttons forward their clicks to the primary
            // ones, so each web link is built in one handler. btnFeedback2 is made visible in the
            // cancelled layout and btnFeedback in the other.
            btnSecurity2.setOnClickListener {
                btnSecurity.performClick()
            }
            btnFeedback2.setOnClickListener {
                btnFeedback.performClick()
            }
            taxiToolbarBack.setOnClickListener {
                pop()
            }
            btnSecurity.setOnClickListener {
                val uri: Uri = TaxiUtils.gotoWeb("${Constans.h5BaseUrlTaxi()}app/securityCenter")
                    .build()
                val url = uri.toString()
                gotoWebView(url)
            }
            btnFeedback.setOnClickListener {
                val builder: Uri.Builder =
                    TaxiUtils.gotoWeb("${Constans.h5BaseUrlTaxi()}app/problemFeedback")
                // Adds appType=1 to the feedback page query on top of what TaxiUtils.gotoWeb sets.
                builder.appendQueryParameter("appType", "1")
                val finalBuilder = builder
                gotoWebView(finalBuilder.build().toString())
            }

            // Rating view callbacks. Submitting shows loading and, when the view model reports
            // completion, rereads the rating entrance so the view reflects the submitted comment.
            rideRateView.onClickListener = (object : RideRateView.OnClickListener {
                override fun clickSubmitRate(rateType: Int, content: String, list: List<RateBean>) {
                    showLoadingView()
                    mViewModel.rideCommentSubmit(
                        orderNo,
                        rateType,
                        content,
                        list.toMutableList()
                    ) {
                        dismissLoadingDialog()
                        getRateEntranceData()
                    }
                }

                override fun clickGetRateList() {
                    getRateList()
                }

                override fun clickGetRateDetail() {
                    getRateDetail()
                }
            })
        }
    }

    private fun initGoogleOrMapboxMap() {
        // Creates the map only when the container is empty, so repeated rideInfo emissions before
        // onMapReady do not stack map fragments.
        if (childFragmentManager.findFragmentById(R.id.mapFragmentContainer) == null) {
            // The new map fragment is used only when the remote config value for this key is
            // exactly "on" and the build flavor is MAPBOX. For example, "on" with any other flavor
            // still gets BaseMapFragment.
            val notNeedMapbox =
                FirebaseHelper.getInstance()
                    .getValue("GoNowChangeGoogleMapMapBoxSwitch").asString() == "on"
            if (notNeedMapbox && MapConfig.getInstance().getFlavor() == MapConfig.Flavor.MAPBOX) {
                BaseMapNewFragment()
                    .apply { initMap(this) }
                    .let { mapFragment ->
                        childFragmentManager
                            .takeIf { !it.isStateSaved }
                            ?.beginTransaction()
                            ?.replace(R.id.mapFragmentContainer, mapFragment)
                            ?.commit()
                    }
            } else {
                BaseMapFragment().apply {
                    initMap(this)
                }.let { mapFragment ->
                    childFragmentManager
                        .takeIf { !it.isStateSaved }
                        ?.beginTransaction()
                        ?.replace(R.id.mapFragmentContainer, mapFragment)
                        ?.commit()
                }

            }
        }
    }

    /**
     * Guards the observer's map creation. It is set only from onMapReady, never reset here.
     */
    private var mapReadTag = false
    /**
     * Stores the fragment and registers the listener before the fragment is committed, so the
     * listener exists before the map can report ready.
     */
    private fun initMap(mapFragment: BaseMapInterfaceFragment) {
        mapView = mapFragment
        mapView?.apply {
            setListener(object : BaseMapInterfaceFragment.MapListener {
                override fun onMapReady() {
                    mapReadTag = true
                    // Padding, a disabled location layer and disabled scroll gestures are applied
                    // before the route is drawn, so the route is framed on a fixed map.
                    mapFragment.setMapPadding(100, 80, 100, 80)
                    enableMyLocation(false)
                    setScrollGesturesEnable(false)
                    mapFragment.setCenterMarkerGone()
                    // The map is created only from the rideInfo observer, so the ride info is
                    // normally present when the route is drawn here.
                    setMapView(mViewModel.rideInfo.value)
                    // Replays an ad request that getAd stored while mapView was null. The field is
                    // reset to 0 (no page) before calling, so the stored page is not reused.
                    if (pendingAdPage != 0) {
                        val page = pendingAdPage
                        pendingAdPage = 0
                        getAd(page)
                    }
                    // Covers the case where setRideView ran first. On the first emission,
                    // setRideView runs before initMap assigns mapView, so a PAY_FAIL ride with
                    // add_repay reaches showPaymentPop only here.
                    if (showRepayDialog && mViewModel.rideInfo.value?.taxiRideStatus == TaxiRideStatus.PAY_FAIL) {
                        showRepayDialog = false
                        showPaymentPop()
                    }
                }

                // MapListener requires these camera and marker callbacks. This screen reacts to
                // none of them.
                override fun onCameraMoveStarted() {

                }

                override fun onCameraIdled(location: LatLng, isGestureTriggered: Boolean) {

                }

                override fun onMarkerClicked(marker: Any) {
                }
            })
        }
    }

    private fun formatServerTime(timeStamp: Long): String {
        // Formats with an English locale and a 12-hour clock with an AM/PM marker. If Date
        // construction or formatting throws, it returns the literal "Invalid Date".
        val format = "dd MMM yyyy, hh:mm a"
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        val result = try {
            // 尝试格式化时间戳
            sdf.format(Date(timeStamp))
        } catch (e: Exception) {
            e.printStackTrace() // 打印异常信息
            // 出错时返回默认错误值
            "Invalid Date"
        }
        return result
    }

    private fun setRideView(rideInfo: TaxiRideInfoResponse?) {
        val mContext = context
        // Renders nothing until the ride info, a context and the binding are all present, so a
        // late emission after the view is gone is ignored.
        if (rideInfo != null && mContext != null && mBinding != null) {
            // The status blocks below only turn views visible, so hiding every status-dependent
            // view first keeps a status change from leaving earlier views showing.
            resetButton()
            // A null or empty order number shows as an empty string.
            mBinding?.tvOrderNo?.text = rideInfo.orderNo.takeIf { !it.isNullOrEmpty() } ?: ""
            //设置日期
            rideInfo.rideInfo?.let { it: RideInfoBean ->
                mBinding?.tvDate?.text =
                    DateFormatUtils.getDateToString(
                        it.startTime,
                        "dd/MM/yyyy HH:mm"
                    )
            }

            // Cancelled rides swap in the cancel panel with its address list and show btnCallRide.
            // Every other status shows pricing, the car number, feedback and tip or back buttons.
            if (rideInfo.rideStatus == TaxiRideStatus.CANCELED.value) {
                mBinding?.clBetween?.visibility = View.GONE
                mBinding?.clBetweenCancel?.visibility = View.VISIBLE
                mBinding?.btnCallRide?.visibility = View.VISIBLE
                // Address rows are appended only while the container is empty, so reloads do not
                // duplicate them. The order is start (type 0), then each waypoint labelled with
                // its pointSeq (type 1), then the end (type 2).
                if (mBinding?.addressLayout?.childCount == 0) {
                    addAddress(rideInfo.startPoint, 0)
                    rideInfo.waypoints?.forEach {
                        addAddress(it, 1, it.pointSeq.toString())
                    }
                    addAddress(rideInfo.endPoint1, 2)
                }
                setFeedback(mContext, mBinding?.btnFeedback2)
            } else {
                // With no driver info, an empty operatorNo is passed.
                imHelp?.checkLoginIM(rideInfo.driverUserInfo?.operatorNo ?: "")
                mBinding?.clBetween?.visibility = View.VISIBLE
                mBinding?.clBetweenCancel?.visibility = View.GONE
                //设置支付金额
                rideInfo.payOrderInfo?.apply {
                    usDollar?.let {
                        mBinding?.apply {
                            // Each payment field is written only when it is non-null, so a missing
                            // USD amount or exchange rate leaves the layout's text in place.
                            title07Price.text = mContext.getString(R.string.currency_unit_usd, it)
                        }
                    }
                    exchangeRate?.let {
                        mBinding?.apply {
                            // Renders a line like 1USD=<rate>KHR, where the string rate is parsed
                            // with toFloatOrNull. Non-numeric text passes null to formatThousands.
                            title08.text =
                                "1USD=${TaxiUtils.formatThousands(it.toFloatOrNull())}KHR"
                        }
                    }
                    val originPrice = TaxiUtils.formatThousands(price)
                    mBinding?.tvOriginPrice?.text =
                        mContext.getString(R.string.currency_unit_khr, originPrice)
                }
                // Shows the car's carNo, or empty when there is no car info. Tapping this view
                // opens the driver info popup.
                mBinding?.tvSpecialPrice?.text = rideInfo.carInfoDTO?.carNo ?: ""
                setFeedback(mContext, mBinding?.btnFeedback)

                // isTipDisplay == 1 shows the tip button and hides the back-ride button. Any other
                // value does the reverse, so exactly one of the two is visible.
                mBinding?.btnTip?.also {
                    visibilitySet(it, if (rideInfo.isTipDisplay == 1) View.VISIBLE else View.GONE)
                }
                mBinding?.btnBackRide?.also {
                    visibilitySet(
                        it,
                        if (rideInfo.isTipDisplay == 1) View.GONE else View.VISIBLE
                    )
                }
            }

            if (rideInfo.taxiRideStatus == TaxiRideStatus.PAY_FAIL) {
                mBinding?.btnPay?.visibility = View.VISIBLE
                mBinding?.layoutPayStatus?.visibility = View.VISIBLE
                mBinding?.tvPayContent?.visibility = View.VISIBLE
                // The reason row appears only for a non-empty failReason. resetButton hides it
                // again on the next render.
                if (rideInfo.payOrderInfo?.failReason?.isNotEmpty() == true) {
                    mBinding?.tvReason?.visibility = View.VISIBLE
                    mBinding?.tvReason?.text = rideInfo.payOrderInfo?.failReason
                }
                // Only company and ABA payments set the hint text here. For other payWay values,
                // tvPayContent keeps whatever text it already had.
                if (rideInfo.payOrderInfo?.payWay == TaxiPayMethod.COMPANY.value) {
                    mBinding?.tvPayContent?.text = mContext.getString(R.string.taxi_pay_corporate_hint)
                }
                if (rideInfo.payOrderInfo?.payWay == TaxiPayMethod.ONLINE_ABA.value) {
                    mBinding?.tvPayContent?.text = mContext.getString(R.string.taxi_pay_aba_hint)
                }
                mBinding?.tvPayStatus?.text = mContext.getString(R.string.taxi_pay_fail)
                mBinding?.tvPayStatus?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.ic_taxi_close_red,
                    0,
                    0,
                    0
                )
                // The add_repay argument opens payment once, on the first PAY_FAIL render that has
                // a mapView, or from onMapReady. The flag is cleared so refreshes do not reopen it.
                if (showRepayDialog && mapView != null) {
                    showRepayDialog = false
                    showPaymentPop()
                }
                // The number passed to getAd selects the ad page: 7 on pay failure, 6 when paid or
                // finished. The request waits for a fast location from mapView; while mapView is
                // null the page is kept and loaded from onMapReady.
                getAd(7)
            }
            if (rideInfo.taxiRideStatus == TaxiRideStatus.PAY_ING) {
                mBinding?.layoutPayStatus?.visibility = View.VISIBLE
                mBinding?.tvPayContent?.visibility = View.VISIBLE
                mBinding?.tvPayContent?.text = mContext.getString(R.string.taxi_pay_hint)
                mBinding?.tvPayStatus?.text = mContext.getString(R.string.taxi_pay_to_confirmed)
                mBinding?.tvPayStatus?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                // Reads the cached taxi config stored under "config_key". btnCallRide is shown
                // only when orderPaymentCancelButtonShow is the string "1".
                DataStoreUtils.getDataBlocking(
                    mContext, "config_key",
                    TaxiConfigResponse::class.java
                ) { value ->
                    if (value?.orderPaymentCancelButtonShow == "1") {
                        mBinding?.btnCallRide?.visibility = View.VISIBLE
                    }
                }
            }
            // Both paid and finished rides show the same status text and load ad page 6.
            if (rideInfo.taxiRideStatus == TaxiRideStatus.PAID || rideInfo.taxiRideStatus == TaxiRideStatus.FINISH) {
                mBinding?.tvOrderStatus?.visibility = View.VISIBLE
                mBinding?.tvOrderStatus?.text =
                    mContext.getString(R.string.ride_detail_page_order_status)
                getAd(6)
            }
            if (rideInfo.taxiRideStatus == TaxiRideStatus.ARRIVED_END) {
                mBinding?.tvOrderStatus?.visibility = View.VISIBLE
                mBinding?.tvOrderStatus?.text =
                    mContext.getString(R.string.ride_pay_page_pay_status_text)
            }

            // Relies on TaxiRideStatus ordering, so ARRIVED_END and every status ordered after it
            // load the rating entrance on each render.
            if (rideInfo.taxiRideStatus >= TaxiRideStatus.ARRIVED_END) {
                getRateEntranceData()
            }
        }
    }

    private fun setFeedback(mContext: Context, view: View?) {
        // Reads the same cached config as the PAY_ING check and shows the given view only when
        // orderProblemFeedbackShow is "1". It never hides the view.
        DataStoreUtils.getDataBlocking(
            mContext, "config_key",
            TaxiConfigResponse::class.java
        ) { value ->
            if (value?.orderProblemFeedbackShow == "1") {
                view?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 跳转浏览器html页
     */
    private fun gotoWebView(url: String) {
        // Opens the given URL in the /sp/web_container route, the same route submitReason and
        // network ad links use.
        mRouter
            .build("/sp/web_container")
            .withString("webUrl", url).navigation()
    }

    /**
     * 0 means no ad request is waiting. Otherwise it holds the last page requested while mapView
     * was null, and a later call overwrites it.
     */
    private var pendingAdPage = 0
    private fun getAd(applyPage: Int) {
        // When the map is missing, only the page is stored and the safe call below does nothing.
        // onMapReady later calls getAd with that page.
        if (mapView == null) pendingAdPage = applyPage
        mapView?.getFastLocation { location ->
            context?.let {
                // The location comes from the map's fast-location callback. The context check
                // skips the request if the fragment is detached by then, and null ads are filtered
                // out before they reach advertiseView.
                mViewModel.getAd(location.latitude, location.longitude, applyPage) { data ->
                    data?.suspendADs?.let {
                        mBinding?.advertiseView?.setContent(it.filterNotNull())
                    }
                }
            }
        }
    }

    private fun adClick(it: AdvertisementBean) {
        // Every click is tracked with the view model's advertiseApplyPage, including clicks whose
        // jumpLink is empty.
        TaxiActionTracker.trackAdvertise(
            context,
            it,
            mViewModel.advertiseApplyPage
        )
        if (!it.jumpLink.isNullOrEmpty()) {
            // http and https links open in the web container. Any other non-empty link goes to
            // RouteUtil.getValidRoute.
            if (URLUtil.isNetworkUrl(it.jumpLink)) {
                ARouter.getInstance()
                    .build("/sp/web_container")
                    .withString("webUrl", it.jumpLink).navigation()
            } else {
                RouteUtil.getValidRoute(it.jumpLink)
            }
        }
    }

    private fun initBanner() {
        // Banner clicks go to adClick. Items registered for type 1 inflate item_banner and load
        // advertisementImage into its image view through GlideAdvancedHelper.
        val bannerMultipleAdapter =
            BannerMultipleAdapter { _, item ->
                adClick(item as AdvertisementBean)
            }
        bannerMultipleAdapter.register(1, R.layout.item_banner) { view, item ->
            val imageView = view.findViewById<ImageView>(R.id.img)
            GlideAdvancedHelper.getInstance(context, imageView)
                .setUrl((item as AdvertisementBean).advertisementImage).loadImage()
        }
        mBinding?.advertiseView?.onClickListener = (object : AdvertiseView.OnClickListener {
            override fun click(item: AdvertisementBean) {
                adClick(item)
            }
        })
        // Keeps the page indicator in step with the selected banner page.
        mBinding?.bannerView?.setOnPageSelectedListener {
            mBinding?.indicator?.setPotion(it)
        }
        mBinding?.bannerView?.setAdapter(
            bannerMultipleAdapter
        )
    }


    private fun addAddress(point: PointInfoBean?, type: Int, index: String? = null) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the row can be configured before addView. Types other than
        // 0, 1 and 2 get no icon background or address but are still added.
        val itemView = inflater.inflate(R.layout.item_ride_address, mBinding?.addressLayout, false)
        when (type) {
            0 -> {
                itemView.findViewById<TextView>(R.id.iconDestination)
                    .setBackgroundResource(R.drawable.ic_bg_destination)
                itemView.findViewById<TextView>(R.id.tvDestination).text = point?.shortAddress
            }

            1 -> {
                itemView.findViewById<TextView>(R.id.iconDestination)
                    .setBackgroundResource(R.drawable.ic_address_wayponits)
                itemView.findViewById<TextView>(R.id.tvDestination).text = point?.shortAddress
            }

            2 -> {
                itemView.findViewById<TextView>(R.id.iconDestination)
                    .setBackgroundResource(R.drawable.ic_bg_destination2)
                itemView.findViewById<TextView>(R.id.tvDestination).text =
                    point?.shortAddress ?: context?.getString(R.string.taxi_order_no_destination)
            }
        }
        // Only waypoints pass an index, so start and end icons get null text. For example,
        // pointSeq values 1 and 2 produce rows start, "1", "2", end.
        itemView.findViewById<TextView>(R.id.iconDestination).text = index
        val line = itemView.findViewById<View>(R.id.line)
        // The connecting line is hidden only on the end row, so the list ends without a trailing
        // connector.
        visibilitySet(line, if (type == 2) View.GONE else View.VISIBLE)
        mBinding?.addressLayout?.addView(itemView)
    }


    /**
     * Kept so the more-popup's action callback can dismiss the popup before forwarding the click.
     */
    private var moreDialog: BasePopupView? = null

    internal fun getRateEntranceData() {
        // Clears the cached rating items so the list or detail request below fetches fresh data
        // instead of reusing the cache.
        mViewModel.rateListBean.clear()
        mViewModel.rideCommentEntrance(orderNo) {
            // Commented rides show the stored rating and load its detail. Rides still in the
            // comment period show an empty rating view and load the rating options. Otherwise the
            // view is hidden.
            if (it.commented) {
                mBinding?.rideRateView?.visibility = View.VISIBLE
                mBinding?.rideRateView?.setData(true, it.commentType)
                getRateDetail()
            } else if (it.inCommentPeriod) {
                mBinding?.rideRateView?.visibility = View.VISIBLE
                mBinding?.rideRateView?.setData(false, 5)
                getRateList()
            } else {
                mBinding?.rideRateView?.visibility = View.GONE
            }
        }
    }

    // 弹窗显示前获取评价识别结果
    private fun getRateList() {
        // If a rating request is still running, this only sets showRateDialog and shows loading,
        // so that request's callback opens the popup. A cached rateListBean is shown at once.
        val disposable = mViewModel.rateDisposable
        if (disposable != null && disposable.isDisposed.not()) {
            showRateDialog = true
            showLoadingView()
            return
        }
        if (mViewModel.rateListBean.isNotEmpty()) {
            mBinding?.rideRateView?.showPop(false, mViewModel.rateListBean)
            return
        }
        // Fetches by the ride's carTypeId, or 0 when it is missing. When called from
        // getRateEntranceData with showRateDialog false, the result only prefetches and no popup
        // opens.
        mViewModel.rideCommentList(mViewModel.rideInfo.value?.bizInfoBaseDTO?.carTypeId ?: 0) {
            // Loading is dismissed only when showRateDialog is true, since this path does not show
            // loading unless a user tap or add_rate asked for the popup.
            if (showRateDialog) {
                dismissLoadingDialog()
            }

            if (it == null) return@rideCommentList

            if (showRateDialog) {
                showRateDialog = false
                mBinding?.rideRateView?.showPop(false, it)
            }
        }
    }

    private fun getRateDetail() {
        // Same flow as getRateList, but for a submitted rating: showPop receives true and the data
        // comes from rideCommentDetail for this orderNo.
        val disposable = mViewModel.rateDisposable
        if (disposable != null && disposable.isDisposed.not()) {
            showRateDialog = true
            showLoadingView()
            return
        }
        if (mViewModel.rateListBean.isNotEmpty()) {
            mBinding?.rideRateView?.showPop(true, mViewModel.rateListBean)
            return
        }
        mViewModel.rideCommentDetail(orderNo) {
            if (showRateDialog) {
                dismissLoadingDialog()
            }

            if (it == null) return@rideCommentDetail

            if (showRateDialog) {
                showRateDialog = false
                mBinding?.rideRateView?.showPop(true, it)
            }
        }
    }

    private fun resetButton() {
        // Hides every view that the status blocks in setRideView may show. It must run before
        // those blocks on each render.
        mBinding?.apply {
            btnCallRide.visibility = View.GONE
            layoutPayStatus.visibility = View.GONE
            tvOrderStatus.visibility = View.GONE
            tvReason.visibility = View.GONE
            tvPayContent.visibility = View.GONE
            btnPay.visibility = View.GONE
        }
    }

    private fun showBillDialog() {
        // Does nothing until ride info has loaded. The bill popup receives the current rideInfo
        // value.
        if (mViewModel.rideInfo.value == null) return
        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(PayBillPopupView(it, mViewModel.rideInfo.value))
                .show()
        }
    }

    //更多功能弹窗
    private fun showMoreDialog() {
        context?.let {
            // The popup gets the FINISH status and the ride's isTipDisplay, or 0 without ride
            // info.
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
                .asCustom(
                    RideMorePopupView(
                        it,
                        TaxiRideStatus.FINISH,
                        null,
                        mViewModel.rideInfo.value?.isTipDisplay ?: 0,
                        1
                    ) { i ->
                        moreDialog?.dismiss()
                        // Callback indexes 1 to 4 forward to the repeat, customer service, tip and
                        // back-ride buttons. performClick runs those listeners even when a button
                        // is hidden.
                        if (i == 1) {
                            mBinding?.btnRepeatRide?.performClick()
                        }
                        if (i == 2) {
                            mBinding?.btnCustomerService?.performClick()
                        }
                        if (i == 3) {
                            mBinding?.btnTip?.performClick()
                        }
                        if (i == 4) {
                            mBinding?.btnBackRide?.performClick()
                        }
                    })
                .also {
                    // Stored before show so the action callback can dismiss this popup.
                    moreDialog = it
                }
                .show()
        }
    }

    //打赏弹窗
    private fun showTipDialog() {
        context?.apply {
            // Shows loading only when the tip config is not cached yet. dismissLoading runs in the
            // callback either way.
            if (mViewModel.tipConfigBean == null) {
                loading.showLoadingView()
            }
            mViewModel.getTipConfig(orderNo) {
                loading.dismissLoading()
                XPopup.Builder(this@apply)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .enableDrag(false)
                    .autoFocusEditText(false)
                    .asCustom(
                        TipDriverPopupView(
                            this@apply, it
                        ) {
                            // After a tip completes, the ride info is reloaded so setRideView
                            // renders the updated ride.
                            mViewModel.getRideInfo(orderNo)
                        }
                    )
                    .show()
            }

        }
    }

    //司机信息弹窗
    private fun showInfoDialog() {
        // Does nothing until ride info has loaded.
        if (mViewModel.rideInfo.value == null) return
        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    DriverInfoPopupView(
                        it,
                        mViewModel.rideInfo.value
                    ) { i ->
                        if (i == 1) {
                            // Action 1 opens chat with the driver for this order. Action 2 opens
                            // the call dialog, passing empty strings when the phone or operatorNo
                            // is missing.
                            imHelp?.openIm(
                                mViewModel.rideInfo.value?.driverUserInfo,
                                activity,
                                orderNo
                            )
                        }
                        if (i == 2) {
                            showCallDialog(
                                mViewModel.rideInfo.value?.driverUserInfo?.userPhone ?: "",
                                mViewModel.rideInfo.value?.driverUserInfo?.operatorNo ?: ""
                            )
                        }
                    })
                .show()
        }
    }

    private fun showCallDialog(userPhone: String, userOp: String) {
        // A missing phone or operator number shows a toast and opens no dialog.
        if (userPhone.isEmpty() || userOp.isEmpty()) {
            ToastUtil.showToast("parameter is empty")
            return
        }
        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
                .asCustom(
                    CallPhonePopupView(
                        it,
                        userPhone
                    ) { _ ->
                        it.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$userPhone")))
                    }
                )
                .show()
        }
    }

    private fun setMapView(rideInfoResponse: TaxiRideInfoResponse?) {
        // Draws nothing for cancelled rides or when markers already exist, so a reload or a second
        // onMapReady does not draw the route twice.
        if (routeMarkers.isNotEmpty() ||
            rideInfoResponse?.rideStatus == TaxiRideStatus.CANCELED.value
        ) {
            return
        }
        if (rideInfoResponse != null && mapView != null) {
            // Point order is start, then waypoints in list order, then end. addRouteMarker picks
            // each marker style from this position.
            val points = mutableListOf<PointInfoBean>()
            rideInfoResponse.startPoint?.let {
                points.add(it)
            }
            points.addAll(rideInfoResponse.waypoints ?: listOf())
            rideInfoResponse.endPoint1?.let {
                points.add(it)
            }
            addRouteMarker(points)
            rideInfoResponse.route?.apply {
                segments?.forEach {
                    // Marker positions are converted with wgs84ToGcj02, but these segment points
                    // from getPolylineList are added to the map and to allPointSet as they come.
                    val gcj02Points: List<LatLng> = it.getPolylineList()
                    allPointSet.addAll(gcj02Points)
                    mapView?.addPolyline(
                        route = gcj02Points,
                        color = 0xFFBBBBBB.toInt(),
                        callback = { polyline ->
                            routeLines.add(polyline)
                        },
                    )
                }
                // The camera moves only when the ride has a route object. Without one, markers are
                // drawn but the camera is not fitted.
                moveToRoute(allPointSet)
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        mPaymentMethodListPopWindow?.let {
            if (it.isShow) {
                it.getPaymentList()
            }
        }
    }

    private var mPaymentMethodListPopWindow: RepayPopWindow? = null
    private fun showPaymentPop() {
        // Returns before showing loading when no ride info is loaded or the fragment has no
        // context.
        val rideInfo = mViewModel.rideInfo.value
        if (rideInfo == null || context == null) {
            return
        }
        loading.showLoadingView(getString(R.string.taxi_pay_ing), false, false)
        //判断企业支付，不需要显示支付方式，直接发起支付
        if (rideInfo.payOrderInfo?.payWay == TaxiPayMethod.COMPANY.value) {
            // Company payment skips the payment-method step and repays directly with an empty
            // first argument, dismissing loading when the view model calls back.
            mViewModel.orderRepay("", orderNo) {
                loading.dismissLoading()
            }
            return
        }
        // Other payment methods create the payment at the map's last location, passing longitude
        // before latitude. Without a map, nothing is requested and loading stays shown.
        mapView?.getLastLocation(false, false) {
            mViewModel.createPay(
                orderNo,
                it.longitude,
                it.latitude
            ) {
                loading.dismissLoading()
            }
        }
    }

    private fun addRouteMarker(points: List<PointInfoBean>) {
        mapView?.apply {
            points.forEachIndexed { i, point ->
                val latLng = TaxiUtils.wgs84ToGcj02(point.latLng)
                allPointSet.add(latLng)
                // Branches are checked in order, so a single point takes the start style. With
                // four points, indexes 1 and 2 become waypoints labelled like "1-<shortAddress>",
                // and index 3 takes the end style.
                when (i) {
                    0 -> {
                        addRouteAddressMarker(
                            latLng,
                            point.shortAddress ?: "",
                            RouteMarkerStyle.ORDER_END_START,
                            tag = "tag_order_single_start"
                        )?.also { routeMarkers.add(it) }
                    }

                    points.size - 1 -> {
                        addRouteAddressMarker(
                            latLng,
                            point.shortAddress ?: "",
                            RouteMarkerStyle.ORDER_END_END,
                            tag = "tag_order_end"
                        )?.also { routeMarkers.add(it) }
                    }

                    else -> {
                        addRouteAddressMarker(
                            latLng,
                            "$i-${point.shortAddress}",
                            RouteMarkerStyle.RIDE_WAYPOINT,
                        )?.also { routeMarkers.add(it) }
                    }
                }
            }
        }
    }

    private fun moveToRoute(points: Set<LatLng>) {
        mapView?.apply {
            // Hides the map's center marker again before fitting the camera to the given points.
            setCenterMarkerGone()
            moveToRoute(
                points,
                0
            )
        }
    }

    private fun clearRoutes() {
        // Removes every stored line and marker from the map and then empties both lists, which
        // lets setMapView draw again.
        routeLines.forEach { mapView?.reLine(it) }
        routeMarkers.forEach { mapView?.reMoveMarker(it) }
        routeLines.clear()
        routeMarkers.clear()
    }


    //监听收银台订单支付关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        // Cashier close events for other orders are ignored. A match reloads the ride so the
        // payment status is redrawn.
        TaxiLog.d("payResultCode", "code=${event.resultCode}")
        if (event.orderNo != orderNo) return
        mViewModel.getRideInfo(orderNo)
    }

    /**
     * Unlike the close event, a pay success event reloads this ride without checking the event's
     * order number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierPaySuccessEvent) {
        TaxiLog.d("payResultCode", "code=${event.resultCode}")
        mViewModel.getRideInfo(orderNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TaxiEvent) {
        // bizType 100 posts a repeat ride built from the current ride info. Other bizType values
        // are ignored.
        if (event.bizType == 100) {
            //重复
            RideUtil.postRepeatRide(mViewModel.rideInfo.value)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Logs out of chat when the view is destroyed, pairing with the checkLoginIM call in
        // setRideView.
        imHelp?.checkLoginOutIM()
    }

    override fun enableSimplebar(): Boolean = false
}
