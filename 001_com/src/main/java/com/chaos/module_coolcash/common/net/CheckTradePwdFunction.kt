/*
 * Verifies a trade password after an earlier call has returned an encrypted factor. The factor is
 * AES-decrypted with a key derived from random16 and split on an underscore into an index and a
 * second part, and both are used to encrypt the password. The checkTradePwd request then carries
 * the operator number, the index and the encrypted password.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_bill_payment.common.utils.AESUtil
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.module_coolcash.merchant.main.model.PwdCheckBean
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class CheckTradePwdFunction(
	val random16: String,
	val pwd: String,
	val operatorNo: String,
	val loader: CoolCashDataLoader
) :
	(BaseResponse<HashMap<String, String>>) -> Observable<BaseResponse<PwdCheckBean>> {
	override fun invoke(res: BaseResponse<HashMap<String, String>>): Observable<BaseResponse<PwdCheckBean>> {
		val EncrypFactor = res.data?.get("encrypFactor")
		val realKey = AESUtil.getRealKey(random16)
		// A null decrypt result throws here, and the text must contain an underscore: for "a_b_c",
		// index is "a" and twice is "b", and anything after the second part is ignored.
		val indexAfterStr = AESUtil.decrypt(EncrypFactor, realKey)!!
		val index = indexAfterStr.split("_")[0]
		val twice = indexAfterStr.split("_")[1]
		val twiceList: MutableList<String> = ArrayList()
		twiceList.add(index)
		twiceList.add(twice)

		val encryString = TransferKeyUtil.getEncryptPassword(twiceList, pwd)

		val map = HashMap<String, String>()
		map["operatorNo"] = operatorNo//操作员编号
		map["index"] = index//随机因子
		map["tradePwd"] = encryString

		return CoolCashDataLoader.instance.observe(
			loader.service.checkTradePwd(
				loader.composeRequestBody(
					map
				)
			)
		)

	}
}
