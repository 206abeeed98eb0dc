/*
 * Loads the super-app home screen data through Rx calls on SpApiLoader and CommonApiLoader, and
 * posts each result into its own SingleLiveEvent for the screen to observe. Most calls send
 * failures to the shared errorInfo event, though some handle them their own way. The companion
 * builds a fixed list of function entries without any network call. The default address is stored
 * globally as JSON, and the coupon subscription is handed to accept from BaseViewModel.
 */
package com.chaos.module_supper.main.viewmodel

import android.app.Application
import android.content.Context
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_common_business.view.CenterCouponsPopupView
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.HomeListBean
import com.chaos.module_supper.main.model.HomeListBeanNew
import com.chaos.module_supper.main.model.RecommendChooseEnumBean
import com.chaos.module_supper.main.model.SpHomeListBean
import com.chaos.module_supper.mine.model.HomeBean
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.Gson
import java.io.Serializable

class HomeViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        /**
         * Pairs the three arrays by index, and repeat runs functionName.size times, so all three
         * arrays must stay the same length. With three names, indexes 0..2 are read from each
         * array.
         */
        fun initFunction(): MutableList<FunctionBean> {
            var functionList = ArrayList<FunctionBean>()
            val functionIcon = arrayOf(
                R.mipmap.sp_home_delivery,
                R.mipmap.sp_home_shop,
                R.mipmap.sp_home_phone
            )

            val functionName = arrayOf(
                "YumNow",
                "TinhNow",
                "Top up"
            )

            val functionPath = arrayOf(
                "SuperApp://SuperApp/YumNow",
                "SuperApp://SuperApp/TinhNow",
                Constans.h5BaseUrl() + "phone-recharge/index"
            )

            repeat(functionName.size) {
                var bean = FunctionBean()
                bean.iconResId = functionIcon[it]
                // The same label goes under all three locale keys, so the name shown does not
                // change with the app language.
                bean.appFuncName = mutableMapOf("km-KH" to functionName[it], "zh-CN" to functionName[it], "en-US" to functionName[it])
                bean.location = functionPath[it]
                functionList.add(bean)
            }
            return functionList
        }
    }

    /**
     * Most fetch methods post here on failure, so one observer can report errors from several
     * requests.
     */
    var errorInfo: SingleLiveEvent<GeneralErrorBean> = LiveDataUtil.getLiveData(GeneralErrorBean())
    /**
     * These events start with an empty response whose data is null, so observers must cope with
     * null data before the first real post.
     */
    var bannerBeans: SingleLiveEvent<BaseResponse<BaseListData<AdWindowBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var recommendBeans: SingleLiveEvent<BaseResponse<BaseListData<AdWindowBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var spHomeList: SingleLiveEvent<BaseResponse<BaseListData<SpHomeListBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var spHomeFunctions: SingleLiveEvent<BaseResponse<BaseListData<FunctionBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var recommendChooseEnums: SingleLiveEvent<BaseResponse<RecommendChooseEnumBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", RecommendChooseEnumBean(null)))
    var spNearbyStore: SingleLiveEvent<BaseResponse<List<HomeBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var homeList: SingleLiveEvent<BaseResponse<BaseListData<HomeListBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Holds the sorted list itself rather than the response wrapper, and starts as an empty list.
     */
    var homeListNew: SingleLiveEvent<List<HomeListBeanNew>> =
        LiveDataUtil.getLiveData(emptyList())


    fun getRecommendChooseEnums_2() {
        SpApiLoader.getRecommendChooseEnums().subscribe({ resp ->
            recommendChooseEnums.postValue(resp)
        }, {
            this.errorInfo.postValue(GeneralErrorBean(it.message))
        })
    }

    fun getFunction() {
        CommonApiLoader.getFunction("SuperApp")
            .subscribe({
                spHomeFunctions.postValue(it)
            }, {
                errorInfo.postValue(GeneralErrorBean(it.message))
            })
    }

    fun getDefaultDeliveryAddress() {
        CommonApiLoader.getAddressList()
            .subscribe({
                // Serializes every address with def set. If several have it, the last one written
                // stays. If none has it, the stored default is left unchanged.
                for (addressBean in it.data) {
                    if (addressBean.def) {
                        val result: String = Gson().toJson(addressBean)
                        GlobalVarUtils.setDefaultAddress(result)
                    }
                }
            }, {

            })
    }

    /**
     * getTopAds and getRecommendAds differ only in the last argument, "15" here and "16" there,
     * and in which event receives the result.
     */
    fun getTopAds() {
        CommonApiLoader.getAdWindows("10", "", "SuperApp", "15")
            .subscribe({
                bannerBeans.postValue(it)
            }, {
                errorInfo.postValue(GeneralErrorBean(it.message))
            })
    }

    fun getRecommendAds() {
        CommonApiLoader.getAdWindows("10", "", "SuperApp", "16")
            .subscribe({
                recommendBeans.postValue(it)
            }, {
                errorInfo.postValue(GeneralErrorBean(it.message))
            })
    }

    fun getNearByStore(lat: String, lon: String) {
        SpApiLoader.getNearByStore(lat, lon).subscribe({
            spNearbyStore.postValue(it)
        }, {
            errorInfo.postValue(GeneralErrorBean(it.message))
        })
    }

    fun getHomeListNew_2() {
        SpApiLoader.getHomeListNew(13).subscribe({ resp ->
            resp.apply {
                homeListNew.postValue(
                    data?.list?.sortedWith(
                        compareBy({
                            it.advertiseType
                        })
                    )
                )
            }
        }, {
            // Posts a fixed code 241 with no message, so the throwable's text is not passed on.
            errorInfo.postValue(GeneralErrorBean(null, 241))
        })
    }

    class HomeListLocation(var lat: String, var lon: String) : Serializable

    fun getHomeList(
        lat: Double?, lng: Double?, businessType: String, pageNum: Int, pageSize: Int
    ) {
        // A location is sent only when both coordinates are present. With lat 11.55 and lng null,
        // location stays null.
        var location: HomeListLocation? = null
        if (lat != null && lng != null)
            // Double.toString turns 11.55 into "11.55" for the request.
            location = HomeListLocation(lat.toString(), lng.toString())
        SpApiLoader.getHomeList(location, businessType, pageNum, pageSize).subscribe({ resp ->
            homeList.postValue(resp)
        }, {
            errorInfo.postValue(GeneralErrorBean(null, 241))
        })
    }

    /**
     * 领取优惠券
     */
    fun onPageCollectCoupon(context: Context) {
        // The popup is shown with the given context and the returned data, using the same "10" as
        // the request.
        val subscribe = CommonApiLoader.onPageCollectCoupon("10").subscribe(
            {
                CenterCouponsPopupView.show(context, it.data, "10", true)
            }, {
                // This failure is only printed and is not posted to errorInfo.
                it.printStackTrace()
            }
        )
        accept(subscribe)
    }
}
