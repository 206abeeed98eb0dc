/*
 * Shows one order's detail as a bottom-sheet list laid over a native map, and fetches the order
 * again from the view model when the user taps refresh, returns to the page, gets a new bundle, or
 * receives certain EventBus events. initData starts the detail and status requests. The observers
 * in initViewObservable turn each detail response into three copies of the bean for the adapter,
 * place the user marker, and then either clear the rider overlay or request the rider trace. The
 * trace observer moves the rider marker and, for one delivery status, requests a real path; the
 * real-path observer draws the route on whichever map widget the map view holds. Marker handles
 * and polylines are kept in fields so that each redraw can remove the earlier ones, and most
 * requests that use orderNo first pass through checkOrderOnIsEmpty.
 */
package com.chaos.superapp.order.fragment

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.utils.ValidateUtils

import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.PointMarker
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.event.OrderRefreshEvent
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.OrderStatusBean
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.obj2Double
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.R
import com.chaos.superapp.databinding.OrderDetailFragmentBinding
import com.chaos.superapp.home.dialog.CancelReasonSelectPopView
import com.chaos.module_common_business.model.CancelReason
import com.chaos.superapp.home.events.CloseSubmitPageEvent
import com.chaos.superapp.home.events.SubmitFailedWithEndEvent
import com.chaos.superapp.home.fragment.activity.OrderDetailActivity
import com.chaos.superapp.order.adapter.OrderDetailAdapter
import com.chaos.superapp.order.model.MapLifeCycle
import com.chaos.superapp.order.model.RiderTraceBean
import com.chaos.superapp.order.viewmodel.OrderDetailViewModel
import com.chaos.superapp.order.viewmodel.SubOrderViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.getStatusBarHeight
import com.chaos.superapp.zcommon.util.hasNativeMap
import com.google.maps.android.PolyUtil
import com.chaos.superapp.zcommon.util.extension.moveMap
import com.chaos.superapp.zcommon.util.extension.onInvisible
import com.chaos.superapp.zcommon.util.extension.onVisibleWithRefresh
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.fenmemex.map.MapInterface
import com.fenmemex.map.PointInfoBean
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hd.location.entity.LocationBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.ConfirmPopupView
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单详情界面
 * @link OrderDetailViewModel
 */
class OrderDetailFragment : BaseMvvmFragment<OrderDetailFragmentBinding, OrderDetailViewModel>() {
    /**
     * Created in initView; onDestroyView and onDestroy check isInitialized before they release it,
     * so they do not throw when initView never ran.
     */
    lateinit var orderDetailAdapter: OrderDetailAdapter
    /**
     * Bottom-sheet behavior of the detail list, taken from the RecyclerView in initView.
     */
    lateinit var behavior: BottomSheetBehavior<RecyclerView>
    /**
     * The error dialog shown most recently by the errorInfo observer, kept so it can be dismissed
     * before the next one is shown.
     */
    private var dialog: ConfirmPopupView? = null
    /**
     * Tracking values. The caller may set them; initBuryingPoint fills in defaults and initView
     * then copies them to the adapter.
     */
    @JvmField
    var mStandardcollectionSource: String = "other"
    @JvmField
    var mStandardcollectionAssociatedid: String = ""
    @JvmField
    var mTraceEventData: String = ""
    /**
     * Holds a copy of the latest detail response. The rider-trace observer reads it, and the trace
     * is only requested from the detail observer after this field has been assigned.
     */
    lateinit var detailBean: OrderDetailBean
    /**
     * Receiver or transfer-station position worked out in the detail observer. The trace observer
     * centres the map on it and also uses it to request the real path.
     */
    var myLocationBean: LocationBean? = null // 用户标记
    /**
     * While this stays 0, moveMap is called without an offset; when it is positive, each call
     * passes a quarter of it as the vertical offset.
     */
    @JvmField
    var rvFoldStatusHeight = 0f
    /**
     * Order number used by every detail request. It comes from the caller or from onNewBundle.
     */
    @JvmField
    var orderNo = ""
    /**
     * Handles returned by the map view's addMarker, typed Any. Each add method removes the handle
     * it holds before it stores the new one, so at most one marker of each kind stays on the map.
     */
    private var userMarker: Any? = null
    private var riderMarker: Any? = null
    private var storeMarker: Any? = null
    /**
     * Polylines drawn so far for each map backend; they are removed before a route is drawn again
     * or the overlay is cleared.
     */
    private val googlePolyLineList: MutableList<Polyline> = ArrayList()
    private val mapboxPolyLineList: MutableList<com.mapbox.mapboxsdk.annotations.Polyline> =
        ArrayList()
    /**
     * Stays true until the first real-path response arrives, and is passed to getRealPath so the
     * view model can tell the first request from later ones.
     */
    private var mFirstRequestRealPath: Boolean = true

