/*
 * Reads two timing settings from the system-config response into MainActivityViewModel's shared
 * state. The data is turned into a string and parsed as JSON, and each setting's "value" string is
 * parsed to a Long.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.zcommon.model.SystemConfigBean
import org.json.JSONObject

/** ----- findSystemConfigs 回调处理器 ----- */

object FindSystemConfigsSuccessHandler : (BaseResponse<Any>) -> Unit {
    override fun invoke(result: BaseResponse<Any>) {
        try {
            val resultStr = result.data.toString()
            val systemConfigsJson = JSONObject(resultStr)
            val timeoutStr =
                systemConfigsJson.getJSONObject("takeaway_store_associate_timeout")
                    .getString("value")
            // The timeout is posted before the interval is read, so a later failure leaves this
            // value already published.
            MainActivityViewModel.systemConfigs.postValue(SystemConfigBean(timeoutStr.toLong()))
            val intervalStr =
                systemConfigsJson.getJSONObject("userapp_refresh_interval")
                    .getString("value")
            MainActivityViewModel.refreshInterval = intervalStr.toLong()
        } catch (t: Exception) {
            t.printStackTrace()
            // Any missing key, bad JSON or non-numeric value ends here, and the refresh interval
            // falls back to 900.
            MainActivityViewModel.refreshInterval = 900
        }
    }
}
