/*
 * Submits a payment for a voucher after a transfer key response. The password is encrypted with
 * the response's public key, and the key index is sent alongside. The QR data comes from the
 * caller or, when the caller's value is empty, from the globally stored value. Currency, pay way
 * and external business number are sent only when non-empty, and the body goes to
 * requestPaySubmit.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.module_coolcash.common.utils.TransferKeyUtil
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Observable

class RequestPaySubmitFunction(
	val pwd: String,//用户密码
	val voucherNo: String,//订单号
	val qrData: String,//二维码
	val paymentCurrency: String,//外币支付币种
	val payWay: String,//支付渠道
	val outBizNo: String,//外部业务号
	val loader: CoolCashDataLoader
) : (BaseResponse<PayTransferKey>) -> Observable<BaseResponse<PaySubmitResponse>> {
	override fun invoke(res: BaseResponse<PayTransferKey>): Observable<BaseResponse<PaySubmitResponse>> {
		val encryptPassword = TransferKeyUtil.getEncryptPasswordSupperApp(res.data?.publicKey, pwd)
		val map = HashMap<String, Any?>()
		map["voucherNo"] = voucherNo
		map["index"] = res.data?.index
		map["payPwd"] = encryptPassword
		// An empty qrData falls back to the stored global QR data and adds myQrData "1", so the
		// request marks that the user's own QR data was used.
		if(qrData != ""){
			map["qrData"] = qrData
		}else{
			map["qrData"] = GlobalVarUtils.getQrData()
			map["myQrData"] = "1"
		}
		// Each optional field is omitted entirely when its string is empty, rather than sent as an
		// empty value.
		if(paymentCurrency.length>0){
			map["paymentCurrency"] = paymentCurrency
		}
		if(payWay.length>0){
			map["payWay"] = payWay
		}
		if(outBizNo.length>0){
			map["outBizNo"] = outBizNo
		}
		return CoolCashDataLoader.instance.observe(
			loader.service.requestPaySubmit(
				loader.composeRequestBody(
					map
				)
			)
		)

	}

}
