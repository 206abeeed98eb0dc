package com.chaos.module_coolcash.common.utils

import com.chaos.module_bill_payment.common.utils.AESUtil
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.RsaUtils

/**
 * Encrypts payment passwords for the wallet requests.
 */
object TransferKeyUtil {

    /**
     * Encrypts [pwd] with the factor pair decrypted from the "encrypFactor" response ("index_twice"
     * split into [index, twice]): both parts, joined, give the AES key; only the index is sent.
     */
    @JvmStatic
    fun getEncryptPassword(factorList: List<String>, pwd: String): String {
        require(factorList.size >= 2) { "factor list needs index and factor" }
        val key = AESUtil.getRealKey(factorList[0] + factorList[1])
        return AESUtil.encrypt(pwd, key) ?: throw IllegalStateException("password encryption failed")
    }

    /**
     * Encrypts [pwd] with the Base64-encoded RSA public key of the pay-key response; the index of
     * that key goes alongside in the request.
     */
    @JvmStatic
    fun getEncryptPasswordSupperApp(publicKey: String?, pwd: String): String {
        return RsaUtils.encryptDataStr(pwd.toByteArray(), RsaUtils.getPublicKey(Base64Utils.decode(publicKey)))
    }
}
