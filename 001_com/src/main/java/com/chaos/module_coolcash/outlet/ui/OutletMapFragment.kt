/*
 * Shows outlets on a map around the camera centre and lets the user search places to move the map.
 * Each time the map settles, moveIdle removes every marker held in markerMap and asks
 * OutletMapViewModel for outlets within distance of the centre. The outlet-list LiveData then
 * feeds updateMarkerList, which adds one marker per merchantNo. Tapping a marker moves the
 * highlight from the previous outlet to the new one and opens the info panel, whose navigation
 * button hands the coordinates to an external map app; tapping empty map removes the highlight.
 * Typing in the keyword box runs a debounced place search, picking a result moves the map there,
 * and the user's own position is a separate marker whose handle is kept in myLocationMarket.
 */
package com.chaos.module_coolcash.outlet.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.bean.Location
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.MapLifeCycle
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.SearchAddressSkeleton
import com.chaos.module_coolcash.databinding.FragmentOutletMapBinding
import com.chaos.module_coolcash.outlet.adapter.AddressSearchAdapter
import com.chaos.module_coolcash.outlet.model.OutletBean
import com.chaos.module_coolcash.outlet.viewmodel.OutletMapViewModel
import com.fenmemex.map.BaseMapView
import com.fenmemex.map.MapConfig
import com.fenmemex.map.PointInfoBean
import com.google.android.gms.maps.model.LatLng
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean
import com.jakewharton.rxbinding3.widget.textChanges
import com.kingja.loadsir.callback.Callback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.youth.banner.util.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

@NBSInstrumented
class OutletMapFragment : BaseMvvmFragment<FragmentOutletMapBinding, OutletMapViewModel>() {

    /**
     * Filled from the "notice_txt" route argument by the generated injector; initView shows it in
     * the notice bar when non-empty and hides the bar otherwise.
     */
    @JvmField
    var noticeTxt: String? = null

    var mapView: BaseMapView? = null
    /**
     * Sent as a string, unchanged, with every outlet query made from moveIdle.
     */
    val distance: String = "2" // 半径
    /**
     * Handle returned by addMarker for the user's position marker, kept so the my-location button
     * can remove it before adding a fresh one.
     */
    var myLocationMarket: Any? = null
    var mAddressSearchAdapter: AddressSearchAdapter? = null// 地址搜索列表适配器
    /**
     * Maps merchantNo to the marker handle from addMarker; used to swap icons on selection and to
     * remove all outlet markers before each reload.
     */
    private val markerMap: MutableMap<String, Any> = HashMap()
    /**
     * Point of the highlighted outlet; its tag is the OutletBean whose merchantNo finds the marker
     * to set back to the plain icon.
     */
    var selectedPoint: PointInfoBean? = null

    //记录上一次的地址数据
    var selectAddressShort: String = ""
    var selectPlaceId: String = ""

    private var mSelectCity: SearchCityBean = SearchCityBean()

    /**
     * Keyword of the newest search request; search drops results that arrive for any other
     * keyword.
     */
    var lastSearchKey = ""

