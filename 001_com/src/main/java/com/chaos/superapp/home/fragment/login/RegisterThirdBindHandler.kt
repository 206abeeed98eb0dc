/*
 * Runs once the REGISTER_THIRD code succeeds. It calls clearCount and binds the third-party
 * account in REGISTER mode, then hands the result to RegisterThirdBindSuccessHandler or
 * RegisterThirdBindErrorHandler.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.SmsBean
import com.chaos.net_utils.net.BaseResponse

internal class RegisterThirdBindHandler(private val fragment: RegisterNewFragment) : (BaseResponse<SmsBean>) -> Unit {
    override fun invoke(it: BaseResponse<SmsBean>) {
        RegisterNewFragment.clearCount()
        // thirdType goes through changeSMAPIToEnum first. The ticket comes from it.data with no
        // null check, the fifth argument is an empty string and the last is a fixed literal.
        LoginLoader.instance.bindingSocialMedia(LoginLoader.instance.changeSMAPIToEnum(fragment.thirdType), LoginLoader.BINDING_TYEP.REGISTER, it.data.apiTicket,fragment.thirdToken,"",fragment.phone,fragment.thirdName,"AG1139809824121798655")
            .subscribe({ RegisterThirdBindSuccessHandler(fragment).invoke(it) },
                { RegisterThirdBindErrorHandler(fragment).invoke(it) }) }
}
