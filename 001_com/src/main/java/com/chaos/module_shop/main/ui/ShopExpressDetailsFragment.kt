/*
 * Shows a shipment's tracking details in a bottom sheet over an optional map. initData asks the
 * view model for the trace list of orderId, and the trace observer fills the header from the first
 * express order. For carrier code "yumnow" it then requests rider details, and the rider observer
 * decides whether the map is shown; any other carrier goes straight to showData without a map.
 * showData fills the event list and sizes the sheet, and with the map it calls addMarkerToMap.
 * That method reads deliverDetail, stores two distances for setMapZoom and places the merchant,
 * rider and destination markers.
 */
package com.chaos.module_shop.main.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.PointMarker
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.obj2Double
import com.chaos.module_shop.common.utils.StringUtils
import com.chaos.module_shop.databinding.ShopOrderexpressDetailFragmentBinding
import com.chaos.module_shop.main.adapter.ExpressDetailAdapter
import com.chaos.module_shop.main.model.DeliveryDetailResponse
import com.chaos.module_shop.main.model.ExpressEvents
import com.chaos.module_shop.main.model.ExpressTraceListBean
import com.chaos.module_shop.main.model.MapLifeCycle
import com.chaos.module_shop.main.viewmodel.ShopExpressDetailsModel
import com.chaos.lib_common.utils.ScreenUtils
import com.fenmemex.map.PointInfoBean
import com.google.android.material.bottomsheet.BottomSheetBehavior

import im.manager.UserManager

/**
 * mBinding is read null-safely throughout, so view updates are silently skipped whenever the
 * binding is null.
 */
