/*
 * Shows a map of store delivery regions around a chosen address and lets the user pick one store,
 * either by tapping its region on the map or its chip in a list below. initMap gets the map
 * asynchronously and asks GoodsDetailViewModel.findAllRegionList for the selected coordinates. The
 * regionList observer then clears the map, marks the address, draws each store as a polygon or a
 * circle through updateMap, and fills the chip list through updateStoreColor. Map taps and list
 * taps share the selection state (mLastIndex, currentSelectStorePos, the selected shape fields and
 * mStoreInfo), and notifyStoreData keeps the list in step with the map. Leaving the screen posts
 * GoBackEvent or MapGoBackEvent, depending on map_from_where. A SelectShopAddressEvent replaces
 * the address and reloads the regions.
 */
package com.chaos.module_shop.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.event.SelectShopAddressEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.common.view.SelectAddressPopView
import com.chaos.module_shop.databinding.DeliveryMapFragmentBinding
import com.chaos.module_shop.main.adapter.DeliverMapColorAdapter
import com.chaos.module_shop.main.event.GoBackEvent
import com.chaos.module_shop.main.event.MapGoBackEvent
import com.chaos.module_shop.main.model.StoreInfoDTO
import com.chaos.module_shop.main.model.StoreRegionListResponse
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.rpc.LoginLoader
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.jakewharton.rxbinding3.view.clicks
import com.library.flowlayout.FlowLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself as the marker listener in initMap. Because onMarkerClick returns false, the map
 * keeps its default marker tap behaviour.
 */
