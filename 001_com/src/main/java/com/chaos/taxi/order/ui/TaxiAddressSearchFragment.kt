/*
 * Runs the taxi address search screen. The user fills a start point, stops and a destination, or a
 * home or work address, from saved history, a debounced keyword search, saved favourites or a map
 * picker screen. waypointIndex sets the mode (-1 start, -5 home, -6 work, any other value edits
 * stops) and steers most branches. endPointList holds the stops, with null for an empty slot and
 * the destination kept last; the waypoint adapter callbacks, setEndPointBean and the done button
 * all edit it. A chosen address leaves through postAddressEvent, which posts an AddressSelectEvent
 * and pops, or through the view model when home or work is saved.
 */
package com.chaos.taxi.order.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.rpc.LoginLoader
import com.chaos.taxi.R
import com.chaos.taxi.common.model.SharedDataRepository
import com.chaos.taxi.common.model.TaxiBaseEvent
import com.chaos.taxi.common.utils.TaxiLog
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.postDelayedSafe
import com.chaos.taxi.common.utils.safeRange
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiAddressSearchFragmentBinding
import com.chaos.taxi.map.util.TaxiLocationUtil
import com.chaos.taxi.order.adapter.AddressDetailAdapter
import com.chaos.taxi.order.adapter.WaypointsAdapter
import com.chaos.taxi.order.event.AddressSelectEvent
import com.chaos.taxi.order.viewmodel.TaxiAddressSelectViewModel
import com.chaos.taxi.order.widget.CollectAddressPopWindow
import com.chaos.taxi.order.widget.HomeBusinessAddressEditPopWindow
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * goHomeBusinessAddressSettingPop opens this same route again with waypoint_index -5 or -6, so one
 * class serves both stop editing and the nested home/work editor.
 */
