/*
 * Success callback that ignores the response and posts an AgeChangeEvent on the default EventBus
 * with the birthday captured at construction.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_common_business.event.AgeChangeEvent
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.UserInfoBean

import org.greenrobot.eventbus.EventBus

class InitUserInfoBirthdayHandler(private val userInfoBean: UserInfoBean) : Function1<BaseResponse<String>, Unit> {
    override fun invoke(response: BaseResponse<String>) {
        EventBus.getDefault().post(AgeChangeEvent(userInfoBean.birthday))
    }
}
