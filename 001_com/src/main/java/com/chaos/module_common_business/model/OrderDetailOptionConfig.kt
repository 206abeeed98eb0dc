/*
 * Decides whether the contact button shows for a finished or cancelled order. Each decision
 * compares how long ago the event happened with a window in minutes. The windows are parsed from
 * the JSON string in `imConfigYumnow.configValue` into `ConfigValueDetail` on first use and cached
 * in `_configValueDetail`. Event times are parsed from strings as epoch milliseconds and compared
 * with `System.currentTimeMillis()`; a missing or unparseable time counts as 0, which always hides
 * the button.
 */
package com.chaos.module_common_business.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class OrderDetailOptionConfig(
    @SerializedName("im_config_yumnow")
    val imConfigYumnow: ConfigKeyValue? = null,
) {
    data class ConfigKeyValue(
        val configKey: String,
        val configValue: String,
    )
    data class ConfigValueDetail(
        @SerializedName("unShown")
        val unShown: Int = 0,
        @SerializedName("unReply")
        val unReply: Int = 0,
        @SerializedName("cancelUnShown")
        val cancelUnShown: Int = 0,
        @SerializedName("cancelUnReply")
        val cancelUnReply: Int = 0,
    )

    private var _configValueDetail: ConfigValueDetail? = null
    /**
     * If parsing throws or no config is present, the cache stays null, so parsing is attempted
     * again on the next call.
     */
    private fun getConfigValueDetail(): ConfigValueDetail? {
        if (_configValueDetail == null) {
            try {
                if (imConfigYumnow!=null && imConfigYumnow.configValue!= null) {
                    _configValueDetail = Gson().fromJson(imConfigYumnow.configValue, ConfigValueDetail::class.java)
                }
            }catch (ex :Exception) {
                ex.printStackTrace()
            }
        }
        return _configValueDetail
    }

    //根据配置 对应时间显示联系订单按钮
    fun isShowContactOrderFinished(item: OrderDetailBean):Boolean {
        // With no config, finished orders fall back to a fixed two-hour window after `ata`.
        return if (getConfigValueDetail() == null) {
            val orderTime = (item.orderDetailForUser.deliveryInfo?.ata?.toLongOrNull() ?: 0L)
            (orderTime>0) && ((System.currentTimeMillis() - orderTime) < (2 * 60 * 60 * 1000))//7200000 ms 默认为两小时
        } else {
            // Example: `unShown` = 30 keeps the button visible while less than 1,800,000 ms have
            // passed since `ata`. Zero or negative hides it.
            val enableDiff = getConfigValueDetail()?.unShown ?: 0
            if (enableDiff <= 0) return false
            val orderTime = (item.orderDetailForUser.deliveryInfo?.ata?.toLongOrNull() ?: 0L)
            (orderTime>0) && ((System.currentTimeMillis() - orderTime) < (enableDiff * 60 * 1000))
        }
    }

    fun isShowContactOrderCancel(item: OrderDetailBean) :Boolean {
        // Unlike finished orders, cancelled orders have no default window, so a missing config
        // hides the button.
        if (getConfigValueDetail() == null) return false
        val enableDiff = getConfigValueDetail()?.cancelUnShown ?: 0
        if (enableDiff <= 0 ) return false
        val orderTime = (item.orderDetailForUser.cancelTime?.toLongOrNull() ?: 0L)
        return (orderTime>0) && ((System.currentTimeMillis() - orderTime) < (enableDiff * 60 * 1000))
    }


}
