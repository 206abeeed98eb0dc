/*
 * Fetches one page of coupons for a given state and posts the whole response to couponList. Any
 * failure posts only its message to errorInfo.
 */
package com.chaos.module_shop.more.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.CouponBusinessLineBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

/**
 * 文件描述：优惠券
 *
 */
class CouponViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The placeholder page has zeros in every count field, a false flag and an empty list, so an
     * observer that reads it before any load gets no coupons rather than null.
     */
    var couponList: SingleLiveEvent<BaseResponse<BaseListData<CouponBeanV2>>>? =
        LiveDataUtil.getLiveData(
            BaseResponse(
                "",
                "",
                BaseListData(
                    0,
                    0,
                    0,
                    0,
                    0,
                    false,
                    arrayListOf()
                )
            )
        )

    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    fun getCouponList(pageNum: Int, pageSize: Int, couponState: Int) {
        // couponState is sent as a string, with the business line fixed to "14"; paging goes in
        // pageNum/pageSize beside the bean.
        CommonApiLoader.couponListV2(
            CouponBusinessLineBean(
                null, null, null,
                couponState.toString(),
                null, "14",
                null, null, 0, 0
            ), pageNum, pageSize
        )
            .subscribe({
                val couponBeanDataListBean = it.data
                // The full BaseResponse is posted, so observers read the page and paging fields
                // from its data.
                couponList?.postValue(it)
            }, {
                // A failure leaves couponList unchanged and posts the message, which may be null.
                errorInfo?.postValue(it.message)
            })

    }

}
