/*
 * Runs user and promoter lookups, promoter binding, achievement and binding-detail requests
 * through the CoolCashDataLoader and InternationalDataLoader singletons, and hands each result to
 * the UI through its own SingleLiveEvent field. Every request method subscribes at once. On
 * success it posts the emitted BaseResponse unchanged to its matching field. On failure it posts
 * the throwable's message to the shared errorLiveData. All five requests share that one error
 * channel, so an observer cannot tell from it which call failed.
 */
package com.chaos.module_coolcash.international.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.module_coolcash.international.model.PromoterAchievementResponse
import com.chaos.module_coolcash.international.model.PromoterBindingDetailResponse
import com.chaos.module_coolcash.international.model.PromoterInfoResponse
import com.chaos.net_utils.net.BaseResponse

class PromoterBindingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取用户信息
     */
    var userInfoLiveData: SingleLiveEvent<BaseResponse<UserInfoResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<UserInfoResponse>("", "", null))

    /**
     * 错误信息
     */
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    /**
     * 推广人信息
     */
    var promoterInfoLiveData: SingleLiveEvent<BaseResponse<PromoterInfoResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<PromoterInfoResponse>("", "", null))

    /**
     * 绑定推广人
     */
    var bindPromoterLiveData: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse<String>("", "", null))

    /**
     * 推广人成绩
     */
    var promoterAchievementLiveData: SingleLiveEvent<BaseResponse<PromoterAchievementResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<PromoterAchievementResponse>("", "", null))

    /**
     * 推广人绑定详情
     */
    var promoterBindingDetailLiveData: SingleLiveEvent<BaseResponse<PromoterBindingDetailResponse>>? =
        LiveDataUtil.getLiveData(BaseResponse<PromoterBindingDetailResponse>("", "", null))

    /**
     * 获取用户信息
     */
    fun getUserInfoByMobile(mobile: String) {
        // Unlike the other four requests, the user lookup by mobile goes through
        // CoolCashDataLoader rather than InternationalDataLoader.
        CoolCashDataLoader.getInstance().getUserInfoByMobile(mobile)
            .subscribe({
                // postValue is used because the subscriber may run off the main thread. LiveData
                // then delivers on the main thread, and several posts made before delivery
                // collapse into the last value.
                userInfoLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }

    /**
     * 获取推广人信息
     */
    fun getPromoterInfo(mobile: String) {
        InternationalDataLoader.getInstance().getPromoterInfo(mobile)
            .subscribe({
                promoterInfoLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }

    /**
     * 绑定推广人
     */
    fun bindPromoter(promoterLoginName: String, promoterName: String) {
        InternationalDataLoader.getInstance().bindPromoter(promoterLoginName, promoterName)
            .subscribe({
                // The response is posted as it came, so the observer must inspect its contents to
                // learn whether the binding took effect.
                bindPromoterLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }

    /**
     * 获取推广人成绩
     */
    fun getPromoterAchievement() {
        InternationalDataLoader.getInstance().getPromoterAchievement()
            .subscribe({
                promoterAchievementLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }

    /**
     * 获取推广人绑定详情
     */
    fun getPromoterBindingDetail(pageNum: String, pageSize: String) {
        // The paging values are passed through as strings with no parsing or range check, so the
        // caller decides their format.
        InternationalDataLoader.getInstance().getPromoterBindingDetail(pageNum, pageSize)
            .subscribe({
                promoterBindingDetailLiveData?.postValue(it)
            }, {
                errorLiveData?.postValue(it.message)
            })
    }
}
