/*
 * Lets the user pick an address on a map and a province from a bottom popup, then posts the chosen
 * AddressBean on the default EventBus and pops the fragment. The map first centres on the preset
 * selectedLat/selectedLnt, or else on the device location, or else on fixed fallback coordinates.
 * Each time the map comes to rest, its centre is reverse-geocoded into currentAddress. Typing a
 * keyword runs a debounced place search that fills the list, and tapping a result moves the map,
 * which refreshes currentAddress again. Confirming needs both a non-null currentAddress and a
 * chosen province.
 */
package com.chaos.module_coolcash.merchant.open.ui

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.bean.Location
import com.chaos.lib_common.utils.MapLifeCycle
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.databinding.FragmentAddressSelectBinding
import com.chaos.module_coolcash.merchant.open.viewmodel.MerchantServiceOpenViewModel
import com.chaos.module_coolcash.outlet.adapter.AddressSearchAdapter
import com.chaos.module_coolcash.outlet.model.ProvincesBean
import com.fenmemex.map.BaseMapView
import com.google.android.gms.maps.GoogleMap
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class AddressSelectFragment :
    BaseMvvmFragment<FragmentAddressSelectBinding, MerchantServiceOpenViewModel>() {

    /**
     * Holds the search results shown in rvAddress; search() replaces its data or clears it.
     */
    var mAddressSearchAdapter: AddressSearchAdapter? = null
    public var mMap: GoogleMap? = null
    public var mapView: BaseMapView? = null
    var provincePop: BasePopupView? = null
    var provinceList: List<ProvincesBean>? = null
    /**
     * The address the two confirm buttons act on. Reverse lookups set it only when the result has
     * a non-empty address, and place-detail lookups set it always. It stays null until one
     * succeeds, and both buttons do nothing while it is null.
     */
    var currentAddress: AddressBean? = null
    /**
     * Preset coordinates kept as strings and filled from the fragment arguments by the injector.
     * When both are non-empty, initData centres on them instead of asking for the device location.
     */
    @JvmField
    var selectedLat: String? = ""
    @JvmField
    var selectedLnt: String? = ""

    private var mapZoomLevel = 13f
    /**
     * place_id of the last list item whose details had to be fetched; the selectAddress button
     * passes it to its reverse lookup.
     */
    var selectPlaceId = ""
    /**
     * Index into provinceList of the chosen province, or -1 when none is chosen; both confirm
     * paths refuse to post while it is -1.
     */
    var provinceSelectedIdx = -1
    /**
     * Keyword of the newest search; search() drops any results that arrive for a different
     * keyword.
     */
    var lastSearchKey = ""
    /**
     * Not reassigned in this class; search() sends its coordinates as a location bias and its
     * radius as the search radius.
     */
    private var mSelectCity = SearchCityBean()
    /**
     * The debounced keyword subscription. It is disposed before resubscribing and again in
     * onDestroyView, so a pending search does not fire after the view is gone.
     */
    private var keywordDisposable: Disposable? = null

    /**
     * The map must be initialised with the saved state before MapLifeCycle is attached to the
     * lifecycle; mapView!! throws if the layout has no map_view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = mView?.findViewById(R.id.map_view)
        mapView?.initMap(savedInstanceState)
        lifecycle.addObserver(MapLifeCycle(mapView!!))
        mapView?.setInitListener { }

        mapView?.setMoveListener(object : BaseMapView.MoveListener {
            // mapCenterLatLng is read as [latitude, longitude]. A failed lookup, or a result with
            // an empty address, leaves the previous currentAddress in place.
            override fun moveIdle() {
                // Resolve the address at the current map center
                val lat = mapView?.mapCenterLatLng?.get(0)
                val lgn = mapView?.mapCenterLatLng?.get(1)
                if (lat != null && lgn != null) {
                    LocationUtils.getLocationAddressWeb(this@AddressSelectFragment, "", lat, lgn,
                        callBack = object : LocationUtils.LocationCallBack {
                            override fun onSuc(bean: AddressBean) {
                                if (!bean.address.isNullOrEmpty()) {
                                    currentAddress = bean
                                }
                            }

                            override fun onFail(code: String?) {
                            }
                        }, businessLine = "BillPayment")
                }
            }

            override fun moveStart(reason: Int) {

            }
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_address_select
    }

    override fun initView() {
        // Attaches the status/loading views to the list, then hides them until the first load.
        mBinding?.rvAddress?.let { reBindStatusView(it) }
        clearStatus()
        setTitle(R.string.select_address)
        mBinding?.rvAddress?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        mAddressSearchAdapter = AddressSearchAdapter()
        mAddressSearchAdapter?.bindToRecyclerView(mBinding?.rvAddress)
        // A result whose latitude or longitude parses to 0.0 needs a place-details lookup first;
        // for example, one with a valid latitude but a longitude of "0" still takes this path.
        mAddressSearchAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as AddressBean
            val latt = item.latitude.obj2Double()
            val lngg = item.longitude.obj2Double()
            if (latt == 0.0 || lngg == 0.0) {
                showLoadingView()
                LocationUtils.getDetailByPlaceId(
                    mActivity, item.place_id, object : LocationUtils.LocationCallBack {
                        override fun onSuc(bean: AddressBean) {
                            clearStatus()
                            currentAddress = bean
                            // Remembered so that the selectAddress button reverse-geocodes with
                            // this place id.
                            selectPlaceId = item.place_id
                            val lat = bean.latitude.obj2Double()
                            val lng = bean.longitude.obj2Double()

                            // Hiding the result list reveals the map. Moving the map later
                            // triggers moveIdle, which may overwrite this bean with a
                            // reverse-geocoded one.
                            mBinding?.layoutAddress?.visibility = View.GONE
                            Utils.moveMap(this@AddressSelectFragment, mapView, lat, lng)
                        }

                        override fun onFail(code: String?) {
                            clearStatus()
                        }
                    }, this@AddressSelectFragment, "BillPayment"
                )

            } else {
                // On this direct path currentAddress is not set here; it comes from the moveIdle
                // lookup once the map settles.
                mBinding?.layoutAddress?.visibility = View.GONE
                Utils.moveMap(this@AddressSelectFragment, mapView, latt, lngg)
            }
        }
    }

    override fun initData() {
        // The loading view stays up until the province observer calls clearStatus.
        showLoadingView("", false)
        mViewModel?.getProvincesList()
        // Both preset strings must be non-empty; if either is empty, the device location is used
        // instead.
        if (!selectedLat.isNullOrEmpty() && !selectedLnt.isNullOrEmpty()) {
            Utils.moveMap(
                this@AddressSelectFragment,
                mapView,
                selectedLat.obj2Double(),
                selectedLnt.obj2Double()
            )
            LocationUtils.getLocationAddressWeb(
                this@AddressSelectFragment,
                "",
                selectedLat.obj2Double(),
                selectedLnt.obj2Double(),
                callBack = object : LocationUtils.LocationCallBack {
                    override fun onSuc(bean: AddressBean) {
                        if (!bean.address.isNullOrEmpty()) {
                            currentAddress = bean
                        }
                    }

                    override fun onFail(code: String?) {
                    }
                }, businessLine = "BillPayment"
            )
        } else {
            // On success the map centres on the device and that point is reverse-geocoded. On
            // failure the map moves to fixed coordinates and currentAddress stays null until the
            // map settles.
            Utils.getLocation(
                this@AddressSelectFragment,
                true,
                true,
                object : LocationInterface.ILocationResult {
                    override fun onSuccess(res: LocationBean?) {
                        res?.let {
                            Utils.moveMap(this@AddressSelectFragment, mapView, it.latitude, it.longitude)
                            LocationUtils.getLocationAddressWeb(
                                this@AddressSelectFragment,
                                "",
                                res.latitude,
                                res.longitude,
                                callBack = object : LocationUtils.LocationCallBack {
                                    override fun onSuc(bean: AddressBean) {
                                        if (!bean.address.isNullOrEmpty()) {
                                            currentAddress = bean
                                        }
                                    }

                                    override fun onFail(code: String?) {
                                    }
                                }, businessLine = "BillPayment")

                        }
                    }

                    override fun onFail(code: Int, msg: String?) {
                        Utils.moveMap(this@AddressSelectFragment, mapView, 11.568231, 104.909059)
                    }

                })
        }
    }

    override fun initViewObservable() {
        // Each delivery replaces provinceList and reopens the popup. A null data list changes
        // nothing, but the loading view is still cleared.
        mViewModel?.getProvincesListLiveData?.observe(this, Observer {
            clearStatus()
            val list = it.data as List<ProvincesBean>?
            list?.apply {
                provinceList = list
                showProvinceListPop()
            }
        })
    }

    /**
     * Builds a new popup on every call. It ignores outside touches and drags, so the user leaves
     * it by picking an entry or pressing back. Re-picking the current index does nothing.
     * Otherwise the old entry's selected flag is cleared, the new one is set, its name goes into
     * provinceTv, and selectAddress becomes visible.
     */
    private fun showProvinceListPop() {
        InputMethodUtils.hideSoftInput(mActivity)
        // Returns when the fragment is detached or the provinces have not loaded yet.
        if (context == null || provinceList == null) return
        provincePop = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(ProvincesListPopView(context!!, provinceList!!, object : ProvincesListPopView.OnClickListener {
                override fun selected(position: Int) {
                    if (provinceSelectedIdx == position) return
                    provinceList?.let {
                        if (provinceSelectedIdx != -1) {
                            provinceList!![provinceSelectedIdx].selected = false
                        }
                        mBinding?.provinceTv?.text = it[position].msg
                        it[position].selected = true
                        provinceSelectedIdx = position
                        mBinding?.selectAddress?.visibility = View.VISIBLE
                    }
                }
            }))

        provincePop?.show()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.provinceTv?.setOnClickListener {
            showProvinceListPop()
        }
        mBinding?.useCurrentTv?.setOnClickListener {
            // Posts currentAddress as it stands, with only its province overwritten from the popup
            // choice.
            currentAddress?.apply {
                if (provinceSelectedIdx == -1) {
                    ToastUtil.showToast(getString(R.string.select_province))
                    return@setOnClickListener
                }
                // The province comes from the popup, not from geocoding; it becomes an empty
                // string if provinceList is null.
                currentAddress?.province = provinceList?.get(provinceSelectedIdx)?.msg ?: ""
                EventBus.getDefault().post(currentAddress)
                pop()
            }
        }
        mBinding?.selectAddress?.setOnClickListener {
            // Re-geocodes currentAddress's coordinates, adding selectPlaceId when a list item was
            // fetched, and posts the fresh bean. The province check runs only after the lookup, so
            // the request is sent even when no province is chosen.
            currentAddress?.apply {
                showLoadingView("")
                LocationUtils.getLocationAddressWeb(
                    this@AddressSelectFragment,
                    selectPlaceId,
                    (this@apply.latitude).obj2Double(),
                    (this@apply.longitude).obj2Double(),
                    callBack = object : LocationUtils.LocationCallBack {
                        override fun onSuc(bean: AddressBean) {
                            clearStatus()
                            if (provinceSelectedIdx == -1) {
                                ToastUtil.showToast(getString(R.string.select_province))
                                return
                            }
                            bean.province = provinceList?.get(provinceSelectedIdx)?.msg ?: ""
                            EventBus.getDefault().post(bean)
                            pop()
                        }

                        // On failure the loading view is cleared and nothing is posted.
                        override fun onFail(code: String?) {
                            clearStatus()
                        }
                    }, businessLine = "BillPayment")
            }

        }
        mBinding?.etKeyword?.apply {
            // A tap on the field re-shows the list and the clear button when text is present.
            clicks().subscribe {
                if (!text.isNullOrEmpty()) {
                    mBinding?.layoutAddress?.visibility = View.VISIBLE
                    mBinding?.clear?.visibility = View.VISIBLE
                }
            }
            keywordDisposable?.dispose()
            // textChanges emits the current text on subscribe, so the empty start hides both
            // views. Debounce waits one second of no typing, so typing "abc" quickly sends a
            // single search for "abc". Debounce emits on a background scheduler, which is why
            // observeOn(main) comes before the view changes.
            keywordDisposable = textChanges()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!text.isNullOrEmpty()) {
                        mBinding?.layoutAddress?.visibility = View.VISIBLE
                        mBinding?.clear?.visibility = View.VISIBLE
                        search(it.toString())
                    } else {
                        mBinding?.clear?.visibility = View.GONE
                        mBinding?.layoutAddress?.visibility = View.GONE
                    }
                }
        }
        mBinding?.clear?.clicks()?.subscribe {
            // The cleared text goes through the same debounced stream, which hides the list a
            // second later.
            mBinding?.etKeyword?.setText("")
        }
        mBinding?.iconMyLocation?.clicks()?.subscribe {

            // Unlike initData, this path moves the map only after the reverse lookup returns a
            // non-empty address, and it uses the geocoded coordinates.
            Utils.getLocation(this@AddressSelectFragment, true, true, object : LocationInterface.ILocationResult {
                override fun onSuccess(res: LocationBean?) {
                    res?.let {
                        LocationUtils.getLocationAddressWeb(
                            this@AddressSelectFragment,
                            "",
                            res.latitude,
                            res.longitude,
                            callBack = object : LocationUtils.LocationCallBack {
                                override fun onSuc(bean: AddressBean) {
                                    if (!bean.address.isNullOrEmpty()) {
                                        currentAddress = bean
                                        Utils.moveMap(
                                            this@AddressSelectFragment, mBinding!!.mapView,
                                            bean.latitude.obj2Double(), bean.longitude.obj2Double()
                                        )
                                    }
                                }

                                override fun onFail(code: String?) {
                                }
                            }, businessLine = "BillPayment")
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    Utils.moveMap(this@AddressSelectFragment, mBinding!!.mapView, 11.568231, 104.909059)

                }

            })

        }
    }

    /**
     * Records a statistics event with the keyword, marks it as the newest search, shows the
     * loading view, and queries places biased by mSelectCity.
     */
    fun search(keywords: String) {
        if (keywords.isNullOrEmpty()) return
        val pamas0 = StatisticsUtils.getStaticParams("关键字", keywords)
        StatisticsUtils.onClickAction(
            context,
            "谷歌服务_关键字搜索",
            "",
            pamas0
        )
        lastSearchKey = keywords
        showInitView()

        // A location bias is sent only when the city bean has coordinates; otherwise null is
        // passed.
        val mNow = if (!mSelectCity.latitude.isNullOrEmpty() || !mSelectCity.longitude.isNullOrEmpty()) {
            Location(mSelectCity.latitude!!, mSelectCity.longitude!!)
        } else {
            null
        }



        LocationUtils.getLocationListAddressApi(
            mActivity,
            keywords,
            100,
            callBack = object : LocationUtils.LocationListCallBack {
                override fun onSuc(bean: List<AddressBean>, searchStr: String?) {
                    clearStatus()
                    if (keywords.isEmpty()) {
                        return
                    }

                    // Ignore results of an outdated search
                    if (keywords != lastSearchKey) {
                        return
                    }

                    // An empty result clears the list rather than keeping old matches.
                    if (bean.isEmpty()) {
                        mAddressSearchAdapter?.data?.clear()
                        mAddressSearchAdapter?.notifyDataSetChanged()
                    } else {
                        mAddressSearchAdapter?.setNewData(bean)
                    }
                }

                // On failure only the loading view is cleared; the previous results stay listed.
                override fun onFail(code: String?) {
                    clearStatus()
                    Log.d("onFail", "msg:" + code)
                }
            },
            location = mNow,
            radius = mSelectCity.radius,"BillPayment"
        )

    }


    /**
     * Back while the province popup is showing both dismisses it and pops this fragment, returning
     * true so the default back handling is skipped.
     */
    override fun onBackPressedSupport(): Boolean {
        if (provincePop != null && provincePop!!.isShow) {
            provincePop?.dismiss()
            pop()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onDestroyView() {
        keywordDisposable?.dispose()
        keywordDisposable = null
        super.onDestroyView()
    }

    override fun enableLazy(): Boolean {
        return false
    }
}
