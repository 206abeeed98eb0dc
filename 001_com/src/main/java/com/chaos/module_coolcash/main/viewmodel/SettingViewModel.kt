/*
 * Fetches manager info, contact details, a page of wallet entries, a single wallet trade and a
 * promoter check, and hands each result to its own observable field. Each request method gets an
 * Rx stream from a loader singleton and subscribes to it with two consumers. The first posts the
 * loader's response, whatever code it carries, to the matching field. The second posts a thrown
 * failure's message to the one shared errorLiveData, so its observer can't tell which request
 * failed. No request needs another to run first.
 */
package com.chaos.module_coolcash.main.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.module_coolcash.international.model.PromoterCheckResponse
import com.chaos.module_coolcash.main.model.ContactUsBean
import com.chaos.module_coolcash.main.model.WalletDetailListResponse
import com.chaos.module_coolcash.main.model.WalletTradeDetailResponse
import com.chaos.module_coolcash.main.ui.ManagerInfoBean
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.functions.Consumer

class SettingViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built from a response with empty strings and null data, and nullable, so every post below
     * goes through a safe call.
     */
    var managerInfoData: SingleLiveEvent<BaseResponse<ManagerInfoBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var contactUsData: SingleLiveEvent<BaseResponse<ContactUsBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Shared by all five request methods; a later failure replaces the message of an earlier one.
     */
    var errorLiveData: SingleLiveEvent<String>? =
        LiveDataUtil.getLiveData("net error")

    var walletDetailListLiveData: SingleLiveEvent<BaseResponse<WalletDetailListResponse>>? =
        LiveDataUtil.getLiveData<BaseResponse<WalletDetailListResponse>>(
            BaseResponse("", "", null)
        )
    var walletTradeDetailLiveData: SingleLiveEvent<BaseResponse<WalletTradeDetailResponse>>? =
        LiveDataUtil.getLiveData<BaseResponse<WalletTradeDetailResponse>>(
            BaseResponse("", "", null)
        )
    var checkPromoterLiveData: SingleLiveEvent<BaseResponse<PromoterCheckResponse>>? = LiveDataUtil.getLiveData<BaseResponse<PromoterCheckResponse>>(
        BaseResponse("", "", null)
    )

    /**
     * Goes through CoolCashDataLoader like most methods here; only checkPromoter uses another
     * loader.
     */
    fun getContactUsData_2() {
        val observable = CoolCashDataLoader.getInstance().getContactUsData()
        observable.subscribe(Consumer {
            contactUsData?.postValue(it)
        }, Consumer {
            errorLiveData?.postValue(it.message)
        })
    }


    fun getManagerInfo() {
        val observable = CoolCashDataLoader.getInstance().getManagerInfo()
        observable.subscribe(Consumer {
            managerInfoData?.postValue(it)
        }, Consumer {
            errorLiveData?.postValue(it.message)
        })
    }


    /**
     * All filters go to the loader unchanged. currency may be left out and is then sent as an
     * empty string; an explicit null is passed on as null.
     */
    fun getWalletDetailList(
        pageSize: String,
        pageNum: String,
        tradeType: String,
        startDate: String,
        endDate: String,
        currency: String? = ""
    ) {
        val observable = CoolCashDataLoader.getInstance()
            .getWalletDetailList(pageSize, pageNum, tradeType, startDate, endDate, currency)
        observable.subscribe(Consumer {
            walletDetailListLiveData?.postValue(it)
        }, Consumer {
            errorLiveData?.postValue(it.message)
        })
    }


    /**
     * Looks up one trade by its serial number. A response carrying an error code still lands in
     * walletTradeDetailLiveData, not errorLiveData.
     */
    fun getWalletTradeDetail(accountSerialNo: String) {
        val observable = CoolCashDataLoader.getInstance().getWalletTradeDetail(accountSerialNo)
        observable.subscribe(Consumer {
            walletTradeDetailLiveData?.postValue(it)
        }, Consumer {
            errorLiveData?.postValue(it.message)
        })
    }


    /**
     * Unlike the others, this uses InternationalDataLoader, yet its failures share errorLiveData
     * with them.
     */
    fun checkPromoter() {
        val observable = InternationalDataLoader.getInstance().checkPromoter()
        observable.subscribe(Consumer {
            checkPromoterLiveData?.postValue(it)
        }, Consumer {
            errorLiveData?.postValue(it.message)
        })
    }
}
