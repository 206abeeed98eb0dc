/*
 * Runs the cash-out flow in three calls: load the payment targets, load the allowed withdrawal
 * types, and submit an application. Each call subscribes to an observable from the shared
 * ShopDataLoader. On success it posts the response into its own LiveData holder. On failure it
 * posts only the throwable's message into a separate error holder, so the UI must observe both
 * holders for each call.
 */
package com.chaos.module_shop.store.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.store.model.CashOutApplyBean
import com.chaos.module_shop.store.model.PaymentWayBeanList
import com.chaos.net_utils.net.BaseResponse

/**
 * <pre>
 *     desc   : 提现
 * </pre>
 */
class CashOutViewModel(application: Application): BaseViewModel(application) {
    /**
     * Singleton loader shared with the other shop view models; every request here goes through it.
     */
    var dataLoader : ShopDataLoader = ShopDataLoader.getInstance()

    // 提现对象选择
    var paymentWayBean = LiveDataUtil.getLiveData<BaseResponse<PaymentWayBeanList>>(BaseResponse("", "", null))

    // 可提现方式
    var withdrawalType = LiveDataUtil.getLiveData<BaseResponse<CashOutApplyBean>>(BaseResponse("", "", null))

    var withdrawalTypeError = LiveDataUtil.getLiveData<String>("net error")

    // 提现申请
    var withdrawalApplyCallBack = LiveDataUtil.getLiveData<BaseResponse<Any>>(BaseResponse("", "", null))

    var withdrawalApplyError = LiveDataUtil.getLiveData<String>("net error")

    var errorInfo = LiveDataUtil.getLiveData<String>("net error")


    /**
     * 获取提现方式
     */
    fun getPaymentWay(){
        val paymentWay = dataLoader.getPaymentWay()
        // postValue rather than setValue, so the result reaches observers whichever thread the
        // callback runs on.
        paymentWay.subscribe({
            paymentWayBean?.postValue(it)
        },{
            // Failures of the payment-way request go to errorInfo, not to either withdrawal error
            // holder.
            errorInfo?.postValue(it.message)

        })
    }

    /**
     * 可提现方式
     */
    fun withdrawalType(){
        val observable = dataLoader.withdrawalType()
        observable.subscribe({
            withdrawalType?.postValue(it)
        },{
            withdrawalTypeError?.postValue(it.message)
        })
    }

    /**
     * 申请提现
     */
    fun withdrawalApply(bean: CashOutApplyBean){
        // A null amount object yields null for the amount argument rather than throwing here.
        val observable = dataLoader.withdrawalApply(
            bean.amount?.amount,
            bean.settlementType,
            bean.payType,
            bean.bank,
            bean.account,
            bean.accountHolder
        )
        observable.subscribe({
            // The payload is cast so it fits the holder's BaseResponse<Any> type.
            withdrawalApplyCallBack?.postValue(it as BaseResponse<Any>)
        },{
            withdrawalApplyError?.postValue(it.message)
        })

    }

}