class DeliveryMapFragment : BaseMvvmFragment<DeliveryMapFragmentBinding, GoodsDetailViewModel>(),
    GoogleMap.OnMarkerClickListener {

    /**
     * Store list from the latest region response. Indices into it are shared with the shape tags,
     * the adapter positions, mLastIndex and currentSelectStorePos, so all of these must come from
     * the same list.
     */
    var mStoreInfoDTOList: List<StoreInfoDTO>? = null

    @Autowired(name = "addressNo")
    @JvmField
    var address_no: String = ""

    @Autowired(name = "map_mobile")
    @JvmField
    var mMobile: String = ""

    @Autowired(name = "MAP_CONSIGNEEADDRESS")
    @JvmField
    var mConsigneeaddress: String = ""

    /**
     * Kept as text. The observer parses it with parseDouble when it draws the address marker, so a
     * non-numeric value throws NumberFormatException there. onEvent replaces it.
     */
    @Autowired(name = "selectted_lati")
    @JvmField
    var selectedLat: String = ""     //纬度

    @Autowired(name = "selectted_longt")
    @JvmField
    var selectedLng: String = ""     //经度

    @Autowired(name = "address")
    @JvmField
    var mAddress: String = ""

    /**
     * "map_from_order" and "map_from_goods_detail" choose MapGoBackEvent and the special topic
     * route. Any other value uses GoBackEvent.
     */
    @Autowired(name = "map_from_where")
    @JvmField
    var map_from_where: String = ""

    /**
     * Address handed back by goBack and copied into GlobalVarUtils. initData builds it and onEvent
     * rebuilds it.
     */
    var mineAddressBean: MineAddressBean? = null

    /**
     * Parsed address location. It is added to latLngList_All for camera framing, and
     * checkDeliveryArea removes it again.
     */
    var selectedLatLng: LatLng? = null

    private val COLOR_BLACK_ARGB = -0x1000000
    private val POLYGON_STROKE_WIDTH_PX = 8
    private val POLYLINE_STROKE_WIDTH_PX = 12
    private val PATTERN_DASH_LENGTH_PX = 20
    private val PATTERN_GAP_LENGTH_PX = 20
    private val DOT: PatternItem = Dot()
    private val GAP: PatternItem = Gap(PATTERN_GAP_LENGTH_PX.toFloat())
    private val DASH: PatternItem = Dash(PATTERN_DASH_LENGTH_PX.toFloat())
    /**
     * Dashed outline (a 20 px gap, then a 20 px dash) given to every unselected polygon or circle.
     * A selected shape gets a null pattern, which means a solid line.
     */
    private val PATTERN_POLYGON_ALPHA: List<PatternItem> = listOf(
        GAP,
        DASH
    )
    private val PATTERN_POLYLINE_DOTTED: List<PatternItem> = listOf(
        GAP,
        DOT
    )

    /**
     * Outline colour of unselected regions. selectedLineColor below outlines the highlighted one.
     */
    private val mStrokeColor = AppUtils.parseColor("#FFFF8F1A")

    private val selectedLineColor = AppUtils.parseColor("#FF4E00")

    private val COLOR_WHITE_ARGB = -0x1
    private val COLOR_GREEN_ARGB = -0xc771c4
    private val COLOR_PURPLE_ARGB = -0x7e387c
    private val COLOR_ORANGE_ARGB = -0xa80e9
    private val COLOR_BLUE_ARGB = -0x657db
    /**
     * Keyed by store list index, so a chip tap can find the shape drawn for the same store.
     * updateMap creates these maps on first use.
     */
    var polygonMap: MutableMap<Int, Polygon>? = null
    var circleMap: MutableMap<Int, Circle>? = null
    /**
     * Set to true only when Play services report SUCCESS and never reset here. While it is false,
     * no shapes are drawn and chip taps do not restyle shapes.
     */
    var googleserviceFlag = false
    var mMap: GoogleMap? = null
    /**
     * Scratch vertex list that addPolygonArea clears and refills for each polygon.
     */
    var latLngList: MutableList<LatLng> = ArrayList()
    /**
     * Every point placed on the map (the address, polygon vertices and circle centres), used to
     * build the camera bounds. It is cleared before the address marker is added and in onStop.
     */
    var latLngList_All: MutableList<LatLng> = ArrayList()
    /**
     * Store index whose deliveryValid was last set to true by styling or by a shape tap. -1 means
     * none, so the next tap has no flag to reset.
     */
    var mLastIndex = -1
    var specialId = ""
    /**
     * Adapter position currently marked selected in the chip list. -1 means no chip is selected
     * yet.
     */
    var currentSelectStorePos = -1

    /**
     * Store reported back by goBack. Its specialId opens the topic page from tvStore.
     */
    var mStoreInfo: StoreInfoDTO? = null

    override fun onBindLayout(): Int {
        return R.layout.delivery_map_fragment
    }

    /**
     * Checks Play services before initMap, so googleserviceFlag is already known when the first
     * region response arrives.
     */
    override fun initView() {
        clearStatus()
        val availability = GoogleApiAvailability.getInstance()

        // context is null when the fragment is detached, and then the flag is left unchanged.
        val isAvailable = context?.let { availability.isGooglePlayServicesAvailable(it) }
        if (isAvailable != null) {
            if (isAvailable == ConnectionResult.SUCCESS) googleserviceFlag = true
        }
        mBinding?.mapView?.let {
            initMap(it)
        }
        // The address and tips rows show only when the user is logged in and both coordinates are
        // non-empty. For example, selectedLat "11.5" with an empty selectedLng hides them.
        if(LoginLoader.instance.isLogin() && !((selectedLat != null && selectedLat.isEmpty()) || (selectedLng != null && selectedLng.isEmpty()))) {
            mBinding?.tvAddress?.visibility = View.VISIBLE
            mBinding?.tvTips?.visibility = View.VISIBLE
        } else {
            mBinding?.tvAddress?.visibility = View.GONE
            mBinding?.tvTips?.visibility = View.GONE
        }
    }

    /**
     * Repeats the availability check and calls initMap again. Each resume therefore restarts the
     * MapView and sends another region request from the map callback.
     */
    override fun onResume() {
        super.onResume()
        val availability = GoogleApiAvailability.getInstance()
        val isAvailable = context?.let { availability.isGooglePlayServicesAvailable(it) }
        if (isAvailable != null) {
            if (isAvailable == ConnectionResult.SUCCESS) googleserviceFlag = true
        }
        mBinding?.mapView?.let {
            initMap(it)
        }
    }

    override fun initListener() {
        mBinding?.ivBack?.setOnClickListener {

            // pop clears mMap before the events below are posted.
            pop()

            // Order and goods detail callers get the address back through goBack. Other callers
            // are only sent GoBackEvent(2), and only when no store in the response delivers.
            if ((map_from_where ?: "") == "map_from_order" || (map_from_where ?: "") == "map_from_goods_detail") {
                goBack()
            } else {
                if (!isDeliveryValid) {
                    EventBus.getDefault().post(GoBackEvent(2))
                }
            }

        }

        mBinding?.tvSelectAddress?.let {
            it.clicks().subscribe {
                // Opens the address picker, or the login page when the user is signed out.
                gotoAddress()
            }
        }

        mBinding?.tvStore?.setOnClickListener {
            // From order or goods detail, this opens the special topic for the selected store's
            // specialId, which is empty when no store is chosen. Otherwise it closes the map and
            // reports the choice through goBack.
            if ((map_from_where ?: "") == "map_from_order" || (map_from_where ?: "") == "map_from_goods_detail") {
                RouterUtil.navigateTo(ARouter.getInstance().build("/shop/goods_special_topic").withBoolean("red_sector", true)
                    .withString("activityNo", mStoreInfo?.specialId ?: "").withString("map_from_where", map_from_where ?: ""), 0)
            } else {
                pop()
                goBack()
            }
        }
    }

    override fun initData() {
        // Builds the address to return from the injected arguments. consigneeName takes
        // mConsigneeaddress as it is.
        mineAddressBean = MineAddressBean(address = mAddress, latitude = selectedLat,
            mobile = mMobile, consigneeName = mConsigneeaddress, addressNo = address_no, longitude = selectedLng)
    }

    override fun initViewObservable() {
        // Each response rebuilds everything: mMap.clear removes all earlier shapes and markers
        // before they are drawn again.
        mViewModel.regionList?.observe(this, Observer {
            clearStatus()
            mMap?.clear()
            val storeRegionListResponse = it?.data as StoreRegionListResponse?
            if (storeRegionListResponse != null) {
                mBinding?.tvAddress?.text = getString(R.string.more_info_address) + ":" + mAddress
                // If no store can deliver, or the list is empty or missing, isDeliveryValid is
                // false for the back-navigation events. A non-empty list then has its first store
                // forced to deliveryValid, so stylePolygon/styleCircle still draw one region as
                // highlighted.
                if ((storeRegionListResponse.storeInfoDTOList?.filter { it.deliveryValid == true }?.size ?: 0) == 0) {
                    isDeliveryValid = false
                    if ((storeRegionListResponse.storeInfoDTOList?.size ?: 0) != 0) {
                        storeRegionListResponse.storeInfoDTOList?.get(0)?.deliveryValid = true
                    }
                } else {
                    isDeliveryValid = true
                }
                //地址标点
                if (LoginLoader.instance.isLogin() && !selectedLat.isNullOrEmpty()) {
                    selectedLatLng = LatLng(java.lang.Double.parseDouble(selectedLat), java.lang.Double.parseDouble(selectedLng))
                    selectedLatLng?.let {
                        latLngList_All.clear()
                        latLngList_All.add(it)
                        mMap?.addMarker(MarkerOptions().position(it).icon(
                    BitmapDescriptorFactory.fromBitmap(ImageUtils.getMarkerForMyLocation(context))))
                    }
                }
                // Stored before drawing because the styling and tap handlers index into this list
                // by shape tag.
                mStoreInfoDTOList = storeRegionListResponse.storeInfoDTOList ?: null
                // Without Play services no shapes are drawn, but the chip list below is still
                // filled.
                if (googleserviceFlag) {
                    updateMap(storeRegionListResponse.storeInfoDTOList)
                }
                // Puts the list back into the collapsed state at the last measured row height
                // before updateStoreColor measures it again.
                changeExpandedStatus(false)
                updateStoreColor(storeRegionListResponse.storeInfoDTOList)
            }
        })
    }


    var colorAdapter: DeliverMapColorAdapter? = null
    /**
     * Builds the store chip list in a flow layout. Tapping a chip moves the selected flag and,
     * when Play services are available, restyles that store's shape with the tap flag false, so
     * notifyStoreData is not called again. Any exception thrown in here is caught and ignored.
     */
    private fun updateStoreColor(storeInfoDTOList: List<StoreInfoDTO>) {
        try {

            colorAdapter = DeliverMapColorAdapter(mListener = object : DeliverMapColorAdapter.OnStoreListener {
            })
            mBinding?.rvArea?.let {
                it.layoutManager = FlowLayoutManager()
                it.adapter = colorAdapter
            }
            colorAdapter?.let {
                it.bindToRecyclerView(mBinding?.rvArea)
                it.setNewData(storeInfoDTOList)
                it.setOnItemClickListener { adapter, _, position ->
                    if (currentSelectStorePos != -1) {
                        adapter.data[currentSelectStorePos]?.let { StoreInfoDTO ->
                            (StoreInfoDTO as StoreInfoDTO).setSelectStore(false)
                        }
                    }

                    adapter.data[position]?.let {
                        (it as StoreInfoDTO).setSelectStore(true)
                        currentSelectStorePos = position
                        adapter.notifyDataSetChanged()
                        if (googleserviceFlag) {
                            // regionType "1" is looked up in polygonMap and "2" in circleMap, both
                            // by the list position the shape was tagged with.
                            if (it.regionType == "1") {
                                val polygon = polygonMap?.get(position)
                                if (polygon != null) {
                                    polygonOnClick(polygon,false)
                                }
                            } else if (it.regionType == "2") {
                                val circle = circleMap?.get(position)
                                if (circle != null) {
                                    circleOnClick(circle,false)
                                }
                            }
                        }
                        mStoreInfo = it as StoreInfoDTO
                    }
                }
            }
            // The range tip shows only when ValidateUtils accepts the list.
            mBinding?.tvClickRangTips?.visibility = if (ValidateUtils.isValidate(storeInfoDTOList)) View.VISIBLE else View.GONE
            if (storeInfoDTOList.size > 0) {
                mBinding?.rvArea?.let {
                    /*****获取每行的高度*****/
                    it.post {
                        lineHeight = mBinding?.rvArea?.getChildAt(0)?.measuredHeight ?: 0
                        // Only the first measurement is kept, so later responses reuse the full
                        // height taken from the first list.
                        if (totalLineHeight == 0) {
                            totalLineHeight = mBinding?.rvArea?.height ?: 0
                        }
                        if (totalLineHeight > lineHeight) {
                            mBinding?.layoutExpend?.visibility = View.VISIBLE
                            var layoutParams = mBinding?.rvArea?.layoutParams
                            layoutParams?.height = lineHeight
                            mBinding?.rvArea?.layoutParams = layoutParams
                        }
                        mBinding?.rvArea?.visibility = View.VISIBLE
                    }
                }
            }
            mBinding?.layoutExpend?.setOnClickListener {
                changeExpandedStatus(!expandedStatus)
            }
        } catch (e: Exception) {
        }
    }

    var lineHeight = 0
    var totalLineHeight = 0
    var expandedStatus = false
    /**
     * Switches the list between its full measured height and a single row, and updates the label
     * and arrow to match. expandedStatus records the current state for the toggle.
     */
    private fun changeExpandedStatus(isExpanded: Boolean) {
        val layoutParams = mBinding?.rvArea?.layoutParams
        if (isExpanded) {
            mBinding?.tvExpend?.text = getString(R.string.put_away)
            mBinding?.ivArrow?.setImageDrawable(context?.resources?.getDrawable(R.mipmap.icon_expend))
            layoutParams?.height = totalLineHeight
            expandedStatus = true
        } else {
            mBinding?.tvExpend?.text = getString(R.string.expand_see_more_ranges)
            mBinding?.ivArrow?.setImageDrawable(context?.resources?.getDrawable(R.mipmap.icon_put_away))
            layoutParams?.height = lineHeight
            expandedStatus = false
        }
        mBinding?.rvArea?.layoutParams = layoutParams
    }

    /**
     * Each store becomes a shape tagged with its list index, and a regionType other than "1" or
     * "2" draws nothing. The camera is then fitted to every collected point once the map has
     * loaded, and the shape tap handlers are installed.
     */
    private fun updateMap(storeInfoDTOList: List<StoreInfoDTO>?) {
        if (storeInfoDTOList != null) {
            for ((index, value) in storeInfoDTOList.withIndex()) {
                if (value.regionType == "1") {
                    if (polygonMap == null) polygonMap = mutableMapOf<Int, Polygon>()
                    addPolygonArea(value, index)
                } else if (value.regionType == "2") {
                    if (circleMap == null) circleMap = mutableMapOf<Int, Circle>()
                    addCircleArea(value, index)
                }
            }
            var builder: LatLngBounds.Builder = LatLngBounds.builder()
            if (latLngList_All.size > 0) {
                for (item in latLngList_All) {
                    builder.include(item)
                }
                mMap?.setOnMapLoadedCallback {
                    // Padding 0 lets the outermost points sit on the edge of the view.
                    val cameraUpdateFactory = CameraUpdateFactory.newLatLngBounds(builder.build(), 0)
                    mMap?.animateCamera(cameraUpdateFactory)
                }
            }
            // This button frames only the regions. See checkDeliveryArea.
            mBinding?.deliveryArea?.setOnClickListener {
                checkDeliveryArea()
            }
            mMap?.setOnPolygonClickListener {
                polygonOnClick(it,true)
            }
            mMap?.setOnCircleClickListener {
                circleOnClick(it,true)
            }
        } else {
            // Shown only when the response carries no store list.
            ToastUtil.showToast("没有数据")
        }

    }

    var storeSelectedCircle: Circle? = null
    var currentSelectCircleStoreInfo: StoreInfoDTO? = null
    /**
     * Handles a circle chosen on the map (isCircleClick true) or from the chip list (false). It
     * moves deliveryValid from mLastIndex to this store and shows the store's tips. It resets the
     * previously highlighted circle and any highlighted polygon to the dashed style, then
     * highlights this circle. After a map tap, notifyStoreData brings the chip list in line.
     */
    private fun circleOnClick(circle: Circle,isCircleClick:Boolean) {
        // The tag is the store list index set in addCircleArea.
        val mapStorePos = circle.tag as Int
        var circleFillColor: String? = null

        // Only list taps update the position here. A map tap keeps the old position so that
        // notifyStoreData can clear that chip first.
        if (!isCircleClick) currentSelectStorePos = mapStorePos

        if (!mStoreInfoDTOList.isNullOrEmpty()) {
            if (mLastIndex != -1) {
                mStoreInfoDTOList?.getOrNull(mLastIndex)?.let { StoreInfoDTO ->
                    StoreInfoDTO.deliveryValid = false
                }
            }

            mStoreInfoDTOList?.get(mapStorePos)?.let { StoreInfoDTO ->
                StoreInfoDTO.deliveryValid = true
                mStoreInfo = StoreInfoDTO
                mLastIndex = mapStorePos
                if (!StoreInfoDTO.addressTipsInfo.isNullOrEmpty()) {
                    mBinding?.tvTips?.text = StoreInfoDTO.addressTipsInfo ?: ""
                }
                circleFillColor = StoreInfoDTO.getPolygonFillColor()
            }
        }
        // Comparing ids separates a newly chosen circle from a re-tap of the one already
        // highlighted.
        if (storeSelectedCircle?.id != circle.id) {
            if (storeSelectedCircle != null) {
                storeSelectedCircle?.let { Circle ->
                    Circle.strokeColor = mStrokeColor
                    // The old circle gets the fill of the store it was highlighted for, at the
                    // lower alpha.
                    Circle.fillColor = AppUtils.parseColor(currentSelectCircleStoreInfo?.getPolygonFillColor()?.let { setBackgrondAlpha(it,false) })
                }
            }
            if (circle != null) {
                circle.strokeColor = selectedLineColor
                circle.fillColor = AppUtils.parseColor(circleFillColor?.let { setBackgrondAlpha(it,true) })
                circle.strokePattern = null//pattern= null表示实线
                storeSelectedCircle = circle
                mStoreInfoDTOList?.get(mapStorePos)?.let { StoreInfoDTO ->
                    currentSelectCircleStoreInfo = StoreInfoDTO
                }
            }
            // Choosing a circle also removes the polygon highlight.
            if (storeSelectedPolygon != null) {
                storeSelectedPolygon?.let { Polygon ->
                    Polygon.strokeColor = mStrokeColor
                    Polygon.fillColor = AppUtils.parseColor(currentSelectPolygonStoreInfo?.getPolygonFillColor()?.let { setBackgrondAlpha(it,false) })
                    Polygon.strokePattern = PATTERN_POLYGON_ALPHA
                }
            }
        } else {
            // On a re-tap the fill comes from currentSelectCircleStoreInfo, which is the same
            // store.
            if (circle != null) {
                circle.strokeColor = selectedLineColor
                circle.fillColor = AppUtils.parseColor(currentSelectCircleStoreInfo?.getPolygonFillColor()?.let { setBackgrondAlpha(it,true) })
                circle.strokePattern = null//pattern= null表示实线
                storeSelectedCircle = circle

            }
            // Re-tapping the same circle resets and forgets any polygon selection.
            storeSelectedPolygon?.let { Polygon ->
                Polygon.strokeColor = mStrokeColor
                Polygon.fillColor = AppUtils.parseColor(currentSelectPolygonStoreInfo?.getPolygonFillColor()?.let { setBackgrondAlpha(it,false) })
                Polygon.strokePattern = PATTERN_POLYGON_ALPHA
            }
            storeSelectedPolygon = null
        }
        if (isCircleClick) {
            notifyStoreData(mapStorePos)
        }
    }

    var storeSelectedPolygon: Polygon? = null
    var currentSelectPolygonStoreInfo: StoreInfoDTO? = null
    /**
     * Same flow as circleOnClick, applied to polygons, except that a list tap does not set
     * currentSelectStorePos here because the chip listener has already set it.
     */
    private fun polygonOnClick(polygon: Polygon,isPolygonClick:Boolean) {
        val mapStorePos = polygon.tag as Int
        var polygonfillColor: String? = ""
        if (!mStoreInfoDTOList.isNullOrEmpty()) {
            if (mLastIndex != -1) {
                mStoreInfoDTOList?.getOrNull(mLastIndex)?.let { StoreInfoDTO ->
                    StoreInfoDTO.deliveryValid = false
                }
            }

            mStoreInfoDTOList?.get(mapStorePos)?.let { StoreInfoDTO ->
                StoreInfoDTO.deliveryValid = true
                mStoreInfo = StoreInfoDTO
                mLastIndex = mapStorePos
                if (!StoreInfoDTO.addressTipsInfo.isNullOrEmpty()) {
                    mBinding?.tvTips?.text = StoreInfoDTO.addressTipsInfo ?: ""
                }
                polygonfillColor = StoreInfoDTO.getPolygonFillColor()
            }
        }
        if (storeSelectedPolygon?.id != polygon.id) {
            if (storeSelectedPolygon != null) {
                storeSelectedPolygon?.let { Polygon ->
                    Polygon.strokeColor = mStrokeColor
                    Polygon.fillColor = AppUtils.parseColor(currentSelectPolygonStoreInfo?.getPolygonFillColor()?.let { setBackgrondAlpha(it,false) })
                    Polygon.strokePattern = PATTERN_POLYGON_ALPHA
                }
            }
            if (polygon != null) {
                polygon.strokeColor = selectedLineColor
                // polygonfillColor holds the tapped store's colour, which is set in the block
                // above whenever the store list is not empty.
                polygon.fillColor = AppUtils.parseColor(setBackgrondAlpha(polygonfillColor!!,true))
                polygon.strokePattern = null//pattern= null表示实线
                storeSelectedPolygon = polygon
                mStoreInfoDTOList?.get(mapStorePos)?.let { StoreInfoDTO ->
                    currentSelectPolygonStoreInfo = StoreInfoDTO
                }
            }
            // Deselects a highlighted circle and gives it the dashed outline.
            if (storeSelectedCircle != null) {
                storeSelectedCircle?.let { Circle ->
                    Circle.strokeColor = mStrokeColor
                    Circle.fillColor = AppUtils.parseColor(currentSelectCircleStoreInfo?.getPolygonFillColor()?.let { setBackgrondAlpha(it,false) })
                    Circle.strokePattern = PATTERN_POLYGON_ALPHA
                }
            }
        } else {
            if (polygon != null) {
                polygon.strokeColor = selectedLineColor
                polygon.fillColor = AppUtils.parseColor(currentSelectPolygonStoreInfo?.getPolygonFillColor()?.let { setBackgrondAlpha(it,true) })
                polygon.strokePattern = null//pattern= null表示实线
                storeSelectedPolygon = polygon
            }
            // Re-tapping the same polygon resets and forgets any circle selection.
            storeSelectedCircle?.let { Circle ->
                Circle.strokeColor = mStrokeColor
                Circle.fillColor = AppUtils.parseColor(currentSelectCircleStoreInfo?.getPolygonFillColor()?.let { setBackgrondAlpha(it,false) })
                Circle.strokePattern = PATTERN_POLYGON_ALPHA
            }
            storeSelectedCircle = null
        }
        if (isPolygonClick) {
            notifyStoreData(mapStorePos)
        }
    }

    /**
     * Moves the chip selection to the store tapped on the map and redraws the whole list. Chip
     * positions equal the map tags because both come from the same store list.
     */
    private fun notifyStoreData(mapStorePos: Int) {
        if (currentSelectStorePos != -1) {
            colorAdapter?.data?.get(currentSelectStorePos)?.let {
                (it as StoreInfoDTO).setSelectStore(false)
            }
        }

        colorAdapter?.data?.get(mapStorePos)?.let {
            (it as StoreInfoDTO).setSelectStore(true)
            currentSelectStorePos = mapStorePos
            colorAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Replaces the leading character of a colour string with an alpha prefix: B3 (179 of 255,
     * about 70% opaque) when selected and 4D (77, about 30%) otherwise. For example, "#FF8F1A"
     * becomes "#B3FF8F1A" or "#4DFF8F1A". An empty input makes substring throw.
     */
    fun setBackgrondAlpha(color: String, isSelect: Boolean): String {
        val fourSub = color.substring(1, color.length)
        val colorStart = if (isSelect) "B3" else "4D"
        return "#$colorStart" + fourSub
    }

    fun polygonSelectedStyle(isSelect: Boolean, polygon: Polygon) {
    }

    /**
     * Fits the camera to the delivery regions only. updateMap binds it to the deliveryArea button.
     */
    private fun checkDeliveryArea() {
        var builder = LatLngBounds.builder()
        if (latLngList_All.size > 0) {
            // Removes the user's own location point so that the camera frames only the delivery
            // regions. This changes latLngList_All for later framing too. With no region point
            // left nothing is framed, because building empty bounds throws.
            selectedLatLng?.let { latLngList_All.remove(it) }
            if (latLngList_All.isEmpty()) return
            for (item in latLngList_All) {
                builder.include(item)
            }
            mMap?.setOnMapLoadedCallback {
                val cameraUpdateFactory = CameraUpdateFactory.newLatLngBounds(builder.build(), 0)
                mMap?.animateCamera(cameraUpdateFactory)
            }
        }
    }

    /**
     * Vertices with a null latitude or longitude are skipped, and each kept vertex is also added
     * to latLngList_All for framing.
     */
    private fun addPolygonArea(storeInfo: StoreInfoDTO, index: Int) {
        latLngList.clear()

        for (item in storeInfo.storeLatLonDTOList) {
            if (item.latitude != null && item.longitude != null) {
                val latLng = LatLng(java.lang.Double.parseDouble(item.latitude),
                    java.lang.Double.parseDouble(item.longitude))
                latLngList.add(latLng)
                latLngList_All.add(latLng)
            }
        }
        val polygon = mMap?.addPolygon(
            PolygonOptions().clickable(true).addAll(latLngList)
        )
        // The tag must be set before stylePolygon, which reads it into mLastIndex.
        polygon?.tag = index
        polygon?.let {
            stylePolygon(polygon, storeInfo)
        }
        if (polygon != null) {
            polygonMap?.put(index, polygon)
        }

    }

    /**
     * A store missing its latitude, longitude or areaSize draws nothing and adds no framing point.
     */
    private fun addCircleArea(storeInfo: StoreInfoDTO, index: Int) {
        val latitude = storeInfo.latitude
        val longitude = storeInfo.longitude
        val areaSize = storeInfo.areaSize
        if (latitude != null && longitude != null && areaSize != null) {
            // The map takes the radius in metres, so areaSize is treated as kilometres: "2.5"
            // gives 2500 m.
            val rediusSize = NumCalculateUtils.mul(areaSize, "1000")
            val latLng = LatLng(java.lang.Double.parseDouble(latitude),
                java.lang.Double.parseDouble(longitude))
            val circleOptions = CircleOptions()
                .clickable(true)
                .center(latLng)
                .radius(rediusSize)
            latLngList_All.add(latLng)
            val circle = mMap?.addCircle(circleOptions)
            // The tag must be set before styleCircle, which reads it into mLastIndex.
            circle?.tag = index
            circle?.let {
                styleCircle(it, storeInfo)
            }
            if (circle != null) {
                circleMap?.put(index, circle)
            }
        }
    }

    /**
     * Drives the MapView lifecycle by hand, calling onCreate with the state kept from onCreateView
     * and then onResume. The map callback wires the zoom buttons, stores mMap and requests the
     * regions. If that callback has not run within 1000 ms, the delayed task sends the request
     * anyway; mMap is still null then, so that response draws no shapes.
     */
    private fun initMap(mapView: MapView) {
        mapView.onCreate(mSavedInstanceState)
        mapView.onResume() // needed to get the map to display immediately
        context?.let { MapsInitializer.initialize(it) }
        mapView.getMapAsync { googleMap ->
            mBinding?.ivZoomIn?.setOnClickListener {
                googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
            }

            mBinding?.ivZoomOut?.setOnClickListener {
                googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }
            googleMap?.setOnMarkerClickListener(this)
            mMap = googleMap
            // Records that a request was sent, so the delayed fallback below does not send a
            // second one. It is never reset, so later initMap calls skip the fallback.
            isMapLiveData = true
            showLoadingView("")
            mViewModel.findAllRegionList(selectedLng ?: "", selectedLat ?: "")
        }
        mBinding?.rvArea?.postDelayed({
            if (!isMapLiveData) {
                showLoadingView("")
                mViewModel.findAllRegionList(selectedLng ?: "", selectedLat ?: "")
            }
        },1000)
    }

    var selectAddressPop: BasePopupView? = null
    private fun showSelectAddressPop() {

        selectAddressPop = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(SelectAddressPopView(context!!, object : SelectAddressPopView.BtnOnClickListener {
                override fun selectAddress() {

                    gotoAddress()
                }

                override fun goBack() {
                    pop()
                }
            }, type = 1))
            .show()
    }

    var isMapLiveData = false
    /**
     * Handles only events whose activityType is "DELIVERY_MAP", the value gotoAddress sends as its
     * activity argument. When both coordinates are present, it replaces the address, reloads the
     * regions for the new point and rebuilds mineAddressBean with more fields than initData sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectShopAddressEvent) {
        if (event.activityType != null && event.activityType == "DELIVERY_MAP") {
            selectAddressPop?.dismiss()
            val longitude = event.addressBean.longitude
            val latitude = event.addressBean.latitude
            if (!longitude.isNullOrEmpty() && !latitude.isNullOrEmpty()) {
                mAddress = "${event.addressBean.address}"
                selectedLat = latitude
                selectedLng = longitude
                showLoadingView("")
                mViewModel.findAllRegionList(selectedLng, selectedLat)
                mineAddressBean = MineAddressBean(address = "${event.addressBean.address}", latitude = event.addressBean.latitude,
                    mobile = event.addressBean.mobile, consigneeName = event.addressBean.consigneeName, addressNo = event.addressBean.addressNo, consigneeAddress = event.addressBean.consigneeAddress, longitude = event.addressBean.longitude, provinceCode = event.addressBean.provinceCode, districtCode = event.addressBean.districtCode)
            }
        }
    }

    /**
     * Initial styling from updateMap. A store with deliveryValid true is drawn highlighted and
     * becomes the current selection (storeSelectedCircle, mLastIndex taken from the tag, its tips
     * and mStoreInfo). Other stores get the dashed pale style. If several stores are valid, the
     * last one drawn ends up as the recorded selection.
     */
    private fun styleCircle(circle: Circle, storeInfo: StoreInfoDTO) {
        // Style the circle.
        circle.strokeWidth = POLYGON_STROKE_WIDTH_PX.toFloat()
        if (storeInfo.deliveryValid == true) {

            circle.strokeColor = selectedLineColor
            circle.fillColor = AppUtils.parseColor(setBackgrondAlpha( storeInfo.getPolygonFillColor(),true))
            circle.strokePattern = null//pattern= null表示实线
            storeSelectedCircle = circle
            currentSelectCircleStoreInfo = storeInfo
            mLastIndex  = circle.tag as Int
            if (!storeInfo.addressTipsInfo.isNullOrEmpty()) {
                mBinding?.tvTips?.text = storeInfo.addressTipsInfo
            }
            mStoreInfo = storeInfo
        } else {
            circle.strokeColor = mStrokeColor
            circle.fillColor = AppUtils.parseColor(setBackgrondAlpha( storeInfo.getPolygonFillColor(),false))
            circle.strokePattern = PATTERN_POLYGON_ALPHA
        }
    }

    /**
     * Applies the same rules as styleCircle to polygons, so a valid polygon and a valid circle can
     * both be left highlighted.
     */
    private fun stylePolygon(polygon: Polygon, storeInfo: StoreInfoDTO) {
        // Style the polygon.
        polygon.strokeWidth = POLYGON_STROKE_WIDTH_PX.toFloat()
        if (storeInfo.deliveryValid == true) {
            polygon.strokeColor = selectedLineColor
            polygon.fillColor = AppUtils.parseColor(setBackgrondAlpha(storeInfo.getPolygonFillColor(),true))
            polygon.strokePattern = null//pattern= null表示实线
            storeSelectedPolygon = polygon
            currentSelectPolygonStoreInfo = storeInfo
            mLastIndex  = polygon.tag as Int
            if (!storeInfo.addressTipsInfo.isNullOrEmpty()) {
                mBinding?.tvTips?.text = storeInfo.addressTipsInfo
            }
            mStoreInfo = storeInfo
        } else {
            polygon.strokeColor = mStrokeColor
            polygon.fillColor = AppUtils.parseColor(setBackgrondAlpha(storeInfo.getPolygonFillColor(),false))
            polygon.strokePattern = PATTERN_POLYGON_ALPHA
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * 点击Marker回调
     *
     * @param p0 被点击的Marker
     * @return true -> 事件已被处理
     */
    override fun onMarkerClick(p0: Marker): Boolean {
        return false
    }

    /**
     * Kept from onCreateView so that initMap can pass it to MapView.onCreate.
     */
    var mSavedInstanceState: Bundle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.mSavedInstanceState = savedInstanceState
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Clearing the points here stops shapes drawn before the stop from being used in later camera
     * bounds.
     */
    override fun onStop() {
        super.onStop()
        latLngList_All.clear()
    }

    /**
     * MapView needs its lifecycle forwarded by hand, matching the onCreate and onResume calls in
     * initMap.
     */
    override fun onPause() {
        mBinding?.mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mBinding?.mapView?.onDestroy()
        super.onDestroyView()
    }

    /**
     * Uses the same routing as the back button in initListener, but without calling pop first, and
     * then lets the base class handle the press.
     */
    override fun onBackPressedSupport(): Boolean {

        if ((map_from_where ?: "") == "map_from_order" || (map_from_where ?: "") == "map_from_goods_detail") {
            goBack()
        } else {
            if (!isDeliveryValid) {
                EventBus.getDefault().post(GoBackEvent(2))
            }
        }


        return super.onBackPressedSupport()
    }

    /**
     * Both events carry mineAddressBean, and GoBackEvent with type 1 also carries the chosen store
     * and isDeliveryValid. The address is then written into the GlobalVarUtils red area fields.
     */
    private fun goBack() {
        if ((map_from_where ?: "") == "map_from_order" || (map_from_where ?: "") == "map_from_goods_detail") {
            EventBus.getDefault().post(MapGoBackEvent(mineAddressBean))
        } else {
            EventBus.getDefault().post(GoBackEvent(type = 1, storeInfo = mStoreInfo ?: null, deliveryValid = isDeliveryValid, mineAddressBean = mineAddressBean))
        }
        mineAddressBean?.let {
            GlobalVarUtils.redAreaLat = it.latitude
            GlobalVarUtils.redAreaLon = it.longitude
            GlobalVarUtils.redAreaAddress = it.address
            GlobalVarUtils.redAreaAddressno = it.addressNo
            GlobalVarUtils.redAreaMobile = it.mobile
            GlobalVarUtils.redAreaConsigneeName = it.consigneeName
        }
    }


    /**
     * True when the latest response had a store with deliveryValid. Marking a store by tapping
     * does not change it.
     */
    var isDeliveryValid = false
    /**
     * Signed-out users are sent to login with a return path to the special topic page and
     * red_sector set. Signed-in users open the address list in SHOP mode.
     */
    private fun gotoAddress() {

        if (!LoginLoader.instance.isLogin()) {
            pop()
            val bundle = Bundle()
            bundle.putBoolean("red_sector", true)
            RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.F_LOGIN).withString("login_skip_path", "/shop/goods_special_topic")
                .withBundle(
                    "login_bundle",
                    bundle
                )
                .withString("businessLine", "TinhNow"))
            return
         }
        RouterUtil.navigateTo(mRouter.build("/user/address").withString("type", "SHOP"
        ).withString("activity","DELIVERY_MAP"))
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onSupportVisible() {
    }


    /**
     * Dropping mMap first turns later mMap calls from pending callbacks into no-ops once the
     * fragment has closed.
     */
    override fun pop() {
        mMap = null
        super.pop()
    }

    companion object {
        const val IN_AREA = "in_area"
        const val OUT_AREA = "out_area"

        /**
         * Centre of the points' bounding box. An empty list throws, because
         * LatLngBounds.Builder.build needs at least one point.
         */
        fun getCenterPoint(mPoints: List<LatLng>): LatLng {
            var builder: LatLngBounds.Builder = LatLngBounds.builder()
            for (item in mPoints) {
                builder.include(item)
            }
            val centerPoint: LatLng = builder.build().center

            return centerPoint
        }

        /**
         * Polygon centroid by the shoelace formula. Each edge from point i-1 to point i, wrapping
         * back to the first point, adds a signed area term, and the area-weighted vertex sums
         * divided by the total give the centre. For example, the square (0,0),(0,2),(2,2),(2,0)
         * gives an area sum of 4 and weighted sums of 4 and 4, so the centre is (1,1). An empty
         * list divides 0.0 by 0.0.
         */
        fun getCenterOfGravityPoint(mPoints: List<LatLng>): LatLng {
            var centerPoint = 0.0
            var tempCenterLatitude = 0.0
            var tempCenterLongitude = 0.0
            if (mPoints != null && mPoints.size > 0) {
                for (i in 1..mPoints.size) {
                    val pointOLatitude: Double = mPoints[i % mPoints.size].latitude
                    val pointOLongitude: Double = mPoints[i % mPoints.size].longitude
                    val pointALatitude: Double = mPoints[i - 1].latitude
                    val pointALongitude: Double = mPoints[i - 1].longitude
                    val temp: Double = (pointOLatitude * pointALongitude - pointOLongitude * pointALatitude) / 2
                    centerPoint += temp
                    tempCenterLatitude += temp * (pointOLatitude + pointALatitude) / 3
                    tempCenterLongitude += temp * (pointOLongitude + pointALongitude) / 3
                }
            }
            return LatLng(tempCenterLatitude / centerPoint, tempCenterLongitude / centerPoint)
        }
    }
}
