/*
 * Shows one merchant's location on a map, with its name and address in the header and buttons to
 * go back, call the merchant, open navigation, jump to the device position or redraw the store
 * pin. The router injector fills the merchant detail and display options. initMap, called from
 * onViewCreated, makes the map's init callback run initLocation. initLocation builds the store pin
 * from an inflated layout and hands it to addDelMarker. The locate button and initLocation both
 * replace the shared pointInfoBean before calling addDelMarker, which clears the map first, so the
 * store pin and the current-position pin take turns as the single marker.
 */
package com.chaos.module_groupon.merchant.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ImageUtil
import com.chaos.lib_common.utils.MapLifeCycle
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getLocation
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.moveMap
import com.chaos.module_groupon.common.utils.showCallPopView
import com.chaos.module_groupon.common.utils.showNavigationPopView
import com.chaos.module_groupon.databinding.StoreMapFragmentBinding
import com.chaos.module_groupon.home.viewmodel.GroupMainActivityViewModel
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.fenmemex.map.BaseMapView
import com.fenmemex.map.MapInterface
import com.fenmemex.map.PointInfoBean
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean
import com.jakewharton.rxbinding3.view.clicks
import com.youth.banner.util.LogUtils

class StoreMapFragment : BaseMvvmFragment<StoreMapFragmentBinding, GroupMainActivityViewModel>() {

    /**
     * Filled from the "data" argument. initView reads it without an isInitialized check, so the
     * argument must be present before the view is set up, or the lateinit access throws.
     */
    @Autowired(name = "data")
    lateinit var mMerchantInfo: GroupMerchantDetail

    @JvmField
    @Autowired(name = "BusinessType")
    var businessType: Int = 209

    @JvmField
    @Autowired(name = "mapStyle")
    var mStyle: Int = 209

    @JvmField
    @Autowired(name = "buttonTitle")
    var mButtonTitle: String? = ""
    /**
     * Last device position from the locate button; it stays 0.0 until the first successful fix.
     */
    private var centerLat = 0.0
    private var centerLont = 0.0
    var mapView: BaseMapView? = null
    var mark: Any? = null
    /**
     * The marker last handed to the map. It is replaced with a new object, never edited in place,
     * before each addDelMarker call.
     */
    var pointInfoBean: PointInfoBean = PointInfoBean()

    override fun onBindLayout(): Int {
        return R.layout.store_map_fragment
    }

