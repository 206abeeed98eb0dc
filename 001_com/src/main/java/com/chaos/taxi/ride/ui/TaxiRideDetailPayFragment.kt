/*
 * Shows the payment screen of a taxi ride for orderNo: initData asks the view model for ride info,
 * and each rideInfo emission fills the order, price, status and hint views and, once the map has
 * signalled ready, draws the route. The map child fragment reports readiness through mapReadTag,
 * and onMapReady draws from the latest ride info, so the route is drawn by whichever of the two
 * arrives last. Drawing runs setMapView, then getRoute, then TaxiLocationUtil.doRoute; its success
 * callback replaces routeLines and routeMarkers and fits the camera, and clearRoutes empties both
 * lists again in onDestroyView. The pay button opens a payment-method popup that either sends a
 * repay request or opens a deeplink, while paid, finished or cancelled statuses take the user off
 * this screen.
 */
package com.chaos.taxi.ride.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.taxi.R
import com.chaos.taxi.common.model.RouteLineBean
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.utils.DataStoreUtils
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.databinding.TaxiRideDetailPayFragmentBinding
import com.chaos.taxi.map.model.RouteMarkerStyle
import com.chaos.taxi.map.ui.BaseMapInterfaceFragment
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.order.model.AccountAuthInfoBean
import com.chaos.taxi.order.model.PaymentMethodBean
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.chaos.taxi.order.widget.PaymentMethodListPopWindow
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.viewmodel.TaxiRidePayViewModel
import com.chaos.taxi.ride.widget.PayBillPopupView
import com.fenmemex.map.MapConfig
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class TaxiRideDetailPayFragment :
    BaseMvvmFragment<TaxiRideDetailPayFragmentBinding, TaxiRidePayViewModel>() {
    /**
     * 行程编号
     */
    @JvmField
    var orderNo: String = ""

    /**
     * 地图View
     */
    private var mapView: BaseMapInterfaceFragment? = null

    /**
     * 行程路线
     */
    private var routeLines = mutableListOf<Any>()

    /**
     * 行程地址MarkView
     */
    private var routeMarkers = mutableListOf<Any>()

    /**
     * Set to true only inside onMapReady and never reset in this class; while it is false,
     * rideInfo emissions fill the views but skip setMapView.
     */
    private var mapReadTag = false

    /**
     * 底部抽屉管理对象
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * 绑定卡
     */
    private var mPaymentMethodListPopWindow: PaymentMethodListPopWindow? = null

    /**
     * The factory is installed here, before onViewCreated and initMap, so child fragments that
     * childFragmentManager creates afterwards go through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 当Firebase开关开启并且当前渠道为Mapbox了时，将childFragmentManager的fragment工厂替换为自定义的子类工厂
        if (FirebaseHelper.getInstance().getValue("GoNowChangeGoogleMapMapBoxSwitch").asString() == "on" &&
            MapConfig.getInstance().flavor == MapConfig.Flavor.MAPBOX) {
            // With this factory every child fragment becomes the configured class, the map found
            // by R.id.mapFragment included; initMap casts that to BaseMapInterfaceFragment, so the
            // class must extend it or the cast throws.
            childFragmentManager.fragmentFactory = CustomFragmentFactory(getFragmentClassNameFromConfig())
        }
    }

    // 定义方法获取希望替换的fragment类名
    private fun getFragmentClassNameFromConfig(): String {
        // A fixed class name; it is used only when both conditions checked in onCreate hold.
        return "com.chaos.taxi.map.ui.BaseMapNewFragment"
    }

    // 自定义的fragment工厂
    class CustomFragmentFactory(private val fragmentClassName: String) : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            // 忽略传入的类名，始终创建配置的fragment类
            val modifiedClassName = fragmentClassName
            // super.instantiate loads the class through classLoader and calls its no-argument
            // constructor, so the configured class needs a public no-argument constructor.
            return super.instantiate(
                classLoader,
                modifiedClassName
            )
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the icon colour is applied again whenever the view
        // is rebuilt.
        TaxiUtils.setStatusBarIconColor(activity, true)
    }
    override fun onBindLayout() = R.layout.taxi_ride_detail_pay_fragment

    override fun initViewObservable() {
        // Every emission, null included, runs clearStatus and then setRideView, and setMapView
        // once the map is ready; both of those return at once for null.
        mViewModel.rideInfo.observe(this) {
            clearStatus()
            // 设置行程信息
            setRideView(it)
            // 设置地图
            if (mapReadTag) {
                // A ride info update that comes before the map is ready draws no route here.
                // onMapReady draws it from the latest ride info.
                setMapView(it)
            }
        }
    }

    override fun initView() {
        mBinding?.run {
            // 设置状态栏高度
            val lp = clTop.layoutParams
            if (lp is CoordinatorLayout.LayoutParams) {
                // The status bar height is added to the margin the layout already gives, e.g. 16
                // px plus a 24 px bar gives 40 px; layout params of other types are left as they
                // are.
                lp.topMargin += BarUtils.getStatusBarHeight()
            }
            // 初始化点击监听
            initListener(this)
            // 初始化地图
            initMap(this)
            // 初始化BottomSheetBehavior
            bottomSheetBehavior = BottomSheetBehavior.from(llBottom)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The panel is fully open and cannot be dragged, so it always stays expanded; the
            // empty click listener on llBottom in initListener keeps taps on it from reaching the
            // map beneath.
            bottomSheetBehavior.isDraggable = false
        }
    }

    override fun initData() {
        // Sends orderNo as injected from the order_no argument, which is still the empty string if
        // no argument was passed.
        mViewModel.getRideInfo(orderNo)
    }

    private fun initListener(binding: TaxiRideDetailPayFragmentBinding) {
        binding.run {
            // Copies the order number from the loaded ride info rather than orderNo; nothing
            // happens until rideInfo holds a value with a non-null orderNo.
            ivOrderCopy.setOnClickListener {
                // 复制订单号
                mViewModel.rideInfo.value?.orderNo?.let { orderNo ->
                    copyTextToClipboard(context, orderNo)
                }
            }
            // The path is appended straight onto the taxi H5 base URL, so that base must end with
            // a slash.
            ivCustomService.setOnClickListener {
                // 客服中心
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView")
                        .withString("webUrl", Constans.h5BaseUrlTaxi() + "app/driverServiceCenter")
                )
            }
            btnOrder.setOnClickListener {
                // 查看账单
                showBillDialog()
            }
            ivBack.setOnClickListener {
                pop()
            }
            // setRideView makes this button visible for PAY_FAIL and hides it for PAY_ING.
            btnPay.setOnClickListener {
                // 支付
                showPaymentPop()
            }

            // 拦截底部面板的点击
            llBottom.setOnClickListener {}
        }
    }

    /**
     * 显示查看账单
     */
    private fun showBillDialog() {
        // The popup receives the current rideInfo value, so no bill can be shown before the first
        // ride info arrives.
        if (mViewModel.rideInfo.value == null) {
            return
        }
        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(PayBillPopupView(it, mViewModel.rideInfo.value))
                .show()
        }
    }

    private fun initMap(binding: TaxiRideDetailPayFragmentBinding) {
        (childFragmentManager.findFragmentById(R.id.mapFragment) as BaseMapInterfaceFragment?)?.let {
            mapView = it
            // 添加监听
            it.setListener(object : BaseMapInterfaceFragment.MapListener {
                override fun onMapReady() {
                    mapView?.run {
                        // The flag is set inside mapView?.run, so it stays false if mapView is
                        // null when this callback fires.
                        mapReadTag = true
                        // 移动到指定位置
                        moveToPosition(LatLng(11.5519716, 104.9262234), BaseMapInterfaceFragment.DEFAULT_ZOOM)
                        // 关闭我的位置
                        enableMyLocation(false)
                        // 隐藏中心Marker
                        setCenterMarkerGone()
                    }
                    // If ride info has not arrived yet, setMapView returns on null and the
                    // observer does the drawing later, because mapReadTag is now true.
                    this@TaxiRideDetailPayFragment.setMapView(this@TaxiRideDetailPayFragment.mViewModel.rideInfo.value)
                }

                // Marker clicks and camera events need no handling on this screen.
                override fun onMarkerClicked(marker: Any) { }

                override fun onCameraMoveStarted() { }

                override fun onCameraIdled(target: LatLng, isGestureMove: Boolean) { }
            })
        }
    }

    private fun copyTextToClipboard(context: Context?, textToCopy: String) {
        // The click listener passes the fragment's current context, which is null once the
        // fragment is detached; then nothing is copied and no toast is shown.
        if (context == null) {
            return
        }
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; only textToCopy is pasted.
        val clip = ClipData.newPlainText("Copied Text", textToCopy)
        clipboardManager.setPrimaryClip(clip)
        ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.copy_successfully)
    }

    /**
     * 设置行程信息
     */
    private fun setRideView(rideInfo: TaxiRideInfoResponse?) {
        if (rideInfo == null) {
            return
        }
        val context = context ?: return
        // A null rideStatus is looked up as 0.
        val rideStatus = TaxiRideStatus.getStatusFromValue(rideInfo.rideStatus ?: 0)
        // Fields are written only when their data is present, so text or visibility from an
        // earlier rideInfo stays on screen when a later one lacks that value, e.g. an empty
        // usDollar keeps the old tvUnpaidPrice.
        mBinding?.run {
            // 订单号
            tvOrderNo.text = rideInfo.orderNo ?: ""
            // 订单日期
            rideInfo.rideInfo?.let {
                tvDate.text = DateFormatUtils.getDateToString(
                    it.startTime,
                    "dd/MM/yyyy HH:mm"
                )
            }
            rideInfo.payOrderInfo?.let {
                it.couponPrice?.let { couponPrice ->
                    if (couponPrice.toFloat() > 0f) {
                        // The subsidy line is shown only for a coupon above zero; it shows the
                        // label, a minus sign and the currency sign before the formatted amount.
                        tvCouponTip.visibility = View.VISIBLE
                        tvCouponTip.text = "${context.getString(R.string.pay_bill_platform_subsidy)}-\u17DB${TaxiUtils.formatThousands(couponPrice.toFloat())}"
                    }
                }
                // 原价
                if (!it.payableUsDollar.isNullOrEmpty()) {
                    tvOriginPrice.visibility = View.VISIBLE
                    // This replaces all paint flags with strike-through plus anti-aliasing, so the
                    // pre-discount USD amount is drawn crossed out.
                    tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    tvOriginPrice.text = context.getString(
                        R.string.currency_unit_usd,
                        it.payableUsDollar
                    )
                }
                // 需要支付美金
                if (!it.usDollar.isNullOrEmpty()) {
                    tvUnpaidPrice.text = context.getString(
                        R.string.currency_unit_usd,
                        it.usDollar
                    )
                }
                // The KHR amount is always written from price, unlike the USD fields, which need a
                // non-empty string.
                tvUnPaidExchangePrice.text = context.getString(
                    R.string.currency_unit_khr,
                    TaxiUtils.formatThousands(it.price)
                )
                // 汇率
                it.exchangeRate?.let { rate ->
                    tvUnPaidExchangeRate.text = "1USD≈${TaxiUtils.formatThousands(rate.toFloatOrNull())}KHR"
                }
            }
            // 支付失败
            if (rideStatus == TaxiRideStatus.PAY_FAIL) {
                // 支付失败
                ivFail.visibility = View.VISIBLE
                // 去支付显示
                btnPay.visibility = View.VISIBLE
                // 显示提示
                tvHint.visibility = View.VISIBLE
                // 支付失败隐藏
                ivFailAba.visibility = View.INVISIBLE
                // 支付成功内容隐藏
                tvContent.visibility = View.GONE
                tvFail.text = context.getString(R.string.taxi_pay_fail)
                // The hint highlights the authorised account suffix; with no suffix,
                // changTextColor returns and tvHint keeps its earlier text.
                changTextColor(tvHint, rideInfo.payOrderInfo?.authorizedAccountSuffix)
            }
            // 支付中
            if (rideStatus == TaxiRideStatus.PAY_ING) {
                // 支付失败图标隐藏
                ivFail.visibility = View.INVISIBLE
                // 去支付隐藏
                btnPay.visibility = View.GONE
                // 隐藏提示
                tvHint.visibility = View.GONE
                // 显示ABA图标
                ivFailAba.visibility = View.VISIBLE
                // 显示支付中内容
                tvContent.visibility = View.VISIBLE
                tvFail.text = context.getString(R.string.taxi_pay_to_confirmed)
                // 支付中提示内容
                DataStoreUtils.getDataBlocking(
                    context,
                    "config_key",
                    TaxiConfigResponse::class.java
                ) { data ->
                    if (!data?.paymentConfirmationInfo.isNullOrEmpty()) {
                        // Only a non-empty paymentConfirmationInfo from the stored config_key
                        // TaxiConfigResponse replaces tvContent; otherwise its existing text
                        // stays.
                        tvContent.text = data?.paymentConfirmationInfo
                    }
                }
            }
            // 已支付
            if (rideStatus == TaxiRideStatus.PAID || rideStatus == TaxiRideStatus.FINISH) {
                // This runs on every emission with PAID or FINISH and opens /taxi/ride/pay with
                // the same order number. The second argument is the class of the object returned
                // by navigating to /sp/mainfragment.
                RouterUtil.navigateStartPopTo(
                    mRouter.build("/taxi/ride/pay").withString("order_no", orderNo),
                    mRouter.build("/sp/mainfragment").navigation().javaClass
                )
            }
            // 行程取消
            if (rideStatus == TaxiRideStatus.CANCELED) {
                ToastUtil.showToast("order cancel")
                // A cancelled ride shows a toast and leaves; setMapView also skips drawing for
                // this status.
                pop()
            }
        }
    }

    override fun enableSimplebar(): Boolean = false

    override fun onSupportVisible() {
        super.onSupportVisible()
        // 弹框显示中则刷新支付方式列表
        if (mPaymentMethodListPopWindow?.isShow == true) {
            // When this fragment becomes visible again while the payment popup is still open, the
            // popup's list is reloaded with getPaymentList(true), so accounts added elsewhere in
            // the meantime appear.
            mPaymentMethodListPopWindow?.getPaymentList(true)
        }
    }

    /**
     * 打开绑卡、支付弹框
     */
    private fun showPaymentPop() {
        // The tap does nothing unless ride info is loaded and the fragment is attached.
        val rideInfo = mViewModel.rideInfo.value ?: return
        val context = context ?: return
        // 默认账户信息
        val defaultAuthInfo = AccountAuthInfoBean(
            cardNo = rideInfo.payOrderInfo?.authorizedAccountSuffix
        )
        // A new popup is built on every tap and kept in mPaymentMethodListPopWindow for
        // onSupportVisible. defaultAuthInfo carries only the authorised suffix as cardNo, and a
        // null merchantNo becomes an empty string.
        mPaymentMethodListPopWindow = PaymentMethodListPopWindow(
            context,
            object : PaymentMethodListPopWindow.OnClickListener {
                override fun onPaymentSelected(payment: PaymentMethodBean) {
                    // Only AccountAuthInfoBean selections with a non-empty userBankAuthNo lead to
                    // a repay; other payment types are ignored.
                    if (payment is AccountAuthInfoBean) {
                        if (payment.userBankAuthNo.isNullOrEmpty()) {
                            return
                        }
                        val json: String = GsonUtils.toJson(payment)
                        // The chosen method is stored globally as JSON before the repay request is
                        // sent.
                        GlobalVarUtils.setTaxiSelectPaymentMethod(json)
                        showLoadingView("", false)
                        // The loading view opened just above is closed only by the callback given
                        // to orderRepay.
                        mViewModel.orderRepay(payment.userBankAuthNo, orderNo) {
                            dismissLoadingDialog()
                        }
                    }
                }

                override fun onAccountAuthPosted(deeplink: String) {
                    if (deeplink.isNotEmpty()) {
                        try {
                            // The deeplink is opened with ACTION_VIEW. If no app handles it,
                            // startActivity throws ActivityNotFoundException, which is caught
                            // below to show the install hint.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                            activity?.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast("Please install the ABA Bank App")
                        }
                    }
                }
            },
            defaultAuthInfo,
            rideInfo.merchantNo ?: "",
            true
        )
        // Unlike the bill dialog, this builder does not set dismissOnTouchOutside, so
        // touch-outside dismissal stays at the XPopup default.
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .enableDrag(false)
            .asCustom(mPaymentMethodListPopWindow)
            .show()
    }

    private fun changTextColor(tvHint: TextView, authorizedAccountSuffix: String?) {
        if (authorizedAccountSuffix.isNullOrEmpty()) {
            return
        }
        val text = requireContext().getString(R.string.taxi_pay_hint2, authorizedAccountSuffix)
        // The suffix is found by indexOf, so only its first occurrence is styled. For example,
        // with the text "Pay with 1234" and suffix "1234", startIndex is 9 and endIndex 13. The
        // formatted resource must contain the suffix, or the range starts at -1.
        val startIndex = text.indexOf(authorizedAccountSuffix)
        val endIndex = startIndex + authorizedAccountSuffix.length
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_333333)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both spans cover the same exclusive range, so the suffix is dark and bold while the rest
        // keeps the view's style.
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvHint.text = spannable
    }

    /**
     * 设置地图
     */
    private fun setMapView(rideInfoResponse: TaxiRideInfoResponse?) {
        // Once markers exist, the route is not drawn again, and later rideInfo emissions leave the
        // map as it is until clearRoutes empties routeMarkers.
        if (routeMarkers.isNotEmpty()) {
            return
        }
        // A null response passes this check and is stopped by the next one.
        if (rideInfoResponse?.rideStatus == TaxiRideStatus.CANCELED.value) {
            return
        }
        if (rideInfoResponse == null || mapView == null) {
            return
        }
        // Points are added in the order start, first end, second end, and any point without latLng
        // is skipped, so the list holds 0 to 3 entries.
        val points = mutableListOf<LatLng>()
        rideInfoResponse.startPoint?.latLng?.let {
            points.add(it)
        }
        rideInfoResponse.endPoint1?.latLng?.let {
            points.add(it)
        }
        rideInfoResponse.endPoint2?.latLng?.let {
            points.add(it)
        }
        getRoute(points)
    }

    /**
     * 规划路线
     * @param points
     * 传入地点
     */
    private fun getRoute(points: List<LatLng>) {
        // The callbacks keep the original points list, which addRouteMarker later uses for the
        // markers rather than the route geometry.
        TaxiLocationUtil.doRoute(
            false,
            points,
            lifecycleScope,
            object : TaxiLocationUtil.NavigateRouteCallback {
                override fun onSuccess(routeLines: List<RouteLineBean>?) {
                    // A null line list leaves the old routes and markers in place, while an empty
                    // list clears them and draws only markers.
                    routeLines ?: return
                    // 清除之前的线路
                    clearRoutes()
                    // 记录当前的线路Polyline
                    val allRouteLines = mutableListOf<Any?>()
                    // 记录线路所有点
                    val allRoutePoints = mutableSetOf<LatLng>()
                    // 画线
                    routeLines.forEach {
                        // Points from all lines go into a set, which drops duplicates such as the
                        // point shared by consecutive legs; the camera is fitted to this set.
                        it.polyline?.let { list ->
                            allRoutePoints.addAll(list)
                            // Each line that is created is handed to the callback and collected
                            // into allRouteLines. The same list object is then stored as
                            // routeLines, so lines delivered after this method returns can still
                            // be removed by clearRoutes.
                            mapView?.addPolyline(list) {
                                // 接收返回的Polyline
                                allRouteLines.add(it)
                            }
                        }
                    }
                    // 画标点 (在这是画起点、途径点、终点)
                    addRouteMarker(points)
                    // 添加到列表使用
                    this@TaxiRideDetailPayFragment.routeLines = allRouteLines as MutableList<Any>
                    // 移动到中心点
                    moveToRoute(allRoutePoints)
                }

                override fun onFail(message: String?) {
                    // On failure only the message is shown; routeMarkers stays empty, so the next
                    // rideInfo emission tries the route again.
                    ToastUtil.showToast(message)
                }
            }
        )
    }

    /**
     * 添加起点、终点Marker
     * @param points 行程地址
     */
    private fun addRouteMarker(points: List<LatLng>) {
        mapView?.run {
            // With 2 points, pin markers plus address labels are added; with 3 points, start, via
            // and end icons are added without labels. Any other count adds nothing and leaves
            // routeMarkers empty.
            when (points.size) {
                2 -> {
                    // 起点
                    addRouteMarker(points[0], R.mipmap.ic_address_end)?.let {
                        // Each add returns a handle or null, and only non-null handles are kept
                        // for clearRoutes to remove.
                        routeMarkers.add(it)
                    }
                    // Label text is read from mViewModel.rideInfo when the marker is added; a null
                    // shortAddress gives an empty label.
                    mViewModel.rideInfo.value?.startPoint?.let { startPoint ->
                        addRouteAddressMarker(
                            points[0],
                            startPoint.shortAddress ?: "",
                            RouteMarkerStyle.ORDER_DETAIL_START
                        )?.let {
                            routeMarkers.add(it)
                        }
                    }
                    // 终点
                    addRouteMarker(points[1], R.mipmap.ic_address_select)?.let {
                        routeMarkers.add(it)
                    }
                    mViewModel.rideInfo.value?.endPoint1?.let { endPoint1 ->
                        addRouteAddressMarker(
                            points[1],
                            endPoint1.shortAddress ?: "",
                            RouteMarkerStyle.ORDER_DETAIL_END
                        )?.let {
                            routeMarkers.add(it)
                        }
                    }
                }
                3 -> {
                    // 起点
                    addRouteMarker(points[0], R.mipmap.ic_ride_driving_start_point)?.let {
                        routeMarkers.add(it)
                    }
                    // 途径点
                    addRouteMarker(points[1], R.mipmap.ic_ride_driving_end1_point)?.let {
                        routeMarkers.add(it)
                    }
                    // 终点
                    addRouteMarker(points[2], R.mipmap.ic_ride_driving_end2_point)?.let {
                        routeMarkers.add(it)
                    }
                }
            }
        }
    }

    /**
     * 将地图移动至查询到的路线
     * @param polyline 路线点们
     */
    private fun moveToRoute(polyline: Set<LatLng>) {
        clearStatus()
        // Inside run, moveToRoute(polyline, 60) resolves to the map's two-argument method, not
        // this one-argument function, and fits the camera to every route point with 60 as padding.
        mapView?.run {
            // 隐藏地图中心点
            setCenterMarkerGone()
            // 平移至路线中间
            moveToRoute(polyline, 60)
        }
    }

    private fun clearRoutes() {
        // Each stored handle is passed back to the map, lines to reLine and markers to
        // reMoveMarker; when mapView is null the lists are still cleared.
        routeLines.forEach {
            mapView?.reLine(it)
        }
        routeLines.clear()
        routeMarkers.forEach {
            mapView?.reMoveMarker(it)
        }
        // Emptying routeMarkers is what lets setMapView draw again.
        routeMarkers.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here removes the drawn objects and resets routeMarkers, so a recreated view
        // draws its route again after its map becomes ready.
        clearRoutes()
    }
}
