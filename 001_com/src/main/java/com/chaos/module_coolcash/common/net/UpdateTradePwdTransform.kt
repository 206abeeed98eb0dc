/*
 * Turns a response carrying an AES-encrypted factor into a request that changes the trade
 * password. The factor is decrypted with the random16-derived key and split into index and factor.
 * The old and new passwords are both encrypted with the same factor list, then posted with
 * operatorNo and index.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_bill_payment.common.utils.AESUtil
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class UpdateTradePwdTransform(
    private val random16: String,
    private val oldPwd: String,
    private val newPwd: String,
    private val operatorNo: String,
    private val loader: CoolCashDataLoader
) : (BaseResponse<HashMap<String, String>>) -> Observable<BaseResponse<String>> {

    override fun invoke(res: BaseResponse<HashMap<String, String>>): Observable<BaseResponse<String>> {
        val encrypFactor = AESUtil.decrypt(res.data?.get("encrypFactor"), AESUtil.getRealKey(random16))!!
        // For decrypted text "4_k9", index becomes "4" and factor "k9", and only the first two
        // underscore-separated parts are used.
        val index = encrypFactor.split("_")[0]
        val factor = encrypFactor.split("_")[1]
        val factorList = listOf(index, factor)
        val encryptOldPwd = TransferKeyUtil.getEncryptPassword(factorList, oldPwd)
        val encryptNewPwd = TransferKeyUtil.getEncryptPassword(factorList, newPwd)

        val result = HashMap<String, String?>()
        result["operatorNo"] = operatorNo
        result["index"] = index
        result["tradePwd"] = encryptOldPwd
        result["newTradePwd"] = encryptNewPwd

        return CoolCashDataLoader.instance.observe(loader.service.updateTradePwd(loader.composeRequestBody(result)))
    }

}