@Route(path = "/taxi/addressSearch")
class TaxiAddressSearchFragment :
    BaseMvvmFragment<TaxiAddressSearchFragmentBinding, TaxiAddressSelectViewModel>() {

    /**
     * Comes from the start_address_info argument. gotoMapFragment uses it as the fallback
     * selection when given null, setEndEdittext shows it as the first entry, and destination
     * searches measure distance from it.
     */
    private var startAddress: PointInfoBean? = null

    //点位List
    private lateinit var endPointList: MutableList<PointInfoBean?>

    //poi吸附距离
    @JvmField
    @Autowired
    var poiAdsorbDistance: Int = -1

    //地址吸附距离
    @JvmField
    @Autowired
    var addressAdsorbDistance: Int = -1

    /**
     * Comes from the current_latlng argument. It is the distance origin for start and home/work
     * searches, and it is handed to the favourites popup and to the nested home/work screen.
     */
    private var currentLatLng: LatLng? = null

    //点位选择输入框个数
    @JvmField
    @Autowired
    var endPointSize: Int = 0

    //剩余可添加点位
    private var waypointAddSize: Int = 0

    //记录选择点位的状态，已选中/未选中
    private var waypointSet: Boolean = true

    //当前点位在列表中的下标
    private var focusPosition = 0

    //历史记录Adapter
    var expandAddressAdapter: AddressDetailAdapter? = null

    //航点Adapter
    private var waypointsAdapter: WaypointsAdapter? = null

    //收藏地址弹窗
    private var collectAddressPop: CollectAddressPopWindow? = null

    //poi点位请求
    private var poiDisposable: Disposable? = null

    /**
     * Only forwarded as car_type to the map picker and to the nested home/work screen.
     */
    @JvmField
    @Autowired
    var carTypeId: Long = -1 //车辆类型Id

    /**
     * Only forwarded as order_no to the map picker screen.
     */
    @JvmField
    @Autowired
    var orderNo: String = "" //订单号

    //从sp获取的历史地址记录集合
    private var addressBeanListHis: MutableList<AddressBean> = mutableListOf()

    //点位下标(-1起点,-5家,-6公司)
    private var waypointIndex = -1

    /**
     * The existing home or work entry handed to the nested editor. When it is null,
     * setHomeBusinessAddress creates the entry instead of updating it.
     */
    private var homeBusinessAddress: PointInfoBean? = null

    //防止在地址事件总线中反复调用自己
    private var ignoreAddressEvent = false
    /**
     * Receives raw text from the waypoint adapter's action 1. The 64-slot buffer lets the
     * non-suspending tryEmit succeed while the debounced collector in onViewCreated is still busy.
     */
    private val inputFlow = MutableSharedFlow<CharSequence>(extraBufferCapacity = 64)

    override fun onBindLayout(): Int = R.layout.taxi_address_search_fragment

    /**
     * Value 1 means the home/work save succeeded. Any other value only closes the loading dialog
     * that setHomeBusinessAddress opened.
     */
    override fun initViewObservable() {
        mViewModel.homeBusinessEvent.observe(this) {
            dismissLoadingDialog()
            if (it == 1) {
                // TaxiBaseEvent key 1 tells other subscribers that home/work data changed, before
                // this nested editor closes.
                EventBus.getDefault().post(TaxiBaseEvent(1, null))
                ToastUtil.showToast(getString(R.string.confirm_success))
                pop()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounce emits only the last text after 800 ms with no new input. Typing "abc" quickly
        // therefore sends one search for "abc" instead of three.
        lifecycleScope.launch {
            //输入框输入文本
            inputFlow.debounce(800).collect {
                searchAddress(it.toString())
            }
        }
        // The listener sits on the activity's content view, not on this fragment's root, so
        // onDestroyView must clear it again.
        ViewCompat.setOnApplyWindowInsetsListener(
            requireActivity().findViewById(android.R.id.content)
        ) { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Subtracts the system bar inset so only the keyboard's own height is used. For
            // example, an IME bottom of 900 and a bar bottom of 48 give 852; a hidden keyboard
            // clamps to 0.
            val keyboardHeight = (imeInsets.bottom - systemBarsInsets.bottom).coerceAtLeast(0)

            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                TaxiLog.d("Keyboard", "弹出，高度：$keyboardHeight")
                mBinding?.apply {
                    btnMapSelect.let { view ->
                        view.setBackgroundResource(R.drawable.address_collapsed)
                        // Lifts the map button so it sits just above the keyboard. The space
                        // already below the button is taken off first: parent height 800, bottom
                        // 760 and keyboard 300 give a gap of 40 and a translationY of -260.
                        val parentHeight = (view.parent as ViewGroup).height
                        val visibleBottom = view.bottom
                        val gap = parentHeight - visibleBottom
                        val adjustedTranslation = keyboardHeight.toFloat() - gap
                        view.translationY = -adjustedTranslation
                        // With isExpand false, toggleWidth widens the button from its measured
                        // width to the parent's full width.
                        toggleWidth(view, false)
                    }
                }
            } else {
                TaxiLog.d("Keyboard", "0")
                mBinding?.apply {
                    // A zero height means the button has not been laid out yet, so there is
                    // nothing to restore.
                    btnMapSelect.let { view ->
                        if (view.height != 0) {
                            view.setBackgroundResource(R.drawable.address_expand)
                            view.translationY = 0f
                            toggleWidth(view, true)
                        }
                    }
                }
            }

            // The insets are returned unchanged, so other views still receive them.
            insets
        }
    }

    /**
     * Animates layoutParams.width over 500 ms with deceleration. It returns at once if the parent
     * is not a ViewGroup.
     */
    private fun toggleWidth(view: View, isExpand: Boolean) {
        val parent = view.parent as? ViewGroup ?: return

        // 目标宽度：parent 宽度
        val targetWidth = parent.width
        // 原始宽度：测量 view 自身宽度
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // The view is measured with UNSPECIFIED specs, so this is its natural content width and
        // does not depend on its current layout width.
        val originalWidth = view.measuredWidth

        // Expanding runs from parent width down to natural width; collapsing runs from natural
        // width up to parent width.
        val startWidth = if (isExpand) targetWidth else originalWidth
        val endWidth = if (isExpand) originalWidth else targetWidth

        ValueAnimator.ofInt(startWidth, endWidth).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val newWidth = animator.animatedValue as Int
                // layoutParams is reassigned and not only changed in place, because assigning it
                // triggers a new layout pass on every animation frame.
                view.layoutParams = view.layoutParams.apply {
                    width = newWidth
                }
            }
            start()
        }
    }

    override fun initView() {
        mBinding?.let { binding ->
            binding.topAddressInputContainer.setPadding(
                0,
                BarUtils.getStatusBarHeight(),
                0,
                TaxiUtils.dpToPx(context, 12f).toInt()
            )
            binding.ivBack.setOnClickListener {
                hideSoftInput()
                pop()
            }
            binding.tvAddressHome.setOnClickListener {
                setCurrentToHomeBusiness(PointInfoBean.TYPE_HOME, mViewModel.home)
            }
            binding.ivAddressHomeSetting.setOnClickListener {
                showHomeBusinessAddressEditPop(PointInfoBean.TYPE_HOME, mViewModel.home)
            }
            binding.tvAddressBusiness.setOnClickListener {
                setCurrentToHomeBusiness(PointInfoBean.TYPE_BUSINESS, mViewModel.business)
            }
            binding.ivAddressBusinessSetting.setOnClickListener {
                showHomeBusinessAddressEditPop(PointInfoBean.TYPE_BUSINESS, mViewModel.business)
            }
            // In start mode the map opens on startAddress, through gotoMapFragment's null
            // fallback. In home/work mode it opens on the existing entry; otherwise it opens on
            // the focused stop, which may be null.
            binding.btnMapSelect.setOnClickListener {
                gotoMapFragment(
                    if (waypointIndex == -1)
                        null
                    else if (isHomeBusiness()) homeBusinessAddress
                    else endPointList.getOrNull(focusPosition)
                )
            }
            binding.btnDone.setOnClickListener {
                // Nothing is sent while every slot is still empty.
                if (endPointList.all { it == null }) {
                    ToastUtil.showToast(context?.getString(R.string.address_select_add_04) ?: "")
                    return@setOnClickListener
                }
                hideSoftInput()
                //移除null下标的点位
                endPointList.removeAll { null == it }

                // The remaining stops, in list order, go out in one event with index -4, and then
                // the screen closes.
                postAddressEvent(true)
            }
            // The second add button reuses the first one's handler, so both keep the same
            // visibility and slot logic.
            binding.btnAddPoint2.setOnClickListener {
                binding.btnAddPoint.performClick()
            }
            // After the first click the single add button is swapped for the pair of add buttons
            // plus the done button, then one empty slot is added.
            binding.btnAddPoint.setOnClickListener {
                binding.btnAddPoint.visibilitySet(View.GONE)
                binding.btnAddPoint2.visibilitySet(View.VISIBLE)
                binding.btnAddPoint3.visibilitySet(View.VISIBLE)
                binding.btnDone.visibilitySet(View.VISIBLE)
                addEndPoint()
            }
            binding.btnCollect.setOnClickListener {
                showCollectAddressPop()
            }

            //前往航点Map界面
            context?.let { context ->
                val listener = object : AddressDetailAdapter.OnClickListener {
                    // type 1 opens the map on the item, 2 and 3 add or remove a favourite, and any
                    // other type snaps the item to a point of interest and selects it.
                    override fun onClicked(type: Int, position: Int, item: AddressBean?) {
                        item ?: return
                        // The history label being visible means the list holds saved history, not
                        // search results.
                        hideSoftInput()
                        //历史消息状态
                        (mBinding?.tvAddressHis?.isVisible == true).also { isShow ->
                            if (isShow) {
                                //历史消息下点位选择处理
                                val point = PointInfoBean.constructBean(item).also {
                                    // The history bean's place_id becomes the point id, because
                                    // constructBean is given only the address bean.
                                    it.id = item.place_id
                                }
                                if (type == 2 || type == 3) {
                                    collectAddress(point, type, position)
                                } else {
                                    // History entries already carry coordinates, so they are
                                    // selected directly with no POI lookup.
                                    setEndPointBean(point)
                                }
                                return
                            }
                        }
                        //直接携带经纬度点位从地图选点
                        if (item.longitude.isNotEmpty() && item.latitude.isNotEmpty()) {
                            when (type) {
                                // The whole result list and the clicked position are passed on, so
                                // the map screen gets the other candidates as well.
                                1 -> {
                                    //根据经纬度自主地图选择点位
                                    gotoMapFragment(
                                        PointInfoBean.constructBean(item),
                                        expandAddressAdapter?.data as ArrayList<AddressBean>?,
                                        position
                                    )
                                }

                                2, 3 -> {
                                    //收藏
                                    collectAddress(PointInfoBean.constructBean(item), type, position)
                                }

                                else -> {
                                    //搜索地址获取poi点位
                                    searchPoi(item)
                                }
                            }
                        } else {
                            //经纬度空获取地址详情
                            if (viewOwnerLife()) {
                                // A search result with no coordinates is first resolved by
                                // place_id. The same type branches then run on the detailed
                                // address.
                                showLoadingView()
                                TaxiLocationUtil.getLocationDetail(
                                    viewLifecycleOwner, item.place_id,
                                    object : TaxiLocationUtil.LocationDetailCallback {
                                        override fun onSuc(bean: AddressBean?) {
                                            dismissLoadingDialog()
                                            bean?.also { address ->
                                                when (type) {
                                                    1 -> {
                                                        //根据经纬度自主地图选择点位
                                                        gotoMapFragment(
                                                            PointInfoBean.constructBean(address),
                                                            expandAddressAdapter?.data as ArrayList<AddressBean>?,
                                                            position
                                                        )
                                                    }

                                                    2, 3 -> {
                                                        //收藏
                                                        collectAddress(PointInfoBean.constructBean(address), type, position)
                                                    }

                                                    else -> {
                                                        //搜索地址获取poi点位
                                                        searchPoi(address)
                                                    }
                                                }
                                            } ?: run {
                                                // A successful callback with a null bean is treated
                                                // like a failure.
                                                ToastUtil.showToast("Place details error")
                                            }
                                        }

                                        override fun onFail() {
                                            dismissLoadingDialog()
                                            ToastUtil.showToast("Place details error")
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
                // The adapter is created only when a context is available; every later use goes
                // through a null-safe call.
                expandAddressAdapter = AddressDetailAdapter(context, listener)
                binding.rvExpandAddress.apply {
                    adapter = expandAddressAdapter
                    layoutManager = LinearLayoutManager(context)
                }
            }

            //更改航点列表
            context?.let { context ->
                val listener: (Int, Int, String) -> Unit = { action, index, key ->
                    when (action) {
                        // Action 1: a field's text changed. Action 2: a field got focus. Action 3:
                        // an item moves up by one. Action 4: an item is removed. Action 5: a field
                        // is cleared.
                        1 -> {
                            inputFlow.tryEmit(key)
                        }

                        2 -> {
                            // focusPosition decides which slot setEndPointBean fills and which
                            // index gotoMapFragment reports.
                            focusPosition = index
                        }

                        3 -> {
                            // Swaps the item with the one above it; index 2 in [A, B, C] gives [A,
                            // C, B]. Focus then moves to the first empty slot.
                            val item = endPointList[index]
                            endPointList[index] = endPointList[index - 1]
                            endPointList[index - 1] = item
                            waypointsAdapter?.setNewData(endPointList)
                            setEndPointNextFocus()
                        }

                        4 -> {
                            // Removing a slot frees one place, so the remaining count and the add
                            // buttons are refreshed.
                            endPointList.removeAt(index)
                            waypointsAdapter?.setNewData(endPointList)
                            setEndPointSize()
                            setEndPointNextFocus()
                        }

                        5 -> {
                            // The slot is set to null in the adapter's data, not removed, so the
                            // empty field stays and saved history is shown again.
                            waypointsAdapter?.data?.set(index, null)
                            waypointsAdapter?.notifyItemChanged(index)
                            setHistoryAddress()
                        }
                    }
                }
                waypointsAdapter = WaypointsAdapter(context, onListener = listener)
                // bindToRecyclerView is called before the adapter and layout manager are set; the
                // adapter is assigned again right after.
                waypointsAdapter?.bindToRecyclerView(binding.waypointsRecycler)
                binding.waypointsRecycler.apply {
                    adapter = waypointsAdapter
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }

    private fun showCollectAddressPop() {
        context?.let { context ->
            hideSoftInput()
            // The favourites list is copied from the shared repository at the moment the popup
            // opens.
            collectAddressPop = CollectAddressPopWindow(
                context,
                SharedDataRepository.collectAddress.value?.toMutableList(),
                currentLatLng,
                object : CollectAddressPopWindow.OnClickListener {
                    // Picking a favourite goes through the same setEndPointBean routing as a list
                    // pick.
                    override fun clickAddress(item: PointInfoBean?) {
                        //地址选择，拿到poi点位
                        setEndPointBean(item)
                    }

                    override fun collectAddAddress(type: Int, position: Int, item: PointInfoBean) {
                        //取消收藏地址
                        collectAddress(
                            item, type, position
                        )
                    }
                }
            )
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
                .asCustom(collectAddressPop).show()
        }
    }

    /**
     * 搜索poi点位
     */
    fun searchPoi(item: AddressBean) {
        // Search type 1 is used for the start point and 2 for any other mode. The disposable is
        // stored in poiDisposable.
        poiDisposable = mViewModel.getPoiPoint(
            if (waypointIndex == -1) 1 else 2,
            item.latitude.toDoubleOrNull(),
            item.longitude.toDoubleOrNull()
        ) { poi ->
            dismissLoadingDialog()
            // A null response only closes the loading dialog; nothing is selected.
            poi?.also { poiBean ->
                if (poiBean.poi?.isEmpty() == true) {
                    //无poi点
                    setEndPointBean(PointInfoBean.constructBean(item))
                } else {
                    // The POI's coordinates are used only when exactly one POI is returned and it
                    // allows snapping. The address text still comes from the clicked item. Several
                    // POIs, or one that cannot snap, open the map picker instead.
                    val adsorb = poiBean.poi?.find { it.adsorbEnable == 1 }
                    if (adsorb != null && poiBean.poi?.size == 1) {
                        val info = PointInfoBean().apply {
                            shortAddress = item.addressShort
                            longAddress = item.address
                            latitude = adsorb.latitude?.toFloat()
                            longitude = adsorb.longitude?.toFloat()
                        }
                        setEndPointBean(info)
                    } else {
                        //多poi点,使用选中状态地址信息去地图选点
                        gotoMapFragment(PointInfoBean.constructBean(item))
                    }
                }
            }
        }
    }

    /**
     * 前往地图选点
     * @param item 从此处获取经纬度
     * @param list 航点集合
     * @param position 地址在列表中的下标
     */
    fun gotoMapFragment(item: PointInfoBean?, list: ArrayList<AddressBean>? = null, position: Int = -1) {
        // The keyboard is hidden first, so it does not stay over the map screen.
        hideSoftInput()
        // Both selected_address_info and change_address_info fall back to startAddress. The two
        // adsorb distances are passed through exactly as they arrived.
        RouterUtil.navigateTo(
            getMRouter().build("/taxi/addressSelect")
                .withSerializable("selected_address_info", item ?: startAddress)
                .withSerializable("change_address_info", startAddress)
                .withInt("poi_distance", poiAdsorbDistance)
                .withInt("address_distance", addressAdsorbDistance)
                .withInt(
                    "waypoint_index",
                    //-2目标点为最后一点目标点,
                    if (waypointIndex == -1) -1
                    else if (waypointIndex == -5) -5
                    else if (waypointIndex == -6) -6
                    else if (focusPosition == endPointList.size - 1) -2 else focusPosition
                )
                .withLong("car_type", carTypeId)
                .withString("order_no", orderNo)
                .withInt("address_index", position)
                .withParcelableArrayList("waypoint_list", list)
        )
    }

    /**
     * 查找下一个空点位
     */
    private fun setEndPointNextFocus() {
        // Runs 300 ms later through the back button's view and focuses the first null slot only.
        // If every slot is filled, focus resets to 0 and the keyboard closes.
        if (endPointList.isEmpty()) return
        mBinding?.ivBack?.postDelayedSafe(300, viewLifecycleOwner) {
            var check = false
            endPointList.forEachIndexed { index, input ->
                if (null == input && !check) {
                    check = true
                    waypointsAdapter?.setFocusAt(index)
                }
            }
            if (!check) {
                focusPosition = 0
                hideSoftInput()
            }
        }
    }

    /**
     * 添加航点
     */
    private fun addEndPoint() {
        // The capacity check counts every slot except the destination against endPointSize. With
        // endPointSize 2 and [A], it allows [null, A] and then [null, null, A], then stops.
        if (endPointSize - (endPointList.size - 1) == 0) {
            return
        }
        // New slots go in just before the last element, so the destination stays last. An empty
        // list gets the first slot at index 0.
        val current = if (endPointList.isEmpty()) 0 else endPointList.size - 1
        endPointList.add(current, null)
        waypointsAdapter?.setNewData(endPointList)
        setEndPointSize()
        setEndPointNextFocus()
    }

    /**
     * 剩余可添加点位数量显示
     */
    private fun setEndPointSize() {
        // remainSize uses the same formula as addEndPoint. For example, endPointSize 3 with two
        // items leaves 2.
        val remainSize = endPointSize - (endPointList.size - 1)
        // At zero both add buttons are disabled and dimmed. Either way, the label shows the count
        // through an HTML string resource.
        if (remainSize == 0) {
            mBinding?.btnAddPoint2?.isEnabled = false
            mBinding?.btnAddPoint2?.alpha = 0.5f
            mBinding?.btnAddPoint3?.isEnabled = false
            mBinding?.btnAddPoint3?.alpha = 0.5f
            val text = context?.getString(R.string.address_select_add_01, remainSize) ?: ""
            mBinding?.btnAddPoint3?.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            mBinding?.btnAddPoint2?.isEnabled = true
            mBinding?.btnAddPoint2?.alpha = 1f
            mBinding?.btnAddPoint3?.isEnabled = true
            mBinding?.btnAddPoint3?.alpha = 1f
            val text = context?.getString(R.string.address_select_add_01, remainSize) ?: ""
            mBinding?.btnAddPoint3?.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * 设置点位(poi)
     */
    private fun setEndPointBean(item: PointInfoBean?) {
        // The checks run in order: the map picker when points are not set directly, then home/work
        // save, then a start point sent back at once, then filling the focused stop.
        if (!waypointSet) {
            //不直接设置点位时去地图选点
            gotoMapFragment(item)
            return
        }
        if (isHomeBusiness()) {
            setHomeBusinessAddress(item)
            return
        }
        //选择点位来自起点页面
        if (waypointIndex == -1) {
            postAddressEvent(status = false, data = item)
            return
        }
        // A focusPosition outside the list drops the selection.
        if (!endPointList.safeRange(focusPosition)) return
        // With a single slot the screen finishes as soon as it is filled. With more slots the list
        // updates and focus moves to the next empty one.
        if (endPointList.size == 1) {
            endPointList[focusPosition] = item
            postAddressEvent(true)
        } else {
            endPointList[focusPosition] = item
            waypointsAdapter?.notifyItemChanged(focusPosition)
            setEndPointNextFocus()
        }
    }

    /**
     * 点位收藏,点位取消收藏
     * @param item PointInfoBean
     * @param type Int (2表示收藏点位，3表示取消收藏)
     */
    fun collectAddress(item: PointInfoBean, type: Int, position: Int) {
        // Both requests close the loading dialog in their callbacks and post TaxiBaseEvent 105.
        if (type == 2) {
            mViewModel.collectAddress(item) {
                dismissLoadingDialog()
                //收藏成功更新首页收藏地址数据
                EventBus.getDefault().post(TaxiBaseEvent(105, null))
            }
        }
        if (type == 3) {
            mViewModel.unCollectAddress(item) {
                dismissLoadingDialog()
                // The popup's entry is updated only when removing a favourite while the popup is
                // open. A favourite added from the result list does not touch the popup.
                if (collectAddressPop?.isShow() == true) {
                    collectAddressPop?.setCollect(type, position)
                }
                //更新首页收藏地址数据
                EventBus.getDefault().post(TaxiBaseEvent(105, null))
            }
        }
    }

    /**
     * 提交家&公司地址信息
     */
    private fun setHomeBusinessAddress(item: PointInfoBean?) {
        // The loading dialog closes in homeBusinessEvent's observer. The second argument is 0 for
        // home (-5) and 1 for work.
        showLoadingView()
        if (homeBusinessAddress == null) {
            mViewModel.createHomeBusinessAddress(item, if (waypointIndex == -5) 0 else 1)
        } else {
            mViewModel.updateTaxiHomeWorkAddress(item, if (waypointIndex == -5) 0 else 1)
        }
    }

    /**
     * 是否是设置home address
     */
    private fun isHomeBusiness(): Boolean {
        return waypointIndex == -5 || waypointIndex == -6
    }

    //显示历史记录
    private fun setHistoryAddress() {
        // Resets the result adapter to history mode: no key, no tag, search icon, history label
        // shown. An empty history gets the empty view.
        expandAddressAdapter?.key = ""
        expandAddressAdapter?.tagVisibility = false
        expandAddressAdapter?.iconId = R.mipmap.ic_address_search
        mBinding?.tvAddressHis?.visibility = View.VISIBLE
        addressBeanListHis.also {
            if (it.isEmpty()) {
                setAdapterEmpty(R.string.search_address_history_empty)
            } else expandAddressAdapter?.setNewData(it)
        }
    }

    private fun setAdapterEmpty(strId: Int) {
        // The view is inflated with no parent and set as the adapter's empty view. Passing null
        // data then makes it show.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_taxi, null)
        emptyView.findViewById<ImageView>(R.id.iv_logo).setImageResource(R.mipmap.ic_taxi_empty_address)
        emptyView.findViewById<TextView>(R.id.tv).setText(strId)
        expandAddressAdapter?.emptyView = emptyView
        expandAddressAdapter?.setNewData(null)
    }

    override fun initData() {
        // Arguments are read in a fixed order, and initWaypointData depends on both endPointList
        // and the waypointIndex set here.
        clearStatus()
        arguments?.also { bundle ->
            startAddress = bundle.getSerializable("start_address_info") as? PointInfoBean
            homeBusinessAddress =
                bundle.getSerializable("hb_address_info") as? PointInfoBean
            // A missing waypoint_index reads as 0, which counts as stop editing.
            waypointIndex = bundle.getInt("waypoint_index")
            waypointSet = bundle.getBoolean("waypoint_set", true)
            waypointAddSize = bundle.getInt("waypoint_add")
            currentLatLng = bundle.getParcelable("current_latlng")
            // The non-null ArrayList is cast to a list of nullable points, so null slots can be
            // stored in it later.
            endPointList = (bundle.getParcelableArrayList<PointInfoBean>("waypoint_list")
                ?: arrayListOf()) as MutableList<PointInfoBean?>
        }
        // History runs before the waypoint setup, so expandAddressAdapter.currentPosition is set
        // before any search passes it on.
        initHisAddressData()
        initWaypointData()
        initCollectAddress()
        initHomeBusinessAddress()
    }

    private fun initHomeBusinessAddress() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below that.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeHomeBusinessAddress(this@TaxiAddressSearchFragment)
            }
        }
    }

    private fun initCollectAddress() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCollectAddress(this@TaxiAddressSearchFragment)
            }
        }
    }

    private fun initWaypointData() {
        // Home/work mode hides the home/work shortcuts and shows only the start address field,
        // with the mode passed to the adapter.
        if (isHomeBusiness()) {
            mBinding?.homeBusiness?.visibilitySet(View.GONE)
            waypointsAdapter?.isEndPoint = false
            waypointsAdapter?.homeBusiness = waypointIndex
            setEndEdittext()
        } else {
            // Start mode shows only the start field. hasEndPoint tells the adapter whether stops
            // were passed in.
            if (waypointIndex == -1) {
                waypointsAdapter?.isEndPoint = false
                waypointsAdapter?.hasEndPoint = endPointList.isNotEmpty()
                setEndEdittext()
            } else {
                waypointsAdapter?.isEndPoint = true
                // When points are not set directly, only startAddress is shown, and the add
                // buttons stay in their layout state.
                if (!waypointSet) {
                    setEndEdittext()
                    return
                }
                // An empty list gets its first slot. When waypoint_add is 1 and there is room, a
                // second slot is added for a new stop.
                if (endPointList.size == 0) {
                    addEndPoint()
                    if (endPointSize > 0 && waypointAddSize == 1) {
                        addEndPoint()
                    }
                } else {
                    waypointsAdapter?.setNewData(endPointList)
                    setEndPointSize()
                    // Otherwise focus goes to the first field. In the branch above, addEndPoint
                    // already moves focus to the first empty slot.
                    if (endPointSize > 0 && waypointAddSize == 1) {
                        addEndPoint()
                    } else {
                        delayShowSoftInput()
                    }
                }
                // When stops are allowed at all, the add buttons and the done button show right
                // away, instead of waiting for the first add click.
                if (endPointSize > 0) {
                    mBinding?.btnAddPoint2?.visibilitySet(View.VISIBLE)
                    mBinding?.btnAddPoint3?.visibilitySet(View.VISIBLE)
                    mBinding?.btnDone?.visibilitySet(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Runs 300 ms later through the back button's view, and focuses the adapter's first item.
     */
    private fun delayShowSoftInput() {
        mBinding?.let {
            //将光标移至第一个点位
            it.ivBack.postDelayedSafe(300, viewLifecycleOwner) {
                //延迟同时弹出输入框
                waypointsAdapter?.setFocusAt(0)
            }
        }
    }

    private fun setEndEdittext() {
        startAddress?.also { item ->
            waypointsAdapter?.addData(item)
            // Without direct point setting, startAddress also goes into endPointList. The map
            // picker is then opened on it through setEndPointBean, and postAddressEvent sends it
            // back.
            if (!waypointSet) {
                endPointList.add(item)
            }
            //将光标移至目的地
            delayShowSoftInput()
        }
    }

    /**
     * 历史记录
     */
    private fun initHisAddressData() {
        //从sp获取历史地址
        val waypointList: ArrayList<PointInfoBean> = try {
            // A missing or unparsable history string falls back to an empty list, so the screen
            // still opens.
            GsonUtils.fromJson<ArrayList<PointInfoBean>>(
                GlobalVarUtils.getTaxiAddressHis(), object : TypeToken<ArrayList<PointInfoBean>>() {}.type
            ) ?: arrayListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf()
        }

        for (point: PointInfoBean in waypointList) {
            // Each saved point becomes an AddressBean for the result adapter. Fields that are
            // absent are filled with "".
            val address = AddressBean(
                point.longAddress ?: "",
                point.latitude.toString(),
                point.longitude.toString(),
                point.longAddress ?: "",
                "",
                point.shortAddress ?: "",
                "",
                "",
                "",
                "",
                "",
                point.cityCode ?: ""
            )
            addressBeanListHis.add(address)
        }
        //设置计算距离用的当前位置
        if (waypointIndex == -1 || isHomeBusiness()) {
            // Distances are measured from the device location in start and home/work modes, and
            // from the start address when stops are picked.
            expandAddressAdapter?.currentPosition = currentLatLng
        } else {
            expandAddressAdapter?.currentPosition = startAddress?.latLng
        }
        //显示历史记录
        setHistoryAddress()
    }

    /**
     * 根据关键字搜索地址
     */
    fun searchAddress(searchKey: String) {
        // An empty key leaves the list as it is, so clearing a field shows history only through
        // action 5.
        if (searchKey.isEmpty()) return
        if (viewOwnerLife()) {
            TaxiLocationUtil.searchLocationByKey(
                viewLifecycleOwner, searchKey,
                object : LocationUtils.LocationListCallBack {
                    override fun onSuc(bean: List<AddressBean>, searchStr: String?) {
                        if (bean.isEmpty()) {
                            setAdapterEmpty(R.string.search_address_data_empty)
                        } else {
                            // The icon shows whether the results are for a start point or a
                            // destination. The key is set after the data so the adapter can
                            // highlight matches.
                            if (waypointIndex == -1) {
                                expandAddressAdapter?.iconId = R.mipmap.ic_taxi_start_address
                            } else {
                                expandAddressAdapter?.iconId = R.mipmap.ic_taxi_end_address
                            }
                            expandAddressAdapter?.tagVisibility = true
                            mBinding?.tvAddressHis?.visibility = View.GONE
                            expandAddressAdapter?.apply {
                                setNewData(bean.toMutableList())
                                key = searchStr ?: ""
                            }
                        }
                    }

                    // A failed search leaves the current list unchanged.
                    override fun onFail(error: String?) {}
                },
                expandAddressAdapter?.currentPosition,
                "20000"
            )
        }
    }

    /**
     *  首页家和公司点击事件
     */
    private fun setCurrentToHomeBusiness(type: Int, item: PointInfoBean?) {
        hideSoftInput()
        //记录点位结束
        if (null != item) {
            // A saved home or work entry is used like any picked address, so it fills the current
            // slot or mode.
            setEndPointBean(item)
        } else {
            showHomeBusinessAddressEditPop(type, null)
        }
    }

    /**
     * 首页家&公司点击弹窗
     */
    private fun showHomeBusinessAddressEditPop(type: Int, item: PointInfoBean?) {
        hideSoftInput()
        // With no entry, the nested home/work screen opens directly; otherwise an edit popup
        // offers changes.
        if (item == null) {
            //家和公司信息都为空
            goHomeBusinessAddressSettingPop(type, null)
        } else {
            //展示家或公司修改pop
            context?.let { context ->
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        HomeBusinessAddressEditPopWindow(
                            context,
                            homeBusinessEditListener(context, this, item),
                            type,
                            item
                        )
                    ).show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TaxiBaseEvent) {
        // TaxiBaseEvent key 104 brings focus and the keyboard back to the first field.
        if (event.key == 104) {
            delayShowSoftInput()
        }
    }

    //从地图选择地址事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddressSelectEvent) {
        // The flag set by postAddressEvent or goHomeBusinessAddressSettingPop skips exactly one
        // event, then resets.
        if (ignoreAddressEvent) {
            ignoreAddressEvent = false
            return
        }
        when (event.addressIndex) {
            -2 -> {
                if (endPointList.size == 1) {
                    endPointList[0] = event.addressInfo
                    mBinding?.ivBack?.postDelayedSafe(400, viewLifecycleOwner) {
                        postAddressEvent(true)
                    }
                } else {
                    setEndPointBean(event.addressInfo)
                }
            }

            -1 -> {
                // A start point picked on the map is sent back after 400 ms.
                mBinding?.ivBack?.postDelayedSafe(400, viewLifecycleOwner) {
                    //选择点位来自起点页面
                    postAddressEvent(false, event.addressInfo)
                }
            }

            else -> {
                // Any other index is sent into home/work save or into the focused stop.
                if (isHomeBusiness()) {
                    setHomeBusinessAddress(event.addressInfo)
                } else {
                    setEndPointBean(event.addressInfo)
                }
            }
        }
    }

    /**
     * The flag is set before posting, so if this fragment receives its own -4 or -3 event, onEvent
     * drops it.
     */
    private fun postAddressEvent(status: Boolean, data: PointInfoBean? = null) {
        ignoreAddressEvent = true
        if (status) {
            EventBus.getDefault().post(
                AddressSelectEvent(
                    -4,
                    null,
                    endPointList.filterNotNull()
                )
            )
        } else {
            EventBus.getDefault().post(AddressSelectEvent(-3, data, null))
        }
        pop()
    }

    /**
     * 跳转公司/家地址设置界面
     * @param type Int
     * @param item PointInfoBean?
     */
    fun goHomeBusinessAddressSettingPop(type: Int, item: PointInfoBean?) {
        // Not being logged in opens the login screen instead, and nothing else happens.
        if (!isLogin()) return
        // Set before navigating so that an address event posted back by the nested home/business
        // screen is not handled as a waypoint choice here. It is cleared when this screen is shown again.
        ignoreAddressEvent = true
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/taxi/addressSearch")
                .withInt("waypoint_index", if (type == PointInfoBean.TYPE_HOME) -5 else -6)
                .withSerializable("start_address_info", startAddress)
                .withSerializable("hb_address_info", item)
                .withInt("poi_distance", poiAdsorbDistance)
                .withInt("address_distance", addressAdsorbDistance)
                .withLong("car_type", carTypeId)
                .withParcelable("current_latlng", currentLatLng),
            0
        )
    }

    private fun isLogin(): Boolean {
        if (!LoginLoader.getInstance().isLogin) {
            RouterUtil.navigateTo(
                getMRouter().build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/taxi/addressSet")
            )
            return false
        }
        return true
    }

    /**
     * Guards the asynchronous lookups that need viewLifecycleOwner. They are skipped unless the
     * fragment is added and its view lifecycle is at least CREATED.
     */
    private fun viewOwnerLife() =
        isAdded && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag set before opening the nested home/work screen is cleared when this screen
        // shows again.
        if (!hidden) {
            ignoreAddressEvent = false
        }
    }

    override fun onDestroyView() {
        // Removes the insets listener added in onViewCreated, which holds on to this fragment's
        // binding.
        activity?.findViewById<View>(android.R.id.content)?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
        super.onDestroyView()
        //清空会话Token
        GlobalVarUtils.setSessionToken("")
    }

    override fun enableSimplebar(): Boolean = false
}