class ShopExpressDetailsFragment :
    BaseMvvmFragment<ShopOrderexpressDetailFragmentBinding, ShopExpressDetailsModel>() {

    @JvmField
    var orderId = ""

    lateinit var expressTraceListBean: ExpressTraceListBean
    lateinit var expressDetailAdapter: ExpressDetailAdapter
    var deliverDetail: DeliveryDetailResponse? = null
    /**
     * Both distances are measured from the end point, to the start point and to the rider's
     * current point, using FuncUtils.algorithm; 0.0 means not computed, and setMapZoom treats it
     * as absent.
     */
    var mDisanceUserToMerchant = 0.0
    var mDisanceUserToRider = 0.0
    lateinit var behavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Handle returned by addMarker for the rider, kept so the previous rider marker can be removed
     * before a new one is added.
     */
    var riderMarker: Any? = null
    /**
     * Set from the first express order; it is copied on tap and passed to getRiderDetail.
     */
    var trackingNo = ""

    companion object {
        /**
         * Role tags passed as roleType when the merchant and rider markers are added.
         */
        var roleTypeMine = 161 //标识订单角色 本人
        var roleTypeMerchant = 162 //标识订单角色商家
        var roleTypeRider = 163 //标识订单角色 骑手
    }


    /**
     * The rider distance wins: when it is nonzero it sets the zoom, otherwise the merchant
     * distance is used if nonzero. Values are truncated to Int, e.g. 2.7 becomes 2. Nothing
     * happens without a native map or before the map is initialised.
     */
    fun setMapZoom() {
        if (!FuncUtils.hasNativeMap(mActivity)) {
            return
        }
        when {
            mDisanceUserToRider == 0.0 -> if (mDisanceUserToMerchant != 0.0 && mBinding?.expressMapView?.isInit() == true && mBinding?.expressMapView?.isInit() == true) {
                mBinding?.expressMapView?.setZoom(mDisanceUserToMerchant.toInt())
            }
            else -> if (mBinding?.expressMapView?.isInit() == true && mBinding?.expressMapView?.isInit() == true) {
                mBinding?.expressMapView?.setZoom(mDisanceUserToRider.toInt())
            }
        }
    }

    override fun initViewObservable() {
        // Only the first entry of expressOrder is read for carrier, tracking number, time and
        // events. An empty list is skipped.
        mViewModel.expressTraceList?.observe(this, Observer {
            // Only a null payload is skipped; the cast to a nullable type lets null through.
            val data = it?.data as ExpressTraceListBean?
            if (data != null) {
                expressTraceListBean = data
                if (!expressTraceListBean.expressOrder.isNullOrEmpty()) {
                    trackingNo =
                        expressTraceListBean.expressOrder?.get(0)?.trackingNo.toString() //物流单号
                    mBinding?.run {
                        tvDeliveryCorp.text =
                            expressTraceListBean.expressOrder?.get(0)?.deliveryCorp //物流公司
                        tvTrackingNo.text = trackingNo
                        tvTrackingNo.setOnClickListener {
                            if (!trackingNo.isNullOrEmpty()) {
                                copyTxt(trackingNo, "trackingNo")
                            }
                        }
                        // createdDate must be non-null here, since the !! throws otherwise.
                        tvTrackingTime.text = StringUtils.getDateToString(expressTraceListBean.expressOrder?.get(0)?.createdDate!!)//时间
                        // "yumnow" defers showing the content until rider details arrive; any
                        // other code clears the loading state and shows the events with the map
                        // hidden.
                        when (expressTraceListBean.expressOrder?.get(0)?.deliveryCorpCode) {
                            "yumnow" -> trackingNo?.run { mViewModel.getRiderDetail(this) }
                            else -> {
                                clearStatus()
                                mBinding?.expressCoordinatorLayout?.visibility = View.VISIBLE
                                showData(
                                    false,
                                    expressTraceListBean?.expressOrder?.get(0)?.events
                                )
                            }
                        }

                    }
                }
            }
        })
        // The loading state is cleared and the content is shown even for a null response, but the
        // views and list are filled only for a non-null one.
        mViewModel.riderDetailLiveData?.observe(this, Observer { response ->
            clearStatus()
            mBinding?.expressCoordinatorLayout?.visibility = View.VISIBLE
            val riderDetailResponse = response.data as DeliveryDetailResponse?
            deliverDetail = riderDetailResponse
            if (riderDetailResponse != null) {
                mBinding?.tvRiderName?.text = riderDetailResponse?.riderName
                if (!riderDetailResponse.riderOperatorNo.isNullOrEmpty()) {
                    mBinding?.tvTakePhone?.setOnClickListener {
                        riderDetailResponse.riderPhone?.let { it1 -> takeCall(it1) }
                    }
                }
                // Only deliveryStatus "1" turns the map on; "0", "2", "3" and any other value give
                // false. The panel visibility set in these branches is then overwritten by the
                // riderId check below.
                val hasEvent = when (riderDetailResponse.deliveryStatus) {
                    "0" -> {
                        mBinding?.layoutRiderInfo?.visibility = View.GONE
                        false
                    }
                    "1" -> {
                        mBinding?.layoutRiderInfo?.visibility = View.VISIBLE
                        true
                    }
                    "2" -> {
                        mBinding?.layoutRiderInfo?.visibility = View.VISIBLE
                        false
                    }
                    "3" -> {
                        if (riderDetailResponse.riderId.isNullOrEmpty()) {
                            mBinding?.layoutRiderInfo?.visibility = View.GONE
                        }
                        false
                    }
                    else -> false
                }
                // The final rider panel visibility depends only on riderId: a non-empty id shows
                // it.
                if (!riderDetailResponse.riderId.isNullOrEmpty()) {
                    mBinding?.layoutRiderInfo?.visibility = View.VISIBLE
                } else {
                    mBinding?.layoutRiderInfo?.visibility = View.GONE
                }
                mBinding?.tvOrderStatus?.text =
                    getString(R.string.order_status_title, riderDetailResponse.deliveryStatusMsg)
                // The events come from the first express order of the earlier trace response, held
                // in expressTraceListBean.
                showData(
                    hasEvent,
                    expressTraceListBean?.expressOrder?.get(0)?.events
                )
            }

        })
        // Errors clear the loading state and show the message in a dialog whose two callbacks do
        // nothing.
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })

    }

    override fun onBindLayout() = R.layout.shop_orderexpress_detail_fragment

    override fun enableLazy() = false

    /**
     * behavior and the adapter are created here; showData uses both, and a lateinit read before
     * this point would throw.
     */
    override fun initView() {
        setTitle(getString(R.string.waybill_details))
        (activity as BaseActivity).changeStatusColor()
        mBinding?.run {
            behavior = BottomSheetBehavior.from(nestedScrollView)
            detailRecycle.layoutManager = LinearLayoutManager(context)
            expressDetailAdapter = ExpressDetailAdapter()
            expressDetailAdapter.bindToRecyclerView(detailRecycle)
        }
    }

    override fun initData() {
        // This is the only request made at start; rider details follow from the trace observer,
        // and the refresh button repeats this call.
        mViewModel.getExpressTraceList(orderId)
    }

    /**
     * A null or empty list shows tvNullData and leaves the adapter's current data as it is.
     * Heights are read at call time, so they are 0 if layout has not happened yet. Each pixel
     * height is turned into dp and back into px, so the peek height stays close to the original
     * pixel count.
     */
    private fun showData(showMap: Boolean = false, dataList: List<ExpressEvents>?) {
        if (!dataList.isNullOrEmpty()) {
            expressDetailAdapter.setNewData(dataList)
        } else {
            mBinding?.tvNullData?.visibility = View.VISIBLE
        }
        mBinding?.run {
            when (showMap) {
                // Without the map the peek height is the whole coordinator height and the sheet is
                // forced to expanded.
                false -> {
                    layoutMap.visibility = View.GONE
                    context?.let { ctx ->
                        behavior.peekHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ScreenUtils.px2dp(
                                ctx,
                                expressCoordinatorLayout.height.toFloat()
                            ).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    }
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                else -> {
                    // With the map the peek height is the coordinator height minus the map height,
                    // e.g. 1600 px minus 900 px gives about 700 px; the sheet state is left
                    // unchanged.
                    layoutMap.visibility = View.VISIBLE
                    context?.let { ctx ->
                        behavior.peekHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ScreenUtils.px2dp(
                                ctx,
                                (expressCoordinatorLayout.height - layoutMap.height).toFloat()
                            ).toFloat(),
                            resources.displayMetrics
                        ).toInt()
                    }
                    addMarkerToMap()
                    // Refresh reruns the whole chain (trace list, then rider details, then
                    // markers), which redraws the map.
                    ivRefresh.setOnClickListener {
                        showLoadingView("")
                        mViewModel.getExpressTraceList(orderId)
                    }

                }
            }
        }
    }

    /**
     * All markers are cleared first, so each call rebuilds the map from deliverDetail.
     */
    private fun addMarkerToMap() {
        mBinding?.expressMapView?.removeAllMarker()
        val startLatitude = deliverDetail?.startLatitude
        val startLongitude = deliverDetail?.startLongitude
        val endLatitude = deliverDetail?.endLatitude
        val endLongitude = deliverDetail?.endLongitude
        val currentLatitude = deliverDetail?.currentLatitude
        val currentLongitude = deliverDetail?.currentLongitude
        // The rider marker and the centring on the rider need both current coordinates.
        val hasRiderPos = currentLatitude != null && currentLongitude != null
        // The rider distance is recomputed only when currentLatitude is present; otherwise the
        // previous value is kept.
        if (currentLatitude != null) {
            mDisanceUserToRider = FuncUtils.algorithm(
                obj2Double(endLongitude),
                obj2Double(endLatitude),
                obj2Double(currentLongitude),
                obj2Double(currentLatitude)
            )
        }
        if (startLatitude != null && startLongitude != null) {
            mDisanceUserToMerchant = FuncUtils.algorithm(
                obj2Double(endLongitude),
                obj2Double(endLatitude),
                obj2Double(startLongitude),
                obj2Double(startLatitude)
            )
        }
        // The zoom is applied once both distances have been updated.
        setMapZoom()
        mBinding?.expressMapView?.run {
            // context!! throws if the fragment is detached at this point.
            var pointView = PointMarker(this@ShopExpressDetailsFragment.context!!)
            pointView.defaultType = PointMarker.MerchantType
            pointView.setMarkerIv()
            this@ShopExpressDetailsFragment.addDelMarker(
                obj2Double(startLatitude),
                obj2Double(startLongitude),
                pointView.getBitmpFromView(),
                roleType = ShopExpressDetailsFragment.roleTypeMerchant
            )
            pointView = PointMarker(this@ShopExpressDetailsFragment.context!!)
            pointView.defaultType = PointMarker.RiderType
            pointView.setMarkerIv()
            if (hasRiderPos) {
                this@ShopExpressDetailsFragment.addDelMarkerRider(
                    obj2Double(currentLatitude),
                    obj2Double(currentLongitude),
                    pointView.getBitmpFromView(),
                    roleType = ShopExpressDetailsFragment.roleTypeRider
                )
            }
            when {
                // The destination marker and the delayed centring happen only while the lifecycle
                // in scope is at least STARTED and the map is initialised.
                lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> {
                    if (this.isInit()) {
                        // After 500 ms it checks again for RESUMED and an initialised map, since
                        // the screen may have been left in between. It then centres on the rider
                        // if the rider's position is known, otherwise on the end point.
                        postDelayed({
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && this.isInit()) {
                                moveMap(
                                    obj2Double(if (hasRiderPos) currentLatitude else endLatitude),
                                    obj2Double(if (hasRiderPos) currentLongitude else endLongitude),
                                    false
                                )
                            }
                        }, 500)


                        // The destination marker uses the MyLocationType icon and gets the default
                        // roleType of -1.
                        pointView = PointMarker(this@ShopExpressDetailsFragment.context!!)
                        pointView.defaultType = PointMarker.MyLocationType
                        pointView.setMarkerIv()
                        this@ShopExpressDetailsFragment.addDelMarker(
                            obj2Double(endLatitude),
                            obj2Double(endLongitude),
                            pointView.getBitmpFromView()
                        )
                    }
                }
            }

        }
    }

    /**
     * The map needs the saved state once the view exists. MapLifeCycle then forwards the view's
     * lifecycle events to the map view. Both are skipped when no native map is available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (FuncUtils.hasNativeMap(mActivity)) {
            mBinding?.expressMapView?.initMap(savedInstanceState)
            viewLifecycleOwner.lifecycle.addObserver(MapLifeCycle(mBinding?.expressMapView!!))
        }
    }

    /**
     * The address is a fixed placeholder text. When the map is not initialised, the marker is
     * dropped rather than queued.
     */
    private fun addDelMarker(
        lat: Double,
        d: Double,
        markBitmap: Bitmap? = null,
        roleType: Int = -1
    ) {
        val pointInfo = PointInfoBean()
        pointInfo.setLatitude(lat)
        pointInfo.setLongitude(d)
        pointInfo.setDefalutIcon(markBitmap)
        pointInfo.setAddress("address")
        if (mBinding?.expressMapView?.isInit() == true) {
            mBinding?.expressMapView?.addMarker(pointInfo)
        }
    }

    /**
     * The previous rider marker is removed before the new handle is stored, so at most one rider
     * marker is tracked. When the map is not initialised, riderMarker keeps its old value.
     */
    private fun addDelMarkerRider(
        lat: Double,
        d: Double,
        markBitmap: Bitmap? = null,
        roleType: Int = -1
    ) {
        val pointInfo = PointInfoBean()
        pointInfo.setLatitude(lat)
        pointInfo.setLongitude(d)
        pointInfo.setDefalutIcon(markBitmap)
        pointInfo.setAddress("address")
        if (mBinding?.expressMapView?.isInit() == true) {
            riderMarker?.run {
                mBinding?.expressMapView?.removeMarker(this)
            }
            riderMarker = mBinding?.expressMapView?.addMarker(pointInfo)
        }
    }

    /**
     * 复制指定文字到剪切板
     *
     * @param txt 要复制的文字
     * @param label 剪贴板标签
     */
    private fun copyTxt(txt: String, label: String) {
        // Posting to the main looper runs the clipboard write and the toast on the UI thread. If
        // context is null by then, the cast to ClipboardManager throws.
        Handler(Looper.getMainLooper()).post {
            (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).run {
                val mClipData = ClipData.newPlainText(label, txt)
                // 将ClipData内容放到系统剪贴板里
                this.setPrimaryClip(mClipData)
                ToastUtil.showToast(
                    ToastUtil.LEVEL_I,
                    com.chaos.module_common_business.R.string.share_copy_success
                )
            }
        }
    }

    /*
    *IM
     */
    private fun goToIM(phone: String, operatorNo: String, trackingNum: String) {
        // The tracking number is formatted into the prepared message, the rider user type goes in
        // as operatorType, and the finished route text is handed to RouteUtil.getValidRoute.
        context?.apply {
            val role = UserManager.USER_TYPE_RIDER
            val prepareSendTxt = String.format(getString(com.chaos.module_common_business.R.string.rider_im_prepare_send), trackingNum)
            val routeURL =
                "SuperApp://SuperApp/im?operatorNo=$operatorNo&operatorType=$role&phoneNo=$phone&prepareSendTxt= $prepareSendTxt"
            RouteUtil.getValidRoute(routeURL)
        }
    }

    /*
    *拨打电话
     */
    private fun takeCall(phoneNum: String) {
        // The number is filtered first, then the user confirms in a dialog. ACTION_DIAL then
        // opens the dialer with the number; it needs no permission.
        val pNum = PhoneUtils.callNumFilter(phoneNum)
        // Only the confirm button starts the dialer; cancel does nothing.
        getCommonConfirmDialog(
            mActivity,
            "",
            "${getString(R.string.call)}:$pNum",
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$pNum"))
                startActivity(intent)
            },
            {},
            false
        ).show()
    }
}
