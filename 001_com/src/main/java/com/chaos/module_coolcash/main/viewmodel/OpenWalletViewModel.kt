/*
 * Backs the wallet-opening flow with three independent requests: the cash-in guide, the card types
 * and a check of the customer's identity details. Each result is posted as a full response on its
 * own field. Failures from all three go to the one errorLiveData, so an error observer cannot tell
 * which request failed.
 */
package com.chaos.module_coolcash.main.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.main.model.CardTypeBean
import com.chaos.module_coolcash.main.model.CashInGuideBean
import com.chaos.net_utils.net.BaseResponse

class OpenWalletViewModel(application: Application) : BaseViewModel(application) {
    var checkCustomerInfoData: SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var cardTypeData: SingleLiveEvent<BaseResponse<CardTypeBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var cashInGuideData: SingleLiveEvent<BaseResponse<CashInGuideBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Failures replace the value set by LiveDataUtil with the throwable's message, which can be
     * null.
     */
    var errorLiveData: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    fun getCashInGuide() {
        val cashInGuide = CoolCashDataLoader.getInstance().getCashInGuide()
        cashInGuide.subscribe({
            cashInGuideData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    fun getCardType() {
        val cardType = CoolCashDataLoader.getInstance().getCardType()
        cardType.subscribe({
            cardTypeData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }

    /**
     * Passes all five identity values to the loader unchanged, and the server's answer arrives as
     * the BaseResponse<String> posted to checkCustomerInfoData.
     */
    fun checkCustomerInfo(surname: String, name: String, cardType: String, cardNum: String, accountLevel: String) {
        val checkCustomerInfo = CoolCashDataLoader.getInstance().checkCustomerInfo(surname, name, cardType, cardNum, accountLevel)
        checkCustomerInfo.subscribe({
            checkCustomerInfoData?.postValue(it)
        }, {
            errorLiveData?.postValue(it.message)
        })
    }
}
