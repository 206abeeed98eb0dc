/*
 * Payment channel codes as strings: 10 for Alipay, 11 for WeChat.
 */
package com.chaos.module_coolcash.common.model

class ChannelType {
    companion object {
        const val ALIPAY = "10"
        const val WECHAT = "11"
    }
}
