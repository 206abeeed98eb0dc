/*
 * Sends analytics events to the TalkingData SDK, but only while the boolean flag
 * switchTalkingData, read through FirebaseHelper, is true. init configures and starts the SDK with
 * device-identifier and location collection turned off. onEvent checks the same flag on every
 * call, refreshes a set of global key-values, and then sends the event.
 */
package com.chaos.lib_common.utils

import android.content.Context
import com.chaos.rpc.utils.GlobalVarUtils
import com.tendcloud.tenddata.TalkingDataSDK
import com.tendcloud.tenddata.TalkingDataSDKConfig
import java.util.HashMap

class TalkingDataUtil {
    companion object {
        const val TAXI_PAGE_ORDER = "出行_首页"
        const val TAXI_EVENT_ORDER = "出行_立即呼叫"
        const val TAXI_EVENT_TEST = "出行_测试"
        const val TAXI_EVENT_ADVERTISE = "出行_点击广告"
        const val TAXI_EVENT_RIDE_DISCONNECT = "出行_长链"
        const val TAXI_EVENT_PICKUP = "出行_更改上车点"
        const val TAXI_EVENT_DROP_OFF = "出行_更改下车点"
        const val TAXI_EVENT_NOT_TIME = "出行_不在运营时间"
        const val TAXI_EVENT_NOT_RANGE = "出行_不在运营范围"

        fun init(context: Context) {
            // When the flag is false, the SDK is neither configured nor started. onEvent checks
            // the same flag, so turning it off stops all reporting from this class.
            if (!FirebaseHelper.getInstance().getValue("switchTalkingData")
                    .asBoolean()) return
            val cfg = TalkingDataSDKConfig()
            // Turns off IMEI/MEID, MAC, installed-app-list and location collection; the config is
            // passed to setConfig before initSDK runs.
            cfg.setIMEIAndMEIDEnabled(false)
                .setMACEnabled(false)
                .setAppListEnabled(false)
                .setLocationEnabled(false)
            TalkingDataSDK.setConfig(cfg)
            TalkingDataSDK.initSDK(
                context,
                "YOUR_TALKINGDATA_APP_ID",
                "play.google.com",
                ""
            )
            TalkingDataSDK.startA(context)
        }

        fun onEvent(context: Context?, event: String, map: HashMap<String, Any>?) {
            if (!FirebaseHelper.getInstance().getValue("switchTalkingData")
                    .asBoolean()) return
            // A null context drops the event silently.
            if (context == null) return
            try {
                // The global values are rewritten before each event so they match the moment of
                // sending; the time is the current epoch millis formatted as yyyy/MM/dd HH:mm.
                TalkingDataSDK.setGlobalKV("时间", DateFormatUtils.getDateToString(
                    System.currentTimeMillis().toString(), "yyyy/MM/dd HH:mm")
                )
                TalkingDataSDK.setGlobalKV("用户ID", GlobalVarUtils.getOperatorNo())
                TalkingDataSDK.setGlobalKV("设备ID", GlobalVarUtils.getDeviceId())
                TalkingDataSDK.setGlobalKV("用户端版本号", AppUtils.getVerName(context))
                TalkingDataSDK.onEvent(context, event, map, null)
            } catch (e: Exception) {
                // A failure is printed and swallowed, so it does not reach the caller.
                e.printStackTrace()
            }
        }
    }
}
