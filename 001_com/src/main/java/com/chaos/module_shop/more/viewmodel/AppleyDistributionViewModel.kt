/*
 * Drives the distributor-application screen. Each public method sends one ShopDataLoader request
 * and routes its outcome into one of the SingleLiveEvent fields that the UI observes. Successful
 * responses go to submitApplyDistributorResult, supplierDetail, adsResult or agreementResult.
 * Failures go to submission_failed for the submit call and to errorInfo for the other calls. The
 * methods share only these fields, so they can run in any order, and postValue delivers each value
 * to observers later on the main thread. No subscription is kept, so nothing in this class cancels
 * a request in flight.
 */
package com.chaos.module_shop.more.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.store.model.AdvertApplyBean
import com.chaos.module_shop.store.model.SupplierApplyDetailBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

/**
 * Description : 申请分销视图模型设计
 */
class AppleyDistributionViewModel(application: Application) : BaseViewModel(application) {

    private var dataLoader = ShopDataLoader.getInstance()

    //申请分销商
    var submitApplyDistributorResult: SingleLiveEvent<BaseResponse<SupplierApplyDetailBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    //分销商详情
    var supplierDetail: SingleLiveEvent<BaseResponse<SupplierApplyDetailBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    //错误信息
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    //申请失败 是否成功
    var submission_failed: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    //广告图
    var adsResult: SingleLiveEvent<BaseResponse<AdvertApplyBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    //法律协议
    var agreementResult: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var bannerResponse = ShopDataLoader.getInstance()


    //申请分销商
    fun submitApplyDistributor(
        areaCode: String,
        telephoneNumber: String,
        firstName: String,
        lastName: String,
        wechat: String,
        facebook: String,
        sellerApplyChannels: String,
        customerChannelId: String,
        customerGroupId: String,
        images: List<String>?,
        sellerApplyChannelsContent: String
    ) {

        // All eleven arguments go to the loader unchanged and in the same order, and images may be
        // null.
        ShopDataLoader.getInstance().submitApplyDistributor(
            areaCode,
            telephoneNumber,
            firstName,
            lastName,
            wechat,
            facebook,
            sellerApplyChannels,
            customerChannelId,
            customerGroupId,
            images,
            sellerApplyChannelsContent
        )
            .subscribe({
                submitApplyDistributorResult?.postValue(it)
            }, {
                // Submit failures are posted to submission_failed, not errorInfo, so an errorInfo
                // observer never sees them; the posted message may be null.
                submission_failed?.postValue(it.message)
            })
    }


    //申请分销商信息
    fun getApplyDistributor(){
        ShopDataLoader.getInstance().getApplyDistributor()
            .subscribe({
                if (it != null) {
                    // Only a non-null response reaches supplierDetail.
                    supplierDetail?.postValue(it)
                }


            }, {
                // 错误码 10000 不提示
                if (it is CustException) {
                    // Only CustException failures can reach errorInfo, and only when their code is
                    // not "10000". For example, code "10000" posts nothing, code "500" posts its
                    // message, and any other exception type is dropped silently.
                    if (it.code != "10000") {
                        errorInfo?.postValue(it.message)
                    }
                }
            })

    }

    //广告图
    fun getApplyDistributorAds(advId: String){
        ShopDataLoader.getInstance().getApplyDistributorAds(advId)
            .subscribe({
                // The whole response goes to adsResult; the advId passed in is only forwarded to
                // the loader.
                adsResult?.postValue(it)
            }, {
                errorInfo?.postValue(it.message)
            })

    }

    //法律条约
    fun getApplyDistributorAgreement(){
        ShopDataLoader.getInstance().getApplyDistributorAgreement()
            .subscribe({
                // On success the whole agreement response is posted; on failure its message goes
                // to the shared errorInfo field.
                agreementResult?.postValue(it)
            }, {
                errorInfo?.postValue(it.message)
            })

    }

}
