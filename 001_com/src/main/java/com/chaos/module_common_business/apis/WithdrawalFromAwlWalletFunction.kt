/*
 * Requests a withdrawal from the wallet: invoke encrypts the password with the public key in the
 * incoming response, then adds that key's index and the caller's amount, bank, card number and
 * payee name. It returns CommonApiLoader's Observable for withdrawalFromAwlWallet.
 */
package com.chaos.module_common_business.apis

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.EncryptFactorBean
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.RsaUtils

import io.reactivex.Observable

import java.util.HashMap

class WithdrawalFromAwlWalletFunction(
    val password: String,
    val withdrawalAmount: String,
    val withdrawalBank: String,
    val withdrawalCardNumber: String,
    val payeeName: String
) :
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
        // withdrawalAmount is passed through as the caller's string with no parsing; the currency
        // and business line are fixed below rather than taken from the caller.
        map["withdrawalAmount"] = withdrawalAmount
        map["amountCurrency"] = "KHR"
        map["withdrawalBank"] = withdrawalBank
        map["withdrawalCardNumber"] = withdrawalCardNumber
        map["payeeName"] = payeeName
        map["businessLine"] = "Lotto"

        return CommonApiLoader.instance.observe(CommonApiLoader.service.withdrawalFromAwlWallet(CommonApiLoader.composeRequestBody(map)))
    }
}
