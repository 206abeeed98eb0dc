/*
 * Builds and sends the wallet activation request once a transfer key response has arrived. The
 * password is RSA-encrypted with that response's public key, and the key's index goes with it. The
 * user's identity and account fields are added to the same body. The class is a function from the
 * key response to a new Observable, so it fits as an RxJava flatMap mapper chained after the key
 * request.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.rpc.utils.RsaUtils
import io.reactivex.Observable

internal class ActivationWalletFunction(
	private val pwd: String,
	private val surname: String,
	private val name: String,
	private val accountLevel: String,
	private val cardNum: String,
	private val cardType: String,
	private val loader: CoolCashDataLoader
) : (BaseResponse<PayTransferKey>) -> Observable<BaseResponse<Map<String, String>>> {
	override fun invoke(it: BaseResponse<PayTransferKey>): Observable<BaseResponse<Map<String, String>>> {
		val map = HashMap<String, Any>()
		// String.toByteArray uses UTF-8 by default, so a non-ASCII password is encrypted as its
		// UTF-8 bytes.
		val pwdBytes = pwd.toByteArray()
		val encryptedPwd = RsaUtils.encryptDataStr(
			pwdBytes,
			RsaUtils.getPublicKey(Base64Utils.decode(it.data.publicKey))
		)
		map["pwd"] = encryptedPwd
		map["index"] = it.data.index
		map["userNo"] = GlobalVarUtils.getOperatorNo()
		map["surname"] = surname
		map["name"] = name
		map["accountLevel"] = accountLevel
		// Card number and card type travel together: with an empty card number, neither key is
		// sent.
		if (!cardNum.isNullOrEmpty()) {
			map["cardNum"] = cardNum
			map["cardType"] = cardType
		}
		map["lkRequestBaseUrl"] = com.chaos.lib_common.utils.GlobalVarUtils.getCcBaseUrl()
        // The CoolCash base URL stored in the rpc GlobalVarUtils is overwritten with the
        // lib_common value only when the two differ, so the stored URL matches the
        // lkRequestBaseUrl sent in this body.
        if (GlobalVarUtils.getCoolCashBaseUrl() != map["lkRequestBaseUrl"]) {
            GlobalVarUtils.setCoolCashBaseUrl(map["lkRequestBaseUrl"] as String )
        }

		return CoolCashDataLoader.instance.observe(loader.service.activationWallet(loader.setBody(map)))
	}
}
