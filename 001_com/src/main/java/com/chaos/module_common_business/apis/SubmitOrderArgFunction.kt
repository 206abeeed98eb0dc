/*
 * Submits an order payment: invoke takes a response holding a public key and its index, fills a
 * map with payment fields, encrypts the password with that key, and returns CommonApiLoader's
 * Observable for submitOrderArg. Optional fields are left out rather than sent empty.
 */
package com.chaos.module_common_business.apis

import com.chaos.module_common_business.util.PayResultBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.EncryptFactorBean
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.RsaUtils

import io.reactivex.Observable

import java.util.HashMap

class SubmitOrderArgFunction(
    val payWay: String,
    val tradeNo: String,
    val returnUrl: String,
    val paymentCurrency: String,
    val returnDeeplink: Boolean?,
    val password: String
) :
    Function1<BaseResponse<EncryptFactorBean>, Observable<BaseResponse<PayResultBean>>> {

    override fun invoke(it: BaseResponse<EncryptFactorBean>): Observable<BaseResponse<PayResultBean>> {
        val map = HashMap<String, Any>()
        map["payWay"] = payWay
        map["tradeNo"] = tradeNo
        map["payScene"] = "APP"
        // An empty returnUrl or paymentCurrency leaves its key out of the map entirely, so the
        // body never carries a blank value for either.
        if (returnUrl != "") {
            map["returnUrl"] = returnUrl
        }
        if (paymentCurrency != "") {
            map["paymentCurrency"] = paymentCurrency
        }

        // returnDeeplink is nullable; null and false both skip the fixed deep link, and only true
        // adds it.
        if (returnDeeplink == true) {
                map["returnDeeplink"] = "superapp://quanera/pay"
        }


        map["password"] = RsaUtils.encryptDataStr(
            password.toByteArray(),
            RsaUtils.getPublicKey(
                Base64Utils.decode(it.data.publicKey)
            )
        )
        map["index"] = it.data.index
        return CommonApiLoader.instance.observe(CommonApiLoader.service.submitOrderArg(CommonApiLoader.composeRequestBody(map)))
    }
}
