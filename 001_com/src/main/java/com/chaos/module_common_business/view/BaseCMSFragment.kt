/*
 * Base fragment for pages that show a CMS view: it keeps the page label, city name, city code and
 * coordinate strings, and passes them to the CMS view's refresh. setCMSView wires the page up.
 * From then on, each visible call runs checkLocationOrSelectAddress, which compares the last
 * selected address with the page's stored values. When it does not return early, it goes on to
 * checkLocation, which passes remote switches and a permission request, gets a device location,
 * reverse-geocodes it in getPopDate and may ask the user to switch city. Every path ends in
 * refreshCMSViewData, which only loads when the view is idle and either the call is forced or the
 * list is empty. EventBus events (relogin, CMS, network, taxi, address and city selection) feed
 * the same refresh. The atomic flags keep location and city lookups from overlapping, and the
 * companion flag mNotCheckLocation is shared by all instances.
 */
package com.chaos.module_common_business.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.BarUtils
import com.chaos.lib_common.bean.CityBean
import com.chaos.lib_common.event.NoNetworkEvent
import com.chaos.lib_common.event.UpdateUrlParamsEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.view.CMSPluginView
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.event.CMSEvent
import com.chaos.module_common_business.event.CityCodeSelectEvent
import com.chaos.module_common_business.event.CommonSelectAddressEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.event.TaxiEvent
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.LogUtils
import com.hd.location.LocationResolver
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must call setCMSView for anything here to work, because checkLocationOrSelectAddress
 * returns at once while cmsPluginView is null.
 */
