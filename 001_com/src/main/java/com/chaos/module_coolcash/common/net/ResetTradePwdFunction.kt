/*
 * Resets the trade password using a serial number and token. An encrypted factor from a prior
 * response is AES-decrypted with a key derived from random16 and split on an underscore into an
 * index and a second part. TransferKeyUtil uses both to encrypt the new password. The same body
 * then goes to one of two reset endpoints, chosen by the current merchant role.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_bill_payment.common.utils.AESUtil
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class ResetTradePwdFunction(
	val random16: String,
	val newPwd: String,
	val serialNumber: String,
	val token: String,
	val loader: CoolCashDataLoader
) :
	(BaseResponse<HashMap<String, String>>) -> Observable<BaseResponse<String>> {
	override fun invoke(res: BaseResponse<HashMap<String, String>>): Observable<BaseResponse<String>> {
		val encFactor = res.data?.get("encrypFactor")
		val realKey = AESUtil.getRealKey(random16)
		// The decrypted text must be non-null and contain an underscore; for "m_n", index is "m"
		// and twice is "n".
		val indexAfterStr: String = AESUtil.decrypt(encFactor, realKey)!!
		val index = indexAfterStr.split("_")[0]
		val twice = indexAfterStr.split("_")[1]
		val twiceList: MutableList<String> = ArrayList()
		twiceList.add(index)
		twiceList.add(twice)
		val encryString = TransferKeyUtil.getEncryptPassword(twiceList, newPwd)

		val map = HashMap<String, String>()
		map["index"] = index//随机因子
		map["serialNumber"] = serialNumber
		map["token"] = token
		map["newTradePwd"] = encryString
		// A merchant role of "10" selects resetTradePwd; any other role value sends the identical
		// body to resetTradePwdOperator.
		return if(GlobalVarUtils.getMerchantRole() == "10"){
			CoolCashDataLoader.instance.observe(
				loader.service.resetTradePwd(
					loader.composeRequestBody(
						map
					)
				)
			)
		}else{
			CoolCashDataLoader.instance.observe(
				loader.service.resetTradePwdOperator(
					loader.composeRequestBody(
						map
					)
				)
			)
		}

	}
}
