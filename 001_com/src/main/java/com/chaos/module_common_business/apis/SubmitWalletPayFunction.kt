/*
 * Submits a wallet payment: invoke reads a PayTransferKey response, RSA-encrypts pwd under its
 * Base64-decoded public key, and sends the result as payPwd with the key's index, tradeNo and
 * voucherNo, returning CommonApiLoader's Observable for submitWalletPay.
 */
package com.chaos.module_common_business.apis

import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.module_common_business.model.WalletSucBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.RsaUtils

import io.reactivex.Observable

import java.util.HashMap

class SubmitWalletPayFunction(val pwd: String, val tradeNo: String, val voucherNo: String) :
    Function1<BaseResponse<PayTransferKey>, Observable<BaseResponse<WalletSucBean>>> {

    override fun invoke(it: BaseResponse<PayTransferKey>): Observable<BaseResponse<WalletSucBean>> {

        val map = HashMap<String, Any>()
        map["payPwd"] = RsaUtils.encryptDataStr(
            pwd.toByteArray(),
            RsaUtils.getPublicKey(
                Base64Utils.decode(it.data.publicKey)
            )
        )
        // The index comes from the same response as the key, so each request pairs the ciphertext
        // with its own key's index.
        map["index"] = it.data.index
        map["tradeNo"] = tradeNo
        map["voucherNo"] = voucherNo

        return CommonApiLoader.instance.observe(CommonApiLoader.service.submitWalletPay(CommonApiLoader.composeRequestBody(map)))

    }
}
