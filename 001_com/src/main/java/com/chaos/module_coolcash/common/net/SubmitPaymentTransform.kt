/*
 * Turns a transfer-key response into a payment submission. pwd is encrypted with the returned
 * public key, then sent with voucherNo and the returned index.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class SubmitPaymentTransform(
    private val pwd: String,
    private val voucherNo: String,
    private val loader: CoolCashDataLoader
) : (BaseResponse<PayTransferKey>) -> Observable<BaseResponse<PaySubmitResponse>> {

    override fun invoke(res: BaseResponse<PayTransferKey>): Observable<BaseResponse<PaySubmitResponse>> {
        val payPwd = TransferKeyUtil.getEncryptPasswordSupperApp(res.data?.publicKey, pwd)
        val result = HashMap<String, String?>()
        result["voucherNo"] = voucherNo
        // The map allows null values, so missing data leaves index null in the body rather than
        // failing here.
        result["index"] = res.data?.index
        result["payPwd"] = payPwd
        return CoolCashDataLoader.instance.observe(loader.service.submitPayment(loader.composeRequestBody(result)))
    }

}
