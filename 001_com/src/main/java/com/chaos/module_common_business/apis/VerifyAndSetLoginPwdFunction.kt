/*
 * Verifies a ticket and sets the login password: invoke encrypts psw with the public key from the
 * incoming response and posts it with that key's index, the ticket, biz and mobile through
 * CommonApiLoader.
 */
package com.chaos.module_common_business.apis

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.EncryptFactorBean
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.rpc.utils.RsaUtils

import io.reactivex.Observable

import java.util.HashMap

class VerifyAndSetLoginPwdFunction(val apiTicket: String, val psw: String, val biz: String, val mobile: String) :
    Function1<BaseResponse<EncryptFactorBean>, Observable<BaseResponse<String>>> {

    override fun invoke(it: BaseResponse<EncryptFactorBean>): Observable<BaseResponse<String>> {
        val map = HashMap<String, Any>()
        map["apiTicket"] = apiTicket
        // loginName is read from GlobalVarUtils when invoke runs, not captured at construction, so
        // it reflects whatever value is stored at that moment.
        map["loginName"] = GlobalVarUtils.loginName
        map["password"] = RsaUtils.encryptDataStr(
            psw.toByteArray(),
            RsaUtils.getPublicKey(
                Base64Utils.decode(it.data.publicKey)
            )
        )
        map["index"] = it.data.index
        map["biz"] = biz
        map["mobile"] = mobile
        return CommonApiLoader.instance.observe(
            CommonApiLoader.service.verifyAndSetLoginPwd(
                CommonApiLoader.composeRequestBody(
                    map
                )
            )
        )
    }
}
