package com.chaos.module_common_business.model

/**
 *
 * Telegram 轮询登录状态 V2版本
 *
 */
data class TgPollLoginStateBeanV2(
    var status: String?,
    var token: String?,
    var mobile: String?,
    var oldUser: String?,
    var telegramUserId: String?,
    var telegramUsername: String?,
    var message: String?,
    var remainSeconds: String?
) {
    /**
     * Only four of the six documented statuses have constants here; PENDING and AUTHORIZED arrive
     * as plain strings and match none of them. status is nullable, so a poll result may carry no
     * status at all.
     */
    companion object{

        /**
         * PENDING 待确认
         * AUTHORIZING 待授权
         * AUTHORIZED 已经授权
         * EXPIRED 过期 / 拒绝授权
         * AUTHORIZED_BOUND  已经授权并绑定手机号
         * AUTHORIZED_UNBOUND  授权成功，未找到绑定手机号
         * 授权中 ： AUTHORIZING
         */
        const val STATUS_AUTHORIZING = "AUTHORIZING"

        /**
         * PENDING 待确认
         * AUTHORIZING 待授权
         * AUTHORIZED 已经授权
         * EXPIRED 过期 / 拒绝授权
         * AUTHORIZED_BOUND  已经授权并绑定手机号
         * AUTHORIZED_UNBOUND  授权成功，未找到绑定手机号
         * 授权成功并绑定过手机号 ：AUTHORIZED_BOUND
         */
        const val STATUS_AUTHORIZED_BOUND = "AUTHORIZED_BOUND"

        /**
         * PENDING 待确认
         * AUTHORIZING 待授权
         * AUTHORIZED 已经授权
         * EXPIRED 过期 / 拒绝授权
         * AUTHORIZED_BOUND  已经授权并绑定手机号
         * AUTHORIZED_UNBOUND  授权成功，未找到绑定手机号
         * 授权成功未绑定手机号 ：AUTHORIZED_UNBOUND
         */
        const val STATUS_AUTHORIZED_UNBOUND = "AUTHORIZED_UNBOUND"

        /**
         * PENDING 待确认
         * AUTHORIZING 待授权
         * AUTHORIZED 已经授权
         * EXPIRED 过期 / 拒绝授权
         * AUTHORIZED_BOUND  已经授权并绑定手机号
         * AUTHORIZED_UNBOUND  授权成功，未找到绑定手机号
         * 过期
         */
        const val STATUS_EXPIRED = "EXPIRED"

    }
}