    /**
     * Debounced keyword subscription; disposed before re-subscribing and again in onDestroyView.
     */
    private var searchDisposable: Disposable? = null

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        mapView = mView.findViewById(R.id.mapView)
        // initMap receives the saved state, and the MapLifeCycle observer added next forwards this
        // fragment's lifecycle to the map view.
        mapView?.initMap(savedInstanceState)
        lifecycle.addObserver(MapLifeCycle(mapView!!))
        // Once the map is ready, the centre icon's bottom margin is set to the icon's own height,
        // less the my_location bitmap height under Mapbox. For example, with an icon 96 px high
        // and a 40 px bitmap, the margin is 56 px on Mapbox and 96 px otherwise.
        mapView?.setInitListener {
            mBinding?.let {
                var offsetY = 0
                if (it.iconCenter != null) {
                    offsetY = it.iconCenter.height
                    if (MapConfig.getInstance().flavor == MapConfig.Flavor.MAPBOX) {
                        offsetY -= BitmapFactory.decodeResource(this.resources, R.mipmap.my_location).height
                    }
                    (mBinding?.iconCenter?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, offsetY)
                    mBinding?.iconCenter?.requestLayout()
                }
            }

        }
        mapView?.setMoveListener(object : BaseMapView.MoveListener {
            override fun moveStart(reason: Int) {
            }

            override fun moveIdle() {
                // getMapCenterLatLng is read as [latitude, longitude]. Every idle event hides the
                // info panel and drops all outlet markers before requesting outlets around the new
                // centre.
                val lat = mapView?.getMapCenterLatLng()?.get(0)
                val lnt = mapView?.getMapCenterLatLng()?.get(1)
                mBinding?.layoutNetworkInfo?.visibility = View.GONE
                if (markerMap.isNotEmpty()) {
                    for (key in markerMap.entries) {
                        mapView?.removeMarker(key.value)
                    }
                    markerMap.clear()
                }
                mViewModel.getCoolCashOutletList(lat.toString(), lnt.toString(), distance)
            }

        })
        // Only markers whose PointInfoBean tag is an OutletBean react to a tap; any other marker
        // is ignored.
        mapView?.setMarkerListener({ markerId ->
            markerId?.let {
                mapView?.getPointInfoBean(it).apply {
                    val nInfo = this?.tag
                    if (nInfo is OutletBean) {
                        // The previous selection goes back to the plain outlet icon first. If the
                        // markers were reloaded since, its merchantNo is no longer in markerMap
                        // and nothing changes.
                        selectedPoint?.let {
                               val last = it.tag
                                if(last is OutletBean){
                                    val lastMarker = markerMap[last.merchantNo]
                                    if(lastMarker != null){
                                        mapView?.updateMarker(lastMarker,
                                            BitmapFactory.decodeResource(
                                                this@OutletMapFragment.resources,
                                                R.mipmap.network_icon
                                            )
                                        )
                                    }
                                }
                        }
                        // The tapped marker is then highlighted, its details are shown, and its
                        // point is kept so a later tap or map click can undo the highlight.
                        val markID = markerMap[nInfo.merchantNo]
                        if (markID != null) {
                            mapView?.updateMarker(
                                markID,
                                BitmapFactory.decodeResource(
                                    this@OutletMapFragment.resources,
                                    R.mipmap.selected_network
                                )
                            )
                        }
                        updateNetworkInfo(nInfo)
                        selectedPoint = this
                    }
                }
            }
        }
            , true)
        // A tap on empty map hides the info panel and removes the highlight; selectedPoint is
        // cleared only when its marker is still in markerMap.
        mapView?.setOnMapClickListener {
            selectedPoint?.let {
                val info = it.tag
                if (info is OutletBean) {
                    val markID = markerMap[info.merchantNo]
                    if (markID != null) {
                        mapView?.updateMarker(
                            markID,
                            BitmapFactory.decodeResource(
                                this.resources,
                                R.mipmap.network_icon
                            )
                        )
                        selectedPoint = null
                    }
                }
            }
            if (mBinding?.layoutNetworkInfo?.visibility == View.VISIBLE)
                mBinding?.layoutNetworkInfo?.visibility = View.GONE
        }

    }

    /**
     * Returns the map's marker handle for a point tagged with the outlet. It returns null when the
     * fragment is below STARTED or mapView is null.
     */
    private fun addMarker(
        lat: Double,
        lon: Double,
        icon: Bitmap?,
        outletBean: OutletBean? = null
    ): Any? {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return mapView?.addMarker(PointInfoBean().apply {
                latitude = lat
                longitude = lon
                defalutIcon = icon
                address = (outletBean?.address) ?: ""
                tag = outletBean
            })
        } else return null
    }

    private fun updateMarkerList(results: List<OutletBean>) {
        results.let {
            it.forEach { nInfo ->
                if (nInfo.latitude.isNullOrEmpty() || nInfo.longitude.isNullOrEmpty()) {
                    return@forEach
                }
                val lat = nInfo.latitude?.toDouble() ?: 0.0
                val lon = nInfo.longitude?.toDouble() ?: 0.0
                val marketLocation = LatLng(lat, lon)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val pointInfo = PointInfoBean().apply {
                        latitude = lat
                        longitude = lon
                        defalutIcon =
                            BitmapFactory.decodeResource(this@OutletMapFragment.resources, R.mipmap.network_icon)
                        address = nInfo.address ?: ""
                        tag = nInfo
                    }
                    if (!nInfo.merchantNo.isNullOrEmpty()) {
                        // A duplicate merchantNo replaces the earlier marker, which is removed
                        // from the map first.
                        markerMap[nInfo.merchantNo!!]?.let { mapView?.removeMarker(it) }
                        val addID = mapView?.addMarker(pointInfo)!!
                        markerMap[nInfo.merchantNo!!] = addID
                    }

                }else{
                    return
                }
            }
        }

    }

    /**
     * Fills and shows the info panel. The navigation listener is replaced on each call, so it
     * always targets the outlet shown last.
     */
    private fun updateNetworkInfo(nInfo: OutletBean) {
        mBinding?.let {
            it.layoutNetworkInfo.visibility = View.VISIBLE
            it.merchantName.text = nInfo.merchantName
            it.serviceLabels.setLabels(nInfo.products)
            it.serviceLabels.setLabelBackgroundResource(R.drawable.shape_service_item)
            it.addressTv.text = nInfo.address
            it.navigationTv.setOnClickListener {
                // Without both coordinates the navigation button does nothing.
                if (nInfo.latitude.isNullOrEmpty() || nInfo.longitude.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                gotoMapApp(nInfo.latitude!!, nInfo.longitude!!, nInfo.address ?: "")
            }
        }
    }

    //意图跳转至地图应用
    private fun gotoMapApp(mLat: String, mLnt: String, mAdsTitle: String) {
        // For example, lat "11.5", lon "104.9" and title "A B" give
        // geo:11.5,104.9?q=11.5,104.9(A%20B), so the pin carries the encoded title as its label.
        val mUri = Uri.parse("geo:" + mLat + "," + mLnt + "?q=" + mLat + "," + mLnt + "(" + Uri.encode(mAdsTitle) + ")")
        val mIntent = Intent(Intent.ACTION_VIEW, mUri)
        // When no installed app handles the geo URI, an http maps URL with the same coordinates is
        // opened instead.
        if (mIntent.resolveActivity(mActivity.packageManager) == null) {
            val mIntent2 = Intent(Intent.ACTION_VIEW, mUri)
            mIntent2.action = Intent.ACTION_VIEW
            val mUri2 = Uri.parse("http://maps.google.com/maps?mrt=loc&q=$mLat,$mLnt")
            mIntent2.data = mUri2
            startActivity(mIntent2)
        } else
            startActivity(mIntent)
    }

    override fun onBindLayout(): Int = R.layout.fragment_outlet_map

    override fun initView() {
        mBinding?.rvAddress?.let { reBindStatusView(it) }
        clearStatus()
        setTitle(getString(R.string.coolcash_outlet))
        // The notice bar is visible only when a notice text was passed in.
        if (!noticeTxt.isNullOrEmpty()) {
            mBinding?.let {
                it.noticeLayout.visibility = View.VISIBLE
                it.noticeTv.text = noticeTxt
            }
        } else mBinding?.noticeLayout?.visibility = View.GONE
        mBinding?.rvAddress?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        mAddressSearchAdapter = AddressSearchAdapter().apply {
            bindToRecyclerView(mBinding?.rvAddress)
            // Picking a search result moves the map to it and hides the result panel.
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val address = adapter!!.data[position] as AddressBean
                //如果没有经纬度，
                var lat = address.latitude.obj2Double()
                var lnt = address.longitude.obj2Double()
                // A latitude or longitude that converts to 0.0 counts as missing. In that case the
                // place is resolved through getDetailByPlaceId first, with the loading view shown
                // until the callback arrives.
                if (lat == 0.0 || lnt == 0.0) {
                    showLoadingView()
                    LocationUtils.getDetailByPlaceId(mActivity, address.place_id, object :
                        LocationUtils.LocationCallBack {
                        override fun onSuc(bean: AddressBean) {
                            clearStatus()
                            selectAddressShort = bean.addressShort
                            selectPlaceId = address.place_id
                            lat = bean.latitude.obj2Double()
                            lnt = bean.longitude.obj2Double()
                            mBinding?.layoutAddress?.visibility = View.GONE
                            Utils.moveMap(this@OutletMapFragment, mapView, lat, lnt)

                        }

                        // On failure only the loading state is cleared; the panel stays open and
                        // the map does not move.
                        override fun onFail(msg: String?) {
                            clearStatus()
                            LogUtils.e("sam:" + msg)
                        }

                    }, this@OutletMapFragment, "BillPayment")
                } else {
                    mBinding?.layoutAddress?.visibility = View.GONE
                    Utils.moveMap(this@OutletMapFragment, mapView, lat, lnt)
                }
            }
        }
    }

    override fun onReload(v: View) {
        hideSoftInput()
    }

    override fun initData() {
        // At start the map moves to the device location and drops the user-position marker there.
        // If no location can be obtained, fixed fallback coordinates are used for both the camera
        // and the marker.
        Utils.getLocation(this@OutletMapFragment, true, true, object : LocationInterface.ILocationResult {
            override fun onSuccess(p0: LocationBean?) {
                p0?.let {
                    Utils.moveMap(this@OutletMapFragment, mapView, it.latitude, it.longitude)
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val pointInfo = PointInfoBean().apply {
                            latitude = it.latitude
                            longitude = it.longitude
                            defalutIcon = BitmapFactory.decodeResource(this@OutletMapFragment.resources, R.mipmap.my_location)
                            address = ""
                        }
                        myLocationMarket = mapView?.addMarker(pointInfo)
                    }
                }
            }

            override fun onFail(code: Int, msg: String?) {
                //无定位，默认定位到金边
                Utils.moveMap(this@OutletMapFragment, mapView, 11.568231, 104.909059)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val pointInfo = PointInfoBean().apply {
                        latitude = 11.568231
                        longitude = 104.909059
                        defalutIcon = BitmapFactory.decodeResource(this@OutletMapFragment.resources, R.mipmap.my_location)
                        address = ""
                    }
                    myLocationMarket = mapView?.addMarker(pointInfo)
                }
            }
        })
    }

    override fun initViewObservable() {
        // it.data is cast with as?, so a payload that is not a List adds no markers; clearStatus
        // runs either way.
        mViewModel.getOutletListLiveData?.observe(this, Observer {
            clearStatus()
            val results = it.data as? List<OutletBean>
            results?.let {
                updateMarkerList(results)
            }
        })
        // Any error message from the view model is shown in a one-button confirm dialog.
        mViewModel.errorLiveData?.observe(this, Observer {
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

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            clear.setOnClickListener {
                etKeyword.setText("")
            }

            etKeyword.setOnClickListener {
                // Tapping a non-empty keyword box reopens the result panel that an earlier
                // selection hid.
                if (etKeyword.text.isNullOrEmpty())
                    return@setOnClickListener
                layoutAddress?.visibility = View.VISIBLE
                clear.visibility = View.VISIBLE
            }

            // Disposing first means a repeated initListener call does not leave two subscriptions
            // on the same box.
            searchDisposable?.dispose()
            // textChanges emits the current text on subscribe and on every edit. debounce passes a
            // value on only after 1000 ms without another one: typing "caf" and then "cafe" within
            // a second sends a single search for "cafe". The value is moved to the main thread
            // before any view is touched.
            searchDisposable = etKeyword.textChanges()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Empty text hides the panel and the clear button and sends no search.
                    if (etKeyword.text.isNullOrEmpty()) {
                        clear.visibility = View.GONE
                        mBinding?.layoutAddress?.visibility = View.GONE
                        return@subscribe
                    }
                    mBinding?.layoutAddress?.visibility = View.VISIBLE
                    clear.visibility = View.VISIBLE
                    search(it.toString())
                }

            iconMyLocation.setOnClickListener {
                // The old position marker is removed before the camera moves and a new marker is
                // added at the fresh fix.
                Utils.getLocation(this@OutletMapFragment, true, true, object : LocationInterface.ILocationResult {
                    override fun onSuccess(p0: LocationBean?) {
                        p0?.let {
                            mapView.removeMarker(myLocationMarket)
                            Utils.moveMap(this@OutletMapFragment, mapView, it.latitude, it.longitude)
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                val pointInfo = PointInfoBean().apply {
                                    latitude = it.latitude
                                    longitude = it.longitude
                                    defalutIcon = BitmapFactory.decodeResource(this@OutletMapFragment.resources, R.mipmap.my_location)
                                    address = ""
                                }
                                myLocationMarket = mapView.addMarker(pointInfo)
                            }

                        }
                    }

                    // On failure only the camera moves, to the fallback coordinates; the existing
                    // position marker stays.
                    override fun onFail(code: Int, msg: String?) {
                        Utils.moveMap(this@OutletMapFragment, mapView, 11.568231, 104.909059)
                    }
                })

            }

        }
    }

    /**
     * Logs the keyword as a statistics event, records it as lastSearchKey, and shows the initial
     * status view before requesting the address list.
     */
    internal fun search(keywords: String) {
        if (keywords.isNullOrEmpty())
            return
        StatisticsUtils.onClickAction(
            context,
            "谷歌服务_关键字搜索",
            "",
            StatisticsUtils.getStaticParams("关键字", keywords)
        )
        lastSearchKey = keywords
        showInitView()
        // location is null only when both the city latitude and longitude are empty; otherwise
        // both are passed on.
        val location: Location? = if (mSelectCity.latitude.isNullOrEmpty() && mSelectCity.longitude.isNullOrEmpty()) null else
            Location(mSelectCity.latitude!!, mSelectCity.longitude!!)
        LocationUtils.getLocationListAddressApi(
            mActivity,
            keywords,
            100,
            object : LocationUtils.LocationListCallBack {
                override fun onSuc(bean: List<AddressBean>, searchStr: String?) {
                    clearStatus()
                    // A response for an older keyword is discarded. If "ab" is answered after
                    // "abc" was sent, lastSearchKey is "abc" and the "ab" results never reach the
                    // list.
                    if (keywords.isNullOrEmpty() || keywords != lastSearchKey) {
                        return
                    }
                    // An empty result clears the list instead of leaving the previous results on
                    // screen.
                    if (bean.isNullOrEmpty()) {
                        mAddressSearchAdapter?.data?.clear()
                        mAddressSearchAdapter?.notifyDataSetChanged()
                        return
                    }
                    mAddressSearchAdapter?.setNewData(bean)
                }

                override fun onFail(msg: String?) {
                    clearStatus()
                    Log.d("onFail", "msg:" + msg)
                }
            },
            location,
            mSelectCity.radius,
            "BillPayment"
        )
    }

    override fun getInitStatus(): Callback {
        return SearchAddressSkeleton()
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // The subscription is dropped before the view is destroyed, so a pending debounced value
        // cannot reach the released binding.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onBindViewModel(): Class<OutletMapViewModel> = OutletMapViewModel::class.java

}
