package com.chaos.module_supper.main.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.bean.AdverBean
import com.chaos.lib_common.bean.CityBean
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.PaymentTool
import com.chaos.module_common_business.model.Tabbar
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.BusinessGlobal as CommonBusinessGlobal
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.PopupUtils
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.module_supper.utils.BusinessGlobal
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.AppUtil
import com.hd.location.LocationResolver
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import me.jessyan.autosize.utils.LogUtils

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(),
    TcpService.IncomeMessageCallback ,TcpService.ConnectionSuccessListener{


    private fun getLoginPopListLocation(latitude: Double, longitude: Double) {
        val mActivity = this
        LocationUtils.getCityFromLocation(null, latitude, longitude, object : LocationUtils.ICityCallBack {
            override fun onSuc(cityBean: CityBean) {
                LogUtils.d("getCity:" + cityBean.province + "," + cityBean.district)
                val version = AppUtil.getAppVersionName(mActivity)
                CommonApiLoader.getLoginPopList(CommonApiLoader.CLIENTTYPE_SUPPERAPP, version, cityBean.province, cityBean.district, latitude.toString() + "", longitude.toString() + "").subscribe(this@MainActivity::loginPopListSuccess, this@MainActivity::loginPopListError)
            }

            // This mirrors onFail in getPopListLocation: it sends the raw coordinates with empty
            // province and district, and reports to the loginPopListFail* handlers.
            override fun onFail(msg: String?) {
                val version = AppUtil.getAppVersionName(mActivity)
                CommonApiLoader.getLoginPopList(CommonApiLoader.CLIENTTYPE_SUPPERAPP, version, "", "", latitude.toString() + "", longitude.toString() + "").subscribe(this@MainActivity::loginPopListFailSuccess, this@MainActivity::loginPopListFailError)
            }
        }, mActivity, businessLine = "SuperApp")
    }

    /**
     * Without location, only the client type and app version are sent.
     */
    fun getLoginPopListNoLocation() {
        // 获取当前登录页的弹窗数据
        val version = AppUtil.getAppVersionName(baseContext)

        CommonApiLoader.getLoginPopList(
            CommonApiLoader.CLIENTTYPE_SUPPERAPP,
            version
        )
            .subscribe({ loginPopAdsList ->
                PopupUtils.showPopUp(
                    this,
                    loginPopAdsList.data,
                    this::class.java.simpleName
                )

                // Coupon collection runs on both success and error, so a failed popup request does
                // not block it.
                onPageCollectCoupon(this@MainActivity)
            }, { throwable: Throwable? ->
                onPageCollectCoupon(this@MainActivity)
            })
    }

    fun updatePopAdData() {
        // The permission prompt is only started when a location permission is already enabled and
        // the location service is on. Otherwise no prompt is shown and the request is made without
        // coordinates.
        if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(this as Context)) {
            val perms =
                RxPermissions(this as FragmentActivity).requestEachCombined(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )

            // The combined request emits one result for both location permissions. It is granted
            // only when both are, and any denial falls back to the request without location.
            perms.subscribe({ permission ->
                if (permission.granted) { // `permission.name` is granted !
                    val lg = LocationResolver()
                    lg.getLocation(
                        this as Activity,
                        true,
                        object : LocationResolver.LocationResult() {
                            // A null location, as well as a denial or disabled location services,
                            // still ends in getPopListNoLocation, so the popup list is always
                            // requested once per call.
                            override fun gotLocation(location: Location?) {
                                if (location != null) {
                                    getPopListLocation(location.latitude, location.longitude)
                                } else {
                                    getPopListNoLocation()
                                }
                            }
                        },
                        4000
                    )

                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    getPopListNoLocation()
                } else {
                    // Denied permission with ask never again
                    getPopListNoLocation()
                }
            }, {
            })

        } else {
            getPopListNoLocation()
        }
    }

    fun getPopListLocation(latitude: Double, longitude: Double) {
        LocationUtils.getCityFromLocation(
            null,
            latitude,
            longitude,
            object : LocationUtils.ICityCallBack {
                override fun onSuc(cityBean: CityBean) {
                    LogUtils.d("getCity:" + cityBean.province + "," + cityBean.district)
                    val version = AppUtil.getAppVersionName(this@MainActivity)

                    CommonApiLoader.getPopList(
                        CommonApiLoader.CLIENTTYPE_SUPPERAPP,
                        version,
                        cityBean.province,
                        cityBean.district,
                        latitude.toString() + "",
                        longitude.toString() + ""
                    )
                        .subscribe(this@MainActivity::popListSuccess, this@MainActivity::popListError)
                }

                // When the city lookup fails, the coordinates are still sent, with empty province
                // and district. These requests report to the separate popListFail* handlers.
                override fun onFail(msg: String?) {
                    val version = AppUtil.getAppVersionName(this@MainActivity)
                    CommonApiLoader.getPopList(
                        CommonApiLoader.CLIENTTYPE_SUPPERAPP,
                        version,
                        "",
                        "",
                        latitude.toString() + "",
                        longitude.toString() + ""
                    )
                        .subscribe(this@MainActivity::popListFailSuccess, this@MainActivity::popListFailError)
                }
            },
            this as Activity,
            true,
            true,
            "SuperApp"
        )
    }

    fun getPopListNoLocation() {
        val version = AppUtil.getAppVersionName(baseContext)

        CommonApiLoader.getPopList(
            CommonApiLoader.CLIENTTYPE_SUPPERAPP,
            version
        )
            .subscribe({ popAdvertisementBeanListBaseResponse ->

                CommonBusinessGlobal.setPopWindowList(GsonUtils.toJson(popAdvertisementBeanListBaseResponse))
                checkShowAppStartPopUp()
                onPageCollectCoupon(this@MainActivity)
            }, { throwable: Throwable? ->
                onPageCollectCoupon(this@MainActivity)
            })

    }
    /**
     * Only logged-in users collect coupons. The request is skipped entirely otherwise.
     */
    fun onPageCollectCoupon(context: Context) {
        if (!LoginLoader.getInstance().isLogin){
            return
        }
        CommonApiLoader.onPageCollectCoupon("10")
            .subscribe({
                onPageCollectCouponSuccess(context, it)
            }, {
            }).accept()
    }
    /**
     * Takes the text between the first "WOW" and the first "!" after it, so "xxWOWabc!yy" gives
     * "abc". Both markers must appear, or the result is "". If the only "!" comes before "WOW", as
     * in "a!WOWcode", substringBefore finds no "!" and the whole tail "code" is returned.
     */
    fun cutShareCode(str: String): String {
        if (str.contains("WOW") && str.contains("!")) {
            val tempStr = str.substringAfter("WOW")
            val tempStr2 = tempStr.substringBefore("!")
            Log.d("cutShareCode", "cutShareCode-------$tempStr2")
            return tempStr2
        }
        return ""
    }

    private fun cacheAdvertising(it: List<AdverBean>) {
        downLoad(it)

    }

    private fun cacheTabBars(tabBars: List<Tabbar>) {

        for (tab in tabBars) {

            // Each business line stores its navigator list under its own key. A null list leaves
            // the earlier cached value unchanged.
            when (tab.businessLine) {
                "TinhNow" -> {

                    tab.list
                }

                "SuperApp" -> {
                    if (tab.list != null) {
                        CommonBusinessGlobal.setSupperNavigators(GsonUtils.toJson(tab.list))
                    }
                }

                "YumNow" -> {
                    if (tab.list != null) {
                        CommonBusinessGlobal.setNavigatorSource(GsonUtils.toJson(tab.list))
                    }
                }
            }
        }
    }

    private fun cachePaymentTools(it: List<PaymentTool>){
        // Payment tools are cached only while logged in. When payWays is null or empty, the
        // business line's cached value is reset to "" so an earlier list does not linger.
        if (LoginLoader.getInstance().isLogin) {
            for (tool in it){
                when(tool.businessLine){
                    CommonApiLoader.PAYWAY_PAYEETRADETYPE_YUMNOW ->{
                        if (!tool.payWays.isNullOrEmpty()) {
                            CommonBusinessGlobal.setPayWayYumNowlist(GsonUtils.toJson(tool))
                        }else{
                            CommonBusinessGlobal.setPayWayYumNowlist("")
                        }
                    }
                    CommonApiLoader.PAYWAY_PAYEETRADETYPE_TINHNOW ->{
                        if (!tool.payWays.isNullOrEmpty()) {
                            CommonBusinessGlobal.setPayWayTinhNowlist(GsonUtils.toJson(tool))
                        }else{
                            CommonBusinessGlobal.setPayWayTinhNowlist("")
                        }
                    }
                }
            }
        }
    }

    /**
     * The same white list JSON is stored for both this module and the common module. A missing
     * apollo or coolcashTelegram is stored as "".
     */
    private fun cacheApollo(it: WhiteListBean) {
        BusinessGlobal.setJssdkWhiteListSp(GsonUtils.toJson(it))
        CommonBusinessGlobal.setJssdkWhiteListCommon(GsonUtils.toJson(it))
        cacheApolloMap(it)
        GlobalVarUtils.setCoolcashTelegram(it.apollo?.coolcashTelegram ?: "")

    }



    /**
     * These process-wide flags are shared across all MainActivity instances and outlive each one.
     */
    companion object{

        /***
         * 标明是不是刚启动app
         */
        var mAppStart = false
        /***
         * 标明登录界面上的弹窗是不是在显示
         */
         var mLoginDialogShow = false

        /***
         * 是否需要更新蓝绿用户状态
         */
         var mUpdateBlueAndGreen = false
    }

}
