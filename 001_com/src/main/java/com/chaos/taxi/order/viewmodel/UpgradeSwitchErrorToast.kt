package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil

/** 失败回调：toast 显示 upgradeSwitch error 前缀 + 异常 message。 */
internal object UpgradeSwitchErrorToast : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // A null message is inserted as the text "null" here, unlike the other toasts that fall
        // back to an empty string.
        val message = "upgradeSwitch error:${e.message}"
        ToastUtil.showToast(message)
    }
}
