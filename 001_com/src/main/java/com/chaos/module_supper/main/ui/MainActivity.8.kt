package com.chaos.module_supper.main.ui

import android.Manifest
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.AppPopUpBean
import com.chaos.module_common_business.model.LauncherPageConfigBean
import com.chaos.module_common_business.model.LoginPage
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.PopupUtils
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.module_supper.utils.obj2Double
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.OkHttpAliDns
import com.chaos.rpc.RpcService
import com.google.gson.reflect.TypeToken
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import okhttp3.Call
import org.json.JSONObject
import rx.schedulers.Schedulers

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(), TcpService.IncomeMessageCallback, TcpService.ConnectionSuccessListener {
    private var mGetDNSCash: Boolean = false
    val TAG = MainActivity::class.java.simpleName

    companion object {
        var mAppStart = false
        var mLoginDialogShow = false
        var mUpdateBlueAndGreen = false
    }

    private fun initUserAliDnsToCashDns() {
        // DNS is closed first so every pass starts from a reset state before deciding whether to
        // rebuild the host-to-IP mapping.
        OkHttpAliDns.getInstance().closeDns()
        //环境变量
        val isTest = when (GlobalVarUtils.getEnviroment()) {
            "FAT" -> {
                false
            }
            "UAT" -> {
                false
            }
            "SIT" -> {
                false
            }
            "UAT1" -> {
                false
            }
            else -> {
                true
            }
        }

        // isTest is false for FAT, UAT, SIT and UAT1 and true for every other value, so those four
        // environments always take this branch regardless of the remote switch.
        if (FirebaseHelper.getInstance().getValue("httpDNS_switch").asString() == "on" || !isTest) {

            val now = System.currentTimeMillis()
            // The first run, or a run where the last lookup left mGetDNSCash false, skips the
            // wait-time check and refreshes immediately.
            if (GlobalVarUtils.getUpdateDNSCashTime() == 0L || !mGetDNSCash) {
                Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-mLastUpdateTime==0")
            } else {
                // Hours elapsed since the last cache refresh, e.g. 5,400,000 ms / 1000 / 60 / 60 =
                // 1.5 hours, compared against the remote wait time.
                val betweenTime = ((((now - GlobalVarUtils.getUpdateDNSCashTime()) / 1000f) / 60f) / 60f)
                val wait_time = FirebaseHelper.getInstance().getValue("httpDNS_cash_wait_time_switch_v2").asDouble()
                // With !isTest this branch always refreshes, so the wait time only gates the four
                // named environments.
                if (betweenTime > wait_time || !isTest) {
                    Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-check-bettime:"+betweenTime+"-"+wait_time+"-updateDnsCash")
                } else {
                    Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-check-bettime:"+betweenTime+"-"+wait_time+"-retrurn")
                    return
                }
            }
            // The timestamp is stored before any lookup runs, so a failed lookup still counts as a
            // refresh for the wait-time check.
            GlobalVarUtils.setUpdateDNSCashTime(now)

            var baseUrlList = mutableListOf("https://api.example/gateway_web/")
            // Switched hosts are appended only when isTest is false, yet the environment switch
            // below replaces the whole list for exactly those cases.
            if (!isTest){
                //加入当前切换过的域名
                val temp = RpcService.getCurrentSwitchHostsList("MainActivity")
                temp?.run {
                    if (isNotEmpty()){
                        baseUrlList.addAll(this)
                    }
                }
            }
            // For the four named environments the list is replaced outright, dropping the default
            // host and any switched hosts added above.
            when(GlobalVarUtils.getEnviroment()){
                "FAT" -> {
                    baseUrlList = mutableListOf(
                        "https://api-uat.example/gateway_web/",
                        "https://api-fat.example/gateway_web/",
                        "https://api-pre.example/gateway_web/",
                        "https://api-uat.example:44300/gateway_web/",
                        "https://api-sit.example/gateway_web/")
                }
                "SIT" -> {
                    baseUrlList = mutableListOf(
                        "https://api-uat.example/gateway_web/",
                        "https://api-fat.example/gateway_web/",
                        "https://api-pre.example/gateway_web/",
                        "https://api-uat.example:44300/gateway_web/",
                        "https://api-sit.example/gateway_web/")
                }
                "UAT" -> {
                    baseUrlList = mutableListOf(
                        "https://api-uat.example/gateway_web/",
                        "https://api-fat.example/gateway_web/",
                        "https://api-pre.example/gateway_web/",
                        "https://api-uat.example:44300/gateway_web/",
                        "https://api-sit.example/gateway_web/")
                }
                "UAT1" -> {
                    baseUrlList = mutableListOf(
                        "https://api-uat.example/gateway_web/",
                        "https://api-fat.example/gateway_web/",
                        "https://api-pre.example/gateway_web/",
                        "https://api-uat.example:44300/gateway_web/",
                        "https://api-sit.example/gateway_web/")
                }
            }

            // Host lookups run on a plain background thread, so mGetDNSCash is written off the
            // main thread and read later by the next call.
            Thread(Runnable {
                OkHttpAliDns.getInstance().httpDnsService?.run {
                    baseUrlList.forEach {
                        val hostName = Uri.parse(it).host
                        val ipAddr = getIpByHostAsync(hostName)
                        if (!ipAddr.isNullOrEmpty()) {
                            // mGetDNSCash reflects only the last host in the list, because each
                            // host overwrites it.
                            mGetDNSCash = true
                            OkHttpAliDns.getInstance().hockHostToIp(hostName, ipAddr)
                            Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-hostName:"+hostName+"-ip:"+ipAddr)
                        } else {
                            mGetDNSCash = false
                            Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-hostName:"+hostName+"-ip:"+"Empty")
                        }
                    }
                }
            }).start()
        } else {
            Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-httpDNS_switch:off-return")
            // Passing null for both host and address is how the non-DNS path is signalled to
            // OkHttpAliDns.
            OkHttpAliDns.getInstance().hockHostToIp(null, null)
        }
    }

    var DEBUG = false

    //获取信息
    private fun checkAndGetLauncherAdConfig() {
        // This listener is installed globally and stays in place after the early return below, so
        // later location results still refresh device info.
        LocationResolver.allAppLocationResult = object : LocationResolver.LocationResult {
            override fun gotLocation(p0: LocationBean?) {
                p0?.run {
                    if (latitude == 0.0 || longitude == 0.0) {
                        if (DEBUG) {
                            Log.d(TAG, "allAppLocationResult-getLocation-fail-p0.latitude == 0.0 || p0.longitude == 0.0")
                        }
                    } else {
                        // Device coordinates are updated on every nonzero fix, before the 200 m
                        // check decides whether to fetch a city code.
                        RpcService.mDeviceInfo.latitude = p0.latitude.toString()
                        RpcService.mDeviceInfo.longitude = p0.longitude.toString()
                        RpcService.getInstance().refreshDeviceInfo()
                        // With no cached coordinates the distance check is skipped, so the first
                        // fix always leads to a city-code request.
                        if (GlobalVarUtils.getCashNextLocationLat().isNullOrEmpty() || GlobalVarUtils.getCashNextLocationLng().isNullOrEmpty()) {
                            //兜底定位确保是第一次定位
                        } else {
                            val distance = LocationUtils.algorithm(obj2Double(GlobalVarUtils.getCashNextLocationLng()),
                                obj2Double(GlobalVarUtils.getCashNextLocationLat()),
                                obj2Double(p0.longitude),
                                obj2Double(p0.latitude))
                            // Distance is in the unit LocationUtils.algorithm returns; below 200
                            // the fix is treated as unchanged and no request is sent.
                            if (distance < 200) {
                                //如果200米范围内不请求接口
                                if (DEBUG) {
                                    Log.d(TAG, "allAppLocationResult-getLocation-fail-200米范围内")
                                }
                                return
                            }
                        }
                        var lat   = p0.latitude.toString().toDouble()
                        var lot   = p0.longitude.toString().toDouble()
                        if (lat == 0.0 || lot == 0.0) {
                            if (DEBUG) {
                                Log.d(TAG, "allAppLocationResult-getLocation-fail-lat != 0.0 && lot != 0.0")
                            }
                        } else {
                            getCityCodeWithLauncherAd(lat,lot)
                        }
                    }
                } ?: run {
                    if (DEBUG) {
                        Log.d(TAG, "allAppLocationResult-getLocation-fail-p0 == null")
                    }
                }
            }
        }

        // A cached city code means a previous run already completed the lookup, so no permission
        // prompt or location request is made.
        if (GlobalVarUtils.getCashNextCityCode().isNotEmpty()) {
            if (DEBUG) {
                Log.d(TAG, "checkAndGetLauncherPageConfig-有缓存则不发起兜底处理")
            }
            return
        }

        if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(this)) {
            RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe({ permission ->
                if (permission.granted) {
                    LocationResolver().getLocation(this, true, object : LocationResolver.LocationResult {
                        override fun gotLocation(p0: LocationBean?) {
                            if (DEBUG) {
                                Log.d(TAG, "checkAndGetLauncherPageConfig-getLocation-result")
                            }
                        }
                    }, 4000)
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {
                        if (DEBUG) {
                            Log.d(TAG, "checkAndGetLauncherPageConfig-requestEachCombined-shouldShowRequestPermissionRationale")
                        }
                    } else {
                        if (DEBUG) {
                            Log.d(TAG, "checkAndGetLauncherPageConfig-requestEachCombined-no-granted-no-shouldShowRequestPermissionRationale")
                        }
                    }
                }
            }, { error ->
                if (DEBUG) {
                    Log.d(TAG, "checkAndGetLauncherPageConfig-requestEachCombined-throwable")
                }
            })
        } else {
            if (DEBUG) {
                Log.d(TAG, "checkAndGetLauncherPageConfig-locationPermissionEnable-no")
            }
        }
    }

    /**
     * 拿到城市编码，连续兜底请求显示启动页和Appgateway接口
     */
    fun getCityCodeWithLauncherAd(lat:Double,lot:Double) {

        LocationUtils.getCityFromLocation(null, lat, lot, object : LocationUtils.ICityCallBack {

            override fun onResponse(response: String, id: Int) {
                // Coordinates are cached even when the city lookup fails, so the next fix within
                // 200 m will not retry it.
                GlobalVarUtils.setCashNextLocationLat(lat.toString())
                GlobalVarUtils.setCashNextLocationLng(lot.toString())

                try {
                    val jsonObject = JSONObject(response)
                    // Only code 2000 is treated as success; a missing result array or entry yields
                    // an empty city code rather than an error.
                    if (jsonObject.optInt("code") == 2000) {
                        val cityCode = jsonObject.optJSONArray("result")?.optJSONObject(0)?.optString("cityCode") ?: ""
                        getLauncherPageConfigWithLocation(cityCode)
                    } else {
                        // Any failure still requests the launcher config, using the default empty
                        // area code.
                        getLauncherPageConfigWithLocation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    getLauncherPageConfigWithLocation()
                }
            }
            override fun onError(call: Call, e: Exception, id: Int) {
                getLauncherPageConfigWithLocation()
            }
        }, this, from = "SuperApp")

    }
    /**
     * 按地区获取启动页配置并缓存
     */
    private fun getLauncherPageConfigWithLocation(areaCode:String = ""){

        // Each data section is cached independently; a null data field leaves all caches
        // untouched, and errors are ignored.
        var fix: Observable<BaseResponse<LauncherPageConfigBean>> = CommonApiLoader.launcherPagerConfig(areaCode)
        fix.subscribe({
            it?.run{
                this.data?.run{

                    val whiteList = this.whiteList
                    cacheApollo(WhiteListBean(whiteList))

                    // This is for payment tools
                    val paymentTools = this.paymentWay
                    cachePaymentTools(paymentTools)

                    //底部菜单栏
                    cacheTabBars(this.tabbar)

                    //启动页
                    cacheAdvertising(this.advertising)

                    val loginPageConfig = this.loginPage

                    // A null login page keeps the previously cached login config rather than
                    // clearing it.
                    loginPageConfig?.run {
                        cacheLoginPageConfig(loginPageConfig)
                    }
                }
            }
        },{
            /**
             * launcherPagerConfig 请求失败不做处理
             */
        })
    }

    private fun cacheLoginPageConfig(loginPageConfig: LoginPage) {
        loginPageConfig.fileType?.let { fileType ->
            when (fileType) {
                LoginPage.FILETYPE_VIDEO -> {
                    loginPageConfig.links?.let { link ->
                        rx.Observable.just(link).observeOn(Schedulers.newThread()).subscribe {
                            if (!isFinishing) {
                                BusinessGlobal.setLoginPageConfig(GsonUtils.toJson(loginPageConfig))
                            }
                        }
                    }
                }
                LoginPage.FILETYPE_PICTURE -> {
                    BusinessGlobal.setLoginPageConfig(GsonUtils.toJson(loginPageConfig))
                }
                else -> {
                    // An unknown file type clears the cached config; a null file type leaves it
                    // unchanged.
                    BusinessGlobal.setLoginPageConfig("")
                }
            }
        }
    }

    private fun getShopNavigator() {
        var shopNavigatorList = CommonApiLoader.getShopNavigator()
        shopNavigatorList.subscribe({
        },{
            it.printStackTrace()
        })
    }

    /**
     * 检测并且弹窗
     */
    fun checkShowAppStartPopUp(){
        if (FirebaseHelper.getInstance().getValue("appStartPopUp").asString() == "on") {
            // If the fragment is not shown yet, the popup is deferred to its initView callback,
            // replacing any earlier callback.
            if (SpMainFragment.mSpMainFragmentShow) {
                showAppStartPopUp()
            } else {
                SpMainFragment.mShowCalBack = object : SpMainFragment.Companion.ShowCalBack{
                    override fun initView() {
                        showAppStartPopUp()
                    }
                }
            }
        }
    }

    private fun showAppStartPopUp(){
        val popList = BusinessGlobal.popWindowList
        try {
            if (popList.isNotEmpty()) {
                // The stored popup list is a JSON copy of the whole response, so it is parsed as
                // BaseResponse and only data is used; parse errors are swallowed.
                val modelList =
                    GsonUtils.fromJson<BaseResponse<List<AppPopUpBean>>>(
                        popList,
                        object : TypeToken<BaseResponse<List<AppPopUpBean>>>() {}.type
                    ).data
                PopupUtils.showPopUp(this,modelList,this.javaClass.simpleName)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
