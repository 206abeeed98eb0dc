/*
 * Builds the CoolCash payment requests. Each public method fills a HashMap, runs it through
 * composeRequestBody to stamp in the current CoolCash base URL, and passes the body to a
 * BillPaymentApiService call wrapped by observe. Submitting a payment takes two steps: a transfer
 * key is fetched first, and its public key and index drive the encrypted password request.
 */
package com.chaos.module_bill_payment.common.net

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.module_bill_payment.main.model.PaySubmitResponse
import com.chaos.module_bill_payment.main.model.PaymentBean
import com.chaos.module_bill_payment.main.model.ToolsResponse
import com.chaos.module_common_business.model.CommonLoader
import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import io.reactivex.Observable
import okhttp3.RequestBody
import com.chaos.rpc.utils.GlobalVarUtils as RpcGlobalVarUtils

class CoolCashDataLoader private constructor() : CommonLoader() {
    /**
     * The service is obtained once per loader instance and reused by every request method below.
     */
    private val service = RetrofitManager.getService(BillPaymentApiService::class.java)

    companion object {

        private var instance = CoolCashDataLoader()

        // 每次调用都返回新的实例
        fun getInstance(): CoolCashDataLoader {
            return CoolCashDataLoader()
        }
    }

    /**
     * 构造请求体
     *
     * @param map 请求数据
     * @return [RequestBody]
     */
    private fun composeRequestBody(map: MutableMap<String, Any?>): RequestBody {
        // The base URL is read on every request, so a change in GlobalVarUtils takes effect on the
        // next call.
        map["lkRequestBaseUrl"] = GlobalVarUtils.getCcBaseUrl()
        // The RPC-side global is written only when it differs from the URL just stamped into the
        // map.
        if (RpcGlobalVarUtils.getCoolCashBaseUrl() != (map["lkRequestBaseUrl"])) {
            RpcGlobalVarUtils.setCoolCashBaseUrl(map["lkRequestBaseUrl"] as String)
        }
        return setBody(map)
    }

    /**
     * 获取发红包工具
     *
     */
    fun getToolsForSendPacket(tradeNo: String): Observable<BaseResponse<ToolsResponse>> {
        val map = HashMap<String, Any?>()
        map["tradeNo"] = tradeNo
        map["payScene"] = "APP"
        return observe(service.getToolsForSendPacket(composeRequestBody(map)))
    }

    /**
     * 收银台（发送红包支付）
     *
     */
    fun getAcceptForSendPacket(
        tradeNo: String,
        methodPayment: List<PaymentBean>
    ): Observable<BaseResponse<HashMap<String, String>>> {
        val map = HashMap<String, Any?>()
        map["tradeNo"] = tradeNo
        // An empty list leaves the methodPayment key out entirely, so only tradeNo is sent.
        if (methodPayment.size > 0) map["methodPayment"] = methodPayment
        return observe(service.acceptCashOut(composeRequestBody(map)))
    }

    /**
     * 提交支付密码
     */
    fun submitPayment(voucherNo: String, pwd: String): Observable<BaseResponse<PaySubmitResponse>> {
        // flatMap makes the password submission start only after the key response arrives. When
        // res.data is null, both the public key and the index go on as null.
        return getTransferKeyForSP().flatMap { res: BaseResponse<PayTransferKey> ->
            val encryptPasswordSupperApp = TransferKeyUtil.getEncryptPasswordSupperApp(res.data?.publicKey, pwd)

            val map = HashMap<String, Any?>()
            map["voucherNo"] = voucherNo
            // The index sent back identifies which fetched key encrypted payPwd.
            map["index"] = res.data?.index
            map["payPwd"] = encryptPasswordSupperApp
            val observe = observe(service.submitPayment(composeRequestBody(map)))
            return@flatMap observe
        }
    }

    /**
     * 获取密钥(超级权限)
     */
    private fun getTransferKeyForSP(): Observable<BaseResponse<PayTransferKey>> {
        val map = HashMap<String, Any?>()
        // The map is empty, so after composeRequestBody the body carries only the base URL entry.
        return observe(service.getTransferKeyForSP(composeRequestBody(map)))
    }
}
