package com.chaos.superapp.home.fragment.login

import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.SmsBean
import com.chaos.net_utils.net.BaseResponse

/**
 * The code for activating a third-party account checked out: the ticket binds the social account
 * to the existing account of this phone (ACCOUNT binding), then the user is logged in as after a
 * third-party registration.
 */
internal class ActiveThirdSuccessHandler(private val fragment: RegisterNewFragment) : (BaseResponse<SmsBean>) -> Unit {
    override fun invoke(it: BaseResponse<SmsBean>) {
        RegisterNewFragment.clearCount()
        LoginLoader.instance.bindingSocialMedia(LoginLoader.instance.changeSMAPIToEnum(fragment.thirdType), LoginLoader.BINDING_TYEP.ACCOUNT, it.data.apiTicket, fragment.thirdToken, "", fragment.phone, fragment.thirdName, "AG1139809824121798655")
            .subscribe({ RegisterThirdBindSuccessHandler(fragment).invoke(it) },
                { RegisterThirdBindErrorHandler(fragment).invoke(it) })
    }
}