    /**
     * The saved state is passed on to the map view's own initMap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap(savedInstanceState)
    }

    override fun initData() {

    }

    override fun initView() {
        // The injector stores 0 when "mapStyle" is absent, because Bundle.getInt defaults to 0, so
        // that case falls back to 209.
        if (mStyle == 0) {
            mStyle = 209
        }
        // A missing title arrives as null from the injector, and it is then replaced by the
        // confirm string.
        if (mButtonTitle.isNullOrEmpty()) {
            mButtonTitle = resources.getString(R.string.confirm)
        }
        clearStatus()
        mBinding?.run {
            addressTv.text = mMerchantInfo.address
            merchantName.text = getName(mActivity as Context, mMerchantInfo.storeName)
        }
    }

    override fun initViewObservable() {

    }

    override fun onReload(v: View) {
        this.hideSoftInput()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            backImg.clicks()
                .subscribe {
                    this@StoreMapFragment.pop()
                }
            callLayout.clicks()
                .subscribe {
                    // Only a non-empty businessPhone opens the call popup, as a one-item list;
                    // otherwise the tap does nothing.
                    if (this@StoreMapFragment::mMerchantInfo.isInitialized) {
                        if (!this@StoreMapFragment.mMerchantInfo.businessPhone.isNullOrEmpty()) {
                            val phoneList = ArrayList<String>()
                            phoneList.add(mMerchantInfo.businessPhone!!)
                            getString(R.string.group_location_call_title).run {
                                showCallPopView(
                                    this@StoreMapFragment,
                                    this,
                                    phoneList
                                )
                            }
                        }
                    }
                }
            naviLayout.clicks()
                .subscribe {
                    // The store coordinates are turned into doubles with obj2Double, then passed
                    // to the navigation popup as strings along with the store name from getName.
                    if (this@StoreMapFragment::mMerchantInfo.isInitialized) {
                        val latY =
                            this@StoreMapFragment.mMerchantInfo.geoPointDTO?.lat?.obj2Double()!!
                        val lonX =
                            this@StoreMapFragment.mMerchantInfo.geoPointDTO?.lon?.obj2Double()!!
                        //去导航
                        val storeName = getName(
                            mActivity as Context,
                            this@StoreMapFragment.mMerchantInfo.storeName
                        )
                        showNavigationPopView(
                            this@StoreMapFragment,
                            latY.toString(),
                            lonX.toString(),
                            storeName
                        )
                    }
                }
            mView?.findViewById<TextView>(R.id.to_current)?.run {
                //回到当前位置
                this.clicks()
                    .subscribe {
                        // Asks for one location fix, requesting permission if needed.
                        this@StoreMapFragment.getLocation(
                            needPermission = true,
                            singleUpdate = true,
                            callback = object : LocationInterface.ILocationResult {
                                override fun onSuccess(p0: LocationBean?) {
                                    centerLat = p0?.latitude!!
                                    centerLont = p0.longitude!!
                                    // Nothing happens unless the bound map reports it is
                                    // initialised.
                                    if (mBinding?.mapView?.isInit() == true) {
                                        // A zero coordinate skips the camera move, but the pin is
                                        // still placed. For example, a fix of 11.55, 0.0 leaves
                                        // the camera where it is and drops the pin at 11.55, 0.0.
                                        if (centerLat != 0.0 && centerLont != 0.0) {
                                            mapView?.let {
                                                this@StoreMapFragment.moveMap(
                                                    it,
                                                    centerLat,
                                                    centerLont
                                                )
                                            }
                                        }
                                        pointInfoBean = PointInfoBean()

                                        pointInfoBean.latitude = centerLat
                                        pointInfoBean.longitude = centerLont
                                        val popuView =
                                            LayoutInflater.from(mActivity as Context).inflate(
                                                R.layout.item_map_point_with_description,
                                                null
                                            )
                                        popuView.findViewById<ImageView>(R.id.icon)
                                            .setImageResource(R.mipmap.ic_group_position)
                                        popuView.findViewById<TextView>(R.id.des_tv).text =
                                            getString(R.string.group_crrent_position)
                                        // The inflated pin layout is never attached to the screen;
                                        // ImageUtil.getViewBitmap turns it into the marker icon.
                                        pointInfoBean.defalutIcon = ImageUtil.getViewBitmap(popuView)
                                        pointInfoBean.address =
                                            getString(R.string.group_crrent_position)
                                        // This swaps the store pin for the current-position pin,
                                        // because addDelMarker removes every marker first.
                                        addDelMarker()
                                    }
                                }

                                // A failed fix is only logged; the camera and marker stay as they
                                // were.
                                override fun onFail(p0: Int, p1: String?) {
                                    LogUtils.e(p1)
                                }
                            })
                    }
            }

            //重新加载数据
            mView?.findViewById<TextView>(R.id.refresh_tv)?.run {
                this.clicks()
                    .subscribe {
                        // Brings back the store pin and recenters on the store, undoing a jump to
                        // the current position.
                        initLocation()
                    }
            }

        }
    }


    /**
     * Sets up the map and registers MapLifeCycle as an observer on this fragment's lifecycle. The
     * store pin is first drawn from the map's init callback, so it appears only once the map
     * reports it is ready.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mapView = mView?.findViewById<BaseMapView>(R.id.map_view)
        mapView?.initMap(savedInstanceState)
        lifecycle.addObserver(MapLifeCycle(mapView!!))
        mapView?.let {
            it.setInitListener {
                initLocation()
            }
        }
        mapView?.let {
            it.setOnMapClickListener {
                this.hideSoftInput()
            }
        }
        mapView?.setMoveListener(object : BaseMapView.MoveListener {
            override fun moveStart(reason: Int) {
            }

            // Runs each time the camera stops moving. It returns early when the binding is gone or
            // the center has fewer than two values. A zero latitude or longitude is reported under
            // "errorlatlng" with both values joined in "msg", for example "0.0,104.9".
            override fun moveIdle() {
                this@StoreMapFragment.hideSoftInput()
                if (mBinding == null) return
                val mapCenterLatLng = mapView?.mapCenterLatLng
                //异常的经纬度信息，建埋点进行统计
                if (mapCenterLatLng!!.size <= 1) {
                    return
                }
                if (mapCenterLatLng[0] == 0.0 || mapCenterLatLng[1] == 0.0) {
                    StatisticsUtils.onClickAction(
                        activity as Context,
                        "errorlatlng",
                        "selectMap",
                        StatisticsUtils.getStaticParams("msg", "${mapCenterLatLng[0]},${mapCenterLatLng[1]}")
                    )
                }
            }
        }
        )
    }

    /**
     * Does nothing unless the merchant detail has been injected and the bound map reports it is
     * initialised.
     */
    private fun initLocation() {
        if (this::mMerchantInfo.isInitialized) {
            mBinding?.run {
                if (this.mapView.isInit()) {
                    val latY = mMerchantInfo.geoPointDTO?.lat?.obj2Double()!!
                    val lonX = mMerchantInfo.geoPointDTO?.lon?.obj2Double()!!
                    pointInfoBean = PointInfoBean()
                    pointInfoBean.latitude = latY
                    pointInfoBean.longitude = lonX
                    val popuView =
                        LayoutInflater.from(mActivity as Context).inflate(
                            R.layout.item_map_point_with_description,
                            null
                        )
                    popuView.findViewById<ImageView>(R.id.icon)
                        .setImageResource(R.mipmap.ic_anchor)
                    popuView.findViewById<TextView>(R.id.des_tv).text = getName(
                        mActivity as Context,
                        mMerchantInfo.storeName
                    )
                    pointInfoBean.defalutIcon = ImageUtil.getViewBitmap(popuView)
                    pointInfoBean.address = mMerchantInfo.address
                    // The marker is placed before the camera moves. If the fragment is below
                    // STARTED, addDelMarker drops the marker, but the move still happens.
                    addDelMarker()
                    this@StoreMapFragment.moveMap(
                        mapView = this@StoreMapFragment.mapView,
                        lat = latY,
                        lont = lonX
                    )
                }
            }
        }
    }

    /**
     * Clears every marker and adds pointInfoBean, but only when the lifecycle is at least STARTED.
     * A call made earlier is dropped rather than queued, so the pin shows only after a later call.
     */
    fun addDelMarker() {
        lifecycle.run {
            if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                mapView?.removeAllMarker()
                mapView?.addMarker(pointInfoBean)
            }
        }
    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the keyboard and clears the status view whenever the fragment stops being visible.
        this.hideSoftInput()
        clearStatus()
    }

    override fun onPause() {
        // The map is told about pause before super.onPause and about destroy before
        // super.onDestroy, while low memory is passed on after super.onLowMemory.
        mapView?.activityStatus(MapInterface.ActivityStatus.ONPAUSE)
        super.onPause()
    }

    override fun onDestroy() {
        mapView?.activityStatus(MapInterface.ActivityStatus.ONDESTROY)
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.activityStatus(MapInterface.ActivityStatus.ONLOWMEMORY)
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onBindViewModel(): Class<GroupMainActivityViewModel> {
        return GroupMainActivityViewModel::class.java
    }
}
