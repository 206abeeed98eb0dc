/*
 * Loads transfer-payment details, submits payment voucher images and fetches the contract list for
 * a shop order through ShopDataLoader. Each result is republished on its own SingleLiveEvent. Each
 * method subscribes to the stream the loader returns. On success the response is posted to the
 * matching field. On failure only the throwable's message goes to the shared errorInfo, so an
 * errorInfo observer cannot tell which of the three requests failed.
 */
package com.chaos.module_shop.order.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.order.model.TransferPayContractBean
import com.chaos.module_shop.order.model.TransferPaymentResponse
import com.chaos.net_utils.net.BaseResponse

class TransferPayViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Seeded with a BaseResponse holding two empty strings and null data, which is the value this
     * field has before any getTransferPayment result is posted.
     */
    var transferPaymentResponse: SingleLiveEvent<BaseResponse<TransferPaymentResponse>>? = LiveDataUtil.getLiveData(
        BaseResponse<TransferPaymentResponse>(
            "",
            "", null
        )
    )

    var submitTransVoucherResponse: SingleLiveEvent<BaseResponse<String>>? =
        LiveDataUtil.getLiveData(BaseResponse<String>("", "", null))

    var contractData: SingleLiveEvent<BaseResponse<TransferPayContractBean>>? = LiveDataUtil.getLiveData(
        BaseResponse<TransferPayContractBean>(
            "",
            "", null
        )
    )

    /**
     * Shared by all three requests and seeded with "net error"; a failure whose message is null
     * posts null here.
     */
    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")



    /**
     * 获取转账支付信息
     * @param orderNo 订单号
     */
    fun getTransferPayment(orderNo: String) {
        val transferPayment = ShopDataLoader.getInstance().getTransferPayment(orderNo)
        // The trailing lambda is the error handler. The safe calls mean nothing is posted if a
        // caller has set the field to null.
        transferPayment.subscribe(
            {
                transferPaymentResponse?.postValue(it)
            }
        ) {
            errorInfo?.postValue(it.message)
        }
    }

    /**
     * 保存凭证接口
     * @param orderNo 订单号
     * @param mobile 手机号
     * @param images 凭证图片
     */
    fun submitTransferVoucher(
        orderNo: String,
        mobile: String,
        images: List<String>
    ) {
        val submitTransferVoucher =
            ShopDataLoader.getInstance().saveCredentialImages(orderNo, mobile, images)
        // Responds the same way as getTransferPayment: a success goes to
        // submitTransVoucherResponse and a failure message goes to errorInfo.
        submitTransferVoucher.subscribe(
            {
                submitTransVoucherResponse?.postValue(it)
            }
        ) {
            errorInfo?.postValue(it.message)
        }
    }

    /**
     * 获取合同列表
     */
    fun getContractList() {
        val contractList = ShopDataLoader.getInstance().getContractList()
        // A success goes to contractData and a failure message goes to the shared errorInfo.
        contractList.subscribe(
            {
                contractData?.postValue(it)
            }
        ) {
            errorInfo?.postValue(it.message)
        }

    }
}
