/*
 * Requests a payment code after a transfer key response. The password is encrypted through
 * TransferKeyUtil with the response's public key, and the key index and business type are placed
 * in the getPaymentCode body.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.module_coolcash.payment.model.PaymentCodeResponse
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class GetPaymentCodeWithPwdFunction(
	val pwd: String,//用户密码
	val businessType: String,//业务类型
	val loader: CoolCashDataLoader
):(BaseResponse<PayTransferKey>)->Observable<BaseResponse<PaymentCodeResponse>> {
	override fun invoke(res: BaseResponse<PayTransferKey>): Observable<BaseResponse<PaymentCodeResponse>> {
		val encryptPassword = TransferKeyUtil.getEncryptPasswordSupperApp(res.data?.publicKey,pwd)
		val map = HashMap<String,Any?>()
		// res.data is read null-safely, so a response without data puts a null index into the map,
		// which is why the map allows null values.
		map["index"] = res.data?.index
		map["businessType"] = businessType
		map["password"] = encryptPassword
		return CoolCashDataLoader.instance.observe(loader.service.getPaymentCode(loader.composeRequestBody(map)))
	}
}
