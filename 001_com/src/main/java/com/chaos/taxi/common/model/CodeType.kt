/*
 * Enumerates the server codes the app reacts to. safeValue matches a string to a constant ignoring
 * case, so "ride006" gives RIDE006, and returns null when nothing matches.
 */
package com.chaos.taxi.common.model

enum class CodeType {
    PRICE0003,
    PRICE0008,
    PRICE0009,
    RIDE006,//取消订单弹窗
    RIDE021,//排队金额大于链接款
    RIDE027,//排队金额大于弹窗
    RIDE28,//下单接口
    RIDE29,//调单
    RIDE008,//立减金额为0
    LOCAL001;

    companion object {

        fun safeValue(input: String): CodeType? {
            return values().firstOrNull { it.name.equals(input, ignoreCase = true) }
        }
    }
}