    /**
     * Of these values, only roleTypeRider is used in this class; it is passed to addRiderMarker,
     * which only writes it to the log.
     */
    companion object {//RiderMaker类型，mine:我的位置 merchant：商家标记 rider:骑手标记
        var roleTypeMine = 161
        var roleTypeMerchant = 162
        var roleTypeRider = 163
    }

    override fun onStop() {
        super.onStop()
        // Posted on every stop, including when the user only leaves for another screen.
        EventBus.getDefault().post(CloseSubmitPageEvent(""))
    }

    override fun onBindViewModel() = OrderDetailViewModel::class.java
    override fun enableLazy(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onBindLayout() = R.layout.order_detail_fragment
    override fun onBindViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory.getInstance(BaseApplication.application as Application)!!

    /**
     * The map is set up only when the activity reports a native map. MapLifeCycle is then added as
     * an observer so the map view follows the fragment's lifecycle events.
     */
    override fun create(savedInstanceState: Bundle?) {
        super.create(savedInstanceState)
        if (mActivity.hasNativeMap()) {
            mBinding?.mapView?.initMap(savedInstanceState)
            lifecycle.addObserver(MapLifeCycle(mBinding?.mapView!!))
        }
    }

    override fun initView() {
        // Must run before the tracking fields are copied to the adapter below; otherwise the
        // adapter would get values without their defaults.
        initBuryingPoint()
        mBinding?.clStatusBar?.layoutParams?.height = getStatusBarHeight(this)

        behavior = BottomSheetBehavior.from(mBinding?.orderDetailRecycle!!)
        orderDetailAdapter = OrderDetailAdapter()
        orderDetailAdapter.mStandardcollectionSource = mStandardcollectionSource
        orderDetailAdapter.mStandardcollectionAssociatedid = mStandardcollectionAssociatedid
        orderDetailAdapter.mTraceEventData = mTraceEventData
        mBinding?.orderDetailRecycle?.adapter = orderDetailAdapter
        mBinding?.orderDetailRecycle?.layoutManager = LinearLayoutManager(context)
        mBinding?.orderDetailRecycle?.addItemDecoration(
            DividerGridItemSpaceDecoration(
                3,
                DensityUtil.dip2px(context, 10f), false
            )
        )
        // Any change of scroll state, including the start of a drag, closes the adapter's floating
        // more-options view.
        mBinding?.orderDetailRecycle?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                orderDetailAdapter.hideMoreOptionView()
            }
        })
    }

    override fun onDestroyView() {
        // The map is told to destroy itself before super.onDestroyView, while the binding is still
        // reachable.
        mBinding?.mapView?.activityStatus(MapInterface.ActivityStatus.ONDESTROY)
        super.onDestroyView()
        // Tells the sub-order list that this detail page is going away so it can refresh its own
        // data.
        SubOrderViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
        if (this@OrderDetailFragment::orderDetailAdapter.isInitialized) {
            orderDetailAdapter.release()
        }
        // Runs after the adapter is released.
        mViewModel.onDestory()
    }

    override fun onDestroy() {
        // Runs the same map-destroy, refresh-event and release steps as onDestroyView; the
        // isInitialized guard covers the case where the view was never built.
        mBinding?.mapView?.activityStatus(MapInterface.ActivityStatus.ONDESTROY)
        super.onDestroy()
        SubOrderViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
        if (this@OrderDetailFragment::orderDetailAdapter.isInitialized) {
            orderDetailAdapter.release()
        }
    }

    override fun initData() {
        // Starts the detail and the status request together. The status observer may then load the
        // detail once more if the view model's loadDetailWithStatus flag is set.
        if (!checkOrderOnIsEmpty(orderNo, "initData")) {
            mViewModel.getOrderDetail(orderNo, true)
            mViewModel.getOrderStatus(orderNo, false)
        }
    }

    /**
     * When the adapter already has data and bizState is not one of the three listed values, shows
     * loading and reloads at once, and sets visibleRefreshIng so the onVisibleWithRefresh callback
     * does not send a second request. For example, with bizState "13" no request is sent here,
     * visibleRefreshIng stays false, and the callback may still reload. With an empty adapter,
     * only the callback can send a request.
     */
    override fun onRevisible() {
        super.onRevisible()
        var visibleRefreshIng = false
        if (orderDetailAdapter.data.size > 0) {
            // The cast holds because the adapter is only filled with OrderDetailBean lists.
            val detailBean = orderDetailAdapter.data[0] as OrderDetailBean
            val bizState = detailBean.orderDetailForUser.bizState
            if (bizState == "99"
                || bizState == "13"
                || bizState == "20"
            ) {
                //不请求接口
            } else if (!checkOrderOnIsEmpty(orderNo, "onRevisible-orderDetailAdapter.data.size > 0")) {
                visibleRefreshIng = true
                showLoadingView("")
                mViewModel.getOrderDetail(orderNo, true)
            }
        }
        onVisibleWithRefresh {
            if (!visibleRefreshIng && !checkOrderOnIsEmpty(orderNo, "onRevisible-OnVisibleRefresh")) {
                mViewModel.getOrderDetail(orderNo)
            }
        }
    }

    /**
     * Builds the same three-item list that the detail observer builds, but from MockJson, with
     * item types 0, 1 and 2.
     */
    fun mockData() {
        val data = ArrayList<OrderDetailBean>(3)
        for (i in 0 until 3) {
            val orderDetailBean = GsonUtils.fromJson(
                MockJson.orderDetaiRefund,
                OrderDetailBean::class.java
            )
            orderDetailBean.itemType = i
            data.add(orderDetailBean)
        }
        detailBean = data[0]
        orderDetailAdapter.setNewData(data)
    }

    /**
     * Uses orderDetailAdapter, so initView must have run before this. The back button defers to
     * the hosting activity's back handling when the host is OrderDetailActivity, and otherwise
     * pops this fragment.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.ivBack?.setOnClickListener {
            val activity = mActivity
            if (activity is OrderDetailActivity) {
                activity.onBackPressed()
            } else {
                pop()
            }
        }
        mBinding?.ivRefresh?.setOnClickListener {
            if (!checkOrderOnIsEmpty(orderNo, "initListener-ivRefresh")) {
                showLoadingView("")
                mViewModel.getOrderDetail(orderNo)
            }
        }
        orderDetailAdapter.iListener = OrderDetailBusinessListener(this)
    }

    /**
     * With the map shown, the header background turns transparent and dark icons are used; without
     * the map, the background is opaque and the icons are white. The adapter's detail section is
     * shown only when the map is hidden, and expandllShow also scrolls the list back to its first
     * item.
     */
    fun viewShow(mapShow: Boolean = false, expandllShow: Boolean = false) {
        if (mapShow) {
            mBinding?.mapView?.visibility = View.VISIBLE
            mBinding?.viewBg?.alpha = 0f
            mBinding?.ivBack?.setImageResource(R.mipmap.ic_home_back)
            mBinding?.tvTitle?.setTextColor(resources.getColor(R.color.color_333333))
            mBinding?.ivRefresh?.setImageResource(R.mipmap.ic_detail_refresh)
        } else {
            mBinding?.mapView?.visibility = View.GONE
            mBinding?.viewBg?.alpha = 1f
            mBinding?.ivBack?.setImageResource(R.mipmap.left_white)
            mBinding?.tvTitle?.setTextColor(resources.getColor(R.color.white))
            mBinding?.ivRefresh?.setImageResource(R.mipmap.ic_detail_white_refresh)
        }
        if (expandllShow) {
            mBinding?.orderDetailRecycle?.scrollToPosition(0)
        }
        orderDetailAdapter.showOrHideDetail(!mapShow)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Also closes the floating options view, so it is not left open when the page comes back.
        onInvisible()
        orderDetailAdapter.hideMoreOptionView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderRefreshEvent) {
        // Only events whose templateNo contains "PC" trigger a reload; for example, "A1" is
        // ignored.
        if (event.templateNo.contains("PC")) {
            if (!checkOrderOnIsEmpty(orderNo, "onEvent-OrderRefreshEvent")) {
                mViewModel.getOrderDetail(orderNo)
            }
        }
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_CUSTOME
    }

    /**
     * Inflated without a parent. Its refresh button does the same thing as ivRefresh.
     */
    override fun onBindBarRightCustome(): View? {
        val bindding =
            layoutInflater.inflate(R.layout.order_detail_bar_right, null)
        bindding.findViewById<ImageView>(R.id.iv_refresh).setOnClickListener {
            if (!checkOrderOnIsEmpty(orderNo, "onBindBarRightCustome")) {
                showLoadingView("")
                mViewModel.getOrderDetail(orderNo)
            }
        }
        return bindding
    }

    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        // The order number is read from the new bundle. The orderNo field takes it when it passes
        // the empty check, so later requests use the new order.
        val newOrderNo = args["orderNo"]?.toString() ?: ""
        // If remote config turns the check off, an empty newOrderNo also passes and replaces
        // orderNo.
        if (!checkOrderOnIsEmpty(newOrderNo, "onNewBundle")) {
            orderNo = newOrderNo
            mViewModel.getOrderDetail(orderNo)
        }
    }

    override fun onPause() {
        // The map is paused before super.onPause, in the same order as the destroy calls.
        mBinding?.mapView?.activityStatus(MapInterface.ActivityStatus.ONPAUSE)
        super.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mBinding?.mapView?.activityStatus(MapInterface.ActivityStatus.ONLOWMEMORY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        // The cashier has closed, so the detail is reloaded with a loading view to show the new
        // payment result.
        if (!checkOrderOnIsEmpty(orderNo, "onEvent-CashierCloseEvent")) {
            showLoadingView("")
            mViewModel.getOrderDetail(orderNo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedWithEndEvent) {
    }

    override fun initViewObservable() {
        mViewModel.cancelReasonList?.observe(this,
            Observer { response: BaseResponse<*> ->
                clearStatus()
                // A non-empty reason list opens the bottom selection popup and stops there. A null
                // or empty list falls through to a plain reload of the detail.
                if (response.data != null) {
                    val data = response.data as List<*>?
                    if (data?.isNotEmpty() == true) {
                        XPopup.Builder(mActivity).popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true).enableDrag(false).asCustom(
                                CancelReasonSelectPopView(
                                    mActivity, response.data as List<CancelReason>?, CancelReasonListener(
                                        this
                                    )
                                )
                            ).show()
                        return@Observer
                    }
                }
                if (!checkOrderOnIsEmpty(orderNo, "initViewObservable-cancelReasonList")) {
                    mViewModel.getOrderDetail(orderNo)
                }
            })

        mViewModel.orderStatusBean?.observe(this,
            { response: BaseResponse<*> ->
                val data = response.data as OrderStatusBean?
                data?.let {
                    // While payState is "11", status is requested again every 5000 ms. Each retry
                    // only runs while the binding still has a map view, so polling stops after the
                    // view is gone.
                    val payState = "11" == data.payState
                    if (payState) {
                        mBinding?.mapView?.postDelayed({
                            if (mBinding?.mapView != null) {
                                mViewModel.getOrderStatus(orderNo, true)
                            }
                        }, 5000)
                    } else if (mViewModel.loadDetailWithStatus) {
                        if (!checkOrderOnIsEmpty(orderNo, "initViewObservable-orderStatusBean")) {
                            mViewModel.loadDetailWithStatus = false
                            mViewModel.getOrderDetail(orderNo)
                        }
                    }
                }
            })

        // A failed status request is retried after 5000 ms, using the same map-view guard as the
        // polling above.
        mViewModel.errorInfoStatus?.observe(this, Observer {
                mBinding?.mapView?.postDelayed({
                    if (mBinding?.mapView != null) {
                        mViewModel.getOrderStatus(orderNo, true)
                    }
                }, 5000)
         })

        mViewModel.orderDetailBean?.observe(
            this,
            Observer { response: BaseResponse<*> ->
                clearStatus()
                orderDetailAdapter.hideMoreOptionView()
                val data = response.data as OrderDetailBean?
                data?.let {
                    // One response becomes three copies with item types 0, 1 and 2, so the adapter
                    // can show three sections from one bean. detailBean is given a new copy on
                    // each pass, and the last one remains.
                    val data1 = ArrayList<OrderDetailBean>()
                    for (i in 0 until 3) {
                        val orderDetailBean = data.copy()
                        detailBean = data.copy()
                        orderDetailBean.itemType = i
                        data1.add(orderDetailBean)
                    }
                    orderDetailAdapter.setNewData(data1)

                    //加载地图和轨迹
                    if (mActivity.hasNativeMap()) {
                        // Read from the first adapter item, which is a copy of the same response.
                        var riderId = orderDetailAdapter.data[0]?.orderDetailForUser?.deliveryInfo?.rider?.riderId
                        // True when any event in the order's event list has type "59"; this
                        // switches both the marker position and the overlay handling below.
                        val hasEvent59 = it.orderDetailForUser.orderEventList.any { event -> "59" == event.eventType }
                        var distance = 0.0
                        // 坐标
                        if (ValidateUtils.isValidate(it.orderDetailForUser.receiver?.receiverLat)
                            && ValidateUtils.isValidate(it.orderDetailForUser.receiver?.receiverLon)) {

                            var lat: Double = it.orderDetailForUser.receiver?.receiverLat!!
                            var lon: Double = it.orderDetailForUser.receiver?.receiverLon!!
                            // With event 59, the transfer station replaces the receiver position,
                            // but only when the station has a non-empty name and transferLat is
                            // not 0.0. A null transferLat or transferLon falls back to the
                            // receiver value.
                            if (hasEvent59) {
                                val station = it.orderDetailForUser.transferStationInfo
                                station?.let { bean ->
                                    if ((bean.transferName?.length ?: 0) > 0 && bean.transferLat != 0.0) {
                                        lat = bean.transferLat ?: lat
                                        lon = bean.transferLon ?: lon
                                    }
                                }
                            }
                            myLocationBean = LocationBean()
                            myLocationBean!!.setLatitude(lat)
                            myLocationBean?.setLongitude(lon)

                            // 计算办地图显示范围
                            val merchantStoreDetail = detailBean.merchantStoreDetail

                            // The distance stays 0.0 when the store has no coordinates, and
                            // setMapZoom ignores 0.0, so in that case the zoom is left as it was.
                            if (merchantStoreDetail != null && merchantStoreDetail.latitude != null && merchantStoreDetail.longitude != null){
                                distance = FuncUtils.algorithmNew(lat, lon ,
                                    obj2Double(merchantStoreDetail.latitude!!), obj2Double(merchantStoreDetail.longitude))
                            }

                            // Map work runs only while the fragment is at least STARTED and the
                            // map view reports that it is initialised.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                if (mBinding?.mapView?.isInit() == true) {
                                    //有骑手或订单状态为10、11时地图中心不移动
                                    if (!riderId.isNullOrEmpty()
                                        || it.orderDetailForUser.bizState == "10" || it.orderDetailForUser.bizState == "11"
                                    ) {

                                    } else {
                                        // Centres on the user after 500 ms. With
                                        // rvFoldStatusHeight at 800, the offset passed is 200.
                                        mBinding?.mapView?.postDelayed({
                                            if (rvFoldStatusHeight > 0f) {
                                                moveMap(mBinding?.mapView, lat, lon, 0f, rvFoldStatusHeight / 4)
                                            } else {
                                                moveMap(mBinding?.mapView, lat, lon)
                                            }
                                        }, 500)
                                    }
                                    // The user marker is placed whether or not the map was
                                    // re-centred.
                                    addUserMarker(
                                        lat,
                                        lon, PointMarker(context!!).apply {
                                            defaultType = PointMarker.MyLocationType
                                            setMarkerIv()
                                        }.getBitmpFromView())
                                }
                            }
                        }
                        // 删除轨迹线
                        if (hasEvent59){
                            // Event 59 uses a fixed zoom value and removes every route and the
                            // rider marker. It then returns, so no rider trace is requested.
                            setMapZoom(50.0)
                            for (polyline in googlePolyLineList) {
                                polyline.remove()
                            }
                            for (mapboxPolyPart in mapboxPolyLineList) {
                                mapboxPolyPart.remove()
                            }
                            riderMarker?.let {
                                mBinding?.mapView?.removeMarker(riderMarker)
                            }
                            return@Observer
                        }else{
                            if (riderId.isNullOrEmpty()) {
                                // With no rider, zoom follows the user-to-store distance; with a
                                // rider, the trace observer sets the zoom.
                                setMapZoom(distance)
                            }
                            val deliveryInfo = it.orderDetailForUser.deliveryInfo

                            // For example, deliveryStatus 30 with a rider id requests the trace,
                            // while status 20, or any status without a rider, clears the routes
                            // and the rider marker.
                            if (obj2Int(deliveryInfo?.deliveryStatus) > 20 && !riderId.isNullOrEmpty()) {
                                //获取骑手位置轨迹
                                mViewModel.getRiderTrace(riderId, deliveryInfo?.deliveryStatus)
                            } else {//清除所有轨迹线和骑手marker
                                for (polyline in googlePolyLineList) {
                                    polyline.remove()
                                }
                                for (mapboxPolyPart in mapboxPolyLineList) {
                                    mapboxPolyPart.remove()
                                }
                                riderMarker?.let {
                                    mBinding?.mapView?.removeMarker(riderMarker)
                                }
                            }
                        }
                    }
                }
            })

        mViewModel.confirmSuc?.observe(
            this,
            { _: BaseResponse<*> ->
                if (!checkOrderOnIsEmpty(orderNo, "initViewObservable-confirmSuc")) {
                    mViewModel.getOrderDetail(orderNo)
                }
            })

        mViewModel.getRpcErrorWithCode?.observe(this,
            { it: CustException? ->
                clearStatus()
                // Confirming this dialog requests the cancel reasons, and their observer above
                // either opens the selection popup or reloads the detail.
                getCommonConfirmDialog(mActivity, getString(R.string.notice),
                    it?.msg, "", getString(com.chaos.lib_common.R.string.confirm), {
                        mViewModel.getOrderCancelReasonList(orderNo)
                    }, {}, true).show()
            })

        mViewModel.cancelSuc?.observe(
            this,
            { _: BaseResponse<*> ->
                if (!checkOrderOnIsEmpty(orderNo, "initViewObservable-cancelSuc")) {
                    clearStatus()
                    mViewModel.getOrderDetail(orderNo)
                }
            })

        mViewModel.refundSuc?.observe(
            this,
            { _: BaseResponse<*> ->
                if (!checkOrderOnIsEmpty(orderNo, "initViewObservable-refundSuc")) {
                    mViewModel.getOrderDetail(orderNo)
                }
            })

        mViewModel.reminderSuc?.observe(
            this,
            object : Observer<BaseResponse<*>> {
                override fun onChanged(it: BaseResponse<*>) {
                    clearStatus()
                    // The toast appears only when the adapter has set isShowReminderToast; loading
                    // is cleared in either case.
                    if (orderDetailAdapter.isShowReminderToast) {
                        ToastUtil.showToast(R.string.order_reminder_succ)
                    }                }
            })

        //订单轨迹
        mViewModel.realPathEvent.observe(this) { realPath ->
            val it = realPath ?: return@observe
            // Set before any map work, so every later getRealPath call passes false.
            mFirstRequestRealPath = false
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (mBinding?.mapView?.isInit() == true) {
                    mBinding?.mapView?.postDelayed({
                        if (rvFoldStatusHeight > 0f) {
                            moveMap(mBinding?.mapView, it.lat, it.lon, 0f, rvFoldStatusHeight / 4)
                        } else {
                            moveMap(mBinding?.mapView, it.lat, it.lon)
                        }
                    }, 200)
                }
            }

            val riderMarker = PointMarker(mActivity)
            riderMarker.defaultType = PointMarker.RiderType
            riderMarker.setMarkerIv()
            // The label shows the rider's distance formatted by FuncUtils.getDistance.
            val distanceTxt = getString(R.string.hint_rider_distance,FuncUtils.getDistance(it.distance.toDouble()))
            riderMarker.setDes(distanceTxt)

            // A distance of 900 gives 300.0 here, which setMapZoom truncates to 300 and passes to
            // setZoom.
            setMapZoom(obj2Double(it.distance) / 3)
            addRiderMarker(
                it.lat, it.lon,
                riderMarker.getBitmpFromView(), roleTypeRider
            )

            // Expects the map view's first child to be a ConstraintLayout holding the actual map
            // widget as its first child; any other layout makes this cast throw.
            val childAt = (mBinding?.mapView?.getChildAt(0) as ConstraintLayout).getChildAt(0)
            if (childAt is MapView) {
                // Mapbox draws the route from the rider position followed by the bracketed point
                // list. Google decodes encodedPolyline instead. Each branch removes its earlier
                // lines before it draws.
                childAt.getMapAsync { map ->
                    mapboxPolyLineList.forEach { polyline -> polyline.remove() }
                    drawPolyLine(map, it.lat, it.lon, it.polyline)
                }
            } else if (childAt is com.google.android.gms.maps.MapView) {
                childAt.getMapAsync { map ->
                    googlePolyLineList.forEach { polyline ->
                        polyline.remove()
                    }
                    drawPolyLineOnMap(map, it.encodedPolyline)
                }
            }
        }
        //获取骑手位置轨迹
        mViewModel.riderTrace?.observe(this,
            Observer { it: BaseResponse<*> ->
                val data = it.data as RiderTraceBean?
                data?.let {
                    //加载地图
                    context?.let { context ->
                        val lat = obj2Double(data.lat)
                        val lon = obj2Double(data.lon)
                        // 计算办地图显示范围
                        val merchantStoreDetail = detailBean.merchantStoreDetail
                        // Zoom follows the rider-to-store distance and is left unchanged when the
                        // store has no coordinates.
                        if ( merchantStoreDetail != null && merchantStoreDetail.latitude != null && merchantStoreDetail.longitude != null){
                            val distance = FuncUtils.algorithmNew(lat, lon ,
                                obj2Double(merchantStoreDetail.latitude!!), obj2Double(merchantStoreDetail.longitude))
                            setMapZoom(distance)
                        }

                        // For status 70, the map centres on the user's position at once and
                        // returns, so the rider marker is not redrawn.
                        if (data.deliverStatus == 70){
                            myLocationBean?.let {
                                if (rvFoldStatusHeight > 0f) {
                                    moveMap(mBinding?.mapView, it.latitude,it.longitude, 0f, rvFoldStatusHeight / 4)
                                } else {
                                    moveMap(mBinding?.mapView, it.latitude,it.longitude)
                                }
                            }
                            return@Observer
                        } else {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                if (mBinding?.mapView?.isInit() == true) {
                                    mBinding?.mapView?.postDelayed({
                                        if (rvFoldStatusHeight > 0f) {
                                            moveMap(mBinding?.mapView, lat, lon, 0f, rvFoldStatusHeight / 4)
                                        } else {
                                            moveMap(mBinding?.mapView, lat, lon)
                                        }
                                    }, 200)
                                }
                            }
                        }

                        val riderMarker = PointMarker(context)
                        riderMarker.defaultType = PointMarker.RiderType
                        riderMarker.setMarkerIv()
                        //根据不同的配送状态修改文案
                        when {
                            // The label is set only when the store has coordinates. For statuses
                            // other than 30, 40 and 50 the marker has no label.
                            data.deliverStatus == 30 -> { // 骑手赶往商家
                                val latitude = (orderDetailAdapter.data[0] as OrderDetailBean?)?.merchantStoreDetail?.latitude
                                val longitude = (orderDetailAdapter.data[0] as OrderDetailBean?)?.merchantStoreDetail?.longitude

                                if (latitude != null && longitude != null) {
                                    val des = getString(R.string.delivery_rider_is_rush_to_merchant)
                                    riderMarker.setDes(des)
                                }
                            }
                            data.deliverStatus == 40 -> { // 骑手取餐中
                                val des = getString(R.string.delivery_rider_is_pick_uping)
                                riderMarker.setDes(des)
                            }
                            data.deliverStatus == 50 -> {
                                // 骑手配送轨迹 实时轨迹
                                myLocationBean?.let {
                                    mViewModel.getRealPath(mFirstRequestRealPath,
                                        orderNo,
                                        obj2Double(it.latitude),
                                        obj2Double(it.longitude))
                                }
                            }
                        }
                        addRiderMarker(
                            lat, lon,
                            riderMarker.getBitmpFromView(), roleTypeRider
                        )
                    }
                }
            })

        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            // Any dialog still on screen is dismissed first, so only one error dialog shows at a
            // time.
            dialog?.let {
                if (it.isShow) {
                    it.dismiss()
                }
            }
            dialog = getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.confirm), {}, {
            }, true).apply {
                show()
            }
        })

        // A static event on the view model, so other screens can ask this page to reload.
        OrderDetailViewModel.refreshDetailEvent?.observe(this,
            { event: RefreshDataEvent ->
                if (!checkOrderOnIsEmpty(orderNo, "initViewObservable-refreshDetailEvent")) {
                    mViewModel.getOrderDetail(orderNo)
                }
            })
    }

    /**
     * 根据距离设置缩放比例
     */
    private fun setMapZoom(distance: Double) {
        // Does nothing without a native map, when the distance is 0.0, or when the map view is not
        // initialised. The distance is truncated toward zero, so 1523.7 is passed as 1523.
        if (!mActivity.hasNativeMap()) {
            return
        }
        if (distance != 0.0) {
            val view = mBinding?.mapView
            if (mBinding?.mapView?.isInit() == true && view != null) {
                view.setZoom(distance.toInt())
            }
        }
    }

    /**
     * 用户标记点
     */
    private fun addUserMarker(lat: Double, d: Double, markBitmap: Bitmap? = null) {
        // The marker is built from the position and the icon bitmap; the address text is the fixed
        // string "address".
        val pointInfoBean = PointInfoBean()
        pointInfoBean.latitude = lat
        pointInfoBean.longitude = d
        pointInfoBean.defalutIcon = markBitmap
        pointInfoBean.address = "address"
        // When the map is not initialised, nothing is added and the earlier handle is kept.
        if (mBinding?.mapView?.isInit() == true) {
            userMarker?.apply {
                mBinding?.mapView?.removeMarker(userMarker)
            }
            userMarker = mBinding?.mapView?.addMarker(pointInfoBean)
        }
    }

    /**
     * 商店标记点
     */
    fun addStoreMarker(lat: Double, d: Double, markBitmap: Bitmap? = null) {
        // Same pattern as addUserMarker, but it replaces storeMarker.
        val pointInfoBean = PointInfoBean()
        pointInfoBean.latitude = lat
        pointInfoBean.longitude = d
        pointInfoBean.defalutIcon = markBitmap
        pointInfoBean.address = "address"
        if (mBinding?.mapView?.isInit() == true) {
            storeMarker?.apply {
                mBinding?.mapView?.removeMarker(storeMarker)
            }
            storeMarker = mBinding?.mapView?.addMarker(pointInfoBean)
        }
    }

    /**
     * 骑手标记点
     */
    private fun addRiderMarker(lat: Double, d: Double, markBitmap: Bitmap? = null, roleType: Int = -1) {
        // roleType is only logged; the marker is stored in riderMarker whatever value is passed.
        Log.e("=addDelMarker=",roleType.toString())
        val pointInfoBean = PointInfoBean()
        pointInfoBean.latitude = lat
        pointInfoBean.longitude = d
        pointInfoBean.defalutIcon = markBitmap
        pointInfoBean.address = "address"
        if (mBinding?.mapView?.isInit() == true) {
            riderMarker?.apply {
                mBinding?.mapView?.removeMarker(riderMarker)
            }
            riderMarker = mBinding?.mapView?.addMarker(pointInfoBean)
        }
    }

    /**
     * 订单号为空时上报日志并返回true，远程配置为off时不做检测
     * @return
     */
    fun checkOrderOnIsEmpty(orderNo: String?, funName:String): Boolean {
        var getValue = FirebaseHelper.getInstance().getValue("checkOrderOnIsEmpty")
        if ("off" == getValue.asString()) {
            return false
        }
        if (!orderNo.isNullOrEmpty()) {
            return false
        }
        LKDataManager.postDebugLog("checkOrderOnIsEmpty","funName",funName)
        return true
    }

    /**
     * 初始化埋点相关数据
     */
    private fun initBuryingPoint() {
        // A value set by the caller wins. An empty one falls back to BusinessGlobal, and an empty
        // source then falls back to "other".
        if (mStandardcollectionSource.isEmpty()) {
            mStandardcollectionSource = BusinessGlobal.standardcollectionSource
            if (mStandardcollectionSource.isEmpty()) {
                mStandardcollectionSource = "other"
            }
        }

        if (mStandardcollectionAssociatedid.isEmpty()) {
            mStandardcollectionAssociatedid = BusinessGlobal.standardcollectionAssociatedid
            if (mStandardcollectionAssociatedid.isEmpty()) {
                mStandardcollectionAssociatedid = ""
            }
        }

        // Cleared on every call, so any value set by the caller does not reach the adapter.
        mTraceEventData = ""
    }

    /**
     * 在Mapbox地图上绘制轨迹，points括号内为逗号分隔的“经度 纬度”点
     * @param lat 起点纬度
     * @param lon 起点经度
     * @param points 轨迹点
     */
    private fun drawPolyLine(mapboxMap: MapboxMap?, lat: Double, lon: Double, points: String?) {
        // For "(104.9 11.5, 104.91 11.56)", the split gives "104.9 11.5" and " 104.91 11.56". The
        // second starts with a space, so xy[0] is empty and latitude and longitude are read from
        // xy[2] and xy[1]. A string with no ")" makes substring throw.
        if (!points.isNullOrEmpty()) {
            // 取出括号中间内容
            val trimmed = points.substring(points.indexOf("(") + 1, points.indexOf(")"))
            // 分割成每个点
            val pointList = trimmed.split(",")

            val polylineOptions = PolylineOptions()
            polylineOptions.color(ContextCompat.getColor(requireContext(), R.color.color_FF1EABFF)) // 轨迹颜色
            polylineOptions.width(4.0f) // 轨迹线条宽度
            // The rider position is added first, so the line starts at the rider marker.
            polylineOptions.add(LatLng(lat, lon))
            for (point in pointList) {
                // 取出点坐标
                val xy = point.split(" ")
                if (xy[0].isEmpty()) {
                    polylineOptions.add(LatLng(xy[2].toDouble(), xy[1].toDouble()))
                } else {
                    polylineOptions.add(LatLng(xy[1].toDouble(), xy[0].toDouble()))
                }
            }
            // The added line is kept in mapboxPolyLineList so the next draw or clear can remove
            // it.
            mapboxMap?.run {
                addPolyline(polylineOptions)?.apply {
                    mapboxPolyLineList.add(this)
                }
            }
        }
    }

    /**
     * 在Google地图上绘制轨迹
     */
    private fun drawPolyLineOnMap(map: GoogleMap?, points: String?) {
        if (!points.isNullOrEmpty()) {
            // Decodes Google's encoded polyline format into a LatLng list, which is drawn 8 px
            // wide in the same colour that the Mapbox route uses.
            val latLngList = PolyUtil.decode(points)
            val options = createPolylineOption(latLngList)
            map?.run {
                addPolyline(options)?.apply {
                    googlePolyLineList.add(this)
                }
            }
        }
    }

    private fun createPolylineOption(
        pointList: List<com.google.android.gms.maps.model.LatLng>,
        colorRes: Int = R.color.color_FF1EABFF
    ): com.google.android.gms.maps.model.PolylineOptions {
        return com.google.android.gms.maps.model.PolylineOptions().addAll(pointList).width(8f)
            .color(ContextCompat.getColor(requireContext(), colorRes))
    }

}
