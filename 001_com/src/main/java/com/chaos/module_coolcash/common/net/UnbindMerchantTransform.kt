/*
 * Turns a response carrying an AES-encrypted factor into a request that unbinds the current
 * merchant. The factor is decrypted with a key derived from random16 and split at the underscore
 * into index and factor. The password is encrypted with both parts. The body holds operatorNo, the
 * global merchant number, the index and the encrypted password.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_bill_payment.common.utils.AESUtil
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class UnbindMerchantTransform(
    private val random16: String,
    private val password: String,
    private val operatorNo: String,
    private val loader: CoolCashDataLoader
) : (BaseResponse<HashMap<String, String>>) -> Observable<BaseResponse<String>> {

    override fun invoke(res: BaseResponse<HashMap<String, String>>): Observable<BaseResponse<String>> {
        val encrypFactor = AESUtil.decrypt(res.data?.get("encrypFactor"), AESUtil.getRealKey(random16))!!
        val index = encrypFactor.split("_")[0]
        val factor = encrypFactor.split("_")[1]
        val factorList = listOf(index, factor)
        val encryptPassword = TransferKeyUtil.getEncryptPassword(factorList, password)

        val result = HashMap<String, String?>()
        result["operatorNo"] = operatorNo
        // merchantNo is read from GlobalVarUtils when invoke runs, not passed in through the
        // constructor, and the map accepts it being null.
        result["merchantNo"] = GlobalVarUtils.getMerchantNo()
        result["index"] = index
        result["pwd"] = encryptPassword
        return CoolCashDataLoader.instance.observe(loader.service.unbindMerchant(loader.composeRequestBody(result)))
    }

}
