/*
 * Turns a transfer-key response into a payment password update. newPwd is RSA-encrypted with the
 * Base64-decoded public key and sent with the key's index, token and serialNumber.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.RsaUtils
import io.reactivex.Observable

class UpdatePaymentPasswordTransform(
    private val newPwd: String,
    private val token: String,
    private val serialNumber: String,
    private val loader: CoolCashDataLoader
) : (BaseResponse<PayTransferKey>) -> Observable<BaseResponse<Map<String, String>>> {

    override fun invoke(res: BaseResponse<PayTransferKey>): Observable<BaseResponse<Map<String, String>>> {
        val map = HashMap<String, String?>()
        // newPwd becomes UTF-8 bytes through toByteArray. The public key arrives Base64-encoded
        // and is decoded before RsaUtils builds a key from it.
        map["newTradePwd"] = RsaUtils.encryptDataStr(newPwd.toByteArray(), RsaUtils.getPublicKey(Base64Utils.decode(res.data.publicKey)))
        map["index"] = res.data.index
        map["token"] = token
        map["serialNumber"] = serialNumber

        return CoolCashDataLoader.instance.observe(
            loader.service.updatePaymentPassword(loader.composeRequestBody(map))
        )
    }
}
