/*
 * Submits a merchant payment for a voucher after a call has returned an encrypted factor. The
 * factor is AES-decrypted with a key derived from random16 and split into an index and a second
 * part, which TransferKeyUtil uses to encrypt the password. The voucher number, index and
 * encrypted password go to requestPaySubmit.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_bill_payment.common.utils.AESUtil
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class RequestPaySubmitForMerchantFunction(
	val random16: String,
	val pwd: String,//用户密码
	val voucherNo: String,//订单号
	val loader: CoolCashDataLoader
) :
	(BaseResponse<HashMap<String, String>>) -> Observable<BaseResponse<PaySubmitResponse>> {
	override fun invoke(res: BaseResponse<HashMap<String, String>>): Observable<BaseResponse<PaySubmitResponse>> {
		val encFactor = res.data?.get("encrypFactor")
		val realKey = AESUtil.getRealKey(random16)
		// The decrypted text must be non-null and contain an underscore; for "p_q", index is "p"
		// and twice is "q".
		val indexAfterStr: String = AESUtil.decrypt(encFactor, realKey)!!
		val index = indexAfterStr.split("_")[0]
		val twice = indexAfterStr.split("_")[1]
		val twiceList: MutableList<String> = ArrayList()
		twiceList.add(index)
		twiceList.add(twice)
		val encryString = TransferKeyUtil.getEncryptPassword(twiceList, pwd)

		val map = HashMap<String, String>()
		// Only the voucher, index and password are sent here, with no QR, currency, pay-way or
		// outBizNo fields.
		map["voucherNo"] = voucherNo
		map["index"] = index
		map["payPwd"] = encryString
        return CoolCashDataLoader.instance.observe(
			loader.service.requestPaySubmit(
				loader.composeRequestBody(
					map
				)
			)
		)

	}
}
