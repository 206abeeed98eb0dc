/*
 * Lets the user pick a delivery address from saved addresses, search history, keyword search, a
 * map, the current GPS position or a hot city, and these paths converge on selectLocation.
 * selectLocation writes the chosen address into GlobalVarUtils, appends it to history, posts a
 * CommonSelectAddressEvent tagged with businessType and pops the fragment. Entries without
 * coordinates are first resolved through a place-id lookup and reverse geocoding. The view model
 * delivers saved addresses, the default address and map or hot-city picks through LiveData
 * observed in initViewObservable. initData starts those loads and a background location fetch that
 * fills mCurrentAddressBean, and EventBus events for deleted addresses or web-map picks re-enter
 * the same flow.
 */
package com.chaos.superapp.home.fragment.address

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.getAddressHistory
import com.chaos.lib_common.utils.insertAddressHistory
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.CommonSelectAddressEvent
import com.chaos.module_common_business.event.SelectAddressH5Event
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.HotCityBean
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.AddressSelectFragmentBinding
import com.chaos.superapp.home.adapter.AddressAdapter
import com.chaos.superapp.home.adapter.AddressHistoryAdapter
import com.chaos.superapp.home.adapter.AddressSearchAdapter
import com.chaos.superapp.home.events.DeleteAddressEvent
import com.chaos.superapp.home.fragment.HomeDeliveryFragment
import com.chaos.superapp.home.viewmodel.AddressSelectViewModel
import com.chaos.superapp.zcommon.util.getLocation
import com.chaos.superapp.zcommon.util.go2H5Map
import com.chaos.superapp.zcommon.util.hasNativeMap
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.chaos.superapp.zcommon.view.SearchSkeleton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements both listener interfaces, but only onEditorAction has a body; the adapters get their
 * own click lambdas in initView.
 */
