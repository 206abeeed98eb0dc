/*
 * Fetches a bill list, a single bill's detail and bill statistics through SpApiLoader, and
 * publishes each response on its own SingleLiveEvent field for observers. Each query method
 * subscribes and posts to its result field on success. Failures go to the inherited
 * getRpcErrorInfo, to errorInfo, or nowhere, depending on the query. The three queries share no
 * state and can be called in any order.
 */
package com.chaos.module_supper.mine.viewmodel

import android.app.Application

import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_supper.mine.model.WNBillsDetailBean
import com.chaos.module_supper.mine.model.WNDetail
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

class WNBillsViewModel : BaseViewModel {

    /**
     * Each result field starts out holding a response whose data is null.
     */
    var queryBillListHitstory: SingleLiveEvent<BaseResponse<DataListBean<WNDetail>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var queryBillDetail: SingleLiveEvent<BaseResponse<WNBillsDetailBean>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var queryBillStatistics: SingleLiveEvent<BaseResponse<WNDetail>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var errorInfo: SingleLiveEvent<GeneralErrorBean>? =
        LiveDataUtil.getLiveData(GeneralErrorBean())

    constructor(application: Application) : super(application)

    /**
     * 查询流水明细列表
     */
    fun queryBillList(
            pageNum: String,
            pageSize: String,
            createStartTime: String? = "",
            createEndTime: String? = ""
    ){
        SpApiLoader.queryWNBillList(
                pageNum,
                pageSize,
                createStartTime,
                createEndTime)
            .subscribe({

                // A non-numeric createStartTime makes toLong throw. The catch swallows this, so
                // the list is posted unsorted rather than dropped.
                try {
                    if (it?.data != null) {
                        //对请求到的账单进行时间排序（最新的时间在上面）
                        val data=it.data
                        val list=data?.list
                        if (list!=null){
                            if (list.size>1){
                                // Sorts newest first. For example, times "1700" and "1800" end up
                                // with "1800" on top. Entries whose createStartTime is null
                                // compare as smallest, so they go last.
                                data.list = list.sortedByDescending {
                                    it.createStartTime?.toLong() }.toMutableList()
                            }
                        }
                    }
                }catch (exception:Exception){

                }
                // Posts even when data is null or sorting failed.
                queryBillListHitstory?.postValue(it)

            }, {
                if (it is CustException){
                    // For this error code, only errorInfo with code 241 is posted, and
                    // getRpcErrorInfo is skipped.
                    if ("T0027" == it.code) {
                        errorInfo?.postValue(GeneralErrorBean(code = 241))
                        return@subscribe
                    }
                }

                getRpcErrorInfo?.postValue(it.message)
                errorInfo?.postValue(GeneralErrorBean(code = 241))
            })
    }

    /**
     * 查询流水详情
     */
    fun queryWNListDetail(
            tradeNo: String,
            billIsRefund: String? = "1",
            refundOrderNo: String? = "",
            payOrderNo: String? = ""
    ){
        SpApiLoader.queryWNBillsListDetail(
                tradeNo,
                billIsRefund,
                refundOrderNo,
                payOrderNo)
            .subscribe({
                queryBillDetail?.postValue(it)

            }, {
                // Detail failures only post the message. errorInfo is left untouched.
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * 查询流水统计
     */
    fun queryWNBillsStatistics(
            createStartTime: String? = "",
            createEndTime: String? = ""
    ){
        SpApiLoader.queryWNBillsStatistics(
                createStartTime,
                createEndTime)
            .subscribe({
                // Failures are ignored, so the field keeps its previous value.
                queryBillStatistics?.postValue(it)

            }, {
                // 统计查询失败时不做处理
            })
    }


}
