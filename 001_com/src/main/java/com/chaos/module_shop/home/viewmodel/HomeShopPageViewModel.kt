/*
 * Loads the shop home page data: recommendations, supplier status and supplier details are each
 * fetched through the ShopDataLoader singleton and posted to their own SingleLiveEvent. Companion
 * functions fetch cart counts and pending-order counts without needing an instance, and report
 * through GlobalVarUtils and EventBus instead of live data. Recommendation failures are reduced to
 * a fixed error code on errorInfo, while the supplier calls pass the throwable's message to
 * getRpcErrorInfo.
 */
package com.chaos.module_shop.home.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_shop.cart.model.ShopCartNumberEvent
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.event.ShopOrderNumberEvent
import com.chaos.module_shop.home.model.HomePageRecommendationBean
import com.chaos.module_shop.store.model.SupplierBean
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.net_utils.net.BaseResponse

import org.greenrobot.eventbus.EventBus

class HomeShopPageViewModel(application: Application) : BaseViewModel(application) {

    //管理首页推荐数据
    var homePageRecommendationData: SingleLiveEvent<BaseResponse<List<HomePageRecommendationBean>>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    //管理首页推荐接口异常情况的数据
    var errorInfo: SingleLiveEvent<GeneralErrorBean> = LiveDataUtil.getLiveData(GeneralErrorBean())

    //管理店铺信息数据
    var supplierInfo: SingleLiveEvent<BaseResponse<SupplierBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Filled by detailsByUserName, separately from supplierInfo, which isSupplier fills.
     */
    var supplierDetail: SingleLiveEvent<BaseResponse<SupplierDetailBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))


    /**
     * 首页推荐
     * @param scene String
     */
    fun getHomePageRecommendation(scene: String) {
        val observable = ShopDataLoader.getInstance().getHomePageRecommendation(scene = scene)
        observable.subscribe(
            {
                homePageRecommendationData?.postValue(it)
            },
            {
                // The throwable is discarded, and observers only get a GeneralErrorBean carrying
                // this fixed code.
                errorInfo?.postValue(GeneralErrorBean(code = 0x00000f1))
            }
        )
    }

    /**
     * 是否是供应商
     */
    fun isSupplier() {
        val observable = ShopDataLoader.getInstance().isSupplier()
        observable.subscribe(
            {
                supplierInfo?.postValue(it)
            },
            {
                it.printStackTrace()
                // Unlike the recommendation call, this path passes on the real failure message.
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * 通过供应商名字查询方供应商
     */
    fun detailsByUserName() {
        val observable = ShopDataLoader.getInstance().detailsByUserName()
        observable.subscribe(
            {
                supplierDetail?.postValue(it)
            },
            {
                // This path does not log a stack trace and only forwards the message.
                getRpcErrorInfo?.postValue(it.message)
            }
        )
    }

    /**
     * These functions touch no instance state, so any screen can refresh the badges without
     * holding this view model.
     */
    companion object {


        //查询购物车数量
        fun queryCartList() {
            // Failures are ignored, which leaves the previous global counts in place.
            val observable = ShopDataLoader.getInstance().queryCartNumber()
            observable.subscribe(
                {
                    // Globals are overwritten whenever data is present, so a zero or missing
                    // total resets the previous counts and posts an event.
                    it?.data?.let { it1 ->
                        if ((it1.totalItems?.toInt() ?: 0) >= 0) {
                            // Any count the response lacks is stored as "0". A negative total
                            // fails the check above and leaves all three globals unchanged; for
                            // example, "-1" skips the update and "3" writes it.
                            GlobalVarUtils.shopCartSingleNum = it.data?.singleShoppingCartCount ?: "0"
                            GlobalVarUtils.shopCartBatchNumNew = it.data?.batchShoppingCartCount ?: "0"
                            GlobalVarUtils.cartNumTinh = it.data?.totalItems ?: "0"
                            // The event is posted only after all three globals are written, so
                            // subscribers that read GlobalVarUtils see the new counts.
                            EventBus.getDefault().post(ShopCartNumberEvent())
                        }
                    }
                },
                {
                },
            )
        }

        /**
         * 查询待处理订单
         */
        fun queryUnHandle() {
            val observable = ShopDataLoader.getInstance().orderCount()
            observable.subscribe(
                {
                    it.data?.let {
                        // The badge counts four order states together. For example, 40 + 30 + 20 +
                        // 15 = 105 shows as "99+", while a total of exactly 99 shows as "99".
                        val count = it.paymentCount + it.reviewCount + it.shipmentCount + it.shippedCount
                        val orderCount = if (count > 99) {
                            "99+"
                        } else {
                            "$count"
                        }
                        // The event is posted even when the total is 0, so listeners receive "0"
                        // and can clear the badge.
                        EventBus.getDefault().post(ShopOrderNumberEvent(orderCount))
                    }
                },
                {
                },
            )
        }
    }

}
