/*
 * Bridges four CoolCashDataLoader requests to the UI through LiveData. Each public method starts
 * one request, subscribes to the returned stream and posts a successful BaseResponse to the
 * LiveData kept for that request. A failure from any of the four goes to the one shared
 * errorLiveData as the throwable's message. Nothing is cached or changed here, and the methods
 * share no state apart from that error channel, so they can be called in any order.
 */
package com.chaos.module_coolcash.merchant.voucher.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.merchant.record.model.AllStoreResponse
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordBean
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordResponse
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.functions.Consumer

class VoucherViewModel : BaseViewModel {

    /**
     * Each result LiveData starts from a BaseResponse built with two empty strings and a null
     * payload, so the starting value carries no data from the server.
     */
    var voucherRecordLiveData: SingleLiveEvent<BaseResponse<VoucherRecordResponse>> =
        LiveDataUtil.getLiveData(BaseResponse<VoucherRecordResponse>("", "", null))
    var uploadVoucherLiveData: SingleLiveEvent<BaseResponse<VoucherRecordBean>> =
        LiveDataUtil.getLiveData(BaseResponse<VoucherRecordBean>("", "", null))
    /**
     * All four requests share this error channel, so an observer cannot tell from the posted
     * message alone which call failed; the posted value is null when the throwable has no message.
     */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")
    var voucherDetailLiveData: SingleLiveEvent<BaseResponse<VoucherRecordBean>> =
        LiveDataUtil.getLiveData(BaseResponse<VoucherRecordBean>("", "", null))
    var storeAllOperatorLiveData: SingleLiveEvent<BaseResponse<AllStoreResponse>> =
        LiveDataUtil.getLiveData(BaseResponse<AllStoreResponse>("", "", null))

    constructor(application: Application) : super(application)

    fun uploadVoucher(voucherImageList: List<String>, remark: String) {
        CoolCashDataLoader.getInstance().uploadVoucher(
            voucherImageList,
            remark
        )
            .subscribe(object : Consumer<BaseResponse<VoucherRecordBean>> {
                override fun accept(value: BaseResponse<VoucherRecordBean>) {
                    // postValue can be called from any thread and hands the value to observers on
                    // the main thread, so this works whatever thread the loader emits on.
                    uploadVoucherLiveData?.postValue(value)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable?) {
                    errorLiveData?.postValue(throwable?.message)
                }
            })
    }

    /**
     * Passes the paging, date range, store and operator filters to the loader unchanged; all are
     * strings, so any number or date formatting is up to the caller.
     */
    fun getVoucherRecord(
        pageSize: String,
        pageNum: String,
        startDate: String,
        endDate: String,
        storeNo: String,
        operatorList: List<String>
    ) {
        CoolCashDataLoader.getInstance().getVoucherRecord(
            pageSize,
            pageNum,
            startDate,
            endDate,
            storeNo,
            operatorList
        )
            .subscribe(object : Consumer<BaseResponse<VoucherRecordResponse>> {
                override fun accept(value: BaseResponse<VoucherRecordResponse>) {
                    voucherRecordLiveData?.postValue(value)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable?) {
                    errorLiveData?.postValue(throwable?.message)
                }
            })
    }

    fun getVoucherDetail(id: String) {
        CoolCashDataLoader.getInstance().getVoucherDetail(
            id
        )
            .subscribe(object : Consumer<BaseResponse<VoucherRecordBean>> {
                override fun accept(value: BaseResponse<VoucherRecordBean>) {
                    voucherDetailLiveData?.postValue(value)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable?) {
                    errorLiveData?.postValue(throwable?.message)
                }
            })
    }


    fun getStoreAllOperator() {
        CoolCashDataLoader.getInstance().getStoreAllOperator()
            .subscribe(object : Consumer<BaseResponse<AllStoreResponse>> {
                override fun accept(value: BaseResponse<AllStoreResponse>) {
                    storeAllOperatorLiveData?.postValue(value)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable?) {
                    errorLiveData?.postValue(throwable?.message)
                }
            })
    }
}
