/*
 * Checks a withdrawal voucher with a payment password after a call has returned an encrypted
 * factor. The factor is AES-decrypted with a key derived from random16 and split into an index and
 * a second part, which TransferKeyUtil uses to encrypt the password. The order number, voucher
 * number, index and encrypted password go to checkWithdrawVoucher.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_bill_payment.common.utils.AESUtil
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.module_coolcash.merchant.transfer.model.WithdrawToBankResponse
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class CheckWithdrawVoucherFunction(
	val random16: String,
	val pwd: String,
	val orderNo: String,
	val voucherNo: String,
	val loader: CoolCashDataLoader
) :
	(BaseResponse<HashMap<String, String>>) -> Observable<BaseResponse<WithdrawToBankResponse>> {
	override fun invoke(res: BaseResponse<HashMap<String, String>>): Observable<BaseResponse<WithdrawToBankResponse>> {
		val encFactor = res.data?.get("encrypFactor")
		val realKey = AESUtil.getRealKey(random16)
		// The decrypted text must be non-null and contain an underscore; for "x_y", index is "x"
		// and twice is "y".
		val indexAfterStr: String = AESUtil.decrypt(encFactor, realKey)!!
		val index = indexAfterStr.split("_")[0]
		val twice = indexAfterStr.split("_")[1]
		val twiceList: MutableList<String> = ArrayList()
		twiceList.add(index)
		twiceList.add(twice)
		val encryString = TransferKeyUtil.getEncryptPassword(twiceList, pwd)

		val map = HashMap<String, String>()
		map["orderNo"] = orderNo
		map["cashVoucherNo"] = voucherNo
		map["index"] = index
		map["payPwd"] = encryString
		// funcCtl is a fixed constant sent with every voucher check from this class.
		map["funcCtl"] = "quanera"
		return CoolCashDataLoader.instance.observe(
			loader.service.checkWithdrawVoucher(
				loader.composeRequestBody(
					map
				)
			)
		)
	}
}
