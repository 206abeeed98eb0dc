/*
 * Success callback for upgradeSwitch that ignores the response entirely.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse

/** 成功回调：无业务。 */
internal object UpgradeSwitchResultIgnored : (BaseResponse<Any>) -> Unit {
    /**
     * Neither the response nor its data is read here.
     */
    override fun invoke(response: BaseResponse<Any>) = Unit
}