@NBSInstrumented
class AddressSelectFragment : BaseMvvmFragment<AddressSelectFragmentBinding, AddressSelectViewModel>(),
    BaseQuickAdapter.OnItemClickListener,
    TextView.OnEditorActionListener {

    /**
     * Holds the logged-in user's saved addresses, whose items are the home.model AddressBean type;
     * it is created in initView and stays null before that, hence the safe calls.
     */
    private var mAddressAdapter: AddressAdapter? = null
    /**
     * Holds keyword search results, which are lib_common AddressBean items that can go straight to
     * selectLocation.
     */
    private var mAddressSearchAdapter: AddressSearchAdapter? = null
    override fun onBindLayout(): Int {
        return R.layout.address_select_fragment
    }

    /**
     * Most observers call clearStatus first, so any loading or skeleton view from the request that
     * produced the value is removed before the UI is updated.
     */
    override fun initViewObservable() {
        mViewModel.liveDataSelect?.observe(this) {
            clearStatus()
            if (!it.data.isNullOrEmpty()){
                // The saved-address count decides the header buttons: 5 or more entries shows
                // manage and hides add, while 4 entries, or an empty or null list, shows add and
                // hides manage.
                if (it.data.size >= 5) {
                    mBinding?.manageTv?.visibility = View.VISIBLE
                    mBinding?.addTv?.visibility = View.GONE
                } else {
                    mBinding?.manageTv?.visibility = View.GONE
                    mBinding?.addTv?.visibility = View.VISIBLE
                }
            } else {
                mBinding?.manageTv?.visibility = View.GONE
                mBinding?.addTv?.visibility = View.VISIBLE
            }
            mAddressAdapter?.setNewData(it.data)
        }
        mViewModel.errorInfo?.observe(this) {
            clearStatus()
        }
        // After an address is added, both the sorted list and the default address are requested
        // again, and their replies arrive through the liveDataSelect and defaultAddressLiveData
        // observers in this method.
        mViewModel.addLiveData?.observe(this) {
            clearStatus()
            // The list is sorted against the last coordinates stored in GlobalVarUtils.currentLat
            // and currentLont.
            mViewModel.getAddressListSorted(GlobalVarUtils.currentLat, GlobalVarUtils.currentLont)
            mViewModel.getDefaultAddress()
        }
        mViewModel.defaultAddressLiveData?.observe(this) {
            clearStatus()
            // The default address is stored as JSON; a reply with null data leaves the stored
            // value untouched.
            if (it.data != null) GlobalVarUtils.setDefaultAddress(Gson().toJson(it.data))
        }
        // An address picked in the map screen arrives here and is committed like any other
        // selection.
        mViewModel.selectInmapAddress?.observe(this) {
            clearStatus()
            selectLocation(it)
        }
        // No clearStatus here, because selectHotCity shows its own loading view and clears it in
        // both of its callbacks.
        mViewModel.hotCityAddress.observe(this) {
            selectHotCity(it)
        }
        mViewModel.errorInfo?.observe(this) {
            clearStatus()
        }
    }

    override fun initView() {
        // Rebinds the status views onto the search result list, so the skeleton and empty views
        // shown by search cover that list and not the whole page.
        reBindStatusView(mBinding?.searchRecyclerView!!)
        setTitle(R.string.choose_address_delivery)
        clearStatus()
        mBinding?.apply {
            // Falls back to the unknown-location string when the stored province is empty.
            cityTv.text = GlobalVarUtils.wownowprovince.run { if (isEmpty()) getString(R.string.unknown_location) else GlobalVarUtils.wownowprovince }
            searchLayoutAddress.etKeyword.setHint(R.string.search_location)
            // Reads the token from the rpc GlobalVarUtils, not the lib_common one; without a token
            // the saved-address block and the add button are hidden.
            if (com.chaos.rpc.utils.GlobalVarUtils.accessToken.isNullOrEmpty()) {
                addressLayout.visibility = View.GONE
                addTv.visibility = View.GONE
            }
        }
        // Any touch on the scroll view or list hides the keyboard; returning false leaves the
        // event to the view, so scrolling still works.
        mBinding?.scrollView?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> hideSoftInput()
            }
            false
        }
        mBinding?.recyclerView?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> hideSoftInput()
            }
            false
        }
        // This dialog is shown when location services are off; its confirm action opens system
        // location settings only if services are still disabled at that moment.
        locationPopView = getCommonConfirmDialog(this, mActivity,
            getString(R.string.locataion_disable),
            getString(R.string.locataion_tips),
            getString(R.string.Cancel),
            getString(R.string.settings), {
                clearStatus()
                if (!LocationUtils.isLocServiceEnable(mActivity))
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }, {
                clearStatus()
            }, false, 1)
        // The permission dialog's confirm action opens the app's settings page, and its cancel
        // action does nothing.
        permissionTipsPopView = getCommonConfirmDialog(
            this, mActivity,
            getString(R.string.locataion_disable),
            getString(R.string.locataion_tips),
            getString(R.string.Cancel),
            getString(R.string.settings), {
                PermissionUtils.goToSet(context!!)
            }, {}, false, 1)
        mBinding?.apply {
            // The history block is visible only when the stored history string is non-empty.
            historyLayout?.visibility = if (GlobalVarUtils.locationHistory.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Clearing history stores an empty string and hides the header and the list; the
            // adapter's items are left as they are.
            deleteHistory.clicks().subscribe {
                GlobalVarUtils.setLocationHistory("")
                historyLayout.visibility = View.GONE
                historyRecyclerview.visibility = View.GONE
            }
            val historyAdapter = AddressHistoryAdapter().apply {
                historyRecyclerview.layoutManager = LinearLayoutManager(historyRecyclerview.context)
                historyRecyclerview.setHasFixedSize(true)
                // History is read once here, so entries added by selectLocation do not appear on
                // this screen, which pops right after adding them.
                setNewData(getAddressHistory())
                setOnItemClickListener { adapter, _, position ->
                    val addressBean: AddressBean = adapter.data[position] as AddressBean
                    selectLocation(addressBean)
                }
            }
            historyRecyclerview.adapter = historyAdapter

            // Saved-address items are a different AddressBean type from the rest of this class;
            // selectMyAddress turns one into a lib_common AddressBean by reverse geocoding its
            // coordinates.
            mAddressAdapter = AddressAdapter().apply {
                setType(AddressAdapter.Type.HOME)
                bindToRecyclerView(mBinding?.recyclerView)
                setOnItemClickListener { adapter, view, position ->
                    var model = adapter.data[position] as com.chaos.superapp.home.model.AddressBean
                    selectMyAddress(model)
                }
            }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)

            // A freshly created adapter holds no items, so for a logged-in user this branch shows
            // add and hides manage until liveDataSelect delivers the real list.
            if (LoginLoader.getInstance().isLogin()) {
                addressLayout.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                mBinding?.addTv?.visibility = View.VISIBLE
                mBinding?.manageTv?.visibility = View.VISIBLE
                if (mAddressAdapter?.data?.size!! >= 5) {
                    mBinding?.addTv?.visibility = View.GONE
                    mBinding?.manageTv?.visibility = View.VISIBLE
                } else {
                    mBinding?.addTv?.visibility = View.VISIBLE
                    mBinding?.manageTv?.visibility = View.GONE
                }
            } else {
                addressLayout.visibility = View.GONE
                recyclerView.visibility = View.GONE
                mBinding?.addTv?.visibility = View.GONE
                mBinding?.manageTv?.visibility = View.GONE
                clearStatus()
            }

            manageTv.clicks().subscribe {
                RouterUtil.navigateTo("/user/address")
            }
        }

        mBinding?.searchRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        mAddressSearchAdapter = AddressSearchAdapter(R.layout.item_address_search).apply { bindToRecyclerView(mBinding?.searchRecyclerView) }
        // Tapping a result closes the search panel and restores the location panel before
        // committing the address.
        mAddressSearchAdapter?.setOnItemClickListener { adapter, view, position ->
            mBinding?.searchLayout?.visibility = View.GONE
            mBinding?.locatinLayout?.visibility = View.VISIBLE
            var addressBean: AddressBean = adapter.data[position] as AddressBean
            selectLocation(addressBean)
        }
    }

    /**
     * A deleted address makes the list and the default address reload, so neither shows the
     * removed entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeleteAddressEvent) {
        mViewModel.getAddressListSorted(GlobalVarUtils.currentLat, GlobalVarUtils.currentLont)
        mViewModel.getDefaultAddress()
    }

    /**
     * The map switch comes from the apollo section of the white-list JSON; only a non-empty value
     * replaces the "off" default, and a parse failure keeps it.
     */
    override fun initData() {
        try {
            val bean = GsonUtils.fromJson<WhiteListBean>(BusinessGlobal.jssdkWhiteListCommon, object : TypeToken<WhiteListBean>() {}.type)
            if (bean != null && bean.apollo != null) {
                val mapSwitch = bean.apollo?.yumNowSelectAddressInMapForSearchStoreSwitch
                if (!mapSwitch.isNullOrEmpty()) mMapSwitch = mapSwitch
            }
        } catch (t: Exception) {
            // keep the default map switch when the white list can't be parsed
        }
        // Saved addresses and the default address are loaded only when logged in.
        if (LoginLoader.getInstance().isLogin()) {
            mViewModel.getAddressListSorted(GlobalVarUtils.currentLat, GlobalVarUtils.currentLont)
            mViewModel.getDefaultAddress()
        }
        // Runs regardless of login; getCurrentLocation checks permission and service state itself.
        getCurrentLocation()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            cityTv.setOnClickListener {
                // The hot-city screen receives the current location's address, which is null until
                // getCurrentLocation has succeeded.
                RouterUtil.navigateTo(mRouter.build("/home/search/hot_city").withString("User_Location", mCurrentAddressBean?.address))
            }
            // throttleFirst lets only the first tap in each 1000 ms window through, so quick
            // double taps open one screen.
            addTv.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                if (LoginLoader.getInstance().isLogin()) {
                    RouterUtil.navigateTo(mRouter.build("/home/add_new_address").withString("type", "add"))
                } else {
                    // When logged out, the login route gets the add-address path as
                    // login_skip_path and its "type" argument inside login_bundle.
                    val bundle = Bundle().apply {
                        putString("type", "add")
                    }
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/home/add_new_address")
                            .withBundle("login_bundle", bundle)
                    )
                }
            }

            // Without a native map this opens the H5 map. Otherwise the in-map picker is centred
            // on the stored selected address only when its text, latitude and longitude are all
            // non-empty, and on mCurrentAddressBean when any of them is missing. An mMapSwitch of
            // "on" sends mapStyle 210 and a hint button title, while any other value sends 209 and
            // an empty title.
            selectInMap.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                StatisticsUtils.onClickAction(context, "外卖选择地址_地图选择")
                if (!hasNativeMap(mActivity))
                    go2H5Map()
                else if (GlobalVarUtils.selecttedAddress.isNullOrEmpty()
                    || GlobalVarUtils.selecttedAddressLat.isNullOrEmpty()
                    || GlobalVarUtils.selecttedAddressLont.isNullOrEmpty()
                ) {
                    RouterUtil.navigateTo(
                        mRouter.build("/home/select_inmmap")
                            .withString("type", "select")
                            .withInt("mapStyle", if (mMapSwitch == "on") 210 else 209)
                            .withString("buttonTitle", if (mMapSwitch == "on") resources.getString(R.string.select_address_shop_hint) else "")
                            .withString("positoin", mCurrentAddressBean?.address)
                            .withString("selectted_lati", mCurrentAddressBean?.latitude)
                            .withString("selectted_longt", mCurrentAddressBean?.longitude)
                    )
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/home/select_inmmap")
                            .withString("type", "select")
                            .withInt("mapStyle", if (mMapSwitch == "on") 210 else 209)
                            .withString("buttonTitle", if (mMapSwitch == "on") resources.getString(R.string.select_address_shop_hint) else "")
                            .withString("positoin", GlobalVarUtils.selecttedAddress)
                            .withString("selectted_lati", GlobalVarUtils.selecttedAddressLat)
                            .withString("selectted_longt", GlobalVarUtils.selecttedAddressLont)
                    )
                }
            }
            // Reuses the cached current address when one exists. Otherwise it shows the services
            // dialog when location is off, unless that dialog is already open, and it makes a
            // fresh fix plus reverse geocode when location is on.
            currentLocation.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                StatisticsUtils.onClickAction(context, "外卖选择地址_当前位置")
                if (mCurrentAddressBean != null) {
                    selectLocation(mCurrentAddressBean!!)
                } else {
                    if (!LocationUtils.isLocServiceEnable(mActivity)) {
                        if (locationPopView.isDismiss) locationPopView.show()
                    } else {
                        showLoadingView(null)
                        getLocation(true, true, object : LocationInterface.ILocationResult {
                            override fun onSuccess(location: LocationBean?) {
                                // The raw fix is turned into an AddressBean through
                                // getLocationAddressWeb, so selectLocation receives an address
                                // with text and coordinates.
                                LocationUtils.getLocationAddressWeb(this@AddressSelectFragment, "", location?.latitude!!, location?.longitude!!, object : LocationUtils.LocationCallBack {
                                    override fun onSuc(bean: AddressBean) {
                                        clearStatus()
                                        selectLocation(bean)
                                    }
                                    override fun onFail(msg: String?) {
                                        clearStatus()
                                        LogUtils.e(msg)
                                        // Failure toasts appear only when permission is granted
                                        // and services are on, so failures caused by a missing
                                        // permission or disabled location stay silent.
                                        if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(mActivity))
                                            ToastUtil.showToast(msg!!)
                                    }
                                }, businessLine = "YumNow")
                            }
                            override fun onFail(code: Int, message: String?) {
                                clearStatus()
                                if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(mActivity))
                                    ToastUtil.showToast(R.string.loaction_fail)
                            }
                        })
                    }
                }
            }
            searchLayoutAddress.apply {
                etKeyword.setOnEditorActionListener(this@AddressSelectFragment)
                // Emptying the text lets the debounced textChanges subscriber below hide the
                // search panel about a second later.
                clear.clicks().subscribe {
                    etKeyword.setText("")
                }
                // Tapping a field that already has text reopens the result panel without starting
                // a new search.
                etKeyword.clicks().subscribe {
                    StatisticsUtils.onClickAction(context, "外卖选择地址_搜索结果")
                    if (!etKeyword.text.isNullOrEmpty()) {
                        mBinding?.searchLayout?.visibility = View.VISIBLE
                        mBinding?.locatinLayout?.visibility = View.GONE
                        clear.visibility = View.VISIBLE
                    }
                }
                // Disposes any earlier subscription before subscribing again, so repeated listener
                // setup does not stack two search streams.
                keywordDisposable?.dispose()
                // rxbinding's textChanges emits the current text on subscribe and every edit after
                // it; debounce passes only a value followed by 1000 ms of quiet. For example,
                // typing "pizz" then "pizza" within a second searches only "pizza". Emptiness is
                // checked on the live field text, while the search uses the debounced value.
                keywordDisposable = etKeyword.textChanges().debounce(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { text ->
                    if (!etKeyword.text.isNullOrEmpty()) {
                        mBinding?.searchLayout?.visibility = View.VISIBLE
                        mBinding?.locatinLayout?.visibility = View.GONE
                        clear.visibility = View.VISIBLE
                        search(text.toString())
                    } else {
                        clear.visibility = View.GONE
                        mBinding?.searchLayout?.visibility = View.GONE
                        mBinding?.locatinLayout?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Assigned in initView, which must run before the current-location click reads isDismiss on
     * it.
     */
    lateinit var locationPopView: BasePopupView

    lateinit var permissionTipsPopView: BasePopupView


    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    /**
     * The skeleton is what showInitView displays over the search list while a keyword request is
     * in flight.
     */
    override fun getInitStatus(): Callback {
        return SearchSkeleton()
    }

    /**
     * Set only when getCurrentLocation reverse-geocodes successfully; while null, the
     * current-location button makes a fresh fix.
     */
    var mCurrentAddressBean: AddressBean? = null
    /**
     * Written from the "BusinessType" route argument by the ARouter injector; 209 stays when
     * nothing injects it, and the value travels in every CommonSelectAddressEvent.
     */
    @JvmField
    var businessType: Int = 209
    var mMapSwitch = "off"
    /**
     * Holds the most recent keyword sent to search; it drops stale replies and stops the IME
     * action from repeating the same query.
     */
    var lastSearchKey = ""
    private var keywordDisposable: Disposable? = null
    /**
     * Runs a silent background lookup that only shows a current-location label on success; a
     * failed fix is ignored, and a failed geocode hides the label.
     */
    private fun getCurrentLocation() {
        if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(mActivity)) {
            LogUtils.d("LocationUtils 获取定位")
            getLocation(true, true, object : LocationInterface.ILocationResult {
                override fun onSuccess(location: LocationBean?) {
                    LocationUtils.getLocationAddressWeb(this@AddressSelectFragment, "", location?.latitude!!, location?.longitude!!, object : LocationUtils.LocationCallBack {
                        override fun onSuc(bean: AddressBean) {
                            mCurrentAddressBean = bean
                            mBinding?.tvCurrentLocation?.visibility = View.VISIBLE
                            mBinding?.tvCurrentLocation?.text = getString(R.string.homenew_changecity_current_location) + ":" + bean.address
                        }

                        override fun onFail(msg: String?) {
                            mBinding?.tvCurrentLocation?.visibility = View.GONE
                        }
                    }, businessLine = "YumNow")
                }

                override fun onFail(code: Int, message: String?) {
                }
            })
        }
    }

    /**
     * Marks the tapped entry as selected and stores its addressNo, then reverse-geocodes its
     * latitude and longitude strings so the commit goes through the lib_common bean type.
     */
    private fun selectMyAddress(it: com.chaos.superapp.home.model.AddressBean) {
        mAddressAdapter?.setSelect(it.addressNo)
        GlobalVarUtils.setSelecttedAddressNo(it.addressNo)
        showLoadingView()
        LocationUtils.getLocationAddressWeb(this@AddressSelectFragment, "", it.latitude.toDouble(), it.longitude.toDouble(), object : LocationUtils.LocationCallBack {
            override fun onSuc(bean: AddressBean) {
                clearStatus()
                selectLocation(bean)
            }

            override fun onFail(msg: String?) {
                clearStatus()
                ToastUtil.showToast(msg ?: getString(R.string.net_exception))
            }
        }, businessLine = "YumNow")
    }

    /**
     * Geocodes the hot city's centre point. The hot-city number is stored after selectLocation,
     * because selectLocation resets it to an empty string and the reverse order would lose it.
     */
    private fun selectHotCity(bean: HotCityBean?) {
        showLoadingView()
        LocationUtils.getLocationAddressWeb(this@AddressSelectFragment, "", bean?.centerPointLat?.toDouble()!!, bean?.centerPointLon?.toDouble()!!, object : LocationUtils.LocationCallBack {
            override fun onSuc(bean: AddressBean) {
                clearStatus()
                selectLocation(bean)
                GlobalVarUtils.setSelectedHotCityNo(bean.cityCode)
            }

            override fun onFail(msg: String?) {
                clearStatus()
                ToastUtil.showToast(msg ?: getString(R.string.net_exception))
            }
        }, businessLine = "YumNow")
    }

    /**
     * Returns true when either the fine or the coarse location permission is granted.
     */
    fun locationPermissionEnable(): Boolean {
        return ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Empty keywords are ignored. lastSearchKey is set before the request so the callback can tell
     * whether its keyword is still the latest one.
     */
    fun search(keywords: String) {
        if (keywords.isNullOrEmpty()) return
        StatisticsUtils.onClickAction(context, "谷歌服务_关键字搜索", "", StatisticsUtils.getStaticParams("关键字", keywords))
        lastSearchKey = keywords
        showInitView()
        LocationUtils.getLocationListAddressWeb(mActivity, keywords, object : LocationUtils.LocationListCallBack {
            override fun onSuc(bean: List<AddressBean>, searchStr: String?) {
                clearStatus()
                // Results for anything but the latest search are dropped, so a slow earlier reply
                // cannot overwrite a newer query.
                if (keywords.isNullOrEmpty() || keywords != lastSearchKey) return
                // An empty reply shows the empty view and clears the previous results, so old
                // matches are not left under it.
                if (bean.isEmpty()) {
                    showEmptyView(getString(R.string.search_empty_info))
                    mAddressSearchAdapter?.data?.clear()
                    mAddressSearchAdapter?.notifyDataSetChanged()
                    return
                } else {
                    mAddressSearchAdapter?.setNewData(bean.toMutableList())
                }
            }

            override fun onFail(msg: String?) {
                clearStatus()
                ToastUtil.showToast(msg!!)
            }
        }, businessLine = "YumNow")
    }

    /**
     * Hides the keyboard whenever the fragment stops being visible.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
    }

    override fun onReload(v: View) {
    }

    /**
     * On the IME search action the trimmed text is searched unless it equals lastSearchKey, so
     * pressing search after the debounce already sent "pizza" does nothing. Returning false leaves
     * the key event unconsumed.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keywords = mBinding?.searchLayoutAddress?.etKeyword?.text?.trim().toString()
            if (lastSearchKey != keywords) search(keywords)
        }
        return false
    }

    /**
     * Commits directly when latitude and longitude are both present, resolves through the place id
     * when only that exists, and does nothing when neither is present.
     */
    fun selectLocation(bean: AddressBean) {
        if (!bean.latitude.isNullOrEmpty() && !bean.longitude.isNullOrEmpty()) { // latitude longitude存在时，直接回传
            insertAddressHistory(bean)
            GlobalVarUtils.setSelectedHotCityNo("")
            GlobalVarUtils.setSelecttedAddressBean(com.chaos.lib_common.utils.GsonUtils.toJson(bean))
            GlobalVarUtils.setSelecttedAddress(bean.address)
            // The short address falls back to the full address when empty.
            GlobalVarUtils.setSelecttedAddressShort(bean.addressShort.run { if (isEmpty()) bean.address else bean.addressShort })
            GlobalVarUtils.setSelecttedAddressLat(bean.latitude)
            GlobalVarUtils.setSelecttedAddressLont(bean.longitude)
            // Every place that reads the selection is updated before the event: history, hot-city
            // reset, the stored bean and its fields, the home address and the home screens'
            // timestamps.
            LocationUtils.updateHomeAddress(bean)
            HomeDeliveryFragment.setCityServiceDialogShow(1)
            BaseCMSFragment.mSelectedAddressTimestamp = System.currentTimeMillis()
            HomeDeliveryFragment.setMSelectedAddressTimestamp(System.currentTimeMillis())
            // The event carries a copy holding only address, coordinates, short address and the
            // province, district and city codes, plus businessType.
            EventBus.getDefault().post(
                CommonSelectAddressEvent(
                    AddressBean(
                        address = bean.address,
                        latitude = bean.latitude,
                        longitude = bean.longitude,
                        addressShort = bean.addressShort,
                        provinceCode = bean.provinceCode,
                        districtCode = bean.districtCode,
                        cityCode = bean.cityCode
                    ), businessType
                )
            )
            // Closes this screen once the selection has been committed.
            pop()
        } else if (!bean.place_id.isNullOrEmpty()) {
            showLoadingView()
            // The place id yields coordinates, which are reverse-geocoded and fed back into
            // selectLocation. The loading view is cleared only in the failure callbacks and not
            // before that recursive call.
            LocationUtils.getDetailByPlaceId(
                mActivity, bean.place_id,
                object : LocationUtils.LocationCallBack {
                    override fun onSuc(detailBean: AddressBean) {
                        LocationUtils.getLocationAddressWeb(this@AddressSelectFragment, "", detailBean.latitude.toDouble(), detailBean.longitude.toDouble(), object : LocationUtils.LocationCallBack {
                            override fun onSuc(bean: AddressBean) {
                                selectLocation(bean)
                            }

                            override fun onFail(msg: String?) {
                                clearStatus()
                                ToastUtil.showToast(msg ?: getString(R.string.net_exception))
                            }
                        }, businessLine = "YumNow"
                        )
                    }

                    override fun onFail(msg: String?) {
                        clearStatus()
                        ToastUtil.showToast(msg ?: getString(R.string.net_exception))
                    }
                }, this, "YumNow"
            )
        }
    }

    /**
     * A web-map pick is accepted only when address, latitude and longitude are all non-empty, and
     * it runs 400 ms later on addressLayout. The rebuilt bean carries no cityCode, and
     * addressShort is passed only when non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectAddressH5Event) {
        clearStatus()
        mBinding?.addressLayout?.postDelayed({
            if (!event.addressBean.address.isNullOrEmpty() && !event.addressBean.latitude.isNullOrEmpty() && !event.addressBean.longitude.isNullOrEmpty()) {
                if (!event.addressBean.addressShort.isNullOrEmpty())
                    selectLocation(
                        AddressBean(
                            address = event.addressBean.address,
                            latitude = event.addressBean.latitude,
                            longitude = event.addressBean.longitude,
                            addressShort = event.addressBean.addressShort,
                            provinceCode = event.addressBean.provinceCode,
                            districtCode = event.addressBean.districtCode
                        )
                    )
                else {
                    selectLocation(
                        AddressBean(
                            address = event.addressBean.address,
                            latitude = event.addressBean.latitude,
                            longitude = event.addressBean.longitude,
                            provinceCode = event.addressBean.provinceCode,
                            districtCode = event.addressBean.districtCode
                        )
                    )
                }
            }
        }, 400)
    }

    /**
     * Disposes the keyword stream before the view is torn down, so a pending debounced emission
     * cannot reach a destroyed binding.
     */
    override fun onDestroyView() {
        keywordDisposable?.dispose()
        keywordDisposable = null
        super.onDestroyView()
    }
}
