/*
 * Turns a response carrying an AES-encrypted factor into a request that sets the merchant trade
 * password, in the shape of a mapper that returns an Observable. The factor is decrypted with a
 * key derived from random16 and split into index and factor. pwd is encrypted with both parts, and
 * the index and encrypted password are posted with operatorNo.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_bill_payment.common.utils.AESUtil
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class SetMerchantTradePwdTransform(
    private val random16: String,
    private val pwd: String,
    private val operatorNo: String,
    private val loader: CoolCashDataLoader
) : (BaseResponse<HashMap<String, String>>) -> Observable<BaseResponse<String>> {

    override fun invoke(res: BaseResponse<HashMap<String, String>>): Observable<BaseResponse<String>> {
        // The !! throws if decryption yields null, so the chain fails before any request is sent.
        val encrypFactor = AESUtil.decrypt(res.data?.get("encrypFactor"), AESUtil.getRealKey(random16))!!
        // The decrypted text needs an underscore: "7_xyz" gives index "7" and factor "xyz".
        val index = encrypFactor.split("_")[0]
        val factor = encrypFactor.split("_")[1]
        val factorList = listOf(index, factor)
        val encryptPassword = TransferKeyUtil.getEncryptPassword(factorList, pwd)

        val result = HashMap<String, String>()
        result["operatorNo"] = operatorNo
        result["index"] = index
        result["password"] = encryptPassword
        return CoolCashDataLoader.instance.observe(
            loader.service.setMerchantTradePwd(loader.composeRequestBody(result))
        )
    }

}
