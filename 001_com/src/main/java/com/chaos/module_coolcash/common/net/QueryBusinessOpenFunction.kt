/*
 * Queries whether a business is open for the user once a transfer key response has arrived. The
 * password is encrypted via TransferKeyUtil with that response's public key and sent with the key
 * index, business type and payCertifiedType to queryBusinessOpen.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.module_coolcash.payment.model.BusinessOpenResponse
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class QueryBusinessOpenFunction(
	val pwd: String,//用户密码
	val businessType: String,//业务类型
	val payCertifiedType: String,
	val loader: CoolCashDataLoader
):(BaseResponse<PayTransferKey>)->Observable<BaseResponse<BusinessOpenResponse>> {
	override fun invoke(res: BaseResponse<PayTransferKey>): Observable<BaseResponse<BusinessOpenResponse>> {
		val encryptPassword = TransferKeyUtil.getEncryptPasswordSupperApp(res.data?.publicKey,pwd)
		val map = HashMap<String,Any?>()
		// With no data in the response, index is null, so the map is typed to allow null values.
		map["index"] = res.data?.index
		map["businessType"] = businessType
		map["payCertifiedType"] = payCertifiedType
		map["password"] = encryptPassword
		return CoolCashDataLoader.instance.observe(loader.service.queryBusinessOpen(loader.composeRequestBody(map)))
	}
}
