/*
 * Sends a pay-password reset request built from a key response: invoke decodes the Base64 public
 * key in it.data and RSA-encrypts the password bytes with it. It then adds the key's index, the
 * phone as loginName, the code and fixed biz and passwordType values, and returns the Observable
 * that CommonApiLoader wraps around the service call.
 */
package com.chaos.module_common_business.apis

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.EncryptFactorBean
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.RsaUtils

import io.reactivex.Observable

import java.util.HashMap

class SetAwlWalletPswFunction(val password: String, val phone: String, val code: String) :
    Function1<BaseResponse<EncryptFactorBean>, Observable<BaseResponse<Any>>> {

    override fun invoke(it: BaseResponse<EncryptFactorBean>): Observable<BaseResponse<Any>> {
        val map = HashMap<String, Any>()
        map["password"] = RsaUtils.encryptDataStr(
            password.toByteArray(),
            RsaUtils.getPublicKey(
                Base64Utils.decode(it.data.publicKey)
            )
        )
        map["index"] = it.data.index
        map["loginName"] = phone
        map["code"] = code
        map["biz"] = "RESET_PASSWORD"
        map["passwordType"] = "PAY"

        return CommonApiLoader.instance.observe(CommonApiLoader.service.setAwlWalletPsw(CommonApiLoader.composeRequestBody(map)))
    }
}