abstract class BaseCMSFragment<DB : ViewDataBinding, VM : BaseViewModel> :
    BaseMvvmFragment<DB, VM>() {
    /**
     * Gate for the whole location flow, and the target of the pageVisible and
     * showLocationPermissions notices.
     */
    var cmsPluginView: CMSPluginView? = null
    /**
     * Every refresh, list update and ride-info update goes through this view; while it is null
     * those calls do nothing.
     */
    var cmsView: CMSViewBase? = null
    val mLogTag = "BaseCMSFragment"
    /**
     * Sent as the page label to cmsView.refresh and to the plugin view's loadCash.
     */
    var mPagelabel = "" //标识
    /**
     * May be replaced in refreshCMSViewData by GlobalVarUtils.quaneraCityCode when it is empty and
     * the remote switch is on.
     */
    var mCityCode = "" //城市
    var mCityName = "" //城市
    val mCurPageName = this.javaClass.simpleName
    /**
     * Coordinates are kept as strings; empty means unknown and is filled from globals on refresh,
     * while "0" is a real value that gets sent.
     */
    var mLat = "" //地图纬度
    var mLot = "" //地图经度
    /**
     * Set to true when the user picks "continue browsing" in the city-switch dialog; from then on
     * checkLocationOrSelectAddress no longer calls checkLocation for this instance.
     */
    var mGoonViewList = false //继续浏览标记
    /**
     * Keeps a second city-switch dialog from opening while one is shown.
     */
    var isShowDialog = false //是否正在提示弹窗切换城市

    //是否正在获取经纬度
    var mGettingLocation = AtomicBoolean(false)

    //是否正在获取城市信息
    var mGettingCity = AtomicBoolean(false)

    //选择地区信息变化
    var selectCity = false

    //选择地址是，告诉页面不要重复请求定位、刷新数据
    companion object {
        var mSelectedAddressTimestamp = 0L
        /**
         * Set by the address and city selection events; being in the companion, it holds for every
         * BaseCMSFragment instance, and while true, checkLocationOrSelectAddress skips
         * checkLocation.
         */
        var mNotCheckLocation = false //RV 拦截super定位控制

        // Log tag of the location and address checks of the CMS pages.
        const val LOG_TAG_BASE = "BaseCMSFragment"
    }

    /**
     * 设置CMSViewPage页面
     *
     * @param cmsViewBase  页面
     * @param pageLabel   页面标识
     */
    protected fun setCMSView(
        cmsViewBase: CMSViewBase?,
        pageLabel: String,
        cmsPluginView: CMSPluginView? = null,
        taskNo: String? = null,
        channel: String? = null
    ) {
        // Stored before checkLocationOrSelectAddress runs at the end, since that method does
        // nothing while the plugin view is null.
        this.cmsPluginView = cmsPluginView;
        cmsView = cmsViewBase
        // The task number is passed even when null, but the channel is passed only when it is
        // non-empty.
        cmsView?.setTaskNo(taskNo)
        if (channel != null && channel.isNotEmpty()) {
            cmsView?.setMChannel(channel)
        }
        mPagelabel = pageLabel
        // getName reads mCityName each time it is called, so the CMS view sees later city changes;
        // setSelect arms selectCity so that the next CityCodeSelectEvent is accepted by this page.
        mGetCityNameCallBack = object : CMSViewBase.GetCityNameCallBack {
            override fun getName(): String {
                return mCityName
            }

            override fun setSelect() {
                selectCity = true
            }

        }
        cmsView?.setMGetCityNameCallBack(mGetCityNameCallBack)
        // Cached content loads only when the remote "cms_load_cash" value is "on" and a plugin
        // view was given. It is posted to the view's queue and uses the plugin view's own cmsView,
        // not the cmsViewBase argument.
        if (FirebaseHelper.getInstance().getValue("cms_load_cash").asString() == "on" && cmsPluginView != null) {
            cmsPluginView.post {
                cmsPluginView.cmsView?.loadCash(mPagelabel)
            }
        }
        // With isInit true, this check ends in a non-forced refresh, and changeCityAndData skips
        // its delayed forced refresh.
        checkLocationOrSelectAddress("setCMSView", true)
        if (cmsPluginView != null) {
            // The plugin view reports whether it draws its own top bar; the content layout's top
            // margin is set to match.
            cmsPluginView.mOnLoadTopBarCallBack = object : CMSPluginView.OnLoadTopBarCallBack {
                override fun loadTopBarEnable(show: Boolean) {
                    // Returns before mSimpleTitleBar is touched while the title bar is not set up.
                    if (!isInitializedSimpleTitleBar) return

                    //设置FL的TopMargin
                    val parent = mSimpleTitleBar.parent.parent as FrameLayout
                    // The content is taken as the second child of the title bar's grandparent;
                    // each cast throws if that view is not a FrameLayout.
                    var layout = parent.getChildAt(1) as FrameLayout

                    // Margins change only when enableSimplebar() returns true.
                    if (enableSimplebar()) {
                        val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
                        // A copy of the params is edited and then assigned, so the view gets a
                        // fresh params object.
                        val params = FrameLayout.LayoutParams(layoutParams)
                        // When shown, the content starts at the top. Otherwise it sits below the
                        // bar: for example a 24 px status bar plus a 48 px simpleBarHeight gives
                        // 72, or 48 when transparent status bars are not supported.
                        if (show) {
                            params.topMargin = 0
                            layout.layoutParams = params
                        } else {
                            var statusBarHeight = 0
                            if (StatusBarUtils.supportTransparentStatusBar()) {
                                statusBarHeight = BarUtils.getStatusBarHeight()
                            }
                            params.topMargin = statusBarHeight + resources.getDimensionPixelOffset(
                                com.chaos.lib_common.R.dimen.simpleBarHeight
                            )
                            //避免 simplebar  标题过大问题
                            try {
                                // A title bar that is taller than that sum, say 90 px, sets the
                                // margin to its own height. If this throws, the new params are not
                                // applied.
                                if (mSimpleTitleBar.height > statusBarHeight + resources.getDimensionPixelOffset(
                                        com.chaos.lib_common.R.dimen.simpleBarHeight
                                    )
                                ) {
                                    params.topMargin = mSimpleTitleBar.height
                                }
                                layout.layoutParams = params
                            } catch (e: Exception) {
                                //ignore
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the label when the remote "cms_load_first" JSON object has it as a key, and ""
     * otherwise. The substring test is a cheap filter before parsing. For example, {"home":1} with
     * "home" gives "home"; "ho" passes contains but fails has, so it gives "". A parse failure
     * also gives "".
     */
    private fun checkFireBasePageLabelLoadFirst(pageLabel: String): String {
        if (pageLabel.isEmpty()) {
            return ""
        }
        try {
            var cmsStrings =
                FirebaseHelper.getInstance().getValue("cms_load_first").asString()
            if (cmsStrings.isNotEmpty() && cmsStrings.contains(pageLabel) && JSONObject(cmsStrings).has(
                    pageLabel
                )
            ) {
                return pageLabel
            } else {
                return ""
            }
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 0 until the first visible call with a positive remote interval; after that, every call sets
     * it to the current time.
     */
    private var mOnSupportVisibleUpdateTime: Long = 0

    // Whether the last onSupportVisible came within the remote interval of the one before and so
    // was skipped.
    private var mQuickOnSupportVisible = false

    /** Whether this page's last onSupportVisible was skipped as too quick after the one before. */
    protected fun checkQuickOnSupportVisible(): Boolean = mQuickOnSupportVisible

    /**
     * Called from the CommonSelectAddressEvent handler after mNotCheckLocation has been set.
     */
    open fun reSelectAddressEvent(event: CommonSelectAddressEvent) {
        //do nothing
    }

    /**
     * Called after the forced refresh that a ReloginEvent triggers.
     */
    open fun reloginEvent() {
        //do nothing
    }

    /**
     * Called after the non-forced refresh that runs when the network comes back.
     */
    open fun networkEnable() {
        //do nothing
    }

    /**
     * Within the remote interval of the last visible call, the location check is skipped; the
     * pageVisible notice is still sent.
     */
    override fun onSupportVisible() {
        // Checking for a quick repeat also stamps the time, so it must run on every visible call,
        // including skipped ones.
        super.onSupportVisible()
        mQuickOnSupportVisible = checkQuickOnSupportVisibleWith()
        // A quick repeat skips the location and address check, but the plugin view still learns
        // that the page is visible.
        if (mQuickOnSupportVisible) {
            cmsPluginView?.pageVisible(true)
            return
        }

        checkLocationOrSelectAddress("onSupportVisible")
        if (cmsPluginView != null) {
            cmsPluginView?.pageVisible(true)
        }
    }

    /**
     * Sorts by the last selected address: a full address (non-zero coordinates, city name and
     * code), coordinates only, or neither. In each case it brings the page's stored values up to
     * date, then may refresh and check the location.
     */
    private fun checkLocationOrSelectAddress(tagDesc: String, isInit: Boolean = false) {
        // Without a plugin view nothing runs, including the init refresh at the end.
        if (cmsPluginView == null) {
            return
        }
        var selecttedAddress = LocationUtils.getLastSelectAddress()
        // Full address case: the latitude and longitude strings are parsed, and a zero or empty
        // value on either moves on to the next case.
        if (selecttedAddress.latitude.isNotEmpty() && selecttedAddress.latitude.toDouble() != 0.0 && selecttedAddress.longitude.isNotEmpty() && selecttedAddress.longitude.toDouble() != 0.0 && selecttedAddress.city.isNotEmpty() && selecttedAddress.cityCode.isNotEmpty()) {
            // Nothing has changed, so no reload happens. Returning here also skips the init
            // refresh at the end of the method; only the location check may still run.
            if (selecttedAddress.latitude == mLat && selecttedAddress.longitude == mLot && mCityName == selecttedAddress.city && mCityCode == selecttedAddress.cityCode) {
                LogUtils.d(
                    LOG_TAG_BASE,
                    "checkLocationOrSelectAddress----tagDesc:" + tagDesc + "----" + mNotCheckLocation
                            + "--getLastSelectAddress----读取上次选择的城市地址----数据一致不需要重新发起请求"
                )
                if (!(mGoonViewList || mNotCheckLocation)) {
                    checkLocation("checkLocationOrSelectAddress----tagDesc:" + tagDesc)
                }
                return
            }
            // With "fixAlwaysRefreshCMS" on, a value from LocationUtils.algorithm below 50.0
            // counts as unchanged. The arguments go in as (lon, lat, lon, lat).
            if (FirebaseHelper.getInstance()
                    .getValue("fixAlwaysRefreshCMS").asBoolean() && LocationUtils.algorithm(
                    obj2Double(mLot),
                    obj2Double(mLat),
                    selecttedAddress.longitude.toDouble(),
                    selecttedAddress.latitude.toDouble()
                ) < 50.0
            ) {
                if (!(mGoonViewList || mNotCheckLocation)) {
                    checkLocation("checkLocationOrSelectAddress----tagDesc:" + tagDesc)
                }
                return
            }
            // With "fixHomePageChangeAddressCityCodeWrong" on and a value above 50, the city is
            // also resolved again from the coordinates. That runs asynchronously, so the fields
            // set just below are used first and are overwritten when the lookup succeeds.
            if (FirebaseHelper.getInstance()
                    .getValue("fixHomePageChangeAddressCityCodeWrong").asBoolean()
            ) {
                val currentDistance: Double = LocationUtils.algorithm(
                    obj2Double(mLot),
                    obj2Double(mLat),
                    obj2Double(selecttedAddress.longitude),
                    obj2Double(selecttedAddress.latitude)
                )
                if (currentDistance > 50) {
                    LogUtils.d("LocationUtils", "checkLocationOrSelectAddress-----大于50m获取城市编号----")
                    LocationUtils.getCityFromLocation(
                        this,
                        obj2Double(selecttedAddress.latitude),
                        obj2Double(selecttedAddress.longitude),
                        object : LocationUtils.ICityCallBack {
                            override fun onSuc(cityBean: CityBean) {
                                val result = cityBean
                                // The province is used when it is present; otherwise the district
                                // is used.
                                GlobalVarUtils.selectedCityName = if (result.province.isEmpty()) {
                                    result.district
                                } else {
                                    result.province
                                }
                                // The callback ignores its three arguments and takes the code from
                                // GlobalVarUtils.selectedCityCode before it reloads.
                                LocationUtils.queryCityCode(
                                    result.province,
                                    result.district,
                                    result.latitude,
                                    result.longitude,
                                    this@BaseCMSFragment,
                                    activity
                                ) { _, _, _ ->
                                    mCityName = if (result.province.isEmpty()) result.district else result.province
                                    mCityCode = GlobalVarUtils.selectedCityCode
                                    GlobalVarUtils.quaneraCityCode = mCityCode
                                    changeCityAndData(
                                        false,
                                        tagDesc = "checkLocationOrSelectAddress----queryCityCode",
                                        isFromInit = isInit
                                    )
                                }
                            }

                            // A failed lookup is only logged, and the values taken from the
                            // selected address stay.
                            override fun onFail(msg: String?) {
                                LogUtils.d(
                                    "LocationUtils",
                                    "checkLocationOrSelectAddress-----获取城市编号----onFail----${msg}"
                                )
                            }
                        },
                        activity,
                        businessLine = "SuperApp"
                    )
                }
            }
            // The selected address becomes the page's state and its code is mirrored into
            // quaneraCityCode. saveLocation is false here, so nothing is written back to the
            // address store.
            this.mLat = selecttedAddress.latitude
            this.mLot = selecttedAddress.longitude
            this.mCityName = selecttedAddress.city
            this.mCityCode = selecttedAddress.cityCode
            GlobalVarUtils.quaneraCityCode = this.mCityCode
            changeCityAndData(
                false, tagDesc = "checkLocationOrSelectAddress----if",
                isFromInit = isInit
            )
        } else if (selecttedAddress.latitude.isNotEmpty() && selecttedAddress.latitude.toDouble() != 0.0 && selecttedAddress.longitude.isNotEmpty() && selecttedAddress.longitude.toDouble() != 0.0) {
            // This case counts as unchanged when the coordinates match and the global selected
            // city name and code equal the page's.
            if (selecttedAddress.latitude == mLat && selecttedAddress.longitude == mLot && GlobalVarUtils.selectedCityName == mCityName && GlobalVarUtils.selectedCityCode == mCityCode) {
                LogUtils.d(
                    LOG_TAG_BASE,
                    "checkLocationOrSelectAddress----tagDesc:" + tagDesc +
                            "----getLastSelectAddress----读取上次选择的城市地址----发起城市信息查询----数据一致不需要重新发起请求"
                )
                if (!(mGoonViewList || mNotCheckLocation)) {
                    checkLocation("checkLocationOrSelectAddress----tagDesc:" + tagDesc)
                }
                return
            }
            // The coordinates are stored before the lookup, so a repeat call with the same
            // coordinates and matching globals returns early above.
            this.mLat = selecttedAddress.latitude;
            this.mLot = selecttedAddress.longitude;
            // On success, the city name and code are read from GlobalVarUtils and the data is
            // reloaded. On failure, checkLocation runs unless the user chose to continue browsing;
            // mNotCheckLocation is not consulted on that path.
            LocationUtils.saveLastSelectAddress(this,
                selecttedAddress.latitude,
                selecttedAddress.longitude,
                GlobalVarUtils.selecttedAddressShort,
                GlobalVarUtils.selecttedAddress,
                getCityCodeSuccess = {
                    mCityName = GlobalVarUtils.selectedCityName
                    mCityCode = GlobalVarUtils.selectedCityCode
                    GlobalVarUtils.quaneraCityCode = mCityCode
                    LogUtils.d(
                        LOG_TAG_BASE,
                        "checkLocationOrSelectAddress----tagDesc:" + tagDesc +
                                "----getLastSelectAddress----读取上次选择的城市地址${mCityName}:${mCityCode}---查询城市信息：成功"
                    )
                    changeCityAndData(
                        false,
                        tagDesc = "checkLocationOrSelectAddress----else if",
                        isFromInit = isInit
                    )
                },
                getCityCodeFail = {
                    LogUtils.d(
                        LOG_TAG_BASE,
                        "checkLocationOrSelectAddress----tagDesc:" + tagDesc +
                                "----getLastSelectAddress----读取上次选择的城市地址----查询城市信息：失败"
                    )
                    if (!mGoonViewList) {
                        checkLocation("checkLocationOrSelectAddress----tagDesc:$tagDesc----getCityCodeFail")
                    }
                },
                businessLine = "SuperApp"
            )
        }
        // When isInit is true, a non-forced refresh runs in either branch, and only tagDesc
        // differs. Non-forced means it loads only if the CMS list is still empty.
        if (checkFireBasePageLabelLoadFirst(mPagelabel).isNotEmpty() && isInit) {
            refreshCMSViewData(tagDesc = "checkLocationOrSelectAddress----checkFireBasePageLabelLoadFirst")
        } else if (isInit) {
            refreshCMSViewData(tagDesc = "checkLocationOrSelectAddress----checkFireBasePageLabelLoadFirst----init")
        }

        // The full-address and coordinates-only cases also fall through to here, so a location
        // check can follow a city change.
        if(!(mGoonViewList || mNotCheckLocation)){
            checkLocation("checkLocationOrSelectAddress----tagDesc:"+tagDesc)
        }
    }

    /**
     * Tells the plugin view that the page is hidden, to pair with the visible notice.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (cmsPluginView != null) {
            cmsPluginView?.pageVisible(false)
        }
    }

    /**
     * Puts this page's browse-task values into [params] (the route url parameters), so the page a
     * route opens from here can carry the task on.
     */
    open fun updateUrlParams() {}

    /** Posted by the route code right before it reads [params]; only the page on show answers. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: UpdateUrlParamsEvent) {
        // POSTING delivery runs on the poster's thread before post returns, so the params are
        // filled in before the route code reads them.
        if (isSupportVisible()) updateUrlParams()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloginEvent) {
        // A forced refresh runs first, then the subclass hook.
        refreshCMSViewData(true, tagDesc = "onEvent----ReloginEvent")
        reloginEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cmsEvent: CMSEvent) {
        // Forced, so the CMS data reloads even when the list is not empty.
        refreshCMSViewData(true, tagDesc = "onEvent----CMSEvent")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(noNetworkEvent: NoNetworkEvent) {
        val networkState = noNetworkEvent.getNetworkState();
        // Only the NETWORK_ENABLE state acts; the refresh is not forced, so it only fills an empty
        // list.
        if (networkState == NoNetworkEvent.NetworkState.NETWORK_ENABLE) {
            refreshCMSViewData(tagDesc = "onEvent----NoNetworkEvent")
            networkEnable()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(taxiEvent: TaxiEvent) {
        // Only bizType 6 is handled. Missing keys give "" or 0 through optString and optLong, and
        // malformed JSON is caught and printed.
        if (taxiEvent.bizType == 6) {
            try {
                val jsonObject = JSONObject(taxiEvent.jsonContent)
                val strOrderNo = jsonObject.optString("orderNo")
                val strDistance = jsonObject.optLong("distance")
                val strDuration = jsonObject.optLong("duration")
                cmsView?.refreshRideInfo(strOrderNo, strDistance, strDuration)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 从ADDdress界面通过信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(commonSelectAddressEvent: CommonSelectAddressEvent) {
        //拦截super定位
        mNotCheckLocation = true
        // mNotCheckLocation is already true when the hook runs; because it is in the companion,
        // location checks stop on every CMS page.
        reSelectAddressEvent(commonSelectAddressEvent)
    }

    /**
     * 从城市选择发起的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cityCodeSelectEvent: CityCodeSelectEvent) {
        // The event goes to every registered page, but only the page whose CMS view called
        // setSelect acts. It clears the flag so that later events are ignored until setSelect runs
        // again.
        if (!selectCity) {
            return
        }
        selectCity = false
        //拦截super定位
        mNotCheckLocation = true
        // A city with no code falls back to the fixed code in this line.
        mCityCode = cityCodeSelectEvent.selecttedCity.code ?: "855120000"

        val provinceCodeBack = cityCodeSelectEvent.provinceCodeBack
        // A non-empty provinceCodeBack overrides the city's code.
        if (provinceCodeBack != null && provinceCodeBack.isNotEmpty()) {
            mCityCode = provinceCodeBack
        }
        GlobalVarUtils.quaneraCityCode = mCityCode
        // The province name is picked by matching GlobalVarUtils.lang against the language
        // resource strings. An unmatched language takes English, and a null name becomes "".
        if (cityCodeSelectEvent.messageProvince != null) {
            cityCodeSelectEvent.messageProvince?.let {
                mCityName = when (GlobalVarUtils.lang) {
                    context?.getString(com.chaos.lib_common.R.string.language_en) -> {
                        it.en_US_2
                    }
                    context?.getString(com.chaos.lib_common.R.string.language_khmer) -> {
                        it.km_KH_2
                    }
                    context?.getString(com.chaos.lib_common.R.string.language_zh) -> {
                        it.zh_CN_2
                    }
                    else -> {
                        it.en_US_2
                    }
                } ?: ""
            }
        } else {
            // Starts from the English name, or "Unknow", then switches to the Khmer or Chinese
            // text when the language matches and that text is not null.
            mCityName = cityCodeSelectEvent.selecttedCity.message?.en_US_2 ?: "Unknow"
            mCityName = when (GlobalVarUtils.lang) {
                context?.getString(com.chaos.lib_common.R.string.language_khmer) -> {
                    cityCodeSelectEvent.selecttedCity.message?.km_KH_2 ?: mCityName
                }
                context?.getString(com.chaos.lib_common.R.string.language_zh) -> {
                    cityCodeSelectEvent.selecttedCity.message?.zh_CN_2 ?: mCityName
                }
                else -> {// 默认英文
                    mCityName
                }
            }
        }
        //经纬度设置为0
        mLat = "0"
        mLot = "0"
        // The coordinates stay "0" unless both are non-empty. Because refreshCMSViewData fills
        // only empty values from globals, a city picked without coordinates is sent as "0","0".
        try {
            if (cityCodeSelectEvent.selecttedCity.latitude?.isNotEmpty() == true && cityCodeSelectEvent.selecttedCity.longitude?.isNotEmpty() == true) {
                this.mLat = cityCodeSelectEvent.selecttedCity.latitude!!
                this.mLot = cityCodeSelectEvent.selecttedCity.longitude!!
            }
        } catch (e: Exception) {
            //ignore
        }
        LogUtils.d(
            mLogTag,
            mCityName + "---" + mCityCode + "城市选择--获取经纬度" + this.mLat + "----" + this.mLot + "-当前页面" + mCurPageName
        )
        // changeCityAndData is called with the default saveLocation of true, so it also stores the
        // chosen city and coordinates.
        changeCityAndData(tagDesc = "onMessageEvent")
        LocationUtils?.saveLastSelectAddress(
            this,
            this.mLat,
            this.mLot,
            cityNameInput = mCityName,
            cityCodeInput = mCityCode,
            businessLine = "SuperApp"
        )
    }

    /**
     * The list is updated at once; 500 ms later a forced refresh runs unless isFromInit is true or
     * cmsView has been cleared. The delayed refresh reads the fields when it runs, so changes made
     * in between are included. A null or false saveLocation skips saving.
     */
    fun changeCityAndData(saveLocation: Boolean? = true, tagDesc: String, isFromInit: Boolean = false) {
        cmsView?.updateListData()
        cmsView?.postDelayed({
            if (cmsView != null && !isFromInit) {
                refreshCMSViewData(true, tagDesc = "changeCityAndData----postDelayed----${tagDesc}")
            }
        }, 500)
        if (saveLocation == true) {
            LocationUtils?.saveLastSelectAddress(
                this,
                this.mLat,
                this.mLot,
                cityNameInput = mCityName,
                cityCodeInput = mCityCode,
                businessLine = "SuperApp"
            )
        }
    }

    //城市名称回调
    private lateinit var mGetCityNameCallBack: CMSViewBase.GetCityNameCallBack

    /**
     * True when either fine or coarse location is granted.
     */
    private fun locationPermissionEnable(): Boolean {
        return ActivityCompat.checkSelfPermission(
            mActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
            mActivity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Time of the last location check let through while the remote "StopLocation" throttle is on.
     */
    private var mCheckTimeLocation = 0L
    fun checkLocation(tagDesc: String) {
        LogUtils.d(mLogTag, mCurPageName + "----checkLocation----tagDesc:" + tagDesc)
        // When the device should not show location and the user refused permission before, the
        // method returns without refreshing.
        if (context != null && SdkUtil.shouldNotShowLocation(context!!)) {
            if (GlobalVarUtils.userCancelPermissions) {
                return
            }
        }

        try {
            // Throttle: the first call stamps the time and goes on, and later calls within
            // "StopLocationTime" ms return. With 30000, calls at 0 s and 40 s go on (the second
            // one restamps), and a call at 10 s returns. Any exception lets the call go on.
            if (FirebaseHelper.getInstance().getValue("StopLocation").asString() == "on") {
                if (mCheckTimeLocation == 0L) {
                    mCheckTimeLocation = System.currentTimeMillis()
                } else {
                    var timeSpace =
                        FirebaseHelper.getInstance().getValue("StopLocationTime").asLong()
                    if (System.currentTimeMillis() - mCheckTimeLocation < timeSpace) {
                        return
                    } else {
                        mCheckTimeLocation = System.currentTimeMillis()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            //ignore
        }
        if (context != null) {
            // When the other SDKs may not start yet, default data loads without a location; the
            // refresh is not forced.
            if (!SdkUtil.isCanInitOtherSDKWithAppStart(context!!)) {
                refreshCMSViewData()
                return
            }
        }
        if ((FirebaseHelper.getInstance()
                .getValue("privacyChangeNotLocation").asString()) == ("on")
        ) {
            // With "privacyChangeNotLocation" on, a pending policy check also means default data
            // without a location.
            if (SdkUtil.loginNeedShowCheckPolicy(mActivity)) {
                refreshCMSViewData()
                return
            }
        }
        // With permission and location service both available, the request still goes through
        // RxPermissions to get the combined result. The permission banner is shown before the
        // request and hidden when the result arrives.
        if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(mActivity)) {
            view?.post { cmsPluginView?.showLocationPermissions(true) }
            val rxPermissions = RxPermissions(this) // where this is an Activity or Fragment instance
            rxPermissions.requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribe({ permission ->
                view?.post { cmsPluginView?.showLocationPermissions(false) }
                // A denied combined result on this path does nothing further.
                if (permission.granted) {
                    //避免多次定位
                    if (mGettingLocation.get()) {
                        LogUtils.d(
                            mLogTag,
                            "checkLocation-多次发起定位获取-被拦截-当前页面$mCurPageName"
                        )
                        return@subscribe
                    }
                    mGettingLocation.set(true)
                    LogUtils.d(
                        mLogTag,
                        "checkLocation-发起定位获取-当前页面$mCurPageName"
                    )
                    LocationResolver()
                        .getLocation(this, true, object : LocationResolver.LocationResult() {
                            override fun gotLocation(location: com.hd.location.entity.LocationBean?) {
                                // The flag is cleared before the result is handled. A null
                                // location falls back to a non-forced refresh.
                                mGettingLocation.set(false)
                                if (location != null) {
                                    getPopDate(location.latitude.toString(), location.longitude.toString())
                                } else {
                                    refreshCMSViewData(tagDesc = "checkLocation----gotLocation----null")
                                }
                            }
                        }, 4000)
                }
            }, { throwable ->
                LogUtils.d(
                    mLogTag,
                    "checkLocation-定位获取失败throwable-使用默认数据加载-当前页面$mCurPageName"
                )
                // An error in the permission stream loads default data.
                refreshCMSViewData(tagDesc = "checkLocation----requestEachCombined----Throwable")
            }) // handle exception
        } else {
            // Reached when permission is missing or the location service is off. If permission is
            // granted but the service is off, accessPermission ends in a refresh, so it does not
            // loop back here.
            accessPermission()
        }
    }

    /**
     * 根据经纬度，获取城市名称
     */
    fun getPopDate(latStr: String, lotStr: String, getCityCodeWhatEvery: Boolean = false) {
        // mGettingCity is set before the checks, and each return path shown clears it again, as
        // does each geocode callback.
        if (mGettingCity.get()) {
            LogUtils.d(
                mLogTag,
                "checkLocation-多次发起城市名称查询-被拦截-当前页面" + mCurPageName
            )
            return
        }
        mGettingCity.set(true);
        // Empty coordinates load default data without forcing.
        if (latStr.isNullOrEmpty() || lotStr.isNullOrEmpty()) {
            LogUtils.d(
                mLogTag,
                "getPopDate-当前定位信息异常-城市名称被拦截1-使用默认数据查询-当前页面" + mCurPageName
            )
            refreshCMSViewData(tagDesc = "getPopDate----latStr.isEmpty() || lotStr.isEmpty()")
            mGettingCity.set(false);
            return
        }
        val latStr = latStr.toDouble()
        val lotStr = lotStr.toDouble()
        // A zero latitude or longitude returns without any refresh.
        if (latStr == 0.0 || lotStr == 0.0) {
            mGettingCity.set(false);
            LogUtils.d(
                mLogTag,
                "getPopDate-当前定位信息异常-城市查询被拦截2-使用默认数据查询-当前页面" + mCurPageName
            )
            return
        }
        // The city is resolved from the device coordinates with updateCurrent set to true.
        LocationUtils.getCityFromLocation(
            this,
            latStr,
            lotStr,
            object : LocationUtils.ICityCallBack {
                override fun onSuc(cityBean: CityBean) {
                    mGettingCity.set(false);
                    val result = cityBean
                    val cityName =
                        if (result.province.isEmpty()) result.district else result.province
                    // The dialog opens only when the call is not forced, the page already has a
                    // city name that differs from the located one, and the CMS view allows city
                    // selection. For example, stored "A" and located "B" open the dialog, while an
                    // empty stored name takes "B" directly.
                    if (!getCityCodeWhatEvery && mCityName.isNotEmpty() && mCityName != cityName && cmsView != null && cmsView?.openSelectCity() == true) {
                        LogUtils.d(
                            mLogTag,
                            "getPopDate-成功获取城市名称-选择的城市" + mCityName + "名称与当前" + cityName + "不一致-需要弹窗让用户选择-当前页面" + mCurPageName
                        )
                        // A dialog that is already open stops this result; the located city is
                        // dropped.
                        if (isShowDialog) {
                            LogUtils.d(
                                mLogTag,
                                "getPopDate-弹窗正在显示流程被拦截-当前页面" + mCurPageName
                            )
                            return
                        }
                        isShowDialog = true;
                        // Confirm takes on the located city and coordinates and queries the city
                        // list, then force-refreshes whether that query succeeds or fails.
                        // Continue browsing sets mGoonViewList, which stops later location checks
                        // from checkLocationOrSelectAddress.
                        getCommonConfirmDialog(
                            mActivity,
                            mActivity,
                            "",
                            String.format(
                                resources.getString(R.string.homenew_changecity_content),
                                cityName
                            ),
                            resources.getString(R.string.homenew_changecity_goon),
                            resources.getString(R.string.homenew_changecity_cancel),
                            OnConfirmListener {
                                isShowDialog = false
                                mCityName = cityName
                                mLat = latStr.toString()
                                mLot = lotStr.toString()
                                cmsView?.updateListData()
                                //发起城市码查询接口
                                LogUtils.d(
                                    mLogTag,
                                    "getPopDate-用户选择选择的定位信息-获取城市编码-当前页面" + mCurPageName
                                )
                                CommonApiLoader.fuzzyQueryCitylist(
                                    result.province,
                                    result.district,
                                    latStr.toString(),
                                    lotStr.toString(),
                                    false
                                ).subscribe({
                                    refreshCMSViewData(true, tagDesc = "getPopDate----fuzzyQueryCitylist----confirm")
                                }, {
                                    refreshCMSViewData(true, tagDesc = "getPopDate----fuzzyQueryCitylist----confirm----Throwable")
                                })
                            },
                            {
                                //继续浏览
                                LogUtils.d(
                                    mLogTag,
                                    "getPopDate-用户选择继续浏览-获取城市编码-当前页面" + mCurPageName
                                )
                                mGoonViewList = true
                                isShowDialog = false;
                            }, false
                        )
                    } else {
                        LogUtils.d(
                            mLogTag,
                            "getPopDate-成功获取城市名称-发起城市编码查询-当前页面" + mCurPageName
                        )
                        // Same steps as the confirm path, without asking the user.
                        mCityName = cityName;
                        mLat = latStr.toString()
                        mLot = lotStr.toString()
                        cmsView?.updateListData()
                        //发起城市码查询接口
                        CommonApiLoader.fuzzyQueryCitylist(
                            result.province,
                            result.district,
                            latStr.toString(),
                            lotStr.toString(),
                            false
                        ).subscribe({
                            refreshCMSViewData(true, tagDesc = "getPopDate----fuzzyQueryCitylist")
                        }, {
                            refreshCMSViewData(true, tagDesc = "getPopDate----fuzzyQueryCitylist----Throwable")
                        })
                    }
                }


                // Geocoding failed: the flag is cleared, default data loads without forcing, and
                // the message is logged.
                override fun onFail(msg: String?) {
                    mGettingCity.set(false);
                    LogUtils.d(
                        mLogTag,
                        "getPopDate-获取城市信息失败onFail-使用默认数据刷新CMS-当前页面" + mCurPageName
                    )
                    refreshCMSViewData(tagDesc = "getPopDate----getCityFromLocation----onFail")
                    //错误日志
                    com.youth.banner.util.LogUtils.e(msg)
                }

            },
            updateCurrent = true,
            businessLine = "SuperApp"
        )
    }

    /**
     * Asks for fine and coarse location together and acts on the combined result: granted, denied,
     * or denied for good.
     */
    private fun accessPermission() {
        view?.post { cmsPluginView?.showLocationPermissions(true) }
        val rxPermissions = RxPermissions(this) // where this is an Activity or Fragment instance
        rxPermissions.requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe({ permission ->
            view?.post { cmsPluginView?.showLocationPermissions(false) }
            if (permission.granted) {
                // `permission.name` is granted !
                LogUtils.d(
                    mLogTag,
                    "accessPermission-用户同意定位权限开启-当前页面" + mCurPageName
                )
                // Granted with the service on re-enters checkLocation, which now passes the
                // permission check; with the service off it loads default data.
                if (LocationUtils.isLocServiceEnable(mActivity)) {
                    LogUtils.d(
                        mLogTag,
                        "用户同意定位权限开启--获取经纬度和城市-当前页面" + mCurPageName
                    )
                    checkLocation(tagDesc = "accessPermission")
                } else {
                    LogUtils.d(
                        mLogTag,
                        "accessPermission-用户同意定位权限开启--定位异常--使用默认数据加载-当前页面" + mCurPageName
                    )
                    refreshCMSViewData(tagDesc = "accessPermission----granted")
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
                GlobalVarUtils.userCancelPermissions = true
                // The flag set just above makes checkLocation return early on later calls whenever
                // SdkUtil.shouldNotShowLocation is true.
                LogUtils.d(
                    mLogTag,
                    "accessPermission-用户拒绝定位权限开启--使用默认数据加载-当前页面" + mCurPageName
                )
                refreshCMSViewData(tagDesc = "accessPermission----shouldShowRequest")
            } else {
                // Denied permission with ask never again
                // Need to go to the settings
                LogUtils.d(
                    mLogTag,
                    "accessPermission-用户拒绝且不再提示定位权限开启--使用默认数据加载-当前页面" + mCurPageName
                )
                // A permanent denial does not set userCancelPermissions; it only loads default
                // data.
                refreshCMSViewData(tagDesc = "accessPermission----else")
            }
        })
    }

    /**
     * 刷新CMSWereHouse数据
     */
    fun refreshCMSViewData(
        whatever: Boolean = false,
        pagelabel: String = mPagelabel,
        cityCode: String = mCityCode,
        lat: String = mLat,
        lot: String = mLot,
        tagDesc: String = ""
    ) {
        // Only whatever and tagDesc change behaviour. The other parameters appear only in this log
        // line, while the request below is built from the fields.
        LogUtils.d(
            mLogTag,
            mCurPageName +"-----refreshCMSViewData----tagDesc:"+tagDesc+",whatever:" + whatever + ",lat:" + lat + ",lot:" + lot + ",cityCode:" + cityCode
        )
        // A refresh that is still running wins, and this call is dropped.
        if (cmsView != null && (cmsView?.isRefreshing() == true)) {
            LogUtils.d(
                mLogTag,
                "refreshCMSViewData-CMS刷新中-被阻挡进行-当前页面" + mCurPageName
            )
            return
        }
        // Without whatever, the refresh goes on only when cmsView reports empty data. A null
        // cmsView also returns here, because the null-safe comparison gives false.
        if (!whatever && !(cmsView?.dataIsEmpty() == true)) {
            LogUtils.d(
                mLogTag,
                "refreshCMSViewData-列表不为空不进行刷新:--" + (cmsView?.dataIsEmpty() == true) + "-当前页面" + mCurPageName
            )
            return
        }
        LogUtils.d(
            mLogTag,
            "refreshCMSViewData-CMS准备刷新:-" + mPagelabel + "-" + mCityCode + "-" + mLat + "--" + mLot + "--" + whatever + "--" + (cmsView?.dataIsEmpty() == true) + "-当前页面" + mCurPageName
        )
        // If either coordinate is empty, both are refilled: first from the selected address
        // globals, then from the current location globals. For example, an empty mLat with an
        // empty selecttedAddressLat takes currentLat. The fallbacks are kept in the fields, so
        // later address comparisons see them.
        if (mLat.isEmpty() || mLot.isEmpty()) {
            mLat = GlobalVarUtils.selecttedAddressLat
            if (mLat.isEmpty()) {
                mLat = GlobalVarUtils.currentLat
            }
            mLot = GlobalVarUtils.selecttedAddressLont
            if (mLot.isEmpty()) {
                mLot = GlobalVarUtils.currentLont
            }
        }
        // With the remote switch on, an empty city code falls back to the shared quanera code; with
        // it off, an empty code is passed on as is.
        if ((FirebaseHelper.getInstance().getValue("cms_city_code_empty_switch")
                .asString() == "on")
            && mCityCode.isEmpty()
        ) {
            mCityCode = GlobalVarUtils.quaneraCityCode
        }
        LogUtils.d(
            mLogTag,
            "refreshCMSViewData-CMS发起刷新:-" + mPagelabel + "-" + mCityCode + "-" + mLat + "--" + mLot + "--" + whatever + "--" + (cmsView?.dataIsEmpty() == true) + "-当前页面" + mCurPageName
        )
        // The page's class name is passed along with the label, city code and coordinates.
        cmsView?.refresh(mPagelabel, mCityCode, mLat, mLot, this.javaClass.simpleName)
    }

    //检查状态
    private fun checkQuickOnSupportVisibleWith(): Boolean {
        // A remote interval of zero or less, or any exception, gives false and leaves the
        // timestamp alone. Otherwise the first call only stamps the time, and each later call
        // compares and restamps. With 3000, calls at 0, 2000, 4500 and 9000 ms give false, true,
        // true (the gap is 2500), false.
        try {
            var maxTime = FirebaseHelper.getInstance().getValue("OnSupportVisibleWithLocationUpdateTime").asLong()
            if (maxTime > 0) {
                if (mOnSupportVisibleUpdateTime == 0L) {
                    LogUtils.d("checkQuickCMS", "mOnSupportVisibleUpdateTime == 0L")
                    mOnSupportVisibleUpdateTime = System.currentTimeMillis()
                } else {
                    val bet = System.currentTimeMillis() - mOnSupportVisibleUpdateTime
                    LogUtils.d("checkQuickCMS", "maxTime:$maxTime---------bet:$bet")
                    val check = bet < maxTime
                    mOnSupportVisibleUpdateTime = System.currentTimeMillis()
                    return check
                }
            }
        } catch (e: Exception) {
            //ignore
        }
        return false
    }

}
