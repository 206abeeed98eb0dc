/*
 * Sends the inValidWallet request after a transfer key response. The password is RSA-encrypted
 * with the response's Base64 public key and sent with the key index, the operator number and the
 * profile fields. The map is passed through loader.setBody once, its loginName entry is then set
 * from CommonApiLoader, and setBody is applied again to build the body that is actually sent.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.rpc.utils.RsaUtils
import io.reactivex.Observable

internal class InValidWalletFunction(
	private val pwd: String,
	private val firstName: String,
	private val lastName: String,
	private val gender: String,
	private val avatarPath: String,
	private val birthday: String,
	private val loader: CoolCashDataLoader
) : (BaseResponse<PayTransferKey>) -> Observable<BaseResponse<Map<String, String>>> {
	override fun invoke(it: BaseResponse<PayTransferKey>): Observable<BaseResponse<Map<String, String>>> {
		val map = HashMap<String, Any>()
		val pwdBytes = pwd.toByteArray()
		val encryptedPwd = RsaUtils.encryptDataStr(
			pwdBytes,
			RsaUtils.getPublicKey(Base64Utils.decode(it.data.publicKey))
		)
		map["pwd"] = encryptedPwd
		map["index"] = it.data.index
		map["userNo"] = GlobalVarUtils.getOperatorNo()
		map["firstName"] = firstName
		map["lastName"] = lastName
		// The gender argument is sent under the key "sex", and the avatar path under "headUrl".
		map["sex"] = gender
		map["headUrl"] = avatarPath
		map["birthday"] = birthday
		loader.setBody(map)
		// loginName is replaced with the one from CommonApiLoader
		map.remove("loginName")
		map["loginName"] = CommonApiLoader.getLoginName()
		// This second setBody call is made on the map after the loginName replacement, so the
		// request carries CommonApiLoader's login name.
		return CoolCashDataLoader.instance.observe(loader.service.inValidWallet(loader.setBody(map)))
	}
}
