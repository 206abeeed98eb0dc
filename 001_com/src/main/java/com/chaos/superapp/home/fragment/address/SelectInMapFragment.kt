/*
 * Lets the user pick an address on a map, either by dragging the map (its center is
 * reverse-geocoded when movement stops) or by tapping a result from a keyword search list. Map
 * move callbacks, search-item clicks and city-selection events all write into shared state:
 * pointInfoBean for coordinates, mAddressBean for the resolved address, and the province, city and
 * district codes. The confirm button reads that state. It may first reverse-geocode again or look
 * up region codes, then doSubmit hands the address to the view model or the event bus according to
 * mType and pops back. Each time the map settles it also queries transfer-point delivery areas,
 * which the view model observer draws as polygons on whichever map engine, Mapbox or Google, backs
 * the view.
 */
package com.chaos.superapp.home.fragment.address

import android.content.Context
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CityCodeSelectEvent
import com.chaos.module_common_business.event.CommonSelectAddressEvent
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.model.getCityCode
import com.chaos.module_common_business.model.getDistrictCode
import com.chaos.module_common_business.model.getProvinceCode
import com.chaos.module_common_business.model.TransferPointScopeBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SelectInmapFragmentBinding
import com.chaos.superapp.home.adapter.AddressSearchAdapter
import com.chaos.superapp.home.viewmodel.AddressSelectViewModel
import com.chaos.superapp.order.model.MapLifeCycle
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.getLocation
import com.chaos.superapp.zcommon.util.extension.moveMap
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.chaos.superapp.zcommon.view.SearchSkeleton
import com.fenmemex.map.BaseMapView
import com.fenmemex.map.MapInterface
import com.fenmemex.map.PointInfoBean
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.hd.location.LocationInterface
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.impl.ConfirmPopupView
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also serves as the editor-action listener of the search box, registered in initListener, so the
 * keyboard's search key lands in onEditorAction.
 */
