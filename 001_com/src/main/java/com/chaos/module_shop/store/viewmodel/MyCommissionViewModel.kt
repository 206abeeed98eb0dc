/*
 * Drives the commission screens. Each public method starts one ShopDataLoader request. On success
 * it posts the whole BaseResponse into the matching SingleLiveEvent field. Any failure posts the
 * exception message into the shared errorInfo event. LiveDataUtil.getLiveData presets each field
 * with an empty BaseResponse, so observers can attach before any request runs. The methods do not
 * depend on each other, but queryCommissionSum and settlementSum both write to
 * orderCommissionBean.
 */
package com.chaos.module_shop.store.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.more.model.SumProfitBean
import com.chaos.module_shop.store.model.CommissionsBeanList
import com.chaos.module_shop.store.model.CommissionsList
import com.chaos.module_shop.store.model.OrderCommissionBean
import com.chaos.module_shop.store.model.SupplierUserBeanList
import com.chaos.module_shop.store.model.WithdrawalIncomeBean
import com.chaos.net_utils.net.BaseResponse

/**
 * Holds no request state of its own; the event fields are the only shared state. Callbacks post
 * whenever they complete without checking which call is newest, so overlapping calls of the same
 * method deliver in completion order.
 */
class MyCommissionViewModel(application: Application) : BaseViewModel(application) {


    /**
     * The loader comes from ShopDataLoader.getInstance(). Because it is a var, it can be replaced,
     * and every method reads it at the moment of the call.
     */
    var dataLoader: ShopDataLoader = ShopDataLoader.getInstance()

    /**
     * 提现收益
     */
    var withdrawalIncomeBean: SingleLiveEvent<BaseResponse<WithdrawalIncomeBean>>? =
        LiveDataUtil.getLiveData(
            BaseResponse(
                "", "", null
            )
        )


    /**
     * 预计收益管理
     */
    var commissionsBeanList: SingleLiveEvent<BaseResponse<CommissionsBeanList>>? =
        LiveDataUtil.getLiveData(
            BaseResponse(
                "", "", null
            )
        )


    /**
     * 可提现账户流水
     */
    var commissionsList: SingleLiveEvent<BaseResponse<CommissionsList>>? = LiveDataUtil.getLiveData(
        BaseResponse(
            "", "", null
        )
    )


    /**
     * 订单佣金总数
     */
    var orderCommissionBean: SingleLiveEvent<BaseResponse<OrderCommissionBean>>? =
        LiveDataUtil.getLiveData(
            BaseResponse(
                "", "", null
            )
        )


    /**
     * 我的供应商
     */
    var supplierUserBeanList: SingleLiveEvent<BaseResponse<SupplierUserBeanList>>? =
        LiveDataUtil.getLiveData(
            BaseResponse(

                "", "", null
            )
        )

    /**
     * 累计收益
     */
    var sumProfitBean: SingleLiveEvent<BaseResponse<SumProfitBean>>? =
        LiveDataUtil.getLiveData(
            BaseResponse(
                "", "", null
            )
        )

    /**
     * 错误数据返回
     */
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")


    /**
     * 提现收益
     */
    fun getWithdrawalIncome() {
        // The bean is posted only on success. The error branch posts e.message, which Kotlin types
        // as nullable, so observers of errorInfo may receive null instead of text.
        dataLoader.getWithdrawalIncome().subscribe({ response ->
            withdrawalIncomeBean?.postValue(response)
        }, { e ->
            errorInfo?.postValue(e.message)
        })
    }

    /**
     * 预计收益管理
     */
    fun getCommissions(
        pageNum: Int,
        pageSize: Int,
        supplierType: Int,
        showAll: Int?,
        dailyInterval: Int?,
        dateRangeStart: String?,
        dateRangeEnd: String?
    ) {
        // Arguments reach the loader unchanged and in the same order. Absent filters travel as
        // null, and no defaults are filled in here. Each page replaces the previous value of
        // commissionsBeanList, so merging pages is left to the observer.
        dataLoader.getCommissions(
            pageNum,
            pageSize,
            supplierType,
            showAll,
            dailyInterval,
            dateRangeStart,
            dateRangeEnd
        ).subscribe({ response ->
            commissionsBeanList?.postValue(response)
        }, { e ->
            errorInfo?.postValue(e.message)
        })
    }

    /**
     * 查询佣金总数
     */
    fun queryCommissionSum(
        supplierType: Int,
        dailyInterval: Int?,
        dateRangeStart: String?,
        dateRangeEnd: String?
    ) {
        // Uses the getCommissions filters without paging or showAll. The total is posted to
        // orderCommissionBean, which settlementSum also writes, so a screen calling both must
        // track which request it issued last.
        dataLoader.queryCommissionSum(
            supplierType,
            dailyInterval,
            dateRangeStart,
            dateRangeEnd
        ).subscribe({ response ->
            orderCommissionBean?.postValue(response)
        }, { e ->
            errorInfo?.postValue(e.message)
        })
    }


    /**
     * 我的供应商
     */
    fun getSupplierUser(pageNum: Int, pageSize: Int) {
        // Only paging is passed, and each page posted replaces what supplierUserBeanList held
        // before.
        dataLoader.getSupplierUser(
            pageNum,
            pageSize
        ).subscribe({ response ->
            supplierUserBeanList?.postValue(response)
        }, { e ->
            errorInfo?.postValue(e.message)
        })
    }


    /**
     * 查询可提现账户流水
     */
    fun settlementQuery(
        pageNum: Int, pageSize: Int,
        showAll: Int?,
        dailyInterval: Int?,
        dateRangeStart: String?,
        dateRangeEnd: String?,
        queryMode: Int?,
        commissionType: Int?
    ) {
        // Adds queryMode and commissionType to the getCommissions filters but drops supplierType.
        // Results go to commissionsList, not commissionsBeanList.
        dataLoader.settlementQuery(
            pageNum, pageSize,
            showAll,
            dailyInterval,
            dateRangeStart,
            dateRangeEnd,
            queryMode,
            commissionType
        ).subscribe({ response ->
            commissionsList?.postValue(response)
        }, { e ->
            errorInfo?.postValue(e.message)
        })
    }


    /**
     * 计算可提现账户流水总数
     */
    fun settlementSum(
        showAll: Int?,
        dailyInterval: Int?,
        dateRangeStart: String?,
        dateRangeEnd: String?,
        queryMode: Int?,
        commissionType: Int?
    ) {
        // Takes the settlementQuery filters without paging. Its response is posted to
        // orderCommissionBean, the same event queryCommissionSum uses.
        dataLoader.settlementSum(
            showAll,
            dailyInterval,
            dateRangeStart,
            dateRangeEnd,
            queryMode,
            commissionType
        ).subscribe({ response ->
            orderCommissionBean?.postValue(response)
        }, { e ->
            errorInfo?.postValue(e.message)
        })
    }


    /**
     * 获取累计收益
     */
    fun getProfitSum() {
        // The accumulated-profit request carries no filters, and its response is posted to
        // sumProfitBean unchanged.
        dataLoader.getProfitSum().subscribe({ response ->
            sumProfitBean?.postValue(response)
        }, { e ->
            errorInfo?.postValue(e.message)
        })
    }
}
