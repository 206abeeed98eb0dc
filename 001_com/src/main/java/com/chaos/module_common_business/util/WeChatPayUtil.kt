package com.chaos.module_common_business.util

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands the prepay order the server created (WXPreBean) to the WeChat app; the result comes back
 * through the app's WXPayEntryActivity.
 */
object WeChatPayUtil {

    /**
     * Returns false when WeChat is not installed or refuses the request.
     */
    @JvmStatic
    fun requestPayOrder(context: Context, bean: WXPreBean?): Boolean {
        if (bean == null || bean.prepayid.isEmpty()) return false
        val api = WXAPIFactory.createWXAPI(context, bean.appid)
        api.registerApp(bean.appid)
        if (!api.isWXAppInstalled) return false
        val req = PayReq().apply {
            appId = bean.appid
            partnerId = bean.partnerid
            prepayId = bean.prepayid
            nonceStr = bean.noncestr
            timeStamp = bean.timestamp
            packageValue = bean.`package`
            sign = bean.sign
        }
        return api.sendReq(req)
    }
}
