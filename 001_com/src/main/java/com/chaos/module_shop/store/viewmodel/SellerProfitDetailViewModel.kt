/*
 * Loads seller earnings data through the shared ShopDataLoader and publishes each result on its
 * own SingleLiveEvent for the UI to observe. Each request method subscribes to one loader call. It
 * posts the success value to its matching field and any failure's message to errorInfo, which
 * every request shares. The calls are independent and can run in any order or be repeated, and a
 * later response replaces the last posted value.
 */
package com.chaos.module_shop.store.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.store.model.CashOutDetailBean
import com.chaos.module_shop.store.model.EstimatedBeanList
import com.chaos.module_shop.store.model.ProfitDetailBean
import com.chaos.module_shop.store.model.WithdrawalIncomeBean
import com.chaos.net_utils.net.BaseResponse

class SellerProfitDetailViewModel(application: Application) : BaseViewModel(application) {
    var dataLoader:ShopDataLoader = ShopDataLoader.getInstance()
    /**
     * Each response field starts as a BaseResponse whose data is null, so observers must handle a
     * null body until a real response is posted.
     */
    var settlementDetail: SingleLiveEvent<BaseResponse<CashOutDetailBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var commissionDetail: SingleLiveEvent<BaseResponse<CashOutDetailBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var profitDetailBean: SingleLiveEvent<BaseResponse<ProfitDetailBean>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var estimatedBeanList: SingleLiveEvent<BaseResponse<EstimatedBeanList>> = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * All five requests post their failures here, so this value alone does not show which call
     * failed.
     */
    var errorInfo: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")
    var withdrawalIncomeBean: SingleLiveEvent<BaseResponse<WithdrawalIncomeBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    /**
     * commissionLogType goes to the loader as given, including null.
     */
    fun getSettlementDetail(objId: String, commissionLogType: Int?) {
        val settlementDetail= dataLoader.getSettlementDetail(objId, commissionLogType)
        settlementDetail.subscribe({
                // the local observable shadows the property of the same name
                this.settlementDetail?.postValue(it)
            }, {
                errorInfo?.postValue(it.message)
            })
    }

    fun getCommissionDetail(objId: String, commissionLogType: Int?) {
        val commissionDetail = dataLoader.getCommissionDetail(objId, commissionLogType)
        commissionDetail.subscribe({
            // postValue is used because LiveData accepts it from any thread, so the subscription
            // callback need not run on the main thread.
            this.commissionDetail?.postValue(it)
        }, {
            errorInfo?.postValue(it.message)
        })
    }

    fun profitDetail(objId: String) {
        dataLoader.profitDetail(objId)
            .subscribe({
                profitDetailBean?.postValue(it)
            },{
                errorInfo?.postValue(it.message)
            })
    }

    /**
     * Paging values go to the loader unchanged, and each page replaces the previous value in
     * estimatedBeanList instead of being appended to it here.
     */
    fun getEstimatedList(pageNum:Int, pageSize:Int) {
        dataLoader.getEstimatedList(pageNum, pageSize)
            .subscribe({
                estimatedBeanList?.postValue(it)
            },{
                errorInfo?.postValue(it.message)
            })
    }

    fun getWithdrawalIncome() {
        dataLoader.getWithdrawalIncome()
            .subscribe({
                withdrawalIncomeBean?.postValue(it)
            },{
                errorInfo?.postValue(it.message)
            })
    }
}
