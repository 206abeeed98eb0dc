/*
 * Pairs a third-party channel with the account name bound on it; either may be null.
 */
package com.chaos.module_common_business.model

data class ThirdBinds(
    /**
     * 渠道
     */
    var channel: String?,

    /**
     * 绑定账户
     */
    var thirdUserName: String?
)