@NBSInstrumented
class SelectInMapFragment :
    BaseMvvmFragment<SelectInmapFragmentBinding, AddressSelectViewModel>(),
    TextView.OnEditorActionListener {
    internal var centerLat = 0.0 //地图中心点纬度
    internal var centerLont = 0.0 //地图中心点经度
    /**
     * Built in initView and shown by doSubmit when the store check reports that the point cannot
     * be delivered to.
     */
    private var locationPopView: ConfirmPopupView? = null
    private var mAddressSearchAdapter: AddressSearchAdapter? = null
    /**
     * Read only by the "add_cart" branch of doSubmit, so it must be assigned before confirm is
     * pressed in that mode, or accessing it throws.
     */
    lateinit var mStroreNo: String
    /**
     * Read in initView and doSubmit, so it must be set before the view is initialised. Branches
     * compare it to "select", "add_cart" and "store_info"; any other value takes the generic
     * submit path.
     */
    lateinit var mType: String
    var mapView: BaseMapView? = null
    var mark: Any? = null
    /**
     * Set to true just before a programmatic moveMap. While it is true, moveStart keeps the
     * current address text and moveIdle skips reverse geocoding. moveIdle resets it to false one
     * second after the next settle.
     */
    var skipMoveListener = false //跳过移动监听
    /**
     * Replaced by each successful reverse geocode or search pick; doSubmit stamps the region codes
     * onto this object and submits it.
     */
    var mAddressBean = AddressBean() //选择地址的实体类
    /**
     * Passed along to the reverse-geocode calls made on map settle and on style-210 confirm.
     */
    internal var selectPlaceId: String = "" //选择的地址的placeId
    @JvmField
    var selectedAddress: String = "" //选择的地址
    @JvmField
    var mCms: String = "" //地址来源
    @JvmField
    var selectedLat: String = "" //选择的地址的纬度
    @JvmField
    var selectedLont: String = "" //选择的地址的经度
    /**
     * A value of 0 is replaced by 209 in initView. 209 shows the result layout after a search
     * pick, and 210 makes confirm reverse-geocode the current point before submitting.
     */
    @JvmField
    var mStyle: Int = 209
    /**
     * An empty title falls back to the confirm string in initView.
     */
    @JvmField
    var mButtonTitle = ""
    /**
     * Holds the coordinates that doSubmit sends. addDelMarker and search picks on an uninitialised
     * map replace this object, so other code should not keep references to an old instance.
     */
    var pointInfoBean = PointInfoBean()
    /**
     * Province and district come from CityCodeSelectEvent or getCityCode; mCityCode is filled only
     * by getCityCode. When both province and district are empty, confirm queries the codes before
     * submitting.
     */
    internal var mProvinceCode = ""
    internal var mDistrictCode = ""
    private var mCityCode = ""
    /**
     * Set by search and compared in onEditorAction, so pressing the keyboard search key on text
     * already searched does not repeat the request.
     */
    var lastSearchKey = ""

    override fun onBindLayout(): Int = R.layout.select_inmap_fragment

    override fun onBindViewModel(): Class<AddressSelectViewModel> =
        AddressSelectViewModel::class.java

    /**
     * The !! turns a null factory into an immediate NullPointerException during view model
     * creation.
     */
    override fun onBindViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory.getInstance(BaseApplication.getApplication())!!

    /**
     * pointScopeEvent answers the queryTransferPointScope call made in moveIdle, so each map
     * settle leads to a redraw of the delivery areas.
     */
    override fun initViewObservable() {
        mViewModel.pointScopeEvent.observe(this, Observer {
            transferPointScope(it)
        })
    }

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = mView?.findViewById<BaseMapView>(R.id.map_view)
        mapView?.initMap(savedInstanceState)

        // mapView!! throws if the layout has no map_view. The observer forwards fragment lifecycle
        // events to the map.
        lifecycle.addObserver(MapLifeCycle(mapView!!))
        // Once the map reports it is initialised, fetch the device location. locationResult then
        // centers the map on it and fills in the city label.
        mapView?.setInitListener {
            getLocation(false, true, locationResult())
        }
        mapView?.setOnMapClickListener {
            hideSoftInput()
        }
        mView?.let {
            it.findViewById<ImageView>(R.id.to_current)?.run {
                clicks()?.subscribe {
                    // The current-location button repeats the location request, with the first
                    // flag set to true instead of false.
                    getLocation(true, true, locationResult())
                }
            }
        }
        mapView?.setMoveListener(object : BaseMapView.MoveListener {

            // During a programmatic move the address text stays visible. A user drag hides it and
            // shows the skeleton until moveIdle resolves a new address.
            override fun moveStart(reason: Int) {
                mBinding?.let {
                    if (!skipMoveListener) {
                        it.locationData.visibility = View.GONE
                        it.skeletonTv.visibility = View.VISIBLE
                    }
                }
            }

            override fun moveIdle() {
                hideSoftInput()
                mBinding ?: return
                // The !! throws if mapView is null. The returned array holds latitude at index 0
                // and longitude at index 1.
                val latLng = mapView?.getMapCenterLatLng()!!
                if (latLng.size > 1) {
                    // A center where either coordinate equals 0.0 is not geocoded. Instead the
                    // pair, for example "0.0,104.9", is sent to statistics under "errorlatlng".
                    if (latLng[0] != 0.0 && latLng[1] != 0.0) {
                        addDelMarker(latLng[0], latLng[1])
                        mark = Unit
                        pointInfoBean.latitude = latLng[0]
                        pointInfoBean.longitude = latLng[1]
                        mBinding?.let { binding ->
                            binding.locatinFail.visibility = View.GONE
                            binding.locationDataLayout.visibility = View.VISIBLE
                            // The delivery-area query runs on every settle, programmatic ones
                            // included, before the skip check below.
                            mViewModel.queryTransferPointScope(
                                pointInfoBean.latitude,
                                pointInfoBean.longitude
                            )
                            // After a programmatic move, the address already shown from the search
                            // pick is kept. The flag clears one second later, so a later user drag
                            // geocodes again.
                            if (skipMoveListener) {
                                binding.locatinFail.postDelayed({
                                    skipMoveListener = false
                                }, 1000)
                            } else {
                                // Reverse-geocodes the new center. Success replaces mAddressBean
                                // and shows its address. Failure restores the label and shows the
                                // message, or the net_exception string when the message is null.
                                LocationUtils.getLocationAddressWeb(this@SelectInMapFragment,
                                    selectPlaceId,
                                    latLng[0], latLng[1],
                                    object : LocationUtils.LocationCallBack {
                                        override fun onSuc(bean: AddressBean) {
                                            clearStatus()
                                            mAddressBean = bean
                                            binding.skeletonTv.visibility = View.GONE
                                            binding.locationData.visibility = View.VISIBLE
                                            binding.locationData.text = bean.address
                                        }

                                        override fun onFail(msg: String?) {
                                            clearStatus()
                                            binding.skeletonTv.visibility = View.GONE
                                            binding.locationData.visibility = View.VISIBLE
                                            ToastUtil.showToast(msg ?: getString(R.string.net_exception))
                                        }
                                    },
                                    businessLine = "YumNow"
                                )
                            }
                        }
                    } else {
                        StatisticsUtils.onClickAction(
                            activity as Context?,
                            "errorlatlng",
                            "selectMap",
                            StatisticsUtils.getStaticParams("msg", "${latLng[0]},${latLng[1]}")
                        )
                    }
                }
            }
        })
    }

    /**
     * 定位结果回调
     */
    private fun locationResult() = object : LocationInterface.ILocationResult {
        override fun onSuccess(location: com.hd.location.entity.LocationBean?) {
            // A null location returns silently and leaves the UI unchanged.
            val lat = location?.latitude ?: return
            val lon = location.longitude
            moveMap(mapView, lat, lon)
            getCityFromLocation(lat, lon)
        }

        override fun onFail(code: Int, msg: String?) {
            // A failed location shows the failure panel in place of the address panel.
            mBinding?.locatinFail?.visibility = View.VISIBLE
            mBinding?.locationDataLayout?.visibility = View.GONE
        }
    }

    /**
     * 根据经纬度，获取地址名称
     */
    internal fun getCityFromLocation(
        lat: Double,
        lot: Double,
        placeId: String = ""
    ) {
        // The city label shows bean.city, or bean.district when the city is empty; for example,
        // city "" with district "Daun Penh" shows "Daun Penh". This call also replaces
        // mAddressBean.
        LocationUtils.getLocationAddressWeb(
            this@SelectInMapFragment,
            placeId,
            lat,
            lot,
            object : LocationUtils.LocationCallBack {
                override fun onSuc(bean: AddressBean) {
                    clearStatus()
                    mAddressBean = bean
                    mBinding?.cityTv?.text =
                        bean.city.ifEmpty {
                            bean.district
                        }
                    mBinding?.locationData?.text = bean.address
                }

                override fun onFail(msg: String?) {
                    clearStatus()
                    ToastUtil.showToast(msg ?: getString(R.string.net_exception))
                }
            },
            mActivity,
            businessLine = "YumNow"
        )
    }

    /**
     * mapview添加一个Marker方法
     * @param lat  纬度
     * @param longt  经度
     */
    fun addDelMarker(
        lat: Double,
        longt: Double
    ) {
        // Below STARTED nothing happens. Callers such as moveIdle set pointInfoBean coordinates
        // afterwards, so the point is still recorded.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mapView?.removeAllMarker() //先删除已有的Marker
            // pointInfoBean is rebuilt as a fresh object carrying the coordinates, a placeholder
            // address and the default icon.
            pointInfoBean = PointInfoBean()
            pointInfoBean.latitude = lat
            pointInfoBean.longitude = longt
            pointInfoBean.address = "address1"
            pointInfoBean.setDefalutIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_paygo
                )
            )
            // Sets the center icon's bottom margin to its own height and zeroes the other margins,
            // lifting it by one icon height. The !! throws if the binding is gone.
            mBinding!!.iconCenter.run {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, height)
                requestLayout()
            }
        }
    }

    /**
     * Applies the mStyle and mButtonTitle defaults, then sets up the title, city label,
     * out-of-range dialog, search list, city picker and keyboard handling.
     */
    override fun initView() {
        if (mStyle == 0) {
            mStyle = 209
        }
        if (mButtonTitle.isNullOrEmpty()) {
            mButtonTitle = resources.getString(R.string.confirm)
        }
        mBinding?.confim?.text = mButtonTitle

        reBindStatusView(mBinding?.searchRecyclerView!!)
        setTitle(R.string.search_location)
        clearStatus()
        // The city label starts from the global province value, or unknown_location when that
        // value is empty.
        mBinding?.cityTv?.text = GlobalVarUtils.wownowprovince
            .ifEmpty {
                getString(R.string.unknown_location)
            }
        mBinding?.searchLayoutAddress?.etKeyword?.setHint(R.string.search_location)
        // One button lambda pops this fragment and the other does nothing.
        locationPopView = getCommonConfirmDialog(
            this@SelectInMapFragment,
            mActivity,
            getString(R.string.not_in_scope),
            getString(R.string.not_in_scope_tips),
            "",
            getString(R.string.manual_selection),
            {
                pop()
            },
            {

            },
            true,
            1
        )

        //列表适配
        mBinding?.searchRecyclerView?.apply {
            layoutManager =
                LinearLayoutManager(this.context)
            setHasFixedSize(true)
        }.also {
            mAddressSearchAdapter = AddressSearchAdapter(R.layout.item_address_search)
            mAddressSearchAdapter?.bindToRecyclerView(mBinding?.searchRecyclerView)
            mAddressSearchAdapter?.setOnItemClickListener { adapter, _, position ->
                adapter.run {
                    val addBean = data[position] as AddressBean
                    var refLat = addBean.latitude.obj2Double()
                    var refLon = addBean.longitude.obj2Double()
                    // A result with either coordinate equal to 0.0 is resolved by place id first,
                    // with the loading view shown until either callback clears it.
                    if (refLat == 0.0 || refLon == 0.0) {
                        showLoadingView()
                        LocationUtils.getDetailByPlaceId(mActivity, addBean.place_id,
                            object : LocationUtils.LocationCallBack {
                                override fun onSuc(bean: AddressBean) {
                                    clearStatus()
                                    refLat = bean.latitude.obj2Double()
                                    refLon = bean.longitude.obj2Double()
                                    mBinding?.run {
                                        searchLayout.visibility = View.GONE
                                        locatinFail.visibility = View.GONE
                                        locationDataLayout.visibility = View.VISIBLE
                                        locationData.text = addBean.address
                                        // The flag is set before moveMap, so the idle event that
                                        // follows does not overwrite the picked address with a
                                        // reverse-geocoded one.
                                        skipMoveListener = true
                                        moveMap(mapView, refLat, refLon)
                                        addDelMarker(refLat, refLon)
                                        mark = Unit
                                    }
                                }

                                override fun onFail(msg: String?) {
                                    clearStatus()
                                }
                            },
                            this@SelectInMapFragment,
                            "YumNow"
                        )
                    } else {
                        // If the map is not initialised yet, only the coordinates and text are
                        // recorded and the map is not moved. The !! throws if mapView is null.
                        if (!mapView?.isInit()!!) {
                            pointInfoBean = PointInfoBean()
                            pointInfoBean.latitude = refLat
                            pointInfoBean.longitude = refLon
                            mBinding?.run {
                                locatinFail.visibility = View.GONE
                                locationDataLayout.visibility = View.VISIBLE
                                locationData.text = addBean.address
                            }
                            return@setOnItemClickListener
                        }
                        mBinding?.searchLayout?.visibility = View.GONE
                        // Only style 209 reveals the result layout after a pick.
                        if (mStyle == 209) {
                            mBinding?.locationResultLayout?.visibility =
                                View.VISIBLE
                        }

                        mBinding?.run {
                            locatinFail.visibility = View.GONE
                            locationDataLayout.visibility = View.VISIBLE
                            locationData.text = addBean.address
                            // Unlike the place-id branch, this path adopts the picked bean as
                            // mAddressBean directly.
                            mAddressBean = addBean
                            skipMoveListener = true
                            moveMap(mapView, refLat, refLon)
                            addDelMarker(refLat, refLon)
                            mark = Unit
                        }
                    }
                }
            }
        }

        //区域选择
        mBinding?.cityTv?.run {
            clicks()?.subscribe {
                // Opens the city search route, passing the current label text as currentCity.
                RouterUtil.navigateTo(
                    mRouter.build("/home/search/city")
                        .withString("currentCity", mBinding?.cityTv?.text?.toString())
                )
            }
        }

        //搜索列表监听
        mBinding?.searchRecyclerView?.apply {
            // Touching or scrolling the list hides the keyboard. Returning false leaves the event
            // unconsumed, so scrolling and item clicks still work.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        hideSoftInput()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        hideSoftInput()
                    }
                    else -> {
                    }
                }
                return@setOnTouchListener false
            }
        }
        // In "store_info" mode the confirm button is hidden, and doSubmit also does nothing for
        // that mode.
        if (mType == "store_info") {
            mBinding?.confim?.visibility = View.GONE
        }
    }


    /**
     * Runs on the main thread. It overwrites the province and district codes and the pointInfoBean
     * coordinates from the selected city, then picks the label text by comparing
     * GlobalVarUtils.lang with the English, Khmer and Chinese language strings, falling back to
     * English.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CityCodeSelectEvent) {
        mProvinceCode = event.provinceCode
        mDistrictCode = event.districtCode
        pointInfoBean.latitude = event.selecttedCity.latitude.obj2Double()
        pointInfoBean.longitude = event.selecttedCity.longitude.obj2Double()
        event.selecttedCity.message?.let {
            val lang = GlobalVarUtils.lang
            if (lang == context?.getString(com.chaos.lib_common.R.string.language_en)) {
                mBinding?.cityTv?.text = event.selecttedCity.message!!.en_US_2
            } else if (lang == context?.getString(com.chaos.lib_common.R.string.language_khmer)) {
                mBinding?.cityTv?.text = event.selecttedCity.message!!.km_KH_2
            } else if (lang == context?.getString(com.chaos.lib_common.R.string.language_zh)) {
                mBinding?.cityTv?.text = event.selecttedCity.message!!.zh_CN_2
            } else {
                mBinding?.cityTv?.text = event.selecttedCity.message!!.en_US_2
            }
        }

        // These checks only gate the map move; pointInfoBean has already been written above. The
        // map moves only once it is initialised.
        event.selecttedCity ?: return
        if (event.selecttedCity.latitude.isNullOrEmpty()) return
        if (event.selecttedCity.longitude.isNullOrEmpty()) return
        mapView?.run {
            if (isInit() == true) {
                this@SelectInMapFragment.moveMap(
                    mapView,
                    event.selecttedCity.latitude.obj2Double(),
                    event.selecttedCity.longitude.obj2Double()
                )
            }
        }
    }

    override fun onReload(v: View) {
        hideSoftInput()
    }


    /**
     * Copies the shown text and the pointInfoBean coordinates into the selected fields and stamps
     * the region codes onto mAddressBean. "select" posts CommonSelectAddressEvent (only when mCms
     * is non-empty) and calls selectInmapAddAddress. "add_cart" first asks the server whether the
     * store can deliver there. Other modes except "store_info" call selectAddAddress. Each
     * submitting path ends with clearStatus and pop.
     */
    internal fun doSubmit() {
        if (mType == "select") {
            selectedAddress = mBinding?.locationData?.text.toString()
            selectedLat = pointInfoBean.latitude.toString()
            selectedLont = pointInfoBean.longitude.toString()
            mAddressBean.provinceCode = mProvinceCode
            mAddressBean.cityCode = mCityCode
            mAddressBean.districtCode = mDistrictCode
            if (!mCms.isNullOrEmpty()) {
                EventBus.getDefault().post(CommonSelectAddressEvent(mAddressBean))
            }
            mViewModel.selectInmapAddAddress(mAddressBean)
            clearStatus()
            pop()
        } else if (mType == "add_cart") {
            DataLoader.getInstance()
                .getStoreInRange(mStroreNo, pointInfoBean.latitude, pointInfoBean.longitude)
                .subscribe({
                    // The response data is cast to a map and its "canDelivery" value is read with
                    // !!, so a missing key throws inside the success handler.
                    val isInRange = (it.data as Map<String, Boolean>)["canDelivery"]!!
                    if (isInRange) {
                        selectedAddress = mBinding?.locationData?.text.toString()
                        selectedLat = pointInfoBean.latitude.toString()
                        selectedLont = pointInfoBean.longitude.toString()
                        mAddressBean.provinceCode = mProvinceCode
                        mAddressBean.cityCode = mCityCode
                        mAddressBean.districtCode = mDistrictCode
                        mViewModel.selectAddAddress(mAddressBean)
                        clearStatus()
                        pop()
                    } else {
                        clearStatus()
                        // Out of range: the fragment stays open and the dialog offers to go back.
                        if (locationPopView != null) {
                            locationPopView?.show()
                        }
                    }
                }, {
                    // Request errors clear the loading view and show the message when there is
                    // one.
                    clearStatus()
                    it.message?.let { message -> ToastUtil.showToast(message) }
                    it.printStackTrace()
                })
        } else if (mType != "store_info") {
            selectedAddress = mBinding?.locationData?.text.toString()
            selectedLat = pointInfoBean.latitude.toString()
            selectedLont = pointInfoBean.longitude.toString()
            mAddressBean.provinceCode = mProvinceCode
            mAddressBean.cityCode = mCityCode
            mAddressBean.districtCode = mDistrictCode
            mViewModel.selectAddAddress(mAddressBean)
            clearStatus()
            pop()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            // throttleFirst keeps the first tap and drops any further taps within the next second,
            // so a double tap does not submit twice.
            confim.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    showLoadingView()
                    if (mStyle == 210) {
                        // Style 210 re-geocodes the current point so the submitted bean and text
                        // match it. On failure only the loading view is cleared and nothing is
                        // submitted.
                        LocationUtils.getLocationAddressWeb(
                            this@SelectInMapFragment,
                            selectPlaceId,
                            pointInfoBean.latitude,
                            pointInfoBean.longitude,
                            object : LocationUtils.LocationCallBack {
                                override fun onSuc(bean: AddressBean) {
                                    clearStatus()
                                    mAddressBean = bean
                                    this@run.locationData.text = bean.address
                                    doSubmit()
                                }

                                override fun onFail(msg: String?) {
                                    clearStatus()
                                }
                            },
                            businessLine = "YumNow"
                        )
                    } else {
                        // The lookup runs only when both province and district codes are empty; if
                        // either is set, the address is submitted as is.
                        if (mProvinceCode.isNullOrEmpty() && mDistrictCode.isNullOrEmpty()) {
                            //省市区编码为空时先查询城市编码
                            CommonApiLoader.fuzzyQueryCitylist(
                                mAddressBean.province,
                                mAddressBean.district,
                                pointInfoBean.latitude.toString(),
                                pointInfoBean.longitude.toString()
                            ).subscribe({
                                getCityCode(it.data ?: arrayListOf())
                            }, {
                                clearStatus()
                                it.message?.let { message -> ToastUtil.showToast(message) }
                            })
                        } else {
                            doSubmit()
                        }
                    }
                }
            searchLayoutAddress.run {
                etKeyword.setOnEditorActionListener(this@SelectInMapFragment)
                // Clearing the text emits an empty string to the debounced stream, and search
                // ignores empty strings.
                clear.clicks().subscribe {
                    etKeyword.setText("")
                }
                etKeyword.clicks().subscribe {
                    etKeyword.requestFocus()
                }

                // A search runs once typing pauses for one second. debounce emits on RxJava's
                // computation scheduler, so the result is moved to the main thread before it
                // touches views.
                etKeyword.textChanges()
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        search(it.toString())
                    }
            }
        }
    }

    /**
     * Derives all three codes from the fuzzy-query results and then submits, even when the derived
     * codes are empty.
     */
    fun getCityCode(beans: List<SearchCityBean>) {
        mCityCode = beans.getCityCode()
        mDistrictCode = beans.getDistrictCode()
        mProvinceCode = beans.getProvinceCode()
        doSubmit()
    }


    /**
     * Shows the init status view (the search skeleton) while the request runs, then fills the
     * adapter or shows the empty view.
     */
    fun search(keywords: String?) {
        if (keywords.isNullOrEmpty()) return
        StatisticsUtils.onClickAction(
            context,
            "谷歌服务_关键字搜索",
            "",
            StatisticsUtils.getStaticParams("关键字", keywords)
        )
        lastSearchKey = keywords
        showInitView()
        LocationUtils.getLocationListAddressWeb(mActivity, keywords,
            object : LocationUtils.LocationListCallBack {
                override fun onSuc(
                    bean: List<AddressBean>,
                    key: String?
                ) {
                    clearStatus()
                    // clearStatus has already removed the skeleton. A response is applied only
                    // when the key it reports equals the keyword this call sent.
                    if (keywords.isNullOrEmpty()) return
                    if (keywords != key) return
                    // No results: the empty view is shown and the adapter's list is cleared so
                    // earlier results disappear.
                    if (bean.isEmpty()) {
                        showEmptyView(getString(R.string.search_empty_info))
                        mAddressSearchAdapter?.data?.clear()
                        mAddressSearchAdapter?.notifyDataSetChanged()
                    } else {
                        mAddressSearchAdapter?.setNewData(bean.toMutableList())
                    }
                }

                override fun onFail(msg: String?) {
                    clearStatus()
                    Log.d("onFail", "msg:$msg")
                }
            },
            businessLine = "YumNow"
        )
    }


    /**
     *   在地图上显示中转点配送范围
     */
    private fun transferPointScope(
        list: ArrayList<TransferPointScopeBean>?
    ) {
        mBinding?.mapView?.let {
            val childMap = (it.getChildAt(0) as ConstraintLayout).getChildAt(0)
            if (childMap is MapView) {
                // Reloading the streets style drops the previous polygon layer and source before
                // redrawing.
                childMap.getMapAsync { mapBox ->
                    mapBox.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
                        style.removeLayer("polygon-layer")
                        style.removeSource("polygon-source")
                    }
                    list ?: return@getMapAsync
                    mBinding?.clTransferScope?.visibility = View.VISIBLE
                    drawPolygonBox(mapBox, list)
                }
            } else if (childMap is com.google.android.gms.maps.MapView) {
                childMap.getMapAsync { map ->
                    map.clear()
                    list ?: return@getMapAsync
                    mBinding?.clTransferScope?.visibility = View.VISIBLE
                    drawPolygon(map, list)
                }
            }
        }
    }

    /**
     *   在Mapbox地图上绘制配送范围多边形
     */
    private fun drawPolygonBox(
        mapboxMap: MapboxMap?,
        list: ArrayList<TransferPointScopeBean>
    ) {
        // Sets the streets style again and adds the shapes in its loaded callback.
        mapboxMap?.setStyle("mapbox://styles/mapbox/streets-v11") {
            // Each transfer point's deliveryArea becomes its own polygon of one multi-polygon, so
            // every area is filled, with points built longitude first as GeoJSON requires.
            val polygon = MultiPolygon.fromLngLats(
                list.map { it.deliveryArea }.map { area ->
                    listOf(area?.map { Point.fromLngLat(it.lon, it.lat) })
                }.toMutableList()
            )
            // The source and layer ids match the ones transferPointScope removes, so the next
            // update can clear them. The fill uses #FC2040 at 30 percent opacity.
            it.addSource(GeoJsonSource("polygon-source", polygon))
            val fillLayer = FillLayer("polygon-layer", "polygon-source")
            fillLayer.withProperties(
                PropertyFactory.fillColor("#FC2040"),
                PropertyFactory.fillOpacity(.3f)
            )
            it.addLayer(fillLayer)
        }
    }

    /**
     *   在Google地图上绘制配送范围多边形
     */
    private fun drawPolygon(map: GoogleMap?, list: ArrayList<TransferPointScopeBean>) {
        // Each transfer point becomes a separate Google polygon. LatLng takes latitude first, the
        // reverse of the Mapbox point order.
        for (bean in list) {
            val polygonOptions = PolygonOptions()
            bean.deliveryArea?.let {
                for (lon in it) {
                    polygonOptions
                        .add(LatLng(lon.lat, lon.lon))
                }
            }
            // The fill uses alpha 128 of 255, about half opacity, with a 1-pixel stroke from
            // color_FC2040. context!! throws if the fragment is detached.
            polygonOptions.fillColor(Color.argb(128, 252, 32, 64))
            polygonOptions.strokeColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.color_FC2040
                )
            )
            polygonOptions.strokeWidth(1f)
            map?.addPolygon(polygonOptions)
        }
    }

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the keyboard's search action is handled. The trimmed text is searched unless it
        // equals lastSearchKey, for example after the debounce has already searched the same text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val key = mBinding?.searchLayoutAddress?.etKeyword?.text?.trim().toString()
            if (lastSearchKey != key) {
                search(key)
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }


    /**
     * Used by showEmptyView when a search finds nothing.
     */
    override fun getEmptyStatus(): Callback = CustomEmptyStatus()


    /**
     * Used by showInitView as the skeleton shown while a search is loading.
     */
    override fun getInitStatus(): Callback = SearchSkeleton()


    /**
     * When this fragment is hidden, the keyboard and any loading, empty or skeleton overlay are
     * dismissed.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
        clearStatus()
    }

    /**
     * Pause and destroy are forwarded to the map before the superclass call; low memory is
     * forwarded after it.
     */
    override fun onPause() {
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
}
